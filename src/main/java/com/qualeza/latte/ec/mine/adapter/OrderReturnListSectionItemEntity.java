/*
 * Wraps a list of MultipleItemEntity. getDatas never returns null: when no list was set it hands
 * back a fresh empty list, and anything added to that list is not stored here.
 */
package com.qualeza.latte.ec.mine.adapter;

import com.qualeza.latte.ui.recycler.MultipleItemEntity;

import java.util.ArrayList;

public class OrderReturnListSectionItemEntity {

    private ArrayList<MultipleItemEntity> datas;

    public ArrayList<MultipleItemEntity> getDatas() {
        if (datas == null) {
            return new ArrayList<>();
        }
        return datas;
    }

    public void setDatas(ArrayList<MultipleItemEntity> datas) {
        this.datas = datas;
    }
}
