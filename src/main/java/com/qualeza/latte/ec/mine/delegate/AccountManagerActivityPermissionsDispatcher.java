/*
 * Gates AccountManagerActivity.deleteFiles behind the WRITE_EXTERNAL_STORAGE permission.
 * deleteFilesWithPermissionCheck runs deleteFiles at once when the permission is held. Otherwise
 * it either hands a rationale request to the activity or asks the platform directly with request
 * code 0. The activity must forward its permission results to onRequestPermissionsResult so the
 * outcome reaches deleteFiles or a denial handler.
 */
package com.qualeza.latte.ec.mine.delegate;

import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class AccountManagerActivityPermissionsDispatcher {
  /**
   * The same code is used to ask and to recognise the reply; results with any other code fall to
   * the default branch and are ignored.
   */
  private static final int REQUEST_DELETEFILES = 0;

  private static final String[] PERMISSION_DELETEFILES = new String[] {"android.permission.WRITE_EXTERNAL_STORAGE"};

  private AccountManagerActivityPermissionsDispatcher() {
  }

  static void deleteFilesWithPermissionCheck(AccountManagerActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_DELETEFILES)) {
      target.deleteFiles();
    } else {
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_DELETEFILES)) {
        target.saveShowRationale(new AccountManagerActivityDeleteFilesPermissionRequest(target));
      } else {
        ActivityCompat.requestPermissions(target, PERMISSION_DELETEFILES, REQUEST_DELETEFILES);
      }
    }
  }

  static void onRequestPermissionsResult(AccountManagerActivity target, int requestCode, int[] grantResults) {
    switch (requestCode) {
      case REQUEST_DELETEFILES:
        // verifyPermissions requires every result to be granted. After a refusal, a platform that
        // no longer advises a rationale routes to onSaveNeverAskAgain; otherwise it routes to
        // onSavePerinissionDenied.
        if (PermissionUtils.verifyPermissions(grantResults)) {
          target.deleteFiles();
        } else {
          if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_DELETEFILES)) {
            target.onSaveNeverAskAgain();
          } else {
            target.onSavePerinissionDenied();
          }
        }
        break;
      default:
        break;
    }
  }

  private static final class AccountManagerActivityDeleteFilesPermissionRequest implements PermissionRequest {
    /**
     * Held weakly so a pending rationale dialog does not keep a finished activity alive; if the
     * activity has been collected, proceed and cancel return without doing anything.
     */
    private final WeakReference<AccountManagerActivity> weakTarget;

    private AccountManagerActivityDeleteFilesPermissionRequest(AccountManagerActivity target) {
      this.weakTarget = new WeakReference<AccountManagerActivity>(target);
    }

    @Override
    public void proceed() {
      AccountManagerActivity target = weakTarget.get();
      if (target == null) {

        return;

      }

      ActivityCompat.requestPermissions(target, PERMISSION_DELETEFILES, REQUEST_DELETEFILES);
    }

    @Override
    public void cancel() {
      AccountManagerActivity target = weakTarget.get();
      if (target == null) {

        return;

      }

      target.onSavePerinissionDenied();
    }
  }
}
