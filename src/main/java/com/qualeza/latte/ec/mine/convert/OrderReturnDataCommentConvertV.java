/*
 * Turns a JSON response of records, each tied to an order and a list of goods, into a flat list of
 * section beans. For each object in data.items it appends two entries in fixed order. The first
 * bean gets the creation time, order number and ids. The second holds one MultipleItemEntity per
 * element of the record's extend array, plus a summary taken from the first goods element. The
 * nested order's buyer and receiver details, and the record's type and status text, are copied
 * onto every goods row.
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

public class OrderReturnDataCommentConvertV {
    /**
     * The result alternates the two kinds of bean, so n records give 2n entries; three records put
     * first beans at indexes 0, 2 and 4 and content beans at 1, 3 and 5. A non-empty string must
     * parse to an object with data.items present, as neither is null-checked; an empty or null
     * string returns the empty list.
     */
    public final List<OrderReturnListSectionBean> convert(String jsonData) {
        List<OrderReturnListSectionBean> list = new ArrayList<>();
        if (!TextUtils.isEmpty(jsonData)) {
            final JSONObject json = JSON.parseObject(jsonData);
            final JSONObject data = json.getJSONObject("data");
            final JSONArray array = data.getJSONArray("items");
            final int size = array.size();
            for (int i = 0; i < size; i++) {
                final JSONObject object = array.getJSONObject(i);
                // This bean is added before the goods loop runs, so it always comes before its
                // record's content bean in the list.
                OrderReturnListSectionBean orderReturnItemBean = new OrderReturnListSectionBean(true, "");
                JSONObject order = object.getJSONObject("order");
                // fastjson's getIntValue returns 0 for a missing key, so order_type, order_id, id
                // and is_can_cancel fall back to 0 instead of failing.
                int order_type = object.getIntValue("order_type");
                String buyer_nickname = order != null ? order.getString("buyer_nickname") : null;
                String buyer_cellphone = order != null ? order.getString("buyer_cellphone") : null;
                String time = object.getString("created_at");
                final String sale_sn;
                // The reads of order above are null-safe, so a missing "order" reaches this guard
                // and yields an empty order number.
                if(EmptyUtils.isNotEmpty(order))
                    sale_sn = order.getString("order_sn");
                else
                    sale_sn = "";

                final int sale_id = object.getIntValue("order_id");
                final int id = object.getIntValue("id");
                // Only the exact value 1 allows cancelling; 0, 2 or a missing key all give false.
                final boolean is_can_cancel = object.getIntValue("is_can_cancel")==1;
                String receiver_name = order != null ? order.getString("receiver_name") : null;
                String receiver_mobile = order != null ? order.getString("receiver_mobile") : null;
                String user_type_name = order != null ? order.getString("user_type_name") : null;
                final String type_name = (object.getString("type_name"));
                final String status_desc = (object.getString("status_desc"));
                orderReturnItemBean.setTime(time);
                orderReturnItemBean.setOrder(sale_sn);
                orderReturnItemBean.setId(sale_id);
                orderReturnItemBean.setItemId(id);
                list.add(orderReturnItemBean);
                // extend is read without a null check, so every record needs an extend array. An
                // empty array still produces a content bean, but with no rows.
                final JSONArray extend = object.getJSONArray("extend");
                // These defaults survive when extend is empty, leaving the summary with empty
                // strings and a count of 0.
                String goods_name_tv = "";
                String goods_thumb = "";
                int nums_tv = 0;
                String platform_type = "";
                String sale_price_tv = "";
                String sku_properties_name_tv = "";
                ArrayList<MultipleItemEntity> multipleItemEntities = new ArrayList<>();
                final int extend_size = extend.size();
                for (int j = 0; j < extend_size; j++) {
                    final JSONObject temp = extend.getJSONObject(j);
                    String extend_goods_thumb = temp.getString("goods_thumb");
                    String extend_goods_name_tv = temp.getString("goods_name");
                    String extend_platform_type = temp.getString("platform_type");
                    String extend_sku_properties_name_tv = temp.getString("sku_properties_name");
                    int extend_nums_tv = temp.getIntValue("nums");
                    int extend_id = temp.getIntValue("id");
                    int extend_sale_id = temp.getIntValue("order_id");
                    int extend_goods_id = temp.getIntValue("goods_id");
                    double extend_sale_price_tv = temp.getDoubleValue("display_sale_price");
                    // Only the first goods element fills the summary. Its price becomes text
                    // through String.valueOf, so 12.5 gives "12.5" and 10 gives "10.0".
                    if (j == 0) {
                        nums_tv = extend_nums_tv;
                        goods_name_tv = extend_goods_name_tv;
                        goods_thumb = extend_goods_thumb;
                        sale_price_tv = String.valueOf(extend_sale_price_tv);
                        platform_type = extend_platform_type;
                        sku_properties_name_tv = extend_sku_properties_name_tv;
                    }
                    // Each goods row gets item type 77, and ID and ORDER_ID come from the goods
                    // element itself. The edge flags depend on j: with three goods, j=0 sets
                    // EXTEND_13 and j=2 sets EXTEND_3 and EXTEND_14, while a single good sets all
                    // three. Every row repeats the record-level buyer, receiver, type and status
                    // values.
                    final MultipleItemEntity multiple = MultipleItemEntity.builder()
                            .setItemType(77)
                            .setField(CommonOb.MultipleFields.IMAGE_URL, extend_goods_thumb)
                            .setField(CommonOb.MultipleFields.NAME, extend_goods_name_tv)
                            .setField(CommonOb.MultipleFields.TEXT, extend_sku_properties_name_tv)
                            .setField(CommonOb.OrderItemFields.NUMBER, extend_nums_tv)
                            .setField(CommonOb.OrderItemFields.PRICE, extend_sale_price_tv)
                            .setField(CommonOb.MultipleFields.ID, extend_id)
                            .setField(CommonOb.MultipleFields.GOODS_ID, extend_goods_id)
                            .setField(CommonOb.MultipleFields.ORDER_ID, extend_sale_id)
                            .setField(CommonOb.OrderItemFields.BUYER_NAME, buyer_nickname)
                            .setField(CommonOb.CommonFields.TAG, false)
                            .setField(CommonOb.OrderItemFields.RECEIVER_NAME, receiver_name)
                            .setField(CommonOb.OrderItemFields.BUYER_NAME_TYPE, user_type_name)
                            .setField(CommonOb.OrderItemFields.RECEIVER_MOBILE, receiver_mobile)
                            .setField(CommonOb.ExtendFields.EXTEND_1, type_name)
                            .setField(CommonOb.ExtendFields.EXTEND_2, status_desc)
                            .setField(CommonOb.ExtendFields.EXTEND_3, ((j == (extend_size - 1))))//是否是最后一个(退换货明细)
                            .setField(CommonOb.ExtendFields.EXTEND_13, (j == 0))// 是否是第一条数据
                            .setField(CommonOb.ExtendFields.EXTEND_9, extend_platform_type)
                            .setField(CommonOb.ExtendFields.EXTEND_14, ((j == (extend_size - 1))))// 是否是最后一条数据

                            .setField(CommonOb.MultipleFields.ORDER_TYPE, order_type)
                            .build();
                    multipleItemEntities.add(multiple);
                }
                // The content bean wraps the rows and the first-good summary. It repeats the
                // record's order id and item id and carries the cancel flag and the buyer nickname
                // and cellphone.
                final OrderReturnListSectionBean typeNameData = new OrderReturnListSectionBean(multipleItemEntities);
                OrderReturnListSectionBean.OrderReturnLevelBean bean = new OrderReturnListSectionBean.OrderReturnLevelBean();
                bean.extend_1 = goods_name_tv;
                bean.extend_2 = sku_properties_name_tv;
                bean.extend_3 = goods_thumb;
                bean.extend_4 = nums_tv;
                bean.extend_5 = sale_price_tv;
                bean.extend_9 = platform_type;
                typeNameData.setBean(bean);
                typeNameData.setId(sale_id);
                typeNameData.setItemId(id);
                typeNameData.setCancel(is_can_cancel);
                typeNameData.setKfname(buyer_nickname);
                typeNameData.setKfphone(buyer_cellphone);
                list.add(typeNameData);
            }
        }
        return list;
    }
}
