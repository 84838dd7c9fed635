/*
 * Stand-in for YImagePicker (com.ypx.yimagepicker), which no registry here serves.
 * Entry points: a multi pick (builder) and taking a photo with the camera and cropping it.
 */
package com.ypx.imagepicker;

import android.app.Activity;

import com.ypx.imagepicker.bean.selectconfig.CropConfig;
import com.ypx.imagepicker.builder.MultiPickerBuilder;
import com.ypx.imagepicker.data.OnImagePickCompleteListener;
import com.ypx.imagepicker.presenter.IPickerPresenter;

public class ImagePicker {

    private ImagePicker() {
    }

    public static MultiPickerBuilder withMulti(IPickerPresenter presenter) {
        return new MultiPickerBuilder(presenter);
    }

    public static void takePhotoAndCrop(Activity activity, IPickerPresenter presenter, CropConfig cropConfig,
                                        OnImagePickCompleteListener listener) {
        PickerFragment.takePhoto(activity, presenter, cropConfig, listener);
    }
}
