/*
 * Builds the thumbnail URL by string concatenation alone, with no encoding, using size as both
 * width and height for the resize and the crop; a null path comes back as null.
 */
package com.qualeza.latte.ec.config.util;

import android.text.TextUtils;

/**
 * Image URLs for thumbnails: adds the OSS resize-and-crop parameter for a square of the given
 * pixel size (the same form as R.string.String_image_url_crop_info).
 */
public final class CutUtil {

    private static final String OSS_PROCESS = "x-oss-process=";

    private CutUtil() {
    }

    /**
     * An empty path, or a URL that already has an OSS process parameter, comes back unchanged.
     */
    public static String configPicWithSuffix(String path, int size) {
        if (TextUtils.isEmpty(path) || path.contains(OSS_PROCESS)) {
            return path;
        }
        final String suffix = OSS_PROCESS + "image/resize,m_fill,w_" + size + ",h_" + size
                + "/crop,w_" + size + ",h_" + size;
        // "a.jpg" with size 200 becomes
        // "a.jpg?x-oss-process=image/resize,m_fill,w_200,h_200/crop,w_200,h_200", while
        // "a.jpg?v=1" gets "&" instead of "?".
        return path + (path.contains("?") ? "&" : "?") + suffix;
    }
}
