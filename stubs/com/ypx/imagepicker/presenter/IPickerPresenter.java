/*
 * Stand-in for YImagePicker (com.ypx.yimagepicker), which no registry here serves.
 * The app's side of the picker; here it only shows the picker's messages to the user.
 */
package com.ypx.imagepicker.presenter;

import android.content.Context;
import android.widget.Toast;

/**
 * Only tip exists here; the library's presenter also displays images and supplies the picker's UI.
 */
public interface IPickerPresenter {

    default void tip(Context context, String msg) {
        Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
