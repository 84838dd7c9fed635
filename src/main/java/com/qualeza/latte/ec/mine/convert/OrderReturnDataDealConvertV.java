/*
 * Converts data.items into pairs of section beans, one pair per record. The first bean carries
 * time, order number, order id, order type, record id and a read flag chosen by select_type. The
 * content bean holds one item-type-77 row per extend element, plus the cancel flag and buyer
 * contact fields. Record-level type and status text and the order's buyer and receiver details are
 * copied onto every row.
 */
package com.qualeza.latte.ec.mine.convert;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.qualeza.latte.ec.mine.adapter.OrderReturnListSectionBean;
import com.qualeza.latte.ui.entiy.CommonOb;
import com.qualeza.latte.ui.recycler.MultipleItemEntity;
import com.qualeza.latte.util.EmptyUtils;

import java.util.ArrayList;
import java.util.List;

public class OrderReturnDataDealConvertV {
    /**
     * select_type only decides the read flag. A non-empty input must contain data.items and give
     * every record an extend array; an empty or null string returns the empty list.
     */
    public final List<OrderReturnListSectionBean> convert(String jsonData, int select_type) {
        List<OrderReturnListSectionBean> list = new ArrayList<>();
        if (!TextUtils.isEmpty(jsonData)) {
            final JSONObject json = JSON.parseObject(jsonData);
            final JSONObject data = json.getJSONObject("data");
            final JSONArray array = data.getJSONArray("items");
            final int size = array.size();
            for (int i = 0; i < size; i++) {
                final JSONObject object = array.getJSONObject(i);
                OrderReturnListSectionBean orderReturnItemBean = new OrderReturnListSectionBean(true, "");
                JSONObject order = object.getJSONObject("order");
                String time = object.getString("created_at");
                String sale_sn = "";
                // sale_sn stays "" when order is empty, and a missing order is read as an empty
                // object below.
                if (EmptyUtils.isNotEmpty(order))
                    sale_sn = order.getString("order_sn");
                else if (order == null)
                    order = new JSONObject();
                // An order that is present but empty, such as {}, keeps sale_sn as "" and reads
                // its other fields as null, just as a missing one does.
                int sale_id = object.getIntValue("order_id");
                int sale_type = object.getIntValue("order_type");
                int id = object.getIntValue("id");
                // Only is_can_cancel == 1 allows cancel; 0 or a missing key gives false.
                boolean is_cancel = object.getIntValue("is_can_cancel") == 1;
                String receiver_name = order.getString("receiver_name");
                String receiver_mobile = order.getString("receiver_mobile");
                String buyer_nickname = order.getString("buyer_nickname");

                String user_type_name = order.getString("user_type_name");
                int is_read = object.getIntValue("is_read");

                String kfname = order.getString("buyer_nickname");
                String kfphone = order.getString("buyer_cellphone");

                String type_name = object.getString("type_name");
                String status_desc = object.getString("status_desc");


                orderReturnItemBean.setTime(time);
                orderReturnItemBean.setOrder(sale_sn);
                orderReturnItemBean.setId(sale_id);
                orderReturnItemBean.setOrder_type(sale_type);
                orderReturnItemBean.setItemId(id);
                // With select_type 66 and is_read 0 the flag stored is 0; with select_type 12 and
                // is_read 0 it is still 1.
                if (select_type == 66) {//根据是否已读判断
                    orderReturnItemBean.setIsRead(is_read);
                } else {//其他都是已读
                    orderReturnItemBean.setIsRead(1);
                }
                list.add(orderReturnItemBean);
                final JSONArray extend = object.getJSONArray("extend");
                final ArrayList<MultipleItemEntity> entities = new ArrayList<>();
                final int extend_size = extend.size();
                for (int j = 0; j < extend_size; j++) {
                    final JSONObject temp = extend.getJSONObject(j);
                    final String goods_thumb = temp.getString("goods_thumb");
                    final String goods_name = temp.getString("goods_name");
                    final String platform_type = temp.getString("platform_type");
                    final String sku_properties_name = temp.getString("sku_properties_name");
                    final int nums = temp.getIntValue("nums");
                    final int li_id = temp.getIntValue("id");
                    final int extend_sale_id = temp.getIntValue("order_id");
                    final int extend_goods_id = temp.getIntValue("goods_id");
                    final double sale_price = temp.getDoubleValue("display_sale_price");

                    // Rows take ID, GOODS_ID and ORDER_ID from the goods element, while ORDER_TYPE
                    // is the record's order_type. With two goods, j=0 has EXTEND_13 true and
                    // EXTEND_14 false, and j=1 the reverse; a single good has both true. No
                    // EXTEND_3 flag is set here, and no first-good summary is built.
                    final MultipleItemEntity entity = MultipleItemEntity.builder()
                            .setItemType(77)
                            .setField(CommonOb.MultipleFields.IMAGE_URL, goods_thumb)
                            .setField(CommonOb.MultipleFields.NAME, goods_name)
                            .setField(CommonOb.MultipleFields.TEXT, sku_properties_name)
                            .setField(CommonOb.OrderItemFields.NUMBER, nums)
                            .setField(CommonOb.OrderItemFields.PRICE, sale_price)
                            .setField(CommonOb.MultipleFields.ID, li_id)
                            .setField(CommonOb.MultipleFields.GOODS_ID, extend_goods_id)
                            .setField(CommonOb.MultipleFields.ORDER_ID, extend_sale_id)
                            .setField(CommonOb.OrderItemFields.BUYER_NAME, buyer_nickname)
                            .setField(CommonOb.CommonFields.TAG, false)
                            .setField(CommonOb.OrderItemFields.RECEIVER_NAME, receiver_name)
                            .setField(CommonOb.OrderItemFields.BUYER_NAME_TYPE, user_type_name)
                            .setField(CommonOb.OrderItemFields.RECEIVER_MOBILE, receiver_mobile)
                            .setField(CommonOb.ExtendFields.EXTEND_1, type_name)
                            .setField(CommonOb.ExtendFields.EXTEND_2, status_desc)
                            .setField(CommonOb.ExtendFields.EXTEND_9, platform_type)
                            .setField(CommonOb.ExtendFields.EXTEND_14, (j == (extend_size - 1)))// 是否是尾部
                            .setField(CommonOb.ExtendFields.EXTEND_13, (j == 0))// 是否是头部


                            .setField(CommonOb.MultipleFields.ORDER_TYPE, sale_type)

                            .build();
                    entities.add(entity);
                }
                // The content bean repeats the order id and record id and carries the cancel flag
                // and the buyer nickname and cellphone. order_type and the read flag stay on the
                // first bean only.
                final OrderReturnListSectionBean typeNameData = new OrderReturnListSectionBean(entities);

                typeNameData.setId(sale_id);
                typeNameData.setItemId(id);
                typeNameData.setCancel(is_cancel);
                typeNameData.setKfname(kfname);
                typeNameData.setKfphone(kfphone);
                list.add(typeNameData);

            }
        }
        return list;
    }
}
