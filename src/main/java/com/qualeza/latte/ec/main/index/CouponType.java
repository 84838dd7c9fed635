package com.qualeza.latte.ec.main.index;

/**
 * State of a coupon card, kept in the row's STATUS field.
 */
public enum CouponType {
    //可领取
    TYPE_MINE_UNDO,
    //已领取
    TYPE_MINE_DOING,
    //新人券
    TYPE_NEW_PEOPLE
}
