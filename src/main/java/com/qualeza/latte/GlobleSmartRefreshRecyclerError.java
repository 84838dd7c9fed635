/*
 * Error callback for a list that both pulls to refresh and loads more pages. The integer-code
 * callback first routes the error: 403, 407 and 302 post distinct MessageEvent keys on the default
 * EventBus, and other failures are matched by message substrings to a toast, a log line or
 * nothing. Then, whatever branch ran, it marks the adapter's load-more as failed and ends the
 * refresh. The JSON callback only posts a sign-in status event for code 40009 with a non-empty
 * data.cause, leaving both views untouched.
 */
package com.qualeza.latte;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qualeza.latte.app.MessageEvent;
import com.qualeza.latte.net.callback.IError;
import com.qualeza.latte.util.EmptyUtils;
import com.qualeza.latte.util.log.LatteLogger;
import com.hjq.toast.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.EventBus;

public class GlobleSmartRefreshRecyclerError implements IError {
    /**
     * Both views are held weakly so a pending request does not keep them reachable; each is
     * checked for null before use.
     */
    private WeakReference<BaseQuickAdapter> mAdapter;
    private WeakReference<SmartRefreshLayout> mRefreshLayout;

    public GlobleSmartRefreshRecyclerError(BaseQuickAdapter adapter, SmartRefreshLayout refreshLayout) {
        mAdapter = new WeakReference<>(adapter);
        mRefreshLayout = new WeakReference<>(refreshLayout);
    }

    @Override
    public void onError(int code, String msg) {
        if (code == 403) {
            EventBus.getDefault().post(new MessageEvent("logout_token", msg));
        } else if (code == 407) {//账号在其他设备登录
            EventBus.getDefault().post(new MessageEvent("logout_other_device", msg));
        } else if (code == 302) {
            EventBus.getDefault().post(new MessageEvent("live_logout_token", msg));
        } else if (!TextUtils.isEmpty(msg) && msg.contains("Internal Server Error"))
            ToastUtils.show("网络错误");
        else if (!TextUtils.isEmpty(msg) && msg.contains("stream was reset") && msg.contains("Canceled")) {
            LatteLogger.d("hjb canceld");
        } else if (!TextUtils.isEmpty(msg) && (msg.contains("UnknownHostException") || msg.contains("Unable to resolve host") || msg.contains("connect") || msg.contains("only-if-cached")))
            ToastUtils.show("请检查网络");
        else if (!TextUtils.isEmpty(msg) && msg.contains("time")) {
            ToastUtils.show("网络超时，请重试");
        } else if (!TextUtils.isEmpty(msg) && msg.contains("Not Found")) {
            // "Not Found" errors are not shown to the user
        } else
            ToastUtils.show(msg);
        // Runs after every branch above, including the silent ones, so the load-more state and
        // refresh are settled even when no message is shown.
        if (mAdapter.get() != null)
            mAdapter.get().loadMoreFail();
        if (mRefreshLayout.get() != null)
            mRefreshLayout.get().finishRefresh();
    }

    @Override
    public void onError(JSONObject jsonObject) {
        int ret = jsonObject.getIntValue("code");

        if (ret == 40009) {
            JSONObject jsonObjectTmp = jsonObject.getJSONObject("data");
            String msg = jsonObjectTmp.getString("cause");
            if (EmptyUtils.isNotEmpty(msg))
                EventBus.getDefault().post(new MessageEvent("sign_in_status_msg", msg));
        }
    }
}
