/*
 * Maps data.task from the stored JSON into one entity per task. Each carries title, content, a
 * time range string, a doing or done status, two fee figures, a participant count, a status name,
 * a description and the id. No item type is set on these entities, and they are appended to the
 * inherited ENTITIES list, which is returned.
 */
package com.qualeza.latte.ec.mine.convert;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.qualeza.latte.ec.mine.TaskCenterFields;
import com.qualeza.latte.ec.mine.TaskStatus;
import com.qualeza.latte.ui.recycler.DataConverter;
import com.qualeza.latte.ui.recycler.MultipleFields;
import com.qualeza.latte.ui.recycler.MultipleItemEntity;

import java.util.ArrayList;

public class TaskCenterDataConvert extends DataConverter {

    @Override
    public ArrayList<MultipleItemEntity> convert() {
        final String jsonData = getJsonData();
        if (!TextUtils.isEmpty(jsonData)) {
            final JSONObject json = JSON.parseObject(jsonData);
            final JSONObject data = json.getJSONObject("data");
            // task has no null check, so a non-empty response needs data.task as an array.
            final JSONArray task = data.getJSONArray("task");
            final int size = task.size();
            for (int i = 0; i < size; i++) {
                final JSONObject item = task.getJSONObject(i);
                String title = item.getString("title");
                String process_name = item.getString("process_name");
                String content = item.getString("content");
                String start_time = item.getString("start_time");
                String end_time = item.getString("end_time");
                String description = item.getString("description");
                // Missing numeric keys read as 0 through getIntValue and getDoubleValue.
                int process = item.getIntValue("process");
                int m_num = item.getIntValue("m_num");
                double top_fee = item.getDoubleValue("top_fee");
                double sales_fee = item.getDoubleValue("sales_fee");
                int id = item.getIntValue("id");

                // TIME joins both times with " — ", so "a" and "b" give "a — b", and a missing
                // time shows as "null" in the text. Only process == 1 maps to DOING; 0, a missing
                // key or any other value gives DONE. top_fee goes to SALES_MONEY and sales_fee to
                // SALES_NUMBER, and SHOWDETAIL starts false for every task.
                final MultipleItemEntity multiple = MultipleItemEntity.builder()
                        .setField(MultipleFields.TITLE, title)
                        .setField(MultipleFields.TEXT, content)
                        .setField(MultipleFields.TIME, start_time+" — "+end_time)
                        .setField(MultipleFields.STATUS, process == 1 ? TaskStatus.DOING:TaskStatus.DONE)
                        .setField(TaskCenterFields.SALES_MONEY, top_fee)
                        .setField(TaskCenterFields.SALES_NUMBER, sales_fee)
                        .setField(TaskCenterFields.STATUS_NAME, process_name)
                        .setField(TaskCenterFields.JOIN_NUMBER, m_num)
                        .setField(TaskCenterFields.SHOWDETAIL, false)
                        .setField(TaskCenterFields.DETAIL, description)
                        .setField(MultipleFields.ID, id)
                        .build();
                ENTITIES.add(multiple);

            }
        }
        return ENTITIES;
    }
}
