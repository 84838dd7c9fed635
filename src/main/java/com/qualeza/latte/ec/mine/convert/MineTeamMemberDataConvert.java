/*
 * Builds the rows of a team screen from the base converter's JSON. convert rebuilds the whole
 * page: a summary row (type 79) with four counts, a spacer (type 10), a title row (type 80) with
 * the current year-month and the items_num count, then one type 81 row per member in data.items.
 * convertMore clears the list and returns only member rows, for a further page. If the full parse
 * throws, the catch still emits the three leading rows with zero counts. getListItems is the
 * single place member rows are built, so both paths share one field mapping.
 */
package com.qualeza.latte.ec.mine.convert;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.qualeza.latte.ec.mine.MineTeamMemberFields;
import com.qualeza.latte.ui.recycler.DataConverter;
import com.qualeza.latte.ui.recycler.MultipleFields;
import com.qualeza.latte.ui.recycler.MultipleItemEntity;
import com.qualeza.latte.util.TimeUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class MineTeamMemberDataConvert extends DataConverter {
    @Override
    public ArrayList<MultipleItemEntity> convert() {
        // ENTITIES is a base-class field reused across calls, so clearing it makes the result hold
        // only this response's rows.
        ENTITIES.clear();
        final String jsonData = getJsonData();
        // Empty or null JSON returns the cleared, empty list.
        if (!TextUtils.isEmpty(jsonData)) {
            try {
                final JSONObject result = JSON.parseObject(jsonData);
                final JSONObject data = result.getJSONObject("data");
                final JSONArray listItems = data.getJSONArray("items");
                final int normal_num = data.getIntValue("normal_num");
                final int store_num = data.getIntValue("store_num");
                final int total_num = data.getIntValue("total_num");
                final int today_incr_num = data.getIntValue("today_incr_num");

                // The four counts are read with getIntValue, so an absent key gives 0 rather than
                // an exception.
                final MultipleItemEntity entityTop = MultipleItemEntity.builder()
                        .setItemType(79)
                        .setField(MineTeamMemberFields.VIP_NUMBER, normal_num)
                        .setField(MineTeamMemberFields.SHOP_NUMBER, store_num)
                        .setField(MineTeamMemberFields.TOTAL_NUMBER, total_num)
                        .setField(MineTeamMemberFields.NEW_NUMBER, today_incr_num)
                        .build();
                ENTITIES.add(entityTop);

                //间隔座位
                final MultipleItemEntity entityLine = MultipleItemEntity.builder()
                        .setItemType(10) //间隔
                        .build();
                ENTITIES.add(entityLine);

                //标题
                final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
                final Date d = Calendar.getInstance().getTime();
                final String times = TimeUtils.date2String(d, sdf);
                // The JSON is parsed a second time only to read items_num, which comes from the
                // same data object.
                final JSONObject resultA = JSON.parseObject(jsonData);
                final JSONObject dataA = resultA.getJSONObject("data");
                final int numsA = dataA.getIntValue("items_num");

                final MultipleItemEntity entityTitle = MultipleItemEntity.builder()
                        .setItemType(80)
                        .setField(MultipleFields.TIME, times)
                        .setField(MultipleFields.TEXT, numsA)
                        .build();
                ENTITIES.add(entityTitle);

                // getListItems accepts a null items array and then returns no rows.
                ArrayList<MultipleItemEntity> entityTeamData = getListItems(listItems);
                ENTITIES.addAll(entityTeamData);
            } catch (Exception ex) {
                final MultipleItemEntity entityTop = MultipleItemEntity.builder()
                        .setItemType(79)
                        .setField(MineTeamMemberFields.VIP_NUMBER, 0)
                        .setField(MineTeamMemberFields.SHOP_NUMBER, 0)
                        .setField(MineTeamMemberFields.TOTAL_NUMBER, 0)
                        .setField(MineTeamMemberFields.NEW_NUMBER, 0)
                        .build();
                ENTITIES.add(entityTop);

                //间隔座位
                final MultipleItemEntity entityLine = MultipleItemEntity.builder()
                        .setItemType(10) //间隔
                        .build();
                ENTITIES.add(entityLine);

                //标题
                final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
                final Date d = Calendar.getInstance().getTime();
                final String times = TimeUtils.date2String(d, sdf);
                // The title count falls back to zero because the response could not be read.
                final int numsA = 0;

                final MultipleItemEntity entityTitle = MultipleItemEntity.builder()
                        .setItemType(80)
                        .setField(MultipleFields.TIME, times)
                        .setField(MultipleFields.TEXT, numsA)
                        .build();
                ENTITIES.add(entityTitle);
            }

        }
        return ENTITIES;
    }

    /**
     * Only member rows are produced, with no summary, spacer or title. Nothing catches exceptions
     * here, so a response without a data object throws to the caller. Empty JSON returns an empty
     * list.
     */
    public ArrayList<MultipleItemEntity> convertMore() {
        ENTITIES.clear();
        final String jsonData = getJsonData();
        if (!TextUtils.isEmpty(jsonData)) {
            final JSONObject result = JSON.parseObject(jsonData);
            final JSONObject data = result.getJSONObject("data");
            final JSONArray listItems = data.getJSONArray("items");
            ArrayList<MultipleItemEntity> entityTeamData = getListItems(listItems);
            ENTITIES.addAll(entityTeamData);
        }
        return ENTITIES;
    }


    /**
     * Maps each element of items to a type 81 row: username to NAME, created_at to TIME, photo to
     * IMAGE_URL and type_name to TAG. A null array counts as zero elements, and the result is a
     * new list the callers add to ENTITIES.
     */
    private ArrayList<MultipleItemEntity> getListItems(JSONArray listItems) {
        ArrayList<MultipleItemEntity> results = new ArrayList<>();
        int listItemCount = listItems == null ? 0 : listItems.size();
        for (int k = 0; k < listItemCount; k++) {
            final JSONObject listItemDao = listItems.getJSONObject(k);
            final String username = listItemDao.getString("username");
            final String grade_name = listItemDao.getString("type_name");
            final String create_time = listItemDao.getString("created_at");
            final String photo = listItemDao.getString("photo");

            final MultipleItemEntity entityTeamListItem = MultipleItemEntity.builder()
                    .setItemType(81)
                    .setField(MultipleFields.NAME, username)
                    .setField(MultipleFields.TIME, create_time)
                    .setField(MultipleFields.IMAGE_URL, photo)
                    .setField(MultipleFields.TAG, grade_name)
                    .build();
            results.add(entityTeamListItem);
        }
        return results;
    }
}
