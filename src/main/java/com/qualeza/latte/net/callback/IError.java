/*
 * Error callback for requests; the code-and-message method must be implemented, while the body
 * method does nothing by default.
 */
package com.qualeza.latte.net.callback;

import com.alibaba.fastjson.JSONObject;

/**
 * 请求出错回调，在主线程执行。
 * code 为响应信封里的 code（业务错误），或 HTTP 状态码，传输失败时为 -1；
 * msg 为信封的 message、HTTP 原因短语或异常文字。
 */
public interface IError {

    void onError(int code, String msg);

    /**
     * 信封 code 不是成功时，在 onError(int, String) 之后收到整个响应体
     */
    default void onError(JSONObject object) {
    }
}
