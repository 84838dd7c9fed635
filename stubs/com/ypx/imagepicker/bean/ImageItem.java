/*
 * Stand-in for YImagePicker (com.ypx.yimagepicker), which no registry here serves.
 * One picked file: its local path, its mime type and, after a crop, the cropped file.
 */
package com.ypx.imagepicker.bean;

import java.io.Serializable;

/**
 * Only the path, mime type and crop path are held here; the library's ImageItem also carries
 * width, height, duration and more.
 */
public class ImageItem implements Serializable {

    private final String path;
    private final String mimeType;
    private String cropUrl;

    public ImageItem(String path, String mimeType) {
        this.path = path;
        this.mimeType = mimeType;
    }

    public String getPath() {
        return path;
    }

    public String getMimeType() {
        return mimeType;
    }

    /** The cropped file's path, or null when the item was not cropped. */
    public String getCropUrl() {
        return cropUrl;
    }

    public void setCropUrl(String cropUrl) {
        this.cropUrl = cropUrl;
    }

    public boolean isVideo() {
        return mimeType != null && mimeType.startsWith("video/");
    }

    public boolean isImage() {
        return mimeType != null && mimeType.startsWith("image/");
    }
}
