package com.qualeza.latte.ec.mine;

/**
 * Keys for task center item fields.
 */
public enum TaskCenterFields {
    //销售额度与数量
    SALES_MONEY,
    SALES_NUMBER,
    //参与者
    JOIN_NUMBER,
    //展示的内容
    SHOWDETAIL,
    //具体的内容
    DETAIL,
    //状态名称
    STATUS_NAME
}
