/*
 * Builds a fixed recycler list for a crowdfunding screen without reading any input. convert
 * empties the inherited ENTITIES list and appends three header entries with item types 36, 10 and
 * 38. showItem then appends six product cards of type 39, whose numbers come from the loop index.
 */
package com.qualeza.latte.ec.main.convert;

import com.qualeza.latte.ec.main.GoodFields;
import com.qualeza.latte.ec.main.IndexFields;
import com.qualeza.latte.ui.recycler.DataConverter;
import com.qualeza.latte.ui.recycler.MultipleFields;
import com.qualeza.latte.ui.recycler.MultipleItemEntity;

import java.util.ArrayList;

public class CrowdfundingListDataConvert extends DataConverter {
    @Override
    public ArrayList<MultipleItemEntity> convert() {
        // Emptying the shared list first means a second convert call on the same instance returns
        // the same nine entries, not eighteen.
        ENTITIES.clear();
        MultipleItemEntity swiper =
                MultipleItemEntity.builder()
                        .setItemType(36)
                        .build();
        ENTITIES.add(swiper);
        MultipleItemEntity category =
                MultipleItemEntity.builder()
                        .setItemType(10)
                        .build();
        ENTITIES.add(category);

        MultipleItemEntity banner =
                MultipleItemEntity.builder()
                        .setItemType(38)
                        .setField(MultipleFields.STATUS, 1)
                        .build();
        ENTITIES.add(banner);
        //显示商品
        showItem();
        return ENTITIES;
    }

    /**
     * Each card's numbers are taken from its index; for i = 2 the shop price is about 6.02 (0.02 +
     * 2*3), LASTNUMBER is 4 and PERCENT is 12.0.
     */
    private void showItem() {
        for (int i = 0; i < 6; i++) {
            MultipleItemEntity crowdfundingItem =
                    MultipleItemEntity.builder()
                            .setItemType(39)
                            .setField(MultipleFields.SPAN_SIZE, 1)
                            .setField(MultipleFields.TITLE,"银色星芒刺绣网纱底裤色星芒刺绣网纱")
                            .setField(MultipleFields.TEXT, "500人正在发起砍价")
                            .setField(GoodFields.SHOP_PRICE, 0.02+i*3)
                            .setField(IndexFields.SUBPRICE, 0.88)
                            .setField(IndexFields.LASTNUMBER, i*2)
                            .setField(IndexFields.PERCENT, 6.0+i*3)
                            .setField(MultipleFields.IMAGE_URL, "https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1544671353119&di=3f314bf08aba7ed8875578eadf2f2dfd" +
                                    "&imgtype=0&src=http%3A%2F%2Fimg1.3lian.com%2F2015%2Fa1%2F142%2Fd%2F323.jpg")

                            .build();
            ENTITIES.add(crowdfundingItem);
        }
    }

}
