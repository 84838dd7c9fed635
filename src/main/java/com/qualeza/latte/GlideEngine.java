/*
 * Loads pictures for PictureSelector through Glide, one method for each place the picker shows an
 * image. Grid cells and folder covers decode at a fixed small size with a centre crop and a
 * placeholder. The preview decodes a full bitmap, so that its shape can choose between the normal
 * view and the long-image view. GIF cells decode as animations. All calls go through the one
 * shared instance from createGlideEngine, which holds only constants.
 */
package com.qualeza.latte;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.tools.MediaUtils;
import com.luck.picture.lib.widget.longimage.ImageSource;
import com.luck.picture.lib.widget.longimage.ImageViewState;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

/**
 * PictureSelector's image loader, backed by Glide: album grid, folder covers and the preview
 * (where very tall pictures go to the long-image view).
 */
public class GlideEngine implements ImageEngine {

    /**
     * Target size in pixels for grid thumbnails; with the centre crop, every grid bitmap comes out
     * 200 by 200 pixels whatever the size of the source.
     */
    private static final int GRID_SIZE = 200;
    /**
     * The same for folder covers, which come out 180 by 180 pixels before the corners are rounded.
     */
    private static final int FOLDER_SIZE = 180;

    private static GlideEngine instance;

    private GlideEngine() {
    }

    /**
     * Creates the instance lazily; the check is repeated inside the lock, so two threads that both
     * pass the first check still build only one.
     */
    public static GlideEngine createGlideEngine() {
        if (instance == null) {
            synchronized (GlideEngine.class) {
                if (instance == null) {
                    instance = new GlideEngine();
                }
            }
        }
        return instance;
    }

    @Override
    public void loadImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        // A plain load with Glide's defaults: no resize, no placeholder and no crop.
        Glide.with(context)
                .load(url)
                .into(imageView);
    }

    /**
     * Preview: a picture much taller than wide is shown in longImageView (zoomable, starting at
     * the top), any other one in imageView. callback hears when loading starts and ends.
     */
    @Override
    public void loadImage(@NonNull Context context, @NonNull String url, @NonNull final ImageView imageView,
                          final SubsamplingScaleImageView longImageView, final OnImageCompleteCallback callback) {
        // asBitmap, so that onResourceReady gets the pixel size the long-image test needs; the
        // target is tied to imageView, so a new load into the same view cancels this one.
        Glide.with(context)
                .asBitmap()
                .load(url)
                .into(new CustomViewTarget<ImageView, Bitmap>(imageView) {
                    @Override
                    protected void onResourceLoading(@Nullable Drawable placeholder) {
                        // callback may be null, as it is when the four-argument overload calls
                        // this.
                        if (callback != null) {
                            callback.onShowLoading();
                        }
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        // A failure only hides the spinner; neither view is changed, so whatever
                        // was shown before stays.
                        if (callback != null) {
                            callback.onHideLoading();
                        }
                    }

                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        if (callback != null) {
                            callback.onHideLoading();
                        }
                        // Without a longImageView every picture takes the normal path, however
                        // tall it is.
                        final boolean isLong = longImageView != null
                                && MediaUtils.isLongImg(resource.getWidth(), resource.getHeight());
                        if (isLong) {
                            // Both branches set the visibility of both views, so a pair reused for
                            // pictures of different shapes never shows the view left over from the
                            // last load.
                            imageView.setVisibility(View.GONE);
                            longImageView.setVisibility(View.VISIBLE);
                            // Zoom and quick scale are on, a double tap zooms in 100 ms and
                            // centres the tapped point, and the picture cannot be zoomed out below
                            // filling the view.
                            longImageView.setQuickScaleEnabled(true);
                            longImageView.setZoomEnabled(true);
                            longImageView.setDoubleTapZoomDuration(100);
                            longImageView.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CENTER_CROP);
                            longImageView.setDoubleTapZoomStyle(SubsamplingScaleImageView.ZOOM_FOCUS_CENTER);
                            // cachedBitmap marks the bitmap as owned elsewhere, so the long-image
                            // view does not recycle a bitmap that Glide may reuse.
                            longImageView.setImage(ImageSource.cachedBitmap(resource),
                                    new ImageViewState(0, new PointF(0, 0), 0));
                        } else {
                            if (longImageView != null) {
                                longImageView.setVisibility(View.GONE);
                            }
                            imageView.setVisibility(View.VISIBLE);
                            imageView.setImageBitmap(resource);
                        }
                    }

                    @Override
                    protected void onResourceCleared(@Nullable Drawable placeholder) {
                        // Glide calls this when it frees the bitmap; putting the placeholder in
                        // stops imageView from drawing a recycled bitmap.
                        imageView.setImageDrawable(placeholder);
                    }
                });
    }

    /**
     * Folder cover: a small, centre-cropped thumbnail with rounded corners.
     */
    @Override
    public void loadFolderImage(@NonNull final Context context, @NonNull String url, @NonNull final ImageView imageView) {
        // asBitmap, because the rounded drawable needs a Bitmap to wrap.
        Glide.with(context)
                .asBitmap()
                .load(url)
                .override(FOLDER_SIZE, FOLDER_SIZE)
                .centerCrop()
                .placeholder(com.luck.picture.lib.R.drawable.picture_image_placeholder)
                .into(new BitmapImageViewTarget(imageView) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        // A null resource gives nothing to wrap, so the view is left as it is.
                        if (resource == null) {
                            return;
                        }
                        final RoundedBitmapDrawable rounded =
                                RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                        // The radius is in pixels, not dp, so the corners look smaller on denser
                        // screens.
                        rounded.setCornerRadius(8);
                        imageView.setImageDrawable(rounded);
                    }
                });
    }

    /**
     * Album grid cell: a centre-cropped thumbnail.
     */
    @Override
    public void loadGridImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        // Decodes at GRID_SIZE square and crops to fill it; the placeholder shows until the load
        // ends.
        Glide.with(context)
                .load(url)
                .override(GRID_SIZE, GRID_SIZE)
                .centerCrop()
                .placeholder(com.luck.picture.lib.R.drawable.picture_image_placeholder)
                .into(imageView);
    }

    /**
     * Preview of a long image without a load callback.
     */
    @Override
    public void loadImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView,
                          SubsamplingScaleImageView longImageView) {
        // The same as the five-argument preview with no loading callback; the null checks there
        // make a null callback valid.
        loadImage(context, url, imageView, longImageView, null);
    }

    /**
     * Album cell of a GIF: played in place.
     */
    @Override
    public void loadAsGifImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        // asGif keeps the animation; a file that is not a GIF fails to decode on this path.
        Glide.with(context)
                .asGif()
                .load(url)
                .into(imageView);
    }
}
