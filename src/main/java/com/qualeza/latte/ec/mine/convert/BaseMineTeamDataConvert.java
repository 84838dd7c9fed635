/*
 * Converts a team member list, read from data.list, into entities keyed the way
 * VisitorListAdapter's register rows read them. Each entity holds the avatar, user name, WeChat ID
 * in TEXT and phone number in STATUS, plus the is_call flag in TAG.
 */
package com.qualeza.latte.ec.mine.convert;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.qualeza.latte.ui.recycler.DataConverter;
import com.qualeza.latte.ui.recycler.MultipleFields;
import com.qualeza.latte.ui.recycler.MultipleItemEntity;

import java.util.ArrayList;

public class BaseMineTeamDataConvert extends DataConverter {

    @Override
    public ArrayList<MultipleItemEntity> convert() {
        String jsonData = getJsonData();
        // A null or empty response is not parsed, and the current ENTITIES list is returned.
        if (!TextUtils.isEmpty(jsonData)) {
            JSONObject jsonObjectRoot = JSON.parseObject(jsonData);
            JSONObject jsonObjectData = jsonObjectRoot.getJSONObject("data");
            JSONArray jsonArray = jsonObjectData.getJSONArray("list");
            // A missing list gives a size of 0, so the loop adds nothing.
            final int size = jsonArray == null ? 0 : jsonArray.size();
            for (int i = 0; i < size; i++) {
                JSONObject fansJsonObject = jsonArray.getJSONObject(i);
                String avatar = fansJsonObject.getString("avatar");//头像
                String userName = fansJsonObject.getString("username");// 昵称
                String weChat = fansJsonObject.getString("wechat");//微信
                String phone = fansJsonObject.getString("cellphone");//手机号
                // getBooleanValue gives false when is_call is absent or null.
                boolean is_call = fansJsonObject.getBooleanValue("is_call");

                final MultipleItemEntity entity = MultipleItemEntity.builder()
                        .setField(MultipleFields.IMAGE_URL, avatar)
                        .setField(MultipleFields.NAME, userName)
                        .setField(MultipleFields.TEXT, weChat)
                        .setField(MultipleFields.STATUS, phone)
                        .setField(MultipleFields.TAG, is_call)
                        .build();
                // Entries are appended in the order the response lists them.
                ENTITIES.add(entity);
            }
        }
        return ENTITIES;
    }
}
