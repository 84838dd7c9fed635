/*
 * Closes on any WeChat response without reading it and ignores requests, so the screen only
 * returns control to the app.
 */
package mall.weizhegou.service.wxapi;

import com.qualeza.latte.wechat.BaseWXActivity;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;

/**
 * WeChat's pay result screen; MainActivity also opens it with "finish" to close it.
 */
public class WXPayEntryActivity extends BaseWXActivity {

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp baseResp) {
        finish();
    }
}
