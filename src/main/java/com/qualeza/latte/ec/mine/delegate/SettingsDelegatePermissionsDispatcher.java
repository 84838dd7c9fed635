/*
 * Decides what happens when the settings screen asks to delete cached files. If write storage
 * access is held, deleteFiles runs at once; otherwise the system is asked or a rationale is shown
 * first, and the system's answer is mapped back onto the screen's handlers.
 * onRequestPermissionsResult must be called from the activity's own callback for that answer to
 * arrive here.
 */
package com.qualeza.latte.ec.mine.delegate;

import android.Manifest;

import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class SettingsDelegatePermissionsDispatcher {
    /**
     * Request code that ties a system permission answer back to this delete request. Answers with
     * other codes fall to default and are ignored.
     */
    private static final int REQUEST_DELETEFILES = 17;

    private static final String[] PERMISSION_DELETEFILES = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};

    private SettingsDelegatePermissionsDispatcher() {
    }

    static void deleteFilesWithPermissionCheck(SettingsDelegate target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_DELETEFILES)) {
            target.deleteFiles();
        } else {
            // The rationale is shown only when the system reports that the user refused before
            // without choosing not to be asked again. Otherwise the system dialog is raised
            // directly.
            if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_DELETEFILES)) {
                target.saveShowRationale(new SettingsDelegateDeleteFilesPermissionRequest(target));
            } else {
                ActivityCompat.requestPermissions(target, PERMISSION_DELETEFILES, REQUEST_DELETEFILES);
            }
        }
    }

    static void onRequestPermissionsResult(SettingsDelegate target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_DELETEFILES:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.deleteFiles();
                } else {
                    // After a refusal, a false rationale flag means the user chose not to be asked
                    // again, so that case gets the permanent refusal message.
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_DELETEFILES)) {
                        target.onSaveNeverAskAgain();
                    } else {
                        target.onSavePerinissionDenied();
                    }
                }
                break;
            default:
                break;
        }
    }

    private static final class SettingsDelegateDeleteFilesPermissionRequest implements PermissionRequest {
        /**
         * Held weakly so a pending rationale dialog does not keep the activity alive. If the
         * activity has been collected, proceed and cancel do nothing.
         */
        private final WeakReference<SettingsDelegate> weakTarget;

        private SettingsDelegateDeleteFilesPermissionRequest(SettingsDelegate target) {
            this.weakTarget = new WeakReference<>(target);
        }

        @Override
        public void proceed() {
            SettingsDelegate target = weakTarget.get();
            if (target == null) return;
            ActivityCompat.requestPermissions(target, PERMISSION_DELETEFILES, REQUEST_DELETEFILES);
        }

        @Override
        public void cancel() {
            SettingsDelegate target = weakTarget.get();
            if (target == null) return;
            target.onSavePerinissionDenied();
        }
    }
}
