/*
 * Builds a shop-share screen. On bind it reads the first stored user profile and builds a share
 * link carrying that user's id. It then shows a QR code, either fetched from the server when the
 * share channel is "mp" or encoded locally from the link. Next it loads share text from
 * preferences, fetching system settings only when no share image is stored, and requests sign
 * status and store details. Share and save clicks act only after the store request has succeeded
 * and set isDataLoad, and saving also waits for bitmapReady. Saving renders the content layout to
 * a bitmap after two storage-permission checks, the second routed through
 * ShopShareActivityPermissionsDispatcher.
 */
package com.qualeza.latte.ec.shop;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.zenvotix.latte.ec.R;
import com.qualeza.latte.PermissionInterceptor;
import com.qualeza.latte.app.ConfigKeys;
import com.qualeza.latte.app.Latte;
import com.qualeza.latte.delegates.BaseActivity;
import com.qualeza.latte.ec.EmptyUtils;
import com.qualeza.latte.ec.GlobleError;
import com.qualeza.latte.ec.ImageOptionUtils;
import com.qualeza.latte.ec.config.util.ShareUtil;
import com.qualeza.latte.ec.database.DatabaseManager;
import com.qualeza.latte.ec.database.UserProfile;
import com.qualeza.latte.ec.widget.EditWithClearWidget;
import com.qualeza.latte.ec.widget.ShareBitmapLayout;
import com.qualeza.latte.net.RestClient;
import com.qualeza.latte.net.callback.ISuccess;
import com.qualeza.latte.ui.image.GlideApp;
import com.qualeza.latte.util.ActivityManager;
import com.qualeza.latte.util.QRCodeUtil;
import com.qualeza.latte.util.storage.LattePreference;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.joanzapata.iconify.widget.IconTextView;

import java.util.List;

import jp.wasabeef.glide.transformations.CropCircleWithBorderTransformation;

import permissions.dispatcher.PermissionRequest;

import retrofit2.Call;

@Route(path = "/shop/share")
public class ShopShareActivity extends BaseActivity {
    @BindView(3316)
    IconTextView mIconBack;
    @BindView(4434)
    Toolbar mToolbar;
    @BindView(4872)
    AppCompatTextView mTvTitle;
    @BindView(4776)
    AppCompatTextView mTvRight;
    @BindView(3789)
    RelativeLayout mLayoutToolbar;
    @BindView(3680)
    ConstraintLayout mLayoutContent;
    @BindView(4687)
    AppCompatTextView mTvNickName;
    @BindView(3572)
    AppCompatImageView mIvCertification;
    @BindView(4524)
    AppCompatTextView mTvCertification;
    @BindView(3600)
    AppCompatImageView mIvQrBg;
    @BindView(3103)
    FrameLayout mClickPhoto;
    @BindView(3598)
    AppCompatImageView mIvQr;
    @BindView(3565)
    AppCompatImageView mIvAvatar;
    @BindView(3619)
    AppCompatImageView mIvWhiteBg;
    @BindView(4457)
    AppCompatTextView mTv1;
    @BindView(4298)
    EditWithClearWidget shopShareSignature;
    @BindView(4296)
    AppCompatTextView mShopShareCommit;
    @BindView(4615)
    AppCompatTextView mTvInfo;
    @BindView(3104)
    FrameLayout mClickWx;
    @BindView(3105)
    FrameLayout mClickWxF;
    @BindView(3764)
    LinearLayoutCompat mLayoutSave;

    /**
     * Defaults to 1 and is replaced by the stored profile's type; it is sent as the last part of
     * the QR scene.
     */
    private int userType = 1;
    /**
     * Stays 0 when no profile is stored or the read fails, so the share link and QR scene then
     * carry id 0.
     */
    private long userId;
    private String shareUrl = "";//二维码信息
    /**
     * The local QR branch sets this at once, but the remote branch sets it only when the image has
     * loaded into mIvQr. saveLocation refuses to save until it is true.
     */
    private boolean bitmapReady;
    private Bitmap shareMini;//二维码
    private String store_name = "";
    private String description = "好玩好用好生活，尽在微折购";
    /**
     * Written by both getSignStatus and getStoreIndex, so whichever response arrives last decides
     * the badge.
     */
    private int isAuth; //是否认证0未认证1已认证
    private int isSign; //是否签约
    private String avatar = "";
    private String wechat_img = "";
    private String userName = "";
    /**
     * Becomes true at the start of a successful store index response, before parsing. All three
     * share and save clicks are blocked until then.
     */
    private boolean isDataLoad = false;

    /**
     * These defaults are overwritten by stored preference values in onBindView, and later by
     * getSystemInit when that request runs.
     */
    private String shareDes = "好玩好用好生活，尽在微折购";//分享描述
    private String shareSlogan = "微折购-玩好用好生活，尽在微折购";//分享slogan
    private String shareImage = "https://static.vendor.example/1597488947742.png";//公众号分享默认图片
    private String shareWechatImage = "https://static.vendor.example/1594107015423.png";

    @Override
    public int setLayout() {
        return R.layout.activity_shop_share;
    }

    @Override
    protected void onBindView(Bundle savedInstanceState) {
        mTvTitle.setText("店铺分享");
        setStatusBarHeight(mLayoutToolbar);
        try {
            // Only the first stored profile is used. An empty table or any exception leaves userId
            // at 0, userType at 1 and userName empty.
            List<UserProfile> userProfiles = DatabaseManager.getInstance().getDao().loadAll();
            if (userProfiles.size() > 0) {
                userId = userProfiles.get(0).getUserId();
                userType = userProfiles.get(0).getType();
                userName = userProfiles.get(0).getName();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Must run after the profile read, because the link embeds userId twice: as uid and as
        // share_user.
        shareUrl = ShareUtil.shareLink(1, "h5/index.html?uid=" + userId + "&share_from=store_link&app_type=android&share_user=" + userId);//分享到的连接
        // The "mp" channel asks the server for a QR image, and bitmapReady waits for Glide to
        // deliver it. Any other channel encodes shareUrl locally into a 260 by 260 black-on-white
        // bitmap, which is ready immediately.
        if ("mp".equals(Latte.getConfiguration(ConfigKeys.SHARE_CHANNEL))) {
            getQr();
        } else { //公众号
            bitmapReady = true;
            shareMini = QRCodeUtil.createQRCodeBitmap(shareUrl, 260, 260, "UTF-8", "H", "1", Color.BLACK, Color.WHITE);
            GlideApp.with(this).load(shareMini)
                    .apply(ImageOptionUtils.getNormalOptions())
                    .into(mIvQr);
        }

        //获取分享描述
        String share_image = LattePreference.getAppPreference().getString("share_img", "");
        // Title and content fall back to the current field defaults, but the image falls back to
        // an empty string. A missing stored image is therefore what triggers getSystemInit.
        String shareTitle = LattePreference.getAppPreference().getString("share_title", shareSlogan);
        String shareContent = LattePreference.getAppPreference().getString("share_content", shareDes);
        // Empty stored values keep the built-in defaults instead of blanking the share text.
        if (!TextUtils.isEmpty(shareContent)) shareDes = shareContent;
        if (!TextUtils.isEmpty(shareTitle)) shareSlogan = shareTitle;
        // With no stored image, the defaults stay until getSystemInit's response replaces them; a
        // share click before that uses the defaults. Otherwise both image fields take the stored
        // image.
        if (TextUtils.isEmpty(share_image)) {
            getSystemInit();
        } else {
            shareWechatImage = shareImage = share_image;
        }

        // The two requests run concurrently, and both set the certification badge from is_auth.
        getSignStatus();
        getStoreIndex();

        // Each edit copies the whole text into mTvInfo, so the preview shows the unsaved
        // signature. The setText call in getStoreIndex also fires this watcher.
        shopShareSignature.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                mTvInfo.setText(s.toString());
            }
        });
    }

    @OnClick(3316)
    public void onBackClick() {
        finish();
    }

    /**
     * Shares on channel 0, using shareWechatImage and a page path whose rid is userId. The store
     * name comes from getStoreIndex, which is why isDataLoad guards this. For store "Tea" and
     * slogan "X", the title becomes "【Tea】向您推荐：X".
     */
    @OnClick(3814)
    public void onWxClick() {
        if (isDataLoad) {
            ShareUtil.shareWithSafeSingleMiniImage(0, "【"+store_name+"】向您推荐：" + shareSlogan, shareDes, shareWechatImage, shareUrl, "", "【"+store_name+"】向您推荐：" + shareSlogan, shareImage, "pages/index/index?rid=" + userId);
        } else {
            showMessage("头像和名称还未加载，请稍等片刻");
        }
    }

    /**
     * Unlike channel 0, the title is the fixed prefix followed by the store name, and the image
     * argument is the store avatar instead of shareWechatImage.
     */
    @OnClick(3815)
    public void onWxFClick() {
        if (isDataLoad) {
            ShareUtil.shareWithSafeSingleMiniImage(1, "微折购@" + store_name, shareDes, avatar, shareUrl, "", "【"+store_name+"】向您推荐：" + shareSlogan, shareImage, "pages/index/index?rid=" + userId);
        } else {
            showMessage("头像和名称还未加载，请稍等片刻");
        }
    }

    /**
     * Permission is checked in two layers. XXPermissions asks for write storage through an
     * interceptor that explains the reason. Only when every requested permission is granted is the
     * dispatcher called, and it checks again before saveLocation. A denial at this first layer
     * shows nothing.
     */
    @OnClick(3764)
    public void onSaveClick() {
        if (isDataLoad) {
            XXPermissions.with(ActivityManager.getInstance().getTopActivity())
                    .permission(Permission.WRITE_EXTERNAL_STORAGE)
                    .interceptor(new PermissionInterceptor(ActivityManager.getInstance().getTopActivity(), "下载图片到相册，需要您授予本应用存储权限"))
                    .request(new OnPermissionCallback() {
                        @Override
                        public void onGranted(List<String> permissions, boolean all) {
                            if (all) {
                                ShopShareActivityPermissionsDispatcher.saveLocationWithPermissionCheck(ShopShareActivity.this);
                            }
                        }

                        @Override
                        public void onDenied(List<String> permissions, boolean never) {
                        }
                    });
        } else {
            showMessage("头像和名称还未加载，请稍等片刻");
        }
    }

    /**
     * Parses the response's data object for is_auth and is_sign, and sets the badge text and icon
     * from is_auth. The call is kept in mCalls alongside the other requests.
     */
    private void getSignStatus() {
        Call call = RestClient.builder()
                .url("v1/protocol/sign-status")
                .success((ISuccess) response -> {
                    JSONObject json = JSON.parseObject(response).getJSONObject("data");
                    isAuth = json.getIntValue("is_auth");
                    isSign = json.getIntValue("is_sign");
                    mTvCertification.setText(isAuth == 1 ? "已认证" : "未认证");
                    mIvCertification.setBackgroundResource(isAuth == 1 ? R.mipmap.ec_icon_shop_home_certification_do : R.mipmap.ec_icon_shop_home_certification_un);
                })
                .build()
                .get();
        mCalls.add(call);
    }

    @OnClick(4296)
    public void onCommitSignature(){
        saveUserInfo();
    }


    /**
     * Fetches store details with api_version 3.0. The avatar is cropped to a circle with a white
     * border of width 4. The description fills both the preview and the edit box.
     */
    private void getStoreIndex() {
        Call call = RestClient.builder()
                .url("v1/member-store/index")
                .params("api_version", "3.0")
                .success((ISuccess) response -> {
                    isDataLoad = true;
                    JSONObject json = JSON.parseObject(response).getJSONObject("data");
                    avatar = json.getString("avatar");
                    store_name = json.getString("store_name");
                    description = json.getString("description");
                    isAuth = json.getIntValue("is_auth");
                    wechat_img = json.getString("wechat_img");
                    GlideApp.with(mContext).load(avatar)
                            .apply(ImageOptionUtils.getCircleAvatarOptions()
                                    .transform(new CropCircleWithBorderTransformation(4, Color.parseColor("#FFFFFF"))))
                            .into(mIvAvatar);
                    mTvNickName.setText(store_name);
                    // With an empty description, the preview and the edit box keep whatever they
                    // already held.
                    if (EmptyUtils.isNotEmpty(description)) {
                        mTvInfo.setText(description);
                        shopShareSignature.setText(description);
                        // Places the cursor at the end of descriptions of 20 characters or fewer,
                        // and at 20 otherwise. For example, a 35-character description puts the
                        // cursor at 20.
                        shopShareSignature.setSelection(description.length() <= 20 ? description.length(): 20);

                    }

                    mTvCertification.setText(isAuth == 1 ? "已认证" : "未认证");
                    mIvCertification.setBackgroundResource(isAuth == 1 ? R.mipmap.ec_icon_shop_home_certification_do : R.mipmap.ec_icon_shop_home_certification_un);
                })
                .error(new GlobleError())
                .build()
                .get();
        mCalls.add(call);
    }

    /**
     * Forwards the result to the dispatcher after super. Request code REQUEST_SAVELOCATION is
     * routed to saveLocation or to the denial handlers.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        ShopShareActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * Package-private so the dispatcher in the same package can call it. It snapshots
     * mLayoutContent, writes the image through ShareBitmapLayout, and shows the returned path.
     */
    void saveLocation() {
        if (bitmapReady) {
            Bitmap shareBitmap = getShareBitmap();
            ShareBitmapLayout shareBitmapLayout = new ShareBitmapLayout(mContext);
            String filesPath = shareBitmapLayout.createShareFileByUtil(this, shareBitmap, "");
            showMessage("图片保存成功到：" + filesPath);
        } else {
            showMessage("请等待二维码图片加载成功后再下载");
        }
    }

    /**
     * Posts a raw body with the signature and type 4, showing a loader on _mActivity. The edit
     * text is read again when the response arrives, so the saved description is whatever the box
     * holds at that moment. An empty value leaves the preview unchanged.
     */
    private void saveUserInfo() {
        Call call = RestClient.builder()
                .url("v2/member-store/store-set")
                .loader(_mActivity)
                .params("signature", shopShareSignature.getText().toString())
                .params("type", 4)
                .success((ISuccess) response -> {
                    description = shopShareSignature.getText().toString();
                    if (EmptyUtils.isNotEmpty(description))
                        mTvInfo.setText(description);
                    showMessage("修改签名成功");
                })
                .raw()
                .error(new GlobleError())
                .build()
                .postRaw();
        mCalls.add(call);
    }

    /**
     * Snapshots mLayoutContent through the view drawing cache. Focus and pressed state are cleared
     * first so no highlight is captured. Caching is forced on and the background is made
     * transparent, and a cache built with a non-zero background is destroyed so it gets rebuilt.
     * Returns null when the view cannot be cached.
     */
    public Bitmap getShareBitmap() {
        View v = mLayoutContent;
        v.clearFocus();
        v.setPressed(false);
        boolean willNotCache = v.willNotCacheDrawing();
        v.setWillNotCacheDrawing(false);
        // Reset the drawing cache background color to fully transparent
        // for the duration of this operation
        int color = v.getDrawingCacheBackgroundColor();
        v.setDrawingCacheBackgroundColor(0);
        if (color != 0) {
            v.destroyDrawingCache();
        }
        v.buildDrawingCache();
        Bitmap cacheBitmap = v.getDrawingCache();
        if (cacheBitmap == null) {
            return null;
        }
        // Copies the cache bitmap, because destroyDrawingCache on the next line releases the
        // original. The saved cache settings are restored afterwards.
        Bitmap bitmap = Bitmap.createBitmap(cacheBitmap);
        v.destroyDrawingCache();
        v.setWillNotCacheDrawing(willNotCache);
        v.setDrawingCacheBackgroundColor(color);
        return bitmap;
    }

    /**
     * Called by the dispatcher when a rationale should be shown. Calling proceed on the request
     * asks again, and calling cancel reports denial.
     */
    void saveShowRationale(PermissionRequest request) {
        showRationaleDialog(request);
    }

    /**
     * Called when the user refuses but the system will still ask again next time.
     */
    void onSavePerinissionDenied() {
        showMessage("不允许保存图片进行分享");
    }

    /**
     * Called when the refusal comes with no rationale to show, which is treated as a permanent
     * denial.
     */
    void onSaveNeverAskAgain() {
        showMessage(getString(R.string.ec_string_permission_write_storage_defined_forever));
    }

    /**
     * The scene is a comma, userId, a comma, then userType; userId 42 with type 1 gives ",42,1". A
     * response with no data object returns silently, leaving bitmapReady false, so saving keeps
     * showing the wait message.
     */
    private void getQr() {
        String scene = new StringBuffer()
                .append("")
                .append(",")
                .append(userId)
                .append(",")
                .append(userType)
                .toString();
        Call call = RestClient.builder()
                .url("v1/public/qr-code")
                .params("scene", scene)
                .params("page", "pages/index/index")
                .params("referrer_uid", 0)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        JSONObject data = JSON.parseObject(response).getJSONObject("data");
                        if (data == null) {
                            return;
                        }
                        String qr_url = data.getString("qr_url");
                        // Both listener callbacks return false, so Glide still sets the image
                        // itself. Only a successful load sets bitmapReady; a failed load leaves it
                        // false.
                        GlideApp.with(mContext).load(qr_url).apply(ImageOptionUtils.getNormalOptions()).listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                bitmapReady = true;
                                return false;
                            }
                        }).into(mIvQr);
                    }
                })
                .raw()
                .error(new GlobleError())
                .build()
                .postRaw();
        mCalls.add(call);
    }

    /**
     * Fetches system settings and pushes them into the global configurator. The share host and
     * risk share host take share_domain_name plus a slash, or fall back to the API host. The API
     * host is replaced only when domain_name is non-empty. The switches map 0 to "false" for login
     * and non-zero to "true" for register. The share fields are saved to preferences so later
     * opens can skip this request when an image was stored. Any exception, such as a missing data
     * object, is printed and swallowed, so updates made before it remain.
     */
    private void getSystemInit() {
        RestClient.builder()
                .url("v1/index/labour-init-system")
                .success((ISuccess) response -> {
                    try {
                        JSONObject jsonObj = JSON.parseObject(response);
                        JSONObject lebourobj = jsonObj.getJSONObject("data");
                        String domainName = lebourobj.getString("domain_name");
                        String share_name = lebourobj.getString("share_domain_name");
                        String reskname = lebourobj.getString("share_domain_name");
                        if (!TextUtils.isEmpty(share_name)) {
                            Latte.getConfigurator().withShareHost(share_name + "/");
                        } else {
                            Latte.getConfigurator().withShareHost(Latte.getConfiguration(ConfigKeys.API_HOST));
                        }

                        if (!TextUtils.isEmpty(domainName)) {
                            Latte.getConfigurator().withApiHost(domainName + "/");
                        }

                        if (!TextUtils.isEmpty(reskname)) {
                            Latte.getConfigurator().withRiskShare(reskname + "/");
                        } else {
                            Latte.getConfigurator().withRiskShare(Latte.getConfiguration(ConfigKeys.API_HOST));
                        }

                        int wechat_login_switch = lebourobj.getIntValue("wechat_login_switch");
                        Latte.getConfigurator().withWechatLogin(wechat_login_switch == 0 ? "false" : "true");


                        int register_switch = lebourobj.getIntValue("register_switch");
                        Latte.getConfigurator().withRegisterSwitch(register_switch != 0 ? "true" : "false");

                        String share_type = lebourobj.getString("share_type");
                        Latte.getConfigurator().withShareChannel(share_type);


                        LattePreference.getAppPreference().edit().putString("share_img", lebourobj.getString("share_img")).apply();
                        LattePreference.getAppPreference().edit().putString("share_title", lebourobj.getString("share_title")).apply();
                        LattePreference.getAppPreference().edit().putString("share_content", lebourobj.getString("share_content")).apply();
                        //获取分享描述
                        String shareContent = lebourobj.getString("share_content");
                        if (!TextUtils.isEmpty(shareContent)) shareDes = shareContent;
                        String shareTitle = lebourobj.getString("share_title");
                        String share_image = lebourobj.getString("share_img");
                        if (!TextUtils.isEmpty(share_image))
                            shareWechatImage = shareImage = share_image;
                        if (!TextUtils.isEmpty(shareTitle)) shareSlogan = shareTitle;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                })
                .error(new GlobleError() {
                    @Override
                    public void onError(int code, String msg) {
                        super.onError(code, msg);
                    }
                })
                .build()
                .get();
    }

}
