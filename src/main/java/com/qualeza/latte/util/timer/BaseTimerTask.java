/*
 * A TimerTask that forwards each run to its listener and does nothing when the listener is null.
 */
package com.qualeza.latte.util.timer;

import java.util.TimerTask;

/**
 * 每次执行时回调 ITimerListener.onTimer()
 */
public class BaseTimerTask extends TimerTask {

    private ITimerListener mITimerListener = null;

    public BaseTimerTask(ITimerListener timerListener) {
        this.mITimerListener = timerListener;
    }

    @Override
    public void run() {
        // A Timer calls run() on its own thread, so onTimer runs there too, not on the main
        // thread.
        if (mITimerListener != null) {
            mITimerListener.onTimer();
        }
    }
}
