/*
 * Flattens an order-detail response into an ordered sequence of recycler rows. convert reads the
 * "data" object and appends, in display order, a divider, a section title, a column row and one
 * row per purchased item from "orderExtend". Label/value rows follow for the order number, goods
 * total, insurance and timestamps, and then summary rows for quantity, amounts, payment type,
 * freight, earnings, coupon and discount, with groups separated by the same divider entity. Most
 * label rows share item type 2 and differ only in TITLE and, for some, an ID key; the order of the
 * add calls is the on-screen order.
 */
package com.qualeza.latte.ec.cart;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.qualeza.latte.ui.recycler.DataConverter;
import com.qualeza.latte.ui.recycler.MultipleFields;
import com.qualeza.latte.ui.recycler.MultipleItemEntity;

import java.util.ArrayList;

public class OrderDetailDataConverter extends DataConverter {
    @Override
    public ArrayList<MultipleItemEntity> convert() {
        final String mJsonData = getJsonData();
        // Nothing is added when the response is null or empty, and ENTITIES is returned unchanged.
        if (!TextUtils.isEmpty(mJsonData)){
            final JSONObject jsonObject = JSON.parseObject(mJsonData);
            final JSONObject data = jsonObject.getJSONObject("data");
            final JSONArray extend = data.getJSONArray("orderExtend");
            // One divider instance is built once and added four times, at the start and between
            // groups, so all four positions refer to the same object.
            final MultipleItemEntity divider = MultipleItemEntity.builder()
                    .setField(MultipleFields.ITEM_TYPE,8)
                    .build();
            ENTITIES.add(divider);
            final MultipleItemEntity title  =MultipleItemEntity.builder()
                    .setItemType(6)
                    .setField(MultipleFields.TITLE,"商品信息")
                    .build();
            ENTITIES.add(title);
            // The type-75 row only carries the numbers 12, 12 and 1 in LEFT, RIGHT and NAME; it
            // holds no order data.
            final MultipleItemEntity column = MultipleItemEntity.builder()
                    .setItemType(75)
                    .setField(MultipleFields.LEFT,12)
                    .setField(MultipleFields.RIGHT,12)
                    .setField(MultipleFields.NAME,1)
                    .build();
            ENTITIES.add(column);
            final int size = extend.size();
            // Each orderExtend element becomes a type-1 row with its thumbnail, name, SKU property
            // text, unit price and quantity. An empty array adds no goods rows, but the rows
            // around it are still added.
            for (int i = 0;i < size;i++){
                final JSONObject act = extend.getJSONObject(i);
                final String goods_thumb = act.getString("goods_thumb");
                final String goods_name = act.getString("goods_name");
                final String sku_properties_name = act.getString("sku_properties_name");
                final int id = act.getIntValue("id");
                final int nums = act.getIntValue("nums");
                final double shop_price = act.getDoubleValue("shop_price");
                final MultipleItemEntity item = MultipleItemEntity.builder()
                        .setField(MultipleFields.ITEM_TYPE,1)
                        .setField(MultipleFields.ID,id)
                        .setField(MultipleFields.IMAGE_URL,goods_thumb)
                        .setField(MultipleFields.TITLE,goods_name)
                        .setField(MultipleFields.TEXT,sku_properties_name)
                        .setField(OrderSureFields.PRICE,shop_price)
                        .setField(OrderSureFields.NUMBER,nums)
                        .build();
                ENTITIES.add(item);
            }
            ENTITIES.add(divider);
            //订单编号
            final String order_sn = data.getString("order_sn");
            // This is the only row with type 7 and the ID "copy", so a binder can treat the order
            // number differently from the plain type-2 rows.
            final MultipleItemEntity sn = MultipleItemEntity.builder()
                    .setField(MultipleFields.ITEM_TYPE,7)
                    .setField(MultipleFields.ID,"copy")
                    .setField(MultipleFields.TITLE,"订单编号:")
                    .setField(MultipleFields.TEXT,order_sn)
                    .build();
            ENTITIES.add(sn);
            //商品合计
            final String goods_fee = data.getString("goods_fee");
            final MultipleItemEntity goods_fee_total = MultipleItemEntity.builder()
                    .setField(MultipleFields.ITEM_TYPE,2)
                    .setField(MultipleFields.TITLE,"商品合计:")
                    .setField(MultipleFields.TEXT,"¥"+goods_fee)
                    .build();
            ENTITIES.add(goods_fee_total);
            //运费险
            final double insurance_fee = data.getDoubleValue("insurance_fee");
            final MultipleItemEntity yfx = MultipleItemEntity.builder()
                    .setField(MultipleFields.ITEM_TYPE,2)
                    .setField(MultipleFields.ID,"yfx")
                    .setField(MultipleFields.TITLE,"运费险:")
                    .setField(MultipleFields.TEXT,"¥"+insurance_fee)
                    .build();
            ENTITIES.add(yfx);
            //提交时间
            final String created_at = data.getString("created_at");
            final MultipleItemEntity create_time = MultipleItemEntity.builder()
                    .setField(MultipleFields.ITEM_TYPE,2)
                    .setField(MultipleFields.TITLE,"提交时间:")
                    .setField(MultipleFields.TEXT,created_at)
                    .build();
            ENTITIES.add(create_time);
            //付款时间
            final String pay_time = data.getString("pay_time");
            // Pay, ship and completion times are optional: each row is added only when its string
            // is present and non-empty, so an order with no pay_time simply skips that row.
            if (!TextUtils.isEmpty(pay_time)){
                final MultipleItemEntity pay = MultipleItemEntity.builder()
                        .setField(MultipleFields.ITEM_TYPE,2)
                        .setField(MultipleFields.TITLE,"付款时间:")
                        .setField(MultipleFields.TEXT,pay_time)
                        .build();
                ENTITIES.add(pay);
            }
            //发货时间
            final String send_time = data.getString("send_time");
            if (!TextUtils.isEmpty(send_time)){
                final MultipleItemEntity send = MultipleItemEntity.builder()
                        .setField(MultipleFields.ITEM_TYPE,2)
                        .setField(MultipleFields.TITLE,"发货时间:")
                        .setField(MultipleFields.TEXT,send_time)
                        .build();
                ENTITIES.add(send);
            }
            //成交时间
            final String take_time = data.getString("take_time");
            if (!TextUtils.isEmpty(take_time)){
                final MultipleItemEntity take = MultipleItemEntity.builder()
                        .setField(MultipleFields.ITEM_TYPE,2)
                        .setField(MultipleFields.TITLE,"成交时间:")
                        .setField(MultipleFields.TEXT,take_time)
                        .build();
                ENTITIES.add(take);
            }
            ENTITIES.add(divider);

            //商品总件数
            final int nums = data.getIntValue("nums");
            final MultipleItemEntity goods_total = MultipleItemEntity.builder()
                    .setField(MultipleFields.ITEM_TYPE,2)
                    .setField(MultipleFields.ID,"spzjs")
                    .setField(MultipleFields.TITLE,"商品总件数:")
                    .setField(MultipleFields.TEXT,String.valueOf(nums))
                    .build();
            ENTITIES.add(goods_total);
            //订单金额
            final double actual_fee = data.getDoubleValue("actual_fee");
            final MultipleItemEntity total = MultipleItemEntity.builder()
                    .setField(MultipleFields.ITEM_TYPE,2)
                    .setField(MultipleFields.ID,"sphj")
                    .setField(MultipleFields.TITLE,"订单金额:")
                    .setField(MultipleFields.TEXT,"¥"+actual_fee)
                    .build();
            ENTITIES.add(total);
            //支付方式
            final String pay_type = data.getString("pay_type");
            final MultipleItemEntity type = MultipleItemEntity.builder()
                    .setField(MultipleFields.ITEM_TYPE,2)
                    .setField(MultipleFields.TITLE,"支付方式:")
                    .setField(MultipleFields.TEXT,pay_type)
                    .build();
            ENTITIES.add(type);

            //运费
            final double freight_fee = data.getDoubleValue("freight_fee");
            final MultipleItemEntity yf = MultipleItemEntity.builder()
                    .setField(MultipleFields.ITEM_TYPE,2)
                    .setField(MultipleFields.ID,"yf")
                    .setField(MultipleFields.TITLE,"运费:")
                    .setField(MultipleFields.TEXT,"¥"+freight_fee)
                    .build();
            ENTITIES.add(yf);
            //收益
            final double diff_fee = data.getDoubleValue("diff_fee");
            // The earnings row shares the ID "yf" with the freight row above, so a lookup by that
            // ID matches both rows; it also carries the fixed text "满88元免邮" in TAG.
            final MultipleItemEntity yf_2 = MultipleItemEntity.builder()
                    .setField(MultipleFields.ITEM_TYPE,2)
                    .setField(MultipleFields.ID,"yf")
                    .setField(MultipleFields.TITLE,"收益")
                    .setField(MultipleFields.TEXT,"¥"+diff_fee)
                    .setField(MultipleFields.TAG,"满88元免邮")
                    .build();
            ENTITIES.add(yf_2);
            //优惠券
            final double coupon_fee = data.getDoubleValue("coupon_fee");
            final MultipleItemEntity yfj = MultipleItemEntity.builder()
                    .setField(MultipleFields.ITEM_TYPE,2)
                    .setField(MultipleFields.ID,"yfj")
                    .setField(MultipleFields.TITLE,"优惠券")
                    .setField(MultipleFields.TEXT,"¥"+coupon_fee)
                    .build();
            ENTITIES.add(yfj);

            //优惠金额
            final double discount_fee = data.getDoubleValue("discount_fee");
            final MultipleItemEntity hdyh = MultipleItemEntity.builder()
                    .setField(MultipleFields.ITEM_TYPE,2)
                    .setField(MultipleFields.ID,"hdyh")
                    .setField(MultipleFields.TITLE,"优惠金额:")
                    .setField(MultipleFields.TEXT,"¥"+discount_fee)
                    .build();
            ENTITIES.add(hdyh);
            ENTITIES.add(divider);
        }
        return ENTITIES;
    }
}
