/*
 * Flattens data.items, a list of orders, into rows told apart by item type. Each order gives a
 * header row (type 11) with order number, status, status name and id. One row (type 12) follows
 * for each goods line in orderExtend, then a footer row (type 5) with the paid amount, status,
 * logistics fields, the list of goods images and the last goods line's id and image. Rows are
 * appended to the inherited ENTITIES without clearing, so a call adds to whatever earlier calls
 * left there.
 */
package com.qualeza.latte.ec.mine.convert;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.qualeza.latte.ec.cart.OrderSureFields;
import com.qualeza.latte.ui.entiy.CommonOb;
import com.qualeza.latte.ui.recycler.DataConverter;
import com.qualeza.latte.ui.recycler.MultipleFields;
import com.qualeza.latte.ui.recycler.MultipleItemEntity;

import java.util.ArrayList;

public class OrderListDataConverter extends DataConverter {

    @Override
    public ArrayList<MultipleItemEntity> convert() {
        final String jsonData = getJsonData();
        // Null or empty JSON returns ENTITIES as it stands.
        if (!TextUtils.isEmpty(jsonData)) {
            final JSONObject result = JSON.parseObject(jsonData);
            final JSONObject data = result.getJSONObject("data");
            // data.items is read without a null check, so the response must contain it.
            final JSONArray list = data.getJSONArray("items");

            final int listCount = list.size();
            for (int i = 0; i < listCount; i++) {
                //订单列表项
                final JSONObject listData = list.getJSONObject(i);

                // Collects every goods image of this order in order, so the footer can carry all
                // thumbnails. An order with no goods gives an empty list.
                final ArrayList<String> arrayList = new ArrayList<>();
                final String order_sn = listData.getString("order_sn");
                final int status = listData.getIntValue("status");
                final String status_name = listData.getString("status_name");
                final int id = listData.getIntValue("id");
                final int type = listData.getIntValue("type");
                final String express_code = listData.getString("express_code");       //物流公司
                final String logistics_sn = listData.getString("logistics_sn");       //物流信息
                final String receiver_name = listData.getString("receiver_name");
                final String receiver_mobile = listData.getString("receiver_mobile");
                final MultipleItemEntity entity = MultipleItemEntity.builder()
                        .setItemType(11)
                        .setField(MultipleFields.TEXT, order_sn)
                        .setField(MultipleFields.STATUS, status)
                        .setField(MultipleFields.NAME, status_name)
                        .setField(MultipleFields.ID, id)
                        .build();

                // The header is added before the goods rows so the sequence per order is header,
                // goods, footer.
                ENTITIES.add(entity);

                // These keep the last goods line's values; an order with no goods leaves 0 and "".
                int lastGoodsId = 0;
                String lastImage = "";
                //订单详情
                final JSONArray orderExtendArr = listData.getJSONArray("orderExtend");
                // Every order must carry an orderExtend array, or size() is called on null.
                int orderExtendCount = orderExtendArr.size();
                for (int j = 0; j < orderExtendCount; j++) {
                    final JSONObject goodsItemData = orderExtendArr.getJSONObject(j);

                    // In the goods row, ID is the order id and GOODS_ID is this line's own id, not
                    // goods_id. The receiver name and mobile are copied onto every goods row.
                    final int orderExtendId = goodsItemData.getIntValue("id");
                    final int goodsId = goodsItemData.getIntValue("goods_id");
                    final int goodsNums = goodsItemData.getIntValue("nums");
                    final String goodsImage = goodsItemData.getString("goods_thumb");
                    final String goodsName = goodsItemData.getString("goods_name");
                    final String goodsSku = goodsItemData.getString("sku_properties_name");
                    final double goodsPrice = goodsItemData.getDoubleValue("shop_price");

                    lastImage = goodsImage;
                    lastGoodsId = goodsId;

                    //订单列表项 （订单列表项）
                    final MultipleItemEntity entityItem = MultipleItemEntity.builder()
                            .setItemType(12)
                            .setField(MultipleFields.ID, id)
                            .setField(MultipleFields.IMAGE_URL, goodsImage)
                            .setField(MultipleFields.TITLE, goodsName)
                            .setField(MultipleFields.TEXT, goodsSku)
                            .setField(OrderSureFields.PRICE, goodsPrice)
                            .setField(OrderSureFields.NUMBER, goodsNums)
                            .setField(MultipleFields.GOODS_ID, orderExtendId)
                            .setField(MultipleFields.NAME, receiver_name)
                            .setField(MultipleFields.TAG, receiver_mobile)
                            .build();
                    ENTITIES.add(entityItem);
                    arrayList.add(goodsImage);
                }

                // actual_fee goes under TITLE as a double and the order type under TEXT. The
                // footer's GOODS_ID is the last line's goods_id, whereas the goods rows hold the
                // line id. With lines for goods 7 and 9, it is 9.
                final double actual_fee = listData.getDoubleValue("actual_fee");
                //商品统计（订单列表项）
                final MultipleItemEntity entityBottom = MultipleItemEntity.builder()
                        .setItemType(5)
                        .setField(MultipleFields.TITLE, actual_fee)
                        .setField(MultipleFields.STATUS, status)
                        .setField(MultipleFields.ID, id)
                        .setField(MultipleFields.LEFT, express_code)
                        .setField(MultipleFields.RIGHT, logistics_sn)
                        .setField(MultipleFields.TAG, order_sn)
                        .setField(MultipleFields.IMAGE_URL, arrayList)
                        .setField(MultipleFields.GOODS_ID, lastGoodsId)
                        .setField(MultipleFields.TEXT, type)
                        .setField(CommonOb.ExtendFields.EXTEND_15, lastImage)
                        .build();

                ENTITIES.add(entityBottom);
            }
        }
        return ENTITIES;
    }
}
