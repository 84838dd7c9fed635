/*
 * Converts a response whose data field is a top-level array into rows, one MultipleItemEntity per
 * element. Each row carries the user name, type code and label, update time, ids, avatar, order
 * count and a deal label. The inherited ENTITIES list is cleared first and then refilled, so each
 * call returns only rows built from the current JSON text.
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

public class TeamDetailFlowConvert extends DataConverter {
    @Override
    public ArrayList<MultipleItemEntity> convert() {
        // Clearing first keeps rows from an earlier convert call on this instance out of the
        // result.
        ENTITIES.clear();
        final String jsonData = getJsonData();
        if (EmptyUtils.isNotEmpty(jsonData)) {
            final JSONObject json = JSON.parseObject(jsonData);
            // Here data is read directly as an array rather than as an object holding items; if it
            // is absent, the loop runs zero times.
            final JSONArray itemArray = json.getJSONArray("data");
            final int itemSize = itemArray == null ? 0 : itemArray.size();
            for (int i = 0; i < itemSize; i++) {
                final JSONObject item = itemArray.getJSONObject(i);
                final String id = item.getString("id");
                final String time = item.getString("updated_at");
                final String name = item.getString("username");
                final int status = item.getIntValue("type");
                final String tag = item.getString("type_name");
                final String iconUrl = item.getString("avatar");
                // Numeric fields fall back to 0 when missing, and string fields become null.
                final int goodCount = item.getIntValue("order_num");
                final String goodId = item.getString("goods_id");
                final String isDeal = item.getString("is_deal_name");

                // The user name is stored as TITLE, and the is_deal_name label goes in the first
                // extension slot.
                final MultipleItemEntity entity = MultipleItemEntity.builder()
                        .setField(CommonOb.MultipleFields.TITLE, name)
                        .setField(CommonOb.MultipleFields.TAG, tag)
                        .setField(CommonOb.MultipleFields.STATUS, status)
                        .setField(CommonOb.MultipleFields.TIME, time)
                        .setField(CommonOb.MultipleFields.ID, id)
                        .setField(CommonOb.MultipleFields.GOODS_ID, goodId)
                        .setField(CommonOb.ExtendFields.EXTEND_1, isDeal)
                        .setField(CommonOb.MultipleFields.IMAGE_URL, iconUrl)
                        .setField(CommonOb.MultipleFields.NUMBER, goodCount)
                        .build();
                ENTITIES.add(entity);
            }
        }
        return ENTITIES;
    }
}
