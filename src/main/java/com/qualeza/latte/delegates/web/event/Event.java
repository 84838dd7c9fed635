/*
 * Native action base: execute turns a parameter string into a result string.
 */
package com.qualeza.latte.delegates.web.event;

/**
 * 网页通过 JS 调起的原生事件
 */
public abstract class Event implements IEvent {

    @Override
    public abstract String execute(String params);
}
