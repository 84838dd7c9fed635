/*
 * Builds recycler rows in two forms from the data.record array of a JSON response. convert and
 * convertReg each clear the shared ENTITIES list, then map every record to a MultipleItemEntity.
 * convert tags rows with item type 48 and adds updated_time as TAG, while convertReg tags them 47
 * and leaves TAG out. Both put the phone in STATUS, reg_time in TIME, wechat in TEXT and the
 * numeric id in ID, so the adapter can tell the two layouts apart by item type alone.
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

public class VisitorListDataConvert extends DataConverter {
    @Override
    public ArrayList<MultipleItemEntity> convert() {
        // Clearing first means each call returns only the rows of the current response, so one
        // converter can be reused across refreshes.
        ENTITIES.clear();
        final String json = getJsonData();
        if (!TextUtils.isEmpty(json)) {
            final JSONArray array = JSON.parseObject(json).getJSONObject("data").getJSONArray("record");
            final int size = array.size();
            for (int i = 0; i < size; i++) {
                final JSONObject shapeData = array.getJSONObject(i);
                final String avatar = shapeData.getString("avatar");
                final String nickname = shapeData.getString("nickname");
                final String reg_time = shapeData.getString("reg_time");
                final String updated_time = shapeData.getString("updated_time");
                final String phone = shapeData.getString("phone");
                final String wechat = shapeData.getString("wechat");
                // getIntValue yields 0 for a missing id, so ID always holds an int.
                final int id = shapeData.getIntValue("id");

                // Item type 48 selects this row form, and its field keys match convertReg's apart
                // from the extra TAG.
                final MultipleItemEntity entity = MultipleItemEntity.builder()
                        .setItemType(48)
                        .setField(MultipleFields.IMAGE_URL, avatar)
                        .setField(MultipleFields.NAME, nickname)
                        .setField(MultipleFields.STATUS, phone)
                        .setField(MultipleFields.TIME, reg_time)
                        .setField(MultipleFields.TEXT, wechat)
                        .setField(MultipleFields.TAG, updated_time)
                        .setField(MultipleFields.ID, id)
                        .build();
                ENTITIES.add(entity);
            }
        }
        return ENTITIES;
    }

    /**
     * Same parsing as convert but yields item type 47 rows without updated_time. The list returned
     * by one call is the ENTITIES object that the next call to either method clears, so copy it if
     * both results are needed at once.
     */
    public ArrayList<MultipleItemEntity> convertReg() {
        ENTITIES.clear();
        final String json = getJsonData();
        if (!TextUtils.isEmpty(json)) {
            final JSONArray array = JSON.parseObject(json).getJSONObject("data").getJSONArray("record");
            final int size = array.size();
            for (int i = 0; i < size; i++) {
                final JSONObject shapeData = array.getJSONObject(i);
                final String avatar = shapeData.getString("avatar");
                final String nickname = shapeData.getString("nickname");
                final String reg_time = shapeData.getString("reg_time");
                final String phone = shapeData.getString("phone");
                final String wechat = shapeData.getString("wechat");
                final int id = shapeData.getIntValue("id");

                final MultipleItemEntity entity = MultipleItemEntity.builder()
                        .setItemType(47)
                        .setField(MultipleFields.IMAGE_URL, avatar)
                        .setField(MultipleFields.NAME, nickname)
                        .setField(MultipleFields.STATUS, phone)
                        .setField(MultipleFields.TIME, reg_time)
                        .setField(MultipleFields.TEXT, wechat)
                        .setField(MultipleFields.ID, id)
                        .build();
                ENTITIES.add(entity);
            }
        }
        return ENTITIES;
    }
}
