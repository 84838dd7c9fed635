/*
 * Integer codes for order states, from 0 for cancelled to 7 for closed, and for two list row
 * kinds: a header at 11 and an item at 12. The row codes lie outside 0 to 7, so values from the
 * two groups never collide.
 */
package com.qualeza.latte.ec.mine;

public class OrderListItemType {
    /**
     * 待付款
     */
    public static final int STATUS_WAIT_PAY = 1;
    /**
     * 待发货
     */
    public static final int STATUS_WAIT_SEND = 2;
    /**
     * 待收货
     */
    public static final int STATUS_WAIT_GET = 3;
    /**
     * 待评价
     */
    public static final int STATUS_WAIT_FEEDBACK = 4;
    /**
     * 已完成
     */
    public static final int STATUS_END = 5;
    /**
     * 售后
     */
    public static final int STATUS_AFTER_SALES = 6;
    /**
     * 关闭
     */
    public static final int STATUS_CLOSE = 7;
    /**
     * 已作废
     */
    public static final int STATUS_CANCEL = 0;
    /**
     * 大标题
     */
    public static final int ORDER_HEADER = 11;
    /**
     * 具体条目
     */
    public static final int ORDER_GOOD = 12;
}
