/*
 * Shows one labour task's details in a list header and lists the user's submitted work records
 * below it. It also lets the user add a new record with text, pictures and videos. onBindView
 * builds the list and header first, reads the task id from the launch extras, fills the name and
 * avatar from the first stored profile, fetches records, then creates the upload popup. The
 * popup's pick request passes through the storage permission check to pickerPicture, and picker
 * results return to the popup through onActivityResult. The popup's confirm calls save, which
 * posts the record and on success reloads the list.
 */
package com.qualeza.latte.ec.main.delegate;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.Jzvd;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zenvotix.latte.ec.R;
import com.zenvotix.latte.ec.R2;
import com.qualeza.latte.delegates.BaseActivity;
import com.qualeza.latte.ec.GlobleError;
import com.qualeza.latte.ec.ImageOptionUtils;
import com.qualeza.latte.ec.database.DatabaseManager;
import com.qualeza.latte.ec.database.UserProfile;
import com.qualeza.latte.ec.widget.TaskUploadPoppup;
import com.qualeza.latte.net.RestClient;
import com.qualeza.latte.net.callback.ISuccess;
import com.qualeza.latte.ui.image.GlideApp;
import com.qualeza.latte.ui.recycler.MultipleFields;
import com.qualeza.latte.ui.recycler.MultipleItemEntity;
import com.joanzapata.iconify.widget.IconTextView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;

import retrofit2.Call;

public class MineTaskActivity2 extends BaseActivity {


    @BindView(R2.id.layoutToolbar)
    RelativeLayout mLayoutToolbar;
    @BindView(R2.id.recyclerView)
    RecyclerView mRecyclerView;
    /**
     * The header views from here to mIvAccept carry no binding annotation; initRecyclerView
     * assigns them from the inflated header, so they stay null until it runs.
     */
    AppCompatTextView mTvTitle2;
    AppCompatTextView mTvMoney;
    AppCompatTextView mTvInfo;
    AppCompatTextView mTvTime;
    AppCompatImageView mIvAvatar;
    AppCompatTextView mTvName;
    AppCompatTextView mTvTaskContent;
    AppCompatTextView mTvTaskRequest;
    AppCompatImageView mIvAccept;
    @BindView(R2.id.tvTitle)
    AppCompatTextView mTvTitle;
    @BindView(R2.id.iconBack)
    IconTextView mIconBack;
    @BindView(R2.id.tvRight)
    AppCompatTextView mTvRight;
    /**
     * Request and content sections of the header; getData hides each one when its text is empty.
     */
    private View mLayoutContent;
    private View mLayoutRequest;

    private int itemId;

    /**
     * Read from the launch extras and sent as task_id by both the list and the add requests.
     */
    private int taskId;
    private String token = "";
    private int postion;

    MineTask2Adapter mAdapter;
    private TaskUploadPoppup mPoppup;

    private ArrayList<MultipleItemEntity> mPictures = new ArrayList();
    private ArrayList<String> imageUrls = new ArrayList();
    private ArrayList<String> videoUrls = new ArrayList();

    /**
     * Cap that pickerPicture combines with the popup's current picture count to limit how many
     * items can be picked.
     */
    private int mMaxPicture = 6;
    @Override
    public int setLayout() {
        return R.layout.activity_mine_task2;
    }

    @Override
    protected void onBindView(Bundle savedInstanceState) {
        setStatusBarHeight(mLayoutToolbar);
        mTvTitle.setText("我的任务");
        // Must run before the profile block and getData, because mIvAvatar, mTvName and the other
        // header views are only assigned inside it; the other order would dereference null views.
        initRecyclerView();
        // The map that newInstance stores as "data"; if the extra is missing, getSerializableExtra
        // returns null and the next line throws.
        HashMap<String, Object> data = (HashMap<String, Object>) getIntent().getSerializableExtra("data");
        postion = getIntent().getIntExtra("postion",-1);
        // The cast unboxes the stored Object, so the ID field must hold an Integer or this throws
        // ClassCastException.
        taskId = (int) data.get(MultipleFields.ID);

        // Only the first stored profile is read; with no profiles the avatar and name stay blank
        // and token keeps its empty default.
        List<UserProfile> userProfiles = DatabaseManager.getInstance().getDao().loadAll();
        if (userProfiles.size() > 0) {
            String avatar = userProfiles.get(0).getAvatar();
            String userName = userProfiles.get(0).getName();
            token = userProfiles.get(0).getAccessToken();
            GlideApp.with(mContext)
                    .load(avatar)
                    .apply(ImageOptionUtils.getCircleAvatarOptions())
                    .into(mIvAvatar);
            mTvName.setText(userName);
        }
        getData();
        // Created after the first fetch starts; its pick callback goes through the permission
        // check rather than straight to the picker.
        mPoppup = new TaskUploadPoppup(mContext, new TaskUploadPoppup.OnClickListener() {
            @Override
            public void onSureClick(String text, ArrayList<String> imgs, ArrayList<String> videos) {
                save(text, imgs, videos);
            }

            @Override
            public void onChoosePic() {
                MineTaskActivity2PermissionsDispatcher.startPictureWithPermissionCheck(MineTaskActivity2.this);
            }
        });
    }

    @OnClick(R2.id.iconBack)
    void onBackClick() {
        finish();
    }
    @OnClick(R2.id.tvUpload2)
    void onUploadClick() {
        // Skips the call while the popup is already showing, so repeated taps do not reopen it.
        if (mPoppup != null && !mPoppup.isShowing()) {
            mPoppup.showPopupWindow();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 图片选择器结果回调
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // 图片选择
                case PictureConfig.CHOOSE_REQUEST:
                    List<LocalMedia> localMedias = PictureSelector.obtainMultipleResult(data);
                    List<String> paths = new ArrayList<>();
                    for (LocalMedia localMedia : localMedias) {
                        String mimeType = localMedia.getMimeType();
                        // Any MIME type containing "video" goes to the popup one at a time with
                        // its original path; other media use the compressed path and are sent
                        // together. For example, two images and one video give one addVideoData
                        // call, then one addPicData call with two paths.
                        if (mimeType.contains("video")) {
                            if (mPoppup != null) {
                                mPoppup.addVideoData(localMedia.getPath());
                            }
                        } else {
                            paths.add(localMedia.getCompressPath());
                        }
                    }
                    // The batch is sent only when it is non-empty, so picking only videos makes no
                    // addPicData call.
                    if (paths.size() > 0) {
                        if (mPoppup != null) {
                            mPoppup.addPicData(paths);
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Jzvd.goOnPlayOnResume();
        // The player's orientation fields are static and global, so fullscreen is forced to
        // portrait while this screen is visible.
        Jzvd.FULLSCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        Jzvd.NORMAL_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
    }

    @Override
    public void onPause() {
        super.onPause();
        Jzvd.goOnPlayOnPause();
        // Fullscreen returns to sensor landscape on pause, so the portrait setting does not
        // persist after this screen stops.
        Jzvd.FULLSCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE;
        Jzvd.NORMAL_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;

    }

    @Override
    public void onDestroy() {
        // Players are released before super.onDestroy so no video keeps running once the activity
        // goes.
        Jzvd.releaseAllVideos();
        super.onDestroy();

    }

    @Override
    public void onBackPressed() {
        // When the player consumes the back press, for example to leave fullscreen, the activity
        // stays open.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }
    private void initRecyclerView() {
        final LinearLayoutManager manager = new LinearLayoutManager(mContext);
        mRecyclerView.setLayoutManager(manager);
        // The list starts empty; getData appends one entity per work record.
        mAdapter = new MineTask2Adapter(R.layout.item_mine_task_2, new ArrayList<>());
        mRecyclerView.setAdapter(mAdapter);
        View headerView = LayoutInflater.from(mContext).inflate(R.layout.layout_header_task_2, null);
        // As an adapter header, the task details scroll with the records and are kept when save
        // clears the record data.
        mAdapter.addHeaderView(headerView);
        mTvTitle2 = headerView.findViewById(R.id.tvTitle2);
        mTvMoney = headerView.findViewById(R.id.tvMoney);
        mTvInfo = headerView.findViewById(R.id.tvInfo);
        mTvTime = headerView.findViewById(R.id.tvTime);
        mIvAvatar = headerView.findViewById(R.id.ivAvatar);
        mTvName = headerView.findViewById(R.id.tvName);
        mTvTaskContent = headerView.findViewById(R.id.tvTaskContent);
        mTvTaskRequest = headerView.findViewById(R.id.tvTaskRequest);
        mIvAccept = headerView.findViewById(R.id.ivAccept);
        mLayoutContent = headerView.findViewById(R.id.layoutContent);
        mLayoutRequest = headerView.findViewById(R.id.layoutRequest);
    }

    /**
     * Expects data.labour_task as an object and data.items as an array; if labour_task is missing,
     * the first getString on it throws. Task fields fill the header, and each item becomes one
     * list entity.
     */
    private void getData() {
        Call call = RestClient.builder()
                .url("v1/labour-order/list")
                .loader(mContext)
                .params("task_id", taskId)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        JSONObject parseObject = JSON.parseObject(response);
                        JSONObject data = parseObject.getJSONObject("data");
                        JSONObject labour_task = data.getJSONObject("labour_task");
                        JSONArray items = data.getJSONArray("items");


                        String title = labour_task.getString("name");
                        double price = labour_task.getDoubleValue("price");
                        String typeName = labour_task.getString("type_name");
                        String startDate = labour_task.getString("created_at");
                        String endDate = labour_task.getString("updated_at");
                        String unit = labour_task.getString("unit");
                        int is_accept = labour_task.getIntValue("is_accept");
                        String require = labour_task.getString("require");
                        String content = labour_task.getString("content");
                        // The start and end times are joined into a single range string for the
                        // time label.
                        String date = startDate + "至" + endDate;

                        mTvTitle2.setText(title);
                        mTvInfo.setText(typeName);
                        mTvTime.setText(date);
                        // The double is printed with its decimal part, so price 12 with unit "h"
                        // shows "12.0元/h".
                        mTvMoney.setText(price + "元/" + unit);
                        // A null field becomes "" before Html.fromHtml, and the check below then
                        // hides that section.
                        mTvTaskRequest.setText(Html.fromHtml(require == null ? "" : require));
                        mTvTaskContent.setText(Html.fromHtml(content == null ? "" : content));

                        if (TextUtils.isEmpty(require)) {
                            mLayoutRequest.setVisibility(View.GONE);
                        }
                        if (TextUtils.isEmpty(content)) {
                            mLayoutContent.setVisibility(View.GONE);
                        }
                        // Only the value 1 shows the accepted badge; 0, a missing field or any
                        // other value hides it.
                        if (is_accept == 1) {
                            mIvAccept.setVisibility(View.VISIBLE);
                        } else {
                            mIvAccept.setVisibility(View.GONE);
                        }

                        // A missing items array counts as zero records, so only the header shows.
                        int size = items == null ? 0 : items.size();
                        for (int i = 0; i < size; i++) {
                            JSONObject jsonObject = items.getJSONObject(i);
                            JSONArray imgs = jsonObject.getJSONArray("imgs");
                            JSONArray videos = jsonObject.getJSONArray("videos");
                            String itemContent = jsonObject.getString("content");
                            String itemCreaterTime = jsonObject.getString("created_at");

                            int imgsize = imgs == null ? 0 : imgs.size();
                            int videosize = videos == null ? 0 : videos.size();

                            // 1 = 图片, 2 = 视频
                            List<MultipleItemEntity> pictures = new ArrayList<>();
                            for (int j = 0; j < imgsize; j++) {
                                String imgUrl = imgs.getString(j);
                                pictures.add(MultipleItemEntity.builder()
                                        .setItemType(1)
                                        .setField(MultipleFields.IMAGE_URL, imgUrl)
                                        .build());
                            }
                            for (int j = 0; j < videosize; j++) {
                                String videoUrl = videos.getString(j);
                                pictures.add(MultipleItemEntity.builder()
                                        .setItemType(2)
                                        .setField(MultipleFields.IMAGE_URL, videoUrl)
                                        .build());
                            }

                            // One entity per record: TIME holds the creation time, TITLE the text,
                            // and TEXT the media child list.
                            MultipleItemEntity entity = MultipleItemEntity.builder()
                                    .setField(MultipleFields.TIME, itemCreaterTime)
                                    .setField(MultipleFields.TEXT, pictures)
                                    .setField(MultipleFields.TITLE, itemContent)
                                    .build();

                            // Appended one at a time, so records keep the server's order below the
                            // header.
                            mAdapter.addData(entity);
                        }

                    }
                })
                .error(new GlobleError())
                .build()
                .get();
        mCalls.add(call);
    }

    private void save(String text, List<String> imgs, List<String> videos) {
        // Text is checked first, so empty text with media gives only the text message.
        if (TextUtils.isEmpty(text)) {
            showMessage("请先填写工作内容");
            return;
        }
        // At least one image or video is required. The two lists are not checked for null, so the
        // popup must pass non-null lists.
        if (imgs.size() <= 0 && videos.size() <= 0) {
            showMessage("请上传图片或者视频");
            return;
        }
        Call call = RestClient.builder()
                .url("v1/labour-order/add")
                .loader(mContext)
                .params("task_id", taskId)
                .params("imgs", imgs)
                .params("content", text)
                .params("videos", videos)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        if (mPoppup != null) {
                            mPoppup.dismiss();
                        }
                        // Cleared before refetching because getData appends, and the old rows
                        // would otherwise appear twice.
                        mAdapter.getData().clear();
                        mAdapter.notifyDataSetChanged();
                        getData();
                    }
                }).raw().error(new GlobleError())
                .build()
                .postRaw();
        mCalls.add(call);
    }

    @NeedsPermission({Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void startPicture() {
        pickerPicture();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // NOTE: delegate the permission handling to generated method
        MineTaskActivity2PermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @OnShowRationale({Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void onSaveShowRationale(final PermissionRequest request) {
        showRationaleDialog(request);
    }

    @OnPermissionDenied({Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void onSavePernissionDenied() {
        showMessage("不允许保存图片进行分享");
    }

    @OnNeverAskAgain({Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void onSaveNeverAskAgain() {
        showMessage("永久拒绝存储权限");
    }
    private void pickerPicture() {
        PictureSelector.create((Activity) mContext)
                .openGallery(PictureMimeType.ofAll())
                .maxSelectNum(mMaxPicture - mPoppup.getPictureSize() + 1)// 最大图片选择数量 int
                .imageSpanCount(3)// 每行显示个数 int
                .selectionMode(PictureConfig.MULTIPLE)// 多选
                .previewImage(true)// 是否可预览图片 true or false
                .isCamera(true)// 是否显示拍照按钮 true or false
                .imageFormat(PictureMimeType.PNG)  // 拍照保存图片格式后缀
                .isZoomAnim(true)
                .sizeMultiplier(0.5f)
                .enableCrop(false)// 是否裁剪 true or false
                .compress(true)// 是否压缩 true or false
                .isGif(true)
                .previewEggs(true)
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .synOrAsy(true)//同步true或异步false 压缩
                .forResult(PictureConfig.CHOOSE_REQUEST);

    }

    /**
     * Stores the entity's field map as "data" and the position as "postion"; onBindView reads
     * these same keys and defaults the position to -1.
     */
    public static Intent newInstance(Context context, MultipleItemEntity itemEntity, int postion) {
        Intent intent = new Intent(context, MineTaskActivity2.class);
        intent.putExtra("data",itemEntity.getFields());
        intent.putExtra("postion",postion);
        return intent;
    }
}
