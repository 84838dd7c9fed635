/*
 * Bridges a WebView page to the native app. Each method marked with JavascriptInterface can be
 * called by page script and receives one string argument, usually the text of a JSON object. Most
 * methods open an in-app screen through ARouter by path, and some first read an id from the JSON
 * and pass it as a route extra. Others post a MessageEvent on the default EventBus for subscribers
 * elsewhere to act on. The held Activity is used only to close the current screen.
 */
package com.qualeza.latte.ec.bean;

import android.app.Activity;
import android.webkit.WebView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.qualeza.latte.app.AccountManager;
import com.qualeza.latte.app.MessageEvent;
import com.qualeza.latte.ec.database.DatabaseManager;

import java.io.Serializable;

import org.greenrobot.eventbus.EventBus;

public class WebBean implements Serializable {
    private WebView webView;
    private Activity mActivity;
    public String infoStr ="";
    public WebBean(WebView webView,Activity mActivity){
        this.webView =webView;
        this.mActivity=mActivity;
    }

    public void setInfoStr(String info){
        this.infoStr=info;
    }
    @android.webkit.JavascriptInterface
    public void getUserTokenFunc(String info){
    }

    @android.webkit.JavascriptInterface
    public void loadHomePageFunc(String info){
        // Posts "main_index" with 0 instead of navigating, so whichever subscriber handles that
        // event decides how the home page is shown.
        EventBus.getDefault().post(new MessageEvent("main_index",0));
    }
    @android.webkit.JavascriptInterface
    public void loadSharePageFunc(String info){
        try {
            JSONObject jsonData = JSON.parseObject(info);
            // fastjson's getIntValue yields 0 when the key is absent, so a payload without
            // goods_id opens the share page with id 0; malformed JSON throws, and the catch below
            // only prints it.
            int goods_id = jsonData.getIntValue("goods_id");
            ARouter.getInstance().build("/share/platform").withInt("id", goods_id).navigation();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @android.webkit.JavascriptInterface
    public void loadLastPageFunc(String info){
        // Closes the Activity passed to the constructor, ending the screen that hosts this page.
        mActivity.finish();
    }

    @android.webkit.JavascriptInterface
    public void loadAccountExitFunc(String info){
        // Logout runs in this order: mark the account as signed out, delete every row through the
        // database DAO, then broadcast "logout". Listening screens therefore react only after
        // local state is already gone.
        AccountManager.setSignState(false);
        DatabaseManager.getInstance().getDao().deleteAll();
        EventBus.getDefault().post(new MessageEvent("logout","退出登录"));
    }
    @android.webkit.JavascriptInterface
    public void loadAccountLogoutFunc(String info){
    }
    @android.webkit.JavascriptInterface
    public void loadPayPageFunc(String info){
        try {
            JSONObject jsonData = JSON.parseObject(info);
            int order_id = jsonData.getIntValue("order_id");
            ARouter.getInstance().build("/pay/order/pay").withInt("orderId", order_id).navigation();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @android.webkit.JavascriptInterface
    public void loadCallCenterPageFunc(String info){
        ARouter.getInstance().build("/mine/mine/service/msg").navigation();
    }

    @android.webkit.JavascriptInterface
    public void loadCategoryPageFunc(String info){
        int category_id=0;
        // If parsing or reading fails, the catch block still opens the same classification page,
        // but without activeItem; a payload that lacks category_id passes 0 instead.
        try {
            JSONObject jsonData = JSON.parseObject(info);
            category_id = jsonData.getIntValue("category_id");
            ARouter.getInstance().build("/pages/classification/classification").withInt("activeItem", category_id).navigation();
        } catch (Exception e) {
            e.printStackTrace();
            ARouter.getInstance().build("/pages/classification/classification").navigation();
        }
    }
    @android.webkit.JavascriptInterface
    public void loadGetCouponPageFunc(String info){
        ARouter.getInstance().build("/pages/getCoupon/getCoupon").navigation();
    }
    @android.webkit.JavascriptInterface
    public void loadSearchPageFunc(String info){
        ARouter.getInstance().build("/pages/search/search").navigation();
    }
    @android.webkit.JavascriptInterface
    public void loadMyOrderPageFunc(String info){
        ARouter.getInstance().build("/order/mine").navigation();
    }
    @android.webkit.JavascriptInterface
    public void loadShoppingCarPageFunc(String info){
        ARouter.getInstance().build("/good/coupon/shop/cart").navigation();
    }
    @android.webkit.JavascriptInterface
    public void getNativeUserInfoFunc(String info){
    }
    @android.webkit.JavascriptInterface
    public void loadMyCollectionPageFunc(String info){
        ARouter.getInstance().build("/mine/collect").navigation();
    }
    @android.webkit.JavascriptInterface
    public void loadGoodsDetailFunc(String info){
        try {
            JSONObject jsonData = JSON.parseObject(info);
            int goods_id = jsonData.getIntValue("goods_id");
            // seckill_id is optional in the payload; when it is absent it becomes 0 and is still
            // sent with the route.
            int seckill_id = jsonData.getIntValue("seckill_id");
            ARouter.getInstance().build("/good/detail")
                    .withInt("id", goods_id).withInt("seckill_id",seckill_id).navigation();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @android.webkit.JavascriptInterface
    public void popCurrentVCFunc(String info){
        try {
            JSONObject jsonData = JSON.parseObject(info);
            // getString returns null when "QAback" is absent, and calling contains on null throws;
            // the catch swallows that, so "go_submit_action" is posted only when the value exists
            // and contains "success".
            String action = jsonData.getString("QAback");
            if (action.contains("success")){
                EventBus.getDefault().post(new MessageEvent("go_submit_action",""));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @android.webkit.JavascriptInterface
    public void accountLogouFunc(String info){
        EventBus.getDefault().post(new MessageEvent("logout_webview",""));
    }
}
