/*
 * Integer codes, 1 to 6, that tell which purpose an SMS verification code is being requested for.
 */
package com.qualeza.latte.ec;

public class SmsType {
//    1注册验证码,2重置登录密码,3旧手机号验证码,4重置新手机密码,5重置支付密码
    public static final int REGISTER=1;
    public static final int FIND_PASSWORD=2;
    public static final int OLD_PHONE=3;
    public static final int RESET_PASSWORD =4;
    public static final int RESET_PAY_PASSWORD=5;
    public static final int NEW_PHONE=6;
}
