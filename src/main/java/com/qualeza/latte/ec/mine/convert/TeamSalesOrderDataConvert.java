/*
 * Turns a JSON response holding data.list into rows for a recycler list. convert reads the raw
 * text from getJsonData and builds one MultipleItemEntity per list element. Each row puts the
 * avatar in IMAGE_URL, the name in NAME, the rank in TITLE and the order count in TEXT. Each row
 * is appended to the shared ENTITIES list, which is then returned.
 */
package com.qualeza.latte.ec.mine.convert;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.qualeza.latte.ui.recycler.DataConverter;
import com.qualeza.latte.ui.recycler.MultipleFields;
import com.qualeza.latte.ui.recycler.MultipleItemEntity;

import java.util.ArrayList;

public class TeamSalesOrderDataConvert extends DataConverter {

    @Override
    public ArrayList<MultipleItemEntity> convert() {
        final String json = getJsonData();
        if (!TextUtils.isEmpty(json)) {
            final JSONArray array = JSON.parseObject(json).getJSONObject("data").getJSONArray("list");
            // A missing list gives zero iterations, so the method returns ENTITIES unchanged
            // instead of failing.
            final int size = array == null ? 0 : array.size();
            for (int i = 0; i < size; i++) {
                final JSONObject shapeData = array.getJSONObject(i);
                final String avatar = shapeData.getString("avatar");
                // getIntValue gives 0 when the key is absent, so rank and order_num are always
                // plain ints, never null.
                final int order_num = shapeData.getIntValue("order_num");
                final int rank = shapeData.getIntValue("rank");
                final String name = shapeData.getString("name");
                final MultipleItemEntity entity = MultipleItemEntity.builder()
                        .setField(MultipleFields.IMAGE_URL, avatar)
                        .setField(MultipleFields.NAME, name)
                        .setField(MultipleFields.TITLE, rank)
                        .setField(MultipleFields.TEXT, order_num)
                        .build();
                ENTITIES.add(entity);
            }
        }
        return ENTITIES;
    }
}
