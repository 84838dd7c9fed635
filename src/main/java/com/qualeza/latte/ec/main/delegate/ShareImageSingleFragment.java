/*
 * Builds a shareable product card: the fragment fills a layout with the product image, title,
 * prices, end time and the sharer's avatar and name, plus a QR code that leads to the product.
 * onBindView reads the arguments that newInstance stored. It either draws the QR code locally from
 * a share link or, for the "mp" share channel, builds a scene string and lets getQr fetch a
 * server-made QR image. bitmapIsReady turns true once a QR code is in place, and callers can check
 * isBitmapIsReady before getShareBitmap renders the share layout into a Bitmap.
 */
package com.qualeza.latte.ec.main.delegate;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StrikethroughSpan;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.zenvotix.latte.ec.R;
import com.zenvotix.latte.ec.R2;
import com.qualeza.latte.app.ConfigKeys;
import com.qualeza.latte.app.Latte;
import com.qualeza.latte.delegates.BaseFragment;
import com.qualeza.latte.ec.GlobleError;
import com.qualeza.latte.ec.ImageOptionUtils;
import com.qualeza.latte.ec.config.TonnyUtil;
import com.qualeza.latte.ec.config.util.ShareUtil;
import com.qualeza.latte.ec.database.DataBaseUtil;
import com.qualeza.latte.ec.database.DatabaseManager;
import com.qualeza.latte.ec.database.UserProfile;
import com.qualeza.latte.ec.main.adapter.ShareGridAdapter;
import com.qualeza.latte.net.RestClient;
import com.qualeza.latte.net.callback.IError;
import com.qualeza.latte.net.callback.ISuccess;
import com.qualeza.latte.ui.image.GlideApp;
import com.qualeza.latte.util.QRCodeUtil;

import java.util.List;

import me.jessyan.autosize.internal.CustomAdapt;
import me.jessyan.autosize.utils.AutoSizeUtils;

import retrofit2.Call;

public class ShareImageSingleFragment extends BaseFragment implements CustomAdapt {
    @BindView(R2.id.guidelineTop)
    Guideline mGuidelineTop;
    @BindView(R2.id.guidelineBottom)
    Guideline mGuidelineBottom;
    @BindView(R2.id.ivTitle)
    AppCompatImageView mIvTitle;
    @BindView(R2.id.ivTop)
    AppCompatImageView mIvTop;
    @BindView(R2.id.tvShopPrice)
    AppCompatTextView mTvShopPrice;
    @BindView(R2.id.tvMarketPrice)
    AppCompatTextView mTvMarketPrice;
    @BindView(R2.id.ivQr)
    AppCompatImageView mIvQr;
    @BindView(R2.id.tvTitle)
    AppCompatTextView mTvTitle;
    @BindView(R2.id.tvSubTitle)
    AppCompatTextView mTvSubTitle;
    @BindView(R2.id.tvTime)
    AppCompatTextView mTvTime;
    @BindView(R2.id.layoutTime)
    LinearLayoutCompat mLayoutTime;
    @BindView(R2.id.ivAvatar)
    AppCompatImageView mIvAvatar;
    @BindView(R2.id.tvNickName)
    AppCompatTextView mTvNickName;
    @BindView(R2.id.tvText)
    AppCompatTextView mTvText;
    @BindView(R2.id.layoutMember)
    LinearLayoutCompat mLayoutMember;
    @BindView(R2.id.layoutShare)
    ConstraintLayout mLayoutShare;
    @BindView(R2.id.ivQrAvatar)
    AppCompatImageView mIvQrAvatar;

    private ShareGridAdapter adapter;
    private String pic = "";
    private String mShareAvatar = "";
    private String mShareUserName = "";
    private String miniUrl = "";
    private String mScene = "";
    /**
     * Stays false until a QR code exists. It is set right after the local bitmap is made, or in
     * the Glide listener once the server QR image loads, so a failed request or failed load leaves
     * it false.
     */
    private boolean bitmapIsReady;

    /**
     * Short form without member data: uid, time, subTitle and memberType are not stored, so
     * onBindView reads uid 0, memberType 1 and null for time and subTitle.
     */
    public static ShareImageSingleFragment newInstance(int id, String thumb, String title, double originalPrice, double shopPrice, int platformType) {
        Bundle args = new Bundle();
        ShareImageSingleFragment fragment = new ShareImageSingleFragment();
        args.putInt("id", id);
        args.putInt("platformType", platformType);
        args.putString("thumb", thumb);
        args.putString("title", title);
        args.putDouble("original", originalPrice);
        args.putDouble("shop", shopPrice);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Full form. uid goes into the share link, the server scene and the label under the avatar,
     * and a memberType above 1 switches that label to the invitation-code text.
     */
    public static ShareImageSingleFragment newInstance(int id, long uid, String thumb, String title, double originalPrice, double shopPrice, String time,String subTitle, int platformType, int memberType) {
        Bundle args = new Bundle();
        ShareImageSingleFragment fragment = new ShareImageSingleFragment();
        args.putInt("id", id);
        args.putString("thumb", thumb);
        args.putString("title", title);
        args.putString("time", time);
        args.putInt("platformType", platformType);
        args.putDouble("original", originalPrice);
        args.putDouble("shop", shopPrice);
        args.putLong("uid", uid);
        args.putString("subTitle", subTitle);
        args.putInt("memberType", memberType);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Picks the layout from the first stored profile: share style 1 gives
     * frag_share_image_single_2 and any other style gives frag_share_image_single. An empty table
     * or a failing lookup also falls back to frag_share_image_single_2. Both layouts must contain
     * every bound id, because the view binding requires each one.
     */
    @Override
    public Object setLayout() {
        try {
            List<UserProfile> loadAll = DatabaseManager.getInstance().getDao().loadAll();
            if (loadAll.size() > 0) {
                int shareStyle = loadAll.get(0).getShareStyle();
                if(shareStyle==1){
                    return R.layout.frag_share_image_single_2;
                }else{
                    return R.layout.frag_share_image_single;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return R.layout.frag_share_image_single_2;
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        Bundle bundle = getArguments();
        pic = bundle.getString("thumb");
        String title = bundle.getString("title");
        int id = bundle.getInt("id");
        bundle.getInt("platformType", 2);
        long uid = bundle.getLong("uid");
        double original = bundle.getDouble("original");
        double shop = bundle.getDouble("shop");
        String time = bundle.getString("time");
        String subTitle = bundle.getString("subTitle");
        // The link carries the product id and the uid twice, as uid and share_user; with id 5 and
        // uid 7 the path is
        // /goodsDetail?id=5&uid=7&share_from=goods_img&app_type=android&share_user=7.
        String url = ShareUtil.shareLink(1,"/goodsDetail?id=" + id + "&uid=" + uid + "&share_from=goods_img&app_type=android&share_user=" + uid);
        int type = bundle.getInt("memberType", 1);
        String channel;
        // A failing SHARE_CHANNEL lookup falls back to "wechat", which takes the local QR path
        // below.
        try {
            channel = (String) Latte.getConfiguration(ConfigKeys.SHARE_CHANNEL);
        } catch (Exception e) {
            e.printStackTrace();
            channel = "wechat";
        }
        // Only the "mp" channel uses a server-made QR code, and mScene must be set before getQr
        // runs because getQr sends it. The (Object) casts make each ternary yield an Object, so
        // append receives either "" or the boxed number; id 12, uid 0 and member type 2 give
        // "12,,2".
        if (channel.equals("mp")) {
            // zero ids are left empty in the scene string
            mScene = new StringBuffer().append(id == 0 ? "" : (Object) id).append(",").append(uid == 0 ? "" : (Object) uid).append("," + DataBaseUtil.getMemberType()).toString();
            getQr();
        } else {
            // Any other channel encodes the share link locally, 48pt square, converted to pixels
            // for the current screen.
            Bitmap bitmap = QRCodeUtil.createQRCodeBitmap(url, AutoSizeUtils.pt2px(mContext, 48), AutoSizeUtils.pt2px(mContext
                    , 48), "UTF-8", "H", "0", Color.BLACK, Color.WHITE);
            // Marked ready as soon as the bitmap exists, without waiting for Glide to display it.
            bitmapIsReady = true;
            GlideApp.with(this).load(bitmap).apply(ImageOptionUtils.getRoundOptions(AutoSizeUtils.pt2px(mContext, 4))).into(mIvQr);
        }
        // A memberType above 1 labels the uid as an invitation code, otherwise as an ID; the short
        // newInstance form therefore shows "ID：0".
        mTvText.setText((type > 1 ? "邀请码：" : "ID：") + uid);
        GlideApp.with(this).load(pic).apply(ImageOptionUtils.getNormalOptions()).into(mIvTop);
        mTvTitle.setText(title);
        String shopPrice = "¥ " + TonnyUtil.doubleTrans(shop);
        String marketPrice = "原价 ¥" + TonnyUtil.doubleTrans(original);
        mTvShopPrice.setText(shopPrice);
        // Runs after setText so the styling acts on the price text just set.
        TonnyUtil.tonnyShopCartMoneyStyle(getActivity(), mTvShopPrice);
        SpannableString spanMarketPrice = new SpannableString(marketPrice);
        // The span starts at index 3, so it skips the two label characters and the space of "原价 "
        // and strikes only the "¥" and the digits, up to the end of the string.
        spanMarketPrice.setSpan(new StrikethroughSpan(), 3, marketPrice.length()
                , Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        mTvMarketPrice.setText(spanMarketPrice);
        if(TextUtils.isEmpty(subTitle)){
            mTvTime.setText(time + "结束");
        }else{
            mTvTime.setText(time + "结束");
        }
        // A null or empty subtitle hides the view with GONE so it takes no space in the layout.
        if(!TextUtils.isEmpty(subTitle)){
            mTvSubTitle.setVisibility(View.VISIBLE);
            mTvSubTitle.setText(subTitle);
        }else{
            mTvSubTitle.setVisibility(View.GONE);
        }
        try {
            List<UserProfile> loadAll = DatabaseManager.getInstance().getDao().loadAll();
            if (loadAll.size() > 0) {
                loadAll.get(0).getRepaiType();
                loadAll.get(0).getType();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        mTvMarketPrice.setVisibility(View.VISIBLE);
        // The sharer's avatar and name come from the first local profile. With no profile they
        // keep the empty strings set at declaration, and the name line then shows only the fixed
        // suffix.
        List<UserProfile> profiles = DatabaseManager.getInstance().getDao().loadAll();
        if (profiles != null && profiles.size() > 0) {
            UserProfile userProfile = profiles.get(0);
            mShareAvatar = userProfile.getAvatar();
            mShareUserName = userProfile.getName();
        }
        GlideApp.with(mContext).load(mShareAvatar).apply(ImageOptionUtils.getCircleAvatarOptions()).into(mIvAvatar);
        // The same avatar also goes into the overlay on the QR code, which getQr may hide.
        GlideApp.with(mContext).load(mShareAvatar).apply(ImageOptionUtils.getCircleAvatarOptions()).into(mIvQrAvatar);
        String nickName = new StringBuffer().append(mShareUserName).append("的微折购小店").toString();
        mTvNickName.setText(nickName);
    }


    /**
     * Posts the scene and the mini-program page to the QR endpoint with referrer_uid 0. The
     * reply's data.qr_url is loaded into mIvQr with the same 4pt rounding as the local code. Any
     * other outcome leaves the QR view empty and bitmapIsReady false, and failures go to
     * GlobleError.
     */
    private void getQr() {
        Call call = RestClient.builder()
                .url("v1/public/qr-code")
                .params("scene", mScene)
                .params("page", "pages/goodsDetail/goodsDetail")
                .params("referrer_uid", 0)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        // A response without "data" leaves the QR code unset and the card not ready.
                        JSONObject data = JSON.parseObject(response).getJSONObject("data");
                        if (data == null) {
                            return;
                        }
                        String qrUrl = data.getString("qr_url");
                        int isDefault = data.getIntValue("is_default");
                        // is_default 1 hides the avatar overlay on the QR code; any other value,
                        // including a missing one read as 0, shows it.
                        mIvQrAvatar.setVisibility(isDefault == 1 ? View.GONE : View.VISIBLE);
                        GlideApp.with(mContext).load(qrUrl).apply(ImageOptionUtils.getRoundOptions(AutoSizeUtils.pt2px(mContext, 4)))
                                .listener(new RequestListener<Drawable>() {
                                    @Override
                                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                        // Returning false lets Glide handle the failure in its
                                        // usual way; the ready flag stays false.
                                        return false;
                                    }

                                    @Override
                                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                        // Set only when the server QR image is actually displayed,
                                        // so the card is not captured with an empty QR slot.
                                        bitmapIsReady = true;
                                        return false;
                                    }
                                })
                                .into(mIvQr);
                    }
                }).raw()
                .error(new GlobleError())
                .build()
                .postRaw();
        // The call is kept in mCalls, inherited from BaseFragment, alongside the fragment's other
        // requests.
        mCalls.add(call);
    }

    /**
     * Lets the host wait for the QR code before calling getShareBitmap.
     */
    public boolean isBitmapIsReady() {
        return bitmapIsReady;
    }

    /**
     * Fetches the member profile but ignores the response body. On success it rereads the first
     * local profile and refreshes the avatar and nickname. On error it only clears the two strings
     * and leaves the views as they were.
     */
    private void getShareMemberInfo() {
        Call call = RestClient.builder()
                .url("v1/member/member-profile")
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        List<UserProfile> profiles = DatabaseManager.getInstance().getDao().loadAll();
                        if (profiles != null && profiles.size() > 0) {
                            UserProfile userProfile = profiles.get(0);
                            mShareAvatar = userProfile.getAvatar();
                            mShareUserName = userProfile.getName();
                        }
                        GlideApp.with(mContext).load(mShareAvatar).apply(ImageOptionUtils.getCircleAvatarOptions()).into(mIvAvatar);
                        String nickName = new StringBuffer().append(mShareUserName).append("的微折购小店").toString();
                        mTvNickName.setText(nickName);
                    }
                }).error(new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        mShareAvatar = "";
                        mShareUserName = "";
                    }
                })
                .build()
                .get();
        mCalls.add(call);
    }

    /**
     * Renders mLayoutShare through the view drawing cache and returns a copy, or null when no
     * cache can be built.
     */
    public Bitmap getShareBitmap() {
        View view = mLayoutShare;
        view.clearFocus();
        view.setPressed(false);
        // The caching flag and background colour are saved here so they can be restored after the
        // capture.
        boolean willNotCacheDrawing = view.willNotCacheDrawing();
        view.setWillNotCacheDrawing(false);
        int color = view.getDrawingCacheBackgroundColor();
        // A background colour of 0 keeps the captured areas transparent instead of filling them
        // with the view's cache colour.
        view.setDrawingCacheBackgroundColor(0);
        // A cache built under a non-zero colour would be stale for the new transparent background,
        // so it is dropped before rebuilding.
        if (color != 0) {
            view.destroyDrawingCache();
        }
        view.buildDrawingCache();
        Bitmap cacheBitmap = view.getDrawingCache();
        if (cacheBitmap == null) {
            return null;
        }
        // Copied because the cache bitmap is released by destroyDrawingCache right after.
        Bitmap bitmap = Bitmap.createBitmap(cacheBitmap);
        view.destroyDrawingCache();
        view.setWillNotCacheDrawing(willNotCacheDrawing);
        view.setDrawingCacheBackgroundColor(color);
        return bitmap;
    }

    /**
     * AutoSize scales this screen against an 875dp design size, taken on the height because
     * isBaseOnWidth returns false.
     */
    @Override
    public float getSizeInDp() {
        return 875;
    }

    @Override
    public boolean isBaseOnWidth() {
        return false;
    }
}
