/*
 * Stand-in for Android-PickerView (com.contrarywind:Android-PickerView), which no registry here
 * serves. A one-wheel option picker: the wheel lists the items (IPickerViewData text, else
 * toString()); submit reports the chosen position.
 */
package com.bigkoo.pickerview.view;

import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.ArrayList;
import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {

    private final NumberPicker mWheel1;
    private List<T> mOptions1Items = new ArrayList<>();

    public OptionsPickerView(PickerOptions pickerOptions) {
        super(pickerOptions);
        mWheel1 = addWheel();
    }

    public void setPicker(List<T> optionsItems) {
        mOptions1Items = optionsItems != null ? optionsItems : new ArrayList<>();
        String[] texts = new String[mOptions1Items.size()];
        for (int i = 0; i < texts.length; i++) {
            texts[i] = textOf(mOptions1Items.get(i));
        }
        setWheelValues(mWheel1, texts, mPickerOptions.cyclic1);
        int selected = mPickerOptions.option1;
        mWheel1.setValue(selected >= 0 && selected < texts.length ? selected : 0);
    }

    private static String textOf(Object item) {
        if (item instanceof IPickerViewData) {
            return ((IPickerViewData) item).getPickerViewText();
        }
        return String.valueOf(item);
    }

    @Override
    protected void returnData() {
        // 空列表时没有可选项，不回调
        if (mPickerOptions.optionsSelectListener == null || mOptions1Items.isEmpty()) {
            return;
        }
        mPickerOptions.option1 = mWheel1.getValue();
        mPickerOptions.optionsSelectListener.onOptionsSelect(mWheel1.getValue(), 0, 0, clickView);
    }
}
