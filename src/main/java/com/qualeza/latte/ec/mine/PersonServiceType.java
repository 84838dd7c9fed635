package com.qualeza.latte.ec.mine;

/**
 * Entries of the personal service menu.
 */
public enum  PersonServiceType {
    /*Done服务*/
    FOOTER,
    /*收货地址*/
    ADDRESS,
    /*追评管理*/
    COMMENT,
    /*我的订单*/
    ORDER,
    /*退货服务*/
    SERVICE,
    /*实名认证*/
    AUTH,
    /*关于我们*/
    US,
    /*系统设置*/
    SETTING,
    /*超学课堂*/
    SCHOOL,
    /*我的优惠券*/
    COUPON,
    /*我的积分*/
    INTEGRAL,
    /*关注商品*/
    ATTENTION;
}
