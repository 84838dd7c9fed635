/*
 * Runs startPicture on MineInfoActivity only while write-external-storage permission is held. If
 * the permission is missing, it either shows a rationale through the activity, whose proceed or
 * cancel resumes the flow, or asks the system at once with request code 4. The answer returns
 * through onRequestPermissionsResult, which opens the picker or reports the denial.
 */
package com.qualeza.latte.ec.main.delegate;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class MineInfoActivityPermissionsDispatcher {

  private static final int REQUEST_STARTPICTURE = 4;

  private static final String[] PERMISSION_STARTPICTURE = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"};

  private MineInfoActivityPermissionsDispatcher() {
  }

  static void startPictureWithPermissionCheck(@NonNull MineInfoActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_STARTPICTURE)) {
      target.startPicture();
    } else {
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_STARTPICTURE)) {
        target.onSaveShowRationale(new MineInfoActivityStartPicturePermissionRequest(target));
      } else {
        ActivityCompat.requestPermissions(target, PERMISSION_STARTPICTURE, REQUEST_STARTPICTURE);
      }
    }
  }

  static void onRequestPermissionsResult(@NonNull MineInfoActivity target, int requestCode,
      @NonNull int[] grantResults) {
    switch (requestCode) {
      case REQUEST_STARTPICTURE:
        if (PermissionUtils.verifyPermissions(grantResults)) {
          target.startPicture();
        } else {
          // A denial with no rationale left to show is treated as never ask again, and any other
          // denial as a plain refusal.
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

  private static final class MineInfoActivityStartPicturePermissionRequest implements PermissionRequest {
    /**
     * A weak reference, so that a pending rationale dialog does not keep a finished activity
     * alive. proceed and cancel do nothing once the activity has been collected.
     */
    private final WeakReference<MineInfoActivity> weakTarget;

    private MineInfoActivityStartPicturePermissionRequest(MineInfoActivity target) {
      this.weakTarget = new WeakReference<MineInfoActivity>(target);
    }

    @Override
    public void proceed() {
      MineInfoActivity target = weakTarget.get();
      if (target == null) return;
      ActivityCompat.requestPermissions(target, PERMISSION_STARTPICTURE, REQUEST_STARTPICTURE);
    }

    @Override
    public void cancel() {
      MineInfoActivity target = weakTarget.get();
      if (target == null) return;
      target.onSavePernissionDenied();
    }
  }
}
