/*
 * Turns data.items, a list of orders, into two section beans per order. A header bean carries
 * creation time, order number, id and an after-sale flag. A content bean holds all of that order's
 * goods rows as one list, so three orders give six beans. Null or empty JSON yields an empty list,
 * and each call builds a new one.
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

public class OrderReturnDataApplyConvert {

    public final List<OrderReturnListSectionBean> convert(String json) {


        List<OrderReturnListSectionBean> list = new ArrayList<>();

        if (!TextUtils.isEmpty(json)) {
            //订单列表项
            final JSONObject result = JSON.parseObject(json);
            final JSONObject data = result.getJSONObject("data");
            // data.items and each order's orderExtend array are read without null checks, so both
            // must be present.
            final JSONArray list1 = data.getJSONArray("items");
            int listCount = list1.size();
            for (int i = 0; i < listCount; i++) {
                final JSONObject dataDao = list1.getJSONObject(i);

                //头部
                final OrderReturnListSectionBean sectionBean = new OrderReturnListSectionBean(true,"");
                final String getTime = dataDao.getString("created_at");
                final String order_sn = dataDao.getString("order_sn");
                final int id = dataDao.getIntValue("id");
                final int is_aftersale = dataDao.getIntValue("is_aftersale");
                final String receiver_name = dataDao.getString("receiver_name");
                final String receiver_mobile = dataDao.getString("receiver_mobile");
                final String user_nickname = dataDao.getString("buyer_nickname");
                final String buser_tpyname = dataDao.getString("user_type_name");
                sectionBean.setTime(getTime);
                sectionBean.setOrder(order_sn);
                sectionBean.setId(id);
                // Only is_aftersale equal to 1 counts as after-sale; 0, 2 or a missing key (read
                // as 0) give false.
                sectionBean.setAfter(is_aftersale == 1 ? true : false);
                list.add(sectionBean);
                //列表项
                JSONArray jsonArray = dataDao.getJSONArray("orderExtend");
                // Goods rows are gathered into one list for the content bean instead of a bean per
                // row.
                ArrayList<MultipleItemEntity> itemEntityChild = new ArrayList<>();
                int childCount = jsonArray.size();

                for (int j = 0; j < childCount; j++) {
                    final JSONObject data1 = jsonArray.getJSONObject(j);

                    final String cover = data1.getString("goods_thumb");
                    final String title = data1.getString("goods_name");
                    final String flags = data1.getString("sku_properties_name");
                    final int nums = data1.getIntValue("nums");
                    final int orderExtendId = data1.getIntValue("id");
                    final int orderId = data1.getIntValue("order_id");
                    final int goodsId = data1.getIntValue("goods_id");
                    final double price = data1.getDoubleValue("sale_price");
                    // TAG is the inverse of the after-sale flag: true whenever is_aftersale is not
                    // 1. Price comes from sale_price. Buyer nickname, buyer type, receiver name
                    // and receiver mobile are copied onto every row.
                    final MultipleItemEntity entity = MultipleItemEntity.builder()
                            .setItemType(5)
                            .setField(MultipleFields.IMAGE_URL, cover)
                            .setField(MultipleFields.NAME, title)
                            .setField(MultipleFields.TEXT, flags)
                            .setField(OrderItemFields.NUMBER, nums)
                            .setField(OrderItemFields.PRICE, price)
                            .setField(MultipleFields.TAG, is_aftersale != 1 ? true : false)
                            .setField(MultipleFields.ID, orderExtendId)
                            .setField(MultipleFields.GOODS_ID, goodsId)
                            .setField(MultipleFields.ORDER_ID, orderId)
                            .setField(OrderItemFields.BUYER_NAME, user_nickname)
                            .setField(OrderItemFields.RECEIVER_NAME, receiver_name)
                            .setField(OrderItemFields.BUYER_NAME_TYPE,buser_tpyname)
                            .setField(OrderItemFields.RECEIVER_MOBILE,receiver_mobile)
                            .build();
                    itemEntityChild.add(entity);
                }
                // The content bean gets the same order id and after-sale flag as its header, so
                // the pair can be matched.
                final OrderReturnListSectionBean sectionBean2 = new OrderReturnListSectionBean(id, is_aftersale == 1 ? true : false, itemEntityChild);
                list.add(sectionBean2);
            }
        }
        return list;
    }
}
