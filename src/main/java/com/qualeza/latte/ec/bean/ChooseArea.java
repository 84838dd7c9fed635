/*
 * Id/name pair for the option picker, filled by fastjson through the no-argument constructor and
 * the setters.
 */
package com.qualeza.latte.ec.bean;

import com.contrarywind.interfaces.IPickerViewData;

/**
 * An area (province, city, district, street) or any id/name option; parsed by fastjson from
 * {"id":..,"name":..} and shown by name in the option picker.
 */
public class ChooseArea implements IPickerViewData {
    private int id;
    private String name;

    public ChooseArea() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String getPickerViewText() {
        // A missing name shows as an empty entry rather than null in the picker.
        return name == null ? "" : name;
    }
}
