/*
 * Opens the picture flow in `ShopIDCardActivity` only when write-storage permission is held, and
 * otherwise shows a rationale or requests the permission with code 22. Because `startPicture`
 * takes no arguments, no pending request is stored: a granted result calls it directly. A denied
 * result goes to the never-ask-again callback or the denied callback.
 */
package com.qualeza.latte.ec.shop;

import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class ShopIDCardActivityPermissionsDispatcher {
  private static final int REQUEST_STARTPICTURE = 22;

  private static final String[] PERMISSION_STARTPICTURE = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"};

  private ShopIDCardActivityPermissionsDispatcher() {
  }

  static void startPictureWithPermissionCheck(ShopIDCardActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_STARTPICTURE)) {
      target.startPicture();
    } else {
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_STARTPICTURE)) {
        // The request object is passed only to the rationale callback, and it offers just
        // `proceed` and `cancel`.
        target.onSaveShowRationale(new ShopIDCardActivityStartPicturePermissionRequest(target));
      } else {
        ActivityCompat.requestPermissions(target, PERMISSION_STARTPICTURE, REQUEST_STARTPICTURE);
      }
    }
  }

  static void onRequestPermissionsResult(ShopIDCardActivity target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_STARTPICTURE:
        if (PermissionUtils.verifyPermissions(grantResults)) {
          target.startPicture();
        } else {
          // After a denial, a false rationale check marks the "never ask again" case.
          if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_STARTPICTURE)) {
            target.onSaveNeverAskAgain();
          } else {
            target.onSavePernissionDenied();
          }
        }
        break;
      default:
        break;
    }
  }

  private static final class ShopIDCardActivityStartPicturePermissionRequest implements PermissionRequest {
    /**
     * Weak, so a rationale dialog that outlives the activity does not keep it alive.
     */
    private final WeakReference<ShopIDCardActivity> weakTarget;

    private ShopIDCardActivityStartPicturePermissionRequest(ShopIDCardActivity target) {
      this.weakTarget = new WeakReference<>(target);
    }

    @Override
    public void proceed() {
      ShopIDCardActivity target = weakTarget.get();
      if (target == null) return;
      ActivityCompat.requestPermissions(target, PERMISSION_STARTPICTURE, REQUEST_STARTPICTURE);
    }

    @Override
    public void cancel() {
      ShopIDCardActivity target = weakTarget.get();
      if (target == null) return;
      target.onSavePernissionDenied();
    }
  }
}
