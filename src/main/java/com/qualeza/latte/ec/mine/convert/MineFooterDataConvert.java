/*
 * Turns a JSON response into one flat list of section beans for a grouped list. Each element of
 * data.list yields a header bean with its datetime, the audit flag and an unselected state,
 * followed by one content bean per entry in that element's own "data" array. Each content bean
 * wraps a MultipleItemEntity with image, title, sku text, price, ids, the audit flag and a FOOTER
 * flag that marks the last entry of the group. No state is kept between calls, so each call
 * returns a new list.
 */
package com.qualeza.latte.ec.mine.convert;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.qualeza.latte.ec.mine.MineFooterItemFileds;
import com.qualeza.latte.ec.mine.OrderItemFields;
import com.qualeza.latte.ec.mine.adapter.MineFooterSectionBean;
import com.qualeza.latte.ui.recycler.MultipleFields;
import com.qualeza.latte.ui.recycler.MultipleItemEntity;

import java.util.ArrayList;
import java.util.List;

public class MineFooterDataConvert {

    /**
     * Each level is read without a null or empty check, so the input must hold data.list and each
     * element a "data" array for the size() calls to succeed.
     */
    public final List<MineFooterSectionBean> convert(String json, boolean audit) {


        List<MineFooterSectionBean> list = new ArrayList<>();

        final JSONObject result = JSON.parseObject(json);
        final JSONObject data = result.getJSONObject("data");
        final JSONArray list1 = data.getJSONArray("list");
        int listCount = list1.size();
        // Always false, so every content item starts with TAG and SELECTED off.
        Boolean f = false;
        for (int i = 0; i < listCount; i++) {
            final JSONObject dataDao = list1.getJSONObject(i);

            //头部
            final MineFooterSectionBean sectionBean = new MineFooterSectionBean(true, "");
            final String getTime = dataDao.getString("datetime");
            sectionBean.setTime(getTime);
            sectionBean.setAudit(audit);
            // Headers also start unselected, matching the SELECTED value given to their items.
            sectionBean.setSelect(false);
            list.add(sectionBean);
            //列表项
            JSONArray jsonArray = dataDao.getJSONArray("data");
            int childCount = jsonArray.size();

            for (int j = 0; j < childCount; j++) {
                final JSONObject data1 = jsonArray.getJSONObject(j);
                final String image = data1.getString("thumb");
                final String title = data1.getString("title");
                final String text = data1.getString("sku");
                final double price = data1.getDoubleValue("shop_price");
                final int id = data1.getIntValue("id");

                final int goodsId = data1.getIntValue("goods_id");
                // FOOTER is true only when j equals childCount - 1: with three entries only j = 2
                // gets true, ending the group. The fastjson getDoubleValue and getIntValue calls
                // give 0 when a key is absent.
                final MultipleItemEntity entity = MultipleItemEntity.builder()
                        .setField(MultipleFields.IMAGE_URL, image)
                        .setField(MultipleFields.TITLE, title)
                        .setField(MultipleFields.TEXT, text)
                        .setField(OrderItemFields.PRICE, price)
                        .setField(MultipleFields.TAG, f)
                        .setField(MineFooterItemFileds.AUDIT, audit)
                        .setField(MineFooterItemFileds.SELECTED, f)
                        .setField(MineFooterItemFileds.FOOTER, j == childCount - 1)
                        .setField(MultipleFields.ID, id)
                        .setField(MultipleFields.GOODS_ID, goodsId)
                        .build();
                final MineFooterSectionBean sectionBean2 = new MineFooterSectionBean(entity);
                list.add(sectionBean2);
            }

        }
        return list;
    }
}
