/*
 * Turns a bank card list response into list entities. The JSON root must hold a data array, and
 * each element becomes one entity carrying the logo, bank name, card number, card type and card
 * id, appended in response order.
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

public class BankListDataConvert extends DataConverter {

    @Override
    public ArrayList<MultipleItemEntity> convert() {
        String jsonData = getJsonData();
        // A null or empty response adds nothing, and the inherited ENTITIES list is returned as it
        // stands.
        if (!TextUtils.isEmpty(jsonData)) {
            JSONObject jsonObjectRoot = JSON.parseObject(jsonData);
            JSONArray jsonArray = jsonObjectRoot.getJSONArray("data");
            int size = jsonArray.size();
            for (int i = 0; i < size; i++) {
                JSONObject bankJsonObject = jsonArray.getJSONObject(i);
                String bankName = bankJsonObject.getString("bank_name");// 银行名称
                String cardNo = bankJsonObject.getString("card_no");//卡号
                String logo = bankJsonObject.getString("logo");//银行logo
                // getIntValue yields 0 when type is absent, so a card without a type still
                // converts.
                int type = bankJsonObject.getIntValue("type");//卡类型
                String cardId = bankJsonObject.getString("card_id");//银行卡ID

                final MultipleItemEntity entity = MultipleItemEntity.builder()
                        .setField(MultipleFields.IMAGE_URL, logo)
                        .setField(MultipleFields.TITLE, bankName)
                        .setField(MultipleFields.TEXT, cardNo)
                        .setField(MultipleFields.STATUS, false)
                        .setField(MultipleFields.TAG, type)
                        .setField(MultipleFields.ID, cardId)
                        .build();
                ENTITIES.add(entity);
            }
        }
        return ENTITIES;
    }
}
