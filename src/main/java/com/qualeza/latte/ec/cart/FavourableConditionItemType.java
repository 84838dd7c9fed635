/*
 * Integer codes for coupon row types; MINE_UNDO, MINE_DONE and MINE_PAST also select the tab read
 * by FavourableConditionDataConverter.
 */
package com.qualeza.latte.ec.cart;

public class FavourableConditionItemType {
    public static final int CHOOSE_ENABLE = 1;
    public static final int CHOOSE_DISENABLE = 2;
    public static final int MINE_UNDO = 3;
    public static final int MINE_DONE = 4;
    public static final int MINE_PAST = 5;
    public static final int GET = 6;
}
