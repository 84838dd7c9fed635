/*
 * Shows a member certificate screen: on bind it fetches certificate details with a REST GET, fills
 * the title, id, serial number, validity and avatar views, and picks a background image by
 * certificate type. Saving needs two flags in turn: isDataLoad, set as soon as the response
 * carries data, and bitmapReady, set only when Glide has shown the avatar. A save tap asks for
 * storage permission first; once granted, the root layout is captured through its drawing cache
 * and written to a file by ShareBitmapLayout, whose returned value is shown in a message.
 */
package com.qualeza.latte.ec.shop;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.zenvotix.latte.ec.R;
import com.zenvotix.latte.ec.R2;
import com.qualeza.latte.PermissionInterceptor;
import com.qualeza.latte.delegates.BaseActivity;
import com.qualeza.latte.ec.GlobleError;
import com.qualeza.latte.ec.ImageOptionUtils;
import com.qualeza.latte.ec.widget.ShareBitmapLayout;
import com.qualeza.latte.net.RestClient;
import com.qualeza.latte.ui.PermissionCallback;
import com.qualeza.latte.ui.image.GlideApp;
import com.qualeza.latte.util.EmptyUtils;
import com.hjq.permissions.XXPermissions;
import com.joanzapata.iconify.widget.IconTextView;

import java.util.List;

import retrofit2.Call;

/**个人证
 */
@Route(path = "/mine/new/member/cert")
public class PersonCertDelegate extends BaseActivity {

    /**
     * Filled by PersonCertDelegate_ViewBinding and nulled again by its unbind.
     */
    @BindView(R2.id.tvTitle)
    AppCompatTextView mTvTitle;
    @BindView(R2.id.iconBack)
    IconTextView mIconBack;
    @BindView(R2.id.layoutToolbar)
    RelativeLayout mLayoutToolbar;
    @BindView(R2.id.toolbar)
    Toolbar mToolbar;
    @BindView(R2.id.member_id)
    AppCompatTextView memberId;
    @BindView(R2.id.member_photo)
    AppCompatImageView memberPhoto;
    @BindView(R2.id.member_sn)
    AppCompatTextView memberSn;
    @BindView(R2.id.member_time)
    AppCompatTextView memberTime;
    @BindView(R2.id.member_img)
    AppCompatImageView memberImg;
    @BindView(R2.id.layoutRoot)
    ConstraintLayout mLayoutRoot;

    /**
     * Set only in Glide's onResourceReady; if the avatar fails to load it stays false and
     * saveLocation refuses to save.
     */
    boolean bitmapReady;

    @Override
    public int setLayout() {
        return R.layout.delegate_person_cert_layout;
    }

    /**
     * True once the response holds a non-empty data object, even before the avatar has loaded.
     */
    private boolean isDataLoad = false;

    @Override
    protected void onBindView(Bundle savedInstanceState) {
        setStatusBarHeight(mLayoutToolbar);
        // Starts the request; the views are filled later in its success callback, not here.
        getMemberCertificate();
    }

    @OnClick(R2.id.iconBack)
    public void onBackClick() {
        finish();
    }

    @OnClick(R2.id.member_load)
    public void onSavePhoto() {
        if (isDataLoad) {
            // Without loaded data the permission prompt is skipped entirely and only a wait
            // message is shown.
            XXPermissions.with(mContext)
                    .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .interceptor(new PermissionInterceptor(mContext,"下载图片到相册，需要您授予本应用存储权限"))
                    .request(new PermissionCallback() {
                        @Override
                        public void onGranted(List<String> permissions, boolean all) {
                            // Saves only when every requested permission was granted; a partial
                            // grant does nothing.
                            if (all) {
                                saveLocation();
                            }
                        }

                        @Override
                        public void onDenied(List<String> permissions, boolean never) {
                            // Denial is left to PermissionCallback's default handling.
                            super.onDenied(permissions, never);
                        }
                    });
        }else {
            showMessage("头像和名称还未加载，请稍等片刻");
        }
    }

    void saveLocation() {
        if (bitmapReady) {
            // Snapshot of mLayoutRoot as currently drawn, including the loaded avatar and
            // background.
            Bitmap src = getShareBitmap();

            // The message appends whatever createShareFileByUtil returns to the saved-to text.
            showMessage("图片保存成功到：" + new ShareBitmapLayout(mContext).createShareFileByUtil(this, src, ""));
        } else {
            showMessage("请等待二维码图片加载成功后再下载");
        }
    }

    /**
     * 获取个人证
     */
    private void getMemberCertificate() {
        // Response arrives through the success callback; failures go to GlobleError.
        Call call = RestClient.builder()
                .url("/v1/member/user-ca-detail")
                .success(response -> {
                    JSONObject dataJson = JSONObject.parseObject(response).getJSONObject("data");
                    // With an empty data object nothing is updated and isDataLoad stays false, so
                    // saving remains blocked.
                    if (EmptyUtils.isNotEmpty(dataJson)) {

                        isDataLoad = true;

                        String hjsCaName = dataJson.getString("hjs_ca_name");
                        String caSn = dataJson.getString("ca_sn");
                        String uid = dataJson.getString("uid");
                        // Each text view is set only when its value is non-empty; otherwise the
                        // layout's text stays.
                        if (EmptyUtils.isNotEmpty(hjsCaName)) {
                            mTvTitle.setText(hjsCaName);
                        }
                        if (EmptyUtils.isNotEmpty(uid)) {
                            memberId.setText("ID:" + uid);
                        }
                        if (EmptyUtils.isNotEmpty(caSn)) {
                           memberSn.setText("编号: "+caSn);
                        }
                        String startTime =dataJson.getString("start_time");
                        String endTime = dataJson.getString("end_time");
                        // Validity is always set, joining start and end with a hyphen: start A and
                        // end B give 有效期:A-B.
                        memberTime.setText("有效期:"+startTime+"-"+endTime);
                        String avator = dataJson.getString("avator");
                        GlideApp.with(mContext).load(avator)
                                .apply(ImageOptionUtils.getNormalAvatorOptions())
                                .listener(new RequestListener<Drawable>() {
                                    @Override
                                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                        // Returning false lets Glide handle the failure itself;
                                        // bitmapReady is left unchanged.
                                        return false;
                                    }

                                    @Override
                                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                        bitmapReady = true;
                                        // Returning false still lets Glide put the drawable into
                                        // memberPhoto.
                                        return false;
                                    }
                                }).into(memberPhoto);

                        // fastjson's getIntValue yields 0 when the key is absent; 0 and any value
                        // other than 1, 3, 5 or 7 leave the background unchanged.
                        int hjs_type = dataJson.getIntValue("hjs_type");
                        if (hjs_type == 1) {
                            memberImg.setBackground(ContextCompat.getDrawable(mContext, R.drawable.ios_tyg_bg));
                        } else if (hjs_type == 3) {
                            memberImg.setBackground(ContextCompat.getDrawable(mContext, R.drawable.ios_tjg_bg));
                        } else if (hjs_type == 5) {
                            memberImg.setBackground(ContextCompat.getDrawable(mContext, R.drawable.ios_hhr_bg));

                        } else if (hjs_type == 7) {
                            memberImg.setBackground(ContextCompat.getDrawable(mContext, R.drawable.ios_yyg_bg));

                        }
                    }
                })
                .error(new GlobleError())
                .build()
                .get();

        // Recorded in the base class's mCalls list alongside other calls.
        mCalls.add(call);


    }

    public Bitmap getShareBitmap() {
        View v = mLayoutRoot;
        // Drops focus and pressed state so their highlights are not captured in the snapshot.
        v.clearFocus();
        v.setPressed(false);

        // 能够绘制缓存
        boolean willNotCache = v.willNotCacheDrawing();
        // Forces caching on for the capture; the previous setting is saved and restored below.
        v.setWillNotCacheDrawing(false);

        // Reset the drawing cache background color to fully transparent
        // for the duration of this operation
        int color = v.getDrawingCacheBackgroundColor();
        // Captures on a transparent background rather than the view's cache colour.
        v.setDrawingCacheBackgroundColor(0);

        // A cache built with a non-transparent background is discarded so buildDrawingCache
        // redraws with the transparent one.
        if (color != 0) {
            v.destroyDrawingCache();
        }
        //         开启绘制缓冲区的功能
        v.buildDrawingCache();
        // 拿到视图的位图
        Bitmap cacheBitmap = v.getDrawingCache();
        // Null when the drawing cache cannot be built; callers get null instead of a bitmap.
        if (cacheBitmap == null) {
            return null;
        }

        // Copies the cache because destroyDrawingCache below releases the cached bitmap.
        Bitmap bitmap = Bitmap.createBitmap(cacheBitmap);
        // Restore the view
        v.destroyDrawingCache();
        // Puts back the caching flag and background colour saved at the start.
        v.setWillNotCacheDrawing(willNotCache);
        v.setDrawingCacheBackgroundColor(color);

        return bitmap;
    }

}
