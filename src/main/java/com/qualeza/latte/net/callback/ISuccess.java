/*
 * Single-method success callback that receives the response body as text.
 */
package com.qualeza.latte.net.callback;

/**
 * 请求成功回调，在主线程收到响应体原文
 */
public interface ISuccess {

    void onSuccess(String response);
}
