/*
 * Asks for storage permission before OrderReturnApplyDelegate opens its picture flow, and turns
 * the outcome into one of the delegate's callbacks. The direct path and the rationale's proceed
 * end in the same system request, so every answer comes back through onRequestPermissionsResult,
 * which the delegate must call from its own result handler. Cancelling the rationale and a plain
 * denial both reach onSavePernissionDenied; only a denial with the rationale no longer offered
 * reaches onSaveNeverAskAgain.
 */
package com.qualeza.latte.ec.mine.delegate;

import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

/**
 * Gates startPicture behind the WRITE_EXTERNAL_STORAGE permission, as declared by the
 * @NeedsPermission/@OnShowRationale/@OnPermissionDenied/@OnNeverAskAgain methods of
 * OrderReturnApplyDelegate. Results return through onRequestPermissionsResult under request code 33.
 */
final class OrderReturnApplyDelegatePermissionsDispatcher {
  /**
   * Results are told apart only by this number, so it must differ from any other request code the
   * delegate uses.
   */
  private static final int REQUEST_STARTPICTURE = 33;

  private static final String[] PERMISSION_STARTPICTURE = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"};

  private OrderReturnApplyDelegatePermissionsDispatcher() {
  }

  /**
   * Calls startPicture at once when the permission is already granted. Otherwise it shows the
   * rationale if the system asks for one, or requests the permission directly.
   */
  static void startPictureWithPermissionCheck(OrderReturnApplyDelegate target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_STARTPICTURE)) {
      target.startPicture();
    } else {
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_STARTPICTURE)) {
        target.onSaveShowRationale(new OrderReturnApplyDelegateStartPicturePermissionRequest(target));
      } else {
        // Passing the delegate to ActivityCompat requires it to be an Activity; the system answers
        // through that activity's result callback.
        ActivityCompat.requestPermissions(target, PERMISSION_STARTPICTURE, REQUEST_STARTPICTURE);
      }
    }
  }

  /**
   * The delegate forwards its permission results here. Request codes other than 33 are ignored.
   */
  static void onRequestPermissionsResult(OrderReturnApplyDelegate target, int requestCode,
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
   * Holds the delegate weakly so a pending rationale prompt does not keep a closed screen alive.
   * Both actions do nothing once the delegate is gone.
   */
  private static final class OrderReturnApplyDelegateStartPicturePermissionRequest implements PermissionRequest {
    private final WeakReference<OrderReturnApplyDelegate> weakTarget;

    private OrderReturnApplyDelegateStartPicturePermissionRequest(OrderReturnApplyDelegate target) {
      this.weakTarget = new WeakReference<>(target);
    }

    @Override
    public void proceed() {
      OrderReturnApplyDelegate target = weakTarget.get();
      // Returns silently if the delegate was collected while the rationale was showing.
      if (target == null) return;
      ActivityCompat.requestPermissions(target, PERMISSION_STARTPICTURE, REQUEST_STARTPICTURE);
    }

    @Override
    public void cancel() {
      OrderReturnApplyDelegate target = weakTarget.get();
      if (target == null) return;
      target.onSavePernissionDenied();
    }
  }
}
