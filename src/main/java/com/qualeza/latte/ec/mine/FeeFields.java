package com.qualeza.latte.ec.mine;

/**
 * Keys for commission summary fields.
 */
public enum FeeFields {
    //今日佣金
    TODAY_TOTAL_FEE,
    //昨日佣金
    YED_TOTAL_FEE,
    //总佣金
    ALL_TOTAL_FEE,
    //新增客户
    NEW_NUM;


}
