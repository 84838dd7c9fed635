/*
 * Runs a feedback form: the user enters a contact, picks a feedback type from a server-loaded
 * wheel picker, writes a message and attaches pictures before submitting. Tapping the add cell
 * requests storage permission through XXPermissions and then the permission dispatcher, opens a
 * multi-image picker, compresses the picked files with Luban and uploads each compressed file on
 * its own. Each returned URL becomes a picture item inserted before the trailing add cell, and a
 * parallel LocalMedia entry is kept for full-screen preview. The submit button is enabled only
 * when the phone, content and type flags are all set, and checkForm runs again before apply posts
 * the form with the uploaded URLs. The type list is fetched when the view is bound and again on
 * every message event.
 */
package com.qualeza.latte.ec.mine.delegate;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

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
import com.qualeza.latte.ec.config.RxViewUtil;
import com.qualeza.latte.net.RestClient;
import com.qualeza.latte.net.callback.ISuccess;
import com.qualeza.latte.ui.entiy.CommonOb;
import com.qualeza.latte.ui.image.WeChatPresenter;
import com.qualeza.latte.ui.recycler.MultipleItemEntity;
import com.qualeza.latte.ui.widget.SingleButtonView;
import com.qualeza.latte.util.ActivityManager;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.joanzapata.iconify.widget.IconTextView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.ypx.imagepicker.ImagePicker;
import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.bean.MimeType;
import com.ypx.imagepicker.data.OnImagePickCompleteListener;

import java.io.File;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

import permissions.dispatcher.PermissionRequest;

import retrofit2.Call;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;
import top.zibin.luban.OnRenameListener;

/**
 * @describe 意见反馈
 */
public class SettingSuggestDelegate extends BaseActivity {
    @BindView(R2.id.toolbar)
    Toolbar mToolbar;
    @BindView(R2.id.iconBack)
    IconTextView mIconBack;
    @BindView(R2.id.tvTitle)
    AppCompatTextView mTvTitle;
    @BindView(R2.id.edtPhone)
    AppCompatEditText mEdtPhone;
    @BindView(R2.id.edtContent)
    AppCompatEditText mEdtContent;
    @BindView(R2.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R2.id.tvSubmit)
    SingleButtonView mTvSubmit;
    @BindView(R2.id.tvRight)
    AppCompatTextView mTvRight;
    @BindView(R2.id.layoutToolbar)
    RelativeLayout mLayoutToolbar;
    @BindView(R2.id.layoutType)
    LinearLayoutCompat mLayoutType;
    @BindView(R2.id.tvType)
    AppCompatTextView mTvType;
    /**
     * Cap on attached pictures. The add cell is extra, so the list can reach mMaxPictureNumber + 1
     * items before that cell is dropped.
     */
    private int mMaxPictureNumber = 3;
    /**
     * Items shown in the grid: uploaded pictures (type 5) in upload order, followed by the add
     * cell (type 6) while there is still room.
     */
    private ArrayList<MultipleItemEntity> mPictures = new ArrayList<>();
    private PictureAdatper mAdapter = null;
    /**
     * Preview source for PictureSelector, kept in step with the picture items: one entry is
     * appended per uploaded URL and one is removed per delete at the same position.
     */
    private ArrayList<LocalMedia> mLocalMedia = new ArrayList<>();
    private String[] contents = null;
    /**
     * contentIndex stays at -1 in this class, so the type wheel always opens on its first option.
     */
    private int colorRed, contentIndex = -1;
    /**
     * Stays null until a non-empty type list has arrived, which is how the type click handlers
     * know whether they must fetch first.
     */
    private OptionsPickerView<String> mOptionsPickerView;
    /**
     * Parallel lists refilled together by getType: index i holds the label and id of one feedback
     * type.
     */
    private ArrayList<String> typeNames = new ArrayList<>();
    private ArrayList<Integer> ids = new ArrayList<>();
    /**
     * isShow asks initContent to open the picker as soon as it is built. It is set when the user
     * tapped before the list had loaded and is never cleared, so later rebuilds from message
     * events open the picker too. The other three flags feed changeStatus.
     */
    private boolean isShow, isType, isContent, isPhone;
    /**
     * 0 means no type chosen yet; checkForm rejects it.
     */
    private int typeId = 0;

    @OnClick(R2.id.iconBack)
    public void onBackClick() {
        onBackPressed();
    }

    /**
     * If the picker exists it is shown at once. Otherwise the type list is fetched with isShow
     * set, so the picker opens when the response arrives.
     */
    @OnClick(R2.id.layoutType)
    public void onTypeClick() {
        if (mOptionsPickerView != null) {
            mOptionsPickerView.show();
        } else {
            isShow = true;
            getType();
        }
    }

    /**
     * Same behaviour as onTypeClick, for taps on the type text itself.
     */
    @OnClick(R2.id.tvType)
    public void onTypeClick2() {
        if (mOptionsPickerView != null) {
            mOptionsPickerView.show();
        } else {
            isShow = true;
            getType();
        }
    }

    /**
     * Checks phone, then type, then content, and shows a message for the first one missing. The
     * text is not trimmed, so input made only of spaces passes.
     */
    private boolean checkForm() {
        if (TextUtils.isEmpty(mEdtPhone.getText().toString())) {
            showMessage("请填写联系方式");
            return false;
        }
        if (typeId == 0) {
            showMessage("请选择反馈类型");
            return false;
        }
        if (TextUtils.isEmpty(mEdtContent.getText().toString())) {
            showMessage("请填写您的问题");
            return false;
        }
        return true;
    }

    public static Intent newInstance(Context context) {
        return new Intent(context, SettingSuggestDelegate.class);
    }

    @Override
    public int setLayout() {
        return R.layout.delegate_setting_sugesst;
    }

    @Override
    public void onBindView(Bundle savedInstanceState) {
        setStatusBarHeight(mLayoutToolbar);
        mTvTitle.setText("意见反馈");
        colorRed = ContextCompat.getColor(mContext, R.color.ec_text_red_c20114);
        // Initial fetch with isShow still false, so the picker is built but not opened.
        getType();
        initPicture();
        mEdtContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Recomputed on every edit so the button reflects the current text; clearing the
                // field disables submit again.
                isContent = !TextUtils.isEmpty(s);
                changeStatus();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mEdtPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                isPhone = !TextUtils.isEmpty(s);
                changeStatus();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Hides the keyboard on both gaining and losing focus.
        mEdtPhone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                hideSoftKeyboard();
            }
        });
        mEdtContent.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                hideSoftKeyboard();
            }
        });
        // Submit clicks pass through RxViewUtil.timeClicks, and the subscription is registered
        // with addDisposable. checkForm runs again here before apply.
        addDisposable(RxViewUtil.timeClicks(mTvSubmit, o -> {
            if (checkForm())
                apply();
        }));

    }

    /**
     * Submit becomes active only when contact, content and type are all present.
     */
    private void changeStatus() {
        if (isContent && isPhone && isType) {
            mTvSubmit.setStatus(true);
        } else {
            mTvSubmit.setStatus(false);
        }
    }

    /**
     * Any message event refetches the type list, which rebuilds the picker.
     */
    @Override
    public void onMessageEvent(MessageEvent msg) {
        super.onMessageEvent(msg);
        getType();
    }

    // item type 6: the "add picture" cell
    private void addPictureItem() {
        // Appended at the end. The upload and delete logic relies on this cell being the last
        // item.
        MultipleItemEntity item = MultipleItemEntity.builder()
                .setField(CommonOb.MultipleFields.ITEM_TYPE, 6)
                .setField(CommonOb.MultipleFields.IMAGE_URL, ContextCompat.getDrawable(mContext, R.mipmap.ec_icon_setting_suggest_delegate_add))
                .build();
        mPictures.add(item);
    }

    /**
     * Sets up a three-column grid with a white divider decoration, seeds the list with only the
     * add cell, and wires the image and delete taps.
     */
    private void initPicture() {
        GridLayoutManager manager = new GridLayoutManager(mContext, 3);
        mRecyclerView.setLayoutManager(manager);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(mContext, DividerItemDecoration.HORIZONTAL);
        final ColorDrawable drawable = new ColorDrawable(ContextCompat.getColor(mContext, android.R.color.white));
        drawable.setBounds(0, 0, (int) Pt2px.pt2px(mContext, 12), 10);
        itemDecoration.setDrawable(drawable);
        mRecyclerView.addItemDecoration(itemDecoration);
        addPictureItem();
        mAdapter = PictureAdatper.create(mPictures);
        mAdapter.setShowDelete(true);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                final int viewId = view.getId();
                final int itemType = adapter.getItemViewType(position);
                // On the add cell, storage permission is requested first. On a picture, the
                // preview opens at the tapped position, which matches the mLocalMedia index
                // because pictures always precede the add cell.
                if (viewId == R.id.ivImage) {
                    if (6 == itemType) {
                        XXPermissions.with(ActivityManager.getInstance().getTopActivity())
                                .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                .interceptor(new PermissionInterceptor(ActivityManager.getInstance().getTopActivity(), "访问您的本地存储权限，用于从相册和本地文件夹选择图片文件上传，完善资料"))
                                .request(new OnPermissionCallback() {
                                    @Override
                                    public void onGranted(List<String> permissions, boolean all) {
                                        // Picking starts only when every requested permission was
                                        // granted; a denial does nothing here.
                                        if (all)
                                            SettingSuggestDelegatePermissionsDispatcher.startPictureWithPermissionCheck(SettingSuggestDelegate.this);
                                    }

                                    @Override
                                    public void onDenied(List<String> permissions, boolean never) {
                                    }
                                });

                    } else if (itemType == 5) {
                        PictureSelector.create(_mActivity)
                                .themeStyle(R.style.picture_default_style)
                                .loadImageEngine(GlideEngine.createGlideEngine())
                                .isNotPreviewDownload(true).openExternalPreview(position, mLocalMedia);
                    }
                } else if (viewId == R.id.iconDelete) {
                    // The picture item and its preview entry are removed at the same index. If the
                    // list was full and had lost its add cell, the cell is restored. Example: [p,
                    // p, p] minus one gives [p, p], whose last item is a picture, so the add cell
                    // is appended.
                    mAdapter.getData().remove(position);
                    mAdapter.notifyItemRemoved(position);
                    mLocalMedia.remove(position);
                    if (mAdapter.getData().get(mAdapter.getData().size() - 1).getItemType() != 6) {
                        addPictureItem();
                        mAdapter.notifyItemInserted(mAdapter.getData().size() - 1);
                    }
                }
            }
        });
    }

    /**
     * Entry point the permission dispatcher calls once storage access is held.
     */
    void startPicture() {
        pickerPicture();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to the dispatcher, which checks the request code and reports back
        // through startPicture or the denial callbacks.
        SettingSuggestDelegatePermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }


    /**
     * Called by the dispatcher when a rationale should be shown before asking again; the request
     * lets the dialog proceed or cancel.
     */
    void onSaveShowRationale(PermissionRequest request) {
        showRationaleDialog(request);
    }

    void onSavePernissionDenied() {
        showMessage("不允许保存图片进行分享");
    }

    void onSaveNeverAskAgain() {
        showMessage(getString(R.string.ec_string_permission_write_storage_defined_forever));
    }


    /**
     * The number still allowed equals the cap minus the current items plus one for the add cell.
     * Example: one picture plus the add cell gives 3 - 2 + 1 = 2. GIFs are filtered out, and an
     * empty selection skips compression.
     */
    private void pickerPicture() {
        ImagePicker.withMulti(new WeChatPresenter())
                .setMaxCount(mMaxPictureNumber - mAdapter.getData().size() + 1)
                .setColumnCount(3)
                .mimeTypes(MimeType.ofImage())
                .filterMimeTypes(MimeType.GIF)
                .showCamera(false)
                .setPreview(true)
                .setPreviewVideo(false)
                .setVideoSinglePick(true)
                .setSinglePickImageOrVideoType(true)
                .setSinglePickWithAutoComplete(false)
                .setOriginal(true)
                .setDefaultOriginal(true)
                .setSelectMode(1)
                .setMaxVideoDuration(20 * 60 * 1000)
                .setMinVideoDuration(60 * 1000)
                .setLastImageList(null)
                .setShieldList(null)
                .cropSaveInDCIM(false)
                .setSingleCropCutNeedTop(false)
                .setCropRatio(1, 1)
                .cropRectMinMargin(50)
                .cropStyle(1)
                .cropGapBackgroundColor(Color.TRANSPARENT)
                .pick(this, new OnImagePickCompleteListener() {
                    @Override
                    public void onImagePickComplete(ArrayList<ImageItem> items) {
                        List<String> paths = new ArrayList<>();
                        for (ImageItem item : items) {
                            paths.add(item.getPath());
                        }
                        if (paths.size() > 0)
                            compress(paths);
                    }
                });
    }

    /**
     * Files under 100 KB are not compressed, and output goes to the picture disk cache. Luban
     * reports each file separately, so one picked batch triggers one upload per file; a
     * compression error is only printed.
     */
    private void compress(List<String> pictureFiles) {
        Luban.with(this)
                .load(pictureFiles)
                .ignoreBy(100)
                .setTargetDir(PictureFileUtils.getDiskCacheDir(this))
                .setFocusAlpha(false)
                .filter(new CompressionPredicate() {
                    @Override
                    public boolean apply(String path) {
                        // Paths that are empty or end in .gif (case-insensitive) are filtered out
                        // of compression.
                        return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                    }
                })
                .setRenameListener(new OnRenameListener() {
                    @Override
                    public String rename(String s) {
                        try {
                            MessageDigest digest = MessageDigest.getInstance("MD5");
                            digest.update(s.getBytes());
                            // The output name is the MD5 of the input name as an unsigned 128-bit
                            // number in base 32 (at most 26 digits) plus .png, so the same input
                            // name always maps to the same cache file.
                            return new BigInteger(1, digest.digest()).toString(32) + ".png";
                        } catch (NoSuchAlgorithmException e) {
                            e.printStackTrace();
                            return "";
                        }
                    }
                }).setCompressListener(new OnCompressListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(File file) {
                List<String> strings = new ArrayList<>();
                strings.add(file.getAbsolutePath());
                uploadImage(strings);
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();

            }
        }).launch();
    }

    /**
     * Builds a one-level wheel over typeNames. Confirming updates the label, typeId and isType,
     * then re-evaluates the submit button.
     */
    private void initContent() {
        OptionsPickerBuilder builder = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置

                mTvType.setText(typeNames.get(options1));
                // ids and typeNames are filled in step, so the same index gives the label and its
                // id.
                typeId = ids.get(options1);
                isType = true;
                changeStatus();
            }
        })
                .setSubmitText(getString(R.string.ec_string_confirm))//确定按钮文字
                .setCancelText(getString(R.string.ec_string_cancel))//取消按钮文字
                .setTitleText("选择反馈类型")//标题
                .setTitleColor(Color.BLACK)//标题文字颜色
                .setSubmitColor(ContextCompat.getColor(mContext, R.color.ec_text_red_c20114))//确定按钮文字颜色
                .setCancelColor(ContextCompat.getColor(mContext, R.color.ec_text_red_c20114))//取消按钮文字颜色
                .setCyclic(false, false, false);

        // Taps outside do not dismiss the picker, and it is built as an embedded view rather than
        // a dialog.
        mOptionsPickerView = builder.setSelectOptions(contentIndex == -1 ? 0 : contentIndex)
                .setOutSideCancelable(false)
                .isDialog(false)
                .build();
        mOptionsPickerView.setPicker(typeNames); //一级选择器
        // Opens right away only when a type tap arrived before the list had loaded.
        if (isShow)
            mOptionsPickerView.show();
    }

    /**
     * GETs the type list. The data array holds objects with a type label and a numeric id. Both
     * lists are cleared and refilled in order. A picker is built only when at least one type came
     * back, so an empty array leaves the lists empty and builds no new picker.
     */
    private void getType() {
        final Call call = RestClient.builder()
                .url("v1/setting/feedback-type")
                .loader(_mActivity)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {

                        JSONObject jsonObject = JSON.parseObject(response);
                        JSONArray data = jsonObject.getJSONArray("data");
                        int length = data.size();
                        typeNames.clear();
                        ids.clear();
                        for (int i = 0; i < length; i++) {
                            JSONObject item = data.getJSONObject(i);
                            String type = item.getString("type");
                            int id = item.getIntValue("id");
                            typeNames.add(type);
                            ids.add(id);
                        }
                        if (typeNames.size() > 0)
                            initContent();


                    }
                })
                .error(new GlobleError())
                .build()
                .get();
        // Kept in mCalls along with the other requests this screen starts.
        mCalls.add(call);
    }

    /**
     * Rebuilt on every submit from the current picture items.
     */
    ArrayList<String> imageUrls = new ArrayList<>();

    /**
     * Collects the URLs of the type-5 items in grid order, skipping the add cell, then posts
     * type_id, phone, content and imgs as a raw body. On success it shows a message and closes the
     * screen.
     */
    private void apply() {


        List<MultipleItemEntity> data = mAdapter.getData();
        int size = data.size();
        imageUrls.clear();
        for (int i = 0; i < size; i++) {
            MultipleItemEntity entity = data.get(i);
            // item type 5: an uploaded picture
            if (entity.getItemType() == 5) {
                String url = entity.getField(CommonOb.MultipleFields.IMAGE_URL);
                imageUrls.add(url);
            }
        }

        final Call call = RestClient.builder()
                .url("v1/setting/feedback")
                .loader(_mActivity)
                .params("type_id", typeId)
                .params("phone", mEdtPhone.getText().toString())
                .params("content", mEdtContent.getText().toString())
                .params("imgs", imageUrls)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        showMessage("反馈成功");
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
     * Sends the files as a multipart upload under the field name avatar. The data array in the
     * response holds one URL string per file.
     */
    private void uploadImage(List<String> pictureFiles) {
        RestClient.builder()
                .url("v1/index/upload-files")
                .loader(_mActivity)
                .name("avatar")
                .filePaths(pictureFiles)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        JSONObject json = JSON.parseObject(response);
                        JSONArray data = json.getJSONArray("data");
                        int length = data.size();
                        // The item count includes the add cell, so position - 1 is that cell's
                        // index and new pictures go just before it. Example: [p, add] has count 2,
                        // so insertion at 1 gives [p, new, add].
                        int position = mAdapter.getItemCount();
                        List<MultipleItemEntity> array = new ArrayList<>();
                        for (int i = 0; i < length; i++) {
                            LocalMedia localMedia = new LocalMedia();
                            // Preview entries point at the remote URL rather than the local file.
                            localMedia.setMimeType(String.valueOf(1));
                            String url = data.getString(i);
                            localMedia.setPath(url);
                            MultipleItemEntity entity = MultipleItemEntity.builder()
                                    .setItemType(5)
                                    .setField(CommonOb.MultipleFields.IMAGE_URL, url)
                                    .build();
                            array.add(entity);
                            mLocalMedia.add(localMedia);
                        }
                        // insert before the trailing "add picture" cell
                        mPictures.addAll(position - 1, array);
                        mAdapter.notifyDataSetChanged();
                        // Once the pictures reach the cap, the list holds cap + 1 items. Example:
                        // [p, p, p, add] has size 4 = 3 + 1, so the trailing add cell is removed.
                        if (mPictures.size() == mMaxPictureNumber + 1) {
                            int lastIndex = mAdapter.getData().size() - 1;
                            mAdapter.getData().remove(lastIndex);
                            mAdapter.notifyItemRemoved(lastIndex);
                        }
                    }
                })
                .error(new GlobleError())
                .build()
                .uploads();
    }

}
