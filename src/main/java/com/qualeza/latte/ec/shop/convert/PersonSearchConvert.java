/*
 * Turns a customer search response into list rows. The JSON text from getJsonData is parsed, each
 * element of data.items becomes one MultipleItemEntity, and the rows are appended to the inherited
 * ENTITIES list, which is then returned.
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

/**
 * 客户列表
 */
public class PersonSearchConvert extends DataConverter {
    @Override
    public ArrayList<MultipleItemEntity> convert() {
        final String jsonData = getJsonData();
        if (EmptyUtils.isNotEmpty(jsonData)) {
            final JSONObject json = JSON.parseObject(jsonData);
            // Expects an object under data that holds an items array; if items is absent, itemSize
            // is 0 and no rows are added.
            final JSONArray itemArray = json.getJSONObject("data").getJSONArray("items");
            final int itemSize = itemArray == null ? 0 : itemArray.size();
            for (int i = 0; i < itemSize; i++) {
                final JSONObject item = itemArray.getJSONObject(i);
                final String id = item.getString("id");
                final String time = item.getString("latest_order_at_str");
                final String nickName = item.getString("username");
                // getIntValue yields 0 when type is missing, while the string fields come back as
                // null.
                final int status = item.getIntValue("type");
                final String tag = item.getString("type_name");
                final String creatTime = item.getString("created_at");
                final String iconUrl = item.getString("avatar");

                // The creation time goes under the common TEXT key, and the latest order time goes
                // under TIME.
                final MultipleItemEntity entity = MultipleItemEntity.builder()
                        .setField(CommonOb.CommonFields.TEXT, creatTime)
                        .setField(CommonOb.MultipleFields.TIME, time)
                        .setField(CommonOb.MultipleFields.NAME, nickName)
                        .setField(CommonOb.MultipleFields.STATUS, status)
                        .setField(CommonOb.MultipleFields.ID, id)
                        .setField(CommonOb.MultipleFields.TAG, tag)
                        .setField(CommonOb.MultipleFields.IMAGE_URL, iconUrl)
                        .build();
                ENTITIES.add(entity);
            }
        }
        // Returns the inherited list itself; when the JSON text is empty, nothing is added to it.
        return ENTITIES;
    }
}
