/*
 * Integer codes that OrderSureDataConverter stores as each order-confirmation row's item type,
 * with a distinct value for each row kind.
 */
package com.qualeza.latte.ec.cart;

public class OrderSureItemType {
    public static final int GOOD = 1;
    public static final int TEXT_TEXT = 2;
    public static final int TEXT_TEXT_ICON = 3;
    public static final int TEXT_TAG_TEXT = 4;
    public static final int TEXT_TEXT_SWITCH = 5;
    public static final int TITLE = 6;
    public static final int TEXT_TEXT_TEXT = 7;
    public static final int SPLIT = 8;
    public static final int REMARK = 9;
}
