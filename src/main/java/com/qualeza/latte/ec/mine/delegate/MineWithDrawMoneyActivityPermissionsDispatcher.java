/*
 * Checks the camera permission for a MineWithDrawMoneyActivity before calling its startCamera.
 * startCameraWithPermissionCheck does one of three things: it starts the camera at once, hands a
 * PermissionRequest to onCameraRationale, or asks the system directly. The activity must forward
 * its permission results to onRequestPermissionsResult. That method matches them by request code
 * and calls startCamera, onCameraNever or onCameraDenied.
 */
package com.qualeza.latte.ec.mine.delegate;

import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class MineWithDrawMoneyActivityPermissionsDispatcher {
  /**
   * Used by both the direct request and the rationale's proceed path, so either result is handled
   * by the single case below.
   */
  private static final int REQUEST_STARTCAMERA = 8;

  private static final String[] PERMISSION_STARTCAMERA = new String[] {"android.permission.CAMERA"};

  private MineWithDrawMoneyActivityPermissionsDispatcher() {
  }

  static void startCameraWithPermissionCheck(MineWithDrawMoneyActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_STARTCAMERA)) {
      target.startCamera();
    } else {
      // When a rationale is due, nothing is requested yet; the activity decides, and the request
      // object's proceed or cancel continues the flow.
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_STARTCAMERA)) {
        target.onCameraRationale(new MineWithDrawMoneyActivityStartCameraPermissionRequest(target));
      } else {
        ActivityCompat.requestPermissions(target, PERMISSION_STARTCAMERA, REQUEST_STARTCAMERA);
      }
    }
  }

  static void onRequestPermissionsResult(MineWithDrawMoneyActivity target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_STARTCAMERA:
      // verifyPermissions checks every entry of grantResults, so the camera starts only if all
      // requested permissions were granted.
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.startCamera();
      } else {
        // After a denial, no rationale means the system will not show the prompt again, so it
        // counts as permanent (onCameraNever); otherwise it is an ordinary denial.
        if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_STARTCAMERA)) {
          target.onCameraNever();
        } else {
          target.onCameraDenied();
        }
      }
      break;
      default:
      break;
    }
  }

  private static final class MineWithDrawMoneyActivityStartCameraPermissionRequest implements PermissionRequest {
    /**
     * A weak reference, so a pending rationale does not keep a destroyed activity alive; proceed
     * and cancel do nothing once it has been collected.
     */
    private final WeakReference<MineWithDrawMoneyActivity> weakTarget;

    private MineWithDrawMoneyActivityStartCameraPermissionRequest(MineWithDrawMoneyActivity target) {
      this.weakTarget = new WeakReference<>(target);
    }

    @Override
    public void proceed() {
      MineWithDrawMoneyActivity target = weakTarget.get();
      if (target == null) return;
      ActivityCompat.requestPermissions(target, PERMISSION_STARTCAMERA, REQUEST_STARTCAMERA);
    }

    @Override
    public void cancel() {
      MineWithDrawMoneyActivity target = weakTarget.get();
      if (target == null) return;
      target.onCameraDenied();
    }
  }
}
