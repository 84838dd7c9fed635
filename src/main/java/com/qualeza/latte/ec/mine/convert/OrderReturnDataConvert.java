/*
 * Builds the same alternating list of section beans from a response whose records sit in
 * data.data. Each record adds a first bean with start time, order number and order id. It then
 * adds a content bean built from the order id, an after-sale flag, the record id and one
 * item-type-6 row per extend element. Buyer and receiver details from the record's nested order
 * object are copied onto every row.
 */
package com.qualeza.latte.ec.mine.convert;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.qualeza.latte.ec.mine.OrderItemFields;
import com.qualeza.latte.ec.mine.adapter.OrderReturnListSectionBean;
import com.qualeza.latte.ui.recycler.MultipleFields;
import com.qualeza.latte.ui.recycler.MultipleItemEntity;

import java.util.ArrayList;
import java.util.List;

public class OrderReturnDataConvert {

    /**
     * For a non-empty string, data.data, each record's order object and its extend array must all
     * be present, since none is null-checked. n records give 2n entries, and an empty or null
     * string returns the empty list.
     */
    public final List<OrderReturnListSectionBean> convert(String jsonData) {
        List<OrderReturnListSectionBean> list = new ArrayList<>();

        if (!TextUtils.isEmpty(jsonData)){
            final JSONObject json = JSON.parseObject(jsonData);
            final JSONObject data = json.getJSONObject("data");
            final JSONArray array = data.getJSONArray("data");
            final int size = array.size();

            for (int i = 0; i < size; i++){
                final JSONObject object = array.getJSONObject(i);

                // This bean gets start_time, the order number and order_id; the record id goes
                // only to the content bean and its rows.
                OrderReturnListSectionBean orderReturnItemBean=new OrderReturnListSectionBean(true,"");
                    String time =object.getString("start_time");
                    String sale_sn = object.getString("order_sn");
                    int id = object.getIntValue("id");
                    int sale_id = object.getIntValue("order_id");
                    // is_aftersale turns into true only when it equals 1; a missing key reads as 0
                    // and gives false.
                    int is_aftersale = object.getIntValue("is_aftersale");
                orderReturnItemBean.setTime(time);
                orderReturnItemBean.setOrder(sale_sn);
                orderReturnItemBean.setId(sale_id);
                    list.add(orderReturnItemBean);

                    final JSONObject order = object.getJSONObject("order");
                    String buyer_nickname = order.getString("buyer_nickname");
                    String user_type_name = order.getString("user_type_name");
                    String receiver_name = order.getString("receiver_name");
                    String receiver_mobile = order.getString("receiver_mobile");
                    // kfname reads the same buyer_nickname key as buyer_nickname, so the content
                    // bean's name matches the rows' buyer name.
                    String kfname = order.getString("buyer_nickname");
                    String kfphone = order.getString("buyer_cellphone");
                    final JSONArray extend = object.getJSONArray("extend");
                    final ArrayList<MultipleItemEntity> entities = new ArrayList<>();

                    final int extend_size = extend.size();

                    for (int j = 0; j < extend_size; j++) {
                        final JSONObject temp = extend.getJSONObject(j);
                        final String goods_thumb = temp.getString("goods_thumb");
                        final String goods_name = temp.getString("goods_name");
                        final String sku_properties_name = temp.getString("sku_properties_name");
                        final String status_desc = temp.getString("status_desc");
                        final int nums = temp.getIntValue("nums");
                        final int li_id = temp.getIntValue("id");
                        final double sale_price = temp.getDoubleValue("sale_price");

                        // TAG compares the outer record index, not j, so it is true on every row
                        // of the second record (i == 1) and false elsewhere. ID holds the record
                        // id and ORDER_ID the record's order_id. Each row also carries its own
                        // status_desc and sale_price.
                        final MultipleItemEntity entity=MultipleItemEntity.builder()
                                .setItemType(6)
                                .setField(MultipleFields.IMAGE_URL,goods_thumb)
                                .setField(MultipleFields.NAME,goods_name)
                                .setField(MultipleFields.TEXT,sku_properties_name)
                                .setField(OrderItemFields.NUMBER,nums)
                                .setField(OrderItemFields.PRICE,sale_price)
                                .setField(MultipleFields.TAG,i==1)
                                .setField(MultipleFields.STATUS,status_desc)
                                .setField(MultipleFields.ID,id)
                                .setField(MultipleFields.ORDER_ID,sale_id)

                                .setField(OrderItemFields.RECEIVER_NAME,receiver_name)
                                .setField(OrderItemFields.RECEIVER_MOBILE,receiver_mobile)
                                .setField(OrderItemFields.BUYER_NAME,buyer_nickname)
                                .setField(OrderItemFields.BUYER_NAME_TYPE,user_type_name)
                                .build();
                        entities.add(entity);
                    }
                    // The constructor takes the order id, the after-sale flag, the record id and
                    // the rows, in that order; the contact details are set afterwards.
                    final OrderReturnListSectionBean typeNameData = new OrderReturnListSectionBean(sale_id,is_aftersale==1,id,entities);
                    typeNameData.setKfname(kfname);
                typeNameData.setKfphone(kfphone);
                    list.add(typeNameData);

            }
        }

        return list;
    }

}
