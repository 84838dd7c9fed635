/*
 * Stand-in for Android-PickerView (com.contrarywind:Android-PickerView), which no registry here
 * serves. An option item that gives its own text for the picker wheel (others show toString()).
 */
package com.contrarywind.interfaces;

public interface IPickerViewData {

    String getPickerViewText();
}
