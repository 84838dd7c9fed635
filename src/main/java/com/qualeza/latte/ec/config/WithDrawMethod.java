/*
 * Declares the withdrawal method codes as a source-only @StringDef, so lint accepts only these
 * three strings where the annotation is applied.
 */
package com.qualeza.latte.ec.config;

import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@StringDef({
        WithDrawMethod.OLD,
        WithDrawMethod.WECHAT,
        WithDrawMethod.ALIPAY
})
@Retention(RetentionPolicy.SOURCE)
public @interface WithDrawMethod {
    //旧版本提现方式
    String OLD = "";

    //微信提现
    String WECHAT = "1";

    //支付宝提现
    String ALIPAY = "2";
}
