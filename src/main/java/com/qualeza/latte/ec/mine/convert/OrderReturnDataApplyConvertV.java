/*
 * Builds two section beans per order in data.items, a header and a content bean holding that
 * order's goods rows. It reads is_sale_after, order_extend and display_sale_price, and keys row
 * fields through CommonOb. Both beans of a pair carry the after-sale name, the over-day flag and
 * text, and the assist text. Only the content bean also gets kfname and kfphone. Each goods row is
 * type 55, and EXTEND_14 marks the last row of its order.
 */
package com.qualeza.latte.ec.mine.convert;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.qualeza.latte.ec.mine.adapter.OrderReturnListSectionBean;
import com.qualeza.latte.ui.entiy.CommonOb;
import com.qualeza.latte.ui.recycler.MultipleItemEntity;

import java.util.ArrayList;
import java.util.List;

public class OrderReturnDataApplyConvertV {

    public final List<OrderReturnListSectionBean> convert(String json,int aftercount) {


        List<OrderReturnListSectionBean> list = new ArrayList<>();

        // Null or empty JSON gives an empty list. Otherwise data.items and each order's
        // order_extend must be present, since neither is null-checked.
        if (!TextUtils.isEmpty(json)) {
            //订单列表项
            final JSONObject result = JSON.parseObject(json);
            final JSONObject data = result.getJSONObject("data");
            final JSONArray list1 = data.getJSONArray("items");
            int listCount = list1.size();
            for (int i = 0; i < listCount; i++) {
                final JSONObject dataDao = list1.getJSONObject(i);

                //头部
                final OrderReturnListSectionBean sectionBean = new OrderReturnListSectionBean(true,"");
                final String getTime = dataDao.getString("created_at");
                final String order_sn = dataDao.getString("order_sn");
                final int order_type = dataDao.getIntValue("order_type");
                final int id = dataDao.getIntValue("id");
                final int sale_id = dataDao.getIntValue("sale_id");
                // Only a value of 1 counts as after-sale; any other value, or a missing key read
                // as 0, gives false.
                final int is_aftersale = dataDao.getIntValue("is_sale_after");
                final String is_aftersale_name = dataDao.getString("is_sale_after_name");
                // Likewise only 1 sets the over-day flag; sale_over_day_name supplies its display
                // text.
                final int is_sale_over_day = dataDao.getIntValue("is_sale_over_day");
                final String sale_over_desc = dataDao.getString("sale_over_day_name");
                final String receiver_name = dataDao.getString("receiver_name");
                final String receiver_mobile = dataDao.getString("receiver_mobile");
                final String user_nickname = dataDao.getString("buyer_nickname");
                final String buser_tpyname = dataDao.getString("user_type_name");
                // kfname reads the same buyer_nickname key as user_nickname, so both hold the same
                // value.
                final String kfname = dataDao.getString("buyer_nickname");
                final String kfphone = dataDao.getString("buyer_cellphone");
                final String other_assist_txt = dataDao.getString("other_assist_txt");
                sectionBean.setTime(getTime);
                sectionBean.setOrder(order_sn);
                sectionBean.setId(id);
                // sale_id goes onto the header as its item id and is also passed to the content
                // bean's constructor.
                sectionBean.setItemId(sale_id);
                sectionBean.setOrder_type(order_type);
                sectionBean.setAfterName(is_aftersale_name);
                sectionBean.setAfter(is_aftersale == 1 ? true : false);
                sectionBean.setOverReturn(is_sale_over_day == 1 ? true : false);
                sectionBean.setSaleOverDesc(sale_over_desc);
                sectionBean.setTipAssistText(other_assist_txt);
                list.add(sectionBean);
                //列表项
                JSONArray jsonArray = dataDao.getJSONArray("order_extend");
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
                    final double price = data1.getDoubleValue("display_sale_price");
                    final String platform_type = data1.getString("platform_type");
                    // TAG is true unless is_sale_after is 1. EXTEND_14 is true only for the last
                    // row: with two goods lines, only j = 1. The order's order_type is copied onto
                    // each row as ORDER_TYPE.
                    final MultipleItemEntity entity = MultipleItemEntity.builder()
                            .setItemType(55)
                            .setField(CommonOb.MultipleFields.IMAGE_URL, cover)
                            .setField(CommonOb.MultipleFields.NAME, title)
                            .setField(CommonOb.MultipleFields.TEXT, flags)
                            .setField(CommonOb.OrderItemFields.NUMBER, nums)
                            .setField(CommonOb.OrderItemFields.PRICE, price)
                            .setField(CommonOb.MultipleFields.TAG, is_aftersale != 1 ? true : false)
                            .setField(CommonOb.MultipleFields.ID, orderExtendId)
                            .setField(CommonOb.MultipleFields.GOODS_ID, goodsId)
                            .setField(CommonOb.MultipleFields.ORDER_ID, orderId)
                            .setField(CommonOb.OrderItemFields.BUYER_NAME, user_nickname)
                            .setField(CommonOb.OrderItemFields.RECEIVER_NAME, receiver_name)
                            .setField(CommonOb.OrderItemFields.BUYER_NAME_TYPE, buser_tpyname)
                            .setField(CommonOb.OrderItemFields.RECEIVER_MOBILE, receiver_mobile)
                            .setField(CommonOb.ExtendFields.EXTEND_9, platform_type)
                            .setField(CommonOb.ExtendFields.EXTEND_14,j == childCount - 1)
                            .setField(CommonOb.MultipleFields.ORDER_TYPE, order_type)
                            .build();
                    itemEntityChild.add(entity);
                }
                // The content bean gets the same over-day flag, text, after-sale name and assist
                // text as the header, so either bean can be read alone.
                final OrderReturnListSectionBean sectionBean2 = new OrderReturnListSectionBean(id, sale_id,is_aftersale == 1 ? true : false, itemEntityChild);
                sectionBean2.setOverReturn(is_sale_over_day == 1 ? true : false);
                sectionBean2.setSaleOverDesc(sale_over_desc);
                sectionBean2.setAfterName(is_aftersale_name);
                sectionBean2.setKfname(kfname);
                sectionBean2.setKfphone(kfphone);
                sectionBean2.setTipAssistText(other_assist_txt);
                list.add(sectionBean2);
            }
        }
        return list;
    }
}
