/*
 * Integer codes for the kinds of item on a product detail screen, numbered one through five.
 */
package com.qualeza.latte.ec.detail;

public class GoodDetailItemType {
    public static final int GOOD = 1;
    public static final int DETAIL = 2;
    public static final int PRASIZE = 3;
    public static final int ABORT = 4;
    public static final int TEAM_GOOD = 5;
}
