/*
 * Runs the storage-permission check for three save actions of BaseAttionlistDelegate, each with
 * its own request code (1, 2, 3) but the same single permission. A ...WithPermissionCheck call
 * runs the action at once when the permission is already held. Otherwise it parks the action and
 * its arguments in a static pending request, then either shows the fragment's rationale or asks
 * the system directly. The fragment must forward onRequestPermissionsResult here, which runs or
 * reports the pending action for that request code and then clears it.
 */
package com.qualeza.latte.ec.mine.delegate;

import android.graphics.Bitmap;

import androidx.fragment.app.FragmentActivity;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

final class BaseAttionlistDelegatePermissionsDispatcher {
    /**
     * Request codes must differ so onRequestPermissionsResult can tell which pending action a
     * result belongs to.
     */
    private static final int REQUEST_ONSAVEBITMAP = 1;

    private static final String[] PERMISSION_ONSAVEBITMAP = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"};

    /**
     * At most one action per request code is pending; a second check before the result arrives
     * replaces it. The field is static and outlives the fragment, which is why each request holds
     * its target weakly.
     */
    private static GrantableRequest PENDING_ONSAVEBITMAP;


    private static final int REQUEST_SAVEBITMAP = 2;

    private static final String[] PERMISSION_SAVEBITMAP = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"};

    private static GrantableRequest PENDING_SAVEBITMAP;


    private static final int REQUEST_SAVEBITMAPWITHSHARE = 3;

    private static final String[] PERMISSION_SAVEBITMAPWITHSHARE = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"};

    private static GrantableRequest PENDING_SAVEBITMAPWITHSHARE;
    private BaseAttionlistDelegatePermissionsDispatcher() {
    }
    /**
     * Same flow as saveBitmapWithPermissionCheck, ending in onSaveBitmap.
     */
    static void onSaveBitmapWithPermissionCheck(BaseAttionlistDelegate target, Bitmap bitmap) {
        if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_ONSAVEBITMAP)) {
            target.onSaveBitmap(bitmap);
        } else {
            // Stored before asking, because the system's answer arrives later through
            // onRequestPermissionsResult.
            PENDING_ONSAVEBITMAP = new BaseAttionlistDelegateOnSaveBitmapPermissionRequest(target, bitmap);
            // A rationale is due when the user refused before without choosing never to be asked.
            // The fragment receives the pending request so it can proceed or cancel.
            if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_ONSAVEBITMAP)) {
                target.onSaveShowRationale(PENDING_ONSAVEBITMAP);
            } else {
                // Fragment.requestPermissions delivers the answer to the fragment's
                // onRequestPermissionsResult, which forwards it back here.
                target.requestPermissions(PERMISSION_ONSAVEBITMAP, REQUEST_ONSAVEBITMAP);
            }
        }
    }
    /**
     * Entry point used by the share popup's save action.
     */
    static void saveBitmapWithPermissionCheck(BaseAttionlistDelegate target, Bitmap bitmap) {
        if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_SAVEBITMAP)) {
            target.saveBitmap(bitmap);
        } else {
            PENDING_SAVEBITMAP = new BaseAttionlistDelegateSaveBitmapPermissionRequest(target, bitmap);
            if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_SAVEBITMAP)) {
                target.onSaveShowRationale(PENDING_SAVEBITMAP);
            } else {
                target.requestPermissions(PERMISSION_SAVEBITMAP, REQUEST_SAVEBITMAP);
            }
        }
    }
    /**
     * Same pattern, carrying the share type along for saveBitmapWithShare.
     */
    static void saveBitmapWithShareWithPermissionCheck(BaseAttionlistDelegate target, Bitmap bitmap, String shareType) {
        if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_SAVEBITMAPWITHSHARE)) {
            target.saveBitmapWithShare(bitmap, shareType);
        } else {
            PENDING_SAVEBITMAPWITHSHARE = new BaseAttionlistDelegateSaveBitmapWithSharePermissionRequest(target, bitmap, shareType);
            if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_SAVEBITMAPWITHSHARE)) {
                target.onSaveShowRationale(PENDING_SAVEBITMAPWITHSHARE);
            } else {
                target.requestPermissions(PERMISSION_SAVEBITMAPWITHSHARE, REQUEST_SAVEBITMAPWITHSHARE);
            }
        }
    }
    /**
     * Example: request code 2 with every result granted calls PENDING_SAVEBITMAP.grant(), which
     * saves the stored bitmap. If refused and no rationale is due, the user chose never to be
     * asked, so onSaveNeverAskAgain runs; otherwise onSavePernissionDenied runs. Unknown codes are
     * ignored.
     */
    static void onRequestPermissionsResult(BaseAttionlistDelegate target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_ONSAVEBITMAP:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    // Null if nothing is pending for this code, in which case a grant does
                    // nothing.
                    if (PENDING_ONSAVEBITMAP != null) {
                        PENDING_ONSAVEBITMAP.grant();
                    }
                } else {
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_ONSAVEBITMAP)) {
                        target.onSaveNeverAskAgain();
                    } else {
                        target.onSavePernissionDenied();
                    }
                }
                // Cleared on every outcome, so a later result cannot rerun an old save.
                PENDING_ONSAVEBITMAP = null;
                break;
            case REQUEST_SAVEBITMAP:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    if (PENDING_SAVEBITMAP != null) {
                        PENDING_SAVEBITMAP.grant();
                    }
                } else {
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_SAVEBITMAP)) {
                        target.onSaveNeverAskAgain();
                    } else {
                        target.onSavePernissionDenied();
                    }
                }
                PENDING_SAVEBITMAP = null;
                break;
            case REQUEST_SAVEBITMAPWITHSHARE:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    if (PENDING_SAVEBITMAPWITHSHARE != null) {
                        PENDING_SAVEBITMAPWITHSHARE.grant();
                    }
                } else {
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_SAVEBITMAPWITHSHARE)) {
                        target.onSaveNeverAskAgain();
                    } else {
                        target.onSavePernissionDenied();
                    }
                }
                PENDING_SAVEBITMAPWITHSHARE = null;
                break;
            default:
                break;
        }
    }

    /**
     * Holds the fragment weakly and the bitmap strongly until the result arrives. Each method does
     * nothing once the fragment has been collected.
     */
    private static final class BaseAttionlistDelegateOnSaveBitmapPermissionRequest implements GrantableRequest {
        private final WeakReference<BaseAttionlistDelegate> weakTarget;

        private final Bitmap bitmap;

        private BaseAttionlistDelegateOnSaveBitmapPermissionRequest(BaseAttionlistDelegate target, Bitmap bitmap) {
            this.weakTarget = new WeakReference<>(target);
            this.bitmap = bitmap;
        }

        @Override
        public void proceed() {
            BaseAttionlistDelegate target = weakTarget.get();
            if (target == null) return;
            // Asks again under the same request code, so the answer returns through
            // onRequestPermissionsResult.
            target.requestPermissions(PERMISSION_ONSAVEBITMAP, REQUEST_ONSAVEBITMAP);
        }

        @Override
        public void cancel() {
            BaseAttionlistDelegate target = weakTarget.get();
            if (target == null) return;
            // Cancelling the rationale is reported as an ordinary denial.
            target.onSavePernissionDenied();
        }

        @Override
        public void grant() {
            BaseAttionlistDelegate target = weakTarget.get();
            if (target == null) return;
            // Runs the parked action with the bitmap captured when the check was made.
            target.onSaveBitmap(bitmap);
        }
    }

    /**
     * Same shape as the onSaveBitmap request, ending in saveBitmap.
     */
    private static final class BaseAttionlistDelegateSaveBitmapPermissionRequest implements GrantableRequest {
        private final WeakReference<BaseAttionlistDelegate> weakTarget;

        private final Bitmap bitmap;

        private BaseAttionlistDelegateSaveBitmapPermissionRequest(BaseAttionlistDelegate target, Bitmap bitmap) {
            this.weakTarget = new WeakReference<>(target);
            this.bitmap = bitmap;
        }

        @Override
        public void proceed() {
            BaseAttionlistDelegate target = weakTarget.get();
            if (target == null) return;
            target.requestPermissions(PERMISSION_SAVEBITMAP, REQUEST_SAVEBITMAP);
        }

        @Override
        public void cancel() {
            BaseAttionlistDelegate target = weakTarget.get();
            if (target == null) return;
            target.onSavePernissionDenied();
        }

        @Override
        public void grant() {
            BaseAttionlistDelegate target = weakTarget.get();
            if (target == null) return;
            target.saveBitmap(bitmap);
        }
    }

    /**
     * Also keeps the share type for saveBitmapWithShare.
     */
    private static final class BaseAttionlistDelegateSaveBitmapWithSharePermissionRequest implements GrantableRequest {
        private final WeakReference<BaseAttionlistDelegate> weakTarget;

        private final Bitmap bitmap;

        private final String shareType;

        private BaseAttionlistDelegateSaveBitmapWithSharePermissionRequest(BaseAttionlistDelegate target, Bitmap bitmap, String shareType) {
            this.weakTarget = new WeakReference<>(target);
            this.bitmap = bitmap;
            this.shareType = shareType;
        }

        @Override
        public void proceed() {
            BaseAttionlistDelegate target = weakTarget.get();
            if (target == null) return;
            target.requestPermissions(PERMISSION_SAVEBITMAPWITHSHARE, REQUEST_SAVEBITMAPWITHSHARE);
        }

        @Override
        public void cancel() {
            BaseAttionlistDelegate target = weakTarget.get();
            if (target == null) return;
            target.onSavePernissionDenied();
        }

        @Override
        public void grant() {
            BaseAttionlistDelegate target = weakTarget.get();
            if (target == null) return;
            target.saveBitmapWithShare(bitmap, shareType);
        }
    }
}
