/*
 * Hands the WeChat sign-in results that the base entry activity reports to the callback registered
 * in LatteWeChat, then closes as soon as it resumes.
 */
package mall.weizhegou.service.wxapi;

import com.qualeza.latte.wechat.BaseWXEntryActivity;
import com.qualeza.latte.wechat.LatteWeChat;
import com.qualeza.latte.wechat.callbacks.IWeChatSignInCallback;

/**
 * WeChat's sign-in / mini-program result screen: hands the result to the callback registered
 * through LatteWeChat.onSignSuccess, then closes.
 */
public class WXEntryActivity extends BaseWXEntryActivity {

    @Override
    protected void onResume() {
        super.onResume();
        // 透明页面，结果交出后不再停留
        finish();
        // Zero enter and exit animations make the close invisible.
        overridePendingTransition(0, 0);
    }

    @Override
    protected void onSignInSuccess(String userInfo) {
        final IWeChatSignInCallback callback = LatteWeChat.getInstance().getSignInCallback();
        // With no callback registered, the result is dropped; the failure path below behaves the
        // same.
        if (callback != null) {
            callback.onSignInSuccess(userInfo);
        }
    }

    @Override
    protected void onSignInFail(String errorMsg) {
        final IWeChatSignInCallback callback = LatteWeChat.getInstance().getSignInCallback();
        if (callback != null) {
            callback.onSignFail(errorMsg);
        }
    }
}
