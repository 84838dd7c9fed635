/*
 * Reads the JSON held by the DataConverter base and appends one MultipleItemEntity per member in
 * data.list, carrying avatar, nickname, level text and creation time. No item type is set, and the
 * rows go into the inherited ENTITIES list, which is returned.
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

public class MineMemberDataConvert extends DataConverter {
    @Override
    public ArrayList<MultipleItemEntity> convert() {

        // ENTITIES is not cleared here, so a second call on the same data appends the same members
        // again.
        final String jsonData = getJsonData();
        // Null or empty JSON returns ENTITIES unchanged.
        if (!TextUtils.isEmpty(jsonData)) {
            final JSONObject result = JSON.parseObject(jsonData);
            final JSONObject data = result.getJSONObject("data");
            final JSONArray listItems = data.getJSONArray("list");
            int listCount = listItems.size();
            for (int i = 0; i < listCount; i++) {
                final JSONObject dataDao = listItems.getJSONObject(i);
                final String avatar = dataDao.getString("avatar");
                final String create_time = dataDao.getString("create_time");
                final String levels = dataDao.getString("level");
                final String nickname = dataDao.getString("nickname");
                final String cellphone = dataDao.getString("cellphone");
                // replaceAll takes a regex, but this pattern has no special characters, so every
                // occurrence of the first word becomes the second. The level key must be present,
                // because levels is dereferenced.
                final String levels_replace = levels.replaceAll("会员","代理");
                final MultipleItemEntity entity = MultipleItemEntity.builder()
                        .setField(MultipleFields.IMAGE_URL, avatar)
                        .setField(MultipleFields.NAME, nickname)
                        .setField(MultipleFields.TEXT, levels_replace)
                        .setField(MultipleFields.TIME, create_time)
                        .build();
                ENTITIES.add(entity);
            }
        }
        return ENTITIES;
    }
}
