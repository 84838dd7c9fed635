/*
 * Neither callback takes an argument, so an implementer learns only which of the two flows
 * succeeded.
 */
package com.qualeza.latte.ec.sign;

/**
 * 登录、注册成功的回调，SignHandler 保存用户信息后调用
 */
public interface ISignListener {

    void onSignInSuccess();

    void onSignUpSuccess();
}
