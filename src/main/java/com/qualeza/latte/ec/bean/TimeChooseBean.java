/*
 * Immutable label/key pair for the option picker: the picker displays value, while key is kept
 * apart for the request.
 */
package com.qualeza.latte.ec.bean;

import com.contrarywind.interfaces.IPickerViewData;

/**
 * A time range option: value is the text shown (e.g. "本月"), key is what the server takes
 * (e.g. "current_month").
 */
public class TimeChooseBean implements IPickerViewData {
    private final String value;
    private final String key;

    public TimeChooseBean(String value, String key) {
        this.value = value;
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public String getKey() {
        return key;
    }

    @Override
    public String getPickerViewText() {
        // Returns null if the object was constructed with a null value.
        return value;
    }
}
