/*
 * Store member level codes held as strings; the annotation has no elements and SOURCE retention,
 * so only its constants carry meaning.
 */
package com.qualeza.latte.ec.shop.bean;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface StoreMemberLevel {


    // 银牌会员
    String LEVEL_SILVER = "31";
    // 金牌会员
    String LEVEL_GOLD = "30";

    /**
     * 金牌会员审核
     */
    String LEVEL_GOLD_ADMIN = "52";

    /**
     * 银牌会员审核
     */
    String LEVEL_SILVER_ADMIN = "55";


}
