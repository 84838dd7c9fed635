package com.qualeza.latte.ec.cart;

/**
 * Field keys for coupon / discount rows.
 */
public enum FavourableConditionFields {
    //减免金额
    MINUS_PRICE,
    //使用条件
    CONDITION,
    //结束时间
    END_TIME,
    //上限
    MAX
}
