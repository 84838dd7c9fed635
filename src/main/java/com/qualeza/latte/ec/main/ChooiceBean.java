/*
 * Both constructors pass straight to SectionEntity: the header form sets isHeader and the title,
 * and the item form stores the ItemBean in t and marks the row as not a header. An ItemBean's name
 * is fixed once built; only selected changes, through setSelected.
 */
package com.qualeza.latte.ec.main;

import com.chad.library.adapter.base.entity.SectionEntity;

/**
 * A row of the choice section list: a header with its title, or an option (name and whether it is
 * selected).
 */
public class ChooiceBean extends SectionEntity<ChooiceBean.ItemBean> {

    public ChooiceBean(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public ChooiceBean(ItemBean itemBean) {
        super(itemBean);
    }

    public static class ItemBean {
        private final String name;
        private boolean selected;

        public ItemBean(String name, boolean selected) {
            this.name = name;
            this.selected = selected;
        }

        public String getName() {
            return name;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
