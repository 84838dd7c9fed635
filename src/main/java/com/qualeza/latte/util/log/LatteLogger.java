/*
 * Gates each call to the orhanobut Logger by a numeric threshold: a method forwards its message
 * only when LEVEL is at or below that method's own constant. The tagged variants go through
 * Logger.t(TAG), and the untagged d passes its object straight to Logger.d. With LEVEL at 1 every
 * call passes, and at NOTHING (6) every call is dropped.
 */
package com.qualeza.latte.util.log;

import com.orhanobut.logger.Logger;

public final class LatteLogger {

    /**
     * A call logs when LEVEL <= its constant, so LEVEL 3 drops v and d but keeps i, w, json and e.
     */
    private static int LEVEL = 1;

    private static final int VERBOSE = 1;
    private static final int DEBUG = 2;
    private static final int INFO = 3;
    private static final int WARN = 4;
    private static final int ERROR = 5;
    private static final int NOTHING = 6;

    public static void v(String TAG,String msg){
        if (LEVEL<=VERBOSE){
            Logger.t(TAG).v(msg);
        }
    }

    public static void d(String TAG,Object msg){
        if (LEVEL<=DEBUG){
            Logger.t(TAG).d(msg);
        }

    }
    public static void d(Object object){
        if (LEVEL<=DEBUG){
            Logger.d(object);
        }

    }

    public static void i(String TAG, String msg){
        if (LEVEL<=INFO){
            Logger.t(TAG).i(msg);
        }
    }

    public static void w(String TAG, String msg){
        if (LEVEL<=WARN){
            Logger.t(TAG).w(msg);
        }
    }

    public static void json(String TAG, String msg){
        // json uses the WARN threshold, so JSON output stops at the same level as warnings.
        if (LEVEL<=WARN){
            Logger.t(TAG).json(msg);
        }
    }

    public static void e(String TAG, String msg){
        if (LEVEL<=ERROR){
            Logger.t(TAG).e(msg);
        }
    }

}
