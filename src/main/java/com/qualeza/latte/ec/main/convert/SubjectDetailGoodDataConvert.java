/*
 * Appends four hard-coded product entries to the inherited ENTITIES list, with titles, texts and
 * prices taken from the loop index. The list is not emptied first, so repeated calls keep adding
 * entries.
 */
package com.qualeza.latte.ec.main.convert;

import com.qualeza.latte.ec.main.SubjectDetailGoodFileds;
import com.qualeza.latte.ui.recycler.DataConverter;
import com.qualeza.latte.ui.recycler.MultipleFields;
import com.qualeza.latte.ui.recycler.MultipleItemEntity;

import java.util.ArrayList;

public class SubjectDetailGoodDataConvert extends DataConverter {
    @Override
    public ArrayList<MultipleItemEntity> convert() {
        // The integer sums run before the double is added. For i = 2, NEW_PRICE is 48.0 (23 + 2 +
        // 23.0), OLD_PRICE is 153.0 (28 + 2 + 123.0) and CARTED is true. COLLECTED is true only
        // for i == 1.
        for (int i = 0; i < 4; i++) {

            MultipleItemEntity goodsItem =
                    MultipleItemEntity.builder()
                            .setField(MultipleFields.IMAGE_URL,"https://img10.360buyimg.com/mobilecms/s300x300_jfs/t30211/8/318858455/222098/5344ac45/5befc1baN613fadef.png")
                            .setField(MultipleFields.TAG, "爆")
                            .setField(MultipleFields.TITLE, "银色星芒刺绣网纱底裤"+i)
                            .setField(MultipleFields.TEXT, "薄如蝉翼，丝滑如肌肤"+i)
                            .setField(MultipleFields.NAME, "四色可选")
                            .setField(SubjectDetailGoodFileds.NEW_PRICE, 23+i+23.0)
                            .setField(SubjectDetailGoodFileds.OLD_PRICE, 28+i+123.0)
                            .setField(SubjectDetailGoodFileds.CARTED, i==2)
                            .setField(SubjectDetailGoodFileds.COLLECTED, i==1)
                            .build();
            ENTITIES.add(goodsItem);
        }
        return ENTITIES;
    }
}
