/*
 * Stand-in for UpdateAppUtils (com.qianwen:update-app), which no registry here serves.
 * The steps of an update check: before and after the request, reading the server's answer, and
 * the outcome (a newer version, or none / an error).
 */
package com.vector.update_app;

public class UpdateCallback {

    /** Reads the server's answer; the default takes nothing from it (no update). */
    protected UpdateAppBean parseJson(String json) {
        return new UpdateAppBean();
    }

    protected void hasNewApp(UpdateAppBean updateApp, UpdateAppManager updateAppManager) {
    }

    protected void noNewApp(String error) {
    }

    protected void onBefore() {
    }

    protected void onAfter() {
    }
}
