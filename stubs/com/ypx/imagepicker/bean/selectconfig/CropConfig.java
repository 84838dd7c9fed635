/*
 * Stand-in for YImagePicker (com.ypx.yimagepicker), which no registry here serves.
 * How a picked image is cropped: the aspect ratio, fill (cut to the ratio) or gap (fit inside it on
 * the gap colour), a circle, and whether the result goes to the DCIM folder. The frame margin and
 * restore info belong to an interactive crop screen, which this stand-in does not have.
 */
package com.ypx.imagepicker.bean.selectconfig;

import android.graphics.Color;

import java.io.Serializable;

public class CropConfig implements Serializable {

    public static final int STYLE_FILL = 1;
    public static final int STYLE_GAP = 2;

    private int cropRatioX = 1;
    private int cropRatioY = 1;
    private int cropRectMargin;
    private boolean saveInDCIM;
    private boolean isCircle;
    private int cropStyle = STYLE_FILL;
    private int cropGapBackgroundColor = Color.BLACK;
    private Object cropRestoreInfo;

    public void setCropRatio(int x, int y) {
        cropRatioX = x;
        cropRatioY = y;
    }

    public int getCropRatioX() {
        return cropRatioX;
    }

    public int getCropRatioY() {
        return cropRatioY;
    }

    public void setCropRectMargin(int cropRectMargin) {
        this.cropRectMargin = cropRectMargin;
    }

    public int getCropRectMargin() {
        return cropRectMargin;
    }

    public void saveInDCIM(boolean saveInDCIM) {
        this.saveInDCIM = saveInDCIM;
    }

    public boolean isSaveInDCIM() {
        return saveInDCIM;
    }

    public void setCircle(boolean circle) {
        isCircle = circle;
    }

    public boolean isCircle() {
        return isCircle;
    }

    public void setCropStyle(int cropStyle) {
        this.cropStyle = cropStyle;
    }

    public int getCropStyle() {
        return cropStyle;
    }

    public void setCropGapBackgroundColor(int cropGapBackgroundColor) {
        this.cropGapBackgroundColor = cropGapBackgroundColor;
    }

    public int getCropGapBackgroundColor() {
        return cropGapBackgroundColor;
    }

    public void setCropRestoreInfo(Object cropRestoreInfo) {
        this.cropRestoreInfo = cropRestoreInfo;
    }
}
