/*
 * Turns a Retrofit string response into calls on ISuccess or IError, reading the body as a JSON
 * envelope when it is one. Each callback first stops the shared loader if one was shown, then
 * skips cancelled calls, then sorts the result by HTTP status and envelope code.
 */
package com.qualeza.latte.net;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.qualeza.latte.net.callback.IError;
import com.qualeza.latte.net.callback.ISuccess;
import com.qualeza.latte.ui.loader.LatteLoader;

import java.io.IOException;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 把 Retrofit 的结果分给 ISuccess / IError（在主线程）：
 * <ul>
 * <li>HTTP 2xx 且信封 code 为 200（或响应体不是带 code 的 JSON 对象，如七牛 imageInfo）→ onSuccess(原文)</li>
 * <li>HTTP 2xx 但信封 code 不是 200 → onError(code, message)，再 onError(信封)</li>
 * <li>HTTP 非 2xx → onError(HTTP 状态码, 信封 message 或原因短语)，有信封时再 onError(信封)</li>
 * <li>传输失败 → onError(-1, 异常文字)，如 "java.net.ConnectException: Failed to connect to …"</li>
 * </ul>
 * 403/407 等如何处理由 IError（GlobleError 等）决定，这里不另发事件。
 */
final class RequestCallbacks implements Callback<String> {

    static final int SUCCESS_CODE = 200;
    static final int FAILURE_CODE = -1;

    /**
     * Either callback may be null; a null callback means that outcome is not reported.
     */
    private final ISuccess SUCCESS;
    private final IError ERROR;
    private final boolean LOADER;

    RequestCallbacks(ISuccess success, IError error, boolean loader) {
        this.SUCCESS = success;
        this.ERROR = error;
        this.LOADER = loader;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        // The loader is stopped before the cancel check, so it is dismissed for cancelled calls
        // too.
        stopLoader();
        // 页面关闭时取消的请求，不再回调到已销毁的界面
        if (call.isCanceled()) {
            return;
        }
        if (response.isSuccessful()) {
            // A null body is treated as empty text; parseEnvelope turns that into null, so it
            // counts as success.
            final String body = response.body() == null ? "" : response.body();
            final JSONObject envelope = parseEnvelope(body);
            // Example: {"code":401,"message":"x"} with HTTP 200 goes to onError(401, "x"), while
            // {"data":1}, which has no code, goes to onSuccess.
            if (envelope != null && envelope.containsKey("code")
                    && envelope.getIntValue("code") != SUCCESS_CODE) {
                onError(envelope.getIntValue("code"), messageOf(envelope, response.message()), envelope);
            } else if (SUCCESS != null) {
                SUCCESS.onSuccess(body);
            }
        } else {
            // The error body may also be an envelope; if so, its message replaces the HTTP reason
            // phrase.
            final JSONObject envelope = parseEnvelope(readErrorBody(response));
            onError(response.code(), messageOf(envelope, response.message()), envelope);
        }
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        stopLoader();
        if (call.isCanceled()) {
            return;
        }
        // The exception's toString includes its class name, as the class comment's example shows.
        onError(FAILURE_CODE, t.toString(), null);
    }

    private void onError(int code, String msg, JSONObject envelope) {
        if (ERROR == null) {
            return;
        }
        // The code-and-message call always comes first; the envelope call follows only when a JSON
        // object was parsed.
        ERROR.onError(code, msg);
        if (envelope != null) {
            ERROR.onError(envelope);
        }
    }

    private void stopLoader() {
        if (LOADER) {
            LatteLoader.newInstace().stopLoading();
        }
    }

    /**
     * @return 响应体是 JSON 对象时返回它，否则 null
     */
    private static JSONObject parseEnvelope(String body) {
        // Only text that starts with a brace is parsed, so arrays and plain text skip the parser;
        // malformed JSON also gives null.
        if (TextUtils.isEmpty(body) || !body.trim().startsWith("{")) {
            return null;
        }
        try {
            return JSON.parseObject(body);
        } catch (Exception e) {
            return null;
        }
    }

    private static String messageOf(JSONObject envelope, String fallback) {
        if (envelope != null) {
            String message = envelope.getString("message");
            if (TextUtils.isEmpty(message)) {
                // message takes priority over msg; when both are empty, the HTTP reason phrase is
                // used instead.
                message = envelope.getString("msg");
            }
            if (!TextUtils.isEmpty(message)) {
                return message;
            }
        }
        return fallback;
    }

    private static String readErrorBody(Response<String> response) {
        final ResponseBody errorBody = response.errorBody();
        if (errorBody == null) {
            return null;
        }
        try {
            return errorBody.string();
        } catch (IOException e) {
            return null;
        } finally {
            // The error body is closed in every case, including when reading it fails.
            errorBody.close();
        }
    }
}
