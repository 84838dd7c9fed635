/*
 * Builds five fixed member entries without reading any JSON. Each has item type 1, the same title
 * and completion time, and a GROUD value counting up from 100.
 */
package com.qualeza.latte.ec.mine.convert;

import com.qualeza.latte.ec.mine.MemberCenterFields;
import com.qualeza.latte.ui.recycler.DataConverter;
import com.qualeza.latte.ui.recycler.MultipleFields;
import com.qualeza.latte.ui.recycler.MultipleItemEntity;

import java.util.ArrayList;

public class MemberGroundDataConvert extends DataConverter {

    @Override
    public ArrayList<MultipleItemEntity> convert() {
        for (int i = 0; i < 5; i++) {
            final MultipleItemEntity entity = MultipleItemEntity.builder()
                    .setItemType(1)
                    .setField(MultipleFields.TITLE, "完成首次登录")
                    .setField(MemberCenterFields.GROUD, 100 + i)
                    .setField(MultipleFields.TIME, "2018.12.12 12:48:12")//完成的时间
                    .build();

            // With i running from 0 to 4, the GROUD values are 100, 101, 102, 103 and 104.
            ENTITIES.add(entity);
        }

        return ENTITIES;
    }
}
