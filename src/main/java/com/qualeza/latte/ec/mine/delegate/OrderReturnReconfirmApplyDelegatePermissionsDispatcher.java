/*
 * Runs the target's startPicture only once write-external-storage permission is held. If the
 * permission is already granted, the call goes straight through; otherwise the target's rationale
 * is shown first, or the permission is requested directly. The platform's answer reaches
 * onRequestPermissionsResult only if the target forwards it here with its request code. That
 * answer is then turned into startPicture, onSaveNeverAskAgain or onSavePernissionDenied.
 */
package com.qualeza.latte.ec.mine.delegate;

import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class OrderReturnReconfirmApplyDelegatePermissionsDispatcher {
  private static final int REQUEST_STARTPICTURE = 11;

  private static final String[] PERMISSION_STARTPICTURE = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"};

  private OrderReturnReconfirmApplyDelegatePermissionsDispatcher() {
  }

  static void startPictureWithPermissionCheck(OrderReturnReconfirmApplyDelegate target) {
    String[] grantedPermissions = PERMISSION_STARTPICTURE;
    if (PermissionUtils.hasSelfPermissions(target, grantedPermissions)) {
      target.startPicture();
    } else {
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, grantedPermissions)) {
        // The request object lets the rationale UI finish the flow later: proceed() requests the
        // permission again and cancel() reports a denial.
        target.onSaveShowRationale(new OrderReturnReconfirmApplyDelegateStartPicturePermissionRequest(target));
      } else {
        ActivityCompat.requestPermissions(target, grantedPermissions, REQUEST_STARTPICTURE);
      }
    }
  }

  static void onRequestPermissionsResult(OrderReturnReconfirmApplyDelegate target,
      int requestCode, int[] grantResults) {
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
      // Request codes other than 11 belong to other callers and are ignored here.
      default:
      break;
    }
  }

  private static final class OrderReturnReconfirmApplyDelegateStartPicturePermissionRequest implements PermissionRequest {
    /**
     * Held weakly so that a pending rationale does not keep a finished target alive; if the target
     * has been collected, proceed() and cancel() do nothing.
     */
    private final WeakReference<OrderReturnReconfirmApplyDelegate> weakTarget;

    private OrderReturnReconfirmApplyDelegateStartPicturePermissionRequest(OrderReturnReconfirmApplyDelegate target) {
      this.weakTarget = new WeakReference<>(target);
    }

    @Override
    public void proceed() {
      OrderReturnReconfirmApplyDelegate target = weakTarget.get();
      if (target == null) return;
      ActivityCompat.requestPermissions(target, PERMISSION_STARTPICTURE, REQUEST_STARTPICTURE);
    }

    @Override
    public void cancel() {
      OrderReturnReconfirmApplyDelegate target = weakTarget.get();
      if (target == null) return;
      target.onSavePernissionDenied();
    }
  }
}
