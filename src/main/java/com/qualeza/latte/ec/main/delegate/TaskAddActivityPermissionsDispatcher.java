/*
 * Runs TaskAddActivity.startPicture only with WRITE_EXTERNAL_STORAGE granted.
 * startPictureWithPermissionCheck runs it at once if the permission is held; otherwise it shows
 * the rationale or asks the system. The answer comes back through onRequestPermissionsResult,
 * which starts the picker or reports the denial to the activity.
 */
package com.qualeza.latte.ec.main.delegate;

import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class TaskAddActivityPermissionsDispatcher {
    /**
     * The same code is used when requesting and when matching the result, so the two must stay
     * equal.
     */
    private static final int REQUEST_STARTPICTURE = 24;

    private static final String[] PERMISSION_STARTPICTURE = {"android.permission.WRITE_EXTERNAL_STORAGE"};

    private TaskAddActivityPermissionsDispatcher() {
    }

    static void startPictureWithPermissionCheck(TaskAddActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_STARTPICTURE)) {
            target.startPicture();
        } else {
            // When a rationale should be shown, the request is deferred to the activity, and
            // proceeding asks the system again.
            if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_STARTPICTURE)) {
                target.onSaveShowRationale(new TaskAddActivityStartPicturePermissionRequest(target));
            } else {
                ActivityCompat.requestPermissions(target, PERMISSION_STARTPICTURE, REQUEST_STARTPICTURE);
            }
        }
    }

    static void onRequestPermissionsResult(TaskAddActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_STARTPICTURE:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.startPicture();
                } else {
                    // A denial that no longer warrants a rationale is treated as "never ask
                    // again"; otherwise it counts as an ordinary denial.
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_STARTPICTURE)) {
                        target.onSaveNeverAskAgain();
                    } else {
                        target.onSavePernissionDenied();
                    }
                }
                break;
            default:
                // Results for other request codes are ignored here.
                break;
        }
    }

    private final static class TaskAddActivityStartPicturePermissionRequest implements PermissionRequest {
        /**
         * Held weakly so a pending rationale does not keep the activity alive; proceed and cancel
         * do nothing once it has been collected.
         */
        private final WeakReference<TaskAddActivity> weakTarget;

        private TaskAddActivityStartPicturePermissionRequest(TaskAddActivity target) {
            this.weakTarget = new WeakReference<>(target);
        }

        @Override
        public void proceed() {
            TaskAddActivity target = weakTarget.get();
            if (target == null) return;
            ActivityCompat.requestPermissions(target, PERMISSION_STARTPICTURE, REQUEST_STARTPICTURE);
        }

        @Override
        public void cancel() {
            TaskAddActivity target = weakTarget.get();
            if (target == null) return;
            target.onSavePernissionDenied();
        }
    }
}
