/*
 * Converts a goods list response into rows. Each element of the top-level data array yields a
 * MultipleItemEntity with title, browse count, status label and code, goods id, thumbnail, and a
 * list of strings taken from user_info. ENTITIES is cleared before refilling, so the result
 * reflects only the latest JSON text.
 */
package com.qualeza.latte.ec.shop.convert;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.qualeza.latte.ui.entiy.CommonOb;
import com.qualeza.latte.ui.recycler.DataConverter;
import com.qualeza.latte.ui.recycler.MultipleItemEntity;
import com.qualeza.latte.util.EmptyUtils;

import java.util.ArrayList;
import java.util.List;

public class TeamFlowConvert extends DataConverter {
    @Override
    public ArrayList<MultipleItemEntity> convert() {
        ENTITIES.clear();
        final String jsonData = getJsonData();
        if (EmptyUtils.isNotEmpty(jsonData)) {
            final JSONObject json = JSON.parseObject(jsonData);
            final JSONArray itemArray = json.getJSONArray("data");
            final int itemSize = itemArray == null ? 0 : itemArray.size();
            for (int i = 0; i < itemSize; i++) {
                // A new list is made for each item, so every row gets its own user_info strings
                // and no row shares them.
                final List<String> image = new ArrayList<>();
                final JSONObject item = itemArray.getJSONObject(i);
                final String status = item.getString("status_name");
                final String id = item.getString("goods_id");
                final String name = item.getString("title");
                final int peopleConunt = item.getIntValue("brow_people_num");
                final String icolUrl = item.getString("thumb");
                final int type = item.getIntValue("status");
                // user_info is read as an array whose entries are kept as strings. For example,
                // three entries give a list of size 3, and a missing array leaves the list empty.
                final JSONArray jsonArray = item.getJSONArray("user_info");
                final int LIST = jsonArray == null ? 0 : jsonArray.size();
                for (int j = 0; j < LIST; j++) {
                    image.add(jsonArray.getString(j));
                }
                // The status label string is stored under STATUS, and the numeric status code goes
                // in the first extension slot. The goods id uses CommonFields.ID, not
                // MultipleFields.ID.
                final MultipleItemEntity entity = MultipleItemEntity.builder()
                        .setField(CommonOb.MultipleFields.TITLE, name)
                        .setField(CommonOb.MultipleFields.SUBTITLE, peopleConunt)
                        .setField(CommonOb.MultipleFields.STATUS, status)
                        .setField(CommonOb.CommonFields.ID, id)
                        .setField(CommonOb.ExtendFields.EXTEND_1, type)
                        .setField(CommonOb.MultipleFields.IMAGE_URL, icolUrl)
                        .setField(CommonOb.CommonFields.LIST, image)
                        .build();
                ENTITIES.add(entity);
            }
        }
        return ENTITIES;
    }
}
