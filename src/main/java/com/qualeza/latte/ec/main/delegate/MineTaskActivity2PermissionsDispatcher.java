/*
 * Gates MineTaskActivity2.startPicture behind storage write permission. If the permission is held,
 * it calls startPicture at once; if a rationale is due, it hands a request object to
 * onSaveShowRationale; otherwise it asks the system with request code 5. The activity forwards its
 * permission results here, and only code 5 is handled. On grant the picker starts. If the user
 * denies and the system will no longer show a rationale, it calls the never-ask-again handler;
 * otherwise it calls the denied handler.
 */
package com.qualeza.latte.ec.main.delegate;

import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class MineTaskActivity2PermissionsDispatcher {
    private static final String[] PERMISSION_STARTPICTURE = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"};
    /**
     * Other request codes reaching onRequestPermissionsResult fall to the default case and are
     * ignored.
     */
    private static final int REQUEST_STARTPICTURE = 5;

    private MineTaskActivity2PermissionsDispatcher() {
    }

    static void startPictureWithPermissionCheck(MineTaskActivity2 target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_STARTPICTURE)) {
            target.startPicture();
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_STARTPICTURE)) {
            target.onSaveShowRationale(new MineTaskActivity2StartPicturePermissionRequest(target));
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_STARTPICTURE, REQUEST_STARTPICTURE);
        }
    }

    static void onRequestPermissionsResult(MineTaskActivity2 target, int requestCode, int[] grantResults) {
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

    private static final class MineTaskActivity2StartPicturePermissionRequest implements PermissionRequest {
        /**
         * A weak reference, so a pending rationale dialog does not keep a destroyed activity
         * alive. If the activity has been collected, proceed and cancel do nothing.
         */
        private final WeakReference<MineTaskActivity2> weakTarget;

        private MineTaskActivity2StartPicturePermissionRequest(MineTaskActivity2 target) {
            this.weakTarget = new WeakReference<MineTaskActivity2>(target);
        }

        @Override
        public void proceed() {
            MineTaskActivity2 target = weakTarget.get();
            if (target == null) return;
            ActivityCompat.requestPermissions(target, PERMISSION_STARTPICTURE, REQUEST_STARTPICTURE);
        }

        @Override
        public void cancel() {
            MineTaskActivity2 target = weakTarget.get();
            if (target == null) return;
            target.onSavePernissionDenied();
        }
    }
}
