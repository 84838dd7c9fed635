/*
 * Runs the same camera-permission flow as the activity dispatcher, but for a
 * MineWithDrawMoneyDelegate fragment. The grant check runs against the fragment's host activity.
 * Requests go through the fragment itself, so the fragment must forward its permission results to
 * onRequestPermissionsResult. There they are matched by request code and sent to startCamera,
 * onCameraNever or onCameraDenied.
 */
package com.qualeza.latte.ec.mine.delegate;

import androidx.fragment.app.FragmentActivity;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class MineWithDrawMoneyDelegatePermissionsDispatcher {
  /**
   * Differs from the activity dispatcher's request code, so each dispatcher's switch acts only on
   * its own results.
   */
  private static final int REQUEST_STARTCAMERA = 9;

  private static final String[] PERMISSION_STARTCAMERA = new String[] {"android.permission.CAMERA"};

  private MineWithDrawMoneyDelegatePermissionsDispatcher() {
  }

  static void startCameraWithPermissionCheck(MineWithDrawMoneyDelegate target) {
    // Call only while the fragment is attached; otherwise getActivity returns null, and that null
    // is passed straight into the permission check.
    FragmentActivity targetActivity = target.getActivity();
    if (PermissionUtils.hasSelfPermissions(targetActivity, PERMISSION_STARTCAMERA)) {
      target.startCamera();
    } else {
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_STARTCAMERA)) {
        target.onCameraRationale(new MineWithDrawMoneyDelegateStartCameraPermissionRequest(target));
      } else {
        // Asked through the fragment rather than its activity, so the result returns to the
        // fragment's onRequestPermissionsResult.
        target.requestPermissions(PERMISSION_STARTCAMERA, REQUEST_STARTCAMERA);
      }
    }
  }

  static void onRequestPermissionsResult(MineWithDrawMoneyDelegate target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_STARTCAMERA:
      // The camera starts only when every entry in grantResults is a grant.
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.startCamera();
      } else {
        // A denial without a rationale is treated as permanent and goes to onCameraNever; with a
        // rationale it goes to onCameraDenied.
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

  private static final class MineWithDrawMoneyDelegateStartCameraPermissionRequest implements PermissionRequest {
    /**
     * Weak, so a pending rationale does not keep a destroyed fragment alive; if the fragment has
     * been collected, proceed and cancel return silently.
     */
    private final WeakReference<MineWithDrawMoneyDelegate> weakTarget;

    private MineWithDrawMoneyDelegateStartCameraPermissionRequest(MineWithDrawMoneyDelegate target) {
      this.weakTarget = new WeakReference<>(target);
    }

    @Override
    public void proceed() {
      MineWithDrawMoneyDelegate target = weakTarget.get();
      if (target == null) return;
      target.requestPermissions(PERMISSION_STARTCAMERA, REQUEST_STARTCAMERA);
    }

    @Override
    public void cancel() {
      MineWithDrawMoneyDelegate target = weakTarget.get();
      if (target == null) return;
      target.onCameraDenied();
    }
  }
}
