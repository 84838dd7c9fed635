package com.qualeza.latte.ec.mine;

/**
 * Keys for order item fields.
 */
public enum OrderItemFields {
    //数量
    NUMBER,
    //总价格
    PRICE,
    //购买类型
    BUYER_NAME,
    //收货人
    RECEIVER_NAME,
    //收货人电话
    RECEIVER_MOBILE,
    //添加或上新
    BUYER_NAME_TYPE,
    //时间
    TIME
}
