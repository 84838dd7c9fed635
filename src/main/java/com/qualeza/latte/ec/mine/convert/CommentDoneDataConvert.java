/*
 * Expands each completed review under data.items.yes into a run of entities. The run is a
 * full-width score row, a full-width content row, one single-span cell per image and then per
 * video, a full-width time row, and last a goods row with the thumbnail, name, SKU text, review id
 * and goods id. Full rows use span 4 and media cells span 1, and each media cell's margins come
 * from its position modulo 4.
 */
package com.qualeza.latte.ec.mine.convert;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.qualeza.latte.ec.main.TitleTextFields;
import com.qualeza.latte.ec.mine.CommentDoneFields;
import com.qualeza.latte.ui.recycler.DataConverter;
import com.qualeza.latte.ui.recycler.MultipleFields;
import com.qualeza.latte.ui.recycler.MultipleItemEntity;
import com.qualeza.latte.util.TimeUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class CommentDoneDataConvert extends DataConverter {

    @Override
    public ArrayList<MultipleItemEntity> convert() {
        String jsonData = getJsonData();
        if (!TextUtils.isEmpty(jsonData)) {
            JSONObject jsonObjectRoot = JSON.parseObject(jsonData);
            JSONObject jsonObjectData = jsonObjectRoot.getJSONObject("data");
            JSONObject jsonObjectItems = jsonObjectData.getJSONObject("items");
            JSONArray jsonArray = jsonObjectItems.getJSONArray("yes");
            final int size = jsonArray.size();
            for (int i = 0; i < size; i++) {
                JSONObject commentJsonObject = jsonArray.getJSONObject(i);

                // Any exception in this block, such as a call on a missing evaluateData, imgs or
                // video entry, is caught and ignored. Rows already added for this review stay,
                // later ones are skipped, and the loop moves on to the goods row.
                try{
                    JSONObject evaluateData = commentJsonObject.getJSONObject("evaluateData");//评价数据
                    List<String> imgs = new ArrayList<>();
                    JSONArray jsonArrayImgs = evaluateData.getJSONArray("imgs");

                    JSONArray jsonArrayVideos = evaluateData.getJSONArray("video");

                    int score = evaluateData.getIntValue("score");//评价分数
                    String content = evaluateData.getString("content");//评价内容

                    //首先显示评价的分数

                    final MultipleItemEntity entitySpanScore = MultipleItemEntity.builder()
                            .setField(MultipleFields.SPAN_SIZE, 4)
                            .setItemType(9)
                            .setField(MultipleFields.TEXT, score)
                            .build();
                    // The score row goes first and holds the integer score in TEXT; getIntValue
                    // gives 0 when score is absent.
                    ENTITIES.add(entitySpanScore);

                    //展示内容信息
                    final MultipleItemEntity entitySpanText = MultipleItemEntity.builder()
                            .setField(MultipleFields.SPAN_SIZE, 4)
                            .setItemType(1)
                            .setField(MultipleFields.ID, 5)
                            .setField(TitleTextFields.TEXT, content)
                            .setField(TitleTextFields.SUB_TEXT, "")
                            .setField(TitleTextFields.GRIVATY, Gravity.LEFT | Gravity.CENTER_VERTICAL)
                            .setField(TitleTextFields.TEXT_COLOR, Color.parseColor("#333333"))
                            .setField(TitleTextFields.SUB_TEXT_COLOR, Color.parseColor("#999999"))
                            .setField(TitleTextFields.TEXT_SIZE, 12)
                            .setField(TitleTextFields.SUB_TEXT_SIZE, 12)
                            .build();
                    // The content row is laid out through TitleTextFields, with left-centred text
                    // and a blank sub-text.
                    ENTITIES.add(entitySpanText);

                    // Image cells come before video cells, and the image count is kept because
                    // video positions continue from it.
                    int imgSize = jsonArrayImgs.size();

                    for (int i1 = 0; i1 < imgSize; i1++) {
                        // Image cells always get a left margin of 12, but a right margin of 12
                        // only on every fourth cell: indices 0 to 3 give right margins of 0, 0, 0
                        // and 12.
                        final MultipleItemEntity entityImages = MultipleItemEntity.builder()
                                .setItemType(73)
                                .setField(MultipleFields.SPAN_SIZE, 1)
                                .setField(MultipleFields.IMAGE_URL, jsonArrayImgs.getString(i1))
                                .setField(MultipleFields.LEFT, 12)
                                .setField(MultipleFields.RIGHT, i1 % 4 == 3 ? 12 : 0)
                                .build();
                        ENTITIES.add(entityImages);
                    }


                    int videoSize = jsonArrayVideos.size();
                    for (int i1 = 0; i1 < videoSize; i1++) {
                        // Video positions continue after the images. With 3 images the first video
                        // is at position 3 and gets left 10 and right 12, while the second is at
                        // position 4 and gets left 12 and right 0.
                        final MultipleItemEntity entityVideo = MultipleItemEntity.builder()
                                .setItemType(72)
                                .setField(MultipleFields.SPAN_SIZE, 1)
                                .setField(MultipleFields.IMAGE_URL, jsonArrayVideos.get(i1))
                                .setField(MultipleFields.LEFT, (imgSize + i1) % 4 == 0 ? 12 : 10)
                                .setField(MultipleFields.RIGHT, (imgSize + i1) % 4 == 3 ? 12 : 0)
                                .build();
                        ENTITIES.add(entityVideo);
                    }
                    // created_at is multiplied by 1000 before formatting, so it is read as
                    // seconds: 1600000000 becomes 1600000000000 milliseconds.
                    long created_at = evaluateData.getLongValue("created_at");
                    String millis2String = TimeUtils.millis2String(created_at * 1000, new SimpleDateFormat("yyyy-MM-dd hh:MM:ss"));

                    // The time row stores created_at as read, not the formatted string.
                    final MultipleItemEntity entitySpanTime = MultipleItemEntity.builder()
                            .setItemType(67)
                            .setField(MultipleFields.SPAN_SIZE, 4)
                            .setField(MultipleFields.TIME, created_at)
                            .build();
                    ENTITIES.add(entitySpanTime);

                } catch (Exception e) {

                }




                // These goods fields are read outside the try block, so the goods row is built
                // even when the review rows failed; a missing goods_id or id becomes 0.
                String goodThumb = commentJsonObject.getString("goods_thumb");// 商品图片
                String name = commentJsonObject.getString("goods_name");// 商品名称
                String count = commentJsonObject.getString("sku_properties_name");//尺寸
                int id = commentJsonObject.getIntValue("goods_id");//商品ID
                int ids = commentJsonObject.getIntValue("id");//评论ID


                //显示名称

                final MultipleItemEntity entity1 = MultipleItemEntity.builder()
                        .setItemType(52)
                        .setField(MultipleFields.SPAN_SIZE, 4)
                        .setField(MultipleFields.IMAGE_URL, goodThumb)
                        .setField(MultipleFields.TITLE, name)
                        .setField(MultipleFields.TEXT, count)
                        .setField(MultipleFields.ID, ids)
                        .setField(CommentDoneFields.GOOD_ID, id)
                        .build();
                ENTITIES.add(entity1);

            }
        }
        return ENTITIES;
    }
}
