/*
 * Contract for a handler that takes a parameter string and returns a string result.
 */
package com.qualeza.latte.delegates.web.event;

public interface IEvent {
    String execute(String params);
}
