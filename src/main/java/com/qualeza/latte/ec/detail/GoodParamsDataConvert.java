/*
 * Produces a fixed product-parameter list from two parallel string arrays, one label and one value
 * per row. The rows are type-1 items of the kind GoodParamsAdapter binds, and no input is read.
 */
package com.qualeza.latte.ec.detail;

import com.qualeza.latte.ui.recycler.DataConverter;
import com.qualeza.latte.ui.recycler.MultipleFields;
import com.qualeza.latte.ui.recycler.MultipleItemEntity;

import java.util.ArrayList;

public class GoodParamsDataConvert extends DataConverter {

    @Override
    public ArrayList<MultipleItemEntity> convert() {
        final ArrayList<MultipleItemEntity> dataList = new ArrayList<>();
        final String[] params = {
                "商品编号",
                "上市年份",
                "颜色",
                "尺码",
                "品牌",
                "主材含量",
                "适用对象"
        };
        final String[] paramsValues = {
                "100100",
                "2016年",
                "肤色/玉色/烟粉/花瓣粉",
                "S/M/L/XL",
                "Victoria's Secret",
                "棉",
                "棉"
        };

        // i and j always advance together, so params[i] is paired with paramsValues[i]. The loop
        // length comes from params, so paramsValues must be at least as long or the lookup throws
        // ArrayIndexOutOfBoundsException. Both arrays hold seven entries.
        for (int i = 0, j = 0; i < params.length; i++, j++) {
            final String title = params[i];
            final MultipleItemEntity entity = MultipleItemEntity.builder()
                    .setItemType(1)
                    .setField(MultipleFields.TITLE, title)
                    .setField(MultipleFields.TEXT, paramsValues[j])
                    .build();
            dataList.add(entity);
        }
        return dataList;
    }
}
