/*
 * Stand-in for YImagePicker (com.ypx.yimagepicker), which no registry here serves.
 * Receives the picked (and, for crop, cropped) items.
 */
package com.ypx.imagepicker.data;

import com.ypx.imagepicker.bean.ImageItem;

import java.util.ArrayList;

public interface OnImagePickCompleteListener {

    void onImagePickComplete(ArrayList<ImageItem> items);
}
