/*
 * Network error handler for pull-to-refresh screens. It first stops a running refresh spinner and
 * then reacts to the error: 403 and 407 post logout events, and known message fragments show a
 * toast. The "time" check comes before "Not Found" here, so a message containing both gets the
 * timeout toast. Any other message is toasted as it is.
 */
package com.qualeza.latte.ec;

import android.text.TextUtils;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.qualeza.latte.app.MessageEvent;
import com.qualeza.latte.net.callback.IError;
import com.qualeza.latte.util.log.LatteLogger;
import com.hjq.toast.ToastUtils;

import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.EventBus;

public class GlobleRefreshError implements IError {
    private WeakReference<SwipeRefreshLayout> mSwipeRefreshLayout;
    public GlobleRefreshError(SwipeRefreshLayout mSwipeRefreshLayout) {
        this.mSwipeRefreshLayout=new WeakReference<>(mSwipeRefreshLayout);
    }

    @Override
    public void onError(int code, String msg) {
        // The spinner is cleared before any other handling, so it also stops on logout codes and
        // on ignored messages.
        if(mSwipeRefreshLayout.get()!=null && mSwipeRefreshLayout.get().isRefreshing()){
            mSwipeRefreshLayout.get().setRefreshing(false);
        }

        if (code == 403) {
            EventBus.getDefault().post(new MessageEvent<>("logout_token", msg));
        } else if (code == 407) {
            EventBus.getDefault().post(new MessageEvent<>("logout_other_device", msg));
        } else if (!TextUtils.isEmpty(msg) && msg.contains("Internal Server Error")) {
            ToastUtils.show("网络错误");

        } else if (!TextUtils.isEmpty(msg) && msg.contains("stream was reset") && msg.contains("Canceled")) {
            LatteLogger.d("hjb canceld");
        } else if (!TextUtils.isEmpty(msg) && (msg.contains("UnknownHostException") || msg.contains("Unable to resolve host") ||  msg.contains("connect")|| msg.contains("only-if-cached"))) {
            ToastUtils.show("请检查网络");
        } else if (!TextUtils.isEmpty(msg) && msg.contains("time")) {
            ToastUtils.show("网络超时，请重试");
        } else if (!TextUtils.isEmpty(msg) && msg.contains("Not Found")) {
            // 不提示
        } else {
            ToastUtils.show(msg);
        }
    }
}
