/*
 * Turns configured entries, URL strings and message items into page navigation, mostly by ARouter
 * route strings and in a few cases by starting intents built by delegate classes. redirt and
 * redirtNewRuleConfig both join a keyword and "?param=" plus an id, parse the result as a URI and
 * switch on its path; redirtNewRuleConfig first maps its numeric TAG and WAY fields to those
 * keywords. redirtBanner and navagationIOS_Message match on URL paths or substrings instead.
 * goToServiceList reads the stored access token and either sends the user to nagationToSign or
 * opens the service message page; every method is static and no state is kept.
 */
package com.qualeza.latte.ec.config;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.qualeza.latte.config.IOSARouter;
import com.qualeza.latte.ec.EmptyUtils;
import com.qualeza.latte.ec.database.DatabaseManager;
import com.qualeza.latte.ec.database.UserProfile;
import com.qualeza.latte.ec.message.MessageDetailDelegate;
import com.qualeza.latte.ec.message.bean.ServiceData;
import com.qualeza.latte.ec.mine.delegate.MineIntegralDelegate;
import com.qualeza.latte.ec.mine.delegate.MineTeamDelegate2;
import com.qualeza.latte.ec.mine.delegate.ReturnDetailDelegate;
import com.qualeza.latte.ec.mine.delegate.WebUrlDelegate;
import com.qualeza.latte.ui.entiy.CommonOb;
import com.qualeza.latte.ui.recycler.MultipleItemEntity;
import com.qualeza.latte.util.log.LatteLogger;
import com.hjq.toast.ToastUtils;

import java.net.URLDecoder;
import java.util.List;

/**
 * 主页BANNER的跳转
 */
public class NavigationUtil {

    /**
     * Builds a target from the entity's TAG and ID fields: tag "category" with id "3" gives
     * "category?param=3", and parsing that as a relative URI makes the tag the path and the id the
     * "param" query value. Known keywords open fixed routes; any other value is handed to ARouter
     * as a route string, query included.
     */
    public static void redirt(Context context, MultipleItemEntity entity) {

        StringBuffer modularBuffer = new StringBuffer();
        String modularTag = entity.getField(CommonOb.MultipleFields.TAG);
        String modularName = entity.getField(CommonOb.MultipleFields.NAME);
        String params = entity.getField(CommonOb.MultipleFields.ID);


        // Either part may be absent: with no tag the string is only "?param=id", whose path
        // matches no keyword, and with no id the query is left off.
        if (!EmptyUtils.isEmpty(modularTag)) {
            modularBuffer.append(modularTag);
        }

        if (!EmptyUtils.isEmpty(params)) {
            modularBuffer.append("?param=");
            modularBuffer.append(params);
        }

        //标签加参数
        String targeStr = modularBuffer.toString();

        Uri targetUri = Uri.parse(targeStr);
        String path = targetUri.getPath();

        // The param value becomes the activeItem int of the classification page, and an absent
        // value is replaced by "0".
        if ("category".equals(path)) {
            String activeItem = targetUri.getQueryParameter("param");
            if (EmptyUtils.isEmpty(activeItem))
                activeItem = "0";

            if (!EmptyUtils.isEmpty(activeItem)) {
                // A value such as "abc" makes Integer.valueOf throw, and the catch shows a
                // configuration-error toast instead of navigating.
                try {
                    ARouter.getInstance().build("/pages/classification/classification")
                            .withInt("activeItem", Integer.valueOf(activeItem))
                            .navigation();

                } catch (Exception e) {
                    ToastUtils.show("对不起，参数配置错误，请联系管理员");
                    e.printStackTrace();
                }
            } else {
                ARouter.getInstance().build("/pages/classification/classification").navigation();
            }

        } else if ("richText".equals(path)) {
            ARouter.getInstance().build("/page/index/guidenewpeople").navigation();
        } else if ("webview".equals(path)) {
            // An entity without an id goes to the web page branch below.
            if (params != null && params.contains("freeOrder/goodsList")) {
                // An id containing "freeOrder/goodsList" opens the /operate/luckdraw route instead
                // of a web page, and the id is not passed on.
                ARouter.getInstance().build("/operate/luckdraw").navigation();
            } else {
                // The raw id string goes to the web page as api_param and the entity NAME becomes
                // its title.
                ARouter.getInstance().build("/page/index/guide/webview/newpeople")
                        .withString("api_param", params)
                        .withString("title", modularName)
                        .navigation();
            }
        } else if ("coupon".equals(path)) {
            ARouter.getInstance().build("/pages/getCoupon/getCoupon").navigation();
        } else if ("none".equals(path)) {
        } else if ("detail".equals(path)) {

            try {
                // A missing or non-numeric id makes Integer.valueOf throw NumberFormatException;
                // it is only printed, so nothing opens.
                ARouter.getInstance().build("/good/detail").withInt("id", Integer.valueOf(params)).navigation();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if ("order".equals(path)) {
            ARouter.getInstance().build("/order/mine").navigation();
        } else {
            // Any other tag is tried as an ARouter route; the callback only logs arrival, loss and
            // discovery, and an exception thrown while building or navigating is caught and shown
            // as a page-not-found toast.
            try {
                ARouter.getInstance().build(targeStr).navigation(context, new NavCallback() {
                    @Override
                    public void onArrival(Postcard postcard) {
                        LatteLogger.d("wzg:onArrival" + postcard.toString());
                    }

                    @Override
                    public void onLost(Postcard postcard) {
                        super.onLost(postcard);
                        LatteLogger.d("wzg:onLost" + postcard.toString());
                    }

                    @Override
                    public void onFound(Postcard postcard) {
                        super.onFound(postcard);
                        LatteLogger.d("wzg:onFound" + postcard.toString());
                    }
                });
            } catch (Exception e) {
                ToastUtils.show("找不到对应的页面");
            };
        }



    }

    /**
     * mini程序跳转
     */
    public static void redirtBanner(Context context, String url) {
        // Reads a route-style URL such as "/pages/classification/classification?activeItem=2",
        // which opens the classification page with activeItem 2. The whole body sits in one try,
        // so a missing or non-numeric activeItem, or a missing id, is only printed and nothing
        // opens.
        try {
            Uri targetUri = Uri.parse(url);
            String path = targetUri.getPath();
            // When parsing yields no path but the raw string starts with the active-page prefix,
            // the path is set by hand so the active branch below still handles it.
            if(TextUtils.isEmpty(path) && url.startsWith("/pages/active/active?")){
                path = "/pages/active/active";
            }
            if ("/pages/classification/classification".equals(path)) {
                String activeItem = targetUri.getQueryParameter("activeItem");
                ARouter.getInstance().build(("/pages/classification/classification"))
                        .withInt("activeItem", Integer.valueOf(activeItem))
                        .navigation();
            } else if ("/pages/productDetail/productDetail".equals(path)) {
                targetUri.getQueryParameter("id");
            } else if ("/pages/active/active".equals(path)) {
                String id = targetUri.getQueryParameter("id");
                // getQueryParameter has already decoded id once; URLDecoder decodes it a second
                // time as UTF-8 before WebUrlDelegate receives it as the address, with 活动详情 as the
                // title.
                context.startActivity(WebUrlDelegate.newInstance(context,"活动详情", URLDecoder.decode(id,"UTF-8")));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Translates numeric TAG and WAY fields into the keywords redirt uses, then routes in the same
     * way. TAG 1 selects by WAY, TAG 2 opens the /activity/pintuan/list route, and any other TAG
     * does nothing. TAG is stored as a string and parsed here, so a non-numeric value throws
     * NumberFormatException to the caller.
     */
    public static void redirtNewRuleConfig(Context context, MultipleItemEntity item) {
        String modularTagStr = item.getField(CommonOb.CommonFields.TAG);
        int modularTag = Integer.valueOf(modularTagStr);
        int modularWay = item.getField(CommonOb.CommonFields.WAY);
        String modularName = item.getField(CommonOb.MultipleFields.NAME);
        String params = item.getField(CommonOb.CommonFields.ID);

        StringBuffer modularBuffer = new StringBuffer();
        if (modularTag == 1) {
            String tagStr = "";
            // WAY 1 and 7 both give webview, 9 opens the live list and returns before any target
            // is built, and any WAY outside 1 to 9 leaves tagStr empty.
            if (modularWay == 1) {
                tagStr = "webview";
            } else if (modularWay == 2) {
                tagStr = "category";
            } else if (modularWay == 3) {
                tagStr = "detail";
            } else if (modularWay == 4) {
                tagStr = "order";
            } else if (modularWay == 5) {
                tagStr = "richText";
            } else if (modularWay == 6) {
                tagStr = "coupon";
            } else if (modularWay == 7) {
                tagStr = "webview";
            } else if (modularWay == 8) {
                tagStr = "none";
            } else if (modularWay == 9) {
                ARouter.getInstance().build("/live/list").navigation();
                return;
            }

            if (!EmptyUtils.isEmpty(tagStr)) {
                modularBuffer.append(tagStr);
            }

            if (!EmptyUtils.isEmpty(params)) {
                modularBuffer.append("?param=");
                modularBuffer.append(params);
            }

            //标签加参数
            String targeStr = modularBuffer.toString();

            // For example WAY 2 with ID "5" gives "category?param=5", so the path is "category"
            // and the classification page opens with activeItem 5.
            Uri targetUri = Uri.parse(targeStr);
            String path = targetUri.getPath();

            if ("category".equals(path)) {
                String activeItem = targetUri.getQueryParameter("param");
                if (EmptyUtils.isEmpty(activeItem))
                    activeItem = "0";

                // As in redirt, a non-numeric index is caught and shown as a toast.
                if (!EmptyUtils.isEmpty(activeItem)) {
                    try {
                        ARouter.getInstance().build(("/pages/classification/classification"))
                                .withInt("activeItem", Integer.valueOf(activeItem))
                                .navigation();
                    } catch (Exception e) {
                        ToastUtils.show("对不起，参数配置错误，请联系管理员");
                        e.printStackTrace();
                    }
                } else {
                    ARouter.getInstance().build(("/pages/classification/classification"))
                            .navigation();

                }
            } else if ("richText".equals(path)) {
                ARouter.getInstance().build("/page/index/guidenewpeople").navigation();
            } else if ("webview".equals(path) || path.contains("h5")) {

                // This branch also takes any path containing "h5", and an id containing
                // "freeOrder/goodsList" returns early after opening /operate/luckdraw.
                if(!TextUtils.isEmpty(params) && params.contains("freeOrder/goodsList")){
                    ARouter.getInstance().build("/operate/luckdraw").navigation();
                    return;
                }

                // Unlike redirt, an empty ID opens nothing here rather than a web page without
                // api_param.
                if (EmptyUtils.isNotEmpty(params)){
                    ARouter.getInstance().build("/page/index/guide/webview/newpeople")
                            .withString("api_param", params)
                            .withString("title", modularName)
                            .navigation();
                }
            } else if ("coupon".equals(path)) {
                ARouter.getInstance().build("/pages/getCoupon/getCoupon").navigation();
            } else if ("none".equals(path)) {
            } else if ("detail".equals(path)) {

                try {
                    ARouter.getInstance().build("/good/detail").withInt("id", Integer.valueOf(params)).navigation();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if ("order".equals(path)) {
                ARouter.getInstance().build("/order/mine").navigation();
            } else {
                try {
                    ARouter.getInstance().build(targeStr).navigation(context, new NavCallback() {
                        @Override
                        public void onArrival(Postcard postcard) {
                            LatteLogger.d("wzg:onArrival" + postcard.toString());
                        }

                        @Override
                        public void onLost(Postcard postcard) {
                            super.onLost(postcard);
                            LatteLogger.d("wzg:onLost" + postcard.toString());
                        }

                        @Override
                        public void onFound(Postcard postcard) {
                            super.onFound(postcard);
                            LatteLogger.d("wzg:onFound" + postcard.toString());
                        }
                    });
                } catch (Exception e) {
                    ToastUtils.show("找不到对应的页面");
                };
            }
        } else if (modularTag == 2) {
            ARouter.getInstance().build("/activity/pintuan/list").navigation();
        }
    }


    /**
     * 消息点击跳转统一配置
     */
    public static void navagationIOS_Message(Context context, MultipleItemEntity item) {
        // The URL field is tested against IOSARouter markers with contains, in this order, and the
        // first match picks the page, so reordering the checks changes the result for a URL
        // holding more than one marker. Everything runs in one try: a null URL or a non-numeric
        // ORDER_ID, EXTEND_2 or STATUS is only printed, and no page opens.
        try {
            String urlMsg = item.getField(CommonOb.CommonFields.URL);
            String orderId = item.getField(CommonOb.MultipleFields.ORDER_ID);
            String msgType = item.getField(CommonOb.MultipleFields.TYPE);
            String msgTime = item.getField(CommonOb.MultipleFields.TIME);
            String msgContent = item.getField(CommonOb.GoodFields.CONTENT);
            String typeStatus = item.getField(CommonOb.MultipleFields.STATUS);
            // EXTEND_1 serves as the cid filter of the search page and EXTEND_2 as the first id
            // given to ReturnDetailDelegate.
            String categoryId = item.getField(CommonOb.ExtendFields.EXTEND_1);
            String extend2 = item.getField(CommonOb.ExtendFields.EXTEND_2);

            if (urlMsg.contains(IOSARouter.IOS_ORDER)) {
                ARouter.getInstance().build("/order/detail")
                        .withInt("id", Integer.valueOf(orderId))
                        .withInt("postion", -1)
                        .withInt("type", -1)
                        .navigation();
            } else if (urlMsg.contains(IOSARouter.IOS_SALE)) {
                if (com.qualeza.latte.util.EmptyUtils.isNotEmpty(extend2)) {
                    // Needs EXTEND_2 and ORDER_ID as integers; an empty EXTEND_2 opens nothing.
                    context.startActivity(ReturnDetailDelegate.newInstance(context, Integer.valueOf(extend2), Integer.valueOf(orderId)));
                }
            } else if (urlMsg.contains(IOSARouter.IOS_EARNING)) {
                context.startActivity(MessageDetailDelegate.newInstance(context, Integer.valueOf(orderId), msgType, msgTime, msgContent));
            } else if (urlMsg.contains(IOSARouter.IOS_USER)) {
                context.startActivity(MineTeamDelegate2.newInstance(context, 0));
            } else if (urlMsg.contains(IOSARouter.IOS_GOODS)) {

                if (com.qualeza.latte.util.EmptyUtils.isNotEmpty(categoryId)) {
                    ARouter.getInstance().build("/pages/getCoupon/search").withString("cid", categoryId).navigation();
                }
            } else if (urlMsg.contains(IOSARouter.IOS_PERSON_JF)) {
                context.startActivity(MineIntegralDelegate.newInstance(context));
            } else if (urlMsg.contains(IOSARouter.IOS_PERSON_YE)) {
                ARouter.getInstance().build("/pages/Earnings/balance/balance").navigation();
            } else if (urlMsg.contains(IOSARouter.IOS_PERSON_YJ)) {
                if (com.qualeza.latte.util.EmptyUtils.isNotEmpty(typeStatus)) {
                    ARouter.getInstance().build("/mine/canWithdraw").withInt("type", Integer.valueOf(typeStatus)).navigation();
                }
            } else if (urlMsg.contains(IOSARouter.IOS_PERSON_SJ)) {
            } else {
                // A URL matching no marker gets the same message detail page as the earnings case,
                // so ORDER_ID must still be numeric.
                context.startActivity(MessageDetailDelegate.newInstance(context, Integer.valueOf(orderId), msgType, msgTime, msgContent));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * With a key, type is attached as an int extra under that key, as goToServiceList does with
     * ("appLive", -99); an empty key opens the sign page with no extras.
     */
    public static void nagationToSign(String key, int type) {

        if(EmptyUtils.isEmpty(key)){
            ARouter.getInstance().build("/mine/new/sign").navigation();
        }else{
            ARouter.getInstance().build("/mine/new/sign")
                    .withInt(key,type)
                    .navigation();
        }
    }

    /**
     * Only the first stored UserProfile supplies the access token; no rows or an empty token sends
     * the user to the sign page with appLive = -99 instead of the service page.
     */
    public static final void goToServiceList(String sn_code, int feedback_mark, int sn_type, int type, String key,String return_sn,String order_sn) {
        List<UserProfile> userProfiles = DatabaseManager.getInstance().getDao().loadAll();
        String token = "";
        if (userProfiles.size() > 0) {
            token = userProfiles.get(0).getAccessToken();
        }
        if (com.qualeza.latte.util.EmptyUtils.isEmpty(token)) {
            nagationToSign("appLive", -99);
        } else {
            // type_new is fixed at 0 while every other field comes from the arguments; the bean
            // travels through ARouter's withObject under the key "data".
            ServiceData data = new ServiceData();
            data.setFeedback_mark(feedback_mark);
            data.setKey(key);
            data.setSn_code(sn_code);
            data.setSn_type(sn_type);
            data.setType_new(0);
            data.setReturn_sn(return_sn);
            data.setOrder_sn(order_sn);
            ARouter.getInstance().build("/mine/mine/service/msg")
                    .withObject("data", data)
                    .navigation();
        }
    }
}
