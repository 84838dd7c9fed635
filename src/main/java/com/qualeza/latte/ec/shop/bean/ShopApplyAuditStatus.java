/*
 * Audit outcome codes for a shop application, running from 0 for not applied to 3 for timed out.
 */
package com.qualeza.latte.ec.shop.bean;

/**
 * 0未申请，1通过，2拒绝，3超时
 */
public class ShopApplyAuditStatus {

    public static final int STATUS_NOT_AUDIT = 0;
    public static final int STATUS_AUDIT_PASS = 1;
    public static final int STATUS_AUDIT_FAILURE = 2;
    public static final int STATUS_AUDIT_TIMEOUT = 3;
}
