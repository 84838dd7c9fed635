/*
 * Shows one labour task and lets the user accept it. onBindView takes the task id from the
 * intent's field map and calls getData, which loads the task from the order list endpoint and
 * fills the views. The accept button runs getInfo, which checks identity verification first and
 * calls accept only for a verified user; accept posts the acceptance and closes the screen. Each
 * request is added to mCalls. Picking pictures goes through TaskAddActivityPermissionsDispatcher,
 * which calls startPicture once storage permission is granted.
 */
package com.qualeza.latte.ec.main.delegate;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zenvotix.latte.ec.R;
import com.zenvotix.latte.ec.R2;
import com.qualeza.latte.delegates.BaseActivity;
import com.qualeza.latte.ec.GlobleError;
import com.qualeza.latte.ec.PictureAdatper;
import com.qualeza.latte.net.RestClient;
import com.qualeza.latte.net.callback.ISuccess;
import com.qualeza.latte.ui.recycler.MultipleFields;
import com.qualeza.latte.ui.recycler.MultipleItemEntity;
import com.joanzapata.iconify.widget.IconTextView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;

import java.util.ArrayList;
import java.util.HashMap;

import permissions.dispatcher.PermissionRequest;

import retrofit2.Call;

public class TaskAddActivity extends BaseActivity {
    @BindView(R2.id.layoutToolbar)
    RelativeLayout mLayoutToolbar;
    @BindView(R2.id.iconBack)
    IconTextView mIconBack;
    @BindView(R2.id.tvTaskContent)
    AppCompatTextView mTvTaskContent;
    @BindView(R2.id.tvTaskRequest)
    AppCompatTextView mTvTaskRequest;
    @BindView(R2.id.tvTitle)
    AppCompatTextView mTvTitle;
    @BindView(R2.id.tvRight)
    AppCompatTextView mTvRight;
    // bound by TaskAddActivity_ViewBinding (R.id.tvCircle)
    AppCompatTextView mTvCircle;
    @BindView(R2.id.tvTitle2)
    AppCompatTextView mTvTitle2;
    @BindView(R2.id.tvInfo)
    AppCompatTextView mTvInfo;
    @BindView(R2.id.tvTime)
    AppCompatTextView mTvTime;
    @BindView(R2.id.tvMoney)
    AppCompatTextView mTvMoney;
    @BindView(R2.id.tvBtn)
    AppCompatTextView mTvBtn;
    @BindView(R2.id.tvUpload)
    AppCompatTextView mTvUpload;
    @BindView(R2.id.ivAccept)
    AppCompatImageView mIvAccept;
    @BindView(R2.id.tvAccept)
    AppCompatTextView mTvAccept;
    /**
     * Task content and requirement sections, found by ID in onBindView and hidden by getData when
     * their text is empty.
     */
    private View mLayoutContent;
    private View mLayoutRequest;
    private int itemId;
    /**
     * Taken from the MultipleFields.ID entry of the intent map; sent as "task_id" when loading and
     * as "id" when accepting.
     */
    private int taskId;
    String token = "";
    /**
     * Upper bound used to work out how many more items the picker may select.
     */
    private int mMaxPicture = 9;
    private ArrayList<MultipleItemEntity> mPictures = new ArrayList<>();
    private ArrayList<String> imageUrls=new ArrayList<>();
    private ArrayList<String> videoUrls = new ArrayList<>();
    PictureAdatper mAdapter;
    private int status;

    @OnClick(R2.id.iconBack)
    void onBackClick() {
        finish();
    }

    @OnClick(R2.id.tvAccept)
    void onSaveClick() {
        getInfo();
    }

    /**
     * Puts the entity's field map under "data"; onBindView casts it back to a HashMap and reads
     * MultipleFields.ID as an int, so the map must be a HashMap holding an Integer id.
     */
    public static Intent newInstance(Context context, MultipleItemEntity entity,int postion) {
        Intent intent = new Intent(context, TaskAddActivity.class);
        intent.putExtra("data", entity.getFields());
        intent.putExtra("postion",postion);
        return intent;
    }

    @Override
    public int setLayout() {
        return R.layout.activity_task_add;
    }

    @Override
    protected void onBindView(@Nullable Bundle bundle) {
        mTvTitle.setText("任务详情");
        setStatusBarHeight(mLayoutToolbar);
        HashMap map = (HashMap) getIntent().getSerializableExtra("data");
        // Falls back to -1 when the caller gave no "postion" extra.
        postion=getIntent().getIntExtra("postion",-1);
        // Unboxing throws a NullPointerException if the map has no ID entry and a
        // ClassCastException if the value is not an Integer.
        taskId =  (int) map.get(MultipleFields.ID);
        getData();
        // The accept stamp stays hidden until getData reports is_accept equal to 1.
        mIvAccept.setVisibility(View.GONE);
        mLayoutContent = findViewById(R.id.layoutContent);
        mLayoutRequest = findViewById(R.id.layoutRequest);
    }
    private boolean hasIdCard = false;
    private int postion;
    private void getInfo() {
        // Reset on every tap so a result from an earlier check cannot let a later tap through.
        hasIdCard = false;
        // Fetches the record of type 3 and decides inside the success callback whether to accept
        // or to prompt.
        Call call = RestClient.builder()
                .url("v1/member-bank/detail")
                .params("type", 3)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        JSONObject jsonObject = JSON.parseObject(response);
                        JSONObject userInfo = jsonObject.getJSONObject("data");
                        if (userInfo != null) {
                            // Only a status of exactly 2 counts as verified; a missing "data"
                            // object or any other status leads to the prompt dialog.
                            if (userInfo.getIntValue("status")==2) {
                                hasIdCard = true;
                            }

                        }
                        if (hasIdCard) {//判断是否认证
                            accept();
                        } else {
                            new AlertDialog.Builder(mContext)
                                    .setTitle("温馨提示")
                                    .setMessage("请先完善身份信息")
                                    .setNegativeButton("暂不", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    })
                                    .setPositiveButton("去完善", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            // Opens the identity page through ARouter; the task is
                                            // not accepted here, so the user has to tap accept
                                            // again afterwards.
                                            ARouter.getInstance().build("/shop/my/id").navigation();
                                        }
                                    })
                                    .create()
                                    .show();
                        }
                    }
                })
                .error(new GlobleError())
                .build()
                .get();
        mCalls.add(call);
    }

    private void accept() {
        // Sends the task id as a raw body (raw together with postRaw), shows a loader while
        // waiting, and on success shows a message and closes the activity.
        Call call = RestClient.builder()
                .url("v1/labour-task/accept")
                .loader(mContext)
                .params("id", taskId)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        showMessage("接单成功");
                        finish();
                    }
                })
                .raw()
                .error(new GlobleError())
                .build()
                .postRaw();
        mCalls.add(call);
    }

    private void getData() {
        Call call = RestClient.builder()
                .url("v1/labour-order/list")
                .loader(mContext)
                .params("task_id", taskId)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        JSONObject jsonObject = JSON.parseObject(response);
                        JSONObject data = jsonObject.getJSONObject("data");
                        // "data" and its "labour_task" object must both be present, or the lines
                        // after this throw a NullPointerException.
                        JSONObject labourTask = data.getJSONObject("labour_task");
                        data.getJSONArray("items");
                        String task_name = labourTask.getString("name");
                        double price = labourTask.getDoubleValue("price");
                        String type_name = labourTask.getString("type_name");
                        // Joins the two timestamps with "至", giving "A至B" from created_at A and
                        // updated_at B.
                        String time = labourTask.getString("created_at") + "至" + labourTask.getString("updated_at");
                        String unit = labourTask.getString("unit");
                        int is_accept = labourTask.getIntValue("is_accept");
                        String taskRequest = labourTask.getString("require");
                        String taskContent = labourTask.getString("content");
                        mTvTitle2.setText(task_name);
                        mTvInfo.setText(type_name);
                        mTvTime.setText(time);
                        // For example, a price of 5 and a unit of "件" show "5.0元/件", since the
                        // double is concatenated as it is.
                        mTvMoney.setText(price + "元/" + unit);
                        // A null field is replaced with an empty string before Html.fromHtml, so a
                        // missing requirement or content shows as blank.
                        mTvTaskRequest.setText(Html.fromHtml(taskRequest == null ? "" : taskRequest));
                        mTvTaskContent.setText(Html.fromHtml(taskContent == null ? "" : taskContent));
                        // Empty or null text hides its whole section rather than leaving an empty
                        // block.
                        if(TextUtils.isEmpty(taskRequest)){
                            mLayoutRequest.setVisibility(View.GONE);
                        }
                        if(TextUtils.isEmpty(taskContent)){
                            mLayoutContent.setVisibility(View.GONE);
                        }
                        // Only the value 1 shows the accepted stamp; any other value, including a
                        // missing field read as 0, hides it.
                        if (is_accept == 1) {
                            mIvAccept.setVisibility(View.VISIBLE);
                        } else {
                            mIvAccept.setVisibility(View.GONE);
                        }
                    }
                })
                .error(new GlobleError())
                .build()
                .get();
        mCalls.add(call);
    }


    private void pickerPicture() {
        // Lets the user choose up to mMaxPicture minus the adapter's item count plus one; with 9
        // and 4 items that allows 6. The picker returns its result under request code 188.
        PictureSelector.create((Activity) mContext)
                .openGallery(PictureMimeType.ofAll())
                .maxSelectNum(mMaxPicture - mAdapter.getData().size()+1)// 最大图片选择数量
                .imageSpanCount(3) // 每行显示个数
                .selectionMode(2)// 多选
                .previewImage(true)// 是否可预览图片 true or false
                .isCamera(true)// 是否显示拍照按钮 true or false
                .imageFormat(".png")// 拍照保存图片格式后缀
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .sizeMultiplier(0.5f)// glide 加载图片大小 0~1之间
                .setOutputCameraPath("/CustomPath")// 自定义拍照保存路径
                .enableCrop(false)// 是否裁剪 true or false
                .compress(true)// 是否压缩 true or false
                .isGif(true)// 是否显示gif图片 true or false
                .previewEggs(true)//预览图片时 是否增强左右滑动图片体验 true or false
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .synOrAsy(true)//同步true或异步false 压缩
                .forResult(188);//结果回调onActivityResult code
    }

    /**
     * Called by the permission dispatcher once storage permission is available.
     */
    void startPicture() {
        pickerPicture();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        TaskAddActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * Called when the user has denied the permission before; the request given here can proceed or
     * cancel.
     */
    void onSaveShowRationale(PermissionRequest request) {
        showRationaleDialog(request);
    }

    /**
     * Called when permission is refused, or when the rationale request is cancelled.
     */
    void onSavePernissionDenied() {
        showMessage("不允许保存图片进行分享");
    }

    /**
     * Called when the permission is denied and the system will no longer show a rationale.
     */
    void onSaveNeverAskAgain() {
        showMessage("永久拒绝存储权限");
    }
}
