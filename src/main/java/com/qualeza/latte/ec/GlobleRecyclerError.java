/*
 * Network error handler for paged lists. It reacts to the error in the same way as the general
 * handler: 403 and 407 post logout events, known message fragments show a toast, and the first
 * match wins. A "Not Found" message is ignored without any log. After that it marks the adapter's
 * load-more as failed, so the list can offer a retry.
 */
package com.qualeza.latte.ec;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qualeza.latte.app.MessageEvent;
import com.qualeza.latte.net.callback.IError;
import com.qualeza.latte.util.log.LatteLogger;
import com.hjq.toast.ToastUtils;

import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.EventBus;

public class GlobleRecyclerError implements IError {
    /**
     * Held weakly so that a pending request does not keep the adapter alive.
     */
    private WeakReference<BaseQuickAdapter> mAdapter;

    public GlobleRecyclerError(BaseQuickAdapter adapter) {
        this.mAdapter=new WeakReference<>(adapter);
    }
    @Override
    public void onError(int code, String msg) {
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
            } else if (!TextUtils.isEmpty(msg) && msg.contains("Not Found")) {
                // 不提示
            } else if (!TextUtils.isEmpty(msg) && msg.contains("time")) {
                ToastUtils.show("网络超时，请重试");
            } else {
                ToastUtils.show(msg);
            }

        // If the adapter has been collected, the load-more step is skipped.
        if(mAdapter.get()!=null){
            mAdapter.get().loadMoreFail();
        }
    }
}
