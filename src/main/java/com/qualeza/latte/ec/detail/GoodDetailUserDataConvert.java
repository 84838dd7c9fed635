/*
 * Builds a fixed list of four avatar items without reading any input. The first three are type-1
 * entries that share one hard-coded image URL. The fourth is a type-2 entry, matching the two
 * types GoodDetailUserAdapter registers.
 */
package com.qualeza.latte.ec.detail;

import com.qualeza.latte.ui.recycler.DataConverter;
import com.qualeza.latte.ui.recycler.MultipleFields;
import com.qualeza.latte.ui.recycler.MultipleItemEntity;

import java.util.ArrayList;

public class GoodDetailUserDataConvert extends DataConverter {
    @Override
    public ArrayList<MultipleItemEntity> convert() {

        final ArrayList<MultipleItemEntity> dataList = new ArrayList<>();

        for (int i = 0; i < 4; i++) {
            // The last pass (i == 3) adds the type-2 entry, so that entry always ends the list
            // after the three avatars.
            if(i==3){
                //更多
                final MultipleItemEntity entity = MultipleItemEntity.builder()
                        .setItemType(2)
                        .build();
                dataList.add(entity);
            }else {
                final MultipleItemEntity entity = MultipleItemEntity.builder()
                        .setItemType(1)
                        .setField(MultipleFields.IMAGE_URL, "http://img3.imgtn.bdimg.com/it/u=2255144573,3683955224&fm=26&gp=0.jpg")
                        .build();
                dataList.add(entity);
            }

        }
        return dataList;
    }
}
