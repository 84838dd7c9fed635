/*
 * Receives the outcome of a WeChat sign-in: the returned data on success, or a failure reason.
 */
package com.qualeza.latte.wechat.callbacks;

/**
 * 微信登录结果回调
 */
public interface IWeChatSignInCallback {

    /**
     * @param userInfo 微信返回的授权 code（或小程序返回的数据）
     */
    void onSignInSuccess(String userInfo);

    void onSignFail(String reason);
}
