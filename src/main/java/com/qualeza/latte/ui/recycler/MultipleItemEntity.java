/*
 * Map-backed list row for multi-type adapters. The builder or a converter fills its fields, and
 * the adapter picks a layout from getItemType and reads values with getField. setField changes a
 * row in place.
 */
package com.qualeza.latte.ui.recycler;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.LinkedHashMap;

/**
 * One list row as a map of fields. Keys are any objects (usually enum constants such as
 * MultipleFields.TITLE); a converter and the adapter that shows its rows must use the same key
 * objects. The row type is the ITEM_TYPE field.
 */
public class MultipleItemEntity implements MultiItemEntity {

    private final LinkedHashMap<Object, Object> FIELDS = new LinkedHashMap<>();

    MultipleItemEntity(LinkedHashMap<Object, Object> fields) {
        // Copies the builder's fields, so later setter calls on the builder do not reach this
        // entity.
        FIELDS.putAll(fields);
    }

    public static MultipleEntityBuilder builder() {
        return new MultipleEntityBuilder();
    }

    /**
     * A row built without ITEM_TYPE reports type 0.
     */
    @Override
    public int getItemType() {
        final Object type = FIELDS.get(MultipleFields.ITEM_TYPE);
        // Any value that is not an Integer, such as a Long or the String "1", also reports 0.
        return type instanceof Integer ? (Integer) type : 0;
    }

    /**
     * The value is cast to whatever the caller assigns it to, so a wrong type fails at the caller;
     * a missing key gives null.
     */
    @SuppressWarnings("unchecked")
    public final <T> T getField(Object key) {
        return (T) FIELDS.get(key);
    }

    /**
     * The live map (insertion order kept); it is Serializable, so it can go into an Intent.
     */
    public final LinkedHashMap<Object, Object> getFields() {
        return FIELDS;
    }

    public final boolean containsKey(Object key) {
        return FIELDS.containsKey(key);
    }

    public final MultipleItemEntity setField(Object key, Object value) {
        // Writes to the same live map that getFields returns; an adapter shows the change only
        // once the row is bound again.
        FIELDS.put(key, value);
        return this;
    }
}
