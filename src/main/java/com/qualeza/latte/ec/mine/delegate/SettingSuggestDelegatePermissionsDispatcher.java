/*
 * Guards startPicture behind the storage write permission. If the permission is already held,
 * picking starts at once. If Android says a rationale should be shown, the activity receives a
 * PermissionRequest that can either re-request or report denial. Otherwise the permission is
 * requested with a fixed code, and onRequestPermissionsResult maps the outcome to startPicture,
 * onSaveNeverAskAgain or onSavePernissionDenied.
 */
package com.qualeza.latte.ec.mine.delegate;

import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class SettingSuggestDelegatePermissionsDispatcher {
    /**
     * Code that ties the request to its result; results with any other code are ignored.
     */
    private static final int REQUEST_STARTPICTURE = 16;

    private static final String[] PERMISSION_STARTPICTURE = new String[] {"android.permission.WRITE_EXTERNAL_STORAGE"};

    private SettingSuggestDelegatePermissionsDispatcher() {
    }

    static void startPictureWithPermissionCheck(SettingSuggestDelegate target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_STARTPICTURE)) {
            target.startPicture();
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_STARTPICTURE)) {
            target.onSaveShowRationale(new SettingSuggestDelegateStartPicturePermissionRequest(target));
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_STARTPICTURE, REQUEST_STARTPICTURE);
        }
    }

    static void onRequestPermissionsResult(SettingSuggestDelegate target, int requestCode,
                                           int[] grantResults) {
        switch (requestCode) {
            case REQUEST_STARTPICTURE:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.startPicture();
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_STARTPICTURE)) {
                    target.onSaveNeverAskAgain();
                } else {
                    target.onSavePernissionDenied();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Holds the activity weakly so a pending rationale does not keep it alive. Both actions do
     * nothing once the activity is gone.
     */
    private static final class SettingSuggestDelegateStartPicturePermissionRequest implements PermissionRequest {
        private final WeakReference<SettingSuggestDelegate> weakTarget;

        private SettingSuggestDelegateStartPicturePermissionRequest(SettingSuggestDelegate target) {
            this.weakTarget = new WeakReference<>(target);
        }

        @Override
        public void proceed() {
            SettingSuggestDelegate target = weakTarget.get();
            if (target == null) {
                return;
            }
            ActivityCompat.requestPermissions(target, PERMISSION_STARTPICTURE, REQUEST_STARTPICTURE);
        }

        @Override
        public void cancel() {
            SettingSuggestDelegate target = weakTarget.get();
            if (target == null) {
                return;
            }
            target.onSavePernissionDenied();
        }
    }
}
