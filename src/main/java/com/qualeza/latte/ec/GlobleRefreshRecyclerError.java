/*
 * Turns a failed request's status code and message into user feedback, then resets the list
 * widgets it was built with. Codes 403 and 407 post a logout event on the default EventBus;
 * otherwise the message text picks a fixed toast, a debug log line, silence, or a toast of the raw
 * message. Both views are held weakly, so an error that arrives after the screen is gone skips the
 * reset steps.
 */
package com.qualeza.latte.ec;

import android.text.TextUtils;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qualeza.latte.app.MessageEvent;
import com.qualeza.latte.net.callback.IError;
import com.qualeza.latte.util.log.LatteLogger;
import com.hjq.toast.ToastUtils;

import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.EventBus;

public class GlobleRefreshRecyclerError implements IError {
    private WeakReference<BaseQuickAdapter> mAdapter;
    private WeakReference<SwipeRefreshLayout> mRefreshLayout;

    public GlobleRefreshRecyclerError(BaseQuickAdapter adapter, SwipeRefreshLayout refreshLayout) {
        this.mAdapter = new WeakReference<>(adapter);
        this.mRefreshLayout = new WeakReference<>(refreshLayout);
    }

    @Override
    public void onError(int code, String msg) {
        //刷新的token过期，退出到登录界面,不弹出提示
        if (code == 403) {
            EventBus.getDefault().post(new MessageEvent<>("logout_token", msg));
        } else if (code == 407) {
            // Code 407 posts a second logout key so subscribers can tell it apart from the 403
            // case; like 403, it shows no toast.
            EventBus.getDefault().post(new MessageEvent<>("logout_other_device", msg));
        } else if (!TextUtils.isEmpty(msg) && msg.contains("Internal Server Error")) {
            ToastUtils.show("\u7f51\u7edc\u9519\u8bef");
        } else if (!TextUtils.isEmpty(msg) && msg.contains("stream was reset") && msg.contains("Canceled")) {
            // A cancelled stream, matched only when the message has both "stream was reset" and
            // "Canceled", is logged at debug level and shows no toast.
            LatteLogger.d("hjb canceld");
        } else if (!TextUtils.isEmpty(msg) && (msg.contains("UnknownHostException") || msg.contains("Unable to resolve host") || msg.contains("connect") || msg.contains("only-if-cached"))) {
            // Branch order matters: a message containing "connect" matches here before the "time"
            // test, so "connect timed out" gets this toast rather than the timeout one.
            ToastUtils.show("\u8bf7\u68c0\u67e5\u7f51\u7edc");
        } else if (!TextUtils.isEmpty(msg) && msg.contains("time")) {
            ToastUtils.show("\u7f51\u7edc\u8d85\u65f6\uff0c\u8bf7\u91cd\u8bd5");
        } else if (!TextUtils.isEmpty(msg) && msg.contains("Not Found")) {
            // Not Found 不提示
        } else {
            ToastUtils.show(msg);
        }
        // Runs after every branch, the logout codes included, so a pending load-more always ends
        // in its failed state.
        if (mAdapter.get() != null)
            mAdapter.get().loadMoreFail();
        if (mRefreshLayout.get() != null) {
            // The spinner is stopped only if it is still running.
            if (mRefreshLayout.get().isRefreshing()) {
                mRefreshLayout.get().setRefreshing(false);
            }
        }
    }
}
