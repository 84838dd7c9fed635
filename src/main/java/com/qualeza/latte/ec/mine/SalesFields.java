package com.qualeza.latte.ec.mine;

/**
 * Keys for sales figures; TOTAL_SALES has no label.
 */
public enum SalesFields {
    //今日分销额
    TODAY_SALES,
    //本周分销额
    WEEK_SALES,
    //本月分销额
    MONTH_SALES,
    //总分销商品数量
    TOTAL_GOOD_SALES,
    //今日分销商品数量
    TODAY_GOOD_SALES,
    //本周分销商品数量
    WEEK_GOOD_SALES,
    //本月分销商品数量
    MONTH_GOOD_SALES,
    TOTAL_SALES;

}
