package com.qualeza.latte.ec.mine;

/**
 * Keys for group-buy item fields.
 */
public enum TeamFileds {
    //拼团人数
    TEAM_NUMBER,
    //拼团价格
    TEAM_PRICE,
    //原价
    ORIGINAL_PRICE,
    //时间
    LAST_TIME,
    //拼团状态
    STATUS_NAME
}
