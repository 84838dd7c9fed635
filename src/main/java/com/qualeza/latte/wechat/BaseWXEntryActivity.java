/*
 * Splits SDK responses between two abstract hooks. Responses of type 19 are cast to mini program
 * launch responses, and their extMsg goes to onSignInSuccess with no further check. Every other
 * response is treated as a sign-in response. It succeeds only when errCode is 0 and the returned
 * state matches the one LatteWeChat.signIn stored; any nonzero errCode goes to onSignInFail.
 */
package com.qualeza.latte.wechat;

import com.qualeza.latte.util.log.LatteLogger;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

/**
 * 微信回调处理
 */
public abstract class BaseWXEntryActivity extends BaseWXActivity {


    @Override
    public void onReq(BaseReq baseReq) {
        baseReq.getType();
    }

    @Override
    public void onResp(BaseResp baseResp) {
        //小程序拉起后的返回
        if (baseResp.getType() == 19){
            WXLaunchMiniProgram.Resp launchMiniProResp = (WXLaunchMiniProgram.Resp) baseResp;
            String extraData =launchMiniProResp.extMsg;
            // The extMsg is passed on even when the launch reported an error, and this branch
            // never calls onSignInFail.
            onSignInSuccess(extraData);
            LatteLogger.d("WX string",launchMiniProResp.errStr);
            LatteLogger.d("WX extraData",extraData);
        }else{
            // Any non-19 response must be a SendAuth.Resp here, or the cast throws
            // ClassCastException.
            SendAuth.Resp response = (SendAuth.Resp) baseResp;

            //获取返回的code
            final String authCode = response.code;
            final int code = response.errCode;
            LatteLogger.d("WX code",authCode);
            LatteLogger.d("WX errCode",code);
            LatteLogger.d("WX string",response.errStr);
            if (code==0){
                // checkSignInState consumes the stored state, so a mismatched or repeated response
                // calls neither hook.
                if (LatteWeChat.getInstance().checkSignInState(response.state)) {
                    onSignInSuccess(authCode);
                }
            }else{
                // A refused or cancelled sign-in carries no code; every failure is passed on.
                onSignInFail(response.errStr);
            }
        }

    }

    protected abstract void onSignInSuccess(String userInfo);

    protected abstract void onSignInFail(String errorMsg);

}
