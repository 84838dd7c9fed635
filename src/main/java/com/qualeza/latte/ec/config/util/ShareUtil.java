/*
 * Builds WeChat share requests for web pages, mini programs and images, and sends them through the
 * IWXAPI that LatteWeChat holds; it can also open a WeChat screen directly. The shareWith* entry
 * points read a share host from Latte configuration. baseShareLink turns a relative route into a
 * full link, and baseShare picks mini-program or web sharing from the configured SHARE_CHANNEL and
 * the scene. Web and mini-program shares fetch their thumbnail on an RxJava io thread, fall back
 * to a bundled icon when the download throws IOException, and send the request on the main thread.
 * Every field is a static final constant, so nothing is kept between calls.
 */
package com.qualeza.latte.ec.config.util;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Log;

import com.zenvotix.latte.R;
import com.qualeza.latte.app.ConfigKeys;
import com.qualeza.latte.app.Latte;
import com.qualeza.latte.wechat.LatteWeChat;
import com.hjq.toast.ToastUtils;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.URL;
import java.util.List;

public class ShareUtil {
    private static final String TAG = "ShareUtil";
    /**
     * Scene values that baseShare passes on to shareWeb; baseShare takes the mini-program branch
     * only when the value equals TYPE_SESSION.
     */
    public static final int TYPE_SESSION = 0;
    public static final int TYPE_TIME_LINE = 1;
    /**
     * Activity class names inside the WeChat package, meant as the type argument of
     * shareTextAndPicToWechat.
     */
    public static final String NAME_ACTIVITY_WECHAT_CIRCLE_PUBLISH = "com.tencent.mm.ui.tools.ShareToTimeLineUI";
    public static final String NAME_ACTIVITY_WECHAT_FRIEND = "com.tencent.mm.ui.tools.ShareImgUI";
    public static final String NAME_ACTIVITY_WECHAT = "com.tencent.mm.ui.LauncherUI";
    public static final String NAME_ACTIVITY_WECHAT_MY_CIRCLE = "com.tencent.mm.plugin.sns.ui.SnsTimeLineUI";
    /**
     * Launches the named WeChat activity in a new task; FLAG_ACTIVITY_NEW_TASK lets a non-Activity
     * context start it. Without WeChat installed it only shows a toast asking the user to install
     * the WeChat app.
     */
    public static void shareTextAndPicToWechat(Context context, String type) {
        if (isWeixinAvilible(context)) {
            Intent intent = new Intent(Intent.ACTION_MAIN);
            ComponentName cop = new ComponentName("com.tencent.mm",
                    type);
            intent.setComponent(cop);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            context.startActivity(intent);
        } else {
            ToastUtils.show("请先安装微信APP");
        }
    }
    /**
     * Walks every installed package and returns true at the first one named com.tencent.mm; a null
     * list or no match gives false.
     */
    private static boolean isWeixinAvilible(Context context) {
        final PackageManager packageManager = context.getPackageManager();
        final List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                final String pn = pinfo.get(i).packageName;
                if (pn.equals("com.tencent.mm")) {
                    return true;
                }
            }
        }
        return false;
    }
    private static WXMediaMessage webShare(String linkUrl, String title, String content, String picUrl) {
        WXWebpageObject webPage = new WXWebpageObject();
        if (!TextUtils.isEmpty(linkUrl)) {
            if (linkUrl.contains("?")) {
                linkUrl = linkUrl + "&time=" + System.currentTimeMillis();
            } else {
                linkUrl = linkUrl + "?time=" + System.currentTimeMillis();
            }
        }
        webPage.webpageUrl = linkUrl;
        WXMediaMessage msg = new WXMediaMessage(webPage);
        msg.title = title;
        msg.description = content;
        return msg;
    }
    /**
     * 微信分享（此处是链接）
     *
     * @param linkUrl 链接url
     * @param title   标题
     * @param content 内容
     * @param picUrl  图片url
     */
    public static void shareWeb(String linkUrl, String title, String content,
                                String picUrl) {
        // Defaults the scene to WXSceneSession, the chat scene.
        shareWeb(linkUrl, title, content, picUrl, SendMessageToWX.Req.WXSceneSession);
    }

    public static void shareWeb(String linkUrl, String title, String content,
                                String picUrl, int type) {
        // Content is cut to 400 characters and title to 200 before the message is built; null or
        // empty values pass through untouched.
        if (!TextUtils.isEmpty(content) && content.length() > 400) {
            content = content.substring(0, 400);
        }
        if (!TextUtils.isEmpty(title) && title.length() > 200) {
            title = title.substring(0, 200);
        }
        final WXMediaMessage obj = webShare(linkUrl, title, content, picUrl);
        // A null picUrl becomes "" because RxJava 2's just rejects null. new URL("") then throws
        // MalformedURLException, an IOException, so the default icon path below is used.
        Observable.just(picUrl == null ? "" : picUrl).subscribeOn(Schedulers.io()).map(new Function<String, byte[]>() {
            @Override
            public byte[] apply(String s) throws Exception {

                try {
                    // Runs on the io thread: decodes the downloaded image and scales it to 150x150
                    // without keeping the aspect ratio. The original is recycled here, and
                    // bmpToByteArray recycles the thumbnail. Only IOException is caught; any other
                    // exception goes to the error consumer.
                    Bitmap bit = BitmapFactory.decodeStream(new URL(s).openStream());
                    Bitmap thumbBmp = Bitmap.createScaledBitmap(bit, 150, 150, true);
                    bit.recycle();
                    return bmpToByteArray(thumbBmp, true);
                } catch (IOException e) {
                    e.printStackTrace();
                    // Fallback thumbnail decoded from the bundled default icon through the
                    // Activity stored in Latte configuration. With no Activity the map returns
                    // null, which RxJava 2 turns into an error, so the success consumer does not
                    // run.
                    Activity activity = Latte.getConfiguration(ConfigKeys.ACTIVITY);
                    if (activity != null) {
                        Bitmap bitmap = BitmapFactory.decodeResource(activity.getResources(), R.mipmap.core_icon_default);
                        return bmpToByteArray(bitmap, true);
                    }
                    return null;
                }
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<byte[]>() {
            @Override
            public void accept(byte[] bytes) throws Exception {
                // Runs on the main thread. It attaches the thumbnail and tags the request with
                // "webpage" plus the current millis. The request goes out in the caller's scene
                // through the shared IWXAPI.
                obj.thumbData = bytes;
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                req.transaction = buildTransaction("webpage");
                req.message = obj;
                req.scene = type;

                LatteWeChat.getInstance()
                        .getWXAPI().sendReq(req);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                try {
                    SendMessageToWX.Req req = new SendMessageToWX.Req();
                    req.transaction = buildTransaction("webpage");
                    req.message = obj;
                    req.scene = SendMessageToWX.Req.WXSceneSession;
                    LatteWeChat.getInstance()
                            .getWXAPI();

                } catch (Exception e) {
                    e.printStackTrace();
                }


            }
        });
    }
    //分享小程序
    public static void shareMini(String contentText, String title, String imagUrl, String linkUrl, String origId, String path) {
        // An empty or null origId is replaced with the fixed default id before the message is
        // built.
        if (TextUtils.isEmpty(origId)) {
            origId = "YOUR_MINI_PROGRAM_ID";
        }
        // Limits are the reverse of shareWeb: title is cut to 400 characters and contentText to
        // 200.
        if (!TextUtils.isEmpty(title) && title.length() > 400) {
            title = title.substring(0, 400);
        }
        if (!TextUtils.isEmpty(contentText) && contentText.length() > 200) {
            contentText = contentText.substring(0, 200);
        }
        final WXMediaMessage obj = createMiniObject(contentText, title, imagUrl, linkUrl, origId, path);
        Observable.just(imagUrl == null ? "" : imagUrl).subscribeOn(Schedulers.io()).map(new Function<String, byte[]>() {
            @Override
            public byte[] apply(String s) throws Exception {

                try {
                    // The mini-program thumbnail is not scaled; compressImage instead lowers its
                    // JPEG quality until it is about 100 KB or less.
                    Bitmap bit = BitmapFactory.decodeStream(new URL(s).openStream());

                    byte[] bytes = compressImage(bit);
                    bit.recycle();
                    return bytes;
                } catch (IOException e) {
                    e.printStackTrace();
                    Activity activity = Latte.getConfiguration(ConfigKeys.ACTIVITY);
                    if (activity != null) {
                        Bitmap bitmap = BitmapFactory.decodeResource(activity.getResources(), R.mipmap.core_icon_default);
                        return bmpToByteArray(bitmap, true);
                    }
                    return null;
                }
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<byte[]>() {
            @Override
            public void accept(byte[] bytes) throws Exception {
                obj.thumbData = bytes;
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                // Mini-program shares always go to the chat scene, whatever scene the caller used.
                req.transaction = buildTransaction("miniProgram");
                req.message = obj;
                req.scene = SendMessageToWX.Req.WXSceneSession;
                LatteWeChat.getInstance().getWXAPI().sendReq(req);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                req.transaction = buildTransaction("miniProgram");
                req.message = obj;
                req.scene = SendMessageToWX.Req.WXSceneSession;
                LatteWeChat.getInstance()
                        .getWXAPI();
            }
        });
    }

    /**
     * Encodes at quality 100, then retries at 90, 80 and so on while the size in whole KB exceeds
     * 100. Example: 300 KB at 100, 150 KB at 90, 90 KB at 80 stops there. Because of integer
     * division, up to 103423 bytes (100 KB) is accepted.
     */
    public static byte[] compressImage(Bitmap image) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.JPEG, 100, baos);//质量压缩方法，这里100表示不压缩，把压缩后的数据存放到baos中
        int options = 90;
        while (baos.size() / 1024 > 100) { //循环判断如果压缩后图片是否大于100kb,大于继续压缩
            baos.reset();//重置baos即清空baos
            image.compress(Bitmap.CompressFormat.JPEG, options, baos);//这里压缩options%，把压缩后的数据存放到baos中
            Log.d(TAG, "compressImage: " + (baos.size() / 1024));
            options -= 10;//每次都减少10
        }
        return baos.toByteArray();
    }

    private static WXMediaMessage createMiniObject(String contentText, String title, String content, String url, String origId, String path) {
        WXMiniProgramObject object = new WXMiniProgramObject();
        object.webpageUrl = url;
        // miniprogramType comes from the APP_WWX_PAY_TYPE setting. A null or non-numeric value
        // makes Integer.valueOf throw NumberFormatException, and the type falls back to 0.
        String envType = Latte.getConfiguration(ConfigKeys.APP_WWX_PAY_TYPE);
        int miniprogramType;
        try {
            miniprogramType = Integer.valueOf(envType);
        } catch (Exception e) {
            e.printStackTrace();
            miniprogramType = 0;
        }
        object.miniprogramType = miniprogramType;
        // userName carries the mini-program id and path the page to open; webpageUrl above is the
        // plain link placed on the object.
        object.userName = origId;
        object.path = path;
        final WXMediaMessage msg = new WXMediaMessage(object);
        msg.title = title;
        msg.description = content;
        return msg;
    }

    /**
     * Image message that points at a local file path; no thumbnail is set.
     */
    private static WXMediaMessage imageShare(String pathLocal) {
        WXImageObject wxImageObject = new WXImageObject();
        wxImageObject.setImagePath(pathLocal);
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = wxImageObject;
        return msg;
    }

    /**
     * Image message built from the bitmap itself instead of a file path.
     */
    private static WXMediaMessage imageShare(Bitmap bitmap) {
        WXImageObject wxImageObject = new WXImageObject(bitmap);
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = wxImageObject;
        return msg;
    }
    public static void shareImage(String path) {
        shareImage(path, SendMessageToWX.Req.WXSceneSession);
    }
    /**
     * Sends the local image in the given scene. When LatteWeChat has no API instance it shows a
     * toast asking the user to leave the page and retry.
     */
    public static void shareImage(String path, int scene) {
        WXMediaMessage obj = imageShare(path);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("img");
        req.message = obj;
        req.scene = scene;

        IWXAPI wxAPI = LatteWeChat.getInstance()
                .getWXAPI();
        if (wxAPI != null) {
            wxAPI.sendReq(req);
        } else {
            ToastUtils.show("微信发生错误请退出页面重试");
        }

    }
    public static void shareBitmap(Bitmap bitmap) {
        shareBitmap(bitmap, SendMessageToWX.Req.WXSceneSession);
    }

    /**
     * Same flow as shareImage, but the image data comes from the bitmap.
     */
    public static void shareBitmap(Bitmap bitmap, int scene) {
        WXMediaMessage obj = imageShare(bitmap);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("img");
        req.message = obj;
        req.scene = scene;
        IWXAPI wxAPI = LatteWeChat.getInstance()
                .getWXAPI();
        if (wxAPI != null) {
            wxAPI.sendReq(req);
        } else {
            ToastUtils.show("微信发生错误请退出页面重试");
        }

    }

    /**
     * Prefixes the current millis with the type, e.g. "img" gives "img" followed by the millis, so
     * each request gets a distinct transaction id; a null type gives only the millis.
     */
    private static String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    /**
     * Selects the host in shareLink; LINK_NONE or any other value leaves the base empty, so only
     * an absolute or relative url remains.
     */
    public static final int LINK_SAFE = 1;
    public static final int LINK_RISK = 2;
    public static final int LINK_NONE = 0;

    public static void shareWithSafe(int shareType, String title, String shareContent, String imageUrl, String url, String origId, String miniTitle, String miniPath) {

        // Uses the safe host, and one imageUrl serves as both the web thumbnail and the
        // mini-program image.
        baseShare(shareType, title, imageUrl, shareContent, Latte.getConfiguration(ConfigKeys.APP_SHARE_HOST), url, origId, miniTitle, imageUrl, miniPath);
    }

    public static void shareWithSafeSingleMiniImage(int shareType, String title, String shareContent, String imageUrl, String url, String origId, String miniTitle, String miniShareImage, String miniPath) {

        // Same as shareWithSafe, but the mini program gets its own miniShareImage.
        baseShare(shareType, title, imageUrl, shareContent, Latte.getConfiguration(ConfigKeys.APP_SHARE_HOST), url, origId, miniTitle, miniShareImage, miniPath);
    }


    public static void shareWithRisk(int shareType, String title, String shareContent, String imageUrl, String url, String origId, String miniTitle, String miniPath) {

        // Same as shareWithSafe, but with the APP_SHARE_HOST_RISK host.
        baseShare(shareType, title, imageUrl, shareContent, Latte.getConfiguration(ConfigKeys.APP_SHARE_HOST_RISK), url, origId, miniTitle, imageUrl, miniPath);
    }

    public static void shareWithRiskSingleMiniImage(int shareType, String title, String shareContent, String imageUrl, String url, String origId, String miniTitle, String miniShareImage, String miniPath) {

        baseShare(shareType, title, imageUrl, shareContent, Latte.getConfiguration(ConfigKeys.APP_SHARE_HOST_RISK), url, origId, miniTitle, miniShareImage, miniPath);
    }

    /**
     * Returns the full share link for a url without sending anything, picking the host from the
     * LINK_ type.
     */
    public static String shareLink(int type, String url) {
        String baseUrl = "";
        if (type == LINK_RISK) {
            baseUrl = Latte.getConfiguration(ConfigKeys.APP_SHARE_HOST_RISK);
        } else if (type == LINK_SAFE) {
            baseUrl = Latte.getConfiguration(ConfigKeys.APP_SHARE_HOST);
        }
        return baseShareLink(baseUrl, url);
    }

    private static String baseShareLink(String baseUrl, String url) {
        String shareUrl = baseUrl;
        if (!TextUtils.isEmpty(url)) {
            if (!url.startsWith("http")) {
                if (url.startsWith("/")) {
                    url = url.substring(1, url.length());
                }
                if (url.contains("/index.html")) {
                    shareUrl += url;
                } else {
                    shareUrl += "h5/index.html#/" + url;
                }

            } else {
                shareUrl = url;
            }
        }
        return shareUrl;
    }

    private static void baseShare(int shareType, String shareTitle, String imageUrl, String shareContent, String baseUrl, String url, String origId, String miniTitle, String miniShareImage, String miniPath) {
        // The built link is used only for web shares; the mini-program branch below gets the raw
        // url.
        String shareUrl = baseShareLink(baseUrl, url);

        String shareChannel = Latte.getConfiguration(ConfigKeys.SHARE_CHANNEL);
        // Mini-program sharing happens only when SHARE_CHANNEL is "mp" and the scene is
        // TYPE_SESSION; timeline shares always go as web pages.
        if ("mp".equals(shareChannel) &&
                shareType == TYPE_SESSION) {//小程序的情况
            // miniTitle fills both the text and title parameters, and miniShareImage wins over
            // imageUrl when it is not empty.
            shareMini(miniTitle, miniTitle, !TextUtils.isEmpty(miniShareImage) ? miniShareImage : imageUrl, url, origId, miniPath);
        } else {//不是小程序的分享
            shareWeb(shareUrl, shareTitle, shareContent, imageUrl, shareType);
        }
    }

    /**
     * Downloads and scales to a 120x150 thumbnail, returning null when the download throws
     * IOException.
     */
    private static byte[] imageUrlToByte(String s) {
        try {
            Bitmap bit = BitmapFactory.decodeStream(new URL(s).openStream());
            Bitmap thumbBmp = Bitmap.createScaledBitmap(bit, 120, 150, true);
            bit.recycle();
            return bmpToByteArray(thumbBmp, true);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Encodes as PNG, which ignores the quality value. With needRecycle true the bitmap is
     * recycled, so callers must not use it afterwards. Closing a ByteArrayOutputStream has no
     * effect, so the try around close never changes the result.
     */
    public static byte[] bmpToByteArray(final Bitmap bmp, final boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();

        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (needRecycle) {
            bmp.recycle();
        }

        byte[] result = output.toByteArray();

        Log.d(TAG, "result:" + result.length / 1024);
        try {
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
