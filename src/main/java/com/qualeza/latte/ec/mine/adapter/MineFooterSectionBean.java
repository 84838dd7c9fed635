/*
 * The header constructor sets only the header text; time, audit and select are separate fields the
 * caller sets, starting as null, false and false, and goods rows leave them unset. The flags live
 * on each header object, so every date header keeps its own selection.
 */
package com.qualeza.latte.ec.mine.adapter;

import com.chad.library.adapter.base.entity.SectionEntity;
import com.qualeza.latte.ui.recycler.MultipleItemEntity;

/**
 * 足迹: a date header (time, whether the list is in edit mode, whether the whole day is selected)
 * or a goods row carrying its MultipleItemEntity in t.
 */
public class MineFooterSectionBean extends SectionEntity<MultipleItemEntity> {
    private String time;
    private boolean audit;
    private boolean select;

    public MineFooterSectionBean(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public MineFooterSectionBean(MultipleItemEntity entity) {
        super(entity);
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public boolean isAudit() {
        return audit;
    }

    public void setAudit(boolean audit) {
        this.audit = audit;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
