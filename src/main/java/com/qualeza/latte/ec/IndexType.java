/*
 * Integer index constants, numbered 0 to 3, that callers use to pick the app's sections by name.
 */
package com.qualeza.latte.ec;

public class IndexType {
    //首页
    public static final  int INDEX_INDEX=0;
    //分类
    public static final  int INDEX_SORT=1;
    //购物车
    public static final  int INDEX_SHOP_CART=2;
    //喵票
    public static final  int INDEX_MESSAGE = 2;
    //个人中心
    public static final  int INDEX_MINE=3;
}
