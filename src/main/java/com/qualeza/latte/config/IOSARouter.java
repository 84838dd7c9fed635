package com.qualeza.latte.config;

import java.io.Serializable;

/**
 * These fields are neither final nor compile-time constants, so any code can reassign them at
 * runtime.
 */
public class IOSARouter implements Serializable{

    public static String IOS_SALE = "app://after_sale/detail";//售后详情
    public static String IOS_ORDER = "app://order/detail";//订单详情
    public static String IOS_GOODS = "app://goods/list";//商品列表
    public static String IOS_PERSON_SJ = "app://my/center";//个人中心
    public static String IOS_PERSON_JF = "app://integration/list";//积分
    public static String IOS_PERSON_YE = "app://balance/list";//余额
    public static String IOS_PERSON_YJ = "app://withdraw/list";//佣金
    public static String IOS_EARNING = "app://earnings/detail";//收益
    public static String IOS_USER = "app://my_user";//用户中心

}
