/*
 * Turns the address-list response into recycler rows. convert clears the shared ENTITIES list,
 * then reads data.count and data.items from the JSON held by the base class. It builds one entity
 * per address holding its id, default flag, contact fields and two tag descriptions. Every row has
 * item type 1. The default flag is stored twice, as TAG and as DEFAULT, so code reading either
 * field sees whether the address is the default.
 */
package com.qualeza.latte.ec.cart;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.qualeza.latte.ui.entiy.CommonOb;
import com.qualeza.latte.ui.recycler.DataConverter;
import com.qualeza.latte.ui.recycler.MultipleEntityBuilder;
import com.qualeza.latte.ui.recycler.MultipleItemEntity;

import java.util.ArrayList;

public class AddressListDataConverter extends DataConverter {
    @Override
    public ArrayList<MultipleItemEntity> convert() {
        //先清空当前数组
        ENTITIES.clear();
        final String jsonStr = getJsonData();
        // A null or empty response leaves ENTITIES cleared, and it is returned empty.
        if (!TextUtils.isEmpty(jsonStr)){
            final JSONObject jsonObject = JSON.parseObject(jsonStr);
            final int count = jsonObject.getJSONObject("data").getIntValue("count");
            final JSONArray array = jsonObject.getJSONObject("data").getJSONArray("items");
            // The loop bound is the server's count, not the array length, so items must hold at
            // least count entries; a count of 0 yields no rows.
            for (int i = 0;i < count;i++){
                final JSONObject data = array.getJSONObject(i);
                // is_default is an int flag: any nonzero value, such as 1, becomes true, while 0
                // or a missing key becomes false.
                final int is_default = data.getIntValue("is_default");
                final int id = data.getIntValue("id");
                final String name = data.getString("name");
                final String full_address = data.getString("full_address");
                final String address = data.getString("address");
                final String id_card = data.getString("id_card");
                final String phone = data.getString("phone");
                final String address_tag_desc = data.getString("address_tag_desc");
                final String relation_tag_desc = data.getString("relation_tag_desc");
                final MultipleEntityBuilder builder = MultipleItemEntity.builder();
                final MultipleItemEntity entity = builder
                        .setField(CommonOb.MultipleFields.ITEM_TYPE,1)
                        .setField(CommonOb.MultipleFields.ID,id)
                        .setField(CommonOb.MultipleFields.TAG, is_default!=0)
                        .setField(CommonOb.AddressListFields.DEFAULT,is_default!=0)
                        .setField(CommonOb.AddressListFields.NAME,name)
                        .setField(CommonOb.AddressListFields.PHONE,phone)
                        .setField(CommonOb.AddressListFields.FULL_ADDRESS,full_address)
                        .setField(CommonOb.AddressListFields.DETAIL_ADDRESS,address)
                        .setField(CommonOb.AddressListFields.IDCARD,id_card)
                        .setField(CommonOb.ExtendFields.EXTEND_1,address_tag_desc)
                        .setField(CommonOb.ExtendFields.EXTEND_2,relation_tag_desc)
                        .build();
                ENTITIES.add(entity);
            }
        }
        return ENTITIES;
    }

}
