/*
 * Handles files for the app: recursive delete, stream copy, and saving a Bitmap as JPEG. Images go
 * either to a plain file under Pictures/<app name>/<dirName> or through MediaStore. createDir
 * builds that directory from the app label fetched through AppUtil and creates it on demand.
 * createFile and both file-based saveBitmap methods depend on it. saveBitmap then broadcasts the
 * file to the media scanner, while saveBitmapToGallery lets MediaStore place the image.
 */
package com.qualeza.latte.util.file;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import com.qualeza.latte.app.Latte;
import com.qualeza.latte.util.AppUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 文件的创建、复制、删除和图片保存。
 * 应用保存的图片放在 Pictures/应用名/目录名 下（设置页按 Pictures/应用名 统计和清理）
 */
public final class FileUtil {

    private FileUtil() {
    }

    /**
     * 删除文件或整个目录，不存在时什么也不做
     */
    public static void delete(File file) {
        if (file == null || !file.exists()) {
            return;
        }
        // Children are deleted depth first, so a directory is empty by the time its own delete
        // runs.
        if (file.isDirectory()) {
            // A null listing skips the children. The delete of the directory itself then fails
            // without any report.
            final File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    delete(child);
                }
            }
        }
        //noinspection ResultOfMethodCallIgnored
        file.delete();
    }

    /**
     * 复制文件，目标的目录不存在时会创建
     *
     * @return 是否成功
     */
    public static boolean copyFileTo(File srcFile, File destFile) {
        // Only regular files can be copied; a directory or a missing source returns false.
        if (srcFile == null || destFile == null || !srcFile.isFile()) {
            return false;
        }
        final File parent = destFile.getParentFile();
        // getParentFile is null for a bare file name. A failed mkdirs returns false before any
        // stream is opened.
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            return false;
        }
        try (InputStream in = new FileInputStream(srcFile);
             OutputStream out = new FileOutputStream(destFile)) {
            final byte[] buffer = new byte[8192];
            int count;
            while ((count = in.read(buffer)) != -1) {
                out.write(buffer, 0, count);
            }
            out.flush();
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 在 Pictures/应用名/dirName 下建文件（目录不存在时创建，文件本身不创建）
     */
    public static File createFile(String dirName, String fileName) {
        // Calling this creates the directory as a side effect.
        return new File(createDir(dirName), fileName);
    }

    /**
     * 以当前时间为文件名保存 JPEG
     */
    public static File saveBitmap(Bitmap bitmap, String dirName, int compress) {
        return saveBitmap(bitmap, dirName, compress, null);
    }

    /**
     * 把图片存成 JPEG 并通知媒体库
     *
     * @param compress 质量 0-100
     * @param name     文件名（不含扩展名），为空时用当前时间
     * @return 保存的文件，失败为 null
     */
    public static File saveBitmap(Bitmap bitmap, String dirName, int compress, String name) {
        if (bitmap == null) {
            return null;
        }
        // A timestamp name means two saves in the same millisecond would write to the same file.
        final String fileName = (name == null || name.isEmpty())
                ? System.currentTimeMillis() + ".jpg" : name + ".jpg";
        // If the directory could not be made, opening the stream throws FileNotFoundException, an
        // IOException that yields null below.
        final File file = createFile(dirName, fileName);
        try (OutputStream out = new FileOutputStream(file)) {
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, compress, out)) {
                return null;
            }
            out.flush();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        final Context context = Latte.getApplicationContext();
        if (context != null) {
            // The scan broadcast lets the gallery index the new file. It is skipped when there is
            // no application context.
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        }
        return file;
    }

    /**
     * 通过 MediaStore 把图片存到相册（Pictures/应用名），Android Q 起不需要存储权限
     *
     * @return 相册中的 Uri，失败为 null
     */
    public static Uri saveBitmapToGallery(Context context, Bitmap bitmap, String displayName) {
        if (bitmap == null) {
            return null;
        }
        final ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, displayName);
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        // RELATIVE_PATH exists only from Q. Earlier versions leave the location to MediaStore's
        // default.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            values.put(MediaStore.Images.Media.RELATIVE_PATH,
                    Environment.DIRECTORY_PICTURES + "/" + getAppDirName(context));
        }
        final ContentResolver resolver = context.getContentResolver();
        // insert creates the media row before any bytes are written and returns null when the
        // provider refuses.
        final Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        if (uri == null) {
            return null;
        }
        try (OutputStream out = resolver.openOutputStream(uri)) {
            if (out == null || !bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)) {
                // The empty row is removed, so no blank entry stays in the gallery after a failed
                // write.
                resolver.delete(uri, null, null);
                return null;
            }
            out.flush();
            return uri;
        } catch (IOException e) {
            e.printStackTrace();
            resolver.delete(uri, null, null);
            return null;
        }
    }

    private static File createDir(String dirName) {
        final File root = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                .getAbsoluteFile(), getAppDirName(Latte.getApplicationContext()));
        // An empty or null dirName saves directly into the app's Pictures folder.
        final File dir = (dirName == null || dirName.isEmpty()) ? root : new File(root, dirName);
        if (!dir.exists()) {
            //noinspection ResultOfMethodCallIgnored
            dir.mkdirs();
        }
        return dir;
    }

    private static String getAppDirName(Context context) {
        final String name = AppUtil.getAppName(AppUtil.getAppPackageName(context));
        // "app" is used when the label lookup returns "".
        return name.isEmpty() ? "app" : name;
    }
}
