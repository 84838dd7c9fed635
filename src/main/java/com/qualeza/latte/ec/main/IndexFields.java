/*
 * Keys naming fields of index list items, such as price and status.
 */
package com.qualeza.latte.ec.main;

public enum IndexFields {

    SUBTITLE,//商品副标题，用作参数富文本信息

    SUBPRICE,//用来标记fragment

    LASTNUMBER,

    TIME,

    STATUS,

    PRICE,

    PERSON_NUM,

    SALE_NUMBER,

    PERCENT

}
