/*
 * Stand-in for SiliCompressor (com.iceteck.silicompressorr:silicompressor), which no registry
 * here serves. No video transcoder runs here: compressVideo copies the source video (a path or a
 * content uri) unchanged into the destination directory and returns the copy's path.
 */
package com.iceteck.silicompressorr;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URISyntaxException;

public class SiliCompressor {

    private final Context mContext;

    private SiliCompressor(Context context) {
        mContext = context.getApplicationContext();
    }

    public static SiliCompressor with(Context context) {
        return new SiliCompressor(context);
    }

    /**
     * @param videoFilePath  the source: a file path or a content uri
     * @param destinationDir the directory the result is written to
     * @param outWidth       wanted width (0: the source's); kept, as the video is not transcoded
     * @param outHeight      wanted height (0: the source's)
     * @param bitrate        wanted bitrate
     * @return the path of the written file
     * @throws URISyntaxException when the source is neither a readable file nor a content uri
     */
    public String compressVideo(String videoFilePath, String destinationDir, int outWidth, int outHeight,
                                int bitrate) throws URISyntaxException {
        if (videoFilePath == null) {
            throw new URISyntaxException("null", "no video");
        }
        File dir = new File(destinationDir);
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IllegalStateException("cannot create " + destinationDir);
        }
        File source = new File(videoFilePath);
        boolean isContent = videoFilePath.startsWith("content:");
        if (!isContent && !source.canRead()) {
            throw new URISyntaxException(videoFilePath, "not a readable video");
        }
        String name = "VIDEO_" + System.currentTimeMillis() + suffix(isContent ? Uri.parse(videoFilePath).getLastPathSegment() : source.getName());
        File target = new File(dir, name);
        try (InputStream in = isContent
                ? mContext.getContentResolver().openInputStream(Uri.parse(videoFilePath))
                : new FileInputStream(source);
             OutputStream out = new FileOutputStream(target)) {
            if (in == null) {
                throw new URISyntaxException(videoFilePath, "cannot open");
            }
            // SiliCompressor re-encodes the video; this copy keeps the source's size and bitrate
            // whatever outWidth, outHeight and bitrate say.
            FileUtils.copy(in, out);
        } catch (IOException e) {
            throw new IllegalStateException("cannot copy " + videoFilePath, e);
        }
        return target.getAbsolutePath();
    }

    private static String suffix(String name) {
        int dot = name == null ? -1 : name.lastIndexOf('.');
        return dot >= 0 ? name.substring(dot) : ".mp4";
    }
}
