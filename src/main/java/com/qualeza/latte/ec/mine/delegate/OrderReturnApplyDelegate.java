/*
 * Lets a user file an after-sales request for an order. It loads the returnable goods and the
 * reason list from the server, then collects a reason, a description and up to five uploaded
 * images or videos, and posts them all to the apply endpoint. Goods from v1/sales/apply-list fill
 * a ReturnGoodAdapter, and reasons from v1/order/reason fill an options picker. Picked media are
 * compressed and uploaded, and each returned URL is inserted into the picture grid ahead of its
 * trailing add-button item. In that grid, item type 1 is an image, 2 a video and 3 the add button;
 * commit reads the grid and the selected goods back into request maps.
 */
package com.qualeza.latte.ec.mine.delegate;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenvotix.latte.ec.R;
import com.zenvotix.latte.ec.R2;
import com.qualeza.latte.GlideEngine;
import com.qualeza.latte.PermissionInterceptor;
import com.qualeza.latte.app.MessageEvent;
import com.qualeza.latte.delegates.BaseActivity;
import com.qualeza.latte.ec.GlobleError;
import com.qualeza.latte.ec.PictureAdatper;
import com.qualeza.latte.ec.Pt2px;
import com.qualeza.latte.ec.main.adapter.ReturnGoodAdapter;
import com.qualeza.latte.ec.main.convert.AutoConverObject;
import com.qualeza.latte.ec.mine.dialog.ListChoosePopupWindow;
import com.qualeza.latte.net.RestClient;
import com.qualeza.latte.net.callback.ISuccess;
import com.qualeza.latte.ui.entiy.CommonOb;
import com.qualeza.latte.ui.image.WeChatCameraChoosePresenter;
import com.qualeza.latte.ui.loader.LatteLoader;
import com.qualeza.latte.ui.recycler.MultipleItemEntity;
import com.qualeza.latte.util.ActivityManager;
import com.qualeza.latte.util.AppUtil;
import com.qualeza.latte.util.EmptyUtils;
import com.qualeza.latte.util.file.FileUtil;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.iceteck.silicompressorr.FileUtils;
import com.iceteck.silicompressorr.SiliCompressor;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.ypx.imagepicker.ImagePicker;
import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.bean.MimeType;
import com.ypx.imagepicker.data.OnImagePickCompleteListener;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.math.BigInteger;
import java.net.URISyntaxException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

import retrofit2.Call;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;
import top.zibin.luban.OnRenameListener;

@RuntimePermissions
public class OrderReturnApplyDelegate extends BaseActivity {
    @BindView(R2.id.id_layout_toolbar)
    View mLayoutToolbar = null;
    @BindView(R2.id.id_tv_title)
    AppCompatTextView mTvTitle = null;
    @BindView(R2.id.id_edt_content)
    AppCompatEditText mEdtContent = null;
    @BindView(R2.id.id_edt_user_name)
    AppCompatEditText mEdtUserName = null;
    @BindView(R2.id.id_edt_phone)
    AppCompatEditText mEdtPhone = null;
    @BindView(R2.id.id_tv_type)
    AppCompatTextView mTvType = null;
    @BindView(R2.id.id_tv_case)
    AppCompatTextView mTvCase = null;
    @BindView(R2.id.rvPicture)
    RecyclerView mRecyclerView = null;
    @BindView(R2.id.rvVideo)
    RecyclerView mRecyclerVideo = null;
    @BindView(R2.id.rvGoods)
    RecyclerView mRecyclerGood = null;
    /**
     * Stays null until getGoods succeeds; onCommitClick then collects no goods and stops at the
     * goods check.
     */
    private ReturnGoodAdapter goodAdapter;
    /**
     * Set per picked item in pickerPicture; uploadImage reads it when a response arrives, and
     * uploadVideo copies it at call time.
     */
    private boolean isVideo = false;
    private PictureAdatper mVideoAdapter = null;
    private ArrayList<LocalMedia> mVideoMedia = new ArrayList<>();

    private ArrayList<String> videoUrls = new ArrayList<>();
    private ArrayList<MultipleItemEntity> mVideos = new ArrayList<>();

    private String content = "";
    private String[] casees = null;
    private OptionsPickerView<String> mOptionsPickerView = null;
    /**
     * Read from the "goodsId" extra, 0 when the launching factory did not set it, and sent as
     * goods_id to the apply-list request.
     */
    private int goodsId;
    private int extend_id;

    /**
     * Every factory nests its extras in a Bundle under "bundle", which onBindView reads back. With
     * this one, getInt yields 0 for typeId and reasonType, and getString yields null for reason.
     */
    public static Intent newInstance(Context context, int id) {
        Intent intent = new Intent(context, OrderReturnApplyDelegate.class);
        Bundle bundle = new Bundle();
        bundle.putInt("id", id);
        intent.putExtra("bundle", bundle);
        return intent;
    }

    /**
     * Carries a preselected reason text and sale type. onBindView shows the reason on mTvType and
     * copies typeId into typeIndex, which is later sent as sale_type.
     */
    public static Intent newInstance(Context context, int id, String reason, int typeId, int reasonType) {
        Intent intent = new Intent(context, OrderReturnApplyDelegate.class);
        Bundle bundle = new Bundle();
        bundle.putInt("id", id);
        bundle.putString("reason", reason);
        bundle.putInt("reasonType", reasonType);
        bundle.putInt("typeId", typeId);
        intent.putExtra("bundle", bundle);
        return intent;
    }

    /**
     * Limits the goods request to one good through goods_id and also stores an extend id.
     */
    public static Intent newInstance(Context context, int id, int goodId, int extendId) {
        Intent intent = new Intent(context, OrderReturnApplyDelegate.class);
        Bundle bundle = new Bundle();
        bundle.putInt("id", id);
        bundle.putInt("goodsId", goodId);
        bundle.putInt("extend_id", extendId);
        intent.putExtra("bundle", bundle);
        return intent;
    }

    @OnClick(R2.id.id_tv_case)
    public void onCaseClick() {
        // The picker exists only after a reason list has loaded. Until then, a tap refetches the
        // reasons, and initContent builds the picker without showing it, so a second tap is needed
        // to open it.
        if (mOptionsPickerView != null) {
            mOptionsPickerView.show();
        } else {
            getCancelReson();
        }
    }

    @OnClick(R2.id.iconBack)
    public void onBackClick() {
        finish();
    }

    @BindView(R2.id.id_tv_last_number)
    AppCompatTextView mTvLastNumber;

    /**
     * caseIndex preselects the picker row the next time initContent builds it; -1 means nothing
     * has been chosen yet.
     */
    private int caseIndex = -1;
    /**
     * Overwritten from the "typeId" extra in onBindView. A missing extra gives 0, so checkForm's
     * -1 test only fails if it is set back elsewhere.
     */
    private int typeIndex = -1;

    @OnClick(R2.id.id_tv_commit)
    public void onCommitClick() {
        // Both lists are rebuilt from the picture grid on each commit, so media deleted from the
        // grid are never sent.
        getImagesString();
        getVideoString();
        List<HashMap<String, Object>> goodMap = new ArrayList<>();
        List<HashMap<String, String>> imgsMap = new ArrayList<>();
        if (goodAdapter != null) {
            List<MultipleItemEntity> data = goodAdapter.getData();
            int size = data.size();
            for (int i = 0; i < size; i++) {
                MultipleItemEntity multipleItemEntity = data.get(i);
                // STATUS is the selection flag that getGoods presets; only goods marked selected
                // enter return_sku_list.
                boolean isSelect = multipleItemEntity.getField(CommonOb.MultipleFields.STATUS);
                if (isSelect) {
                    HashMap m = new HashMap<>();
                    int skuId = multipleItemEntity.getField(CommonOb.MultipleFields.ID);
                    // getGoods stores each good's extend_id under USERID and its returnable count
                    // under COUNT, so these three reads map directly to the server's sku_id,
                    // extend_id and count keys.
                    int extendId = multipleItemEntity.getField(CommonOb.CommonFields.USERID);
                    int count = multipleItemEntity.getField(CommonOb.ShopCartItemFields.COUNT);
                    m.put("sku_id", skuId);
                    m.put("count", count);
                    m.put("extend_id", extendId);
                    goodMap.add(m);
                }

            }
        }
        // Images come before videos in imgsMap, whatever their order in the grid. Each entry
        // carries a "type" of image or video and a "src" URL.
        int imageSize = imageUrls == null ? 0 : imageUrls.size();
        for (int i = 0; i < imageSize; i++) {
            HashMap m = new HashMap<>();
            m.put("type", "image");
            m.put("src", imageUrls.get(i).toString());
            imgsMap.add(m);
        }
        int videoSize = videoUrls == null ? 0 : videoUrls.size();
        for (int i = 0; i < videoSize; i++) {
            HashMap m = new HashMap<>();
            m.put("type", "video");
            m.put("src", videoUrls.get(i).toString());
            imgsMap.add(m);
        }
        // The goods check runs before checkForm, so with no good selected its message is the only
        // one shown.
        if (goodMap.size() == 0) {
            showMessage("请选择商品");
            return;
        }
        // apply runs a final check of its own, requiring media unless typeIndex is 0.
        if (checkForm()) {
            apply(goodMap, imgsMap);
        }
    }

    @Override
    public int setLayout() {
        return R.layout.delegate_order_return_apply_1;
    }

    /**
     * Grid adapter for images, videos and the add button; it is created in initPicture and read by
     * commit, delete and preview.
     */
    private PictureAdatper mAdapter = null;
    private ArrayList<MultipleItemEntity> mPictures = new ArrayList<>();
    /**
     * Appended on every upload and removed by position on delete.
     */
    private ArrayList<LocalMedia> mLocalMedia = new ArrayList<>();
    private String mReason = "";


    private OptionsPickerView<String> mTypePicker = null;

    /**
     * Overwritten in onBindView from the "id" extra, and sent as order_id to every request here.
     */
    private int mOrderId = 0;
    /**
     * Overwritten from the "reasonType" extra, 0 when absent, and sent as the type of the
     * reason-list request.
     */
    private int reasonType = 2;
    private String reason = "请选择";
    private ArrayList<String> imageUrls = new ArrayList<>();

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState) {
        setStatusBarHeight(mLayoutToolbar);
        // The grey text colour tints the typed count in the character counter.
        colorGrey = ContextCompat.getColor(mContext, R.color.ec_text_999999);
        // Each factory above sets this bundle, so the activity should only be started through
        // them. Without the bundle, the getInt calls below would act on null.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        mOrderId = bundle.getInt("id");
        reason = bundle.getString("reason");
        reasonType = bundle.getInt("reasonType");
        goodsId = bundle.getInt("goodsId");
        extend_id = bundle.getInt("extend_id");
        typeIndex = bundle.getInt("typeId");
        mTvTitle.setText("申请售后");

        casees = getResources().getStringArray(R.array.order_return_content);

        // The reason list, the goods list and the grid set-up run independently. Only the grid is
        // ready synchronously, and the other two fill in when their requests return.
        getCancelReson();
        getGoods();
        initPicture();
        mEdtContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Rebuilds the counter on every edit. For example, 12 characters give "12/300",
                // and the span tints "12", the text before the slash, grey.
                int length = charSequence.length();
                mLastNumber = length + "/" + mMaxLength;
                SpannableString spannableString = new SpannableString(mLastNumber);
                ForegroundColorSpan span = new ForegroundColorSpan(colorGrey);
                spannableString.setSpan(span, 0, mLastNumber.indexOf("/"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                mTvLastNumber.setText(spannableString);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // Shows the preselected reason only when one was passed in through the second factory.
        if (EmptyUtils.isNotEmpty(reason)) mTvType.setText(reason);
    }

    @Override
    public void onMessageEvent(MessageEvent event) {
        super.onMessageEvent(event);
        // After a sign_in event, the reason list is refetched after a 500 ms delay through a
        // Handler on this thread.
        if (event.getAction().equals("sign_in")) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    getCancelReson();
                }
            }, 500);

        }
    }

    /**
     * Keeps only type 1 items, so the add button and videos are skipped. The URLs are the server
     * paths stored by the upload callbacks.
     */
    private void getImagesString() {
        imageUrls.clear();
        List<MultipleItemEntity> data = mAdapter.getData();
        int size = data.size();
        for (int i = 0; i < size; i++) {
            MultipleItemEntity multipleItemEntity = data.get(i);
            int type = multipleItemEntity.getItemType();
            if (type == 1) {
                String url = multipleItemEntity.getField(CommonOb.MultipleFields.IMAGE_URL);
                imageUrls.add(url);
            }

        }
    }

    private void initPicture() {
        // Five columns, matching the cap of five media items in mMaxPicture.
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 5);

        mRecyclerView.setLayoutManager(layoutManager);
        DividerItemDecoration decoration = new DividerItemDecoration(mContext, DividerItemDecoration.HORIZONTAL);
        ColorDrawable colorDrawable = new ColorDrawable(ContextCompat.getColor(mContext, android.R.color.white));
        // A horizontal divider takes its width from the drawable's bounds, so this white drawable
        // adds a 12pt gap, converted to pixels, between columns.
        colorDrawable.setBounds(0, 0, (int) Pt2px.pt2px(mContext, 12), 0);
        decoration.setDrawable(colorDrawable);
        mRecyclerView.addItemDecoration(decoration);
        // The add button is added before the adapter exists, so the grid starts with that single
        // item.
        addPictureItem();
        mAdapter = PictureAdatper.create(mPictures);
        mAdapter.setShowDelete(true);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int viewId = view.getId();
                int viewType = adapter.getItemViewType(position);
                if (viewId == R.id.ivImage) {
                    // Type 3 is the add button. Storage permission is requested first through
                    // XXPermissions with an explanatory interceptor, and a full grant then goes
                    // through the dispatcher's check before the picker opens.
                    if (3 == viewType) {
                        XXPermissions.with(ActivityManager.getInstance().getTopActivity())
                                .permission(Permission.WRITE_EXTERNAL_STORAGE)
                                .interceptor(new PermissionInterceptor(ActivityManager.getInstance().getTopActivity(), "访问您的本地存储权限，用于从相册和本地文件夹选择图片文件上传，完善资料"))
                                .request(new OnPermissionCallback() {

                                    @Override
                                    public void onGranted(List<String> permissions, boolean all) {
                                        // A partial grant does nothing, and the empty onDenied
                                        // leaves the user on the form.
                                        if (!all) {
                                            return;
                                        }
                                        OrderReturnApplyDelegatePermissionsDispatcher.startPictureWithPermissionCheck(OrderReturnApplyDelegate.this);
                                    }

                                    @Override
                                    public void onDenied(List<String> permissions, boolean never) {

                                    }
                                });
                    } else if (viewType == 1) {
                        //图片传递
                        List<MultipleItemEntity> data = mAdapter.getData();
                        // Builds a preview list of images only. For [image, video, image, add] and
                        // a tap at position 2, size is 4, so end is 3; the loop collects two
                        // images and previewIndex becomes 1, opening the second image.
                        int size = data == null ? 0 : data.size();
                        if (size <= 1) return;
                        ArrayList<LocalMedia> imgs = new ArrayList<>();
                        // Below five items the last one is the add button, so it is left out; the
                        // type check would drop it anyway.
                        int end = size < 5 ? size - 1 : size;
                        int previewIndex = 0;
                        for (int i = 0; i < end; i++) {
                            MultipleItemEntity multipleItemEntity = data.get(i);
                            int type = multipleItemEntity.getItemType();
                            if (type == 1) {
                                // Counts only images before the tapped position, because videos
                                // are left out of imgs and would otherwise shift the index.
                                if (i < position) {
                                    previewIndex++;
                                }
                                LocalMedia localMedia = new LocalMedia();
                                String url = multipleItemEntity.getField(CommonOb.MultipleFields.IMAGE_URL);
                                if (EmptyUtils.isNotEmpty(url)) {
                                    localMedia.setPath(url);
                                    localMedia.setMimeType(String.valueOf(1));
                                }
                                imgs.add(localMedia);
                            }

                        }
                        // The preview is opened at the tapped image's place among imgs, so
                        // videos before it are not counted.
                        PictureSelector.create(OrderReturnApplyDelegate.this._mActivity)
                                .themeStyle(R.style.picture_default_style)
                                .loadImageEngine(GlideEngine.createGlideEngine())
                                .isNotPreviewDownload(true)
                                .openExternalPreview(previewIndex, imgs);
                    } else if (viewType == 2) {
                        // A video item opens straight into the full-screen Jzvd player. If the
                        // entity is empty, the URL passed is the empty string.
                        MultipleItemEntity multipleItemEntity = mAdapter.getData().get(position);
                        String url = EmptyUtils.isNotEmpty(multipleItemEntity) ? (String) multipleItemEntity.getField(CommonOb.MultipleFields.IMAGE_URL) : "";
                        Jzvd.startFullscreenDirectly(mContext, JzvdStd.class, url, "");
                    }
                } else if (viewId == R.id.iconDelete) {
                    // The grid list and mLocalMedia are both trimmed at the same position, which
                    // assumes the two hold items in the same order.
                    mAdapter.getData().remove(position);
                    mAdapter.notifyItemRemoved(position);
                    mLocalMedia.remove(position);
                    List<MultipleItemEntity> data = mAdapter.getData();
                    // After the removal the grid has at least one item: either the add button was
                    // still present, or the grid was full with five media. If the last item is not
                    // the add button, the grid was at its cap, so the button is appended again and
                    // announced at mPictures' last index.
                    MultipleItemEntity entity = data.get(data.size() - 1);
                    int type = entity.getItemType();
                    if (type != 3) {
                        addPictureItem();
                        mAdapter.notifyItemInserted(mPictures.size() - 1);
                    }
                }
            }
        });
    }

    @NeedsPermission({
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    })
    void startPicture() {
        pickerPicture();
    }

    /**
     * 处理动态权限申请的回调
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the system result so the dispatcher can call startPicture or the denied and
        // never-ask-again handlers.
        OrderReturnApplyDelegatePermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @OnShowRationale({
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    })
    void onSaveShowRationale(final PermissionRequest request) {

        showRationaleDialog(request);
    }

    @OnPermissionDenied({
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    })
    void onSavePernissionDenied() {
        showMessage("不允许保存图片进行分享");
    }

    @OnNeverAskAgain({
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    })
    void onSaveNeverAskAgain() {
        showMessage(getString(R.string.ec_string_permission_write_storage_defined_forever));
    }

    /**
     * Type 3 marks the add button, which has no URL; the click handler and the delete handler both
     * test for this type.
     */
    private void addPictureItem() {
        MultipleItemEntity entity = MultipleItemEntity.builder()
                .setField(CommonOb.MultipleFields.ITEM_TYPE, 3)
                .build();
        mPictures.add(entity);
    }

    /**
     * Cap on media in the grid. The upload callbacks drop the add button once mPictures reaches
     * this count plus one.
     */
    private int mMaxPicture = 5;

    private void pickerPicture() {
        isVideo = false;

        // Remaining slots are the cap minus the grid size, plus one for the add button. With only
        // the button, the count is 5 - 1 + 1 = 5; with two images and the button, it is 3.
        ImagePicker.withMulti(new WeChatCameraChoosePresenter())//指定presenter
                .setMaxCount(mMaxPicture - mAdapter.getData().size() + 1)//设置选取数量
                .setColumnCount(3)//每行显示个数
                .mimeTypes(MimeType.ofAll()).showCamera(false)              //显示拍照按钮
                .setPreview(true)           //开启预览
                .setPreviewVideo(false)//视频在预览界面的展示效果
                .setVideoSinglePick(true)//视频单选
                .setSinglePickImageOrVideoType(true)//单选时,是仅能选择视频或图片。不能同时选择
                .setSinglePickWithAutoComplete(false)//单选即可完成，无需勾选
                .setOriginal(true)
                .setDefaultOriginal(true)//默认选中原图
                .setSelectMode(1)
                .setMaxVideoDuration(10 * 60 * 1000)
                .setMinVideoDuration(2 * 1000)
                .setLastImageList(null)//用于二次选择
                .setShieldList(null)//屏蔽集合
                .pick(this, new OnImagePickCompleteListener() {
                    @Override
                    public void onImagePickComplete(ArrayList<ImageItem> items) {
                        // Items are handled one at a time, so each image goes through its own
                        // compress and upload, and each video through its own compress and upload.
                        for (ImageItem item : items) {
                            List<String> paths = new ArrayList<>();
                            if (item.isVideo()) {
                                isVideo = true;
                                String url = null;
                                try {
                                    url = item.getPath();
                                    if (!TextUtils.isEmpty(url)){
                                        // Content URIs are resolved to file paths, because
                                        // SiliCompressor in uploadVideo is given a path string.
                                        if (url.startsWith("content")){
                                            url = FileUtils.getPath(mContext, Uri.parse(url));
                                        }
                                    }
                                    uploadVideo(url);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            } else if (item.isImage()) {
                                // Resets the flag so uploadImage's response handling uses the
                                // picture grid.
                                isVideo = false;
                                paths.add(item.getPath());
                                compress(paths);
                            }

                        }
                    }
                });
    }

    private void compress(List<String> paths) {
        // Luban compresses on its own schedule and calls onSuccess once per output file; each file
        // is then uploaded separately.
        Luban.with(this)
                .load(paths)
                .ignoreBy(100)
                .setTargetDir(PictureFileUtils.getDiskCacheDir(this))
                .setFocusAlpha(false)
                .filter(new CompressionPredicate() {
                    @Override
                    public boolean apply(String path) {
                        // Empty paths and GIFs are excluded from compression, so GIFs keep their
                        // animation frames.
                        return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                    }
                })
                .setRenameListener(new OnRenameListener() {
                    @Override
                    public String rename(String filePath) {
                        // Names each output file by the MD5 of its source path, written in base 32
                        // with ".png" appended. The same source path always maps to the same name
                        // in the cache directory.
                        try {
                            MessageDigest md = MessageDigest.getInstance("MD5");
                            md.update(filePath.getBytes());
                            return new BigInteger(1, md.digest()).toString(32) + ".png";
                        } catch (NoSuchAlgorithmException e) {
                            e.printStackTrace();
                        }
                        // Reached only if MD5 is unavailable, which leaves the output name empty.
                        return "";
                    }
                })
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(final File file) {
                        List<String> paths = new ArrayList<>();
                        paths.add(file.getAbsolutePath());
                        uploadImage(paths);

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }
                }).launch();
    }

    private void initContent() {
        // Rebuilt on every reason fetch, so the picker always reflects the latest mReasonString.
        OptionsPickerBuilder pickerBuilder = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // Guards against a selection index beyond the list. currentReasonPosition later
                // picks the reason id, and caseIndex preselects the row when the picker is
                // rebuilt.
                if (options1 < mReasonString.size()) {
                    String content = mReasonString.get(options1);
                    currentReasonPosition = options1;
                    caseIndex = options1;
                    mTvCase.setText(content);
                }

            }
        });
        pickerBuilder.setSubmitText(getString(R.string.ec_string_confirm))//确定按钮文字
                .setCancelText(getString(R.string.ec_string_cancel))//取消按钮文字
                .setTitleText("选择售后原因")//标题
                .setTitleColor(Color.BLACK)
                .setSubmitColor(ContextCompat.getColor(mContext, R.color.ec_text_red_c20114))//确定按钮文字颜色
                .setCancelColor(ContextCompat.getColor(mContext, R.color.ec_text_red_c20114))//取消按钮文字颜色
                .setCyclic(false, false, false)
                .setSelectOptions(caseIndex == -1 ? 0 : caseIndex)
                .setOutSideCancelable(true)
                .isDialog(false);
        mOptionsPickerView = pickerBuilder.build();
        // The options are set after build, with one column only; options2 and options3 are unused.
        mOptionsPickerView.setPicker(mReasonString);

    }

    /**
     * Checks that a reason is shown, that a sale type is set and that a description was entered.
     * The name and phone fields are read but not tested.
     */
    private boolean checkForm() {
        String caseContent = mTvCase.getText().toString();
        String description = mEdtContent.getText().toString();
        String userName = mEdtUserName.getText().toString();
        String phone = mEdtPhone.getText().toString();
        if (TextUtils.isEmpty(caseContent)) {
            showMessage("请选择申请原因");
            return false;
        }
        if (typeIndex == -1) {
            showMessage("请选择申请类型");
            return false;
        }
        if (TextUtils.isEmpty(description)) {
            showMessage("请填写问题描述");
            return false;
        }
        return true;
    }

    private String mLastNumber = "0/100";
    /**
     * Used only as the denominator of the character counter; the field's actual input limit is not
     * set in this code.
     */
    private int mMaxLength = 300;
    private int colorGrey;
    private List<MultipleItemEntity> chooseList = new ArrayList<>();

    private void apply(List<HashMap<String, Object>> goodMap, List<HashMap<String, String>> imgsMap) {
        // Evidence is required except when the sale type is 0.
        if (imgsMap.size() == 0&& typeIndex!=0) {
            showMessage("请上传图片或者视频作为凭证");
            return;
        }
        int rId = 0;
        // chooseResonList and mReasonString are filled together in getCancelReson, so the picker's
        // index also addresses the matching reason entity here. reason_id stays 0 if nothing was
        // picked.
        if (chooseResonList != null && currentReasonPosition != -1) {
            MultipleItemEntity multipleItemEntity = chooseResonList.get(currentReasonPosition);
            if (EmptyUtils.isNotEmpty(multipleItemEntity)) {
                rId = multipleItemEntity.getField(CommonOb.CommonFields.ID);
            }
        }
        String caseContent = mTvCase.getText().toString();
        // Sent as a raw body through postRaw, so the lists of maps travel as nested structures.
        // The loader is tied to the activity while the request runs.
        Call call = RestClient.builder()
                .loader(_mActivity)
                .url("v1/sales/apply")
                .params("api_version", 6.0)
                .params("order_id", mOrderId)
                .params("sale_type", typeIndex)
                .params("reason", TextUtils.isEmpty(caseContent) ? "" : caseContent)
                .params("reason", TextUtils.isEmpty(caseContent) ? "" : caseContent)
                .params("imgs", imgsMap)
                .params("return_sku_list", goodMap)
                .params("description", mEdtContent.getText().toString())
                .params("is_assist", 1)
                .params("reason_id", rId)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        try {
                            JSONObject object = JSON.parseObject(response);
                            // The reply's data object carries the new after-sales id and the
                            // fast-audit fields. Without it, nothing follows and the form stays
                            // open.
                            JSONObject data = object.getJSONObject("data");
                            if (EmptyUtils.isNotEmpty(data)) {
                                int id = data.getIntValue("id");
                                int isFast = data.getIntValue("is_fast_audit");
                                String popupImg = data.getString("popup_img");
                                String autoMsg = data.getString("fast_audit_msg");
                                // A popup image together with is_fast_audit 1 routes to the sale
                                // detail page, carrying the message and image in an
                                // AutoConverObject; this activity is not finished in that branch.
                                // Any other case opens the success screen and closes this one.
                                if (EmptyUtils.isNotEmpty(popupImg)) {
                                    if (isFast == 1) {
                                        AutoConverObject autoConverObject = new AutoConverObject();
                                        autoConverObject.title = autoMsg;
                                        autoConverObject.subTitle = popupImg;
                                        autoConverObject.number = isFast;
                                        ARouter.getInstance().build("/order/sale/detail")
                                                .withInt("id", id)
                                                .withInt("order_id", id)
                                                .withObject("fast_data", autoConverObject)
                                                .navigation();
                                    } else {
                                        startActivity(OrderReturnApplySuccessDelegate.newInstance(mContext, id, mOrderId));
                                        finish();
                                    }
                                } else {
                                    startActivity(OrderReturnApplySuccessDelegate.newInstance(mContext, id, mOrderId));
                                    finish();
                                }

                                // Posted in every case where data was present, so other screens
                                // can react to the new application id.
                                EventBus.getDefault().post(new MessageEvent("return_apply_success", id));
                            }
                        } catch (Exception e) {
                            // A reply that fails the steps above is parsed again for its top-level
                            // "message", which is shown instead.
                            e.printStackTrace();
                            JSONObject object = JSON.parseObject(response);
                            showMessage(object.getString("message"));
                        }


                    }
                })
                .error(new GlobleError())
                .raw()
                .build()
                .postRaw();
        mCalls.add(call);
    }

    private List<String> mReasonString = new ArrayList<>();
    private List<Integer> mReasonIds = new ArrayList<>();
    private List<Integer> mTypesId = new ArrayList<>();
    private List<MultipleItemEntity> chooseResonList = new ArrayList<>();

    /**
     * Fetches the reasons for the current reason type and order, then rebuilds the picker. It is
     * called at bind time, after sign-in, and when the reason row is tapped before a picker
     * exists.
     */
    private void getCancelReson() {
        Call call = RestClient.builder()
                .url("v1/order/reason")
                .params("type", reasonType)
                .params("order_id", mOrderId)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        mReason = response;
                        // Both lists are cleared before refilling, so repeated fetches do not
                        // duplicate rows or misalign indexes.
                        chooseResonList.clear();
                        JSONObject jsonObject = JSON.parseObject(mReason);
                        JSONArray jsonArray = jsonObject.getJSONArray("data");
                        int size = jsonArray.size();
                        mReasonString.clear();
                        for (int i = 0; i < size; i++) {
                            JSONObject object = jsonArray.getJSONObject(i);
                            int reasonId = object.getIntValue("id");
                            String content = object.getString("content");
                            // Text, id and entity are appended at the same index. The picker
                            // position therefore also picks the matching entity in apply.
                            mReasonString.add(content);
                            mReasonIds.add(reasonId);
                            MultipleItemEntity multipleItemEntity = MultipleItemEntity.builder().build();
                            multipleItemEntity.setField(CommonOb.CommonFields.ID, reasonId);
                            multipleItemEntity.setField(CommonOb.CommonFields.TITLE, content);
                            multipleItemEntity.setField(CommonOb.MultipleFields.STATUS, false);
                            chooseResonList.add(multipleItemEntity);
                        }
                        initContent();
                    }
                })
                .error(new GlobleError())
                .build()
                .get();
        mCalls.add(call);
    }

    /**
     * Loads the goods that can still be returned. An empty list or error code 11002 closes the
     * activity.
     */
    private void getGoods() {
        // The loading call is posted to the title view's message queue, so it runs on the main
        // thread once the current work there finishes.
        mTvTitle.post(new Runnable() {
            @Override
            public void run() {
                LatteLoader.newInstace().showLoading(_mActivity);
            }
        });
        Call call = RestClient.builder()
                .url("v1/sales/apply-list")
                .params("order_id", mOrderId)
                .params("goods_id", goodsId)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        JSONObject object = JSON.parseObject(response);
                        JSONArray data = object.getJSONArray("data");
                        int size = data == null ? 0 : data.size();
                        // A null or empty data array means nothing is left to return, so the
                        // screen shows a message and closes.
                        if (size == 0) {
                            showMessage("该订单已经没有可以售后的商品");
                            finish();
                            return;
                        }
                        // A single good is preselected, so it needs no tap before commit. With
                        // several goods, none start selected.
                        boolean all = size == 1;
                        List<MultipleItemEntity> entities = new ArrayList<>();
                        for (int i = 0; i < size; i++) {
                            JSONObject jsonObject = data.getJSONObject(i);
                            int nums = jsonObject.getIntValue("nums");
                            int max_nums = jsonObject.getIntValue("max_return_count");
                            String title = jsonObject.getString("goods_name");
                            String path = jsonObject.getString("goods_thumb");
                            int orderType = jsonObject.getIntValue("order_type");
                            String text = jsonObject.getString("sku_properties_name");
                            double price = jsonObject.getDoubleValue("sale_price");
                            int skuId = jsonObject.getIntValue("sku_id");
                            int extend = jsonObject.getIntValue("extend_id");
                            MultipleItemEntity entity = MultipleItemEntity.builder()
                                    .setField(CommonOb.MultipleFields.IMAGE_URL, path)
                                    .setField(CommonOb.MultipleFields.TITLE, title)
                                    .setField(CommonOb.MultipleFields.TEXT, text)
                                    .setField(CommonOb.MultipleFields.PRICE, price)
                                    .setField(CommonOb.MultipleFields.NAME, nums)
                                    .setField(CommonOb.MultipleFields.TAG, max_nums)
                                    .setField(CommonOb.ShopCartItemFields.COUNT, max_nums)
                                    .setField(CommonOb.MultipleFields.ID, skuId)
                                    .setField(CommonOb.CommonFields.USERID, extend)
                                    .setField(CommonOb.MultipleFields.STATUS, all)
                                    .setField(CommonOb.MultipleFields.ORDER_TYPE, orderType)
                                    .build();
                            entities.add(entity);
                        }
                        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);

                        mRecyclerGood.setLayoutManager(layoutManager);
                        goodAdapter = new ReturnGoodAdapter(R.layout.layout_return_apply_good_1, entities);
                        mRecyclerGood.setAdapter(goodAdapter);

                    }
                })
                .error(new GlobleError() {
                    @Override
                    public void onError(int code, String msg) {
                        super.onError(code, msg);
                        if (code == 11002) {
                            finish();
                        }
                    }
                })
                .build()
                .get();
        mCalls.add(call);
    }

    /**
     * Sends the files as a multipart upload under the part name "avatar"; the data array of the
     * reply holds the stored URLs.
     */
    private void uploadImage(List<String> paths) {
        Call call = RestClient.builder()
                .url("v1/index/upload-files")
                .loader(_mActivity)
                .name("avatar")
                .filePaths(paths)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        JSONObject object = JSON.parseObject(response);
                        JSONArray data = object.getJSONArray("data");
                        int size = data.size();
                        // Image responses go into the picture grid before the add button.
                        if (!isVideo || mVideoAdapter == null) {
                            // index starts at the item count and is decremented before each
                            // insert. For [image, add] it becomes 1, so the first URL lands just
                            // before the button. A second URL in the same reply would land at
                            // index 0.
                            int index = mAdapter.getItemCount();
                            for (int i = 0; i < size; i++) {
                                LocalMedia localMedia = new LocalMedia();
                                localMedia.setMimeType(String.valueOf(1));
                                String path = data.getString(i);
                                localMedia.setPath(path);
                                MultipleItemEntity entity = MultipleItemEntity.builder()
                                        .setItemType(1)
                                        .setField(CommonOb.MultipleFields.IMAGE_URL, path)
                                        .build();
                                if (index > 0) {
                                    index--;
                                }
                                mPictures.add(index, entity);
                                mAdapter.notifyItemInserted(index);
                                mLocalMedia.add(localMedia);
                            }
                            // Five media plus the add button means the grid is full, so the
                            // trailing button is removed. The notify uses the new size, which is
                            // the removed item's old position.
                            if (mPictures.size() == mMaxPicture + 1) {
                                mAdapter.getData().remove(mAdapter.getData().size() - 1);
                                mAdapter.notifyItemRemoved(mAdapter.getData().size());
                            }
                        } else {
                            int index = mVideoAdapter.getItemCount();
                            for (int i = 0; i < size; i++) {
                                LocalMedia localMedia = new LocalMedia();
                                localMedia.setMimeType(String.valueOf(2));
                                String path = data.getString(i);

                                localMedia.setPath(path);
                                MultipleItemEntity entity = MultipleItemEntity.builder()
                                        .setItemType(2)
                                        .setField(CommonOb.MultipleFields.IMAGE_URL, path)
                                        .build();
                                if (index > 0) {
                                    index--;
                                }
                                mVideos.add(index, entity);
                                mVideoAdapter.notifyItemChanged(index);
                                mVideoMedia.add(localMedia);
                            }
                        }

                    }
                })
                .error(new GlobleError())
                .build()
                .uploads();
        mCalls.add(call);
    }

    private void uploadVideo(String videoPath) {
        // Copied now because isVideo can change while the compress and upload run in the
        // background, and the success handler needs this call's value.
        final boolean uploadingVideo = isVideo;
        LatteLoader.newInstace().showLoading(_mActivity);
        String type = Environment.DIRECTORY_MOVIES;
        // Compressed videos are written to a folder named after the app, inside the public Movies
        // directory.
        File dir = Environment.getExternalStoragePublicDirectory(type).getAbsoluteFile();
        String path = dir + "/" + AppUtil.getAppName(AppUtil.getAppPackageName(ActivityManager.getInstance().getTopActivity()));
        // Compression runs on an io thread and the upload starts back on the main thread. The
        // loader shown above is stopped on every outcome: success, upload error or stream error.
        Observable.just(videoPath).subscribeOn(Schedulers.io()).map(new Function<String, String>() {
            @Override
            public String apply(String s) throws Exception {
                File file = new File(path);
                if (!file.exists()) {
                    file.mkdirs();
                }
                String filePath = null;
                try {
                    // SiliCompressor is given a target bitrate of 1100000 and zero for width and
                    // height. A URISyntaxException leaves filePath null; RxJava 2 treats a null
                    // from map as an error, which reaches the error consumer at the end.
                    filePath = SiliCompressor.with(mContext).compressVideo(videoPath, path, 0, 0, 1100000);
                } catch (URISyntaxException e) {
                    e.printStackTrace();
                }
                return filePath;
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                List<String> paths = new ArrayList<>();
                paths.add(s);
                Call call = RestClient.builder()
                        .url("v1/index/upload-files")
                        .name("avatar")
                        .filePaths(paths)
                        .success(new ISuccess() {
                            @Override
                            public void onSuccess(String response) {
                                // The compressed copy is deleted once uploaded. The server URL is
                                // kept in the grid, not the local file.
                                FileUtil.delete(new File(s));
                                LatteLoader.newInstace().stopLoading();
                                JSONObject object = JSON.parseObject(response);
                                JSONArray data = object.getJSONArray("data");
                                int size = data.size();
                                // Both branches insert into the picture grid before the add
                                // button; they differ only in item type and LocalMedia mime type,
                                // which select image or video handling on tap and on commit.
                                if (!uploadingVideo) {
                                    int index = mAdapter.getItemCount();
                                    for (int i = 0; i < size; i++) {
                                        LocalMedia localMedia = new LocalMedia();
                                        localMedia.setMimeType(String.valueOf(1));
                                        String path = data.getString(i);
                                        localMedia.setPath(path);
                                        MultipleItemEntity entity = MultipleItemEntity.builder()
                                                .setItemType(1)
                                                .setField(CommonOb.MultipleFields.IMAGE_URL, path)
                                                .build();
                                        if (index > 0) {
                                            index--;
                                        }
                                        mPictures.add(index, entity);
                                        mAdapter.notifyItemInserted(index);
                                        mLocalMedia.add(localMedia);
                                    }
                                } else {
                                    int index = mAdapter.getItemCount();
                                    for (int i = 0; i < size; i++) {
                                        LocalMedia localMedia = new LocalMedia();
                                        localMedia.setMimeType(String.valueOf(2));
                                        String path = data.getString(i);
                                        localMedia.setPath(path);
                                        MultipleItemEntity entity = MultipleItemEntity.builder()
                                                .setItemType(2)
                                                .setField(CommonOb.MultipleFields.IMAGE_URL, path)
                                                .build();
                                        if (index > 0) {
                                            index--;
                                        }
                                        mPictures.add(index, entity);
                                        mAdapter.notifyItemInserted(index);
                                        mLocalMedia.add(localMedia);
                                    }
                                }
                                // Same cap as in uploadImage: at five media the add button is
                                // removed.
                                if (mPictures.size() == mMaxPicture + 1) {
                                    mAdapter.getData().remove(mAdapter.getData().size() - 1);
                                    mAdapter.notifyItemRemoved(mAdapter.getData().size());
                                }
                            }
                        })
                        .error(new GlobleError() {
                            @Override
                            public void onError(int code, String msg) {
                                super.onError(code, msg);
                                // On an upload error the compressed copy is deleted as well, so no
                                // temporary file is left behind.
                                FileUtil.delete(new File(s));
                                LatteLoader.newInstace().stopLoading();
                            }
                        })
                        .build()
                        .uploads();
                mCalls.add(call);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // Covers compression failures, including a null output path; no message is shown.
                LatteLoader.newInstace().stopLoading();
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        // Resumes any Jzvd playback paused in onPause and keeps both player orientations portrait
        // while this screen is in front.
        Jzvd.goOnPlayOnResume();
        Jzvd.FULLSCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        Jzvd.NORMAL_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses playback and sets full-screen orientation to sensor landscape when the screen
        // leaves the foreground.
        Jzvd.goOnPlayOnPause();
        Jzvd.FULLSCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE;
        Jzvd.NORMAL_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
    }

    @Override
    public void onBackPressed() {
        // Jzvd.backPress returns true when the player consumed the press, for example by leaving
        // full screen. The activity then stays open.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        // Releases every Jzvd player before the activity is torn down.
        Jzvd.releaseAllVideos();
        super.onDestroy();
    }

    @OnClick(R2.id.id_tv_type)
    public void onTypeClick() {
    }

    /**
     * Index into mReasonString and chooseResonList of the picked reason. Its value of -1 makes
     * apply send reason_id 0.
     */
    private int currentReasonPosition = -1;
    private ListChoosePopupWindow popupWindow;

    /**
     * Collects type 2 items from the picture grid, which is where uploadVideo inserts videos. The
     * URLs become "video" entries in imgsMap.
     */
    private void getVideoString() {
        videoUrls.clear();
        List<MultipleItemEntity> data = mAdapter.getData();
        int size = data.size();
        for (int i = 0; i < size; i++) {
            MultipleItemEntity multipleItemEntity = data.get(i);
            int type = multipleItemEntity.getItemType();
            if (type == 2) {
                String url = multipleItemEntity.getField(CommonOb.MultipleFields.IMAGE_URL);
                videoUrls.add(url);
            }

        }
    }
}
