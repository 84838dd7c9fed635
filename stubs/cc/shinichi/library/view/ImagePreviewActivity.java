/*
 * Stand-in for BigImageViewPager (cc.shinichi.library), which no registry here serves.
 * Shows one image full screen on black, loaded with Glide. Optional: a "1/1" indicator, a close
 * button, a download button that saves the image to the gallery, and closing by dragging the
 * image up or down. Declare it in the manifest.
 */
package cc.shinichi.library.view;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import cc.shinichi.library.tool.ui.ToastUtil;

public class ImagePreviewActivity extends Activity {

    public static final String EXTRA_IMAGE = "image";
    public static final String EXTRA_SHOW_INDICATOR = "show_indicator";
    public static final String EXTRA_SHOW_CLOSE = "show_close";
    public static final String EXTRA_SHOW_DOWNLOAD = "show_download";
    public static final String EXTRA_DRAG_CLOSE = "drag_close";

    private ImageView mImageView;
    private String mImage;
    private float mDownY;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mImage = getIntent().getStringExtra(EXTRA_IMAGE);

        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        mImageView = new ImageView(this);
        mImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        mImageView.setOnClickListener(v -> finish());
        root.addView(mImageView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        if (getIntent().getBooleanExtra(EXTRA_SHOW_INDICATOR, false)) {
            // The indicator is fixed at "1/1" because this stub shows a single image; the
            // library's preview counts through a list of images.
            root.addView(createText("1/1", v -> {
            }), params(Gravity.TOP | Gravity.CENTER_HORIZONTAL));
        }
        if (getIntent().getBooleanExtra(EXTRA_SHOW_CLOSE, false)) {
            root.addView(createText("关闭", v -> finish()), params(Gravity.BOTTOM | Gravity.START));
        }
        if (getIntent().getBooleanExtra(EXTRA_SHOW_DOWNLOAD, false)) {
            root.addView(createText("保存", v -> download()), params(Gravity.BOTTOM | Gravity.END));
        }
        setContentView(root);

        if (getIntent().getBooleanExtra(EXTRA_DRAG_CLOSE, false)) {
            mImageView.setOnTouchListener(this::onDrag);
        }
        Glide.with(this).load(mImage).into(mImageView);
    }

    private TextView createText(String text, View.OnClickListener listener) {
        TextView view = new TextView(this);
        view.setText(text);
        view.setTextColor(Color.WHITE);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        int padding = dp(16);
        view.setPadding(padding, padding, padding, padding);
        view.setOnClickListener(listener);
        return view;
    }

    private FrameLayout.LayoutParams params(int gravity) {
        return new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, gravity);
    }

    /** Moves the image with the finger; released beyond a quarter of the height, it closes. */
    private boolean onDrag(View v, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = event.getRawY();
                return false;
            case MotionEvent.ACTION_MOVE:
                v.setTranslationY(event.getRawY() - mDownY);
                return Math.abs(v.getTranslationY()) > dp(8);
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                boolean dragged = Math.abs(v.getTranslationY()) > dp(8);
                if (Math.abs(v.getTranslationY()) > v.getHeight() / 4f) {
                    finish();
                } else {
                    v.animate().translationY(0).start();
                }
                return dragged;
            default:
                return false;
        }
    }

    private void download() {
        Glide.with(this).asBitmap().load(mImage).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                String uri = null;
                try {
                    uri = MediaStore.Images.Media.insertImage(getContentResolver(), resource,
                            "image_" + System.currentTimeMillis(), null);
                } catch (RuntimeException e) {
                    e.printStackTrace();
                }
                ToastUtil.getInstance()._short(ImagePreviewActivity.this, uri != null ? "已保存到相册" : "保存失败");
            }

            @Override
            public void onLoadFailed(@Nullable android.graphics.drawable.Drawable errorDrawable) {
                ToastUtil.getInstance()._short(ImagePreviewActivity.this, "保存失败");
            }

            @Override
            public void onLoadCleared(@Nullable android.graphics.drawable.Drawable placeholder) {
            }
        });
    }

    private int dp(float value) {
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics()) + 0.5f);
    }
}
