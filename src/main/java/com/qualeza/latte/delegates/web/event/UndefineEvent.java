/*
 * Fallback event that logs its parameters as an error and returns null.
 */
package com.qualeza.latte.delegates.web.event;

import com.qualeza.latte.util.log.LatteLogger;

public class UndefineEvent extends Event {

    @Override
    public String execute(String params) {
        LatteLogger.e("UndefineEvent", params);
        return null;
    }
}
