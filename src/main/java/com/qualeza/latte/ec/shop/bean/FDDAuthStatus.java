/*
 * Integer codes for real-name authentication state: -1 is a local code for no registration, 0 to 2
 * follow the listed meanings, and 3 and 4 are unlisted extra codes.
 */
package com.qualeza.latte.ec.shop.bean;

public class FDDAuthStatus {

    /**
     * 未实名认证（自定义-1）
     * 认证失败（0）
     * 认证成功（1）
     * 认证中（2）
     */
    public static final int SIGN_UN_REGISTER = -1;
    public static final int AUTH_FAIL = 0;
    public static final int AUTH_SUCCESS = 1;
    public static final int AUTH_AUTHING = 2;
    public static final int AUTH_ACCOUNT_UNREGISTER = 3;
    public static final int AUTH_UN_AUTH = 4;
}
