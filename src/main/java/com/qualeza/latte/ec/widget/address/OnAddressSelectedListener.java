/*
 * Callback that receives the five chosen levels of an address, from province down to village.
 */
package com.qualeza.latte.ec.widget.address;

import com.qualeza.latte.ec.bean.ChooseArea;

/**
 * 地址选择回调
 */
public interface OnAddressSelectedListener {
    void onAddressSelected(ChooseArea province, ChooseArea city, ChooseArea county, ChooseArea town, ChooseArea village);
}
