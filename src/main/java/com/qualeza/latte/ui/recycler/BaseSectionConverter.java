/*
 * Section-list counterpart of DataConverter. setJsonData stores the response and returns this for
 * chaining, and a subclass's convert reads it with getJsonData and fills ENTITIES with header and
 * item rows.
 */
package com.qualeza.latte.ui.recycler;

import com.chad.library.adapter.base.entity.SectionEntity;

import java.util.ArrayList;

/**
 * DataConverter for section lists: convert() gives header and item rows of a SectionEntity type
 * (items usually wrap a MultipleItemEntity).
 */
public abstract class BaseSectionConverter<T extends SectionEntity<?>> {

    protected final ArrayList<T> ENTITIES = new ArrayList<>();
    private String mJsonData = null;

    public abstract ArrayList<T> convert();

    public BaseSectionConverter<T> setJsonData(String json) {
        this.mJsonData = json;
        return this;
    }

    protected String getJsonData() {
        return mJsonData;
    }
}
