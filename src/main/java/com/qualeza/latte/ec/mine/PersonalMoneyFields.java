package com.qualeza.latte.ec.mine;

/**
 * Keys for personal money fields.
 */
public enum PersonalMoneyFields {
    //余额
    BALANCE,
    //当月收益
    TOTAL_PROFIT,
    //累计收益
    TOTAL_INCOME,
    //访客
    VISITORS_NUM,
    //提现
    WITHDRAW
}
