/*
 * Builds a fixed two-entry list with no JSON parsing. The first entry is an item-type-1 entity
 * with no fields. The second is an item-type-2 entity holding the running app's version name, a
 * fixed time string and a fixed, newline-separated text.
 */
package com.qualeza.latte.ec.mine.convert;

import com.qualeza.latte.ui.recycler.DataConverter;
import com.qualeza.latte.ui.recycler.MultipleFields;
import com.qualeza.latte.ui.recycler.MultipleItemEntity;
import com.qualeza.latte.util.ActivityManager;
import com.qualeza.latte.util.AppUtil;

import java.util.ArrayList;
import java.util.Date;

public class SettingVersionDataConvert extends DataConverter {

    @Override
    public ArrayList<MultipleItemEntity> convert() {
        final MultipleItemEntity typeName=MultipleItemEntity.builder()
                .setItemType(1)
                .build();
        ENTITIES.add(typeName);
        Date date=new Date();
        // The loop bound is 1, so the body runs exactly once.
        for (int i = 0; i < 1; i++) {
            // The version name is looked up through the current top activity from ActivityManager.
            final MultipleItemEntity entityMultiple = MultipleItemEntity.builder()
                    .setItemType(2)
                    .setField(MultipleFields.TAG, AppUtil.getAppVersionName(ActivityManager.getInstance().getTopActivity()))
                    .setField(MultipleFields.TIME, "2019-05-28")
                    .setField(MultipleFields.TEXT, " 1.知名品牌，众多品类，各种精选商品任意购；\n2.海外好货直购，省钱省心省力；\n3.分享赚，将优质低价好货分享给好友，轻松“赚”；\n4.自购省，加入会员，享受更多优惠；\n5.秒杀/拼团/砍价，活动多多，与朋友一起享受轻奢生活。\n6.一件代发，分享即赚。")
                    .build();
            ENTITIES.add(entityMultiple);
        }
        return ENTITIES;
    }
}
