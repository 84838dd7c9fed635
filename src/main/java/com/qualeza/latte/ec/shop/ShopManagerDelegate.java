/*
 * Runs the store-management screen. It loads a store profile by id and shows the name, a masked
 * phone number, the WeChat id, an avatar and a WeChat QR image. The owner can change these; when
 * the screen is opened with type 1, a visitor sees them read-only. Image changes follow one chain:
 * a popup callback sets pictureType and requests a permission, the picker or camera crops to a
 * square, Luban compresses the file, uploadImage sends it, and the upload callback uses
 * pictureType to decide whether to save an avatar or a QR image. Name and phone edits happen on
 * other screens and reach this one as bus events in onMessageEvent, and most network calls are
 * added to the inherited mCalls list.
 */
package com.qualeza.latte.ec.shop;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import cc.shinichi.library.ImagePreview;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.zenvotix.latte.ec.R;
import com.zenvotix.latte.ec.R2;
import com.qualeza.latte.PermissionInterceptor;
import com.qualeza.latte.app.MessageEvent;
import com.qualeza.latte.delegates.BaseActivity;
import com.qualeza.latte.ec.EmptyUtils;
import com.qualeza.latte.ec.GlobleError;
import com.qualeza.latte.ec.ImageOptionUtils;
import com.qualeza.latte.ec.database.DatabaseManager;
import com.qualeza.latte.ec.database.UserProfile;
import com.qualeza.latte.ec.shop.pop.HeaderPop;
import com.qualeza.latte.ec.shop.pop.MineCenterWechatPop;
import com.qualeza.latte.ec.shop.pop.QRCodeWeiXinPop;
import com.qualeza.latte.net.RestClient;
import com.qualeza.latte.net.callback.ISuccess;
import com.qualeza.latte.ui.image.GlideApp;
import com.qualeza.latte.ui.image.WeChatPresenter;
import com.qualeza.latte.util.ActivityManager;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.joanzapata.iconify.widget.IconTextView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.ypx.imagepicker.ImagePicker;
import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.bean.MimeType;
import com.ypx.imagepicker.bean.selectconfig.CropConfig;
import com.ypx.imagepicker.data.OnImagePickCompleteListener;

import java.io.File;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;
import top.zibin.luban.OnRenameListener;

/**
 * 店铺管理
 */
@Route(path = "/shop/setting")
public class ShopManagerDelegate extends BaseActivity implements HeaderPop.ToolsPopHeaderListener {

    /**
     * Store whose profile getInfo requests. It stays 0 when no bundle is passed, and that 0 is
     * then sent as store_id unchanged.
     */
    public int store_id = 0;
    private static final String TAG = "ShopIDCardActivity";
    @BindView(R2.id.tv_title)
    AppCompatTextView mTvTitle;

    /**
     * Store name view; tapping it opens the nickname screen with its current text.
     */
    @BindView(R2.id.edt_store_name)
    AppCompatTextView mEdtNickName;
    @BindView(R2.id.iv_avatar)
    AppCompatImageView mIvAvatar;
    @BindView(R2.id.edt_phone)
    AppCompatTextView mEdtPhone;
    /**
     * WeChat row label that shows the id when one is set and a red add prompt otherwise; apply
     * sends its text as the wechat value.
     */
    @BindView(R2.id.tv_wx)
    AppCompatTextView mTvWx;
    /**
     * WeChat field that getInfo fills and that apply's success copies into the local user profile.
     */
    @BindView(R2.id.edt_wechat)
    AppCompatEditText mEdtWechat;

    @BindView(R2.id.iv_qr)
    AppCompatImageView mIvQr;
    @BindView(R2.id.icon_1)
    IconTextView mIcon1;
    @BindView(R2.id.icon_2)
    IconTextView mIcon2;
    @BindView(R2.id.icon_3)
    IconTextView mIcon3;
    @BindView(R2.id.icon_4)
    IconTextView mIcon4;
    @BindView(R2.id.tv_avatar_title)
    AppCompatTextView mTvAvatarTitle;
    @BindView(R2.id.tv_wechat_img_title)
    AppCompatTextView mTvWechatImgTitle;
    @BindView(R2.id.switch_compat)
    SwitchCompat mSwitchCompat;
    @BindView(R2.id.layout_switch)
    LinearLayoutCompat mLayoutSwitch;
    @BindView(R2.id.icon_back)
    IconTextView mIconBack;
    @BindView(R2.id.layout_toolbar)
    RelativeLayout mLayoutToolbar;
    @BindView(R2.id.toolbar)
    Toolbar mToolbar;
    /**
     * Rounded-corner options with a 15 px radius, a grey rounded placeholder, full disk caching
     * and no animation.
     */
    private static final RequestOptions RECYCLER_OPTIONS_ROUND =
            new RequestOptions()
                    .placeholder(R.drawable.shape_round_corner_f0f0f0)
                    .transform(new RoundedCorners(15))
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .dontAnimate();
    /**
     * Options for the QR image: center-cropped, with the QR icon as placeholder while loading,
     * full disk caching and no fade animation.
     */
    private static final RequestOptions RECYCLER_OPTIONS =
            new RequestOptions()
                    .centerCrop()
                    .placeholder(R.mipmap.icon_shop_manager_qr)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .dontAnimate();
    /**
     * These four codes serve as values of pictureType, which uploadImage reads to route an
     * uploaded file, and as request codes checked in onActivityResult.
     */
    private final int CHOOSE_REQUEST_AVATAR = 100;
    private final int CHOOSE_REQUEST_BACK = 101;
    private final int CHOOSE_REQUEST_QR = 102;
    private final int CHOOSE_REQUEST_CAMERA = 103;
    /**
     * Server URLs of the current avatar, background and QR image; getInfo fills them, and uploads
     * or saves replace them.
     */
    private String avatar, bgimg, wechat_img;
    /**
     * Each popup is created anew on every click and kept only so callbacks can reach it; pop is
     * the one saveWechat later dismisses.
     */
    private HeaderPop headerPop;
    private QRCodeWeiXinPop qrCodeWeiXinPop;
    private MineCenterWechatPop pop;
    /**
     * Tells uploadImage which image the next upload belongs to. Each entry point sets it before a
     * picker opens, so it must not change between picking and the upload callback; it starts as
     * the avatar code.
     */
    private int pictureType = CHOOSE_REQUEST_AVATAR;
    /**
     * Read from the bundle: 1 switches onBindView into read-only visitor mode, and any other value
     * keeps the owner's edit mode.
     */
    public int type; // 1:客户查看店铺
    /**
     * Last privacy status the server accepted; only isPrivacy's success callback writes it.
     */
    private int is_privacy = 1;
    private int is_store;
    /**
     * Full, unmasked number. The view shows a masked copy, while the dial dialog and apply use
     * this value.
     */
    private String phone = "";
    /**
     * WeChat id handed to the edit popup. getInfo writes the server value to the views through a
     * local variable, so this field stays empty until saveWechat sets it.
     */
    public String wechat = "";
    private List<String> list;

    @Override
    public boolean useRxBus() {
        return true;
    }

    @OnClick(R2.id.icon_back)
    public void onReturnClick() {
        finish();
    }

    /**
     * Opens the header popup; this activity receives the popup's choices through the
     * ToolsPopHeaderListener methods further down.
     */
    @OnClick(3660)
    public void onAvtarClick() {
        headerPop = new HeaderPop(mContext);
        headerPop.showPopupWindow();
        headerPop.setListener(this);
    }

    @OnClick(R2.id.edt_store_name)
    public void onStoreName() {
        // Passes the current name to the nickname screen; the name shown here changes only when an
        // update_user_info event arrives in onMessageEvent.
        ARouter.getInstance().build("/mine/mine/set/nickname")
                .withString("nickname", mEdtNickName.getText().toString())
                .navigation();
    }

    @OnClick(3752)
        // 点击二维码
    public void onQrClick() {
        // Set on the click itself, before the user picks an action, so an upload started from this
        // popup takes the QR branch of uploadImage.
        pictureType = CHOOSE_REQUEST_QR;
        qrCodeWeiXinPop = new QRCodeWeiXinPop(mContext);
        qrCodeWeiXinPop.showPopupWindow();
        qrCodeWeiXinPop.setListener(new QRCodeWeiXinPop.QrToolsListener() {
            @Override
            public void watchQr() {
                showImageBig();
            }

            @Override
            public void changeQr() {
                // Choosing from the gallery needs storage access. The picker opens only when every
                // requested permission is granted, and a denial does nothing.
                XXPermissions.with(ActivityManager.getInstance().getTopActivity())
                        .permission(Permission.WRITE_EXTERNAL_STORAGE)
                        .interceptor(new PermissionInterceptor(ActivityManager.getInstance().getTopActivity(),
                                "访问您的本地存储权限，用于从相册和本地文件夹选择图片文件上传，完善资料"
                        ))
                        .request(new OnPermissionCallback() {

                            @Override
                            public void onGranted(List<String> permissions, boolean all) {
                                if (all) {
                                    pickerQr();
                                }
                            }

                            @Override
                            public void onDenied(List<String> permissions, boolean never) {

                            }
                        });
            }

            @Override
            public void clearQr() {
                // With no QR image stored, only a message is shown; otherwise an empty wechat_img
                // is saved with type 3.
                if (EmptyUtils.isEmpty(wechat_img)){
                    showMessage("暂无二维码");
                }else {
                    saveUserInfoWx("");
                }
            }
        });
    }

    @OnClick(R2.id.layout_wx)
    public void onWxClick() {
        // The popup is kept in pop so that saveWechat can dismiss it once the server accepts the
        // new id.
        pop = new MineCenterWechatPop(mContext, wechat,
                new MineCenterWechatPop.OnWechatSureClickLisenter() {
                    @Override
                    public void onWechatSure(String wechat) {
                        saveWechat(wechat);
                    }
                });
        pop.showPopupWindow();
    }

    @OnClick(R2.id.layout_phone)
    public void onPhoneClick() {
        // The number shown here is refreshed by update_phone events handled in onMessageEvent.
        ARouter.getInstance().build("/mine/mine/safe/change/phone").navigation();
    }

    @Override
    public int setLayout() {
        return R.layout.delegate_shop_manager;
    }

    @Override
    public void onBindView(Bundle savedInstanceState) {
        setStatusBarHeight(mLayoutToolbar);
        mTvTitle.setText("店铺管理");
        // Reads id and type from a nested bundle extra. Without that extra, both keep their
        // default of 0, which is also what getInt returns for a missing key.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        if (bundle != null) {
            store_id = bundle.getInt("id");
            type = bundle.getInt("type");
        }

        // Visitor mode hides the privacy switch and edit icons, stops the fields from taking focus
        // and drops the avatar click, leaving only viewing and dialing.
        if (type == 1) {
            mTvAvatarTitle.setText("Ta的店铺");
            mTvWechatImgTitle.setText("Ta的二维码");
            mLayoutSwitch.setVisibility(View.GONE);
            mEdtNickName.setFocusable(false);
            mEdtPhone.setFocusable(false);
            mEdtWechat.setFocusable(false);
            mIvAvatar.setOnClickListener(null);
            mIcon1.setVisibility(View.GONE);
            mIcon2.setVisibility(View.GONE);
            mIcon3.setVisibility(View.GONE);
            mIcon4.setVisibility(View.GONE);
            // Replaces the view's click handling: a visitor tapping an empty QR slot gets a
            // message, and any other tap does nothing.
            mIvQr.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (TextUtils.isEmpty(wechat_img)) {
                        showMessage("暂未上传");
                    }
                }
            });
            mEdtPhone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog shows the masked text but dials the full number held in phone,
                    // and it does so only after the positive button is pressed.
                    new AlertDialog.Builder(mContext)
                            .setMessage("是否拨打 " + mEdtPhone.getText().toString() + "?")
                            .setPositiveButton("拨打", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    dialog.dismiss();
                                    callPhone(phone);
                                }
                            }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            dialog.dismiss();
                        }
                    }).create().show();
                }
            });
        }
        // Registered in both modes, though visitors never see the switch; checked sends status 1
        // and unchecked sends 0.
        mSwitchCompat.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    isPrivacy(1);
                } else {
                    isPrivacy(0);
                }
            }
        });
        // Loads the profile last, once views and listeners are ready for the callback to fill.
        getInfo();
    }

    /**
     * Posts the status as a raw body with a loader. is_privacy changes only on success, so after a
     * failure it keeps the previous value while the switch already shows the new position.
     */
    private void isPrivacy(int status) {
        Call call = RestClient.builder()
                .url("v1/member/edit-privacy")
                .loader(_mActivity)
                .params("status", status)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        is_privacy = status;
                        showMessage("设置成功");
                    }
                })
                .error(new GlobleError())
                .raw()
                .build()
                .postRaw();
        mCalls.add(call);
    }

    /**
     * Fetches the store by store_id with a GET and fills every view in the success callback; this
     * call shows no loader and is not added to mCalls.
     */
    private void getInfo() {
        RestClient.builder()
                .url("v1/member-store/index")
                .params("store_id", store_id)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        // Expects a data object in the response; its string fields may be null and
                        // are passed on to the views unchanged.
                        JSONObject data = JSON.parseObject(response).getJSONObject("data");
                        avatar = data.getString("avatar");
                        bgimg = data.getString("bgimg");
                        String store_name = data.getString("store_name");
                        data.getString("description");
                        phone = data.getString("phone");
                        String wechat = data.getString("wechat");
                        wechat_img = data.getString("wechat_img");
                        mEdtNickName.setText(store_name);
                        // 手机号中间四位打码显示
                        try {
                            // Masks the 4th to 7th digits: 12345678901 becomes 123****8901, and
                            // 12345678 becomes 123****8. A number of seven digits or fewer leaves
                            // the view unchanged.
                            if (!TextUtils.isEmpty(phone) && phone.length() > 7) {
                                String mobile_phone = phone.substring(0, 3) + "****" + phone.substring(7, phone.length());
                                mEdtPhone.setText(mobile_phone);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            // If masking throws, the unmasked number is shown instead.
                            mEdtPhone.setText(phone);
                        }

                        mEdtWechat.setText(wechat);
                        GlideApp.with(mContext)
                                .load(avatar)
                                .apply(ImageOptionUtils.getCircleAvatarOptions())
                                .into(mIvAvatar);
                        list = new ArrayList<>();
                        list.add(avatar);
                        GlideApp.with(mContext)
                                .load(wechat_img)
                                .apply(RECYCLER_OPTIONS)
                                .into(mIvQr);
                        // An empty WeChat id turns the row into a red add prompt; otherwise the id
                        // appears in grey.
                        if (TextUtils.isEmpty(wechat)) {
                            mTvWx.setText("添加微信号");
                            mTvWx.setTextColor(Color.parseColor("#F92924"));

                        } else {
                            mTvWx.setText(wechat);
                            mTvWx.setTextColor(Color.parseColor("#666666"));
                        }
                    }
                })
                .error(new GlobleError())
                .build()
                .get();

    }


    // 从相册选择头像
    private void pickerAvatar() {

        // Single-image gallery pick with a square 1:1 crop, a 50 px margin, GIFs filtered out and
        // no camera tile. Unlike pickerQr, the original-image option is off. The video limits work
        // out to 20 × 60 × 1000 = 1,200,000 ms at most and 60,000 ms at least.
        ImagePicker.withMulti(new WeChatPresenter())//指定presenter
                //设置选择的最大数
                .setMaxCount(1)
                //设置列数
                .setColumnCount(3)
                //设置要加载的文件类型
                .mimeTypes(MimeType.ofImage())
                //设置要过滤掉的文件类型
                .filterMimeTypes(MimeType.GIF)
                //设置是否显示拍照
                .showCamera(false)
                .setPreview(true)
                .setPreviewVideo(true)
                .setVideoSinglePick(true)
                .setSinglePickImageOrVideoType(true)
                .setSinglePickWithAutoComplete(false)
                //设置原图按钮的默认选择状态
                .setOriginal(false)
                .setDefaultOriginal(false)
                //设置选择模式
                .setSelectMode(0)
                //设置最大可选视频的时长，毫秒
                .setMaxVideoDuration(20 * 60 * 1000L)
                //设置最小可选视频的时长，毫秒
                .setMinVideoDuration(60 * 1000L)
                .setLastImageList(null)
                //设置屏蔽项
                .setShieldList(null)
                //设置裁剪结果保存在DCIM
                .cropSaveInDCIM(false)
                .setSingleCropCutNeedTop(false)
                //裁切尺寸比例
                .setCropRatio(1, 1)
                //设置裁剪大小范围外的间边距
                .cropRectMinMargin(50)
                //裁切样式
                .cropStyle(1)
                //裁切块区域的背景色
                .cropGapBackgroundColor(Color.TRANSPARENT)
                //开启裁剪
                .crop(this, new OnImagePickCompleteListener() {
                    @Override
                    public void onImagePickComplete(ArrayList<ImageItem> items) {
                        // Collects crop output paths. A max count of 1 gives at most one entry,
                        // and an empty result skips compression entirely.
                        List list = new ArrayList();
                        for (ImageItem item : items) {
                            list.add(item.getCropUrl());
                        }
                        if (list.size() > 0) {
                            compress(list);
                        }
                    }
                });
    }


    // 拍照
    private void pickCamera() {

        // Camera capture for the avatar, using the same 1:1 ratio and 50 px margin as the gallery
        // crop but with a circular crop area.
        CropConfig cropConfig = new CropConfig();
        //设置裁剪恢复信息
        cropConfig.setCropRestoreInfo(null);
        //设置裁剪比例
        cropConfig.setCropRatio(1,1);
        //裁剪框边距
        cropConfig.setCropRectMargin(50);
        //将裁剪结果保存至DCIM文件夹下
        cropConfig.saveInDCIM(false);
        //裁剪区域为圆形
        cropConfig.setCircle(true);
        //裁切样式
        cropConfig.setCropStyle(1);
        //裁切块区域的背景色
        cropConfig.setCropGapBackgroundColor(Color.TRANSPARENT);

        // The cropped paths go to compress, and the upload that follows is routed by pictureType,
        // which openCamera set to CHOOSE_REQUEST_CAMERA.
        ImagePicker.takePhotoAndCrop(this, new WeChatPresenter(), cropConfig,
                new OnImagePickCompleteListener() {
                    @Override
                    public void onImagePickComplete(ArrayList<ImageItem> items) {
                        List list = new ArrayList();
                        for (ImageItem item : items) {
                            list.add(item.getCropUrl());
                        }
                        if (list.size() > 0) {
                            compress(list);
                        }
                    }

                });


    }

    // 二维码
    private void pickerQr() {

        // Same setup as pickerAvatar, except that the original-image option is on and selected by
        // default.
        ImagePicker.withMulti(new WeChatPresenter())//指定presenter
                //设置选择的最大数
                .setMaxCount(1)
                //设置列数
                .setColumnCount(3)
                //设置要加载的文件类型
                .mimeTypes(MimeType.ofImage())
                //设置要过滤掉的文件类型
                .filterMimeTypes(MimeType.GIF)
                //设置是否显示拍照
                .showCamera(false)
                .setPreview(true)
                .setPreviewVideo(true)
                .setVideoSinglePick(true)
                .setSinglePickImageOrVideoType(true)
                .setSinglePickWithAutoComplete(false)
                //设置原图按钮的默认选择状态
                .setOriginal(true)
                .setDefaultOriginal(true)
                //设置选择模式
                .setSelectMode(0)
                //设置最大可选视频的时长，毫秒
                .setMaxVideoDuration(20 * 60 * 1000L)
                //设置最小可选视频的时长，毫秒
                .setMinVideoDuration(60 * 1000L)
                .setLastImageList(null)
                //设置屏蔽项
                .setShieldList(null)
                //设置裁剪结果保存在DCIM
                .cropSaveInDCIM(false)
                .setSingleCropCutNeedTop(false)
                //裁切尺寸比例
                .setCropRatio(1, 1)
                //设置裁剪大小范围外的间边距
                .cropRectMinMargin(50)
                //裁切样式
                .cropStyle(1)
                //裁切块区域的背景色
                .cropGapBackgroundColor(Color.TRANSPARENT)
                //开启裁剪
                .crop(this, new OnImagePickCompleteListener() {
                    @Override
                    public void onImagePickComplete(ArrayList<ImageItem> items) {
                        List list = new ArrayList();
                        for (ImageItem item : items) {
                            list.add(item.getCropUrl());
                        }
                        if (list.size() > 0) {
                            compress(list);
                        }
                    }
                });
    }


    /**
     * Compresses the paths with Luban into the disk cache directory, using a 100 KB threshold
     * below which a file is not compressed. Each compressed file is uploaded separately as soon as
     * it is ready.
     */
    private void compress(List<String> list) {
        Luban.with(this)
                .load(list)
                .ignoreBy(100)
                .setTargetDir(PictureFileUtils.getDiskCacheDir(this))
                .setFocusAlpha(false)
                .filter(new CompressionPredicate() {
                    @Override
                    public boolean apply(String path) {
                        // Only non-empty paths that do not end in .gif, in any letter case, pass
                        // this filter.
                        return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                    }
                })
                .setRenameListener(new OnRenameListener() {
                    @Override
                    public String rename(String filePath) {
                        try {
                            // Names the output after the MD5 of the source path written in base
                            // 32, then appends .png. A 128-bit digest needs at most 26 base-32
                            // digits, since 26 × 5 = 130 bits, and a given path always maps to the
                            // same name. An empty name is returned only if MD5 is unavailable.
                            MessageDigest md = MessageDigest.getInstance("MD5");
                            md.update(filePath.getBytes());
                            return new BigInteger(1, md.digest()).toString(32) + ".png";
                        } catch (NoSuchAlgorithmException e) {
                            e.printStackTrace();
                        }
                        return "";
                    }
                })
                .setCompressListener(new OnCompressListener() {

                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(File file) {
                        Log.d(TAG, file.getAbsolutePath());
                        List list = new ArrayList();
                        list.add(file.getAbsolutePath());
                        // Each compressed file is sent on its own as a one-element list.
                        uploadImage(list);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed compression is only logged: nothing is uploaded, and the view
                        // keeps its current image.
                        e.printStackTrace();

                    }
                })
                .launch();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK, such as a cancelled pick, are ignored.
        if (resultCode != RESULT_OK) {
            return;
        }
        // All four request codes share one branch.
        switch (requestCode) {
            case CHOOSE_REQUEST_AVATAR:
            case CHOOSE_REQUEST_BACK:
            case CHOOSE_REQUEST_QR:
            case CHOOSE_REQUEST_CAMERA:
                // Reads the PictureSelector result and copies the first entry's compressed path
                // into a list local to this block.
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                if (selectList.size() > 0) {
                    String url = selectList.get(0).getCompressPath();
                    List list = new ArrayList();
                    list.add(url);
                }
                break;
        }
    }


    // 上传图片
    private void uploadImage(List<String> list) {

        // Uploads the files under the name avatar for every image type, with a loader shown during
        // the request.
        RestClient.builder()
                .url("v1/index/upload-files")
                .loader(_mActivity)
                .name("avatar")
                .filePaths(list)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        // The data array holds the uploaded URLs. A missing array counts as 0 and
                        // nothing happens; otherwise only the first URL is used.
                        JSONArray array = JSON.parseObject(response).getJSONArray("data");
                        int count = array == null ? 0 : array.size();
                        if (count > 0) {
                            String fileUrl = array.getString(0);
                            // Gallery and camera avatar picks share this branch, QR uploads take
                            // the next one, and any other pictureType value is ignored.
                            if (pictureType == CHOOSE_REQUEST_AVATAR || pictureType == CHOOSE_REQUEST_CAMERA) { // 头像
                                avatar = fileUrl;
                                GlideApp.with(mContext)
                                        .load(avatar)
                                        .apply(ImageOptionUtils.getCircleAvatarOptions())
                                        .into(mIvAvatar);
                                saveUserInfo();
                            } else if (pictureType == CHOOSE_REQUEST_QR) {
                                wechat_img = fileUrl;
                                GlideApp.with(mContext)
                                        .load(wechat_img)
                                        .apply(RECYCLER_OPTIONS)
                                        .into(mIvQr);
                               // The QR view is loaded here and again in saveUserInfoWx's success,
                               // so the new image appears before the save is confirmed.
                               saveUserInfoWx(wechat_img);
                            }
                        }

                    }

                }).error(new GlobleError())
                .build().uploads();

    }


    /**
     * Saves only the avatar URL to store-set with type 1 and reports success; uploadImage has
     * already updated the avatar view.
     */
    private void saveUserInfo() {
        Call call = RestClient.builder()
                .url("v2/member-store/store-set")
                .loader(_mActivity)
                .params("avatar", avatar)
                .params("type", 1)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        showMessage("修改头像成功");
                    }
                })
                .raw().error(new GlobleError())
                .build()
                .postRaw();
        mCalls.add(call);
    }
    /**
     * Saves the QR URL with type 3. On success, wechat_img and the view both take oss, so the
     * empty value sent by clearQr empties the field and reloads the view with it.
     */
    private void saveUserInfoWx(String oss) {
        Call call = RestClient.builder()
                .url("v2/member-store/store-set")
                .loader(_mActivity)
                .params("wechat_img", oss)
                .params("type", 3)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        wechat_img = oss;
                        showMessage("修改二维码成功");
                        GlideApp.with(mContext)
                                .load(oss)
                                .apply(RECYCLER_OPTIONS)
                                .into(mIvQr);
                    }
                })
                .raw().error(new GlobleError())
                .build()
                .postRaw();
        mCalls.add(call);
    }

    // 修改店铺信息
    private void apply() {
        // Posts every store field in one raw request, reading the name and WeChat id from the
        // views and the rest from fields. On success it broadcasts upload_shop with the avatar,
        // copies avatar, phone, WeChat id and name into the stored profile, and closes the screen.
        Call call = RestClient.builder()
                .url("v1/member/edit-store")
                .loader(_mActivity)
                .params("store_name", mEdtNickName.getText().toString())
                .params("avatar", avatar)
                .params("bgimg", bgimg)
                .params("wechat_img", wechat_img)
                .params("phone", phone)
                .params("wechat", mTvWx.getText().toString())
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        showMessage("编辑信息成功");
                        EventBus.getDefault().post(new MessageEvent<>("upload_shop", avatar));

                        // Only the first profile row is updated; with no rows, local storage is
                        // left as it is.
                        List<UserProfile> list = DatabaseManager.getInstance().getDao().loadAll();
                        if (list.size() > 0) {
                            UserProfile userProfile = list.get(0);
                            userProfile.setAvatar(avatar);
                            userProfile.setAddress(phone);
                            userProfile.setWechat(mEdtWechat.getText().toString());
                            userProfile.setName(mEdtNickName.getText().toString());
                            DatabaseManager.getInstance().getDao().update(userProfile);
                        }
                        finish();
                    }

                })
                .error(new GlobleError())
                .raw()
                .build()
                .postRaw();
        mCalls.add(call);
    }


    @Override
    public void onMessageEvent(MessageEvent event) {
        super.onMessageEvent(event);
        if ("update_phone".equals(event.getAction())) {
            // Stores the full number and redisplays it masked, using the same rule as getInfo.
            phone = (String) event.getData();
            try {
                if (!TextUtils.isEmpty(phone) && phone.length() > 7) {
                    String mobile_phone = phone.substring(0, 3) + "****" + phone.substring(7, phone.length());
                    mEdtPhone.setText(mobile_phone);
                }
            } catch (Exception e) {
                e.printStackTrace();
                mEdtPhone.setText(phone);
            }

        } else if (event.getAction().equals("sign_in")) {
            // Reloads the profile 500 ms after a sign-in event, posted through a Handler bound to
            // the current thread's looper.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    getInfo();
                }
            }, 500);
        } else if (event.getAction().equals("update_user_info")) {
            // Only the displayed name changes; no request is sent.
            String nickname = (String) event.getData();
            mEdtNickName.setText(nickname);
        }
    }


    /**
     * ACTION_DIAL opens the dialer with the number filled in but does not place the call, so no
     * call permission is requested.
     */
    public void callPhone(String phoneNumber) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phoneNumber);
        intent.setData(data);
        startActivity(intent);
    }


    /**
     * Posts the new id as a raw body without a loader. On success it closes the popup if it is
     * showing, stores the id in the field, shows it in the darker text colour and broadcasts
     * PROFILE_WECHAT with it.
     */
    private void saveWechat(final String wechat) {
        Call call = RestClient.builder()
                .url("v1/member/save-wechat")
                .params("wechat", wechat)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        if (pop != null && pop.isShowing()) {
                            pop.dismiss();
                        }
                        showMessage("添加微信号成功");

                        if (mTvWx != null) {
                            // The outer field is named explicitly because the parameter wechat
                            // shadows it.
                            ShopManagerDelegate.this.wechat = wechat;
                            mTvWx.setText(ShopManagerDelegate.this.wechat);
                            mTvWx.setTextColor(ContextCompat.getColor(mContext, R.color.ec_text_333333));
                        }
                        EventBus.getDefault().post(new MessageEvent<>("PROFILE_WECHAT", ShopManagerDelegate.this.wechat));

                    }
                })
                .raw()
                .error(new GlobleError() {
                    // This override only delegates to the default error handling.
                    @Override
                    public void onError(int code, String msg) {
                        super.onError(code, msg);

                    }
                })
                .build()
                .postRaw();
        mCalls.add(call);
    }
    @Override
    public void openCamera() {
        // Marks the upload as a camera avatar before the permission prompt, because pickCamera's
        // chain ends in uploadImage, which reads this value.
        pictureType = CHOOSE_REQUEST_CAMERA;
        XXPermissions.with(ActivityManager.getInstance().getTopActivity())
                .permission(Permission.CAMERA)
                .interceptor(new PermissionInterceptor(ActivityManager.getInstance().getTopActivity(),
                        "访问您的摄像头权限，用于拍照和录制视频，进而直接上传图片文件。"))
                .request(new OnPermissionCallback() {

                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (all) {
                            // 头像
                            pickCamera();
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {

                    }
                });
    }

    @Override
    public void watchHeader() {
        showImageBig_Header();
    }

    @Override
    public void changeHeader() {
        // 设置头像
        pictureType = CHOOSE_REQUEST_AVATAR;
        // Follows the same pattern as the QR change: storage access first, then the gallery picker
        // only when all permissions are granted.
        XXPermissions.with(ActivityManager.getInstance().getTopActivity())
                .permission(Permission.WRITE_EXTERNAL_STORAGE)
                .interceptor(new PermissionInterceptor(ActivityManager.getInstance().getTopActivity(),
                        "访问您的本地存储权限，用于从相册和本地文件夹选择图片文件上传，完善资料"
                ))
                .request(new OnPermissionCallback() {

                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (all) {
                            pickerAvatar();
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {

                    }
                });
    }

    /**
     * Opens a full-screen preview of the QR URL with a close button and drag-to-close, or shows a
     * message when no URL is stored.
     */
    public void showImageBig() {
        if (EmptyUtils.isNotEmpty(wechat_img)) {
            ImagePreview
                    .getInstance()
                    .setContext(mContext)
                    .setImage(wechat_img)
                    .setShowIndicator(false)
                    .setLoadStrategy(ImagePreview.LoadStrategy.NetworkAuto)
                    .setShowCloseButton(true)
                    .setEnableDragClose(true)
                    .start();
        } else {
            showMessage("暂无二维码");
        }

    }
    /**
     * Same preview as showImageBig, applied to the avatar URL, with its own message when no avatar
     * is stored.
     */
    public void showImageBig_Header() {
        if (EmptyUtils.isNotEmpty(avatar)) {
            ImagePreview
                    .getInstance()
                    .setContext(mContext)
                    .setImage(avatar)
                    .setShowIndicator(false)
                    .setLoadStrategy(ImagePreview.LoadStrategy.NetworkAuto)
                    .setShowCloseButton(true)
                    .setEnableDragClose(true)
                    .start();
        } else {
            showMessage("暂无头像");
        }

    }
}
