/*
 * Stand-in for Luban (top.zibin:Luban), which no registry here serves.
 * Compresses images on a background thread: each path that passes the filter and is larger than
 * ignoreBy KB is decoded with a power-of-two sample size (so its long side comes to about 1280 px),
 * turned upright from its EXIF orientation and written as JPEG (PNG when focusAlpha and the image
 * has alpha) into the target directory under the renamed or a generated name. The listener gets
 * onStart, then onSuccess with the written file (or the source, when it is left as it is) or
 * onError, on the main thread.
 */
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.exifinterface.media.ExifInterface;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class Luban {

    private static final int TARGET_LONG_SIDE = 1280;
    private static final int JPEG_QUALITY = 60;
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    private final Context mContext;
    private final List<String> mPaths;
    private final int mIgnoreSizeKb;
    private final String mTargetDir;
    private final boolean mFocusAlpha;
    private final CompressionPredicate mPredicate;
    private final OnRenameListener mRenameListener;
    private final OnCompressListener mCompressListener;
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    private Luban(Builder builder) {
        mContext = builder.context;
        mPaths = builder.paths;
        mIgnoreSizeKb = builder.ignoreSizeKb;
        mTargetDir = builder.targetDir;
        mFocusAlpha = builder.focusAlpha;
        mPredicate = builder.predicate;
        mRenameListener = builder.renameListener;
        mCompressListener = builder.compressListener;
    }

    public static Builder with(Context context) {
        return new Builder(context);
    }

    private void launch() {
        for (final String path : mPaths) {
            EXECUTOR.execute(() -> {
                post(() -> {
                    if (mCompressListener != null) {
                        mCompressListener.onStart();
                    }
                });
                try {
                    File result = compressOne(path);
                    post(() -> {
                        if (mCompressListener != null) {
                            mCompressListener.onSuccess(result);
                        }
                    });
                } catch (Throwable e) {
                    post(() -> {
                        if (mCompressListener != null) {
                            mCompressListener.onError(e);
                        }
                    });
                }
            });
        }
    }

    private void post(Runnable runnable) {
        mHandler.post(runnable);
    }

    private File compressOne(String path) throws IOException {
        if (TextUtils.isEmpty(path)) {
            throw new IOException("empty path");
        }
        File source = new File(path);
        if (mPredicate != null && !mPredicate.apply(path)) {
            return source;
        }
        if (!source.isFile()) {
            throw new IOException("not a file: " + path);
        }
        if (source.length() <= mIgnoreSizeKb * 1024L) {
            return source;
        }

        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            throw new IOException("not an image: " + path);
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sampleSize(bounds.outWidth, bounds.outHeight);
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            throw new IOException("cannot decode: " + path);
        }
        bitmap = rotate(bitmap, orientationDegrees(path));

        // This stub writes PNG only when focusAlpha is set and the decoded image has alpha;
        // Luban's engine chooses PNG from focusAlpha alone.
        boolean png = mFocusAlpha && bitmap.hasAlpha();
        File target = targetFile(path, png ? ".png" : ".jpg");
        try (OutputStream out = new FileOutputStream(target)) {
            bitmap.compress(png ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, JPEG_QUALITY, out);
        } finally {
            bitmap.recycle();
        }
        return target;
    }

    /** The power of two that brings the long side down to about TARGET_LONG_SIDE. */
    private static int sampleSize(int width, int height) {
        int longSide = Math.max(width, height);
        int sample = 1;
        while (longSide / (sample * 2) >= TARGET_LONG_SIDE) {
            sample *= 2;
        }
        return sample;
    }

    private static int orientationDegrees(String path) {
        try {
            ExifInterface exif = new ExifInterface(path);
            return exif.getRotationDegrees();
        } catch (IOException e) {
            return 0;
        }
    }

    private static Bitmap rotate(Bitmap bitmap, int degrees) {
        if (degrees == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        if (rotated != bitmap) {
            bitmap.recycle();
        }
        return rotated;
    }

    private File targetFile(String sourcePath, String suffix) throws IOException {
        File dir;
        if (!TextUtils.isEmpty(mTargetDir)) {
            dir = new File(mTargetDir);
        } else {
            dir = new File(mContext.getCacheDir(), "luban_disk_cache");
        }
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        String name = mRenameListener != null ? mRenameListener.rename(sourcePath) : null;
        if (TextUtils.isEmpty(name)) {
            name = System.currentTimeMillis() + "" + (int) (Math.random() * 1000) + suffix;
        }
        return new File(dir, name);
    }

    public static class Builder {
        private final Context context;
        private final List<String> paths = new ArrayList<>();
        private int ignoreSizeKb = 100;
        private String targetDir;
        private boolean focusAlpha;
        private CompressionPredicate predicate;
        private OnRenameListener renameListener;
        private OnCompressListener compressListener;

        Builder(Context context) {
            this.context = context;
        }

        public Builder load(List<String> list) {
            paths.addAll(list);
            return this;
        }

        /** Files up to this size in KB are passed on uncompressed. */
        public Builder ignoreBy(int size) {
            ignoreSizeKb = size;
            return this;
        }

        public Builder setTargetDir(String targetDir) {
            this.targetDir = targetDir;
            return this;
        }

        /** Keeps the alpha channel (writes PNG) for images that have one. */
        public Builder setFocusAlpha(boolean focusAlpha) {
            this.focusAlpha = focusAlpha;
            return this;
        }

        public Builder filter(CompressionPredicate predicate) {
            this.predicate = predicate;
            return this;
        }

        public Builder setRenameListener(OnRenameListener listener) {
            renameListener = listener;
            return this;
        }

        public Builder setCompressListener(OnCompressListener listener) {
            compressListener = listener;
            return this;
        }

        public void launch() {
            new Luban(this).launch();
        }
    }
}
