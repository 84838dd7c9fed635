/*
 * Holds one tag as three plain fields with no checks: any status is accepted and value or id may
 * be null, so code that shows or sends a tag must cope with both.
 */
package com.qualeza.latte.ec.config;

/**
 * A selectable filter tag: value is the text shown, id is what the server takes, status 1 means
 * selected (other values: not selected). fastjson fills it through the setters.
 */
public class ChooseTagBean {
    private String value;
    private String id;
    private int status;

    /**
     * fastjson creates the bean through this constructor before it calls the setters.
     */
    public ChooseTagBean() {
    }

    public ChooseTagBean(String value, String id, int status) {
        this.value = value;
        this.id = id;
        this.status = status;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
