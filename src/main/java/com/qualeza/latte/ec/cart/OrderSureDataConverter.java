/*
 * Turns the order-confirmation JSON response into a flat list of rows for a multi-type list, each
 * row a MultipleItemEntity tagged with an OrderSureItemType code. convert reads the text from
 * getJsonData and adds one GOOD row per element of data.items. It then adds fixed rows in a set
 * order: split, remark, split, coupon, split, goods total, order discount, freight, an optional
 * freight-insurance switch, and a closing split. Fee rows read data's fee keys and show them as
 * "¥" followed by Java's default double text.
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

public class OrderSureDataConverter extends DataConverter {
    @Override
    public ArrayList<MultipleItemEntity> convert() {
        // The list is created anew on every call, so two calls give two separate lists.
        final ArrayList<MultipleItemEntity> ENTITIES = new ArrayList<>();
        final String jsonData = getJsonData();
        // TextUtils.isEmpty is true for both null and "", and in either case no rows are built and
        // an empty list is returned.
        if (!TextUtils.isEmpty(jsonData)) {
            final JSONObject data = JSON.parseObject(jsonData).getJSONObject("data");
            final JSONArray items = data.getJSONArray("items");

            //商品列表数据
            final int size = items.size();
            // Goods rows keep the order of data.items, so with 3 items the GOOD rows fill
            // positions 0 to 2 and the first split lands at index 3.
            for (int i = 0; i < size; i++) {
                final JSONObject item = items.getJSONObject(i);
                final String imageUrl = item.getString("goods_thumb");
                final String title = item.getString("goods_title");
                final String propertiesName = item.getString("properties_name");
                final double price = item.getDoubleValue("shop_price");
                final int number = item.getIntValue("nums");
                // Every goods row gets the same fixed ID "goods", so goods rows differ only by
                // position and content; unit price and quantity go under OrderSureFields keys
                // rather than MultipleFields.
                final MultipleItemEntity goodsEntity = MultipleItemEntity.builder()
                        .setField(MultipleFields.ITEM_TYPE, OrderSureItemType.GOOD)
                        .setField(MultipleFields.ID, "goods")
                        .setField(MultipleFields.IMAGE_URL, imageUrl)
                        .setField(MultipleFields.TITLE, title)
                        .setField(MultipleFields.TEXT, propertiesName)
                        .setField(OrderSureFields.PRICE, price)
                        .setField(OrderSureFields.NUMBER, number)
                        .build();
                ENTITIES.add(goodsEntity);
            }

            // This single split entity is built once and appended four times, so the same object
            // sits at every separator position.
            final MultipleItemEntity split = MultipleItemEntity.builder()
                    .setField(MultipleFields.ITEM_TYPE, OrderSureItemType.SPLIT)
                    .build();
            //分割线
            ENTITIES.add(split);
            //留言
            final String comment = "";
            // The remark row starts with empty text and STATUS true, and gets its type through
            // setItemType rather than the ITEM_TYPE field used by the other rows.
            final MultipleItemEntity commentEntity = MultipleItemEntity.builder()
                    .setItemType(OrderSureItemType.REMARK)
                    .setField(MultipleFields.TEXT, comment)
                    .setField(MultipleFields.STATUS, true)
                    .build();
            ENTITIES.add(commentEntity);
            //分割线
            ENTITIES.add(split);
            //优惠券
            final MultipleItemEntity youhuijuanEntity = MultipleItemEntity.builder()
                    .setField(MultipleFields.ITEM_TYPE, OrderSureItemType.TEXT_TEXT_ICON)
                    .setField(MultipleFields.ID, "yhj")
                    .setField(MultipleFields.TITLE, "优惠券")
                    .setField(MultipleFields.TEXT, "暂无可用优惠券")
                    .build();
            ENTITIES.add(youhuijuanEntity);
            //分割线
            ENTITIES.add(split);


            //商品总费用
            final double amount = data.getDoubleValue("goods_fee");
            // Concatenation uses Double's default text, so a fee of 88 shows as "¥88.0" and 12.5
            // as "¥12.5".
            final String jine = "¥" + amount;
            final MultipleItemEntity amountEntity = MultipleItemEntity.builder()
                    .setField(MultipleFields.ITEM_TYPE, OrderSureItemType.TEXT_TEXT)
                    .setField(MultipleFields.ID, "sphj")
                    .setField(MultipleFields.TITLE, "商品合计")
                    .setField(MultipleFields.TEXT, jine)
                    .build();
            ENTITIES.add(amountEntity);
            //下单立减
            final double diffFee = data.getDoubleValue("diff_fee");
            final String diffFeeStr = "¥" + diffFee;
            final MultipleItemEntity diffFeeEntity = MultipleItemEntity.builder()
                    .setField(MultipleFields.ITEM_TYPE, OrderSureItemType.TEXT_TEXT)
                    .setField(MultipleFields.ID, "yf")
                    .setField(MultipleFields.TITLE, "下单立减")
                    .setField(MultipleFields.TEXT, diffFeeStr)
                    .setField(MultipleFields.TAG, "满88元免邮")
                    .build();

            ENTITIES.add(diffFeeEntity);
            //运费
            final double freightFee = data.getDoubleValue("freight_fee");
            final String yf = "¥" + freightFee;
            final MultipleItemEntity yfEntity = MultipleItemEntity.builder()
                    .setField(MultipleFields.ITEM_TYPE, OrderSureItemType.TEXT_TEXT)
                    .setField(MultipleFields.ID, "yf")
                    .setField(MultipleFields.TITLE, "运费")
                    .setField(MultipleFields.TEXT, yf)
                    .setField(MultipleFields.TAG, "满88元免邮")
                    .build();
            ENTITIES.add(yfEntity);
            //运费险
            final double insuranceFee = data.getDoubleValue("insurance_fee");
            // The insurance switch row is added only for a positive fee, so 2 goods give 11 rows
            // without it and 12 with it; its TEXT holds the raw double, not a "¥" string.
            if (insuranceFee > 0) {
                final MultipleItemEntity yfxEntity = MultipleItemEntity.builder()
                        .setField(MultipleFields.ITEM_TYPE, OrderSureItemType.TEXT_TEXT_SWITCH)
                        .setField(MultipleFields.ID, "yfx")
                        .setField(MultipleFields.TITLE, "运费险")
                        .setField(MultipleFields.TEXT, insuranceFee)
                        .setField(MultipleFields.TAG, "")
                        .build();
                ENTITIES.add(yfxEntity);
            }
            //分割线
            ENTITIES.add(split);

        }
        return ENTITIES;
    }
}
