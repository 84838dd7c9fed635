/*
 * Turns data.giftGoods from the stored JSON into item-type-30 grid entities, one per gift good.
 * Each carries title, shop price, thumbnail, id and sku id, and entities are appended to the
 * inherited ENTITIES list. A missing giftGoods array yields no entities, and an empty JSON string
 * skips parsing.
 */
package com.qualeza.latte.ec.mine.convert;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.qualeza.latte.ec.main.GoodFields;
import com.qualeza.latte.ui.recycler.DataConverter;
import com.qualeza.latte.ui.recycler.MultipleFields;
import com.qualeza.latte.ui.recycler.MultipleItemEntity;

import java.util.ArrayList;

public class ShopKeeperDataConvert extends DataConverter {

    @Override
    public ArrayList<MultipleItemEntity> convert() {
        final String jsonData = getJsonData();
        if (!TextUtils.isEmpty(jsonData)) {
            final JSONObject json = JSON.parseObject(jsonData);
            final JSONObject data = json.getJSONObject("data");
            final JSONArray giftGoods = data.getJSONArray("giftGoods");
            // A null array counts as size 0 so the loop is skipped, but data itself must still be
            // present.
            final int size = giftGoods == null ? 0 : giftGoods.size();
            new ArrayList<>();
            for (int i = 0; i < size; i++) {
                final JSONObject item = giftGoods.getJSONObject(i);
                final String thumb = item.getString("thumb");
                final String title = item.getString("title");
                final int id = item.getIntValue("id");
                // sku_id is later stored under ORDER_ID on the entity.
                final int  mine_goods_id = item.getIntValue("sku_id");
                final double goods_price = item.getDoubleValue("shop_price");

                // Every entity spans one cell and gets LEFT 12, and odd indexes also get RIGHT 12:
                // i=0 gives 12 and 0, i=1 gives 12 and 12. STATUS is true only for the first gift
                // good.
                final MultipleItemEntity multiple = MultipleItemEntity.builder()
                        .setItemType(30)
                        .setField(MultipleFields.SPAN_SIZE, 1)
                        .setField(MultipleFields.TITLE, title)
                        .setField(GoodFields.SHOP_PRICE, goods_price)
                        .setField(MultipleFields.IMAGE_URL, thumb)
                        .setField(MultipleFields.ID, id)
                        .setField(MultipleFields.ORDER_ID, mine_goods_id)
                        .setField(MultipleFields.LEFT, 12)
                        .setField(MultipleFields.RIGHT,i % 2 == 1 ? 12 : 0)
                        .setField(MultipleFields.STATUS,i==0)
                        .build();
                ENTITIES.add(multiple);

            }
        }
        return ENTITIES;
    }
}
