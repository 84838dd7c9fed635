/*
 * Puts three SharePlatformDelegate actions behind the write-external-storage permission. Each
 * WithPermissionCheck method runs its action at once if the permission is held. Otherwise it asks
 * the system with its own request code, storing a pending request with the call's arguments where
 * the action takes any. The activity must pass its permission results to
 * onRequestPermissionsResult. On a full grant the stored request, or saveLocation directly, runs
 * the action. Pending requests are static, one per action, so a newer call replaces an older one.
 */
package com.qualeza.latte.ec.main.delegate;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import com.qualeza.latte.ui.recycler.MultipleItemEntity;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

final class SharePlatformDelegatePermissionsDispatcher {
  /**
   * Request codes 19, 20 and 18 differ so that each result can be routed back to the action that
   * asked for it.
   */
  private static final int REQUEST_GETLOCATIONIMG = 19;

  private static GrantableRequest PENDING_GETLOCATIONIMG;

  private static final String[] PERMISSION_GETLOCATIONIMG = new String[] {"android.permission.WRITE_EXTERNAL_STORAGE"};

  private static final int REQUEST_SAVELOCATION = 20;

  private static final String[] PERMISSION_SAVELOCATION = new String[] {"android.permission.WRITE_EXTERNAL_STORAGE"};

  private static final int REQUEST_DOWNPICTURE1 = 18;

  private static GrantableRequest PENDING_DOWNPICTURE1;

  private static final String[] PERMISSION_DOWNPICTURE1 = new String[] {"android.permission.WRITE_EXTERNAL_STORAGE"};

  private SharePlatformDelegatePermissionsDispatcher() {
  }

  /**
   * The delegate is passed to ActivityCompat.requestPermissions, so it must be an Activity.
   */
  static void getLocationImgWithPermissionCheck(@NonNull SharePlatformDelegate target, MultipleItemEntity entity) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_GETLOCATIONIMG)) {
      target.getLocationImg(entity);
    } else {
      PENDING_GETLOCATIONIMG = new SharePlatformDelegateGetLocationImgPermissionRequest(target, entity);
      ActivityCompat.requestPermissions(target, PERMISSION_GETLOCATIONIMG, REQUEST_GETLOCATIONIMG);
    }
  }

  /**
   * saveLocation takes no arguments, so no pending request is stored; the result handler calls it
   * directly.
   */
  static void saveLocationWithPermissionCheck(@NonNull SharePlatformDelegate target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_SAVELOCATION)) {
      target.saveLocation();
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_SAVELOCATION, REQUEST_SAVELOCATION);
    }
  }

  static void downPicture1WithPermissionCheck(@NonNull SharePlatformDelegate target, String b64) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_DOWNPICTURE1)) {
      target.downPicture1(b64);
    } else {
      PENDING_DOWNPICTURE1 = new SharePlatformDelegateDownPicture1PermissionRequest(target, b64);
      ActivityCompat.requestPermissions(target, PERMISSION_DOWNPICTURE1, REQUEST_DOWNPICTURE1);
    }
  }

  /**
   * An action runs only when verifyPermissions accepts grantResults. For example, code 18 with a
   * denied result runs nothing and just clears PENDING_DOWNPICTURE1.
   */
  static void onRequestPermissionsResult(@NonNull SharePlatformDelegate target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_GETLOCATIONIMG:
      if (PermissionUtils.verifyPermissions(grantResults)) {
        if (PENDING_GETLOCATIONIMG != null) {
          PENDING_GETLOCATIONIMG.grant();
        }
      }
      // Cleared whether or not permission was granted, so a later result cannot replay stale
      // arguments.
      PENDING_GETLOCATIONIMG = null;
        break;
      case REQUEST_SAVELOCATION:
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.saveLocation();
      }
        break;
      case REQUEST_DOWNPICTURE1:
      if (PermissionUtils.verifyPermissions(grantResults)) {
        if (PENDING_DOWNPICTURE1 != null) {
          PENDING_DOWNPICTURE1.grant();
        }
      }
      PENDING_DOWNPICTURE1 = null;
        break;
      default:
        break;
    }
  }

  /**
   * Holds the delegate weakly so a pending request does not keep the activity alive; grant and
   * proceed do nothing once it has been collected.
   */
  private static final class SharePlatformDelegateGetLocationImgPermissionRequest implements GrantableRequest {
    private final WeakReference<SharePlatformDelegate> weakTarget;

    private final MultipleItemEntity entity;

    private SharePlatformDelegateGetLocationImgPermissionRequest(@NonNull SharePlatformDelegate target,
        MultipleItemEntity entity) {
      this.weakTarget = new WeakReference<SharePlatformDelegate>(target);
      this.entity = entity;
    }

    /**
     * Asks for the same permission again with the same request code, so the result comes back
     * through the same case.
     */
    @Override
    public void proceed() {
      SharePlatformDelegate target = weakTarget.get();
      if (target == null) return;
      ActivityCompat.requestPermissions(target, PERMISSION_GETLOCATIONIMG, REQUEST_GETLOCATIONIMG);
    }

    @Override
    public void grant() {
      SharePlatformDelegate target = weakTarget.get();
      if (target == null) return;
      target.getLocationImg(entity);
    }

    @Override
    public void cancel() {
    }
  }

  /**
   * Same pattern as the location request, carrying the b64 string to pass to downPicture1 on
   * grant.
   */
  private static final class SharePlatformDelegateDownPicture1PermissionRequest implements GrantableRequest {
    private final WeakReference<SharePlatformDelegate> weakTarget;

    private final String b64;

    private SharePlatformDelegateDownPicture1PermissionRequest(@NonNull SharePlatformDelegate target, String b64) {
      this.weakTarget = new WeakReference<SharePlatformDelegate>(target);
      this.b64 = b64;
    }

    @Override
    public void proceed() {
      SharePlatformDelegate target = weakTarget.get();
      if (target == null) return;
      ActivityCompat.requestPermissions(target, PERMISSION_DOWNPICTURE1, REQUEST_DOWNPICTURE1);
    }

    @Override
    public void grant() {
      SharePlatformDelegate target = weakTarget.get();
      if (target == null) return;
      target.downPicture1(b64);
    }

    @Override
    public void cancel() {
    }
  }
}
