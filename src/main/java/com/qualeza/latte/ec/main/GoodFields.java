package com.qualeza.latte.ec.main;

/**
 * These are field keys stored on goods list entities. Each key names one value read back by the
 * same constant.
 */
public enum GoodFields {
        //发布价
    ORIGINAL_PRICE,

    //秒杀价
    SHOP_PRICE,

    //关注
    COLLECTED,

    CONTENT,

    //库存是否有货
    PROPERTY,

    PARAMS,

    THUMB,


    STOCK,

    //品牌
    BRAND,

    SIMILAR,

    LIST_LABLE,

    TOTAL_STOCK,

    //判断是否已经设置过提醒
    IS_SET_SUBSCRIBE,

    //判断商品是预售还是现售
    GOODS_SALE_TYPE,

    //递减时间结束时间戳
    END_TIME
}
