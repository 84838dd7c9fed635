/*
 * Converts reviews not yet written, read from data.items.no, into one entity per purchased item.
 * Each entity carries the thumbnail, goods name, SKU text, the element's id, goods id and order
 * id, with TAG set to an empty string. Unlike the completed-review converter, it sets no item type
 * and builds no score, media or time rows.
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

public class CommentUnDoDataConvert extends DataConverter {

    @Override
    public ArrayList<MultipleItemEntity> convert() {
        String jsonData = getJsonData();
        // A null or empty response skips parsing and returns ENTITIES without adding anything in
        // this call.
        if (!TextUtils.isEmpty(jsonData)) {
            JSONObject jsonObjectRoot = JSON.parseObject(jsonData);
            JSONObject jsonObjectData = jsonObjectRoot.getJSONObject("data");
            JSONObject jsonObjectItems = jsonObjectData.getJSONObject("items");
            JSONArray noArray = jsonObjectItems.getJSONArray("no");
            final int size = noArray.size();
            for (int i = 0; i < size; i++) {
                JSONObject commentJsonObject = noArray.getJSONObject(i);
                String goodThumb = commentJsonObject.getString("goods_thumb");// 商品图片
                String name = commentJsonObject.getString("goods_name");// 商品名称
                String count = commentJsonObject.getString("sku_properties_name");//尺寸
                // The element's id goes into ID under the local name sku_id, kept apart from the
                // goods_id and order_id keys; getIntValue gives 0 for any of them that is absent.
                int sku_id = commentJsonObject.getIntValue("id");
                int goods_id = commentJsonObject.getIntValue("goods_id");// 商品ID
                int order_id = commentJsonObject.getIntValue("order_id");// 订单ID

                final MultipleItemEntity entity1 = MultipleItemEntity.builder()
                        .setField(MultipleFields.IMAGE_URL, goodThumb)
                        .setField(MultipleFields.TITLE, name)
                        .setField(MultipleFields.TAG, "")
                        .setField(MultipleFields.TEXT, count)
                        .setField(MultipleFields.ID, sku_id)
                        .setField(MultipleFields.GOODS_ID, goods_id)
                        .setField(MultipleFields.ORDER_ID, order_id)
                        .build();
                ENTITIES.add(entity1);

            }
        }
        return ENTITIES;
    }
}
