/*
 * Represents one selectable attribute value of a product. fastjson fills attribute_id from the
 * JSON key "attr_id" and attribute_value from "value", while parentAttributeId and the selection
 * flag are plain properties outside those mappings.
 */
package com.qualeza.latte.ec.bean;

import com.alibaba.fastjson.annotation.JSONField;

public class StandardListBean {
    private int parentAttributeId;
    @JSONField(name = "attr_id")
    private int attribute_id;
    @JSONField(name = "value")
    private String attribute_value;
    private boolean isSelected;

    public int getParentAttributeId() {
        return parentAttributeId;
    }

    public void setParentAttributeId(int parentAttributeId) {
        this.parentAttributeId = parentAttributeId;
    }

    public int getAttribute_id() {
        return attribute_id;
    }

    public void setAttribute_id(int attribute_id) {
        this.attribute_id = attribute_id;
    }

    /**
     * Returns "" for a missing value, so labels built from it never show null.
     */
    public String getAttribute_value() {
        return attribute_value==null?"":attribute_value;
    }

    public void setAttribute_value(String attribute_value) {
        this.attribute_value = attribute_value;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
