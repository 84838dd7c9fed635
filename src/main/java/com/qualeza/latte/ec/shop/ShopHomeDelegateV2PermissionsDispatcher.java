/*
 * Runs a bitmap save from `ShopHomeDelegateV2` only once write-storage permission is held. If the
 * permission is held, it saves at once. Otherwise it stores a pending request with the bitmap and
 * either asks the delegate to show a rationale or requests the permission. On result code 21 it
 * grants the pending save, or reports a denial, and then clears the pending request.
 */
package com.qualeza.latte.ec.shop;

import android.graphics.Bitmap;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

/**
 * 门店首页V2
 *
 */
final class ShopHomeDelegateV2PermissionsDispatcher {
  private static final int REQUEST_SAVEBITMAP = 21;
  private static final String[] PERMISSION_SAVEBITMAP = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"};
  /**
   * Static and single: a second call made before the result arrives replaces the first request and
   * its bitmap.
   */
  private static GrantableRequest PENDING_SAVEBITMAP;

  private ShopHomeDelegateV2PermissionsDispatcher() {
  }

  static void saveBitmapWithPermissionCheck(ShopHomeDelegateV2 target,
      Bitmap bitmap) {
    if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_SAVEBITMAP)) {
      target.saveBitmap(bitmap);
    } else {
      PENDING_SAVEBITMAP = new ShopHomeDelegateV2SaveBitmapPermissionRequest(target, bitmap);
      // When a rationale is due, the delegate receives the pending request and decides whether to
      // call `proceed` or `cancel`.
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_SAVEBITMAP)) {
        target.onSaveShowRationale(PENDING_SAVEBITMAP);
      } else {
        // Requesting through the fragment sends the result back to the fragment, which passes it
        // to `onRequestPermissionsResult`.
        target.requestPermissions(PERMISSION_SAVEBITMAP, REQUEST_SAVEBITMAP);
      }
    }
  }

  static void onRequestPermissionsResult(ShopHomeDelegateV2 target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_SAVEBITMAP:
        if (PermissionUtils.verifyPermissions(grantResults)) {
          if(PENDING_SAVEBITMAP != null) {
            PENDING_SAVEBITMAP.grant();
          }
        } else {
          // A denial with no rationale to show is treated as "never ask again", and any other
          // denial goes to the plain denied callback.
          if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_SAVEBITMAP)) {
            target.onSaveNeverAskAgain();
          } else {
            target.onSavePernissionDenied();
          }
        }
        // Cleared after both outcomes, so a late or repeated result for code 21 does nothing.
        PENDING_SAVEBITMAP = null;
        break;
      default:
        break;
    }
  }

  private static final class ShopHomeDelegateV2SaveBitmapPermissionRequest implements GrantableRequest {
    /**
     * A weak reference keeps the pending request from holding the delegate alive. Each method
     * below returns early if the delegate has been collected.
     */
    private final WeakReference<ShopHomeDelegateV2> weakTarget;
    private final Bitmap bitmap;

    private ShopHomeDelegateV2SaveBitmapPermissionRequest(ShopHomeDelegateV2 target,
              Bitmap bitmap) {
      this.weakTarget = new WeakReference<>(target);
      this.bitmap = bitmap;
    }

    @Override
    public void proceed() {
      ShopHomeDelegateV2 target = weakTarget.get();
      if (target == null) return;
      target.requestPermissions(PERMISSION_SAVEBITMAP, REQUEST_SAVEBITMAP);
    }

    @Override
    public void cancel() {
      ShopHomeDelegateV2 target = weakTarget.get();
      if (target == null) return;
      target.onSavePernissionDenied();
    }

    @Override
    public void grant() {
      ShopHomeDelegateV2 target = weakTarget.get();
      if (target == null) return;
      target.saveBitmap(bitmap);
    }
  }
}
