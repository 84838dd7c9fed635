/*
 * Builds a shareable group-buy card from the values packed by newInstance, then turns it into an
 * image. onBindView reads product, price and group data from the arguments bundle, fills the bound
 * views, and draws a QR code that links to a join page for the group and user. getShareBitmap then
 * copies the whole mLayoutShare view into a standalone Bitmap, so it only gives a filled card
 * after onBindView has run. getSizeInDp and isBaseOnWidth tell AutoSize how to scale this
 * fragment's layout.
 */
package com.qualeza.latte.ec.main.delegate;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StrikethroughSpan;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.BindView;

import com.zenvotix.latte.ec.R;
import com.zenvotix.latte.ec.R2;
import com.qualeza.latte.app.ConfigKeys;
import com.qualeza.latte.app.Latte;
import com.qualeza.latte.delegates.BaseFragment;
import com.qualeza.latte.ec.ImageOptionUtils;
import com.qualeza.latte.ui.image.GlideApp;
import com.qualeza.latte.util.QRCodeUtil;
import com.joanzapata.iconify.widget.IconTextView;

import me.jessyan.autosize.AutoSizeConfig;
import me.jessyan.autosize.internal.CustomAdapt;
import me.jessyan.autosize.utils.AutoSizeUtils;

public class ShareTuanFragment extends BaseFragment implements CustomAdapt {
    @BindView(R2.id.ivImage)
    AppCompatImageView mIvImage;
    @BindView(R2.id.tvTitle)
    AppCompatTextView mTvTitle;
    @BindView(R2.id.tvNumber)
    AppCompatTextView mTvNumber;
    @BindView(R2.id.tvPrice)
    AppCompatTextView mTvPrice;
    @BindView(R2.id.tvOriginalPrice)
    AppCompatTextView mTvOriginalPrice;
    @BindView(R2.id.tvTag)
    AppCompatTextView mTvTag;
    @BindView(R2.id.layoutTag)
    LinearLayoutCompat mLayoutTag;
    @BindView(R2.id.layout1)
    LinearLayoutCompat mLayout1;
    @BindView(R2.id.iconArrow1)
    IconTextView mIconArrow1;
    @BindView(R2.id.layout2)
    LinearLayoutCompat mLayout2;
    @BindView(R2.id.iconArrow2)
    IconTextView mIconArrow2;
    @BindView(R2.id.layout3)
    LinearLayoutCompat mLayout3;
    @BindView(R2.id.iconArrow3)
    IconTextView mIconArrow3;
    @BindView(R2.id.layout4)
    LinearLayoutCompat mLayout4;
    @BindView(R2.id.ivQr)
    AppCompatImageView mIvQr;
    @BindView(R2.id.layoutQr)
    LinearLayoutCompat mLayoutQr;
    @BindView(R2.id.layoutShare)
    View mLayoutShare;
    private String pic = "";
    int type;
    private String mShareAvatar = "";
    private String mShareUserName = "";
    /**
     * Group identifier taken from the arguments and appended to the QR code URL.
     */
    private String groupSn = "";
    /**
     * Each value is stored under the key onBindView reads back, so a key renamed here must be
     * renamed there too; for example successNum goes under "success_num" and goodsSaleNum under
     * "goods_sale_num".
     */
    public static ShareTuanFragment newInstance(String groupSn, int id, long uid, String thumb, String title, double original, double shop, int successNum,int differNum,int goodsSaleNum,int platformType) {
        ShareTuanFragment fragment = new ShareTuanFragment();
        Bundle args = new Bundle();
        args.putInt("id",id);
        args.putInt("platformType",platformType);
        args.putString("thumb", thumb);
        args.putString("title", title);
        args.putDouble("original", original);
        args.putLong("uid", uid);
        args.putDouble("shop", shop);
        args.putInt("success_num",successNum);
        args.putInt("differ_num",differNum);
        args.putString("groupSn",groupSn);
        args.putInt("goods_sale_num",goodsSaleNum);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Object setLayout() {
        return R.layout.frag_share_tuan;
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, View rootView) {
        // Makes AutoSize use this fragment's CustomAdapt values, getSizeInDp and isBaseOnWidth,
        // instead of the app-wide settings.
        AutoSizeConfig.getInstance().setCustomFragment(true);
        // The bundle exists only when the fragment was created through newInstance; without it
        // every read below throws a NullPointerException.
        Bundle args = getArguments();
        pic = args.getString("thumb");
        String title = args.getString("title");
        args.getInt("id");
        int differNum = args.getInt("differ_num");
        int platformType = args.getInt("platformType");
        int success_num = args.getInt("success_num");
        int goods_sale_num = args.getInt("goods_sale_num");
        long uid = args.getLong("uid");
        double original = args.getDouble("original");
        double shop = args.getDouble("shop");
        groupSn = args.getString("groupSn");
        String joinGroupUrl="";
        // A platformType of 3 selects the REPAI_SHARE base and the "wap/" page, and any other
        // value uses API_HOST with the "h5/" page; either way the result ends in "groupSn=" so the
        // group id can be appended directly.
        if(platformType==3){
            joinGroupUrl = new StringBuilder().append((Object) Latte.getConfiguration(ConfigKeys.REPAI_SHARE)).append("wap/index.html#/joinGroup?groupSn=").toString();
        }else{
            joinGroupUrl = new StringBuilder().append((Object) Latte.getConfiguration(ConfigKeys.API_HOST)).append("h5/index.html#/joinGroup?groupSn=").toString();
        }
        // The encoded text is the join URL plus groupSn plus "&uid=" plus uid, drawn as a square
        // of 38pt converted to pixels on each side, black on white.
        Bitmap bitmap = QRCodeUtil.createQRCodeBitmap(new StringBuilder().append(joinGroupUrl).append(groupSn).append("&uid=").append(uid).toString(), AutoSizeUtils.pt2px(mContext, 38), AutoSizeUtils.pt2px(mContext, 38), "UTF-8", "H", "0", Color.BLACK, Color.WHITE);
        // Glide loads the in-memory QR bitmap through the same image options as the product
        // thumbnail.
        GlideApp.with(this)
                .load(bitmap)
                .apply(ImageOptionUtils.getNormalOptions())
                .into(mIvQr);

        GlideApp.with(this)
                .load(pic)
                .apply(ImageOptionUtils.getNormalOptions())
                .into(mIvImage);
        mTvTitle.setText(title);
        // The doubles are concatenated as they are, so a shop value of 9.9 shows "¥9.9" and 10
        // shows "¥10.0".
        String price = "¥" + shop;
        String originalPrice = "¥" + original;
        SpannableString spannableString = new SpannableString(price);
        mTvPrice.setText(spannableString);
        SpannableString spannableStringOriginal = new SpannableString(originalPrice);
        StrikethroughSpan strikethroughSpan = new StrikethroughSpan();
        // The strikethrough spans from index 0 to the full length, so it crosses out both the "¥"
        // sign and the digits of the original price.
        spannableStringOriginal.setSpan(strikethroughSpan, 0, originalPrice.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        mTvOriginalPrice.setText(spannableStringOriginal);

        // For example, success_num 3 and goods_sale_num 120 produce "3人成团 | 销量120".
        String number = success_num + "人成团 | 销量" +goods_sale_num;
        mTvNumber.setText(number);
        String tag = "仅剩" + differNum + "个名额";
        mTvTag.setText(tag);

    }

    /**
     * Returns a copy of mLayoutShare as it is currently drawn, or null if the view cannot produce
     * a drawing cache.
     */
    public Bitmap getShareBitmap() {

        // 去除缓存
        View v = mLayoutShare;
        v.clearFocus();
        v.setPressed(false);
        // Saves the view's cache flag and cache background so they can be put back once the copy
        // is taken.
        boolean willNotCache = v.willNotCacheDrawing();
        v.setWillNotCacheDrawing(false);
        int color = v.getDrawingCacheBackgroundColor();
        // A background of 0 is transparent; a cache built earlier with a different colour is
        // thrown away so the rebuild uses the transparent one.
        v.setDrawingCacheBackgroundColor(0);
        if (color != 0) {
            v.destroyDrawingCache();
        }

        // 获取缓存并保存为图片
        v.buildDrawingCache();
        Bitmap cacheBitmap = v.getDrawingCache();
        if (cacheBitmap == null) {
            return null;
        }
        // The cache bitmap belongs to the view and is freed by destroyDrawingCache on the next
        // line, so a separate copy is returned.
        Bitmap bitmap = Bitmap.createBitmap(cacheBitmap);
        v.destroyDrawingCache();
        v.setWillNotCacheDrawing(willNotCache);
        v.setDrawingCacheBackgroundColor(color);
        return bitmap;
    }

    /**
     * Together with isBaseOnWidth returning false, this scales the layout against a design height
     * of 500dp.
     */
    @Override
    public float getSizeInDp() {
        return 500;
    }

    @Override
    public boolean isBaseOnWidth() {
        return false;
    }
}
