/*
 * Integer status codes for records in this list, kept in source only; the adapter checks
 * STATUS_SUCCESS and STATUS_FAIL.
 */
package com.qualeza.latte.ec.ping;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface PingRecordStatus {

    /* 進行中 */
    int STATUS_DOING = 2;
    /* 成功 */
    int STATUS_SUCCESS = 3;
    /* 未成功 */
    int STATUS_FAIL = 4;
    /* 未支付 */
    int STATUS_UN_PAY = 1;

}
