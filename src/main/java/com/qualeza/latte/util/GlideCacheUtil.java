/*
 * Measures and clears Glide's image cache. clearImageAllCache clears memory, which happens only on
 * the main thread, and then the disk, which is moved off the main thread when needed.
 * getCacheSizeLong walks the photo cache directory through getFolderSize, and getFormatSize turns
 * a byte count into display text.
 */
package com.qualeza.latte.util;

import android.content.Context;
import android.os.Looper;

import com.bumptech.glide.Glide;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Glide 图片缓存的大小和清理
 */
public final class GlideCacheUtil {

    private GlideCacheUtil() {
    }

    private static final class Holder {
        private static final GlideCacheUtil INSTANCE = new GlideCacheUtil();
    }

    public static GlideCacheUtil getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * 清除内存缓存（必须在主线程）
     */
    private void clearImageMemoryCache(Context context) {
        // Called off the main thread, this silently does nothing.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Glide.get(context).clearMemory();
        }
    }

    /**
     * 清除磁盘缓存（Glide 要求在子线程执行）
     */
    private void clearImageDiskCache(final Context context) {
        // The application context is captured so the background thread holds no Activity.
        final Context appContext = context.getApplicationContext();
        if (Looper.myLooper() == Looper.getMainLooper()) {
            // A new thread is started on each call and the method returns before the disk clear
            // finishes. A size read right afterwards may still show the old total.
            new Thread(() -> Glide.get(appContext).clearDiskCache()).start();
        } else {
            Glide.get(appContext).clearDiskCache();
        }
    }

    /**
     * 清除内存和磁盘缓存
     */
    public void clearImageAllCache(Context context) {
        clearImageMemoryCache(context);
        clearImageDiskCache(context);
    }

    /**
     * @return Glide 磁盘缓存的大小（字节）
     */
    public long getCacheSizeLong(Context context) {
        final File dir = Glide.getPhotoCacheDir(context);
        // A null cache directory is reported as size 0.
        return dir == null ? 0 : getFolderSize(dir);
    }

    /**
     * @return 文件或目录（含子目录）的大小（字节），不存在为 0
     */
    public long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        // listFiles returns null when the directory cannot be read; such a directory then counts
        // as 0 bytes.
        final File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getFolderSize(child);
            }
        }
        return size;
    }

    /**
     * 字节数转成文字，例如 0 为 "0Byte"，1536 为 "1.50KB"
     */
    public String getFormatSize(double size) {
        final String[] units = {"KB", "MB", "GB", "TB"};
        // Values below 1024 are rounded to whole bytes, for example 512.6 becomes "513Byte".
        if (size < 1024) {
            return new BigDecimal(size).setScale(0, RoundingMode.HALF_UP).toPlainString() + "Byte";
        }
        double value = size / 1024;
        int unit = 0;
        // Divides until the value drops below 1024 or the unit reaches TB. For example, 3221225472
        // gives 3145728 KB, then 3072 MB, then 3, so the result is "3.00GB". Anything beyond TB
        // stays in TB with a value of 1024 or more.
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        return new BigDecimal(value).setScale(2, RoundingMode.HALF_UP).toPlainString() + units[unit];
    }
}
