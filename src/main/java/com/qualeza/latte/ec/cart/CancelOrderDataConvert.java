/*
 * Builds the list of order-cancellation reasons from the "data" array of the response. Each array
 * element becomes a type-1 row that carries its id, uses its content text as TITLE and starts with
 * TAG set to false. Rows are appended to the shared ENTITIES list, which is returned.
 */
package com.qualeza.latte.ec.cart;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.qualeza.latte.ui.recycler.DataConverter;
import com.qualeza.latte.ui.recycler.MultipleFields;
import com.qualeza.latte.ui.recycler.MultipleItemEntity;

import java.util.ArrayList;

public class CancelOrderDataConvert extends DataConverter {

    @Override
    public ArrayList<MultipleItemEntity> convert() {
        final String mJsonData = getJsonData();
        // A null or empty response adds nothing and returns ENTITIES as it stands.
        if (!TextUtils.isEmpty(mJsonData)){
            final JSONObject jsonObject = JSON.parseObject(mJsonData);
            final JSONArray mArray = jsonObject.getJSONArray("data");
            final int mSize = mArray.size();
            for (int i = 0; i< mSize; i++) {
                final JSONObject data = mArray.getJSONObject(i);
                final int id = data.getIntValue("id");
                final String content = data.getString("content");
                final MultipleItemEntity entity = MultipleItemEntity.builder()
                        .setItemType(1)
                        .setField(MultipleFields.ID,id)
                        .setField(MultipleFields.TITLE,content)
                        .setField(MultipleFields.TAG,false)
                        .build();
                ENTITIES.add(entity);
            }
        }
        return ENTITIES;
    }
}
