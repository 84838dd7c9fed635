/*
 * Turns the message-centre JSON response into the rows of the message list. convert reads the JSON
 * held by the DataConverter base and the counts and arrays under "data". It then appends five
 * entities to the inherited ENTITIES list in a fixed order: activity, service, system, after-sales
 * and customer-service chat. Each of the first four rows uses only the first element of its array,
 * or a fixed placeholder text and an empty image when that array is absent or empty. Each row's
 * count travels in STATUS.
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

public final class MessageTypeDataConverter extends DataConverter {

    /**
     * With an empty or null JSON string nothing is parsed and ENTITIES comes back as it already
     * was, with no placeholder rows. This method only appends to the list and never clears it, so
     * calling convert twice on one instance adds a second set of five rows.
     */
    @Override
    public ArrayList<MultipleItemEntity> convert() {
        final String json = getJsonData();
        if (!TextUtils.isEmpty(json)) {
            final JSONObject root = JSON.parseObject(json);
            final JSONObject data = root.getJSONObject("data");
            // getIntValue yields 0 for a missing key, so an absent count shows as 0 in STATUS; for
            // im_num a 0 also selects the placeholder text of the chat row.
            final int activityNum = data.getIntValue("activity_num");
            final int salesNum = data.getIntValue("sales_num");
            final int serviceNum = data.getIntValue("service_num");
            final int systemNum = data.getIntValue("system_num");
            final int imNum =data.getIntValue("im_num");

            // Any of these arrays may be missing; each null-or-empty check below then falls back
            // to that category's placeholder row.
            final JSONArray activity = data.getJSONArray("activity");
            final JSONArray sales = data.getJSONArray("sales");
            final JSONArray service = data.getJSONArray("service");
            final JSONArray system = data.getJSONArray("system");

            // Used when the first message's title is empty; the else branch repeats the same text
            // as a literal, so edits must change both places.
            String activityString = "暂无历史活动消息";
            if (activity != null && activity.size() > 0) {
                // Only element 0 is read; any later entries in the array are ignored.
                final JSONObject activityData = activity.getJSONObject(0);
                final JSONObject message = activityData.getJSONObject("message");
                final String title = message.getString("title");
                // Activity messages carry img as an array and only its first URL is shown, with ""
                // when it is missing or empty; the other three categories read img as a plain
                // string.
                final JSONArray img = message.getJSONArray("img");

                // Item type 3 marks the activity row; the delegate forwards the clicked row's view
                // type as a route extra, so these numbers must stay in step with the page that
                // reads it.
                final MultipleItemEntity activityEntity = MultipleItemEntity.builder()
                        .setItemType(3)
                        .setField(MultipleFields.TITLE, "精选活动")
                        .setField(MultipleFields.TEXT, TextUtils.isEmpty(title) ? activityString : title)
                        .setField(MultipleFields.IMAGE_URL, img != null && img.size() > 0 ? img.getString(0) : "")
                        .setField(MultipleFields.STATUS, activityNum)
                        .build();
                ENTITIES.add(activityEntity);
            } else {
                final MultipleItemEntity activityEntity = MultipleItemEntity.builder()
                        .setItemType(3)
                        .setField(MultipleFields.TITLE, "精选活动")
                        .setField(MultipleFields.TEXT, "暂无历史活动消息")
                        .setField(MultipleFields.IMAGE_URL, "")
                        .setField(MultipleFields.STATUS, activityNum)
                        .build();
                ENTITIES.add(activityEntity);
            }
            String serviceString = "暂无历史服务消息";
            if (service != null && service.size() > 0) {
                final JSONObject serviceData = service.getJSONObject(0);
                final JSONObject message = serviceData.getJSONObject("message");
                final String content = message.getString("content");
                // Unlike the activity row, img is used as-is here, so a missing key gives a null
                // IMAGE_URL rather than the "" used by the placeholder row.
                final String img = message.getString("img");
                final MultipleItemEntity serviceEntity = MultipleItemEntity.builder()
                        .setItemType(2)
                        .setField(MultipleFields.TITLE, "服务消息")
                        .setField(MultipleFields.TEXT, TextUtils.isEmpty(content) ? serviceString : content)
                        .setField(MultipleFields.IMAGE_URL, img)
                        .setField(MultipleFields.STATUS, serviceNum)
                        .build();
                ENTITIES.add(serviceEntity);
            } else {
                final MultipleItemEntity serviceEntity = MultipleItemEntity.builder()
                        .setItemType(2)
                        .setField(MultipleFields.TITLE, "服务消息")
                        .setField(MultipleFields.TEXT, "暂无历史服务消息")
                        .setField(MultipleFields.IMAGE_URL, "")
                        .setField(MultipleFields.STATUS, serviceNum)
                        .build();
                ENTITIES.add(serviceEntity);
            }
            String systemString = "暂无历史系统消息";
            // Same shape as the service block, but with item type 1 and the system count.
            if (system != null && system.size() > 0) {
                final JSONObject systemData = system.getJSONObject(0);
                final JSONObject message = systemData.getJSONObject("message");
                final String content = message.getString("content");
                final String img = message.getString("img");
                final MultipleItemEntity systemEntity = MultipleItemEntity.builder()
                        .setItemType(1)
                        .setField(MultipleFields.TITLE, "系统通知")
                        .setField(MultipleFields.TEXT, TextUtils.isEmpty(content) ? systemString : content)
                        .setField(MultipleFields.IMAGE_URL, img)
                        .setField(MultipleFields.STATUS, systemNum)
                        .build();
                ENTITIES.add(systemEntity);
            } else {
                final MultipleItemEntity systemEntity = MultipleItemEntity.builder()
                        .setItemType(1)
                        .setField(MultipleFields.TITLE, "系统通知")
                        .setField(MultipleFields.TEXT, "暂无历史系统消息")
                        .setField(MultipleFields.IMAGE_URL, "")
                        .setField(MultipleFields.STATUS, systemNum)
                        .build();
                ENTITIES.add(systemEntity);
            }
            // The sales array is read before service and system above, yet its row comes fourth;
            // the row order follows the order of these blocks, not the order of the reads.
            String saleString = "暂无历史售后消息";
            if (sales != null && sales.size() > 0) {
                final JSONObject saleData = sales.getJSONObject(0);
                final JSONObject message = saleData.getJSONObject("message");
                final String content = message.getString("content");
                final String img = message.getString("img");
                final MultipleItemEntity saleEntity = MultipleItemEntity.builder()
                        .setItemType(4)
                        .setField(MultipleFields.TITLE, "售后消息")
                        .setField(MultipleFields.TEXT, TextUtils.isEmpty(content) ? saleString : content)
                        .setField(MultipleFields.IMAGE_URL, img)
                        .setField(MultipleFields.STATUS, salesNum)
                        .build();
                ENTITIES.add(saleEntity);
            } else {
                final MultipleItemEntity saleEntity = MultipleItemEntity.builder()
                        .setItemType(4)
                        .setField(MultipleFields.TITLE, "售后消息")
                        .setField(MultipleFields.TEXT, "暂无历史售后消息")
                        .setField(MultipleFields.IMAGE_URL, "")
                        .setField(MultipleFields.STATUS, salesNum)
                        .build();
                ENTITIES.add(saleEntity);
            }
            // The chat row reads no array and is added even when every other list is empty. Its
            // text comes from the count alone: im_num 3 gives "您有3条新消息" and 0 gives the
            // placeholder. Any nonzero value, a negative one included, takes the count text.
            final MultipleItemEntity imEntity = MultipleItemEntity.builder()
                    .setItemType(5)

                    .setField(MultipleFields.TITLE, "客服消息")
                    .setField(MultipleFields.TEXT, imNum!=0?"您有"+imNum+"条新消息":"暂无最新客服消息")
                    .setField(MultipleFields.IMAGE_URL, "")
                    .setField(MultipleFields.STATUS, imNum)
                    .build();
            ENTITIES.add(imEntity);
        }
        return ENTITIES;
    }
}
