/*
 * Builds a share card with a goods image, the goods name, the user's avatar and a QR code, and can
 * capture that card as a Bitmap. onBindView reads the arguments that newInstance packed and loads
 * the main image. It then picks the QR source from the configured share channel. For "mp" it
 * builds a comma-joined scene string and has getQr fetch a QR image from the server; for any other
 * channel it encodes a goods-detail link into a QR bitmap locally. bitmapIsReady records that a QR
 * image is set, which isBitmapIsReady exposes and getShareBitmap itself never checks.
 */
package com.qualeza.latte.ec.main.delegate;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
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
import com.zenvotix.latte.ec.R2;
import com.qualeza.latte.app.ConfigKeys;
import com.qualeza.latte.app.Latte;
import com.qualeza.latte.delegates.BaseFragment;
import com.qualeza.latte.ec.GlobleError;
import com.qualeza.latte.ec.ImageOptionUtils;
import com.qualeza.latte.ec.config.util.ShareUtil;
import com.qualeza.latte.ec.database.DataBaseUtil;
import com.qualeza.latte.net.RestClient;
import com.qualeza.latte.net.callback.ISuccess;
import com.qualeza.latte.ui.image.GlideApp;
import com.qualeza.latte.ui.loader.LatteLoader;
import com.qualeza.latte.util.QRCodeUtil;

import me.jessyan.autosize.utils.AutoSizeUtils;

import retrofit2.Call;

public class ShareNewBigImageFragment extends BaseFragment {
    @BindView(R2.id.imageView)
    AppCompatImageView mImageView;
    @BindView(R2.id.ivAvatar)
    AppCompatImageView mIvAvatar;
    @BindView(R2.id.ivQr)
    AppCompatImageView mIvQr;
    @BindView(R2.id.layoutShareContent)
    ConstraintLayout mLayoutShareContent;
    @BindView(R2.id.tvName)
    AppCompatTextView tvName;
    private String imageUrl = "";
    private String id = "";
    /**
     * Scene string posted to the QR endpoint; it is built only on the "mp" branch and stays empty
     * otherwise.
     */
    private String mScene = "";
    private String pinParam;
    /**
     * Set immediately on the local-link branch, but on the "mp" branch only once the server QR
     * image has loaded into mIvQr.
     */
    private boolean bitmapIsReady = false;
    @Override
    public Object setLayout() {
        return R.layout.frag_share_big_image_new;
    }

    /**
     * The goods name goes under the key "time", and onBindView reads it back from that key, so
     * both sides must change together.
     */
    public static ShareNewBigImageFragment newInstance(String image, String name, String id, String pinParam) {
        ShareNewBigImageFragment fragment = new ShareNewBigImageFragment();
        Bundle bundle = new Bundle();
        bundle.putString("data", image);
        bundle.putString("id", id);
        bundle.putString("time", name);
        bundle.putString("pin", pinParam);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onBindView(Bundle saveInstanceState, View rootView) {
        imageUrl = getArguments().getString("data");
        String goodsName = getArguments().getString("time");
        id = getArguments().getString("id");
        pinParam = getArguments().getString("pin");
        mLayoutShareContent.setVisibility(View.VISIBLE);
        // Both callbacks stop the loader so it closes whether or not the image loads; returning
        // false leaves Glide to put the image or error drawable into mImageView as usual.
        GlideApp.with(mContext).load(imageUrl).apply(ImageOptionUtils.getNormalOptions()).addListener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                LatteLoader.newInstace().stopLoading();
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                LatteLoader.newInstace().stopLoading();
                return false;
            }
        }).into(mImageView);
            String shareChannel;
            // If reading the channel setting throws, the code falls back to "mp", so the server QR
            // path is taken.
            try {
                shareChannel = (String) Latte.getConfiguration(ConfigKeys.SHARE_CHANNEL);
            } catch (Exception e) {
                e.printStackTrace();
                shareChannel = "mp";
            }
            long uid = DataBaseUtil.getUserId();
        // Scene example: id "42", no pin, uid 7 and member type M give "42,7,M"; uid 0 with no pin
        // gives "42,,M"; a pin "p9" replaces the uid, giving "42,p9,M".
        if ("mp".equals(shareChannel)){
            StringBuffer stringBuffer = new StringBuffer();
            stringBuffer.append(id);
            stringBuffer.append(",");
            if (!TextUtils.isEmpty(pinParam)) {
                stringBuffer.append(pinParam);
            } else {
                stringBuffer.append(uid == 0 ? "" : uid);
            }
            stringBuffer.append("," + DataBaseUtil.getMemberType());
            mScene = stringBuffer.toString();
            // Shown here, but getQr hides it again when the server reports a default QR code.
            mIvAvatar.setVisibility(View.VISIBLE);
            getQr();
        }else {//通用链接
            String link="";
            // With a pin, shareLink gets type 2 and a pin_param query value; without one it gets
            // type 1. uid is sent both as uid and as share_user.
            if (!TextUtils.isEmpty(pinParam)){
               link = ShareUtil.shareLink(2, "/goodsDetail?id=" + id+
                       "&uid="+uid+"&share_from="+ "goods_img"+
                       "&app_type="+"android"+"&share_user="+uid+"&pin_param="+pinParam);
            }else {
                link=ShareUtil.shareLink(1, "/goodsDetail?id=" + id+
                        "&uid="+uid+"&share_from="+ "goods_img"+
                        "&app_type="+"android"+"&share_user="+uid);
            }
            // The QR is a square with a 60pt side converted to pixels, black on white, encoding
            // the link built above.
            Bitmap qrBitmap = QRCodeUtil.createQRCodeBitmap(link, AutoSizeUtils.pt2px(mContext,60),AutoSizeUtils.pt2px(mContext,60), "UTF-8", "H", "0", Color.BLACK, Color.WHITE);
            // Marked ready before Glide has finished drawing the bitmap into mIvQr.
            bitmapIsReady = true;
            GlideApp.with(this)
                    .load(qrBitmap)
                    .into(mIvQr);
            mIvAvatar.setVisibility(View.GONE);
        }

        tvName.setText(goodsName);
        // The avatar is loaded on both branches, even when mIvAvatar has been hidden.
        GlideApp.with(mContext)
                .load(DataBaseUtil.getUserInfo().getAvatar())
                .apply(ImageOptionUtils.getCircleAvatarOptions())
                .into(mIvAvatar);
    }

    @OnClick(R2.id.imageView)
    void onImageClick() {

    }
    /**
     * Posts the scene, a fixed page path and referrer_uid 0 to the QR endpoint. The call is added
     * to mCalls, and failures go to GlobleError.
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
                        String qr_url = data.getString("qr_url");
                        int is_default = data.getIntValue("is_default");//	是否使用了默认的二维码（1：使用了 0：未使用）
                        mIvAvatar.setVisibility(is_default == 1 ? View.GONE : View.VISIBLE);
                        GlideApp.with(mContext)
                                .load(qr_url)
                                .apply(ImageOptionUtils.getRoundOptions(AutoSizeUtils.pt2px(mContext, 4)))
                                .listener(new RequestListener<Drawable>() {
                                    @Override
                                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                        return false;
                                    }

                                    @Override
                                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                        // Only a successful load sets the flag; if the load fails,
                                        // the card stays not ready.
                                        bitmapIsReady = true;
                                        return false;
                                    }
                                })
                                .into(mIvQr);

                    }
                })
                .raw()
                .error(new GlobleError())
                .build()
                .postRaw();
        mCalls.add(call);

    }

    /**
     * Captures mLayoutShareContent through the view drawing cache, copies the result, and then
     * restores the view's earlier cache settings. Returns null when no drawing cache can be
     * obtained.
     */
    public Bitmap getShareBitmap() {
        View shareView = mLayoutShareContent;
        // Clearing focus and the pressed state keeps those visual states out of the captured
        // image.
        shareView.clearFocus();
        shareView.setPressed(false);

        boolean willNotCache = shareView.willNotCacheDrawing();
        shareView.setWillNotCacheDrawing(false);

        // Reset the drawing cache background color to fully transparent
        // for the duration of this operation
        int color = shareView.getDrawingCacheBackgroundColor();
        shareView.setDrawingCacheBackgroundColor(0);

        // A cache built earlier with a non-zero background colour is discarded so the rebuilt
        // cache uses the transparent background.
        if (color != 0) {
            shareView.destroyDrawingCache();
        }
        shareView.buildDrawingCache();
        Bitmap drawingCache = shareView.getDrawingCache();
        if (drawingCache == null) {
            return null;
        }

        // Copied because the cache bitmap is destroyed on the next step, and the caller needs a
        // bitmap that outlives it.
        Bitmap bitmap = Bitmap.createBitmap(drawingCache);

        shareView.destroyDrawingCache();
        shareView.setWillNotCacheDrawing(willNotCache);
        shareView.setDrawingCacheBackgroundColor(color);
        return bitmap;
    }

    public boolean isBitmapIsReady() {
        return bitmapIsReady;
    }

}
