/*
 * Runs two MineTeamOrderDetailActivity actions, saveShareImg and shareWxToPhoto, only when write
 * access to external storage is held, following the PermissionsDispatcher GrantableRequest
 * pattern. Each WithPermissionCheck method calls its action at once if the permission is already
 * held. Otherwise it parks the arguments in a static pending request and asks the system. The
 * activity must then pass its permission result to onRequestPermissionsResult, which runs the
 * parked action on a grant and discards it either way.
 */
package com.qualeza.latte.ec.mine.delegate;

import android.view.View;

import androidx.core.app.ActivityCompat;

import com.qualeza.latte.ui.recycler.MultipleItemEntity;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

final class MineTeamOrderDetailActivityPermissionsDispatcher {
  /**
   * Request code sent to requestPermissions and matched in onRequestPermissionsResult; it has to
   * differ from REQUEST_SHAREWXTOPHOTO so the two flows can be told apart.
   */
  private static final int REQUEST_SAVESHAREIMG = 6;

  private static final String[] PERMISSION_SAVESHAREIMG = new String[] {"android.permission.WRITE_EXTERNAL_STORAGE"};

  /**
   * Holds at most one pending call; a second request made before the result arrives replaces the
   * first. Being static, it is shared by every activity instance.
   */
  private static GrantableRequest PENDING_SAVESHAREIMG;

  private static final int REQUEST_SHAREWXTOPHOTO = 7;

  private static final String[] PERMISSION_SHAREWXTOPHOTO = new String[] {"android.permission.WRITE_EXTERNAL_STORAGE"};

  private static GrantableRequest PENDING_SHAREWXTOPHOTO;

  private MineTeamOrderDetailActivityPermissionsDispatcher() {
  }

  static void saveShareImgWithPermissionCheck(MineTeamOrderDetailActivity target, View view,
      String pic) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_SAVESHAREIMG)) {
      target.saveShareImg(view, pic);
    } else {
      // The arguments are captured here because the action can run only after the asynchronous
      // permission result comes back.
      PENDING_SAVESHAREIMG = new MineTeamOrderDetailActivitySaveShareImgPermissionRequest(target, view, pic);
      ActivityCompat.requestPermissions(target, PERMISSION_SAVESHAREIMG, REQUEST_SAVESHAREIMG);
    }
  }

  static void shareWxToPhotoWithPermissionCheck(MineTeamOrderDetailActivity target,
      View view, MultipleItemEntity itemEntity) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_SHAREWXTOPHOTO)) {
      target.shareWxToPhoto(view, itemEntity);
    } else {
      PENDING_SHAREWXTOPHOTO = new MineTeamOrderDetailActivityShareWxToPhotoPermissionRequest(target, view, itemEntity);
      ActivityCompat.requestPermissions(target, PERMISSION_SHAREWXTOPHOTO, REQUEST_SHAREWXTOPHOTO);
    }
  }

  /**
   * Expects the grant results for a code issued by the methods above; any other request code falls
   * to the default branch and is ignored.
   */
  static void onRequestPermissionsResult(MineTeamOrderDetailActivity target,
      int requestCode, int[] grantResults) {
    switch (requestCode) {
      case REQUEST_SAVESHAREIMG:
      // The parked action runs only when verifyPermissions accepts the results; on a denial it is
      // dropped without running.
      if (PermissionUtils.verifyPermissions(grantResults)) {
        if (PENDING_SAVESHAREIMG != null) {
          PENDING_SAVESHAREIMG.grant();
        }
      }
      // Cleared whether the permission was granted or denied, so a later result for the same code
      // cannot replay an old action.
      PENDING_SAVESHAREIMG = null;
      break;
      case REQUEST_SHAREWXTOPHOTO:
      if (PermissionUtils.verifyPermissions(grantResults)) {
        if (PENDING_SHAREWXTOPHOTO != null) {
          PENDING_SHAREWXTOPHOTO.grant();
        }
      }
      PENDING_SHAREWXTOPHOTO = null;
      break;
      default:
      break;
    }
  }

  private static final class MineTeamOrderDetailActivitySaveShareImgPermissionRequest implements GrantableRequest {
    /**
     * Weak reference, so a parked request does not keep a finished activity alive; if the activity
     * is gone, grant and proceed return without doing anything.
     */
    private final WeakReference<MineTeamOrderDetailActivity> weakTarget;

    private final View view;

    private final String pic;

    private MineTeamOrderDetailActivitySaveShareImgPermissionRequest(MineTeamOrderDetailActivity target, View view, String pic) {
      this.weakTarget = new WeakReference<MineTeamOrderDetailActivity>(target);
      this.view = view;
      this.pic = pic;
    }

    @Override
    public void proceed() {
      MineTeamOrderDetailActivity target = weakTarget.get();
      if (target == null) return;
      ActivityCompat.requestPermissions(target, PERMISSION_SAVESHAREIMG, REQUEST_SAVESHAREIMG);
    }

    @Override
    public void cancel() {
    }

    @Override
    public void grant() {
      MineTeamOrderDetailActivity target = weakTarget.get();
      if (target == null) return;
      target.saveShareImg(view, pic);
    }
  }

  private static final class MineTeamOrderDetailActivityShareWxToPhotoPermissionRequest implements GrantableRequest {
    private final WeakReference<MineTeamOrderDetailActivity> weakTarget;

    private final View view;

    private final MultipleItemEntity itemEntity;

    private MineTeamOrderDetailActivityShareWxToPhotoPermissionRequest(MineTeamOrderDetailActivity target, View view, MultipleItemEntity itemEntity) {
      this.weakTarget = new WeakReference<MineTeamOrderDetailActivity>(target);
      this.view = view;
      this.itemEntity = itemEntity;
    }

    @Override
    public void proceed() {
      MineTeamOrderDetailActivity target = weakTarget.get();
      if (target == null) return;
      ActivityCompat.requestPermissions(target, PERMISSION_SHAREWXTOPHOTO, REQUEST_SHAREWXTOPHOTO);
    }

    @Override
    public void cancel() {
    }

    @Override
    public void grant() {
      MineTeamOrderDetailActivity target = weakTarget.get();
      if (target == null) return;
      target.shareWxToPhoto(view, itemEntity);
    }
  }
}
