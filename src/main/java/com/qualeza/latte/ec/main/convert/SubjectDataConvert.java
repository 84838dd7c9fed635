/*
 * Appends four hard-coded subject cards to the inherited ENTITIES list, with the price and
 * counters taken from the loop index. No input is read, no item type is set, and the list is not
 * emptied first, so each call on the same instance adds four more.
 */
package com.qualeza.latte.ec.main.convert;

import com.zenvotix.latte.ec.R;
import com.qualeza.latte.ec.main.SubjectFields;
import com.qualeza.latte.ui.recycler.DataConverter;
import com.qualeza.latte.ui.recycler.MultipleFields;
import com.qualeza.latte.ui.recycler.MultipleItemEntity;

import java.util.ArrayList;

public class SubjectDataConvert extends DataConverter {

    @Override
    public ArrayList<MultipleItemEntity> convert() {
        // For i = 1 the price is 26.0 (23.0 + 1 + 2), the counters are 122, 132 and 34, and
        // ISTHUMB is true. ISTHUMB is true only for i == 1, and ISCOMMMENT only for i == 2.
        for (int i = 0; i < 4; i++) {

            MultipleItemEntity goodsItem =
                    MultipleItemEntity.builder()
                            .setField(MultipleFields.TITLE,"粉底女犯银色星芒刺绣网纱底裤~")
                            .setField(MultipleFields.TEXT, "每满99立减10元")
                            .setField(MultipleFields.IMAGE_URL, "https://ss2.bdstatic.com/70cFvnSh_Q1YnxGkpoWK1HF6hhy/it/u=4201982470,3409727666&fm=26&gp=0.jpg")
                            .setField(SubjectFields.PRICE, 23.0+i+2)
                            .setField(SubjectFields.THUMB_NUMBER, 120+i*2)
                            .setField(SubjectFields.COMMENT_NUMBER, 130+i*2)
                            .setField(SubjectFields.READ_NUMBER, 32+i*2)
                            .setField(SubjectFields.SUBJECT, "餐饮专题")
                            .setField(SubjectFields.ISTHUMB, i==1)
                            .setField(SubjectFields.ISCOMMMENT, i==2)
                            .setField(SubjectFields.ICON, R.mipmap.icon_subject_1)
                            .build();
            ENTITIES.add(goodsItem);
        }
        return ENTITIES;
    }
}
