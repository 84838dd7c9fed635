/*
 * Item-type constants 1 to 3 for the minus detail list rows.
 */
package com.qualeza.latte.ec.main;

public class MinusIds {
    //加载更多优惠券
    public static final int DETAIL_PEOPLE_MORE = 1;

    public static final int DETAIL_PEOPLE_NEW_USER = 2;

    public static final int DETAIL_PEOPLE_GOOD_TITLE = 3;
}
