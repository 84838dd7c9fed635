/*
 * Action strings shared by the senders and receivers of bus events.
 */
package com.qualeza.latte;

/**
 * 事件总线的 action 常量
 */
public final class RxBusAction {

    /**
     * 设置支付密码成功
     */
    public static final String PAY_PWD_SUCCESS = "pay_pwd_success";

    private RxBusAction() {
    }
}
