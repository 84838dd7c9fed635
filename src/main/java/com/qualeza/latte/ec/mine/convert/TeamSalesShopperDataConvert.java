/*
 * Maps each element of data.list in a JSON response to a MultipleItemEntity for a recycler list.
 * convert takes the text from getJsonData and reads five string fields per element. It places
 * avatar in IMAGE_URL, nickname in NAME, create_time in TIME, cellphone in TITLE and wechat in
 * TEXT. Each row is appended to the shared ENTITIES list, which is then returned.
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

public class TeamSalesShopperDataConvert extends DataConverter {

    @Override
    public ArrayList<MultipleItemEntity> convert() {
        final String json = getJsonData();
        // Empty or null JSON text skips parsing entirely and returns ENTITIES as it stands.
        if (!TextUtils.isEmpty(json)) {
            final JSONArray array = JSON.parseObject(json).getJSONObject("data").getJSONArray("list");
            // A null list is treated as empty, so no rows are added.
            final int size = array == null ? 0 : array.size();
            for (int i = 0; i < size; i++) {
                final JSONObject shapeData = array.getJSONObject(i);
                final String avatar = shapeData.getString("avatar");
                // All five values are read as strings, so an absent key leaves a null value in
                // that field of the entity.
                final String create_time = shapeData.getString("create_time");
                final String cellphone = shapeData.getString("cellphone");
                final String wechat = shapeData.getString("wechat");
                final String nickname = shapeData.getString("nickname");
                final MultipleItemEntity entity = MultipleItemEntity.builder()
                        .setField(MultipleFields.IMAGE_URL, avatar)
                        .setField(MultipleFields.NAME, nickname)
                        .setField(MultipleFields.TIME, create_time)
                        .setField(MultipleFields.TITLE, cellphone)
                        .setField(MultipleFields.TEXT, wechat)
                        .build();
                ENTITIES.add(entity);
            }
        }
        return ENTITIES;
    }
}
