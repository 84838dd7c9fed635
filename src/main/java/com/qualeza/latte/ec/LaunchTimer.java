/*
 * Logs, once per process, the milliseconds between process start and the first endRecord call.
 * Both ends use the elapsed-realtime clock, so the difference is consistent.
 */
package com.qualeza.latte.ec;

import android.os.Process;
import android.os.SystemClock;
import android.util.Log;

/**
 * Cold-start timing: endRecord() logs the time from process start to the first frame that calls
 * it. Only the first call logs.
 */
public final class LaunchTimer {

    private static final String TAG = "LaunchTimer";
    /**
     * Guarded by the class lock that endRecord holds.
     */
    private static boolean sRecorded = false;

    private LaunchTimer() {
    }

    public static synchronized void endRecord() {
        if (sRecorded) {
            return;
        }
        sRecorded = true;
        final long cost = SystemClock.elapsedRealtime() - Process.getStartElapsedRealtime();
        Log.i(TAG, "launch cost " + cost + " ms");
    }
}
