/*
 * Single-method callback contract: implementers receive a no-argument onTimer call.
 */
package com.qualeza.latte.util.timer;

public interface ITimerListener {
    void onTimer();
}
