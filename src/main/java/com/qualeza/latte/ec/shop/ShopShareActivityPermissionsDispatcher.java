/*
 * Routes the save action through a runtime write-storage check for ShopShareActivity. When the
 * permission is already held, saveLocation runs at once; otherwise the activity either gets a
 * rationale request or the system is asked with REQUEST_SAVELOCATION. The activity must forward
 * onRequestPermissionsResult here. A grant then runs saveLocation, and a refusal becomes
 * never-ask-again or plain denial, depending on whether a rationale would still be shown. All
 * methods are static and keep no state; the nested request holds the activity weakly.
 */
package com.qualeza.latte.ec.shop;

import android.Manifest;

import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class ShopShareActivityPermissionsDispatcher {
    /**
     * Ties the system result back to saveLocation; any other request code is ignored.
     */
    private static final int REQUEST_SAVELOCATION = 23;

    private ShopShareActivityPermissionsDispatcher() {
    }

    static void saveLocationWithPermissionCheck(ShopShareActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_SAVELOCATION)) {
            target.saveLocation();
        } else {
            if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_SAVELOCATION)) {
                target.saveShowRationale(new ShopShareActivitySaveLocationPermissionRequest(target));
            } else {
                ActivityCompat.requestPermissions(target, PERMISSION_SAVELOCATION, REQUEST_SAVELOCATION);
            }
        }
    }

    private static final String[] PERMISSION_SAVELOCATION = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};

    static void onRequestPermissionsResult(ShopShareActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_SAVELOCATION:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.saveLocation();
                } else {
                    // A refusal with no rationale left to show is reported as never-ask-again.
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_SAVELOCATION)) {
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

    private static final class ShopShareActivitySaveLocationPermissionRequest implements PermissionRequest {
        /**
         * Weak so that a pending rationale dialog does not keep a finished activity alive. proceed
         * and cancel do nothing once the activity has been collected.
         */
        private final WeakReference<ShopShareActivity> weakTarget;

        private ShopShareActivitySaveLocationPermissionRequest(ShopShareActivity target) {
            this.weakTarget = new WeakReference<>(target);
        }

        @Override
        public void proceed() {
            ShopShareActivity target = weakTarget.get();
            if (target == null) return;
            ActivityCompat.requestPermissions(target, PERMISSION_SAVELOCATION, REQUEST_SAVELOCATION);
        }

        @Override
        public void cancel() {
            ShopShareActivity target = weakTarget.get();
            if (target == null) return;
            target.onSavePerinissionDenied();
        }
    }
}
