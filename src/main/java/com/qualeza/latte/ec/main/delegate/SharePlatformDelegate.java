/*
 * Shows a share screen for one goods item or group buy. onBindView builds the default share links
 * and then starts one request chain chosen by type. Group shares go to getTuanShare, pin shares go
 * to getPinParam and then getPinData, and all other types go to getData. Each response fills the
 * share fields and appends poster fragments to mDelegates, which back a ViewPager2. The click
 * handler later reads those fields to send a WeChat mini-program or web share, to copy the web
 * link, or to save the page-0 poster after an XXPermissions storage request. downPicture and
 * downPicture1 download images on an IO thread, count requests against completions, and open
 * WeChat once every counted download has finished.
 */
package com.qualeza.latte.ec.main.delegate;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.Jzvd;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zenvotix.latte.ec.R;
import com.zenvotix.latte.ec.R2;
import com.qualeza.latte.PermissionInterceptor;
import com.qualeza.latte.app.Latte;
import com.qualeza.latte.app.MessageEvent;
import com.qualeza.latte.delegates.BaseActivity;
import com.qualeza.latte.delegates.ViewPager2Adapter;
import com.qualeza.latte.ec.GlobleError;
import com.qualeza.latte.ec.config.TonnyUtil;
import com.qualeza.latte.ec.config.util.ShareUtil;
import com.qualeza.latte.ec.database.DataBaseUtil;
import com.qualeza.latte.ec.database.DatabaseManager;
import com.qualeza.latte.ec.database.UserProfile;
import com.qualeza.latte.ec.main.convert.GoodMaterialConverObject;
import com.qualeza.latte.ec.widget.ShareBitmapLayout;
import com.qualeza.latte.ec.widget.TextBoldView;
import com.qualeza.latte.net.RestClient;
import com.qualeza.latte.net.callback.ISuccess;
import com.qualeza.latte.ui.entiy.CommonOb;
import com.qualeza.latte.ui.image.GlideApp;
import com.qualeza.latte.ui.loader.LatteLoader;
import com.qualeza.latte.ui.recycler.MultipleItemEntity;
import com.qualeza.latte.util.ActivityManager;
import com.qualeza.latte.util.file.FileUtil;
import com.qualeza.latte.util.log.LatteLogger;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.hjq.toast.ToastUtils;
import com.vector.update_app.utils.Md5Util;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileInputStream;
import java.io.OutputStream;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;

/**
 * ARouter opens this screen through the /share/platform route.
 */
@Route(path = "/share/platform")
public class SharePlatformDelegate extends BaseActivity {

    /**
     * Goods id. It is sent as id or goods_id to the detail and pin requests, and it goes into
     * every goods link and the mini-program path as goodsId.
     */
    int id_2;
    /**
     * Group-buy serial. It is sent to v1/group-buy-record/group-share and put into the joinGroup
     * link when type is 1.
     */
    String groupSn;
    /**
     * Created on the first detail response if still null, then filled with the title, subtitle,
     * thumb, prices and platform type from that response.
     */
    GoodMaterialConverObject dataObject;
    /**
     * Selects the branch in onBindView: 1 means a group share, 2 means a pin share, and any other
     * value means a plain goods share.
     */
    int type;
    /**
     * Stays 0 unless the stored profile has a non-empty access token. It goes into the links as
     * uid and share_user, and as rid outside the pin branch.
     */
    long userId = 0;
    /**
     * Set in getTuanShare from the type of the first stored profile.
     */
    private int mMemberType;
    /**
     * An empty value makes onBindView fetch it through getPinParam before any pin link or poster
     * is built.
     */
    String pinParam = "";

    private final int SHARE_TYPE_0 = 0;
    /**
     * Value of type for the group branch. It is also passed as the first argument of
     * ShareUtil.shareLink for the links rebuilt in the response callbacks.
     */
    private final int SHARE_TYPE_1 = 1;

    /**
     * Pager of poster fragments. Each response callback gives it a new adapter built from the
     * whole mDelegates list.
     */
    @BindView(R2.id.view_page)
    ViewPager2 viewPage;
    /**
     * Shown only when mDelegates holds more than one poster, so the user knows they can swipe.
     */
    @BindView(R2.id.tv_scroll_tip)
    AppCompatTextView tvScrollTip;
    @BindView(R2.id.share_tip)
    AppCompatTextView shareTip;
    @BindView(R2.id.tv_default_share)
    TextBoldView tvDefualtShare;


    private ArrayList<String> mTitles = new ArrayList<>(Arrays.asList("单图", "图集", "长图", "视频"));//题目
    /**
     * Poster fragments in page order. The response callbacks append to it. Index 0 is the poster
     * that saveLocation saves.
     */
    private ArrayList<Fragment> mDelegates = new ArrayList<Fragment>();
    /**
     * Nothing in this class assigns it, so it stays 0. The save branch runs only when it is 0, and
     * getLocationImg reads the page at this index.
     */
    private int currentPageIndex = 0;

    @BindView(R2.id.click_wx)
    FrameLayout clickWx;
    @BindView(R2.id.click_wx_f)
    FrameLayout clickWxF;
    private String share_goods_thumb = "";
    private String content = "";
    /**
     * Web share link built by ShareUtil.shareLink. It is sent with both shares and copied to the
     * clipboard, and it is set to empty when getPinParam fails.
     */
    private String WX_GF_SHARE_URL = "";
    /**
     * Placeholder title used by the shares until a response replaces it.
     */
    private String goods_title = "分享标题";
    private String goods_thumb = "";
    /**
     * When getData finds this non-empty, a big-image poster is added ahead of the single-image
     * poster.
     */
    private String share_new_thumb = "";

    /**
     * Read only by downBigBitmap, which both downloads it and names the saved file after it.
     */
    private String bigImageUrl = "";
    private String video = "";
    /**
     * Counts the downloads asked of downPicture1, as mShareImagesDownSize counts the finished
     * ones. The WeChat hand-off fires when the two meet.
     */
    private int mShareIamgesSize = 0;
    private int mShareImagesDownSize = 0;
    private ArrayList<MultipleItemEntity> arrayList = new ArrayList<>();

    private String subTitle = "";
    /**
     * Starts at 2 and is overwritten by the platform_type of each detail or group response.
     */
    private int platform_type = 2;
    /**
     * Mini-program page path carrying goodsId and rid. rid is the user id, or the pin parameter
     * once the pin branch has one.
     */
    private String MP_GF_SHARE_URL = "";

    /**
     * Used in the recommendation line of both shares. It stays empty when no token is stored.
     */
    private String userName = "";
    /**
     * Falls back to goods_title when the response has none. It is used only in the mini-program
     * share line.
     */
    private String share_title = "";
    /**
     * Falls back to goods_thumb when the response has none. It becomes the mini-program card
     * image.
     */
    private String share_thumb = "";
    @BindView(R2.id.layout_save)
    View mLayoutSave;
    @BindView(R2.id.layout_toolbar)
    View mLayoutToolbar;

    @Override
    public int setLayout() {
        return R.layout.delegate_share_other_platform;
    }


    /**
     * Runs once the views are bound. It reads the stored profile, sets the default links so that a
     * share tapped before any response still has a URL, and then starts the request chain for
     * type.
     */
    @Override
    protected void onBindView(Bundle view) {
        setStatusBarHeight(mLayoutToolbar);
        // A failed profile lookup is only logged. userId stays 0 and userName stays empty, and the
        // links are still built with uid=0.
        try {
            UserProfile userProfile = DataBaseUtil.getUserInfo();
            if (!TextUtils.isEmpty(userProfile.getAccessToken())) {
                userId = userProfile.getUserId();
                userName = userProfile.getName();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Default mini-program path. The pin branch replaces rid with pinParam once one is known.
        MP_GF_SHARE_URL = "pages/goodsDetail/goodsDetail?goodsId=" + id_2 + "&rid=" + userId;
        if (type == SHARE_TYPE_1) {
            // getTuanShare's callback sets the same joinGroup link again.
            WX_GF_SHARE_URL = ShareUtil.shareLink(SHARE_TYPE_1, "h5/index.html#/joinGroup?groupSn=" + groupSn + "&uid=" + userId + "&share_from=goods_link&app_type=android&share_user=" + userId);
            getTuanShare();
        } else if (type == 2) {
            // No pin link can be built without the pin parameter. getPinParam fetches it, builds
            // both links, and calls getPinData itself.
            if (TextUtils.isEmpty(pinParam)) {
                getPinParam();
            } else {
                WX_GF_SHARE_URL = ShareUtil.shareLink(2, "/goodsDetail?id=" + id_2 + "&uid=" + userId + "&pin_param=" + pinParam + "&share_from=goods_link&app_type=android&share_user=" + userId);
                MP_GF_SHARE_URL = "pages/goodsDetail/goodsDetail?goodsId=" + id_2 + "&rid=" + pinParam;
                getPinData();
            }
        } else {
            // Plain goods link. getData rebuilds it with the same path once the detail response
            // arrives.
            WX_GF_SHARE_URL = ShareUtil.shareLink(1, "/goodsDetail?id=" + id_2 + "&uid=" + userId + "&share_from=goods_link&app_type=android&share_user=" + userId);
            getData();
        }

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    /**
     * ButterKnife sends taps on the five buttons here. The handling lives in onViewClickToAction,
     * keyed by view id.
     */
    @OnClick({R2.id.click_wx_f, R2.id.click_wx, R2.id.click_link, R2.id.click_photo, R2.id.click_cancel_2})
    public void onViewClicked(View view) {
        onViewClickToAction(view.getId());
    }

    private void onViewClickToAction(int id) {
        // The mini-program share uses share_title and share_thumb, which fall back to the goods
        // title and thumb, with MP_GF_SHARE_URL as the page path. The web share below uses
        // goods_title in both places.
        if (id == R.id.click_wx) {
            //发送小程序分享
            ShareUtil.shareWithSafeSingleMiniImage(0, goods_title, content, goods_thumb, WX_GF_SHARE_URL
                    , "", "【" + userName + "】向您推荐：" + share_title, share_thumb, MP_GF_SHARE_URL);
        } else if (id == R.id.click_wx_f) {
            //发送微信分享
            ShareUtil.shareWithSafe(1, goods_title, content, goods_thumb, WX_GF_SHARE_URL, ""
                    , "【" + userName + "】向您推荐：" + goods_title, MP_GF_SHARE_URL);
        } else if (id == R.id.click_photo) {//保存当前分享图到相册
            // Saving runs only from page 0, which matches saveLocation reading mDelegates.get(0).
            // Only a full grant (all is true) reaches the dispatcher. A partial grant or a denial
            // does nothing and shows no message.
            if (currentPageIndex == 0) {
                XXPermissions.with(ActivityManager.getInstance().getTopActivity())
                        .permission(Permission.WRITE_EXTERNAL_STORAGE)
                        .interceptor(new PermissionInterceptor(ActivityManager.getInstance().getTopActivity(), "下载图片到相册，需要您授予本应用存储权限"))
                        .request(new OnPermissionCallback() {
                            @Override
                            public void onGranted(List<String> permissions, boolean all) {

                                if (all) {
                                    SharePlatformDelegatePermissionsDispatcher.saveLocationWithPermissionCheck(SharePlatformDelegate.this);
                                }

                            }

                            @Override
                            public void onDenied(List<String> permissions, boolean never) {

                            }

                        });
            }
        } else if (id == R.id.click_link) {
            //复制分享链接
            ClipboardManager cm = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
            // Copies the web link, not the mini-program path. After a failed getPinParam this is
            // an empty string.
            ClipData mClipData = ClipData.newPlainText("分享链接", WX_GF_SHARE_URL);
            cm.setPrimaryClip(mClipData);
            ToastUtils.show("复制成功");
        } else if (id == R.id.click_cancel_2) {
            // Cancel goes through onBackPressed, so the video player gets the back press first and
            // the blur event is posted.
            onBackPressed();
        }
    }

    /**
     * Fetches the goods detail with api_version 3.0. It fills the share fields, then adds an
     * optional big-image poster and the single-image poster, and rebinds the pager.
     */
    private void getData() {
        final Call mcall = RestClient.builder()
                .loader(mContext)
                .url("v1/goods/detail")
                .params("id", id_2)
                .params("api_version", "3.0")
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        // The response nests twice. The outer data object holds member_type, and
                        // the inner data object holds the goods fields.
                        JSONObject mJSONObject = JSON.parseObject(response).getJSONObject("data");
                        JSONObject data = mJSONObject.getJSONObject("data");


                        // Read as an int for the poster here, and as a string for dataObject
                        // further down.
                        platform_type = data.getIntValue("platform_type");

                        // Rebuilds the web link with the same strings onBindView used, now that
                        // the response is in.
                        if (type == SHARE_TYPE_1) {
                            WX_GF_SHARE_URL = ShareUtil.shareLink(SHARE_TYPE_1, "h5/index.html#/joinGroup?groupSn=" + groupSn + "&uid=" + userId + "&share_from=goods_link&app_type=android&share_user=" + userId);
                        } else {
                            WX_GF_SHARE_URL = ShareUtil.shareLink(SHARE_TYPE_1, "/goodsDetail?id=" + id_2 + "&uid=" + userId + "&share_from=goods_link&app_type=android&share_user=" + userId);
                        }

                        if (dataObject == null) {
                            dataObject = new GoodMaterialConverObject();
                        }
                        goods_title = data.getString("title");
                        share_title = data.getString("share_title");
                        // TextUtils.isEmpty treats null as empty, so a response with no
                        // share_title key falls back to the goods title.
                        if (TextUtils.isEmpty(share_title)) {
                            share_title = goods_title;
                        }
                        goods_thumb = data.getString("thumb");
                        share_thumb = data.getString("share_thumb");

                        share_goods_thumb = data.getString("share_goods_thumb");
                        share_new_thumb = data.getString("share_new_thumb");

                        if (TextUtils.isEmpty(share_thumb)) {
                            share_thumb = goods_thumb;
                        }
                        subTitle = data.getString("subtitle");

                        String activityPlatformType = data.getString("platform_type");
                        double shop_price = data.getDoubleValue("shop_price");
                        double market_price = data.getDoubleValue("market_price");
                        double store_price = data.getDoubleValue("store_price");
                        double subsidyFee = data.getDoubleValue("diffFee");

                        // The price stored here is the diffFee subsidy after
                        // TonnyUtil.doubleTrans, not shop_price.
                        dataObject.setPrice(TonnyUtil.doubleTrans(subsidyFee));
                        dataObject.setTitle(goods_title);
                        dataObject.setSubTitle(subTitle);
                        dataObject.setPicImg(goods_thumb);
                        dataObject.shop_price = shop_price;
                        dataObject.market_price = market_price;
                        dataObject.store_price = store_price;
                        dataObject.setPlatformType(activityPlatformType);

                        content = data.getString("subtitle");
                        String special_end_time_string = data.getString("special_end_time_string");
                        // member_type comes from the outer data object, not from the goods fields.
                        int member_type = mJSONObject.getIntValue("member_type");

                        // A non-empty share_new_thumb puts the big-image poster first, so it
                        // becomes page 0 and is the poster saveLocation saves. null is passed
                        // where getPinData passes the pin parameter.
                        if (!TextUtils.isEmpty(share_new_thumb)) {
                            String end_time = data.getString("end_time");
                            ShareNewBigImageFragment mShareNewBigImageFragment = ShareNewBigImageFragment.newInstance(share_new_thumb, end_time, String.valueOf(id_2), null);
                            mDelegates.add(mShareNewBigImageFragment);
                        }
                        // The single-image poster is always added. It is page 0 only when there is
                        // no big-image poster.
                        ShareImageSingleFragment mShareImageSingleFragment = ShareImageSingleFragment.newInstance(id_2, userId, goods_thumb, goods_title, market_price, shop_price,
                                special_end_time_string, subTitle, platform_type, member_type);
                        mDelegates.add(mShareImageSingleFragment);
                        
                        // The adapter takes the whole list. Setting the cache size of the pager's
                        // internal RecyclerView to the list size keeps every poster page alive
                        // while swiping, so its bitmap stays available.
                        ViewPager2Adapter mViewPager2Adapter = new ViewPager2Adapter(SharePlatformDelegate.this, mDelegates);
                        viewPage.setAdapter(mViewPager2Adapter);
                        ((RecyclerView) viewPage.getChildAt(0)).setItemViewCacheSize(mDelegates.size());

                        // With two posters, e.g. big-image plus single-image, the size is 2 and
                        // the tip shows. With one poster it is hidden.
                        tvScrollTip.setVisibility(mDelegates.size() > 1 ? View.VISIBLE : View.GONE);
                    }

                })
                .error(new GlobleError())
                .build()
                .get();
        // Added to mCalls like the other tracked requests of this screen.
        mCalls.add(mcall);
    }

    /**
     * Fetches the group-share data for groupSn and builds a single group poster as page 0.
     */
    private void getTuanShare() {
        final Call mcall = RestClient.builder()
                .loader(mContext)
                .url("v1/group-buy-record/group-share")
                .params("group_sn", groupSn)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {

                        JSONObject data = JSON.parseObject(response).getJSONObject("data");
                        goods_title = data.getString("good_name");
                        goods_thumb = data.getString("good_thumb");
                        platform_type = data.getIntValue("platform_type");
                        double market_price = data.getDoubleValue("market_price");
                        double member_group_price = data.getDoubleValue("member_group_price");
                        double store_group_price = data.getDoubleValue("store_group_price");
                        double partner_group_price = data.getDoubleValue("partner_group_price");
                        double activity_price = data.getDoubleValue("display_price");
                        int goods_sale_num = data.getIntValue("goods_sale_num");
                        int success_num = data.getIntValue("success_num");
                        int differ_num = data.getIntValue("differ_num");

                        if (type == SHARE_TYPE_1) {
                            WX_GF_SHARE_URL = ShareUtil.shareLink(SHARE_TYPE_1, "h5/index.html#/joinGroup?groupSn=" + groupSn + "&uid=" + userId + "&share_from=goods_link&app_type=android&share_user=" + userId);
                        } else {
                            WX_GF_SHARE_URL = ShareUtil.shareLink(SHARE_TYPE_1, "/goodsDetail?id=" + id_2 + "&uid=" + userId + "&share_from=goods_link&app_type=android&share_user=" + userId);
                        }
                        // Member type comes from the first stored profile. An empty list or a
                        // failed lookup leaves mMemberType unchanged.
                        try {
                            List<UserProfile> list = DatabaseManager.getInstance().getDao().loadAll();
                            if (list.size() > 0) {
                                UserProfile userProfile = list.get(0);
                                mMemberType = userProfile.getType();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // The poster gets market_price and member_group_price together with the
                        // sale, success and missing-member counts.
                        ShareTuanFragment mShareTuanFragment = ShareTuanFragment.newInstance(groupSn, id_2, userId, goods_thumb, goods_title, market_price,
                                member_group_price, success_num, differ_num, goods_sale_num, platform_type);
                        mDelegates.add(mShareTuanFragment);
                        ViewPager2Adapter mViewPager2Adapter = new ViewPager2Adapter(SharePlatformDelegate.this, mDelegates);
                        viewPage.setAdapter(mViewPager2Adapter);
                        ((RecyclerView) viewPage.getChildAt(0)).setItemViewCacheSize(mDelegates.size());

                    }
                })
                .error(new GlobleError())
                .build()
                .get();
        mCalls.add(mcall);
    }

    /**
     * The video player handles the back press first. If it returns true, the screen stays.
     * Otherwise the blur event is posted before the activity closes.
     */
    @Override
    public void onBackPressed() {
        if (Jzvd.backPress()) {
            return;
        }
        EventBus.getDefault().post(new MessageEvent<>("action_blur_share", true));
        super.onBackPressed();
    }

    /**
     * Pauses video playback and stops any loader, so the loader does not stay up over another
     * screen.
     */
    @Override
    protected void onPause() {
        Jzvd.goOnPlayOnPause();
        LatteLoader.newInstace().stopLoading();
        super.onPause();
    }

    @Override
    protected void onResume() {
        Jzvd.goOnPlayOnResume();
        super.onResume();
    }

    /**
     * Releases all video players. It posts the same blur event as onBackPressed, so a screen
     * closed some other way still sends it.
     */
    @Override
    public void onDestroy() {
        Jzvd.releaseAllVideos();
        EventBus.getDefault().post(new MessageEvent<>("action_blur_share", true));
        super.onDestroy();
    }


    /**
     * Passes the current page's poster bitmap to ShareUtil.shareBitmap. Only single-image and
     * group posters are handled; any other page, or an empty list, does nothing.
     */
    void getLocationImg(MultipleItemEntity mMultipleItemEntity) {
        if (mDelegates.size() > 0) {
            Fragment mFragment = mDelegates.get(currentPageIndex);
            if (mFragment instanceof ShareImageSingleFragment) {
                Bitmap shareBitmap = ((ShareImageSingleFragment) mFragment).getShareBitmap();
                ShareUtil.shareBitmap(shareBitmap);
            } else if (mFragment instanceof ShareTuanFragment) {
                Bitmap shareBitmap = ((ShareTuanFragment) mFragment).getShareBitmap();
                ShareUtil.shareBitmap(shareBitmap);
            }
        }
    }

    /**
     * Saves the poster from page 0. The single-image and big-image posters are saved only once
     * isBitmapIsReady reports true; the message to the user says the QR code has to load first.
     * The group poster is saved without that check.
     */
    void saveLocation() {
        // Before any response, mDelegates is empty and nothing happens.
        if (mDelegates.size() > 0) {
            Fragment mFragment = mDelegates.get(0);
            if (mFragment instanceof ShareImageSingleFragment) {
                ShareImageSingleFragment mShareImageSingleFragment = (ShareImageSingleFragment) mFragment;
                if (mShareImageSingleFragment.isBitmapIsReady()) {
                    saveBitmap(mShareImageSingleFragment.getShareBitmap());
                } else {
                    showMessage("请等待二维码图片加载成功后再下载");
                }
            } else if (mFragment instanceof ShareTuanFragment) {
                ShareTuanFragment mShareTuanFragment = (ShareTuanFragment) mFragment;
                saveBitmap(mShareTuanFragment.getShareBitmap());
            } else if (mFragment instanceof ShareNewBigImageFragment) {
                ShareNewBigImageFragment mShareNewBigImageFragment = (ShareNewBigImageFragment) mFragment;
                if (mShareNewBigImageFragment.isBitmapIsReady()) {
                    saveBitmap(mShareNewBigImageFragment.getShareBitmap());
                } else {
                    showMessage("请等待二维码图片加载成功后再下载");
                }
            }
        }
    }

    /**
     * Writes the poster to a file and tells the user where it went.
     */
    private void saveBitmap(Bitmap shareBitmap) {
        ShareBitmapLayout mShareBitmapLayout = new ShareBitmapLayout(mContext);
        // createShareFileByUtil chooses the file name and location. Its return value is shown to
        // the user as the saved path.
        String file = mShareBitmapLayout.createShareFileByUtil(this, shareBitmap, "");
        showMessage("图片保存成功到：" + file);
    }

    /**
     * 处理回调结构
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Forwards the grant results to SharePlatformDelegatePermissionsDispatcher, whose
        // WithPermissionCheck methods the XXPermissions callbacks call.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        SharePlatformDelegatePermissionsDispatcher.onRequestPermissionsResult(SharePlatformDelegate.this, requestCode, grantResults);
    }

    /**
     * Entry point for saving one image. It asks for storage permission, and only a full grant
     * leads to downPicture1. Each call that reaches downPicture1 adds one to mShareIamgesSize.
     */
    public void downPicture(String url) {
        XXPermissions.with(ActivityManager.getInstance().getTopActivity())
                .permission(Permission.WRITE_EXTERNAL_STORAGE)
                .interceptor(new PermissionInterceptor(ActivityManager.getInstance().getTopActivity(), "下载图片到相册，需要您授予本应用存储权限"))
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {

                        if (all) {
                            SharePlatformDelegatePermissionsDispatcher.downPicture1WithPermissionCheck(SharePlatformDelegate.this, url);
                        }

                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {

                    }

                });

    }

    /**
     * 下载图片并保存到相册
     *
     * @param url pictureUrl
     */
    void downPicture1(final String url) {
        // A loader is shown for every download and is stopped in that download's onNext handler.
        LatteLoader.newInstace().showLoading(mContext);
        // The counter goes up on the calling thread before the work starts. The completion that
        // compares against it is posted later to the main thread, so it always sees this
        // increment.
        mShareIamgesSize++;
        Observable.just(url)
                .subscribeOn(Schedulers.io())
                .map(new Function<String, String>() {
                    // Runs on an IO thread. downloadOnly(...).get() blocks until Glide has the
                    // image in its disk cache. Integer.MIN_VALUE for both sizes is Glide's
                    // SIZE_ORIGINAL, so the full-size image is fetched.
                    @Override
                    public String apply(String s) throws Exception {
                        // 需要下载的内容传给当前apply 函数的参数s也就是上面传递过来的url地址
                        File cacheFile = GlideApp.with(mContext.getApplicationContext())
                                .load(s)
                                .downloadOnly(Integer.MIN_VALUE, Integer.MIN_VALUE)
                                .get();
                        // 创建用来保存下载后文件的路径和文件名称
                        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                            // The name is the MD5 of the URL plus .jpg. The same URL always maps
                            // to the same file name, whatever the real image format is.
                            String name = Md5Util.md5(url) + ".jpg";
                            File file = FileUtil.createFile("Share", name);

                            // On Android 10 and later the image is written through a MediaStore
                            // row under DCIM. Older versions copy it to the Share file and
                            // broadcast a media scan.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {

                                ContentValues values = new ContentValues();
                                values.put(MediaStore.Images.ImageColumns.DISPLAY_NAME, name);
                                // getMimeType works from the .jpg name alone, so the type comes
                                // from the extension, not from the downloaded bytes.
                                values.put(MediaStore.Images.ImageColumns.MIME_TYPE, getMimeType(file));
                                // 设置文件保存到公用的DCIM目录
                                values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DCIM);
                                ContentResolver resolver = Latte.getApplicationContext().getContentResolver();
                                // insert returns null when the row cannot be created. That case
                                // goes to the plain file copy in the else branch.
                                Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                                if (uri != null) {
                                    OutputStream os = null;
                                    FileInputStream inputStream = null;
                                    try {
                                        os = resolver.openOutputStream(uri);
                                        inputStream = new FileInputStream(cacheFile);

                                        // Copies the file in 8 KB chunks. read returns -1 at end
                                        // of file, and byteCount keeps a shorter final chunk from
                                        // writing stale bytes.
                                        byte[] buffer = new byte[8192];
                                        int byteCount;

                                        while ((byteCount = inputStream.read(buffer, 0, 8192)) != -1) {
                                            os.write(buffer, 0, byteCount);
                                        }
                                        // On success the result is the content URI's path, not a
                                        // file system path.
                                        return uri.getPath();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        // If streaming into the MediaStore fails, the cached file
                                        // is copied to the Share file and scanned. The method then
                                        // returns that file's path below.
                                        FileUtil.copyFileTo(cacheFile, file);
                                        //通知媒体库扫描该文件
                                        Latte.getApplicationContext().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                                                Uri.parse("file://" + file)));

                                    } finally {

                                        // Errors while closing are swallowed, so they cannot
                                        // replace the returned path or undo the fallback.
                                        try {
                                            if (os != null) {
                                                os.close();
                                            }
                                            if (inputStream != null) {
                                                inputStream.close();
                                            }

                                        } catch (Exception e) {
                                        }

                                    }
                                } else {
                                    FileUtil.copyFileTo(cacheFile, file);
                                    //通知媒体库扫描该文件
                                    Latte.getApplicationContext().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                                            Uri.parse("file://" + file)));
                                }
                            } else {
                                FileUtil.copyFileTo(cacheFile, file);
                                //通知媒体库扫描该文件
                                Latte.getApplicationContext().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                                        Uri.parse("file://" + file)));
                            }
                            // The Share file's path is returned on every branch except a
                            // successful MediaStore write.
                            return file.getAbsolutePath();
                        }

                        // With no external storage mounted, nothing is saved and the result is
                        // empty, but the completion still counts this download.
                        return "";
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        // onNext only stops the loader. The saved path it receives is not shown to
                        // the user.
                        LatteLoader.newInstace().stopLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {
                        // Runs on completion of each download, whatever it saved. Once the count
                        // reaches mShareIamgesSize, both reset to 0 and WeChat opens so the user
                        // can post.
                        mShareImagesDownSize++;
                        LatteLogger.d("down size = " + mShareImagesDownSize);
                        if (mShareImagesDownSize == mShareIamgesSize) {
                            mShareImagesDownSize = 0;
                            mShareIamgesSize = 0;

                            showMessage("图片下载完成，请自己去微信发朋友圈");
                            ShareUtil.shareTextAndPicToWechat(mContext,"com.tencent.mm.ui.LauncherUI");
                        }
                    }
                });
    }

    /**
     * Builds decode options that downsample by inSampleSize, e.g. 2 gives half the width and
     * height and a quarter of the pixels. It asks for a garbage collection first.
     */
    private BitmapFactory.Options getBitmapOption(int inSampleSize) {
        System.gc();
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPurgeable = true;
        options.inSampleSize = inSampleSize;
        return options;
    }


    /**
     * Looks up the MIME type by file extension in the JDK's file name map. An unknown extension
     * gives null.
     */
    public static String getMimeType(File file) {
        return URLConnection.getFileNameMap().getContentTypeFor(file.getName());
    }


    /**
     * Downloads the bigImageUrl field, not anything from the entity. It copies the image to a
     * Share file unless that file already exists, stores the path in the entity's TAG field, and
     * shows it on the main thread.
     */
    private void downBigBitmap(MultipleItemEntity mMultipleItemEntity) {
        Observable.just(mMultipleItemEntity)
                .subscribeOn(Schedulers.io())
                .map(new Function<MultipleItemEntity, MultipleItemEntity>() {
                    @Override
                    public MultipleItemEntity apply(@NonNull MultipleItemEntity mMultipleItemEntity) throws Exception {
                        // 下载大图bigImageUrl
                        File cacheFile = GlideApp.with(mContext.getApplicationContext())
                                .load(bigImageUrl)
                                .downloadOnly(Integer.MIN_VALUE, Integer.MIN_VALUE)
                                .get();
                        // 创建用来保存下载后文件的路径和文件名称
                        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                            String name = Md5Util.md5(bigImageUrl) + ".jpg";
                            File file = new File("Share", name);
                            // An existing file is kept and not copied again. The scan broadcast is
                            // sent only when a copy succeeds.
                            if (!file.exists()) {
                                if (FileUtil.copyFileTo(cacheFile, file)) {
                                    //通知媒体库扫描该文件
                                    Latte.getApplicationContext().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                                            Uri.parse("file://" + file)));
                                }
                            }
                            // TAG is set to the path whether or not a copy ran. When storage is
                            // not mounted, TAG keeps its previous value, which the message then
                            // shows.
                            mMultipleItemEntity.setField(CommonOb.MultipleFields.TAG, file.getAbsolutePath());

                        }

                        return mMultipleItemEntity;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<MultipleItemEntity>() {
                    @Override
                    public void accept(@NonNull MultipleItemEntity mMultipleItemEntity) throws Exception {
                        LatteLoader.newInstace().stopLoading();
                        showMessage("图片保存成功到：" + String.valueOf((Object) mMultipleItemEntity.getField(CommonOb.MultipleFields.TAG)));
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                    }
                });
    }

    @Override
    public void finish() {
        super.finish();
        // Called right after finish so the fade animation replaces the default close transition.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    /**
     * Fetches the pin parameter for the goods, stores it, rebuilds both links with it, and then
     * loads the posters through getPinData. A parse failure or a server error sets the web link to
     * empty, and no posters are loaded.
     */
    private void getPinParam() {
        RestClient.builder()
                .loader(mContext)
                .url("v1/pin-activity/store-share")
                .params("goods_id", id_2)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        try {
                            JSONObject mObject = JSON.parseObject(response).getJSONObject("data");
                            String pin_param = mObject.getString("pin_param");
                            pinParam = pin_param;
                            WX_GF_SHARE_URL = ShareUtil.shareLink(2, "/goodsDetail?id=" + id_2 + "&uid=" + userId + "&pin_param=" + pin_param + "&share_from=goods_link&app_type=android&share_user=" + userId);
                            // In the pin branch, rid carries the pin parameter instead of the user
                            // id.
                            MP_GF_SHARE_URL = "pages/goodsDetail/goodsDetail?goodsId=" + id_2 + "&rid=" + pinParam;
                            getPinData();
                        } catch (Exception e) {
                            e.printStackTrace();
                            WX_GF_SHARE_URL = "";
                        }
                    }
                })
                .error(new GlobleError() {
                    // Runs the default error handling first, then sets the link to empty so copy
                    // and share do not send a link without the pin parameter.
                    @Override
                    public void onError(int code, String msg) {
                        super.onError(code, msg);
                        WX_GF_SHARE_URL = "";
                    }
                })
                .build()
                .get();
    }

    /**
     * Sends the same detail request as getData, but builds only the big-image poster from
     * share_goods_thumb and passes pinParam to it.
     */
    private void getPinData() {
        final Call mcall = RestClient.builder()
                .loader(mContext)
                .url("v1/goods/detail")
                .params("id", id_2)
                .params("api_version", "3.0")
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        JSONObject mJSONObject = JSON.parseObject(response).getJSONObject("data");
                        JSONObject data = mJSONObject.getJSONObject("data");

                        if (dataObject == null) {
                            dataObject = new GoodMaterialConverObject();
                        }
                        goods_title = data.getString("title");
                        share_title = data.getString("share_title");
                        if (TextUtils.isEmpty(share_title)) {
                            share_title = goods_title;
                        }
                        goods_thumb = data.getString("thumb");
                        share_thumb = data.getString("share_thumb");

                        share_goods_thumb = data.getString("share_goods_thumb");

                        if (TextUtils.isEmpty(share_thumb)) {
                            share_thumb = goods_thumb;
                        }
                        subTitle = data.getString("subtitle");

                        String activityPlatformType = data.getString("platform_type");
                        double shop_price = data.getDoubleValue("shop_price");
                        double market_price = data.getDoubleValue("market_price");
                        double store_price = data.getDoubleValue("store_price");
                        double subsidyFee = data.getDoubleValue("diffFee");

                        dataObject.setPrice(TonnyUtil.doubleTrans(subsidyFee));
                        dataObject.setTitle(goods_title);
                        dataObject.setSubTitle(subTitle);
                        dataObject.setPicImg(goods_thumb);
                        dataObject.shop_price = shop_price;
                        dataObject.market_price = market_price;
                        dataObject.store_price = store_price;
                        dataObject.setPlatformType(activityPlatformType);

                        content = data.getString("subtitle");
                        String special_end_time_string = data.getString("special_end_time_string");
                        int member_type = mJSONObject.getIntValue("member_type");

                        String end_time = data.getString("end_time");
                        // An empty share_goods_thumb leaves mDelegates empty, so the pager has no
                        // pages and saveLocation does nothing.
                        if (!TextUtils.isEmpty(share_goods_thumb)) {
                            ShareNewBigImageFragment mShareNewBigImageFragment = ShareNewBigImageFragment.newInstance(share_goods_thumb, end_time, String.valueOf(id_2), pinParam);
                            mDelegates.add(mShareNewBigImageFragment);
                        }

                        ViewPager2Adapter mViewPager2Adapter = new ViewPager2Adapter(SharePlatformDelegate.this, mDelegates);
                        viewPage.setAdapter(mViewPager2Adapter);
                        ((RecyclerView) viewPage.getChildAt(0)).setItemViewCacheSize(mDelegates.size());

                        // This branch adds at most one poster, so the tip stays hidden.
                        tvScrollTip.setVisibility(mDelegates.size() > 1 ? View.VISIBLE : View.GONE);
                    }

                })
                .error(new GlobleError())
                .build()
                .get();
        mCalls.add(mcall);
    }
}
