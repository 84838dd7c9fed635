/*
 * Immutable option for the type chooser: the text shown in the list, the value for submission, and
 * an int type number, all set once in the constructor.
 */
package com.qualeza.latte.ui.widget.typechoose;

/**
 * 类型选项：key 为显示文字，value 为提交给接口的值，type 为选项序号
 */
public class TypeChooseBean {
    private String key;
    private String value;
    private int type;

    public TypeChooseBean(String key, String value, int type) {
        this.key = key;
        this.value = value;
        this.type = type;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    public int getType() {
        return type;
    }
}
