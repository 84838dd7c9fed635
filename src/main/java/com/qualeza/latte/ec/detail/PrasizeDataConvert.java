/*
 * Appends seven empty type-1 items to the inherited ENTITIES list and returns that list.
 * PrasizeAdapter fills each row with fixed text, so these items only set how many rows appear.
 */
package com.qualeza.latte.ec.detail;

import com.qualeza.latte.ui.recycler.DataConverter;
import com.qualeza.latte.ui.recycler.MultipleItemEntity;

import java.util.ArrayList;

public class PrasizeDataConvert extends DataConverter {
    @Override
    public ArrayList<MultipleItemEntity> convert() {
        for (int i = 0; i < 7; i++) {

            final MultipleItemEntity entity = MultipleItemEntity.builder()
                    .setItemType(1)
                    .build();
            ENTITIES.add(entity);
        }

        return ENTITIES;
    }
}
