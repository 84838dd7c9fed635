/*
 * Turns a JSON message-list response into MultipleItemEntity rows. convert reads the inherited
 * JSON string and walks the data.list array. Each element's nested message supplies content, first
 * image, title, creation time and category. The element itself supplies its id and readflag.
 * Entities are collected in the inherited ENTITIES list, which is cleared on each call and then
 * returned.
 */
package com.qualeza.latte.ec.message;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.qualeza.latte.ui.recycler.DataConverter;
import com.qualeza.latte.ui.recycler.MultipleFields;
import com.qualeza.latte.ui.recycler.MultipleItemEntity;

import java.util.ArrayList;

public final class MessageListDataConverter extends DataConverter {

  private int messageType;

  public int getMessageType() {
    return messageType;
  }

  public void setMessageType(int messageType) {
    this.messageType = messageType;
  }

  @Override
  public ArrayList<MultipleItemEntity> convert() {
    // Clearing first means repeated calls do not pile up rows. The same list object is handed back
    // every time.
    ENTITIES.clear();
    final String jsonStr = getJsonData();
    // A null or empty JSON string skips parsing, leaving the returned list empty.
    if (!TextUtils.isEmpty(jsonStr)) {
      JSONObject msgListJson = JSON.parseObject(jsonStr);
      //获取数据节点
      JSONArray dataArray = msgListJson.getJSONObject("data").getJSONArray("list");
      final int size = dataArray.size();
      for (int i = 0; i < size; i++) {
        final JSONObject messageBean = dataArray.getJSONObject(i).getJSONObject("message");
        final String msgContent = messageBean.getString("content");
        final JSONArray msgImageArray = messageBean.getJSONArray("img");
        final String title = messageBean.getString("title");
        final String time = messageBean.getString("created_at");
        // id and readflag are read from the list element rather than from message. getIntValue
        // yields 0 when a key is missing.
        final int id = dataArray.getJSONObject(i).getIntValue("id");
        final int category = messageBean.getIntValue("category");
        final int readflag = dataArray.getJSONObject(i).getIntValue("readflag");
        // ITEM_TYPE is set from category. TAG is true for any nonzero readflag, so 1 gives true
        // and 0 gives false. IMAGE_URL is the first entry of img, or the literal "http" when img
        // is absent or empty.
        final MultipleItemEntity entity = MultipleItemEntity.builder()
            .setField(MultipleFields.ITEM_TYPE, category)
            .setField(MultipleFields.TITLE, title)
            .setField(MultipleFields.TAG, readflag == 0 ? false : true)
            .setField(MultipleFields.TIME, time)
            .setField(MultipleFields.TEXT, msgContent)
            .setField(MultipleFields.IMAGE_URL,
                (msgImageArray != null && msgImageArray.size() > 0) ? msgImageArray.getString(0)
                    : "http")
            .setField(MultipleFields.ID, id)
            .build();
        ENTITIES.add(entity);
      }
    }

    return ENTITIES;
  }
}
