/*
 * Screen for writing a product review for one order line. It reads three order ids from the launch
 * intent and collects the text, the star score, an anonymity switch and lists of uploaded images
 * and videos, then posts them all in one raw request. Images chosen in the PictureSelector gallery
 * go straight to an upload endpoint. Chosen videos are first compressed on an IO thread with
 * SiliCompressor and then uploaded. Each upload success inserts the server-returned URLs into the
 * adapter lists ahead of a trailing "+" tile, and commit later reads them back by item type. The
 * isVideo flag, set by whichever picker opened last, routes the shared request code and the upload
 * callbacks to the right list.
 */
package com.qualeza.latte.ec.mine.delegate;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.Jzvd;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenvotix.latte.ec.R;
import com.zenvotix.latte.ec.R2;
import com.qualeza.latte.GlideEngine;
import com.qualeza.latte.app.MessageEvent;
import com.qualeza.latte.delegates.BaseActivity;
import com.qualeza.latte.ec.GlobleError;
import com.qualeza.latte.ec.PictureAdatper;
import com.qualeza.latte.ec.Pt2px;
import com.qualeza.latte.net.RestClient;
import com.qualeza.latte.net.callback.ISuccess;
import com.qualeza.latte.ui.loader.LatteLoader;
import com.qualeza.latte.ui.recycler.MultipleFields;
import com.qualeza.latte.ui.recycler.MultipleItemEntity;
import com.qualeza.latte.ui.widget.StarLayout;
import com.qualeza.latte.util.ActivityManager;
import com.qualeza.latte.util.AppUtil;
import com.qualeza.latte.util.file.FileUtil;
import com.iceteck.silicompressorr.SiliCompressor;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;

/**
 * 发表评论
 *
 */
@Route(path = "/good/return/comment")
public class CommentPublishDelegate extends BaseActivity {

    @BindView(R2.id.tvTitle)
    AppCompatTextView mTvTitle = null;
    @BindView(R2.id.layoutToolbar)
    View mLayoutToolbar = null;
    @BindView(R2.id.edtComment)
    AppCompatEditText mEdtContent = null;
    @BindView(R2.id.tvEdtNumber)
    AppCompatTextView mTvEdtNumber = null;
    @BindView(R2.id.switchButton)
    SwitchCompat mSwitchButton = null;
    @BindView(R2.id.startLayout)
    StarLayout mStarLayout = null;
    @BindView(R2.id.recyclerView)
    RecyclerView mRecyclerView = null;
    @BindView(R2.id.recyclerVideo)
    RecyclerView mRecyclerVideo = null;

    /**
     * Set to true by pickerVideo and to false by pickerPicture. Both pickers use
     * PictureConfig.CHOOSE_REQUEST, so onActivityResult and the upload callbacks use this flag to
     * tell which list a result belongs to.
     */
    private boolean isVideo = false;
    //评论的颜色，将/之前的地方变成红色
    private int colorRed;
    private int id_2;
    /**
     * Created over mPictures. The code below edits both mPictures and mAdapter.getData() and
     * treats them as one list.
     */
    private PictureAdatper mAdapter = null;
    private PictureAdatper mVideoAdapter = null;
    /**
     * Image grid contents: type 1 entries are uploaded images, and a single type 3 "+" tile sits
     * last while fewer than mMaxPicture images are present.
     */
    private ArrayList<MultipleItemEntity> mPictures = new ArrayList<>();
    /**
     * Preview source for openExternalPreview; entries are appended on upload and removed on
     * delete.
     */
    private ArrayList<LocalMedia> mLocalMedia = new ArrayList<>();
    private ArrayList<LocalMedia> mVideoMedia = new ArrayList<>();
    /**
     * Rebuilt by getImagesString just before each commit, so at submit time it holds only the URLs
     * of type 1 tiles.
     */
    private ArrayList<String> imageUrls = new ArrayList<>();
    /**
     * Rebuilt by getVideoString just before each commit from the type 2 tiles.
     */
    private ArrayList<String> videoUrls = new ArrayList<>();
    /**
     * Video grid contents: type 2 entries are uploaded videos, and type 4 is the "+" tile added in
     * initVideo.
     */
    private ArrayList<MultipleItemEntity> mVideos = new ArrayList<>();
    /**
     * Image cap. Counting the "+" tile, mPictures reaches mMaxPicture + 1 entries when full (9
     * images plus the tile makes 10), and at that point the tile is removed.
     */
    private int mMaxPicture = 9;
    /**
     * Together with order_id and goods_id, read from the intent bundle in onBindView and sent
     * unchanged as request params in commit.
     */
    private int order_extend_id = 0;
    private int order_id;/*订单编号*/
    private int goods_id;

    /**
     * The three ids go into a nested Bundle under the "bundle" extra, which is the key onBindView
     * reads back with getBundleExtra, so both sides must use the same key names.
     */
    public static Intent newInstance(Context context, int order_extend_id, int order_id, int goods_id) {
        Intent intent = new Intent(context, CommentPublishDelegate.class);
        Bundle bundle = new Bundle();
        bundle.putInt("order_extend_id", order_extend_id);
        bundle.putInt("order_id", order_id);
        bundle.putInt("goods_id", goods_id);
        intent.putExtra("bundle", bundle);
        return intent;
    }

    /**
     * 返回上一页
     */
    @OnClick(R2.id.iconBack)
    public void onBackClick() {
        finish();
    }

    @OnClick(R2.id.tvSubmit)
    public void onSubmitClick() {
        // A request is sent only when the form check passes; otherwise checkForm has already shown
        // a message.
        if (checkForm()) {
            commit();
        }
    }

    /**
     * 校验表单
     */
    private boolean checkForm() {
        //校验评论内容是否为空
        if (TextUtils.isEmpty(mEdtContent.getText().toString())) {
            showMessage("请填写评价内容");
            return false;
        }
        // Only the text is required; the image and video lists may be empty.
        return true;
    }

    /**
     * Both URL lists are refreshed from the adapters first, because tiles may have been added or
     * deleted since the last upload. The request then carries the ids, star count, both URL lists,
     * the text and is_anonymity (1 when the switch is on, else 0).
     */
    private void commit() {
        //收集已上传的图片与视频地址
        getImagesString();
        getVideoString();
        Call call = RestClient.builder()
                .url("v1/goods-evaluate/evaluate")
                .params("order_extend_id", order_extend_id)
                .params("order_id", order_id)
                .params("goods_id", goods_id)
                .params("score", mStarLayout.getStarCount())
                .params("imgs", imageUrls)
                .params("video", videoUrls)
                .params("content", mEdtContent.getText().toString())
                .params("is_anonymity", mSwitchButton.isChecked() ? 1 : 0)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        showMessage("评价成功");
                        // Other screens subscribed to EventBus receive the COMMENT_PUBLISH_SUCCESS
                        // key with this message.
                        EventBus.getDefault().post(new MessageEvent<>("COMMENT_PUBLISH_SUCCESS", "评价成功"));
                        // Opens MineCommentDelegate with the argument 11, then finishes this form
                        // so back navigation does not return to it.
                        startActivity(MineCommentDelegate.newInstance(mContext, 11));
                        finish();
                    }
                })
                .error(new GlobleError())
                .raw()
                .build()
                .postRaw();
        mCalls.add(call);
    }

    /**
     * 获取评论内容图片地址
     */
    private void getImagesString() {
        // Only type 1 tiles carry a URL and the type 3 "+" tile is skipped, so a grid of [image,
        // image, +] yields two URLs.
        imageUrls.clear();
        List<MultipleItemEntity> data = mAdapter.getData();
        int size = data.size();
        for (int i = 0; i < size; i++) {
            MultipleItemEntity entity = data.get(i);
            if (entity.getItemType() == 1) {
                String image = entity.getField(MultipleFields.IMAGE_URL);
                imageUrls.add(image);
            }
        }
    }

    /**
     * 获取评论内容视屏地址
     */
    private void getVideoString() {
        // Videos store their URL under IMAGE_URL as well, as set in the upload callbacks; the type
        // 4 "+" tile is skipped.
        videoUrls.clear();
        List<MultipleItemEntity> data = mVideoAdapter.getData();
        int size = data.size();
        for (int i = 0; i < size; i++) {
            MultipleItemEntity entity = data.get(i);
            if (entity.getItemType() == 2) {
                String video = entity.getField(MultipleFields.IMAGE_URL);
                videoUrls.add(video);
            }
        }
    }

    @Override
    public int setLayout() {
        return R.layout.delegate_comment_publish;
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState) {
        mTvTitle.setText("发布评价");
        // Expects the intent built by newInstance. Without the "bundle" extra, getBundleExtra
        // returns null and the getInt calls below cannot run.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        order_extend_id = bundle.getInt("order_extend_id");
        order_id = bundle.getInt("order_id");
        goods_id = bundle.getInt("goods_id");

        setStatusBarHeight(mLayoutToolbar);
        colorRed = ContextCompat.getColor(mContext, R.color.ec_text_red_c20114);
        mEdtContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The counter text is "<n>/500" with only the count coloured. For 12 characters,
                // temp is "12/500" and indexOf("/") is 2, so characters 0–1 are red.
                int number = TextUtils.isEmpty(s) ? 0 : s.length();
                String temp = number + "/500";
                SpannableString spannable = new SpannableString(temp);
                spannable.setSpan(new ForegroundColorSpan(colorRed), 0, temp.indexOf("/"), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                mTvEdtNumber.setText(spannable);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Both adapters are created here. getImagesString, getVideoString and the upload callbacks
        // dereference them, so these calls must come before any submit or upload.
        initPicture();
        initVideo();
    }

    /**
     * 初始化图片列表
     */
    private void initPicture() {
        // Three-column grid whose divider is a white ColorDrawable sized 12pt, converted to pixels
        // with Pt2px.
        GridLayoutManager manager = new GridLayoutManager(mContext, 3);
        mRecyclerView.setLayoutManager(manager);
        DividerItemDecoration decoration = new DividerItemDecoration(mContext, DividerItemDecoration.HORIZONTAL);
        ColorDrawable drawable = new ColorDrawable(ContextCompat.getColor(mContext, android.R.color.white));
        drawable.setBounds(0, 0, (int) Pt2px.pt2px(mContext, 12), 0);
        decoration.setDrawable(drawable);
        mRecyclerView.addItemDecoration(decoration);
        // The "+" tile is added before the adapter is built, so the grid starts with only that
        // tile.
        addPictureItem();
        mAdapter = PictureAdatper.create(mPictures);
        mAdapter.setShowDelete(true);
        mRecyclerView.setAdapter(mAdapter);

        //将图片的添加与删除
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int viewId = view.getId();
                // Type 3 is the "+" tile and type 1 an uploaded image. Tapping the thumbnail
                // either opens the picker or previews, and tapping the delete icon removes the
                // tile.
                int item_type = adapter.getItemViewType(position);
                if (viewId == R.id.ivImage) {
                    //代表的是点击的是+图标，加载本地的图片
                    if (3 == item_type) {
                        pickerPicture();
                    } else if (item_type == 1) {
                        // The position is used both as the grid index and as the index in
                        // mLocalMedia; deletes remove from both, so these stay aligned.
                        PictureSelector.create(_mActivity)
                                //外部预览_图片
                                .themeStyle(R.style.picture_default_style)
                                .openExternalPreview(position, mLocalMedia);
                    }
                } else if (viewId == R.id.iconDelete) {
                    //代表的是删除按钮，那么对于的那么recyclerview也是需要进行删除操作的
                    mAdapter.getData().remove(position);
                    mAdapter.notifyItemRemoved(position);
                    mLocalMedia.remove(position);

                    // If the grid was full (its tile removed at 9 images), deleting one leaves an
                    // image last, so the tile is appended again: 9 images, delete one, giving 8
                    // images plus "+".
                    if (mAdapter.getData().get(mAdapter.getData().size() - 1).getItemType() != 3) {
                        addPictureItem();
                        mAdapter.notifyItemInserted(mAdapter.getData().size() - 1);
                    }
                }
            }
        });
    }

    /**
     * 在末尾添加选择图片的按钮
     */
    private void addPictureItem() {
        // Marked as type 3 through the ITEM_TYPE field; the click handler and the delete path
        // recognise the tile by that type.
        MultipleItemEntity entity = MultipleItemEntity.builder()
                .setField(MultipleFields.ITEM_TYPE, 3)
                .build();
        mPictures.add(entity);
    }

    /**
     * 从本地读取图片
     */
    private void pickerPicture() {
        // Must be set before the gallery opens, because the result comes back later through
        // onActivityResult under the same request code used for videos.
        isVideo = false;
        // The cap is the remaining room: mPictures holds the "+" tile plus the existing images, so
        // with 4 images (size 5) the picker allows 9 - 4 = 5 more. Compression is on because
        // onActivityResult uploads getCompressPath().
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())//图片
                .maxSelectNum(mMaxPicture - (mPictures.size() - 1)) //选择图片的最大张数
                .imageSpanCount(3)// 每行显示个数
                .loadImageEngine(GlideEngine.createGlideEngine())//图片加载引擎
                .selectionMode(PictureConfig.MULTIPLE)// 单选 or 多选
                .previewImage(true)// 是否可预览图片
                .isCamera(true)// 是否显示拍照按钮

                .imageFormat(".png")// 拍照保存图片格式后缀

                .isZoomAnim(true)// 图片列表点击 缩放效果

                .sizeMultiplier(0.5f)// glide 加载图片大小
                .setOutputCameraPath("/CustomPath")// 自定义拍照保存路径

                .enableCrop(false)// 是否裁剪

                .compress(true)// 是否压缩

                .isGif(true)// 是否显示gif图片
                .previewEggs(true)//预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中)
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .synOrAsy(true)//同步true或异步false 压缩
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * Sets up the video grid the same way as the image grid, over mVideos with a type 4 "+" tile;
     * addVideoItem is called only here.
     */
    private void initVideo() {
        GridLayoutManager manager = new GridLayoutManager(mContext, 3);
        mRecyclerVideo.setLayoutManager(manager);
        DividerItemDecoration decoration = new DividerItemDecoration(mContext, DividerItemDecoration.HORIZONTAL);
        ColorDrawable drawable = new ColorDrawable(ContextCompat.getColor(mContext, android.R.color.white));
        drawable.setBounds(0, 0, (int) Pt2px.pt2px(mContext, 12), 0);
        decoration.setDrawable(drawable);
        mRecyclerVideo.addItemDecoration(decoration);
        addVideoItem();
        mVideoAdapter = PictureAdatper.create(mVideos);
        mVideoAdapter.setShowDelete(true);
        mRecyclerVideo.setAdapter(mVideoAdapter);


        //选择视频
        mVideoAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int viewId = view.getId();
                // Only the type 4 "+" tile reacts to a thumbnail tap, and the delete icon removes
                // the tile at that position from the adapter data.
                int item_type = adapter.getItemViewType(position);
                if (viewId == R.id.ivImage) {
                    //代表的是点击的是+图标，加载本地的视频
                    if (4 == item_type) {
                        pickerVideo();
                    }
                } else if (viewId == R.id.iconDelete) {
                    //代表的是删除按钮，那么对于的那么recyclerview也是需要进行删除操作的
                    mVideoAdapter.getData().remove(position);
                    mVideoAdapter.notifyItemRemoved(position);
                }
            }
        });
    }

    /**
     * 在末尾添加选择视频的按钮
     */
    private void addVideoItem() {
        // Type 4 marks the video "+" tile that the click handler checks for.
        MultipleItemEntity entity = MultipleItemEntity.builder()
                .setItemType(4)
                .build();
        mVideos.add(entity);
    }

    /**
     * 选择视频
     */
    private void pickerVideo() {
        // Single selection, and the picker lists only clips between 3 and 60 seconds. The flag
        // sends the result to uploadVideo.
        isVideo = true;
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofVideo())//视频
                .maxSelectNum(mMaxPicture) //选择的最大数量
                .imageSpanCount(3)// 每行显示个数
                .loadImageEngine(GlideEngine.createGlideEngine())//图片加载引擎
                .selectionMode(PictureConfig.SINGLE)// 单选 or 多选
                .previewImage(true)// 是否可预览图片
                .isCamera(true)// 是否显示拍照按钮

                .imageFormat(".png")// 拍照保存图片格式后缀

                .isZoomAnim(true)// 图片列表点击 缩放效果

                .sizeMultiplier(0.5f)// glide 加载图片大小
                .setOutputCameraPath("/CustomPath")// 自定义拍照保存路径

                .enableCrop(false)// 是否裁剪

                .compress(true)// 是否压缩

                .isGif(true)// 是否显示gif图片
                .previewEggs(true)//预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中)
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .synOrAsy(true)//同步true或异步false 压缩
                .videoQuality(1)// 视频录制质量 0 or 1 int
                .videoMaxSecond(60)// 显示多少秒以内的视频
                .videoMinSecond(3)// 显示多少秒以上的视频
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks are ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // 结果回调
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    // Images are uploaded together in one request using each item's compressed
                    // path, and an empty selection sends nothing. Videos each go through
                    // uploadVideo on their own, so N videos mean N compress-and-upload runs.
                    if (!isVideo) {
                        List<String> imagesPath = new ArrayList<>();
                        for (LocalMedia localMedia : selectList) {
                            String path = localMedia.getCompressPath();
                            imagesPath.add(path);
                        }
                        if (imagesPath.size() > 0) {
                            uploadImage(imagesPath);
                        }
                    } else {
                        List<String> videoList = new ArrayList<>();
                        for (LocalMedia localMedia : selectList) {
                            //逐个压缩并上传视频
                            uploadVideo(localMedia.getPath());

                        }

                    }
                    break;
            }
        }
    }

    /**
     * 压缩并上传视频
     */
    private void uploadVideo(final String videoPath) {
        LatteLoader.newInstace().showLoading(_mActivity);
        // Compressed output goes into a folder under the public Movies directory, named after the
        // app name looked up from the top activity's package.
        String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES).getAbsoluteFile() + "/" + AppUtil.getAppName(AppUtil.getAppPackageName(ActivityManager.getInstance().getTopActivity()));
        // Compression runs on an RxJava IO thread. The compressed path arrives on the main thread,
        // where the upload starts and the adapters can be changed. The loading indicator shown
        // above is stopped in the upload success or in the error consumer.
        Observable.just(videoPath)
                .subscribeOn(Schedulers.io())
                .map(new Function<String, String>() {
                    @Override
                    public String apply(String videoStr) throws Exception {
                        File f = new File(path);
                        if (!f.exists()) {
                            f.mkdirs();
                        }
                        String filePath = null;
                        // If compression throws URISyntaxException, filePath stays null. RxJava 2
                        // rejects null from map, so the error consumer runs and only hides the
                        // loader.
                        try {
                            filePath = SiliCompressor.with(mContext).compressVideo(videoPath, path, 0, 0, 1100000);
                        } catch (URISyntaxException e) {
                            e.printStackTrace();
                        }

                        return filePath;
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String compressedPath) throws Exception {
                        //上传视频
                        List<String> paths = new ArrayList<>();
                        paths.add(compressedPath);
                        Call call = RestClient.builder()
                                .url("v1/index/upload-files")
                                .name("avatar")
                                .filePaths(paths)
                                .success(new ISuccess() {
                                    @Override
                                    public void onSuccess(String response) {
                                        // The local compressed file is deleted once the server has
                                        // accepted it. The loader is stopped here because this
                                        // request is built without loader().
                                        FileUtil.delete(new File(compressedPath));
                                        LatteLoader.newInstace().stopLoading();

                                        JSONObject jsonObject = JSON.parseObject(response);
                                        JSONArray jsonArray = jsonObject.getJSONArray("data");
                                        int listSize = jsonArray.size();
                                        if (!isVideo) {
                                            int itemCount = mAdapter.getItemCount();
                                            for (int i = 0; i < listSize; i++) {
                                                LocalMedia localMedia = new LocalMedia();
                                                localMedia.setMimeType(String.valueOf(1));
                                                //获取返回的服务器地址
                                                String image = jsonArray.getString(i);
                                                localMedia.setPath(image);
                                                MultipleItemEntity entity = MultipleItemEntity.builder()
                                                        .setItemType(1)
                                                        .setField(MultipleFields.IMAGE_URL, image)
                                                        .build();

                                                if (itemCount > 0) {
                                                    itemCount = mPictures.size() - 1;
                                                }

                                                mPictures.add(itemCount, entity);
                                                mAdapter.notifyItemInserted(itemCount);
                                                mLocalMedia.add(localMedia);
                                            }
                                            if (mPictures.size() == (mMaxPicture + 1)) {
                                                mAdapter.getData().remove(mAdapter.getData().size() - 1);
                                                mAdapter.notifyItemRemoved(mAdapter.getData().size());
                                            }
                                        } else {
                                            // Each returned URL becomes a type 2 tile. With only
                                            // the "+" tile present, itemCount goes from 1 to 0 and
                                            // a single video lands ahead of the tile. With [v1,
                                            // +], it goes from 2 to 1, giving [v1, v2, +].
                                            int itemCount = mVideoAdapter.getItemCount();
                                            for (int i = 0; i < listSize; i++) {
                                                LocalMedia localMedia = new LocalMedia();
                                                localMedia.setMimeType(String.valueOf(2));
                                                //获取返回的服务器地址
                                                String image = jsonArray.getString(i);
                                                localMedia.setPath(image);
                                                MultipleItemEntity entity = MultipleItemEntity.builder()
                                                        .setItemType(2)
                                                        .setField(MultipleFields.IMAGE_URL, image)
                                                        .build();
                                                if (itemCount > 0) {
                                                    itemCount--;
                                                }
                                                mVideos.add(itemCount, entity);
                                                mVideoAdapter.notifyItemInserted(itemCount);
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
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LatteLoader.newInstace().stopLoading();
                    }
                });

    }

    @Override
    public void onResume() {
        super.onResume();
        // While this screen is visible, both full-screen and normal Jzvd playback are locked to
        // portrait.
        Jzvd.goOnPlayOnResume();
        Jzvd.FULLSCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        Jzvd.NORMAL_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
    }

    @Override
    public void onPause() {
        super.onPause();
        Jzvd.goOnPlayOnPause();
        // On pause, full-screen playback goes back to sensor landscape and normal playback stays
        // portrait.
        Jzvd.FULLSCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE;
        Jzvd.NORMAL_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
    }

    /**
     * 上传图片
     */
    private void uploadImage(List<String> imagePaths) {
        // Sends all selected paths in one request under the name "avatar". The response's "data"
        // array of URLs is mapped one to one onto new tiles.
        Call call = RestClient.builder()
                .url("v1/index/upload-files")
                .loader(_mActivity)
                .name("avatar")
                .filePaths(imagePaths)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        JSONObject jsonObject = JSON.parseObject(response);
                        JSONArray jsonArray = jsonObject.getJSONArray("data");
                        int listSize = jsonArray.size();
                        if (!isVideo) {
                            int itemCount = mAdapter.getItemCount();
                            for (int i = 0; i < listSize; i++) {
                                LocalMedia localMedia = new LocalMedia();
                                localMedia.setMimeType(String.valueOf(1));
                                //获取返回的服务器地址
                                String image = jsonArray.getString(i);
                                localMedia.setPath(image);
                                MultipleItemEntity entity = MultipleItemEntity.builder()
                                        .setItemType(1)
                                        .setField(MultipleFields.IMAGE_URL, image)
                                        .build();

                                // itemCount becomes the index of the "+" tile, so each image lands
                                // just before it: [a, +] has size 2, so b goes in at 1, giving [a,
                                // b, +], and the next one goes in at 2.
                                if (itemCount > 0) {
                                    itemCount = mPictures.size() - 1;
                                }

                                mPictures.add(itemCount, entity);
                                mAdapter.notifyItemInserted(itemCount);
                                // Each URL is also appended to mLocalMedia as a path, so the
                                // preview in the click handler shows the server copies in grid
                                // order.
                                mLocalMedia.add(localMedia);
                            }
                            // When this upload fills the grid (9 images plus the tile is 10), the
                            // trailing "+" tile is removed so no more can be picked.
                            if (mPictures.size() == (mMaxPicture + 1)) {
                                mAdapter.getData().remove(mAdapter.getData().size() - 1);
                                mAdapter.notifyItemRemoved(mAdapter.getData().size());
                            }
                        } else {
                            int itemCount = mVideoAdapter.getItemCount();
                            for (int i = 0; i < listSize; i++) {
                                LocalMedia localMedia = new LocalMedia();
                                localMedia.setMimeType(String.valueOf(2));
                                //获取返回的服务器地址
                                String image = jsonArray.getString(i);
                                localMedia.setPath(image);
                                MultipleItemEntity entity = MultipleItemEntity.builder()
                                        .setItemType(2)
                                        .setField(MultipleFields.IMAGE_URL, image)
                                        .build();
                                if (itemCount > 0) {
                                    itemCount = mVideos.size() - 1;
                                }
                                mVideos.add(itemCount, entity);
                                mVideoAdapter.notifyItemInserted(itemCount);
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

    @Override
    public void onDestroy() {
        // Releases every Jzvd player before the activity is torn down.
        Jzvd.releaseAllVideos();
        super.onDestroy();
    }
}
