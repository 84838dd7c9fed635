/*
 * Stand-in for Android-PickerView (com.contrarywind:Android-PickerView), which no registry here
 * serves. Receives the date chosen in a TimePickerView when its submit button is pressed.
 */
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {

    /** v is the view passed to show(View), or null. */
    void onTimeSelect(Date date, View v);
}
