/*
 * Shows a form for adding supplementary evidence to an existing after-sales return. The goods,
 * type and reason come from the routed convert object, and the user writes a description and
 * attaches images or videos. Picked images are compressed with Luban and uploaded one file at a
 * time; picked videos are compressed on an IO thread and then uploaded. Each returned URL becomes
 * an entry in mPictures, shown by mAdapter ahead of a trailing add item. On commit, entries of
 * type 1 and 2 become image/video maps, the description is checked, and everything is posted with
 * the sale id.
 */
package com.qualeza.latte.ec.mine.delegate;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.Manifest;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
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

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zenvotix.latte.ec.R;
import com.zenvotix.latte.ec.R2;
import com.qualeza.latte.GlideEngine;
import com.qualeza.latte.PermissionInterceptor;
import com.qualeza.latte.app.MessageEvent;
import com.qualeza.latte.delegates.BaseActivity;
import com.qualeza.latte.ec.GlobleError;
import com.qualeza.latte.ec.PictureAdatper;
import com.qualeza.latte.ec.Pt2px;
import com.qualeza.latte.ec.main.adapter.ReturnConfirmGoodAdapter;
import com.qualeza.latte.ec.mine.convert.ReturnSupplementConvert;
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
import com.hjq.toast.ToastUtils;
import com.iceteck.silicompressorr.FileUtils;
import com.iceteck.silicompressorr.SiliCompressor;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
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
@Route(path = "/order/return/supplement/apply")
public class OrderReturnReconfirmApplyDelegate extends BaseActivity {
    @BindView(R2.id.tv_last_number)
    AppCompatTextView mTvLastNumber;
    @BindView(R2.id.layout_toolbar)
    View mLayoutToolbar = null;
    @BindView(R2.id.tv_title)
    AppCompatTextView mTvTitle = null;

    @BindView(R2.id.edt_content)
    AppCompatEditText mEdtContent = null;
    @BindView(R2.id.edt_userName)
    AppCompatEditText mEdtUserName = null;
    @BindView(R2.id.edt_phone)
    AppCompatEditText mEdtPhone = null;
    @BindView(R2.id.tv_type)
    AppCompatTextView mTvType = null;
    @BindView(R2.id.tv_reason)
    AppCompatTextView mTvCase = null;

    @BindView(R2.id.recycler_view)
    RecyclerView mRecyclerView = null;
    @BindView(R2.id.recycler_view_video)
    RecyclerView mRecyclerVideo = null;
    @BindView(R2.id.recycler_view_good)
    RecyclerView mRecyclerGood = null;

    /**
     * Set for each picked item in the picker callback. uploadImage reads it when its response
     * arrives, while uploadVideo copies it at call time.
     */
    private boolean isVideo = false;

    /**
     * These video-only adapter and lists get URLs only when uploadImage sees isVideo true and
     * mVideoAdapter set; otherwise videos go into mPictures beside the images.
     */
    private PictureAdatper mVideoAdapter = null;
    private ArrayList<LocalMedia> mVideoMedia = new ArrayList<>();
    private ArrayList<String> videoUrls = new ArrayList<>();
    private ArrayList<MultipleItemEntity> mVideos = new ArrayList<>();


    private int typeIndex = -1;
    /**
     * Adapter over mPictures: item type 1 holds an uploaded image URL, type 2 an uploaded video
     * URL, and type 3 is the trailing add item, which is dropped once the list fills.
     */
    private PictureAdatper mAdapter = null;
    private ArrayList<MultipleItemEntity> mPictures = new ArrayList<>();
    /**
     * Holds one LocalMedia per uploaded entry, appended on upload and removed by adapter position
     * on delete.
     */
    private ArrayList<LocalMedia> mLocalMedia = new ArrayList<>();
    private String reason = "请选择";
    /**
     * Rebuilt from the adapter's type 1 entries on each commit.
     */
    private ArrayList<String> imageUrls = new ArrayList<>();
    /**
     * Cap on media entries. With the add item counted, the list is trimmed when it reaches
     * mMaxPicture + 1 = 6 entries, and the picker offers only the remaining slots.
     */
    private int mMaxPicture = 5;
    private String mLastNumber = "0/100";
    private int colorGrey;
    /**
     * Used only as the denominator of the counter text; the watcher does not stop input beyond it.
     */
    private int mMaxLength = 300;
    private ReturnConfirmGoodAdapter goodAdapter;


    /**
     * Must be filled from the "data" extra before onBindView reads it. It supplies the goods JSON,
     * type name, reason and the sale id used on submit.
     */
    @Autowired(name = "data")
    ReturnSupplementConvert convert;

    @OnClick(R2.id.ic_back)
    public void onBackClick() {
        finish();
    }



    /**
     * Collects URLs from the adapter and builds one map per entry with type image or video and its
     * src. All images come before all videos whatever the order on screen: [video, image, add]
     * gives [{image}, {video}]. The description check runs before apply checks for at least one
     * attachment.
     */
    @OnClick(R2.id.btn_commit)
    public void onCommitClick() {
        getImagesString();
        getVideoString();
        List<HashMap<String, String>> imgs = new ArrayList<>();
        int imageSize = imageUrls == null ? 0 : imageUrls.size();
        for (int i = 0; i < imageSize; i++) {
            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put("type", "image");
            hashMap.put("src", imageUrls.get(i).toString());
            imgs.add(hashMap);
        }
        int videoSize = videoUrls == null ? 0 : videoUrls.size();
        for (int i = 0; i < videoSize; i++) {
            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put("type", "video");
            hashMap.put("src", videoUrls.get(i).toString());
            imgs.add(hashMap);
        }
        if (checkForm()){
            apply(imgs);
        }

    }

    @Override
    public int setLayout() {
        return R.layout.delegate_order_return_apply_confirm;
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState) {
        setStatusBarHeight(mLayoutToolbar);
        colorGrey = ContextCompat.getColor(mContext, R.color.ec_text_999999);

        getIntent().getBundleExtra("bundle");

        mTvTitle.setText("补充资料");

        // Reads convert directly, so injection must already have happened.
        getGoods(convert.getGoods());
        initPicture();
        // Redraws the counter on each change. For example, 12 characters gives "12/300", with the
        // grey span over indexes 0 to 2, the digits before the slash.
        mEdtContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                int currentNumber = s.length();
                mLastNumber = currentNumber + "/" + mMaxLength;
                SpannableString span = new SpannableString(mLastNumber);

                span.setSpan(new ForegroundColorSpan(colorGrey), 0, mLastNumber.indexOf("/"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                mTvLastNumber.setText(span);

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


    @Override
    public void onMessageEvent(MessageEvent event) {
        super.onMessageEvent(event);

    }

    /**
     * Reads mAdapter's data and keeps only type 1 entries in display order. Clearing first keeps
     * repeated commits from duplicating URLs.
     */
    private void getImagesString() {
        imageUrls.clear();
        List<MultipleItemEntity> data = mAdapter.getData();
        int size = data.size();
        for (int index = 0; index < size; index++) {
            MultipleItemEntity entity = data.get(index);
            int itemType = entity.getItemType();
            if (itemType == 1) {
                String url = entity.getField(CommonOb.MultipleFields.IMAGE_URL);
                imageUrls.add(url);
            }
        }
    }

    /**
     * Sets up a five-column media grid with a 12pt white horizontal divider and seeds it with the
     * add item. Taps are routed by item type: the add item opens the picker behind the storage
     * permission, an image opens a preview, a video plays full screen, and the delete icon removes
     * an entry.
     */
    private void initPicture() {

        GridLayoutManager manager = new GridLayoutManager(mContext, 5);
        mRecyclerView.setLayoutManager(manager);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(mContext, DividerItemDecoration.HORIZONTAL);
        ColorDrawable drawable = new ColorDrawable(ContextCompat.getColor(mContext, android.R.color.white));
        drawable.setBounds(0, 0, (int) Pt2px.pt2px(mContext, 12), 0);
        itemDecoration.setDrawable(drawable);
        mRecyclerView.addItemDecoration(itemDecoration);


        // Seeded before the adapter is built, so the grid opens showing only the add item.
        addPictureItem();

        mAdapter = PictureAdatper.create(mPictures);
        mAdapter.setShowDelete(true);
        mRecyclerView.setAdapter(mAdapter);

        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {

            final int vId = view.getId();
            // The item type decides the action: 3 is the add item, 1 an image, 2 a video.
            int itemViewType = adapter.getItemViewType(position);
            if (vId == R.id.ivImage) {
                if (3 == itemViewType) {
                    // XXPermissions asks for storage first, with the interceptor's explanation
                    // text. Only when every requested permission is granted does it go on to the
                    // dispatcher, which reaches startPicture; a denial does nothing here.
                    XXPermissions.with(ActivityManager.getInstance().getTopActivity())
                            .permission(Permission.WRITE_EXTERNAL_STORAGE)
                            .interceptor(new PermissionInterceptor(ActivityManager.getInstance().getTopActivity(), "访问您的本地存储权限，用于从相册和本地文件夹选择图片文件上传，完善资料"))
                            .request(new OnPermissionCallback() {

                                @Override
                                public void onGranted(List<String> permissions, boolean all) {
                                    if (all) {
                                        OrderReturnReconfirmApplyDelegatePermissionsDispatcher.startPictureWithPermissionCheck(OrderReturnReconfirmApplyDelegate.this);
                                    }
                                }

                                @Override
                                public void onDenied(List<String> permissions, boolean never) {

                                }
                            });

                }
                //点击图片时打开预览
                else if (itemViewType == 1) {
                    List<MultipleItemEntity> data = mAdapter.getData();
                    int dataSize = data == null ? 0 : data.size();
                    // A list of one entry holds just the add item, so there is nothing to preview.
                    if (dataSize <= 1) {
                        return;
                    }
                    ArrayList<LocalMedia> localMedias = new ArrayList<>();

                    // When fewer than five entries exist, the last one is the add item and is left
                    // out; with five entries the add item has already been removed. The preview
                    // opens at the tapped image's place among the images passed in, so videos
                    // before it are not counted.
                    int length = dataSize < 5 ? dataSize - 1 : dataSize;
                    int previewIndex = 0;
                    for (int i = 0; i < length; i++) {
                        MultipleItemEntity entity = data.get(i);
                        int itemType = entity.getItemType();
                        if (itemType == 1) {
                            // Tapping position 2 in [image, video, image, add] gives previewIndex
                            // 1, the second image passed to the preview.
                            if (i < position) {
                                previewIndex++;
                            }
                            LocalMedia localMedia = new LocalMedia();
                            String url = entity.getField(CommonOb.MultipleFields.IMAGE_URL);

                            // An entry without a URL still adds an empty LocalMedia, so positions
                            // keep matching the counted images.
                            if (EmptyUtils.isNotEmpty(url)) {
                                localMedia.setPath(url);
                                localMedia.setMimeType(String.valueOf(PictureConfig.TYPE_IMAGE));
                            }

                            localMedias.add(localMedia);
                        }
                    }
                    PictureSelector.create(_mActivity).themeStyle(R.style.picture_default_style).loadImageEngine(GlideEngine.createGlideEngine())
                            .isNotPreviewDownload(true)
                            .openExternalPreview(previewIndex, localMedias);



                } else if (itemViewType == 2) {
                    // Plays the stored URL full screen; an empty entity gives an empty URL.
                    MultipleItemEntity entity = mAdapter.getData().get(position);
                    String videoUrl = EmptyUtils.isNotEmpty(entity) ? (String) entity.getField(CommonOb.MultipleFields.IMAGE_URL) : "";
                    Jzvd.startFullscreenDirectly(mContext, JzvdStd.class, videoUrl, "");
                }
            } else if (vId == R.id.iconDelete) {
                // Removes the entry from the adapter data and from mLocalMedia at the same
                // position. If the new last entry is not the add item, the list had been full, so
                // one is appended again: deleting from five media leaves four plus the add item.
                mAdapter.getData().remove(position);
                mAdapter.notifyItemRemoved(position);
                mLocalMedia.remove(position);
                MultipleItemEntity itemEntity = mAdapter.getData().get(mAdapter.getData().size() - 1);
                int itemType = itemEntity.getItemType();
                if (itemType != 3) {
                    addPictureItem();
                    mAdapter.notifyItemInserted(mPictures.size() - 1);
                }
            }

        });
    }

    /**
     * Reached only through the dispatcher once storage permission is held.
     */
    @NeedsPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    void startPicture() {
        pickerPicture();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Handing the result to the dispatcher lets it call startPicture, onSaveShowRationale,
        // onSavePernissionDenied or onSaveNeverAskAgain as the outcome requires.
        OrderReturnReconfirmApplyDelegatePermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @OnShowRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    void onSaveShowRationale(PermissionRequest request) {
        // The PermissionRequest lets the dialog proceed with or cancel the pending request.
        showRationaleDialog(request);
    }


    @OnPermissionDenied(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    void onSavePernissionDenied() {
        showMessage("不允许保存图片进行分享");
    }

    @OnNeverAskAgain(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    void onSaveNeverAskAgain() {
        showMessage(getString(R.string.ec_string_permission_write_storage_defined_forever));
    }

    //末尾的添加按钮项
    private void addPictureItem() {
        // Appends a type 3 entry to mPictures; callers notify the adapter themselves when needed.
        MultipleItemEntity entity = MultipleItemEntity.builder().setField(CommonOb.MultipleFields.ITEM_TYPE, 3).build();
        mPictures.add(entity);
    }


    private void pickerPicture() {
        // Resets isVideo, then opens a picker for images and videos. The count limit adds one back
        // for the add item, so [image, image, add] allows 5 - 3 + 1 = 3 more. Videos must last
        // between 2 seconds and 10 minutes.
        isVideo = false;
        ImagePicker.withMulti(new WeChatCameraChoosePresenter())//设置要加载的ImagePresenter
                .setMaxCount(mMaxPicture - mAdapter.getData().size() + 1)
                .setColumnCount(3)//设置列数
                .mimeTypes(MimeType.ofAll())//设置选取的类型
                .showCamera(false)//是否显示拍照
                .setPreview(true)//是否开启预览
                .setPreviewVideo(false)//预览下是否播放视频
                .setVideoSinglePick(true)//视频单选
                .setSinglePickImageOrVideoType(true)//是否可以图片视频单选
                .setSinglePickWithAutoComplete(false)//图片视频单选情况下是否自动返回
                .setOriginal(true)//是否可以选原图
                .setDefaultOriginal(true)//是否默认选中原图
                .setSelectMode(1)
                .setMaxVideoDuration(10 * 60 * 1000)//可选视频时长
                .setMinVideoDuration(2 * 1000)//可选视频时长
                .setLastImageList(null)
                .setShieldList(null)
                .pick(this, new OnImagePickCompleteListener() {
                    @Override
                    public void onImagePickComplete(ArrayList<ImageItem> imageItems) {
                        // Each picked item is handled on its own: videos go to uploadVideo and
                        // images to compress as a one-element list. Because isVideo is set per
                        // item, it reflects the last item handled.
                        for (ImageItem imageItem : imageItems) {
                            List<String> list = new ArrayList<>();
                            if (imageItem.isVideo()) {
                                isVideo = true;
                                try {
                                    String path = imageItem.getPath();
                                    // Paths starting with content are turned into a file path
                                    // through FileUtils before compression.
                                    if (!TextUtils.isEmpty(path) && path.startsWith("content")) {
                                        path = FileUtils.getPath(mContext, Uri.parse(path));
                                    }
                                    uploadVideo(path);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            //是图片
                            else if (imageItem.isImage()) {
                                isVideo = false;
                                list.add(imageItem.getPath());
                                compress(list);
                            }
                        }
                    }

                });
    }

    private void compress(List<String> list) {
        // Compresses into the picture cache directory and uploads each file as soon as Luban
        // reports it, one upload per file. Files under 100 KB are left uncompressed because of
        // ignoreBy.
        Luban.with(this)
                .load(list)
                .ignoreBy(100)
                .setTargetDir(PictureFileUtils.getDiskCacheDir(OrderReturnReconfirmApplyDelegate.this))
                .setFocusAlpha(false)
                .filter(new CompressionPredicate() {
                    @Override
                    public boolean apply(String path) {
                        // Returns false for empty paths and .gif files, so Luban does not compress
                        // them.
                        return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                    }
                })
                .setRenameListener(new OnRenameListener() {
                    @Override
                    public String rename(String filePath) {
                        // Names the output after the MD5 of the source path in base 32 plus .png,
                        // so the same source gets the same cache name. If MD5 is unavailable the
                        // name is empty.
                        try {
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
                        List<String> lstFile = new ArrayList<String>();
                        lstFile.add(file.getAbsolutePath());
                        uploadImage(lstFile);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed compression is only logged; that image is not uploaded and no
                        // entry appears.
                        e.printStackTrace();
                    }
                }).launch();
    }



    /**
     * 判断表单
     */
    private boolean checkForm() {
        // Only the description is required here; attachments are checked in apply.
        if (TextUtils.isEmpty(mEdtContent.getText().toString())) {
            showMessage("请填写问题描述");
            return false;
        }
        return true;
    }

    /**
     * 提交售后补充资料
     */
    private void apply(List<HashMap<String, String>> imgs) {
        if(imgs.size() == 0){
            showMessage("请上传图片或者视频作为凭证");
            return;
        }

        // Without a convert object nothing is sent and no message is shown.
        if (EmptyUtils.isNotEmpty(convert)) {
            // Posts a raw body with the sale id, the image/video map list, the description and
            // is_assist 1, under a loader bound to this activity.
            Call call = RestClient.builder()
                    .loader(_mActivity)
                    .url("v1/sales/complete")
                    .params("sale_id", convert.getSale_id())
                    .params("imgs", imgs)
                    .params("description", mEdtContent.getText().toString())
                    .params("is_assist", 1)
                    .success((response) -> {
                        try {
                            ToastUtils.show("提交补充成功");
                            // Posts a repair_logistic event with an empty payload so subscribers
                            // can react before this screen closes.
                            EventBus.getDefault().post(new MessageEvent<>("repair_logistic", ""));
                            finish();
                        } catch (Exception e) {
                            e.printStackTrace();
                            // Reached only if the success steps throw; the response's message
                            // field is then shown.
                            String message = JSON.parseObject(response).getString("message");
                            showMessage(message);
                        }
                    })
                    .error(new GlobleError())
                    .raw()
                    .build()
                    .postRaw();

            // The call is kept in mCalls, which BaseActivity holds.
            mCalls.add(call);
        }

    }

    /**
     * 获取商品信息
     */
    private void getGoods(String data) {


        // Sets up the goods list, then parses data as a JSON array. Each good becomes a row with
        // its name, sku text, sale price, quantity, thumbnail, and platform type in EXTEND_9.
        // getIntValue and getDoubleValue read missing numbers as 0. The type and reason labels are
        // filled only when data is non-empty.
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        mRecyclerGood.setLayoutManager(manager);

        goodAdapter = new ReturnConfirmGoodAdapter(R.layout.layout_return_confirm_apply_good, new ArrayList<MultipleItemEntity>());

        mRecyclerGood.setAdapter(goodAdapter);

        if (EmptyUtils.isNotEmpty(data)) {

            JSONArray goods = JSON.parseArray(data);
            int size = goods == null ? 0 : goods.size();
            for (int i = 0; i < size; i++) {
                JSONObject good = goods.getJSONObject(i);
                MultipleItemEntity entity = MultipleItemEntity.builder().build();
                int num = good.getIntValue("nums");
                String thumb = good.getString("goods_thumb");
                String goodsName = good.getString("goods_name");
                String platformType = good.getString("platform_type");
                String sku_properties_name = good.getString("sku_properties_name");
                double sale_price = good.getDoubleValue("sale_price");
                entity.setField(CommonOb.CommonFields.TITLE, goodsName);
                entity.setField(CommonOb.CommonFields.SUBTITLE, sku_properties_name);
                entity.setField(CommonOb.CommonFields.PRICE, sale_price);
                entity.setField(CommonOb.CommonFields.NUMBER, num);
                entity.setField(CommonOb.MultipleFields.IMAGE_URL, thumb);
                entity.setField(CommonOb.ExtendFields.EXTEND_9, platformType);
                goodAdapter.addData(entity);
            }
            if (EmptyUtils.isNotEmpty(convert.getType_name())) {
                mTvType.setText(convert.getType_name());
            }

            if (EmptyUtils.isNotEmpty(convert.getReason())) {
                mTvCase.setText(convert.getReason());
            }

        }

    }

    private void uploadImage(List<String> paths) {
        // Uploads the files under the part name avatar and turns each URL in the response's data
        // array into an entry. When isVideo is false or mVideoAdapter is null, type 1 entries go
        // into mPictures; otherwise type 2 entries go into mVideos.
        Call call = RestClient.builder()
                .url("v1/index/upload-files")
                .loader(_mActivity)
                .name("avatar")
                .filePaths(paths)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        JSONArray data = JSON.parseObject(response).getJSONArray("data");
                        int size = data.size();

                        if (!isVideo || mVideoAdapter == null) {
                            int index = mAdapter.getItemCount();
                            for (int i = 0; i < size; i++) {
                                LocalMedia media = new LocalMedia();
                                media.setMimeType(String.valueOf(PictureConfig.TYPE_IMAGE));
                                String image = data.getString(i);
                                media.setPath(image);
                                MultipleItemEntity entity = MultipleItemEntity.builder()
                                        .setItemType(1)
                                        .setField(CommonOb.MultipleFields.IMAGE_URL, image)
                                        .build();
                                // Each URL goes just before the last entry: from [image, add], the
                                // count 2 gives index 1, placing it ahead of the add item. The
                                // index drops by one per URL, so URLs a and b in one response give
                                // [b, image, a, add].
                                if (index > 0) {
                                    index--;
                                }
                                mPictures.add(index, entity);
                                mAdapter.notifyItemInserted(index);
                                mLocalMedia.add(media);
                            }
                            //判断进来之前是否已经存在了add图片，
                            //因此在判断-1
                            if (mPictures.size() == mMaxPicture + 1) {
                                // Six entries means five media plus the add item, so the add item
                                // is dropped. notifyItemRemoved gets the new size, which equals
                                // the removed entry's old index.
                                mAdapter.getData().remove(mAdapter.getData().size() - 1);
                                mAdapter.notifyItemRemoved(mAdapter.getData().size());
                            }
                        } else {
                            // This branch counts mVideoAdapter's items and notifies a change at
                            // the chosen index.
                            int videoIndex = mVideoAdapter.getItemCount();
                            for (int i = 0; i < size; i++) {
                                LocalMedia videoMedia = new LocalMedia();
                                videoMedia.setMimeType(String.valueOf(PictureConfig.TYPE_VIDEO));
                                String video = data.getString(i);
                                videoMedia.setPath(video);
                                MultipleItemEntity entity = MultipleItemEntity.builder()
                                        .setItemType(2)
                                        .setField(CommonOb.MultipleFields.IMAGE_URL, video)
                                        .build();
                                if (videoIndex > 0) {
                                    videoIndex--;
                                }
                                mVideos.add(videoIndex, entity);
                                mVideoAdapter.notifyItemChanged(videoIndex);
                                mVideoMedia.add(videoMedia);
                            }
                        }
                    }
                }).error(new GlobleError()).build().uploads();
        mCalls.add(call);
    }


    private void uploadVideo(String videoPath) {
        // Shows a loader, then compresses the video on an IO thread into a folder under Movies
        // named after the app. Back on the main thread it uploads the result and adds each
        // returned URL to mPictures. isVideo is copied first, so later picks cannot change which
        // branch runs when the response arrives.
        final boolean uploadingVideo = isVideo;
        LatteLoader.newInstace().showLoading(_mActivity);
        final String path =
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES)
                        .getAbsoluteFile() + "/" + AppUtil.getAppName(AppUtil.getAppPackageName(ActivityManager.getInstance().getTopActivity()));

        Observable.just(videoPath).subscribeOn(Schedulers.io()).map(new Function<String, String>() {
            @Override
            public String apply(String s) throws Exception {
                String compressedFilePath = null;
                File folder = new File(path);
                if (!folder.exists()) {
                    folder.mkdirs();
                }
                try {
                    //bit rate 可设置
                    compressedFilePath = SiliCompressor.with(mContext).compressVideo(videoPath, path, 0, 0, 1100000);
                } catch (URISyntaxException e) {
                    compressedFilePath = null;
                    e.printStackTrace();
                }

                // A null here, left by a URISyntaxException, makes RxJava 2 signal an error. The
                // error consumer below then only hides the loader, and nothing is uploaded.
                return compressedFilePath;
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<String>() {
            @Override
            public void accept(final String s) throws Exception {
                List<String> videoLists = new ArrayList<String>();
                videoLists.add(s);
                Call call = RestClient.builder()
                        .url("v1/index/upload-files")
                        .name("avatar")
                        .filePaths(videoLists)
                        .success(new ISuccess() {
                            @Override
                            public void onSuccess(String response) {
                                // The compressed copy is deleted after upload, and also in the
                                // error handler, so the Movies folder does not keep it.
                                FileUtil.delete(new File(s));
                                LatteLoader.newInstace().stopLoading();
                                JSONArray data = JSON.parseObject(response).getJSONArray("data");
                                int size = data.size();

                                // The picker sets isVideo to true just before calling this, so the
                                // else branch adds type 2 entries into mPictures, the same list
                                // the images use, before the add item.
                                if (!uploadingVideo) {
                                    int index = mAdapter.getItemCount();
                                    for (int i = 0; i < size; i++) {
                                        LocalMedia media = new LocalMedia();
                                        media.setMimeType(String.valueOf(PictureConfig.TYPE_IMAGE));
                                        String image = data.getString(i);
                                        media.setPath(image);
                                        MultipleItemEntity entity = MultipleItemEntity.builder()
                                                .setItemType(1)
                                                .setField(CommonOb.MultipleFields.IMAGE_URL, image)
                                                .build();
                                        if (index > 0) {
                                            index--;
                                        }
                                        mPictures.add(index, entity);
                                        mAdapter.notifyItemInserted(index);
                                        mLocalMedia.add(media);

                                    }
                                } else {
                                    int videoIndex = mAdapter.getItemCount();
                                    for (int i = 0; i < size; i++) {
                                        LocalMedia videoMedia = new LocalMedia();
                                        videoMedia.setMimeType(String.valueOf(PictureConfig.TYPE_VIDEO));
                                        String video = data.getString(i);
                                        videoMedia.setPath(video);
                                        MultipleItemEntity entity = MultipleItemEntity.builder()
                                                .setItemType(2)
                                                .setField(CommonOb.MultipleFields.IMAGE_URL, video)
                                                .build();
                                        if (videoIndex > 0) {
                                            videoIndex--;
                                        }
                                        mPictures.add(videoIndex, entity);
                                        mAdapter.notifyItemInserted(videoIndex);
                                        mLocalMedia.add(videoMedia);
                                    }
                                }

                                // Same cap as in uploadImage: at five media plus the add item, the
                                // add item is removed.
                                if (mPictures.size() == mMaxPicture + 1) {
                                    mAdapter.getData().remove(mAdapter.getData().size() - 1);
                                    mAdapter.notifyItemRemoved(mAdapter.getData().size());
                                }
                            }
                        }).error(new GlobleError() {
                            @Override
                            public void onError(int code, String msg) {
                                super.onError(code, msg);
                                FileUtil.delete(new File(s));
                                LatteLoader.newInstace().stopLoading();
                            }
                        }).build().uploads();
                mCalls.add(call);

            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // Any failure before the upload, compression included, only hides the loader; the
                // picked video is dropped.
                LatteLoader.newInstace().stopLoading();
            }
        });
    }

    private void getVideoString() {
        // Mirrors getImagesString for type 2 entries, also reading the adapter's data.
        videoUrls.clear();
        List<MultipleItemEntity> data = mAdapter.getData();
        int size = data.size();
        for (int index = 0; index < size; index++) {
            MultipleItemEntity entity = data.get(index);
            int itemType = entity.getItemType();
            if (itemType == 2) {
                String url = entity.getField(CommonOb.MultipleFields.IMAGE_URL);
                videoUrls.add(url);
            }
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Jzvd's orientation settings are static and shared by every player, so this screen resets
        // both to portrait each time it resumes, along with any paused playback.
        Jzvd.goOnPlayOnResume();

        Jzvd.FULLSCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        Jzvd.NORMAL_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses playback and sets full-screen orientation back to sensor landscape, while normal
        // orientation stays portrait.
        Jzvd.goOnPlayOnPause();

        Jzvd.FULLSCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE;
        Jzvd.NORMAL_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
    }

    @Override
    public void onBackPressed() {
        // Jzvd.backPress returns true when it used the press itself, such as leaving full screen;
        // only otherwise does the activity handle back.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        // Players are released before the base teardown runs.
        Jzvd.releaseAllVideos();
        super.onDestroy();
    }
}
