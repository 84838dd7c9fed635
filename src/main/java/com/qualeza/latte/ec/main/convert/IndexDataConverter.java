/*
 * Turns JSON text into recycler entries for an index screen. In convertKillData, a JSON object's
 * "data" array of time slots goes to showLimit, which makes one type-5 header for all slots. The
 * same array goes to showData, which makes one type-104 card per goods entry of the selected slot,
 * and the header comes before the cards. showZone works differently: it reads a "firstCat" array
 * and writes a section title and grouped entries straight into the inherited ENTITIES list instead
 * of returning them.
 */
package com.qualeza.latte.ec.main.convert;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.qualeza.latte.ec.main.GoodFields;
import com.qualeza.latte.ec.main.IndexFields;
import com.qualeza.latte.ui.recycler.DataConverter;
import com.qualeza.latte.ui.recycler.MultipleEntityBuilder;
import com.qualeza.latte.ui.recycler.MultipleFields;
import com.qualeza.latte.ui.recycler.MultipleItemEntity;

import java.util.ArrayList;
import java.util.List;

public final class IndexDataConverter extends DataConverter {

    @Override
    public ArrayList<MultipleItemEntity> convert() {
        MultipleItemEntity.builder()
                .setItemType(10)
                .setField(MultipleFields.SPAN_SIZE, 12)
                .setField(MultipleFields.ID, 5)
                .build();

        final String dataJson = getJsonData();
        // TextUtils.isEmpty is true for both null and "", so neither one reaches the parser.
        if (!TextUtils.isEmpty(dataJson)) {
            final JSONObject json = JSON.parseObject(dataJson);
            final JSONObject data = json.getJSONObject("data");
        }
        return ENTITIES;
    }

    /**
     * Returns a new list on every call, so its result never shares state with ENTITIES. Null or
     * empty text gives an empty list. Any exception is caught and printed. Both parts are built
     * before either is added, so a failure in showData also drops the header. For example, if
     * "data" is missing, showLimit returns an empty list for the null array, showData throws on
     * time.size(), and the result is empty.
     */
    public ArrayList<MultipleItemEntity> convertKillData(String jsonData) {
        ArrayList<MultipleItemEntity> entities = new ArrayList<>();
        if (!TextUtils.isEmpty(jsonData)) {
            try {
                final JSONObject data = JSON.parseObject(jsonData);
                final JSONArray data_commonds_array = data.getJSONArray("data");
                List<MultipleItemEntity> limitEntityList = showLimit(data_commonds_array);
                List<MultipleItemEntity> dataEntityList = showData(data_commonds_array);
                // The order here fixes the layout: the slot header comes first, then the goods
                // cards.
                entities.addAll(limitEntityList);
                entities.addAll(dataEntityList);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return entities;
    }

    /**
     * Picks a slot, then turns its goods into cards. The scan keeps the last slot with is_checked
     * == 1 and falls back to slot 0 when none is marked. For flags 0, 1, 0 it picks slot 1, and
     * only that slot's goodsData becomes cards. An empty slot array gives an empty list. A null
     * array or a missing goodsData throws, and the caller catches it.
     */
    private List<MultipleItemEntity> showData(JSONArray time) {
        List<MultipleItemEntity> dataEntites = new ArrayList<>();
        final int size = time.size();
        int currentPosition = 0;
        if (size != 0) {
            for (int i = 0; i < size; i++) {
                JSONObject timeObject = time.getJSONObject(i);
                ArrayList<MultipleEntityBuilder> entitiesField = new ArrayList<>();
                int process = timeObject.getIntValue("process");
                int checked = timeObject.getIntValue("is_checked");
                if (checked == 1) {//选中
                    currentPosition = i;
                }
            }

            // goodsData has no null check, so a selected slot without that key raises an exception
            // that convertKillData catches.
            JSONArray goodsData = time.getJSONObject(currentPosition)
                    .getJSONArray("goodsData");
            final int imageSize = goodsData.size();
            for (int i = 0; i < imageSize; i++) {
                final JSONObject data = goodsData.getJSONObject(i);
                String thumb = data.getString("thumb");

                String title = data.getString("title");
                String subtitle = data.getString("subtitle");
                // fastjson's getIntValue, getLongValue and getDoubleValue return 0 for missing
                // keys, so absent prices or counts become zero instead of failing.
                double price = data.getDoubleValue("shop_price");
                int stockNum = data.getIntValue("show_stock_num");
                int saleNum = data.getIntValue("show_sale_num");
                // The percent is read through getIntValue and only then widened to double.
                double percent = data.getIntValue("percent");
                double subprice = data.getDoubleValue("diffFee");
                double original_price = data.getDoubleValue("market_price");
                int good_sku = data.getIntValue("id");

                int is_set_subscribe = data.getIntValue("is_set_subscribe");

                int goodsSaleType = data.getIntValue("goods_sale_type");
                int seckillId = data.getIntValue("seckill_id");
                // Several JSON keys are stored under fields with different names. show_stock_num
                // goes to LASTNUMBER, diffFee to SUBPRICE, market_price to ORIGINAL_PRICE, id to
                // GOODS_ID and seckill_id to ORDER_ID. Views that read these fields depend on this
                // mapping.
                MultipleItemEntity goodsItem =
                        MultipleItemEntity.builder()
                                .setItemType(104)
                                .setField(MultipleFields.SPAN_SIZE, 12)
                                .setField(MultipleFields.TITLE, title)
                                .setField(MultipleFields.TEXT, subtitle)
                                .setField(GoodFields.SHOP_PRICE, price)
                                .setField(GoodFields.ORIGINAL_PRICE, original_price)
                                .setField(GoodFields.IS_SET_SUBSCRIBE, is_set_subscribe)
                                .setField(GoodFields.GOODS_SALE_TYPE, goodsSaleType)
                                .setField(IndexFields.SUBPRICE, subprice)
                                .setField(IndexFields.SALE_NUMBER, saleNum)
                                .setField(IndexFields.LASTNUMBER, stockNum)
                                .setField(IndexFields.PERCENT, percent)
                                .setField(MultipleFields.IMAGE_URL, thumb)
                                .setField(MultipleFields.GOODS_ID, good_sku)
                                .setField(MultipleFields.ORDER_ID, seckillId)

                                .build();
                dataEntites.add(goodsItem);
            }
        }

        return dataEntites;
    }

    /**
     * If "firstCat" is missing or empty, nothing is added, not even the title. Otherwise a type-9
     * title goes first. Then each category with at least one item gets a full-width type-96 group,
     * whose TEXT field holds a nested list of entries. Categories with no items are skipped. For
     * example, categories with 3 and 0 items yield the title plus one group whose nested list has
     * 4 entries.
     */
    private void showZone(JSONObject data) {
        JSONArray datas = data.getJSONArray("firstCat");
        final int size = datas == null ? 0 : datas.size();
        if (size != 0) {
            MultipleItemEntity good =
                    MultipleItemEntity.builder()
                            .setItemType(9)
                            .setField(MultipleFields.SPAN_SIZE, 12)
                            .setField(MultipleFields.TITLE, "超值专区")
                            .setField(MultipleFields.TAG, true)
                            .setField(MultipleFields.ID, 12)
                            .build();
            ENTITIES.add(good);
            for (int i = 0; i < size; i++) {
                JSONObject goods = datas.getJSONObject(i);
                String url = goods.getString("imgs");
                int id = goods.getIntValue("id");
                JSONArray itemsArray = goods.getJSONArray("items");
                int itemsSize = itemsArray == null ? 0 : itemsArray.size();
                if (itemsSize > 0) {
                    List<MultipleItemEntity> smallEntities = new ArrayList<>();
                    for (int j = 0; j < itemsSize; j++) {
                        JSONObject smallItems = itemsArray.getJSONObject(j);

                        String title = smallItems.getString("title");
                        String image_url = smallItems.getString("thumb");
                        double price = smallItems.getDoubleValue("shop_price");
                        int iid = smallItems.getIntValue("id");
                        // One type-3 entry is made per sub-item, carrying its title, thumb,
                        // shop_price and id.
                        MultipleItemEntity good1 =
                                MultipleItemEntity.builder()
                                        .setItemType(3)
                                        .setField(MultipleFields.TITLE, title)
                                        .setField(MultipleFields.IMAGE_URL, image_url)
                                        .setField(MultipleFields.PRICE, price)
                                        .setField(MultipleFields.ID, iid)

                                        .build();
                        smallEntities.add(good1);
                    }
                    // A type-97 entry with the category id is added after the products, so each
                    // nested list is one longer than its item count.
                    MultipleItemEntity good1 =
                            MultipleItemEntity.builder()
                                    .setItemType(97)
                                    .setField(MultipleFields.ID, id)
                                    .build();
                    smallEntities.add(good1);
                    // The group carries the category image and id, and stores the nested list in
                    // TEXT instead of a string.
                    MultipleItemEntity group =
                            MultipleItemEntity.builder()
                                    .setItemType(96)
                                    .setField(MultipleFields.SPAN_SIZE, 12)
                                    .setField(MultipleFields.IMAGE_URL, url)
                                    .setField(MultipleFields.ID, id)
                                    .setField(MultipleFields.TEXT, smallEntities)

                                    .build();


                    ENTITIES.add(group);
                }

            }
        }
    }

    /**
     * Sums up all slots in one full-width type-5 entry. A null or empty array gives an empty list,
     * so no header is shown.
     */
    private List<MultipleItemEntity> showLimit(JSONArray time) {
        List<MultipleItemEntity> entities = new ArrayList<>();

        final int size = time != null ? time.size() : 0;
        int currentPosition = 0;
        if (size != 0) {
            // times and statusList run in parallel, so index i in both belongs to slot i. TAG
            // holds the index of the last selected slot, or 0 when none is marked.
            List<Long> times = new ArrayList<>();
            List<Integer> statusList = new ArrayList<>();
            for (int i = 0; i < size; i++) {
                JSONObject timeObject = time.getJSONObject(i);
                int process = timeObject.getIntValue("process");
                int checked = timeObject.getIntValue("is_checked");
                // A slot with process 1 shows its end_time, and any other process value shows its
                // start_time. For processes 2, 1, 0 the list is start0, end1, start2.
                Long showTime = timeObject.getLongValue(process == 1 ? "end_time" : "start_time");
                times.add(showTime);
                statusList.add(process);
                if (checked == 1) {//选中
                    currentPosition = i;
                }
            }
            MultipleItemEntity good =
                    MultipleItemEntity.builder()
                            .setItemType(5)
                            .setField(MultipleFields.TAG, currentPosition)
                            .setField(MultipleFields.TEXT, times)
                            .setField(MultipleFields.STATUS, statusList)
                            .setField(MultipleFields.SPAN_SIZE, 12)
                            .build();
            entities.add(good);

        }

        return entities;
    }

}
