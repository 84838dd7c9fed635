/*
 * Fluent builder behind MultipleItemEntity.builder(): every setter writes into one ordered map and
 * returns the builder, and build copies that map into a new entity.
 */
package com.qualeza.latte.ui.recycler;

import java.util.LinkedHashMap;

/**
 * Collects fields for a MultipleItemEntity. Each build() makes a new entity with a copy of the
 * fields set so far.
 */
public class MultipleEntityBuilder {

    private final LinkedHashMap<Object, Object> FIELDS = new LinkedHashMap<>();

    MultipleEntityBuilder() {
    }

    public final MultipleEntityBuilder setItemType(int itemType) {
        FIELDS.put(MultipleFields.ITEM_TYPE, itemType);
        return this;
    }

    public final MultipleEntityBuilder setField(Object key, Object value) {
        // A repeated key overwrites the earlier value but keeps its original position in the
        // order.
        FIELDS.put(key, value);
        return this;
    }

    public final MultipleEntityBuilder setFields(LinkedHashMap<?, ?> map) {
        FIELDS.putAll(map);
        return this;
    }

    public final MultipleItemEntity build() {
        return new MultipleItemEntity(FIELDS);
    }
}
