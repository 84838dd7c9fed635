/*
 * Produces a fixed sectioned list without reading any JSON: three header beans, each followed by
 * eight item beans whose title, time and status come from the loop indices. Beans go into the
 * inherited ENTITIES list, which is not cleared, so each call appends another 27 beans.
 */
package com.qualeza.latte.ec.mine.convert;

import com.qualeza.latte.ec.mine.adapter.MoneyHistorySectionBean;
import com.qualeza.latte.ui.recycler.BaseSectionConverter;
import com.qualeza.latte.ui.recycler.MultipleFields;
import com.qualeza.latte.ui.recycler.MultipleItemEntity;

import java.util.ArrayList;

public class MoneyHistoryDataConvert extends BaseSectionConverter<MoneyHistorySectionBean> {

    @Override
    public ArrayList<MoneyHistorySectionBean> convert() {

        final int count = 3;

        for (int i = 0; i < count; i++) {
            final MoneyHistorySectionBean historySectionBean = new MoneyHistorySectionBean(true, "");
            // For i = 0, 1 and 2 this gives get values of 2, 5 and 8, use values of 100, 201 and
            // 302, and months 6, 7 and 8.
            historySectionBean.setGet(2 + i + i * 2);
            historySectionBean.setUse(100 + i + i * 100);
            historySectionBean.setTime("2018年" + (6 + i) + "月");
            ENTITIES.add(historySectionBean);

            final int moneyItemCount = 8;
            for (int j = 0; j < moneyItemCount; j++) {
                // The minute suffix is "0" plus j, so times end in 00 through 07. STATUS is j + 10
                // for odd j (j = 1 gives 11) and j - 100 for even j (j = 0 gives -100).
                final MultipleItemEntity entity =
                        MultipleItemEntity.builder()
                                .setField(MultipleFields.TITLE, "完成登录" + j)
                                .setField(MultipleFields.TIME, "2017-05-01 15:0" + j)
                                .setField(MultipleFields.STATUS, 1 == (j % 2) ? j + 10 : j - 100)
                                .build();
                final MoneyHistorySectionBean moneyHistorySectionBean = new MoneyHistorySectionBean(entity);
                ENTITIES.add(moneyHistorySectionBean);
            }
        }
        return ENTITIES;
    }
}
