package com.qualeza.latte.ec;

/**
 * 用来放一些network请求中通用的值
 */

public class HttpFields {
    /**
     * 分页时候的limit的大小值
     */
    public static final int PAGENUM = 10;

}
