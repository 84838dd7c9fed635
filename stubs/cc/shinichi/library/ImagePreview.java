/*
 * Stand-in for BigImageViewPager (cc.shinichi.library), which no registry here serves.
 * Holds the settings of one preview and opens ImagePreviewActivity, which shows the image
 * full screen (it must be declared in the manifest).
 */
package cc.shinichi.library;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import cc.shinichi.library.view.ImagePreviewActivity;

public class ImagePreview {

    /** How the image is loaded; NetworkAuto loads the given image on any network. */
    public enum LoadStrategy {
        NetworkAuto
    }

    private static final ImagePreview INSTANCE = new ImagePreview();

    private Context mContext;
    private String mImage;
    private LoadStrategy mLoadStrategy = LoadStrategy.NetworkAuto;
    private boolean mShowIndicator = true;
    private boolean mShowCloseButton;
    private boolean mShowDownButton = true;
    private boolean mEnableDragClose;

    public static ImagePreview getInstance() {
        return INSTANCE;
    }

    private ImagePreview() {
    }

    public ImagePreview setContext(Context context) {
        mContext = context;
        return this;
    }

    public ImagePreview setImage(String image) {
        mImage = image;
        return this;
    }

    /**
     * The strategy is only stored and reset, and the enum has only NetworkAuto; the given image is
     * always loaded as is, while the library picks original or thumbnail images by its several
     * strategies.
     */
    public ImagePreview setLoadStrategy(LoadStrategy loadStrategy) {
        mLoadStrategy = loadStrategy;
        return this;
    }

    public ImagePreview setShowIndicator(boolean showIndicator) {
        mShowIndicator = showIndicator;
        return this;
    }

    public ImagePreview setShowCloseButton(boolean showCloseButton) {
        mShowCloseButton = showCloseButton;
        return this;
    }

    public ImagePreview setShowDownButton(boolean showDownButton) {
        mShowDownButton = showDownButton;
        return this;
    }

    public ImagePreview setEnableDragClose(boolean enableDragClose) {
        mEnableDragClose = enableDragClose;
        return this;
    }

    public void start() {
        if (mContext == null) {
            throw new IllegalArgumentException("You must call 'setContext(Context context)' first!");
        }
        if (TextUtils.isEmpty(mImage)) {
            throw new IllegalArgumentException("You must call 'setImage(String image)' first!");
        }
        Intent intent = new Intent(mContext, ImagePreviewActivity.class);
        intent.putExtra(ImagePreviewActivity.EXTRA_IMAGE, mImage);
        intent.putExtra(ImagePreviewActivity.EXTRA_SHOW_INDICATOR, mShowIndicator);
        intent.putExtra(ImagePreviewActivity.EXTRA_SHOW_CLOSE, mShowCloseButton);
        intent.putExtra(ImagePreviewActivity.EXTRA_SHOW_DOWNLOAD, mShowDownButton);
        intent.putExtra(ImagePreviewActivity.EXTRA_DRAG_CLOSE, mEnableDragClose);
        if (!(mContext instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        mContext.startActivity(intent);
        reset();
    }

    /** Back to the defaults, so one preview's settings do not leak into the next. */
    private void reset() {
        mContext = null;
        mImage = null;
        mLoadStrategy = LoadStrategy.NetworkAuto;
        mShowIndicator = true;
        mShowCloseButton = false;
        mShowDownButton = true;
        mEnableDragClose = false;
    }
}
