/*
 * Screen where the user enters or views a name, a card number and a front and a back photo. On
 * start it fetches the existing record. If the server returns one, the form is filled in and
 * locked, and tapping a photo opens a full-size preview. Otherwise each photo tap asks for
 * permissions through XXPermissions, then through MineInfoActivityPermissionsDispatcher, opens
 * PictureSelector and uploads the chosen image. The returned URL goes into mFfrontPhoto or
 * mBackPhoto, as picType selects. Saving checks that all four values are present and posts them in
 * one request.
 */
package com.qualeza.latte.ec.main.delegate;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.BindView;
import butterknife.OnClick;

import cc.shinichi.library.ImagePreview;

import cn.bingoogolapple.badgeview.BGABadgeIconTextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zenvotix.latte.ec.R;
import com.zenvotix.latte.ec.R2;
import com.qualeza.latte.GlideEngine;
import com.qualeza.latte.PermissionInterceptor;
import com.qualeza.latte.delegates.BaseActivity;
import com.qualeza.latte.ec.GlobleError;
import com.qualeza.latte.ec.ImageOptionUtils;
import com.qualeza.latte.ec.widget.EditWithClearWidget;
import com.qualeza.latte.ec.widget.TextBoldView;
import com.qualeza.latte.net.RestClient;
import com.qualeza.latte.net.callback.ISuccess;
import com.qualeza.latte.ui.image.GlideApp;
import com.qualeza.latte.util.ActivityManager;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.joanzapata.iconify.widget.IconTextView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

import permissions.dispatcher.PermissionRequest;

import retrofit2.Call;

public class MineInfoActivity extends BaseActivity {

    @BindView(R2.id.iconBack)
    IconTextView mIconBack;

    @OnClick(R2.id.iconBack)
    void onBackClick() {
        finish();
    }


    @BindView(R2.id.tvTitle)
    AppCompatTextView mTvTitle;


    @BindView(R2.id.ivFront)
    AppCompatImageView mIvFront;
    @BindView(R2.id.ivBack)
    AppCompatImageView mIvBack;

    @BindView(R2.id.edtName)
    EditWithClearWidget mEdtName;
    @BindView(R2.id.edtIdCard)
    EditWithClearWidget mEdtIdCard;
    @BindView(R2.id.layoutToolbar)
    RelativeLayout mLayoutToolbar;


    /**
     * 1 selects the front photo and 2 the back. Each tap handler sets it before permissions are
     * requested, and the upload callback reads it when the response arrives. The value in effect
     * at that moment decides which field and image view get the URL.
     */
    private int picType = 1;

    @OnClick(R2.id.ivFront)
    void onInfo1Click() {
        picType = 1;
        // Only storage is requested here. The picker opens only when every requested permission is
        // granted, and a denial does nothing. On grant, the dispatcher runs its own storage check
        // before startPicture is reached.
        XXPermissions.with(ActivityManager.getInstance().getTopActivity())
                .permission(Permission.WRITE_EXTERNAL_STORAGE)
                .interceptor(new PermissionInterceptor(ActivityManager.getInstance().getTopActivity(), "访问您的本地存储权限，用于从相册和本地文件夹选择图片文件上传，完善资料"))
                .request(new OnPermissionCallback() {

                    @Override
                    public void onGranted(List<String> permissions, boolean allGranted) {
                        if (allGranted) {
                            MineInfoActivityPermissionsDispatcher.startPictureWithPermissionCheck(MineInfoActivity.this);
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean doNotAskAgain) {

                    }
                });

    }

    @OnClick(R2.id.ivBack)
    void onInfo2Click() {
        picType = 2;
        // Same flow as the front photo, but camera permission is requested too, so both must be
        // granted before the dispatcher is called.
        XXPermissions.with(ActivityManager.getInstance().getTopActivity())
                .permission(Permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.CAMERA)
                .interceptor(new PermissionInterceptor(ActivityManager.getInstance().getTopActivity(), "访问您的本地存储权限，用于从相册和本地文件夹选择图片文件上传，完善资料"))
                .request(new OnPermissionCallback() {

                    @Override
                    public void onGranted(List<String> permissions, boolean allGranted) {
                        if (allGranted) {
                            MineInfoActivityPermissionsDispatcher.startPictureWithPermissionCheck(MineInfoActivity.this);
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean doNotAskAgain) {
                    }
                });
    }

    @OnClick(R2.id.btnLogin)
    void onSaveClick() {
        String name = mEdtName.getText().toString();
        String idCard = mEdtIdCard.getText().toString();
        // The checks run in the order front photo, back photo, name, card number. The first empty
        // one shows its message and returns, so at most one message appears per tap. isEmpty also
        // treats null as empty, which covers a photo key missing from the fetched record.
        if (TextUtils.isEmpty(mFfrontPhoto)) {
            showMessage("人像面图片不能为空");
            return;
        }

        if (TextUtils.isEmpty(mBackPhoto)) {
            showMessage("国徽面图片不能为空");
            return;

        }
        if (TextUtils.isEmpty(name)) {
            showMessage("姓名不能为空");
            return;

        }
        if (TextUtils.isEmpty(idCard)) {
            showMessage("身份证号不能为空");
            return;

        }
        // save reads both inputs again itself, so name and idCard here only serve the checks.
        save();
    }

    /**
     * Plain launch intent with no extras, because the screen loads its own data in onBindView.
     */
    public static Intent newInstance(Context context) {
        return new Intent(context, MineInfoActivity.class);
    }

    @Override
    public int setLayout() {
        return R.layout.activity_mine_info;
    }

    @Override
    protected void onBindView(Bundle savedInstanceState) {
        setStatusBarHeight(mLayoutToolbar);
        mTvTitle.setText("实名认证");
        // Called from onBindView, after the views are bound, because the callback writes straight
        // into the bound views.
        getInfo();

    }


    /**
     * Requests the stored record with type 3. If the response has no data object, nothing changes
     * and the form stays editable for a new entry.
     */
    private void getInfo() {
        Call call = RestClient.builder()
                .url("v1/member-bank/detail")
                .params("type", 3)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        // A missing or null data field gives null here and skips the whole block
                        // below.
                        JSONObject jsonObject = JSON.parseObject(response).getJSONObject("data");
                        if (jsonObject != null) {
                            String name = jsonObject.getString("real_name");
                            String idCard = jsonObject.getString("card");
                            // Stored in the shared fields so that a later preview, or a save, uses
                            // these URLs.
                            mFfrontPhoto = jsonObject.getString("front_photo");
                            mBackPhoto = jsonObject.getString("back_photo");
                            int id = jsonObject.getIntValue("id");
                            int status = jsonObject.getIntValue("status");
                            mEdtName.setText(name);
                            mEdtIdCard.setText(idCard);
                            // Corners are rounded by 2 pt converted to pixels, while freshly
                            // uploaded images use 10 pt.
                            GlideApp.with(mContext)
                                    .load(mFfrontPhoto)
                                    .apply(ImageOptionUtils.getRoundOptions(AutoSizeUtils.pt2px(mContext, 2)))
                                    .into(mIvFront);
                            GlideApp.with(mContext)
                                    .load(mBackPhoto)
                                    .apply(ImageOptionUtils.getRoundOptions(AutoSizeUtils.pt2px(mContext, 2)))
                                    .into(mIvBack);
                            // Hiding the button removes the only path to onSaveClick and save, so
                            // a fetched record cannot be resubmitted from this screen.
                            mBtnLogin.setVisibility(View.GONE);
                            // Focus, touch focus, clear icon, click listener and enabled state are
                            // all switched off, so neither typing nor the clear icon can change
                            // the shown values.
                            mEdtName.setFocusable(false);
                            mEdtName.setFocusableInTouchMode(false);
                            mEdtIdCard.setFocusable(false);
                            mEdtIdCard.setFocusableInTouchMode(false);
                            mEdtName.setClearIconVisible(false);
                            mEdtIdCard.setClearIconVisible(false);
                            mEdtName.setOnClickListener(null);
                            mEdtIdCard.setOnClickListener(null);
                            mEdtName.setEnabled(false);
                            mEdtIdCard.setEnabled(false);
                            // This replaces the bound listener that called onInfo1Click, so taps
                            // now preview the photo instead of opening the picker.
                            mIvFront.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // Reads the field when the tap happens, so it shows whatever
                                    // URL is stored at that time.
                                    showImageBig(mFfrontPhoto);
                                }
                            });
                            mIvBack.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    showImageBig(mBackPhoto);
                                }
                            });
                        }

                    }
                }).error(new GlobleError()).build().get();
        // Registered in mCalls together with the other requests this screen starts.
        mCalls.add(call);
    }

    /**
     * Shows one image full screen, with no page indicator, a close button and drag-to-dismiss.
     */
    public void showImageBig(String url) {
        ImagePreview.getInstance()
                .setContext(mContext)
                .setImage(url)
                .setShowIndicator(false)
                .setLoadStrategy(ImagePreview.LoadStrategy.NetworkAuto)
                .setShowCloseButton(true)
                .setEnableDragClose(true)
                .start();
    }


    @BindView(R2.id.tvRight)
    AppCompatTextView mTvRight;
    @BindView(R2.id.iconRight)
    BGABadgeIconTextView mIconRight;
    @BindView(R2.id.tv2)
    TextBoldView mTv2;
    @BindView(R2.id.tv3)
    AppCompatTextView mTv3;
    @BindView(R2.id.tvFrontTitle)
    AppCompatTextView mTvFrontTitle;
    @BindView(R2.id.layoutPictureFont)
    LinearLayoutCompat mLayoutPictureFont;
    @BindView(R2.id.tvBackTitle)
    AppCompatTextView mTvBackTitle;
    @BindView(R2.id.layoutPictureBack)
    LinearLayoutCompat mLayoutPictureBack;
    @BindView(R2.id.layoutInfo)
    LinearLayoutCompat mLayoutInfo;
    @BindView(R2.id.btnLogin)
    AppCompatButton mBtnLogin;


    /**
     * Opens the gallery for a single image, with camera capture allowed. It crops to a 160:125
     * ratio and compresses the result. 188 is the request code that onActivityResult matches, so
     * the two must change together.
     */
    private void pickerPicture() {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(1)
                .imageSpanCount(3)
                .loadImageEngine(GlideEngine.createGlideEngine())
                .selectionMode(PictureConfig.SINGLE)
                .previewImage(true)
                .isCamera(true)
                .imageFormat(PictureMimeType.PNG)
                .isZoomAnim(true)
                .sizeMultiplier(0.5f)
                .cropCompressQuality(60)
                .enableCrop(true)
                .compress(true)
                .withAspectRatio(160, 125)
                .isGif(true)
                .previewEggs(true)
                .minimumCompressSize(100)
                .synOrAsy(true)
                .forResult(188);
    }

    // 处理选择后的结果
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        List<String> files = new ArrayList<String>();// 声明一个list列表files，是关于字符串组的。
        switch (requestCode) {
            case 188:
                if (resultCode == Activity.RESULT_OK) {
                    // Only the compressed path is used, which compress(true) in pickerPicture
                    // provides. A cancelled pick gives a result other than RESULT_OK and uploads
                    // nothing.
                    List<LocalMedia> selectList1 = PictureSelector.obtainMultipleResult(data);
                    for (LocalMedia localMedia : selectList1) {
                        files.add(localMedia.getCompressPath());
                    }
                    // An empty selection skips the upload, so no request is sent without files.
                    if (files.size() > 0) {
                        uploadImage(files);
                    }
                }
                break;
        }
    }

    /**
     * An empty string means no photo yet. getInfo or uploadImage set these values, and save sends
     * them unchanged.
     */
    private String mFfrontPhoto = "";
    private String mBackPhoto = "";


    /**
     * Uploads the files under the part name avatar and shows a loader while it runs. The
     * response's data array holds URLs, and a missing array counts as size 0, so nothing changes.
     * Each URL is written to the photo that picType selects; if more than one came back, the last
     * would win.
     */
    private void uploadImage(List<String> pic) {
        Call call = RestClient.builder()
                .url("v1/index/upload-files")
                .loader(_mActivity)
                .name("avatar")
                .filePaths(pic)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        JSONArray jsonArray = JSON.parseObject(response).getJSONArray("data");
                        int size = jsonArray == null ? 0 : jsonArray.size();
                        for (int i = 0; i < size; i++) {
                            String url = jsonArray.getString(i);
                            if (picType == 1) {
                                mFfrontPhoto = url;
                            } else {
                                mBackPhoto = url;
                            }
                            GlideApp.with(mContext)
                                    .load(url)
                                    .apply(ImageOptionUtils.getRoundOptions(AutoSizeUtils.pt2px(mContext, 10)))
                                    .into(picType == 1 ? mIvFront : mIvBack);
                        }
                    }
                }).error(new GlobleError()).build().uploads();
        mCalls.add(call);
    }


    /**
     * Posts all four values as a raw body with type "3". The photo URLs are whatever getInfo or
     * uploadImage last stored. On success it shows a message and closes the screen through
     * onBackPressed.
     */
    private void save() {
        Call call = RestClient.builder()
                .url("v1/member-bank/add")
                .loader(_mActivity)
                .params("type", "3")
                .params("real_name", mEdtName.getText().toString())
                .params("card", mEdtIdCard.getText().toString())
                .params("front_photo", mFfrontPhoto)
                .params("back_photo", mBackPhoto)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        showMessage("信息上传成功");
                        onBackPressed();
                    }
                }).raw().error(new GlobleError()).build().postRaw();
        mCalls.add(call);
    }


    /**
     * Called by the dispatcher once storage permission is held, either at once or after the system
     * dialog.
     */
    void startPicture() {
        pickerPicture();
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // This forwarding is needed: without it the dispatcher never sees request code 4, and the
        // picker would not open after the user grants access in the system dialog.
        MineInfoActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * Called by the dispatcher when a rationale should be shown. The request's proceed re-asks the
     * system, and cancel ends in onSavePernissionDenied.
     */
    void onSaveShowRationale(PermissionRequest request) {
        showRationaleDialog(request);

    }

    /**
     * Reached when storage is denied but may still be asked for later.
     */
    void onSavePernissionDenied() {
        showMessage("不允许保存图片进行分享");
    }

    /**
     * Reached when the system will no longer show the permission dialog.
     */
    void onSaveNeverAskAgain() {
        showMessage("永久拒绝存储权限");
    }

}
