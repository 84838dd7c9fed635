/*
 * Integer codes for contract signing state: 0, 1, 2 and 10 are signing outcomes, and the negative
 * codes -1 and -2 are local codes used for permission gating.
 */
package com.qualeza.latte.ec.shop.bean;

public class FDDSignStatus {

    /**
     * 商家未登陆法大大（未认证）--自定义不规范状态---供操作权限控制用
     * 尚未签署(0)  自定义
     * 签署中（1）
     * 签署失败（2）
     * 签署完成（10）
     */
    public static final int SIGN_UN_REGISTER = -1;
    public static final int SIGN_UN_HISTORY = 0;
    public static final int SIGN_SIGNING = 1;
    public static final int SIGN_FAIL = 2;
    public static final int SIGN_SCCUESS = 10;
    //自定义，需要先认证
    public static final int SIGN_UN_AUTH = -2;
}
