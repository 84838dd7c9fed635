/*
 * Receives one of three outcomes of a WeChat payment: success, failure or cancellation.
 */
package com.qualeza.latte.wechat.callbacks;

/**
 * 微信支付结果回调
 */
public interface IWeChatPayCallback {

    void onPaySuccess();

    void onPayFail();

    void onPayCancel();
}
