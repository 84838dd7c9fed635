/*
 * Turns the shopping-cart JSON response into one cart row per element of its data array. Each row
 * is appended to the ENTITIES list that the class inherits from DataConverter, and that list is
 * returned. Every row has item type SHOP_CART_ITEM. It copies the item's id, image, title, spec
 * text, quantity, price, checked flag, goods and SKU ids, and purchase limits into MultipleFields
 * and ShopCartItemFields keys.
 */
package com.qualeza.latte.ec.cart;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.qualeza.latte.ui.recycler.DataConverter;
import com.qualeza.latte.ui.recycler.MultipleFields;
import com.qualeza.latte.ui.recycler.MultipleItemEntity;

import java.util.ArrayList;

public class ShopCartDataConverter extends DataConverter {
    @Override
    public ArrayList<MultipleItemEntity> convert() {
        // The response is parsed with no empty-input check, and rows follow the order of the data
        // array.
        final JSONArray dataArray = JSON.parseObject(getJsonData()).getJSONArray("data");
        final int size = dataArray.size();
        for (int i = 0; i < size; i++) {
            final JSONObject data = dataArray.getJSONObject(i);
            final String thumb = data.getString("thumb");
            final String propertiesName = data.getString("properties_name");
            final String propertiesId = data.getString("properties");
            final String goodsTitle = data.getString("title");
            // fastjson's getIntValue returns 0 for a missing key and getBooleanValue returns
            // false, so a sparse item still yields a row with zeroed numbers.
            final int zu_num = data.getIntValue("zu_num");
            final int goods_id = data.getIntValue("goods_id");
            final int id = data.getIntValue("id");
            final int nums = data.getIntValue("nums");
            // SKU_ID is filled from the "skuId" key.
            final int skuId = data.getIntValue("skuId");
            final int singleMin = data.getIntValue("single_min");
            final int singleMax = data.getIntValue("single_max");
            data.getIntValue("skuId");
            final double price = data.getDoubleValue("shop_price");
            final boolean was_checked = data.getBooleanValue("was_checked");
            // POSITION records the loop index i, the item's index in the data array, so the first
            // element gets 0. TAG is set to false on every row.
            final MultipleItemEntity entity = MultipleItemEntity.builder()
                    .setField(MultipleFields.ITEM_TYPE, ShopCartItemType.SHOP_CART_ITEM)
                    .setField(MultipleFields.ID, id)
                    .setField(MultipleFields.IMAGE_URL, thumb)
                    .setField(ShopCartItemFields.TITLE, goodsTitle)
                    .setField(ShopCartItemFields.DESC, propertiesName)
                    .setField(ShopCartItemFields.COUNT, nums)
                    .setField(ShopCartItemFields.PRICE, price)
                    .setField(ShopCartItemFields.IS_SELECTED, was_checked)
                    .setField(ShopCartItemFields.POSITION, i)
                    .setField(ShopCartItemFields.GOODS_ID, goods_id)
                    .setField(ShopCartItemFields.PROPERTIES_ID, propertiesId)
                    .setField(ShopCartItemFields.SKU_ID, skuId)
                    .setField(ShopCartItemFields.ZU_NUM, zu_num)
                    .setField(ShopCartItemFields.SINGLE_MIN, singleMin)
                    .setField(ShopCartItemFields.SINGLE_MAX, singleMax)
                    .setField(MultipleFields.TAG, false)
                    .build();
            ENTITIES.add(entity);
        }
        return ENTITIES;
    }
}
