/*
 * Turns a product-review JSON response into a flat list of grid items, one group per review. Each
 * group starts with a full-width header (type 65: avatar, nickname, content). It continues with
 * one quarter-width cell per image (68) and per video (72), and ends with a full-width time row
 * (67). Every item carries the review's id. Items are appended to the inherited ENTITIES list,
 * which is also what the method returns; this method never clears that list.
 */
package com.qualeza.latte.ec.detail;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.qualeza.latte.ui.recycler.DataConverter;
import com.qualeza.latte.ui.recycler.MultipleFields;
import com.qualeza.latte.ui.recycler.MultipleItemEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述: 商品评价数据转换
 */

public class GoodEvaluateDataConvert extends DataConverter {



    @Override
    public ArrayList<MultipleItemEntity> convert() {

        // Expects the shape {data: {list: [...]}}. A null or empty string skips parsing and
        // returns ENTITIES unchanged. If the "data" or "list" key is missing, the lookup returns
        // null and the next call on it throws.
        final String jsonData = getJsonData();
        if (!TextUtils.isEmpty(jsonData)) {
            final ArrayList<String> imgsList = new ArrayList<>();
            final ArrayList<String> videoList = new ArrayList<>();
            final JSONObject object = JSON.parseObject(jsonData);
            final JSONObject jsonObject = object.getJSONObject("data");
            final JSONArray data = jsonObject.getJSONArray("list");
            //User 数据
            final int size = data.size();
            for (int j = 0; j < size; j++) {
                final JSONObject evaluate = data.getJSONObject(j);
                final String nickname = evaluate.getString("nickname");
                final String avatar = evaluate.getString("avatar");
                final String content = evaluate.getString("content");
                final long created_at = evaluate.getLongValue("created_at");
                final int id = evaluate.getIntValue("id");
                final JSONArray img = evaluate.getJSONArray("imgs");
                // Round-trips the array through a JSON string to get a List<String>. The null
                // checks below cover a list that comes back null, treating it as zero items.
                final List<String> imgs = JSON.parseArray(JSON.toJSONString(img), String.class);

                final JSONArray video = evaluate.getJSONArray("video");
                final List<String> videos = JSON.parseArray(JSON.toJSONString(video), String.class);

                final MultipleItemEntity entity = MultipleItemEntity.builder()
                        .setItemType(65)
                        .setField(MultipleFields.SPAN_SIZE, 12)
                        .setField(MultipleFields.IMAGE_URL, avatar)
                        .setField(MultipleFields.NAME, nickname)
                        .setField(MultipleFields.TEXT, content)
                        .setField(MultipleFields.ID, id)
                        .build();
                ENTITIES.add(entity);

                //图片数据
                int size1 = imgs == null ? 0 : imgs.size();
                for (int i = 0; i < size1; i++) {
                    final MultipleItemEntity entity1 = MultipleItemEntity.builder()
                            .setItemType(68)
                            .setField(MultipleFields.SPAN_SIZE, 3)
                            .setField(MultipleFields.IMAGE_URL, imgs.get(i))
                            .setField(MultipleFields.LEFT, 12)
                            .setField(MultipleFields.RIGHT, (i % 4 == 3) ? 12 : 0)
                            .setField(MultipleFields.ID, id)
                            .build();
                    ENTITIES.add(entity1);
                }

                //video
                if (videos != null && videos.size() > 0) {
                    for (int i = 0, len = videos.size(); i < len; i++) {
                        final MultipleItemEntity entity1 = MultipleItemEntity.builder()
                                .setItemType(72)
                                .setField(MultipleFields.SPAN_SIZE, 3)
                                .setField(MultipleFields.IMAGE_URL, videos.get(i))
                                .setField(MultipleFields.LEFT, 12)
                                .setField(MultipleFields.RIGHT, (i + size1) % 4 == 3 ? 12 : 0)
                                .setField(MultipleFields.ID, id)
                                .build();
                        ENTITIES.add(entity1);

                    }
                }


                //时间
                final MultipleItemEntity entity1 = MultipleItemEntity.builder()
                        .setItemType(67)
                        .setField(MultipleFields.SPAN_SIZE, 12)
                        .setField(MultipleFields.TIME, created_at)
                        .setField(MultipleFields.ID, id)
                        .build();
                ENTITIES.add(entity1);
            }
        }
        return ENTITIES;
    }
}
