/*
 * Collects the two ID-card photos and submits them together with the stored name and number.
 * getInfo loads any earlier record into the fields and can lock the screen. Tapping a photo area
 * records the side in picType, passes the storage permission check, opens the picker and uploads
 * the chosen file; the returned URL lands in mFrontPhoto or mBackPhoto. onSureCommit checks both
 * photos and the confirm box before save posts everything. mRealName and mCard are filled only by
 * getInfo, so with no earlier record they are sent empty.
 */
package com.qualeza.latte.ec.shop;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.Manifest;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.badgeview.BGABadgeIconTextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zenvotix.latte.ec.R;
import com.qualeza.latte.delegates.BaseActivity;
import com.qualeza.latte.ec.GlobleError;
import com.qualeza.latte.ec.ImageOptionUtils;
import com.qualeza.latte.ec.widget.TextBoldView;
import com.qualeza.latte.net.RestClient;
import com.qualeza.latte.ui.image.GlideApp;
import com.qualeza.latte.ui.image.WeChatPresenter;
import com.qualeza.latte.util.EmptyUtils;
import com.joanzapata.iconify.widget.IconTextView;
import com.ypx.imagepicker.ImagePicker;
import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.bean.MimeType;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

import retrofit2.Call;

/**
 * 实名认证（路由 /shop/my/id）：上传身份证人像面和国徽面，勾选确认后提交（v1/member-bank/add，type 3）。
 * 已有认证信息时显示姓名和证件号；认证通过（status 2）后只能查看
 */
@RuntimePermissions
@Route(path = "/shop/my/id")
public class ShopIDCardActivity extends BaseActivity {

    @BindView(R.id.tvTitle)
    AppCompatTextView mTvTitle;
    @BindView(R.id.iconBack)
    IconTextView mIconBack;
    @BindView(R.id.tvRight)
    AppCompatTextView mTvRight;
    @BindView(R.id.iconRight)
    BGABadgeIconTextView mIconRight;
    @BindView(R.id.layoutToolbar)
    RelativeLayout mLayoutToolbar;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tv2)
    TextBoldView mTv2;
    @BindView(R.id.tv3)
    AppCompatTextView mTv3;
    @BindView(R.id.ivFront)
    AppCompatImageView mIvFront;
    @BindView(R.id.tvFrontTitle)
    AppCompatTextView mTvFrontTitle;
    @BindView(R.id.layoutPictureFont)
    LinearLayoutCompat mLayoutPictureFont;
    @BindView(R.id.ivBack)
    AppCompatImageView mIvBack;
    @BindView(R.id.tvBackTitle)
    AppCompatTextView mTvBackTitle;
    @BindView(R.id.layoutPictureBack)
    LinearLayoutCompat mLayoutPictureBack;
    @BindView(R.id.cross_info_name)
    AppCompatTextView mCrossInfoName;
    @BindView(R.id.cross_info_name_desc)
    AppCompatTextView mCrossInfoNameDesc;
    @BindView(R.id.line_splite)
    View mLineSplite;
    @BindView(R.id.cross_info_id)
    AppCompatTextView mCrossInfoId;
    @BindView(R.id.cross_info_id_desc)
    AppCompatTextView mCrossInfoIdDesc;
    @BindView(R.id.layoutInfo)
    ConstraintLayout mLayoutInfo;
    @BindView(R.id.layoutSure)
    LinearLayoutCompat mLayoutSure;
    @BindView(R.id.tvNotice)
    AppCompatTextView mTvNotice;
    @BindView(R.id.iconSelect)
    IconTextView mIconSelect;
    @BindView(R.id.tvAuth)
    AppCompatTextView mTvAuth;
    @BindView(R.id.login_author_lly)
    RelativeLayout mLoginAuthorLly;

    /**
     * 下一次上传填哪一面：1 人像面，2 国徽面
     */
    private int picType = 1;
    /**
     * 两面照片上传后的地址，空串表示还没有
     */
    private String mFrontPhoto = "";
    /**
     * Filled either from the saved record in getInfo or by a finished upload. The empty string
     * means there is no photo yet.
     */
    private String mBackPhoto = "";
    /**
     * Not editable on this screen: set only from the saved record and sent back unchanged by save.
     */
    private String mRealName = "";
    private String mCard = "";
    /**
     * Starts unchecked every time the screen opens, and submission is refused until it is toggled
     * on.
     */
    private boolean isSelected = false;
    /**
     * 认证已通过，不能再修改
     */
    private boolean isVerified = false;

    @Override
    public int setLayout() {
        return R.layout.activity_shop_id_card;
    }

    @Override
    protected void onBindView(@Nullable Bundle savedInstanceState) {
        setStatusBarHeight(mLayoutToolbar);
        mTvTitle.setText("实名认证");
        mTvRight.setVisibility(View.GONE);
        mIconRight.setVisibility(View.GONE);
        mTvFrontTitle.setText("上传身份证人像面");
        mTvBackTitle.setText("上传身份证国徽面");
        mTvAuth.setText("我已确认上传的身份证照片真实有效");
        // The name and number block stays hidden until getInfo finds a saved name or number.
        mLayoutInfo.setVisibility(View.GONE);
        // Paints the unchecked icon to match the starting value of isSelected.
        showSelect();
        // The side number chosen here is what uploadImage later uses to decide where the URL goes.
        mLayoutPictureFont.setOnClickListener(v -> choosePicture(1));
        mLayoutPictureBack.setOnClickListener(v -> choosePicture(2));
        // Loads any saved record. Until it answers, isVerified is false and photo taps are
        // accepted.
        getInfo();
    }

    @OnClick(R.id.iconBack)
    void onClick() {
        finish();
    }

    @OnClick(R.id.iconSelect)
    void onSelectAllClick() {
        // Every change to isSelected must be followed by showSelect so the icon stays in step.
        isSelected = !isSelected;
        showSelect();
    }

    @OnClick(R.id.layoutSure)
    void onSureCommit() {
        // Checks run in this order: front, then back, then the box. Only the first missing item is
        // reported.
        if (EmptyUtils.isEmpty(mFrontPhoto)) {
            showMessage("请上传身份证人像面");
            return;
        }
        if (EmptyUtils.isEmpty(mBackPhoto)) {
            showMessage("请上传身份证国徽面");
            return;
        }
        if (!isSelected) {
            showMessage("请先勾选确认身份信息");
            return;
        }
        save();
    }

    /**
     * The icon glyph and colour follow isSelected: red when checked, grey when not.
     */
    private void showSelect() {
        if (isSelected) {
            mIconSelect.setText("{icon-648}");
            mIconSelect.setTextColor(ContextCompat.getColor(mContext, R.color.ec_text_red_c20114));
        } else {
            mIconSelect.setText("{icon-647}");
            mIconSelect.setTextColor(ContextCompat.getColor(mContext, R.color.ec_gray_cdcdcd));
        }
    }

    private void choosePicture(int type) {
        // Once the record is verified, photo taps do nothing.
        if (isVerified) {
            return;
        }
        picType = type;
        // Goes through the permission dispatcher, which calls startPicture once storage access is
        // granted and the rationale or denial handlers otherwise.
        ShopIDCardActivityPermissionsDispatcher.startPictureWithPermissionCheck(this);
    }

    /**
     * 已提交过的认证信息：data{real_name, card, front_photo, back_photo, status}
     */
    private void getInfo() {
        Call call = RestClient.builder()
                .url("v1/member-bank/detail")
                .params("type", 3)
                .success(response -> {
                    JSONObject data = JSON.parseObject(response).getJSONObject("data");
                    // With no saved record, or a response that arrives after the views are
                    // unbound, the screen is left as it is.
                    if (data == null || mLayoutInfo == null) {
                        return;
                    }
                    // nonNull turns missing fields into empty strings, so the emptiness checks and
                    // the later save parameters never see null.
                    mRealName = nonNull(data.getString("real_name"));
                    mCard = nonNull(data.getString("card"));
                    mFrontPhoto = nonNull(data.getString("front_photo"));
                    mBackPhoto = nonNull(data.getString("back_photo"));
                    // Any status other than 2 leaves the screen editable, including a missing
                    // status, which is read as 0.
                    isVerified = data.getIntValue("status") == 2;
                    // The block is shown when either value is present; for example, a record with
                    // a card number but no name still shows it.
                    if (EmptyUtils.isNotEmpty(mRealName) || EmptyUtils.isNotEmpty(mCard)) {
                        mLayoutInfo.setVisibility(View.VISIBLE);
                        mCrossInfoNameDesc.setText(mRealName);
                        mCrossInfoIdDesc.setText(mCard);
                    }
                    // Saved photos are displayed, and an empty URL keeps the current image.
                    showPicture(mFrontPhoto, mIvFront);
                    showPicture(mBackPhoto, mIvBack);
                    // A verified record hides the confirm row and the submit button, so
                    // onSureCommit can no longer be reached.
                    if (isVerified) {
                        mTvNotice.setText("您已完成实名认证");
                        mLoginAuthorLly.setVisibility(View.GONE);
                        mLayoutSure.setVisibility(View.GONE);
                    }
                })
                .error(new GlobleError())
                .build()
                .get();
        mCalls.add(call);
    }

    /**
     * Loads the URL with rounded corners of 5pt converted to pixels. An empty URL does nothing.
     */
    private void showPicture(String url, AppCompatImageView imageView) {
        if (EmptyUtils.isEmpty(url)) {
            return;
        }
        GlideApp.with(mContext)
                .load(url)
                .apply(ImageOptionUtils.getRoundOptions(AutoSizeUtils.pt2px(mContext, 5)))
                .into(imageView);
    }

    /**
     * 从相册选一张图片（可拍照）后上传
     */
    private void pickerPicture() {
        // Picks a single image with GIFs excluded and the camera offered, and the picker returns
        // as soon as one image is chosen.
        ImagePicker.withMulti(new WeChatPresenter())
                .setMaxCount(1)
                .setColumnCount(3)
                .mimeTypes(MimeType.ofImage())
                .filterMimeTypes(MimeType.GIF)
                .showCamera(true)
                .setPreview(true)
                .setSinglePickImageOrVideoType(true)
                .setSinglePickWithAutoComplete(true)
                .setSelectMode(0)
                .pick(this, items -> {
                    // Items without a path are dropped, and if none remain nothing is uploaded.
                    List<String> paths = new ArrayList<>();
                    for (ImageItem item : items) {
                        if (EmptyUtils.isNotEmpty(item.getPath())) {
                            paths.add(item.getPath());
                        }
                    }
                    if (paths.size() > 0) {
                        uploadImage(paths);
                    }
                });
    }

    /**
     * 返回 data[] 图片地址，放到当前选择的那一面
     */
    private void uploadImage(List<String> paths) {
        // picType is copied now because the user may tap the other side before the upload answers;
        // the result still goes to the side that was picked.
        final int type = picType;
        Call call = RestClient.builder()
                .url("v1/index/upload-files")
                .loader(_mActivity)
                .name("avatar")
                .filePaths(paths)
                .success(response -> {
                    JSONArray urls = JSON.parseObject(response).getJSONArray("data");
                    // A response without URLs leaves both the field and the image unchanged.
                    if (urls == null || urls.size() == 0) {
                        return;
                    }
                    // Only the first URL is used, which matches the one-image picker.
                    String url = urls.getString(0);
                    if (type == 1) {
                        mFrontPhoto = url;
                        showPicture(url, mIvFront);
                    } else {
                        mBackPhoto = url;
                        showPicture(url, mIvBack);
                    }
                })
                .error(new GlobleError())
                .build()
                .uploads();
        mCalls.add(call);
    }

    /**
     * Sends type as the string "3", the saved name and number, and both photo URLs as a raw POST
     * body. On success the screen closes; on error it stays open.
     */
    private void save() {
        Call call = RestClient.builder()
                .url("v1/member-bank/add")
                .loader(_mActivity)
                .params("type", "3")
                .params("real_name", mRealName)
                .params("card", mCard)
                .params("front_photo", mFrontPhoto)
                .params("back_photo", mBackPhoto)
                .success(response -> {
                    showMessage("信息上传成功");
                    finish();
                })
                .raw()
                .error(new GlobleError())
                .build()
                .postRaw();
        mCalls.add(call);
    }

    /**
     * Called by the dispatcher only after WRITE_EXTERNAL_STORAGE is granted.
     */
    @NeedsPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    void startPicture() {
        pickerPicture();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding the result lets the dispatcher call startPicture or the denied and never-ask
        // handlers.
        ShopIDCardActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @OnShowRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    void onSaveShowRationale(final PermissionRequest request) {
        showRationaleDialog(request);
    }

    @OnPermissionDenied(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    void onSavePernissionDenied() {
        showMessage("不允许访问相册，无法上传身份证照片");
    }

    @OnNeverAskAgain(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    void onSaveNeverAskAgain() {
        showMessage("永久拒绝存储权限");
    }

    /**
     * Maps null to the empty string and returns any other value unchanged.
     */
    private static String nonNull(String s) {
        return s == null ? "" : s;
    }
}
