/*
 * Integer item-type constants for the goods detail list, one per section, such as banner,
 * countdown, goods info, minus progress and notes, options, comments and more detail, plus EMPTY
 * for the empty layout.
 */
package com.qualeza.latte.ec.main;

public class GoodDetailIds {
    //banner
    public static final int ITEM_BANNER = 1;
    //首页布局的子布局

    public static final int ITEM_COUNTDOWN = 2;

    public static final int ITEM_GOOD_INFO = 3;


    public static final int ITEM_GOOD_MINUS_PROGRESS = 4;

    public static final int ITEM_GOOD_MINUS_NOTE = 5;

    /**
     * Values are unique but not in declaration order: 13 sits between 5 and 6, and 11 comes before
     * 10.
     */
    public static final int ITEM_GOOD_MINUS_NOTE_F0 = 13;

    public static final int ITEM_GOOD_MINUS_ITEM = 6;

    public static final int ITEM_GOOD_CHOOSE_STANDARD = 7;

    public static final int ITEM_GOOD_CHOOSE_PARAMS = 8;

    public static final int ITEM_GOOD_COMMENT = 9;

    public static final int ITEM_GOOD_COMMENT_PRASIZE = 11;

    public static final int ITEM_GOOD_MORE_DETAIL = 10;

    //空布局

    public static final int EMPTY = 12;




}
