/*
 * Shop lifecycle codes that start at 1, so unlike the application audit codes no state uses 0; 5
 * means passed but not certified.
 */
package com.qualeza.latte.ec.shop.bean;

/**
 * 店铺状态
 * 1未申请入驻
 * 2申请中/待审核
 * 3审核失败
 * 4审核超时
 * 5审核通过,未认证
 */
public class ShopAuditStatus {

    public static final int STATUS_NOT_APPLY = 1;
    public static final int STATUS_APPLYING = 2;
    public static final int STATUS_AUDIT_FAILURE = 3;
    public static final int STATUS_AUDIT_TIMEOUT = 4;
    public static final int STATUS_AUDIT_SUCCESS_NOT_CERTIFIED = 5;
}
