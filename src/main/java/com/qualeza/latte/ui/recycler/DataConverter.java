/*
 * Callers chain setJsonData(json).convert(); setJsonData returns this for that chain, and a new
 * response can replace the stored one before the next convert.
 */
package com.qualeza.latte.ui.recycler;

import java.util.ArrayList;

/**
 * Turns a JSON response into list rows. Subclasses read getJsonData() in convert() and add rows
 * to ENTITIES, which belongs to this converter instance and is not cleared between calls.
 */
public abstract class DataConverter {

    protected final ArrayList<MultipleItemEntity> ENTITIES = new ArrayList<>();
    private String mJsonData = null;

    public abstract ArrayList<MultipleItemEntity> convert();

    public DataConverter setJsonData(String json) {
        this.mJsonData = json;
        return this;
    }

    /**
     * Null until setJsonData is called.
     */
    protected String getJsonData() {
        return mJsonData;
    }
}
