/*
 * The header text passed to the constructor is separate from time, get and use, which the caller
 * sets; get and use start at 0 and time at null. Entry rows built from a MultipleItemEntity leave
 * all three unset.
 */
package com.qualeza.latte.ec.mine.adapter;

import com.chad.library.adapter.base.entity.SectionEntity;
import com.qualeza.latte.ui.recycler.MultipleItemEntity;

/**
 * Money history: a period header (time, amount got, amount used) or an entry row carrying its
 * MultipleItemEntity in t.
 */
public class MoneyHistorySectionBean extends SectionEntity<MultipleItemEntity> {
    private String time;
    private int get;
    private int use;

    public MoneyHistorySectionBean(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public MoneyHistorySectionBean(MultipleItemEntity entity) {
        super(entity);
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getGet() {
        return get;
    }

    public void setGet(int get) {
        this.get = get;
    }

    public int getUse() {
        return use;
    }

    public void setUse(int use) {
        this.use = use;
    }
}
