/*
 * Stand-in for Android-PickerView (com.contrarywind:Android-PickerView), which no registry here
 * serves. A date/time picker: one wheel for each shown field of year, month, day, hour, minute,
 * second (the day wheel follows the month's length); submit reports the chosen date.
 */
package com.bigkoo.pickerview.view;

import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;
import java.util.Locale;

public class TimePickerView extends BasePickerView {

    private static final int YEAR = 0;
    private static final int MONTH = 1;
    private static final int DAY = 2;
    private static final int HOUR = 3;
    private static final int MINUTE = 4;
    private static final int SECOND = 5;

    /** Current value of each field; hidden fields keep the value of the start date. */
    private final int[] mValues = new int[6];
    private final NumberPicker[] mWheels = new NumberPicker[6];

    public TimePickerView(PickerOptions pickerOptions) {
        super(pickerOptions);
        for (int field = YEAR; field <= SECOND; field++) {
            if (field < mPickerOptions.type.length && mPickerOptions.type[field]) {
                final int f = field;
                mWheels[field] = addWheel();
                mWheels[field].setOnValueChangedListener((picker, oldVal, newVal) -> {
                    mValues[f] = min(f) + newVal;
                    if (f == YEAR || f == MONTH) {
                        refreshWheel(DAY);
                    }
                });
            }
        }
        Calendar date = mPickerOptions.date != null ? mPickerOptions.date : Calendar.getInstance();
        setDate(date);
    }

    /** Selects the given date on the wheels. */
    public void setDate(Calendar date) {
        mPickerOptions.date = date;
        mValues[YEAR] = Math.max(mPickerOptions.startYear, Math.min(mPickerOptions.endYear, date.get(Calendar.YEAR)));
        mValues[MONTH] = date.get(Calendar.MONTH) + 1;
        mValues[DAY] = date.get(Calendar.DAY_OF_MONTH);
        mValues[HOUR] = date.get(Calendar.HOUR_OF_DAY);
        mValues[MINUTE] = date.get(Calendar.MINUTE);
        mValues[SECOND] = date.get(Calendar.SECOND);
        for (int field = YEAR; field <= SECOND; field++) {
            refreshWheel(field);
        }
    }

    private int min(int field) {
        switch (field) {
            case YEAR:
                return mPickerOptions.startYear;
            case MONTH:
            case DAY:
                return 1;
            default:
                return 0;
        }
    }

    private int max(int field) {
        switch (field) {
            case YEAR:
                return mPickerOptions.endYear;
            case MONTH:
                return 12;
            case DAY:
                Calendar calendar = Calendar.getInstance();
                calendar.clear();
                calendar.set(mValues[YEAR], mValues[MONTH] - 1, 1);
                return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
            case HOUR:
                return 23;
            default:
                return 59;
        }
    }

    private void refreshWheel(int field) {
        int min = min(field);
        int max = max(field);
        mValues[field] = Math.max(min, Math.min(max, mValues[field]));
        NumberPicker wheel = mWheels[field];
        if (wheel == null) {
            return;
        }
        String label = field < mPickerOptions.labels.length && mPickerOptions.labels[field] != null
                ? mPickerOptions.labels[field] : "";
        String[] texts = new String[max - min + 1];
        for (int i = 0; i < texts.length; i++) {
            int value = min + i;
            texts[i] = (field == YEAR ? String.valueOf(value) : String.format(Locale.getDefault(), "%02d", value)) + label;
        }
        setWheelValues(wheel, texts, false);
        wheel.setValue(mValues[field] - min);
    }

    @Override
    protected void returnData() {
        if (mPickerOptions.timeSelectListener == null) {
            return;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(mValues[YEAR], mValues[MONTH] - 1, mValues[DAY],
                mValues[HOUR], mValues[MINUTE], mValues[SECOND]);
        mPickerOptions.timeSelectListener.onTimeSelect(calendar.getTime(), clickView);
    }
}
