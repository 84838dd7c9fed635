/*
 * Turns a product-detail JSON response into the ordered list of MultipleItemEntity rows that a
 * multi-type list shows. There is one pass for a regular product (convert) and one for a bargain
 * product (convertBargain). Both read the raw text through getJsonData and build a banner of an
 * optional video plus images, price and title rows, a specification selector, a parameter block, a
 * description, optional reviews and a closing HTML row. They add these to the inherited ENTITIES
 * list in display order. Each row is tagged with an item type and a set of MultipleFields,
 * GoodFields or TitleTextFields keys, and a conversion can store the first SKU's properties string
 * in standardProperies, which callers read back through getStandardProperies afterwards.
 */
package com.qualeza.latte.ec.detail;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.qualeza.latte.ec.bean.StandardListBean;
import com.qualeza.latte.ec.main.GoodFields;
import com.qualeza.latte.ec.main.TitleTextFields;
import com.qualeza.latte.ui.recycler.DataConverter;
import com.qualeza.latte.ui.recycler.MultipleFields;
import com.qualeza.latte.ui.recycler.MultipleItemEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps two pieces of mutable state beside the inherited JSON text and ENTITIES list: an int type
 * with a getter and setter, and the properties string of the default SKU, which is written as a
 * side effect of converting.
 */
public class GoodDetialDataConvert extends DataConverter {
    private int type = 1;
    /**
     * Holds the properties string of the first SKU entry once a conversion has run. It starts
     * empty and can become null if the first SKU has no properties key; the getter hides that.
     */
    private String standardProperies = "";

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getStandardProperies() {
        // Returns the empty string in place of null, so callers need no null check. The value only
        // reflects a response after convert or convertBargain has run on it.
        return standardProperies == null ? "" : standardProperies;
    }

    public void setStandardProperies(String standardProperies) {
        this.standardProperies = standardProperies;
    }

    @Override
    public ArrayList<MultipleItemEntity> convert() {
        final JSONObject json = JSON.parseObject(getJsonData());
        final JSONObject data = json.getJSONObject("data");

        final JSONObject goods = data.getJSONObject("data");
        final String title = goods.getString("title");
        final String htmlContent = goods.getString("content");
        // market_price becomes the original price and shop_price the selling price. getDoubleValue
        // and getIntValue give 0 for a missing key, so absent prices or stock show as zero rather
        // than failing.
        final double price = goods.getDoubleValue("market_price");
        final double prePrice = goods.getDoubleValue("shop_price");
        final double premier = goods.getDoubleValue("diffFee");
        final int stock = goods.getIntValue("stock");
        final int totalStock = goods.getIntValue("show_stock_num");
        final int salenum = goods.getIntValue("show_sale_num");
        // goods_sale_type is read from the outer data object, not from goods. When the key is
        // absent it stays 2, which selects the end-time branch below.
        int goods_sale_type = 2;//默认
        if (data.containsKey("goods_sale_type")) {
            goods_sale_type = data.getIntValue("goods_sale_type");
        }
        final long end_at = goods.getLongValue("end_at") * 1000;
        // Server times are whole seconds, and multiplying by 1000 turns them into milliseconds.
        // For example, 1500000000 becomes 1500000000000. The product is computed as a long, so
        // realistic second counts do not overflow.
        final long formatEndTime = goods.getLongValue("format_end_time") * 1000;
        final long formatStartTime = goods.getLongValue("format_start_time") * 1000;

        final String goodsType = goods.getString("goods_type");
        // Only the integer 1 counts as collected. A missing key reads as 0 and gives false.
        final boolean isCollected = data.getIntValue("is_collect") == 1;

        // Requires imgs to be present as an array. The array is written back to JSON text and
        // parsed again as a list of strings, one URL per element.
        final List<String> imageUrlList = JSONObject.parseArray(goods.getJSONArray("imgs").toJSONString(), String.class);
        final String video = goods.getString("video");
        final String thumb = goods.getString("thumb");

        //切换视频和图片
        ArrayList<MultipleItemEntity> imgs = new ArrayList<>();
        // When there is a video, it is added before the images so it becomes the first banner
        // page. A null or empty video string skips it, and the banner then holds only images.
        if (!TextUtils.isEmpty(video)) {
            imgs.add(MultipleItemEntity.builder()
                    .setItemType(72)
                    .setField(MultipleFields.IMAGE_URL, video)
                    .build());
        }

        for (int i = 0, size = imageUrlList.size(); i < size; i++) {
            imgs.add(MultipleItemEntity.builder()
                    .setItemType(73)
                    .setField(MultipleFields.IMAGE_URL, imageUrlList.get(i))
                    .build());
        }
        //轮播图
        final MultipleItemEntity banners = MultipleItemEntity.builder()
                .setItemType(4)
                .setField(MultipleFields.BANNERS, imgs)
                .setField(MultipleFields.SPAN_SIZE, 12)
                .build();
        // The banner row carries the whole mixed list of video and image entries under BANNERS. It
        // is always the first row.
        ENTITIES.add(banners);

        long timeStamp = 0;//时间戳 毫秒
        // Any sale type other than 2 puts the start time into TIME, and type 2 puts the end time.
        // For example, goods_sale_type 1 with format_start_time 1600000000 stores 1600000000000 in
        // TIME.
        if (goods_sale_type != 2) {
            timeStamp = formatStartTime;
        } else {
            timeStamp = formatEndTime;
        }

        // STATUS carries the same sale type that chose TIME, so the two must be read together.
        // STOCK carries the current stock.
        final MultipleItemEntity info = MultipleItemEntity.builder()
                .setField(MultipleFields.SPAN_SIZE, 12)
                .setItemType(51)
                .setField(MultipleFields.TIME, timeStamp)
                .setField(GoodFields.ORIGINAL_PRICE, price)
                .setField(GoodFields.SHOP_PRICE, prePrice)
                .setField(GoodFields.STOCK, stock)
                .setField(MultipleFields.ID, 2)
                .setField(MultipleFields.STATUS, goods_sale_type)
                .build();
        ENTITIES.add(info);

        // Built once here and added to ENTITIES twice further down: after the spec selector, and
        // after the parameter block when there is one. Both positions hold the same object
        // instance, so changing its fields affects both rows.
        MultipleItemEntity dividerItem = MultipleItemEntity.builder()
                .setItemType(75)
                .setField(MultipleFields.SPAN_SIZE, 12)
                .setField(MultipleFields.LEFT, 12)
                .setField(MultipleFields.RIGHT, 12)
                .setField(MultipleFields.NAME, 1)
                .build();


        // detail_label is optional. A null or empty array leaves listLables empty. Each label
        // becomes a small entity with only NAME and ID, nested inside the title row rather than
        // added to ENTITIES.
        JSONArray detailLabels = goods.getJSONArray("detail_label");
        List<MultipleItemEntity> listLables = new ArrayList<>();
        if (detailLabels != null && detailLabels.size() > 0) {
            for (int i = 0, size = detailLabels.size(); i < size; i++) {
                JSONObject obj = detailLabels.getJSONObject(i);
                String label = obj.getString("label");
                int id = obj.getIntValue("id");
                MultipleItemEntity listLabel = MultipleItemEntity.builder()
                        .setField(MultipleFields.NAME, label)
                        .setField(MultipleFields.ID, id)
                        .build();
                listLables.add(listLabel);
            }
        }

        // TEXT holds the displayed sale count as an int, not a string. The two prices repeat those
        // of the price row.
        MultipleItemEntity titleInfo = MultipleItemEntity.builder()
                .setField(MultipleFields.SPAN_SIZE, 12)
                .setItemType(52)
                .setField(MultipleFields.ID, 3)
                .setField(MultipleFields.TITLE, title)
                .setField(MultipleFields.TEXT, salenum)
                .setField(GoodFields.SHOP_PRICE, prePrice)
                .setField(GoodFields.ORIGINAL_PRICE, price)
                .setField(GoodFields.COLLECTED, isCollected)
                .setField(GoodFields.LIST_LABLE, listLables)
                .setField(GoodFields.TOTAL_STOCK, totalStock)
                .build();

        ENTITIES.add(titleInfo);

        //分割
        MultipleItemEntity dividerItem2 = MultipleItemEntity.builder()
                .setItemType(105)
                .setField(MultipleFields.SPAN_SIZE, 12)
                .build();

        ENTITIES.add(dividerItem2);

        // areaSpaceItem is also a single instance, reused as a spacer at several places below.
        MultipleItemEntity areaSpaceItem = MultipleItemEntity.builder()
                .setItemType(10)
                .setField(MultipleFields.SPAN_SIZE, 12)
                .build();
        ENTITIES.add(areaSpaceItem);


        //选择商品 设置规格
        String standardText = "请选择规格尺寸";
        // Requires skuData as an array. With at least one SKU, the first one supplies the default
        // label and the properties string. With none, the label keeps the prompt text and
        // standardProperies becomes "0:0".
        JSONArray standardList = goods.getJSONArray("skuData");
        if (standardList.size() > 0) {
            JSONObject json1 = standardList.getJSONObject(0);
            standardText = json1.getString("properties_name");
            standardProperies = json1.getString("properties");
        }else {
            standardProperies ="0:0";
        }
        List<MultipleItemEntity> listProperties = new ArrayList<>();
        // Requires properties as an array. Each attribute group becomes one entity whose TEXT
        // holds a list of StandardListBean values, and the group entities are nested in the
        // selector row instead of being added to ENTITIES.
        JSONArray properties = goods.getJSONArray("properties");
        for (int i = 0, size = properties.size(); i < size; i++) {
            JSONObject obj = properties.getJSONObject(i);
            int attr_id = obj.getIntValue("attr_id");
            String attr_name = obj.getString("attr_name");
            JSONArray values = obj.getJSONArray("values");
            List<StandardListBean> texts = new ArrayList<>();
            StandardListBean bean;
            for (int j = 0, size1 = values.size(); j < size1; j++) {
                JSONObject obj1 = values.getJSONObject(j);
                int attribute_id = obj1.getIntValue("attribute_id");
                String attribute_value = obj1.getString("attribute_value");
                bean = new StandardListBean();
                bean.setAttribute_id(attribute_id);
                bean.setAttribute_value(attribute_value);
                // The first value of each group starts selected, so a fresh selector shows one
                // choice per group. A group with an empty values array has no selection.
                bean.setSelected(j == 0 ? true : false);
                texts.add(bean);
            }
            MultipleItemEntity property = MultipleItemEntity.builder()
                    .setField(MultipleFields.TITLE, attr_name)
                    .setField(MultipleFields.ID, attr_id)
                    .setField(MultipleFields.TEXT, texts)
                    .setField(MultipleFields.SPAN_SIZE, 12)
                    .build();
            listProperties.add(property);
        }

        // TEXT is the default SKU label, PROPERTY holds the nested attribute groups and IMAGE_URL
        // holds the thumbnail.
        final MultipleItemEntity goodstandard = MultipleItemEntity.builder()
                .setField(MultipleFields.SPAN_SIZE, 12)
                .setItemType(56)
                .setField(MultipleFields.ID, 7)
                .setField(MultipleFields.TEXT, standardText)
                .setField(GoodFields.PROPERTY, listProperties)
                .setField(MultipleFields.IMAGE_URL, thumb)
                .build();

        ENTITIES.add(goodstandard);

        //分割符
        ENTITIES.add(dividerItem);

        //规格-参数
        JSONArray params = goods.getJSONArray("param");
        // Requires param as an array. When it is empty, neither the parameter row nor the divider
        // after it is added, so the description follows the first divider directly.
        final int parmSize = params.size();
        List<MultipleItemEntity> paramsList = new ArrayList<>();
        String paramFirst = "";
        if (parmSize > 0) {
            String key;
            String value;
            for (int i = 0; i < parmSize; i++) {
                JSONObject paramObj = params.getJSONObject(i);
                key = paramObj.getString("key");
                value = paramObj.getString("value");
                MultipleItemEntity item = MultipleItemEntity.builder()
                        .setItemType(1)
                        .setField(MultipleFields.SPAN_SIZE, 12)
                        .setField(MultipleFields.TITLE, key)
                        .setField(MultipleFields.TEXT, value)
                        .build();
                paramsList.add(item);
                if (i == 0) {
                    // Only the first parameter forms the summary title, as key and value joined by
                    // a hyphen. For key Weight and value 2kg it becomes Weight-2kg.
                    paramFirst = key + "-" + value;
                }
            }
            final MultipleItemEntity paramEntity = MultipleItemEntity.builder()
                    .setField(MultipleFields.SPAN_SIZE, 12)
                    .setItemType(57)
                    .setField(MultipleFields.ID, 8)
                    .setField(GoodFields.PARAMS, paramsList)
                    .setField(MultipleFields.TITLE, paramFirst)
                    .build();
            ENTITIES.add(paramEntity);

            //分割符
            ENTITIES.add(dividerItem);
        }

        //商品介绍
        String des = goods.getString("description");
        // A null or empty description is replaced by fixed placeholder text, so this row is
        // present in every result.
        final MultipleItemEntity goodsdes = MultipleItemEntity.builder()
                .setField(MultipleFields.SPAN_SIZE, 12)
                .setItemType(76)
                .setField(MultipleFields.ID, 5)
                .setField(MultipleFields.TEXT, TextUtils.isEmpty(des) ? "暂无商品描述" : des)
                .build();
        ENTITIES.add(goodsdes);


        //区分
        ENTITIES.add(areaSpaceItem);

        //评价
        final JSONObject evaluteData = data.getJSONObject("evaluate_v2");
        // Requires evaluate_v2 on the outer data object. num is the review count; a missing num
        // reads as 0 and skips the whole review block together with its spacer.
        final int num = evaluteData.getIntValue("num");

        if (num > 0) {
            String rate = evaluteData.getString("rate");
            JSONArray items = evaluteData.getJSONArray("items");
            ArrayList<MultipleItemEntity> userList = new ArrayList<>();
            String contentImg;
            String avatar;
            String nickname;
            String content;
            // items can be null even when num is positive. The length guard turns that into zero
            // iterations, which leaves userList empty.
            for (int i = 0, length = (items != null) ? items.size() : 0; i < length; i++) {
                JSONObject item = items.getJSONObject(i);
                contentImg = item.getString("img");
                avatar = item.getString("avatar");
                nickname = item.getString("nickname");
                content = item.getString("content");
                // Each review reuses generic keys: IMAGE_URL holds the review image, BANNERS holds
                // the avatar URL as a single string, NAME holds the nickname and TEXT holds the
                // content.
                MultipleItemEntity evaluate = MultipleItemEntity.builder()
                        .setField(MultipleFields.IMAGE_URL, contentImg)
                        .setField(MultipleFields.BANNERS, avatar)
                        .setField(MultipleFields.NAME, nickname)
                        .setField(MultipleFields.TEXT, content)
                        .build();
                userList.add(evaluate);
            }

            // In this outer row, BANNERS holds the list of review entities and IMAGE_URL holds the
            // rate string, which differs from how the per-review entities use the same keys.
            final MultipleItemEntity evaluateEntity = MultipleItemEntity.builder()
                    .setField(MultipleFields.SPAN_SIZE, 12)
                    .setField(MultipleFields.ID, 9)
                    .setField(MultipleFields.TEXT, num)
                    .setField(MultipleFields.BANNERS, userList)
                    .setField(MultipleFields.IMAGE_URL, rate)
                    .setItemType(58)
                    .build();

            ENTITIES.add(evaluateEntity);

            //增加一条空白数据 分割符
            ENTITIES.add(areaSpaceItem);
        }

        //猜你喜欢
        final MultipleItemEntity guess = MultipleItemEntity.builder()
                .setField(MultipleFields.SPAN_SIZE, 12)
                .setField(MultipleFields.ID, 10)
                .setItemType(59)
                .build();
        // The guess row carries only layout fields and an ID. It is added just before the HTML
        // row, which is always the last entity.
        ENTITIES.add(guess);

        // This row shares ID 10 with the guess row. Its TEXT is the full page that getHtmlData
        // builds around the content field.
        final MultipleItemEntity htmlItem = MultipleItemEntity.builder()
                .setField(MultipleFields.SPAN_SIZE, 12)
                .setField(MultipleFields.ID, 10)
                .setItemType(2)
                .setField(MultipleFields.TEXT, getHtmlData(htmlContent))
                .build();
        ENTITIES.add(htmlItem);

        return ENTITIES;
    }

    /**
     * Wraps a body fragment in a complete HTML page. The viewport meta tag sets the width to the
     * device width and disables zoom, and the style limits every img to 100% of that width with
     * automatic height. By Java string rules, a null body is concatenated as the text null.
     */
    private String getHtmlData(String bodyHTML) {
        String head = "<html><head>"
                + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> " + "<style>img{max-width: 100%; width:auto; height:auto;}</style>"
                + "</head>"
                + "<body>";
        String end = "</body></html>";
        return head + bodyHTML + end;

    }

    /**
     * Clears ENTITIES first, then rebuilds it from a bargain response. An empty or null JSON
     * string returns the now empty list. Data comes from data.bargain_data with its detail, goods
     * and bargain objects, from data.data for the product itself, and from data for is_collect and
     * evaluate_v2. The text is parsed again for each of these reads.
     */
    public List<MultipleItemEntity> convertBargain() {
        ENTITIES.clear();
        String jsonStr = getJsonData();
        if (!TextUtils.isEmpty(jsonStr)) {
            // Requires data.bargain_data.detail to be present, with both goods and bargain objects
            // inside it.
            final JSONObject bargainData = JSON.parseObject(jsonStr)
                    .getJSONObject("data").getJSONObject("bargain_data");
            final JSONObject detail = bargainData.getJSONObject("detail");
            final JSONObject goods = detail.getJSONObject("goods");

            final JSONObject datas = JSON.parseObject(jsonStr)
                    .getJSONObject("data").getJSONObject("data");//商品外层

            final JSONObject bargain = detail.getJSONObject("bargain");

            // The banner is built exactly as in convert, from the product's imgs and video under
            // data.data.
            final List<String> imageUrlList = JSONObject.parseArray(datas.getJSONArray("imgs").toJSONString(), String.class);
            final String video = datas.getString("video");

            //切换视频和图片
            ArrayList<MultipleItemEntity> imgs = new ArrayList<>();
            if (!TextUtils.isEmpty(video)) {
                imgs.add(MultipleItemEntity.builder()
                        .setItemType(72)
                        .setField(MultipleFields.IMAGE_URL, video)
                        .build());
            }

            for (int i = 0, size = imageUrlList.size(); i < size; i++) {
                imgs.add(MultipleItemEntity.builder()
                        .setItemType(73)
                        .setField(MultipleFields.IMAGE_URL, imageUrlList.get(i))
                        .build());
            }
            //轮播图
            final MultipleItemEntity banners = MultipleItemEntity.builder()
                    .setItemType(4)
                    .setField(MultipleFields.BANNERS, imgs)
                    .setField(MultipleFields.SPAN_SIZE, 12)
                    .build();
            ENTITIES.add(banners);

            //时间
            final int inventory = bargain.getIntValue("stock");
            // Bargain stock comes from detail.bargain, while the sold count comes from
            // detail.goods.
            final int sale_number = goods.getIntValue("sale_num");//已拼商品数量
            final String goods_type = datas.getString("goods_type");
            // end_time is stored in TIME exactly as read.
            final long end_time = bargain.getLongValue("end_time");//结束时间

            // TEXT carries the sold count and NAME carries the stock, both as ints.
            final MultipleItemEntity countDown = MultipleItemEntity.builder()
                    .setField(MultipleFields.SPAN_SIZE, 12)
                    .setItemType(62)
                    .setField(MultipleFields.TEXT, sale_number)
                    .setField(MultipleFields.NAME, inventory)
                    .setField(MultipleFields.TIME, end_time)
                    .setField(MultipleFields.ID, 2)
                    .build();

            ENTITIES.add(countDown);

            //头部
            final String goodId = datas.getString("id");
            final String title = datas.getString("title");
            final String subtitle = datas.getString("subtitle");
            final String htmlContent = datas.getString("content");

            // The original price comes from detail.price and the current price from
            // bargain_data.now_price. The same now_price is read again below for the price row.
            final double price = detail.getDoubleValue("price");//原价
            final double prePrice = bargainData.getDoubleValue("now_price");//当前价格
            final boolean isCollected = JSON.parseObject(jsonStr)
                    .getJSONObject("data").getIntValue("is_collect") == 1;

            JSONArray detailLabels = datas.getJSONArray("detail_label");
            List<MultipleItemEntity> listLables = new ArrayList<>();
            if (detailLabels != null && detailLabels.size() > 0) {
                for (int i = 0, size = detailLabels.size(); i < size; i++) {
                    JSONObject obj = detailLabels.getJSONObject(i);
                    String label = obj.getString("label");
                    int id = obj.getIntValue("id");
                    MultipleItemEntity listLabel = MultipleItemEntity.builder()
                            .setField(MultipleFields.NAME, label)
                            .setField(MultipleFields.ID, id)
                            .build();
                    listLables.add(listLabel);
                }
            }


            //基础信息
            final MultipleItemEntity info = MultipleItemEntity.builder()
                    .setField(MultipleFields.SPAN_SIZE, 12)
                    .setItemType(63)
                    .setField(MultipleFields.ID, 3)
                    .setField(MultipleFields.TITLE, title)
                    .setField(MultipleFields.TEXT, subtitle)
                    .setField(GoodFields.SHOP_PRICE, prePrice)
                    .setField(GoodFields.ORIGINAL_PRICE, price)
                    .setField(GoodFields.COLLECTED, isCollected)
                    .setField(GoodFields.LIST_LABLE, listLables)
                    .build();
            // Unlike the regular title row, TEXT holds the subtitle string, and no stock or sale
            // count is carried.
            ENTITIES.add(info);
            //区分
            MultipleItemEntity areaSpaceItem = MultipleItemEntity.builder()
                    .setItemType(10)
                    .setField(MultipleFields.SPAN_SIZE, 12)
                    .build();

            //区分
            MultipleItemEntity dividerItem2 = MultipleItemEntity.builder()
                    .setItemType(93)
                    .setField(MultipleFields.SPAN_SIZE, 12)
                    .build();

            //砍价价格
            final double nowPrice = bargainData.getDoubleValue("now_price");
            // PRICE is the current bargained price and ORIGINAL_PRICE is the starting price. A
            // spacer follows.
            final MultipleItemEntity goodPrice = MultipleItemEntity.builder()
                    .setField(MultipleFields.SPAN_SIZE, 12)
                    .setItemType(53)
                    .setField(MultipleFields.ID, 4)
                    .setField(MultipleFields.PRICE, nowPrice)
                    .setField(GoodFields.ORIGINAL_PRICE, price)
                    .build();
            ENTITIES.add(goodPrice);
            ENTITIES.add(areaSpaceItem);

            //一级提示
            final MultipleItemEntity tip1 = MultipleItemEntity.builder()
                    .setField(MultipleFields.SPAN_SIZE, 12)
                    .setItemType(1)
                    .setField(MultipleFields.ID, 5)
                    .setField(TitleTextFields.TEXT, "提示：")
                    .setField(TitleTextFields.SUB_TEXT, "邀请新用户砍价 最多可翻10倍")
                    .setField(TitleTextFields.GRIVATY, Gravity.LEFT | Gravity.CENTER_VERTICAL)
                    .setField(TitleTextFields.TEXT_COLOR, Color.parseColor("#050505"))
                    .setField(TitleTextFields.SUB_TEXT_COLOR, Color.parseColor("#F9150F"))
                    .setField(TitleTextFields.TEXT_SIZE, 13)
                    .setField(TitleTextFields.SUB_TEXT_SIZE, 13)
                    .build();
            // Both hint rows use item type 1 with TitleTextFields keys for text, gravity,
            // hex-parsed colors and sizes. The first shows a label with a differently colored sub
            // text; the second shows a single line with an empty sub text.
            ENTITIES.add(tip1);
            //二级提示
            final MultipleItemEntity tip2 = MultipleItemEntity.builder()
                    .setField(MultipleFields.SPAN_SIZE, 12)
                    .setItemType(1)
                    .setField(MultipleFields.ID, 13)
                    .setField(TitleTextFields.TEXT, "以下的小伙伴正在发起砍价，更低GET到好货~")
                    .setField(TitleTextFields.SUB_TEXT, "")
                    .setField(TitleTextFields.GRIVATY, Gravity.LEFT | Gravity.CENTER_VERTICAL)
                    .setField(TitleTextFields.TEXT_COLOR, Color.parseColor("#999999"))
                    .setField(TitleTextFields.SUB_TEXT_COLOR, Color.parseColor("#999999"))
                    .setField(TitleTextFields.TEXT_SIZE, 12)
                    .setField(TitleTextFields.SUB_TEXT_SIZE, 12)
                    .build();
            ENTITIES.add(tip2);



            // Requires records as an array. One row is added per bargain record, in array order.
            // RIGHT is 10 only on the last row: with 3 records, indexes 0 and 1 get 0 and index 2
            // gets 10. With no records, the spacer and end row follow the hints directly.
            JSONArray recordList = bargainData.getJSONArray("records");
            String nickname;
            String photo;
            int size = recordList.size();
            for (int i = 0; i < size; i++) {
                JSONObject recordObj = recordList.getJSONObject(i);
                nickname = recordObj.getString("nickname");
                photo = recordObj.getString("photo");
                double personPrice = recordObj.getDoubleValue("price");//砍价价格
                // created_at is stored in TIME exactly as read.
                long date = recordObj.getLongValue("created_at");

                final MultipleItemEntity bargainPersonItem = MultipleItemEntity.builder()
                        .setField(MultipleFields.SPAN_SIZE, 12)
                        .setField(MultipleFields.ID, 6)
                        .setItemType(54)
                        .setField(MultipleFields.NAME, nickname)
                        .setField(MultipleFields.TIME, date)
                        .setField(MultipleFields.PRICE, personPrice)
                        .setField(MultipleFields.IMAGE_URL, photo)
                        .setField(MultipleFields.RIGHT, (i == size - 1) ? 10 : 0)
                        .build();
                ENTITIES.add(bargainPersonItem);
            }

            ENTITIES.add(areaSpaceItem);
            final MultipleItemEntity bargainEndItem = MultipleItemEntity.builder()
                    .setField(MultipleFields.SPAN_SIZE, 12)
                    .setItemType(55)
                    .setField(MultipleFields.ID, 6)
                    .build();
            // The end row closes the record list and shares ID 6 with each record row.
            ENTITIES.add(bargainEndItem);



            // This divider is built here but first added after the selector. A spacer and a
            // divider of another item type come before the selector.
            final MultipleItemEntity dividerItem = MultipleItemEntity.builder()//分割符
                    .setItemType(75)
                    .setField(MultipleFields.SPAN_SIZE, 12)
                    .setField(MultipleFields.LEFT, 12)
                    .setField(MultipleFields.RIGHT, 12)
                    .setField(MultipleFields.NAME, 1)
                    .build();
            ENTITIES.add(areaSpaceItem);
            ENTITIES.add(dividerItem2);


            //选择商品 设置规格
            String standardText = "";
            // If skuData is empty, the label stays empty and standardProperies keeps whatever
            // value it had before, because only the non-empty branch assigns it.
            JSONArray standardList = datas.getJSONArray("skuData");
            if (standardList.size() > 0) {
                JSONObject obj = standardList.getJSONObject(0);
                standardText = obj.getString("properties_name");
                standardProperies = standardList.getJSONObject(0).getString("properties");
            }
            List<MultipleItemEntity> listProperties = new ArrayList<>();
            JSONArray properties = datas.getJSONArray("properties");
            // Attribute groups are built as in convert, with the first value of each group
            // preselected and the groups nested in the selector row.
            for (int i = 0, size1 = properties.size(); i < size1; i++) {
                JSONObject obj = properties.getJSONObject(i);
                int attr_id = obj.getIntValue("attr_id");
                String attr_name = obj.getString("attr_name");
                JSONArray values = obj.getJSONArray("values");
                List<StandardListBean> texts = new ArrayList<>();
                StandardListBean bean;
                for (int j = 0, size2 = values.size(); j < size2; j++) {
                    JSONObject obj1 = values.getJSONObject(j);
                    int attribute_id = obj1.getIntValue("attribute_id");
                    String attribute_value = obj1.getString("attribute_value");
                    bean = new StandardListBean();
                    bean.setAttribute_id(attribute_id);
                    bean.setAttribute_value(attribute_value);
                    bean.setSelected(j == 0 ? true : false);
                    texts.add(bean);
                }
                MultipleItemEntity property = MultipleItemEntity.builder()
                        .setField(MultipleFields.TITLE, attr_name)
                        .setField(MultipleFields.ID, attr_id)
                        .setField(MultipleFields.TEXT, texts)
                        .setField(MultipleFields.SPAN_SIZE, 12)
                        .build();
                listProperties.add(property);
            }

            final MultipleItemEntity goodstandard = MultipleItemEntity.builder()
                    .setField(MultipleFields.SPAN_SIZE, 12)
                    .setItemType(56)
                    .setField(MultipleFields.ID, 7)
                    .setField(MultipleFields.TEXT, standardText)
                    .setField(GoodFields.PROPERTY, listProperties)
                    .setField(MultipleFields.IMAGE_URL, datas.getString("thumb"))
                    .build();

            ENTITIES.add(goodstandard);

            //分割符
            ENTITIES.add(dividerItem);

            //规格-参数
            JSONArray params = datas.getJSONArray("param");
            // As in convert, an empty param array drops both the parameter row and the divider
            // that would follow it.
            final int parmSize = params.size();
            List<MultipleItemEntity> paramsList = new ArrayList<>();
            String paramFirst = "";
            if (parmSize > 0) {
                String key;
                String value;
                for (int i = 0; i < parmSize; i++) {
                    JSONObject paramObj = params.getJSONObject(i);
                    key = paramObj.getString("key");
                    value = paramObj.getString("value");
                    MultipleItemEntity item = MultipleItemEntity.builder()
                            .setItemType(1)
                            .setField(MultipleFields.SPAN_SIZE, 12)
                            .setField(MultipleFields.TITLE, key)
                            .setField(MultipleFields.TEXT, value)
                            .build();
                    paramsList.add(item);
                    if (i == 0) {
                        paramFirst = key + "-" + value;
                    }
                }
                final MultipleItemEntity paramEntity = MultipleItemEntity.builder()
                        .setField(MultipleFields.SPAN_SIZE, 12)
                        .setItemType(57)
                        .setField(MultipleFields.ID, 8)
                        .setField(GoodFields.PARAMS, paramsList)
                        .setField(MultipleFields.TITLE, paramFirst)
                        .build();
                ENTITIES.add(paramEntity);

                //分割符
                ENTITIES.add(dividerItem);
            }

            //商品介绍
            String des = datas.getString("description");
            final MultipleItemEntity goodsdes = MultipleItemEntity.builder()
                    .setField(MultipleFields.SPAN_SIZE, 12)
                    .setItemType(76)
                    .setField(MultipleFields.ID, 5)
                    .setField(MultipleFields.TEXT, TextUtils.isEmpty(des) ? "暂无商品描述" : des)
                    .build();
            ENTITIES.add(goodsdes);


            //区分
            ENTITIES.add(areaSpaceItem);

            //评价
            final JSONObject evaluateItems = JSON.parseObject(jsonStr).getJSONObject("data")
                    .getJSONObject("evaluate_v2");

            // evaluate_v2 is read from the outer data object, as in convert. A num of 0, or a
            // missing num, skips the review block.
            final int num = evaluateItems.getIntValue("num");

            if (num > 0) {
                String rate = evaluateItems.getString("rate");
                JSONArray items = evaluateItems.getJSONArray("items");
                ArrayList<MultipleItemEntity> userList = new ArrayList<>();
                String contentImg;
                String avatar;
                String nickname1;
                String content;
                // A null items array gives zero iterations, even when num is positive.
                for (int i = 0, length = (items != null) ? items.size() : 0; i < length; i++) {
                    JSONObject item = items.getJSONObject(i);
                    contentImg = item.getString("img");
                    avatar = item.getString("avatar");
                    nickname1 = item.getString("nickname");
                    content = item.getString("content");
                    MultipleItemEntity evaluate = MultipleItemEntity.builder()
                            .setField(MultipleFields.IMAGE_URL, contentImg)
                            .setField(MultipleFields.BANNERS, avatar)
                            .setField(MultipleFields.NAME, nickname1)
                            .setField(MultipleFields.TEXT, content)
                            .build();
                    userList.add(evaluate);
                }

                final MultipleItemEntity evaluateEntity = MultipleItemEntity.builder()
                        .setField(MultipleFields.SPAN_SIZE, 12)
                        .setField(MultipleFields.ID, 9)
                        .setField(MultipleFields.TEXT, num)
                        .setField(MultipleFields.BANNERS, userList)
                        .setField(MultipleFields.IMAGE_URL, rate)
                        .setItemType(58)
                        .build();

                ENTITIES.add(evaluateEntity);

                //增加一条空白数据 分割符
                ENTITIES.add(areaSpaceItem);
            }

            //猜你喜欢
            final MultipleItemEntity guess = MultipleItemEntity.builder()
                    .setField(MultipleFields.SPAN_SIZE, 12)
                    .setField(MultipleFields.ID, 10)
                    .setItemType(59)
                    .build();
            ENTITIES.add(guess);

            final MultipleItemEntity htmlItem = MultipleItemEntity.builder()
                    .setField(MultipleFields.SPAN_SIZE, 12)
                    .setField(MultipleFields.ID, 10)
                    .setItemType(2)
                    .setField(MultipleFields.TEXT, getHtmlData(htmlContent))
                    .build();
            // The HTML page built from the data.data content is the last entity, as in convert.
            ENTITIES.add(htmlItem);
        }
        // Returns the same inherited list that was cleared at the start, whether or not the JSON
        // text was empty.
        return ENTITIES;
    }
}
