/*
 * Converts a coupon response into recycler rows for one tab at a time. dataType, set before
 * convert, picks which array under "data" is read, and the same value becomes each row's item
 * type. For every coupon it converts the start and end times from seconds into formatted dates. It
 * also stores the coupon's info text, coupon description, threshold, amount and end date.
 */
package com.qualeza.latte.ec.cart;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.qualeza.latte.ui.recycler.DataConverter;
import com.qualeza.latte.ui.recycler.MultipleFields;
import com.qualeza.latte.ui.recycler.MultipleItemEntity;
import com.qualeza.latte.util.TimeUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

public final class FavourableConditionDataConverter extends DataConverter {
    public int getDataType() {
        return dataType;
    }

    public void setDataType(int dataType) {
        this.dataType = dataType;
    }

    /**
     * Defaults to 0, which matches none of the three MINE_ cases in the switch, so setDataType
     * must be called with MINE_DONE, MINE_PAST or MINE_UNDO before convert.
     */
    private int dataType = 0;
    @Override
    public ArrayList<MultipleItemEntity> convert() {
        //先清空当前数组
        ENTITIES.clear();
        final String jsonStr = getJsonData();
        if (!TextUtils.isEmpty(jsonStr)){
            final JSONObject jsonObject = JSON.parseObject(jsonStr);
            final JSONObject dataObject = jsonObject.getJSONObject("data");
            JSONArray data = null;
            switch (dataType){
                case FavourableConditionItemType.MINE_DONE:
                    data = dataObject.getJSONArray("yi");
                    break;
                case FavourableConditionItemType.MINE_PAST:
                    data = dataObject.getJSONArray("guo");
                    break;
                case FavourableConditionItemType.MINE_UNDO:
                    data = dataObject.getJSONArray("wei");
                    break;
            }
            final int size = data.size();
            for(int i = 0;i < size;i++) {
                final JSONObject items = data.getJSONObject(i);
                // Times arrive in seconds and are scaled to milliseconds before formatting; for
                // example, 60 becomes 60000. The dates are then formatted with the pattern
                // yyyy.MM.dd in the default time zone.
                final long start_time = items.getLongValue("start_time")*1000;
                final long end_time = items.getLongValue("end_time")*1000;
                final String start_time_str = TimeUtils.millis2String(start_time,new SimpleDateFormat("yyyy.MM.dd"));
                final String end_time_str = TimeUtils.millis2String(end_time,new SimpleDateFormat("yyyy.MM.dd"));
                final int max = items.getIntValue("max");
                final double money = items.getDoubleValue("money");
                final String info = items.getString("info");
                final JSONObject coupon = items.getJSONObject("coupon");
                final String description = coupon.getString("description");
                // TIME joins both dates with "-" into one range string, and CONDITION wraps the
                // threshold, so max 100 gives "满100使用". The raw max and money values are also kept
                // as numbers alongside that text.
                final MultipleItemEntity entity = MultipleItemEntity.builder()
                        .setField(MultipleFields.ITEM_TYPE,dataType)
                        .setField(MultipleFields.TITLE,info)
                        .setField(MultipleFields.TEXT,description)
                        .setField(MultipleFields.TIME,start_time_str+"-"+end_time_str)
                        .setField(FavourableConditionFields.CONDITION,"满"+max+"使用")
                        .setField(FavourableConditionFields.MINUS_PRICE,money)
                        .setField(FavourableConditionFields.MAX,max)
                        .setField(FavourableConditionFields.END_TIME,end_time_str)
                        .setField(MultipleFields.TAG,false)
                        .build();
                ENTITIES.add(entity);
            }
        }
        return ENTITIES;
    }
}
