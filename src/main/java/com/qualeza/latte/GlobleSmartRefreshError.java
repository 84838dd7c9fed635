/*
 * Handles failed network requests for a screen with a pull-to-refresh layout. Both callbacks first
 * end the refresh if the layout is still held. The integer-code callback then sends 403 and 302 to
 * distinct MessageEvent keys on the default EventBus, and sorts other failures by substrings of
 * the message into a toast, a log line or nothing. The JSON callback posts a sign-in status event
 * only for code 40009 with a non-empty data.cause.
 */
package com.qualeza.latte;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.qualeza.latte.app.MessageEvent;
import com.qualeza.latte.net.callback.IError;
import com.qualeza.latte.util.EmptyUtils;
import com.qualeza.latte.util.log.LatteLogger;
import com.hjq.toast.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.EventBus;

public class GlobleSmartRefreshError implements IError {
    /**
     * Held weakly so this callback does not keep the layout reachable; it may already be gone when
     * an error arrives.
     */
    private WeakReference<SmartRefreshLayout> mSwipeRefreshLayout;

    public GlobleSmartRefreshError(SmartRefreshLayout swipeRefreshLayout) {
        mSwipeRefreshLayout = new WeakReference<>(swipeRefreshLayout);
    }

    @Override
    public void onError(int code, String msg) {
        if (mSwipeRefreshLayout.get() != null)
            mSwipeRefreshLayout.get().finishRefresh();
        // Status codes are checked before the message, and message tests run in order, so "connect
        // timed out" gets the check-network toast because its "connect" match comes before the
        // "time" test.
        if (code == 403) {
            EventBus.getDefault().post(new MessageEvent("logout_token", msg));
        } else if (code == 302) {
            EventBus.getDefault().post(new MessageEvent("live_logout_token", msg));
        } else if (!TextUtils.isEmpty(msg) && msg.contains("Internal Server Error"))
            ToastUtils.show("网络错误");
        else if (!TextUtils.isEmpty(msg) && msg.contains("stream was reset") && msg.contains("Canceled")) {
            LatteLogger.d("hjb canceld");
        } else if (!TextUtils.isEmpty(msg) && (msg.contains("UnknownHostException") || msg.contains("Unable to resolve host") || msg.contains("connect") || msg.contains("only-if-cached")))
            ToastUtils.show("请检查网络");
        else if (!TextUtils.isEmpty(msg) && msg.contains("time"))
            ToastUtils.show("网络超时，请重试");
        else if (!TextUtils.isEmpty(msg) && msg.contains("Not Found")) {
            // "Not Found" errors are not shown to the user
        } else
            ToastUtils.show(msg);
    }

    @Override
    public void onError(JSONObject jsonObject) {
        if (mSwipeRefreshLayout.get() != null)
            mSwipeRefreshLayout.get().finishRefresh();
        // fastjson's getIntValue yields 0 when "code" is missing, so such bodies fall through
        // without effect.
        int ret = jsonObject.getIntValue("code");

        if (ret == 40009) {
            JSONObject jsonObjectTmp = jsonObject.getJSONObject("data");
            String msg = jsonObjectTmp.getString("cause");
            if (EmptyUtils.isNotEmpty(msg))
                EventBus.getDefault().post(new MessageEvent("sign_in_status_msg", msg));
        }
    }
}
