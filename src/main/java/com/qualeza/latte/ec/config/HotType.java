/*
 * Integer codes for hot types, where code 2 is skipped between member and one-star.
 */
package com.qualeza.latte.ec.config;

public class HotType {
    public static final int HOT_MEMBER = 1;
    public static final int HOT_ONE_STAR = 3;
    public static final int HOT_TWO_STAR = 4;
    public static final int HOT_THREE_STAR = 5;
}
