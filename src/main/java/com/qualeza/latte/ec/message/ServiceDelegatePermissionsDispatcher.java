/*
 * Allows the picture and video downloads only after WRITE_EXTERNAL_STORAGE is granted to a
 * ServiceDelegate. Each WithPermissionCheck method runs the download at once if the permission is
 * held. Otherwise it stores a pending request and either hands it to the delegate's rationale
 * method or asks the system directly. onRequestPermissionsResult must then receive the system's
 * answer: it matches the request code, runs the pending request's grant on success or reports the
 * denial, and clears the pending slot. Pending requests are static with one slot per kind, so a
 * newer check replaces an unanswered older one.
 */
package com.qualeza.latte.ec.message;

import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

/**
 * Helper class to forward the grant process via a particular permission.
 */
final class ServiceDelegatePermissionsDispatcher {

  private static final String[] PERMISSION_DOWNPICTURE1 = new String[]{
      "android.permission.WRITE_EXTERNAL_STORAGE"
  };

  /**
   * Request codes 14 and 15 must differ so that onRequestPermissionsResult can tell the picture
   * and video flows apart.
   */
  private static final int REQUEST_DOWNPICTURE1 = 14;

  /**
   * Holds the picture request waiting for a system answer; it stays null when no request is
   * outstanding.
   */
  private static GrantableRequest PENDING_DOWNPICTURE1;

  private static final String[] PERMISSION_DOWNVIDEO1 = new String[]{
      "android.permission.WRITE_EXTERNAL_STORAGE"
  };

  private static final int REQUEST_DOWNVIDEO1 = 15;

  private static GrantableRequest PENDING_DOWNVIDEO1;

  private ServiceDelegatePermissionsDispatcher() {
  }

  /**
   * The target is passed where ActivityCompat expects an Activity, so the delegate has to be one.
   */
  static void downVideo1WithPermissionCheck(ServiceDelegate target,
      String videoUrls) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_DOWNVIDEO1)) {
      target.downVideo1(videoUrls);
    } else {
      ServiceDelegatePermissionsDispatcher.PENDING_DOWNVIDEO1 = new ServiceDelegateDownVideo1PermissionRequest(target, videoUrls);
      // On the rationale path no system request is made yet. The delegate gets the pending
      // request, whose proceed() asks the system and whose cancel() reports denial.
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_DOWNVIDEO1)) {
        target.saveShowRationale(ServiceDelegatePermissionsDispatcher.PENDING_DOWNVIDEO1);
      } else {
        ActivityCompat.requestPermissions(target, PERMISSION_DOWNVIDEO1, REQUEST_DOWNVIDEO1);
      }
    }
  }

  static void downPicture1WithPermissionCheck(ServiceDelegate target, String url) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_DOWNPICTURE1)) {
      target.downPicture1(url);
    } else {
      ServiceDelegatePermissionsDispatcher.PENDING_DOWNPICTURE1 = new ServiceDelegateDownPicture1PermissionRequest(target, url);

      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_DOWNPICTURE1)) {
        target.saveShowRationale(PENDING_DOWNPICTURE1);
      } else {
        ActivityCompat.requestPermissions(target, PERMISSION_DOWNPICTURE1, REQUEST_DOWNPICTURE1);
      }
    }
  }


  static void onRequestPermissionsResult(ServiceDelegate target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_DOWNPICTURE1:
        // The pending request is run only when every grant result is granted.
        if (PermissionUtils.verifyPermissions(grantResults)) {
          if (ServiceDelegatePermissionsDispatcher.PENDING_DOWNPICTURE1 != null) {
            PENDING_DOWNPICTURE1.grant();
          }
        } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_DOWNPICTURE1)) {
          target.onSaveNeverAskAgain();
        } else {
          target.onSavePerinissionDenied();
        }
        // The slot is cleared in every outcome, so a later result for the same code cannot replay
        // an old download.
        ServiceDelegatePermissionsDispatcher.PENDING_DOWNPICTURE1 = null;
        break;
      case REQUEST_DOWNVIDEO1:
        if (PermissionUtils.verifyPermissions(grantResults)) {
          if (ServiceDelegatePermissionsDispatcher.PENDING_DOWNVIDEO1 != null) {
            PENDING_DOWNVIDEO1.grant();
          }
        } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_DOWNVIDEO1)) {
          target.onSaveNeverAskAgain();
        } else {
          target.onSavePerinissionDenied();
        }
        ServiceDelegatePermissionsDispatcher.PENDING_DOWNVIDEO1 = null;
        break;
      // Unknown codes are ignored and leave both pending slots as they were.
      default:
        break;
    }
  }

  /**
   * Carries the URL from the permission check to the point where the permission is granted. The
   * delegate is referenced weakly, so every callback becomes a no-op once it is collected.
   */
  private static final class ServiceDelegateDownPicture1PermissionRequest implements GrantableRequest {

    private final WeakReference<ServiceDelegate> weakTarget;

    private final String url;

    private ServiceDelegateDownPicture1PermissionRequest(ServiceDelegate target,
        String url) {
      this.weakTarget = new WeakReference<>(target);
      this.url = url;
    }

    @Override
    public void proceed() {
      ServiceDelegate target = weakTarget.get();
      if (target == null) {
        return;
      }
      // Uses the same request code as the first attempt, so the answer is routed back to the
      // picture case.
      ActivityCompat
          .requestPermissions(target, PERMISSION_DOWNPICTURE1, REQUEST_DOWNPICTURE1);
    }

    @Override
    public void cancel() {
      ServiceDelegate target = weakTarget.get();
      if (target == null) {
        return;
      }
      target.onSavePerinissionDenied();
    }

    @Override
    public void grant() {
      ServiceDelegate target = weakTarget.get();
      if (target == null) {
        return;
      }
      // Downloads the URL captured when the check ran, not one read at grant time.
      target.downPicture1(url);
    }
  }

  private static final class ServiceDelegateDownVideo1PermissionRequest implements GrantableRequest {

    private final WeakReference<ServiceDelegate> weakTarget;

    private final String videoUrl;

    private ServiceDelegateDownVideo1PermissionRequest(ServiceDelegate target,
        String videoUrl) {
      this.weakTarget = new WeakReference<>(target);
      this.videoUrl = videoUrl;
    }

    @Override
    public void proceed() {
      ServiceDelegate target = weakTarget.get();
      if (target == null) {
        return;
      }
      ActivityCompat.requestPermissions(target, PERMISSION_DOWNVIDEO1, REQUEST_DOWNVIDEO1);
    }

    @Override
    public void cancel() {
      ServiceDelegate target = weakTarget.get();
      if (target == null) {
        return;
      }
      target.onSavePerinissionDenied();
    }

    @Override
    public void grant() {
      ServiceDelegate target = weakTarget.get();
      if (target == null) {
        return;
      }
      target.downVideo1(videoUrl);
    }
  }
}
