/*
 * Network error handler that turns an error code and message into a user reaction. Codes 403 and
 * 407 post logout events on the default EventBus, and known message fragments choose a toast or a
 * log line. The checks run in order and the first match wins, so a message containing both
 * "connect" and "time" gets the check-network toast. Any other message, including an empty one, is
 * toasted as it is.
 */
package com.qualeza.latte.ec;

import android.text.TextUtils;

import com.qualeza.latte.app.MessageEvent;
import com.qualeza.latte.net.callback.IError;
import com.qualeza.latte.util.log.LatteLogger;
import com.hjq.toast.ToastUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 功能描述：网络请求错误都提示一下
 */
public class GlobleError implements IError {

    private boolean isCheckLogin = true;

    /**
     * The no-argument form sets the flag to false, overriding the field's initial true.
     */
    public GlobleError() {
        isCheckLogin = false;
    }

    public GlobleError(boolean isCheckLogin) {
        this.isCheckLogin = isCheckLogin;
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
                // A reset stream that was cancelled is only logged and not shown to the user.
                LatteLogger.d("hjb canceld");
            } else if (!TextUtils.isEmpty(msg) && (msg.contains("UnknownHostException") || msg.contains("Unable to resolve host") ||  msg.contains("connect")|| msg.contains("only-if-cached"))) {
                ToastUtils.show("请检查网络");
            } else if (!TextUtils.isEmpty(msg) && msg.contains("Not Found")) {
                LatteLogger.d("hjb Not Found");
            } else if (!TextUtils.isEmpty(msg) && msg.contains("time")) {
                ToastUtils.show("网络超时，请重试");
            } else {
                ToastUtils.show(msg);
            }


    }
}
