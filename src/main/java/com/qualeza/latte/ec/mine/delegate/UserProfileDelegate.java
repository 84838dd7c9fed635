/*
 * Shows and edits the signed-in member's profile: nickname, gender, birthday, region, occupation,
 * signature, avatar and interest tags. onBindView prepares colors, the birthday picker and the
 * region dialog, then getUserInfo fetches the profile and fills the views through showCategory and
 * showInfo. The gender icons, the pickers, the region dialog and the avatar upload write into
 * shared fields such as gender, mBirthDay, the region ids and names, and imageUrl. saveUserInfo
 * reads those fields together with the edit texts and the selected tags to post the update.
 * Successful uploads and saves post EventBus messages and update the first cached UserProfile row,
 * and a sign_in event reloads the profile.
 */
package com.qualeza.latte.ec.mine.delegate;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.zenvotix.latte.ec.R;
import com.zenvotix.latte.ec.R2;
import com.qualeza.latte.GlideEngine;
import com.qualeza.latte.app.MessageEvent;
import com.qualeza.latte.delegates.BaseActivity;
import com.qualeza.latte.ec.GlobleError;
import com.qualeza.latte.ec.bean.ChooseArea;
import com.qualeza.latte.ec.database.DatabaseManager;
import com.qualeza.latte.ec.database.UserProfile;
import com.qualeza.latte.ec.widget.address.AddressSelector;
import com.qualeza.latte.ec.widget.address.BottomDialog;
import com.qualeza.latte.ec.widget.address.OnAddressSelectedListener;
import com.qualeza.latte.net.RestClient;
import com.qualeza.latte.net.callback.ISuccess;
import com.qualeza.latte.ui.image.GlideApp;
import com.qualeza.latte.ui.recycler.MultipleFields;
import com.qualeza.latte.ui.recycler.MultipleItemEntity;
import com.qualeza.latte.util.TimeUtils;
import com.joanzapata.iconify.widget.IconTextView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;

/**
 * Implements both address-dialog listener interfaces so that the BottomDialog built in
 * initBottomDialog can call back into this activity; mContext, _mActivity, mCalls and showMessage
 * are inherited members.
 */
@Route(path = "/mine/mine/set/nickname")
public class UserProfileDelegate extends BaseActivity implements OnAddressSelectedListener, AddressSelector.OnDialogCloseListener {
    /**
     * These view fields are filled by UserProfileDelegate_ViewBinding in its constructor and set
     * back to null by its unbind, so their null initializers are replaced before any handler runs.
     */
    @BindView(R2.id.flowLayout)
    TagFlowLayout mFlowLayout = null;
    @BindView(R2.id.layoutToolbar)
    View mLayoutToolbar = null;
    @BindView(R2.id.tvCity)
    AppCompatTextView mTvCity = null;
    @BindView(R2.id.tvBirthday)
    AppCompatTextView mTvBirthday = null;
    @BindView(R2.id.ivAvatar)
    AppCompatImageView mIvAvatar = null;
    @BindView(R2.id.tvID)
    AppCompatTextView mTvID = null;
    @BindView(R2.id.edtNickName)
    AppCompatEditText mEdtNickName = null;
    @BindView(R2.id.iconMan)
    IconTextView mIconMan = null;
    @BindView(R2.id.iconWomen)
    IconTextView mIconWomen = null;
    @BindView(R2.id.edtOccupation)
    AppCompatEditText mEdtOccupation = null;
    @BindView(R2.id.edtSign)
    AppCompatEditText mEdtSign = null;
    @BindView(R2.id.edtRecommendCode)
    AppCompatTextView mTvRecommendCode = null;

    /**
     * Compressed local path of the last picked image; the upload success callback loads this path,
     * not the server URL, into the avatar view.
     */
    private String picture = "";
    /**
     * Avatar URL, taken from the loaded profile or from the "data" field of a successful upload
     * response.
     */
    private String imageUrl = "";
    /**
     * Shared by every avatar load: center-crop, then a circular crop, with no fade-in animation.
     */
    private final RequestOptions AVATAR_OPTION = new RequestOptions()
            .centerCrop()
            .transform(new CircleCrop()).dontAnimate();
    /**
     * Birthday text that is posted on save: either "yyyy-MM-dd" from the picker or the raw server
     * string, which may be "0".
     */
    private String mBirthDay = "";
    /**
     * Tag entities in server order; TagFlowLayout positions are indexes into this list, and
     * saveUserInfo relies on that to map selected positions back to category ids.
     */
    private List<MultipleItemEntity> mCategory = new ArrayList<>();
    /**
     * Both colors stay 0 until onBindView resolves them, which it does before any gender coloring
     * runs.
     */
    private int redColor = 0;
    private int grayColor = 0;
    /**
     * Gender value posted on save: loaded with the profile, then the man icon sets 0 and the
     * women icon sets 1.
     */
    private int gender = 0;
    /**
     * Created in initBottomDialog; onCityClick calls show() on it without a null check, so it must
     * be built first.
     */
    private BottomDialog dialog = null;
    /**
     * Region ids kept as strings; on save an empty or null id is sent as 0, and anything else goes
     * through Integer.valueOf.
     */
    private String provinceId = "";
    private String cityId = "";
    private String countyId = "";
    /**
     * Region names, loaded with the profile and replaced by onAddressSelected; a save posts them
     * in "address".
     */
    private String province;
    private String city;
    private String county;
    /**
     * Set in onBindView and used by the tag adapter to inflate one view per category.
     */
    private LayoutInflater mInflater = null;
    /**
     * Built once in initBirthday; a pick only updates mBirthDay and the label, and nothing is sent
     * until save.
     */
    private TimePickerView timePickerView = null;

    /**
     * Needs timePickerView from initBirthday; the chosen date arrives in onTimeSelect.
     */
    @OnClick(R2.id.tvBirthday)
    public void onBirthdayClcik() {
        timePickerView.show();
    }

    @OnClick(R2.id.ivAvatar)
    public void onAvatarClick() {
        pickerPicture();
    }

    @OnClick(R2.id.tvAvatarTitle)
    public void onAvatarTitleClick() {
        pickerPicture();
    }

    @OnClick(R2.id.tvCity)
    public void onCityClick() {
        dialog.show();
    }

    @OnClick(R2.id.iconBack)
    public void onBackClick() {
        finish();
    }

    /**
     * Only changes the local gender value and the icon colors; the server sees it only when
     * tvRight triggers saveUserInfo.
     */
    @OnClick(R2.id.iconMan)
    public void onManClick() {
        gender = 0;
        changeGenderColor(redColor, grayColor);
    }

    @OnClick(R2.id.iconWomen)
    public void onWoManClick() {
        gender = 1;
        changeGenderColor(grayColor, redColor);
    }

    /**
     * The only path that posts the edited profile.
     */
    @OnClick(R2.id.tvRight)
    public void onRightClick() {
        saveUserInfo();
    }

    /**
     * The instance exists only to read its class, so the returned Intent simply targets this
     * activity.
     */
    public static Intent newInstance(Context context) {
        UserProfileDelegate delegate = new UserProfileDelegate();
        return new Intent(context, delegate.getClass());
    }

    @Override
    public int setLayout() {
        return R.layout.delegate_user_profile;
    }

    /**
     * Colors are resolved first because the gender handlers and showInfo pass them to
     * changeGenderColor. The picker and dialog are built before the request starts, so the click
     * handlers never meet a null.
     */
    @Override
    public void onBindView(Bundle savedInstanceState) {
        mInflater = LayoutInflater.from(this);
        setStatusBarHeight(mLayoutToolbar);
        redColor = ContextCompat.getColor(mContext, R.color.ec_text_red_c20114);
        grayColor = ContextCompat.getColor(mContext, R.color.ec_gray_cdcdcd);

        initBirthday();
        initBottomDialog();
        getUserInfo();
    }

    /**
     * Registering this activity for both callbacks routes a pick to onAddressSelected and a close
     * to dialogclose.
     */
    private void initBottomDialog() {
        dialog = new BottomDialog(mContext, "1");
        dialog.setTextSize(14);
        dialog.setTextSelectedColor(R.color.ec_text_red_c20114);
        dialog.setTextUnSelectedColor(R.color.ec_text_333333);
        dialog.setDialogDismisListener(this);
        dialog.setOnAddressSelectedListener(this);
    }

    private void initBirthday() {
        timePickerView = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // Keeps only the calendar date: a pick on 5 March 1990 at any time gives
                // "1990-03-05", which becomes both the label and the saved value.
                mBirthDay = TimeUtils.date2String(date, new SimpleDateFormat("yyyy-MM-dd"));
                mTvBirthday.setText(mBirthDay);
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})// 只显示年月日
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("完成")//确认按钮文字
                .setTitleText("选择生日")
                .setTitleSize(15)//标题文字大小
                .setSubCalSize(13)//确定和取消文字大小
                .setContentTextSize(16)//滚轮文字大小
                .setCancelColor(ContextCompat.getColor(mContext, R.color.ec_text_666666))//取消按钮文字颜色
                .setSubmitColor(ContextCompat.getColor(mContext, R.color.ec_text_red_c20114))//确定按钮文字颜色
                .setTitleColor(ContextCompat.getColor(mContext, R.color.ec_text_333333))//标题文字颜色
                .setTextColorCenter(ContextCompat.getColor(mContext, R.color.ec_text_red_c20114))//设置选中项文字颜色
                .setTextColorOut(ContextCompat.getColor(mContext, R.color.ec_text_666666))//设置没选中项文字颜色
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(true)
                .build();
    }

    /**
     * Opens the gallery with the camera option, cropping and compression, and returns through
     * onActivityResult under CHOOSE_REQUEST.
     */
    private void pickerPicture() {
        // Single selection mode means only the first result is used even though up to 3 is
        // allowed. The request code must match the case in onActivityResult.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(3)// 最大图片选择数量
                .imageSpanCount(3)// 每行显示个数
                .loadImageEngine(GlideEngine.createGlideEngine())
                .selectionMode(PictureConfig.SINGLE)// 单选
                .previewImage(true)// 是否可预览图片
                .isCamera(true)// 是否显示拍照按钮
                .imageFormat(".png")// 拍照保存图片格式后缀
                .isZoomAnim(true)// 选择/预览图片时 是否开启缩放效果
                .sizeMultiplier(0.5f)// glide 加载图片大小 0~1之间
                .setOutputCameraPath("/CustomPath")// 自定义拍照保存路径
                .enableCrop(true)// 是否裁剪
                .compress(true)// 是否压缩
                .isGif(true)// 是否显示gif图片
                .freeStyleCropEnabled(true)
                .circleDimmedLayer(true)// 是否圆形裁剪
                .showCropFrame(false)
                .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                .previewEggs(true)
                .cropCompressQuality(60)// 裁剪压缩质量
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .synOrAsy(true)//开启同步true或异步false压缩
                .isDragFrame(true)// 是否可拖动裁剪框
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks are ignored, and only CHOOSE_REQUEST is handled. An empty result list
        // leaves the avatar unchanged and starts no upload.
        if (resultCode == RESULT_OK) {
            List<LocalMedia> result;
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    result = PictureSelector.obtainMultipleResult(data);
                    if (result.size() > 0) {
                        // Only the first item is used, through its compressed path, and that path
                        // is also kept in picture for display after upload.
                        picture = result.get(0).getCompressPath();
                        uploadAvatar(picture);
                    }
                    break;
            }
        }
    }

    @Override
    public void onMessageEvent(MessageEvent event) {
        super.onMessageEvent(event);
        // On a sign_in event the profile is reloaded 500 ms later; the Handler is bound to the
        // calling thread's looper, so getUserInfo runs there.
        if (event.getAction().equals("sign_in")) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    getUserInfo();

                }
            }, 500);
        }
    }

    /**
     * Uploads the file under the form name "avatar". On success it displays the local image, reads
     * the new URL from "data", broadcasts it as "upload_avatar" and stores it in the first cached
     * profile. The call is added to mCalls like every other request here.
     */
    private void uploadAvatar(final String path) {
        Call task = RestClient.builder()
                .url("v1/setting/edit-header")
                .loader(_mActivity)
                .name("avatar")
                .file(path)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        showAvatar(picture);
                        JSONObject object = JSON.parseObject(response);
                        imageUrl = object.getString("data");
                        EventBus.getDefault().post(new MessageEvent<>("upload_avatar", imageUrl));
                        // The local cache is updated only when at least one profile row exists,
                        // and then only the first row.
                        List<UserProfile> profiles = DatabaseManager.getInstance().getDao().loadAll();
                        if (profiles != null && profiles.size() > 0) {
                            UserProfile profile = profiles.get(0);
                            profile.setAvatar(imageUrl);
                            DatabaseManager.getInstance().getDao().update(profile);
                        }
                    }
                })
                .error(new GlobleError())
                .build()
                .upload();
        mCalls.add(task);
    }

    //获取个人信息
    private void getUserInfo() {
        // Loads the profile with GET from the same path that saveUserInfo posts to. The response
        // must contain data.member, data.memberProfile and data.category; showCategory runs before
        // showInfo.
        Call task = RestClient.builder()
                .url("v1/setting/edit-info")
                .loader(_mActivity)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        JSONObject json = JSON.parseObject(response);
                        JSONObject data = json.getJSONObject("data");
                        JSONObject member = data.getJSONObject("member");
                        JSONObject memberProfile = data.getJSONObject("memberProfile");
                        showCategory(data);
                        showInfo(memberProfile, member);

                    }
                })
                .error(new GlobleError())
                .build()
                .get();
        mCalls.add(task);
    }

    //json解析数据
    private void showInfo(JSONObject memberProfile, JSONObject member) {
        // Copies server fields into the views and into the fields that saveUserInfo posts, so a
        // save without edits sends back the loaded values.
        String avatar = memberProfile.getString("avatar");
        imageUrl = avatar;
        showAvatar(imageUrl);

        String name = member.getString("username");
        mEdtNickName.setText(name);

        String code = member.getString("code");
        mTvRecommendCode.setText(code);

        int id = memberProfile.getIntValue("id");
        mTvID.setText(String.valueOf(id));

        // The gender value is kept as given. A 0 highlights the man icon, a 1 highlights the women
        // icon, and any other value greys both but is still posted unchanged on save.
        int genderValue = memberProfile.getIntValue("gender");
        gender = genderValue;
        int man;
        int women;
        if (genderValue == 0) {
            man = redColor;
            women = grayColor;
        } else if (genderValue == 1) {
            man = grayColor;
            women = redColor;
        } else {
            man = grayColor;
            women = grayColor;
        }
        changeGenderColor(man, women);

        mBirthDay = memberProfile.getString("birthday");
        // A birthday of "0" leaves the label as it is, but mBirthDay still holds "0" and is sent
        // that way unless the picker is used.
        if (!"0".equals(mBirthDay)) {
            mTvBirthday.setText(mBirthDay);
        }

        provinceId = memberProfile.getString("resideprovince");
        cityId = memberProfile.getString("residecity");
        countyId = memberProfile.getString("residecounty");

        // Address parts are read by position, and missing positions become "". For example,
        // ["A","B"] gives province A, city B and an empty county. If the array is absent, size()
        // throws inside the try and the label is cleared, while the names keep their earlier
        // values, which are null on the first load.
        try {
            JSONArray jsonArray = memberProfile.getJSONArray("address");
            int size = jsonArray.size();
            province = size > 0 ? jsonArray.getString(0) : "";
            city = size > 1 ? jsonArray.getString(1) : "";
            county = size > 2 ? jsonArray.getString(2) : "";
            // Non-empty parts are joined with no separator, so ["A","","C"] shows "AC";
            // onAddressSelected builds its label the same way.
            StringBuffer buffer = new StringBuffer();
            for (int i = 0; i < size; i++) {
                String addr = jsonArray.getString(i);
                if (!TextUtils.isEmpty(addr)) {
                    buffer.append(addr);
                }
            }
            mTvCity.setText(buffer.toString());
        } catch (Exception e) {
            mTvCity.setText("");
        }

        String sign = memberProfile.getString("signature");
        mEdtSign.setText(sign);

        String occupation = memberProfile.getString("occupation");
        mEdtOccupation.setText(occupation);
    }

    //显示头像
    private void showAvatar(String avatar) {
        // Accepts either a URL or a local file path, always applying the circular AVATAR_OPTION.
        GlideApp.with(mContext)
                .load(avatar)
                .apply(AVATAR_OPTION)
                .into(mIvAvatar);
    }

    /**
     * The first color goes to the man icon and the second to the women icon; the selected one is
     * given redColor.
     */
    private void changeGenderColor(int man, int women) {
        mIconMan.setTextColor(man);
        mIconWomen.setTextColor(women);
    }

    //显示兴趣爱好
    private void showCategory(JSONObject data) {
        // Each category becomes an entity with its id, name and "active" status. Positions whose
        // active value is 1 are collected, so active values [1,0,1] preselect positions 0 and 2.
        JSONArray category = data.getJSONArray("category");
        HashSet<Integer> selected = new HashSet<>();
        int size = category.size();
        for (int i = 0; i < size; i++) {
            JSONObject jo = category.getJSONObject(i);
            int status = jo.getIntValue("active");
            MultipleItemEntity entity = MultipleItemEntity.builder()
                    .setField(MultipleFields.ID, jo.getString("id"))
                    .setField(MultipleFields.NAME, jo.getString("name"))
                    .setField(MultipleFields.STATUS, status)
                    .build();
            // Entities are appended to mCategory, so the adapter positions and the collected
            // indexes match the list order only when the list starts out empty.
            mCategory.add(entity);
            if (status == 1) {
                selected.add(i);
            }
        }
        // Each tag view is inflated fresh and marked selected when its status is 1.
        TagAdapter<MultipleItemEntity> adapter = new TagAdapter<MultipleItemEntity>(mCategory) {
            @Override
            public View getView(FlowLayout parent, int position, MultipleItemEntity multipleItemEntity) {
                AppCompatTextView tagView = (AppCompatTextView) mInflater
                        .inflate(R.layout.flowlayout_love_chooice_item, null);
                String text = multipleItemEntity.getField(MultipleFields.NAME);
                int status = multipleItemEntity.getField(MultipleFields.STATUS);
                tagView.setText(text);
                tagView.setSelected(status == 1);
                return tagView;
            }
        };
        mFlowLayout.setAdapter(adapter);
        // Applies the preselected positions after the adapter is set, so the layout's selected
        // list starts with the server's active tags.
        adapter.setSelectedList(selected);
    }

    //保存修改内容
    private void saveUserInfo() {
        // Selected tag positions are turned into category ids, and the remaining values come from
        // fields and edit texts.
        Set<Integer> selects = mFlowLayout.getSelectedList();
        ArrayList<String> userLikes = new ArrayList<>();
        for (Integer i : selects) {
            MultipleItemEntity entity = mCategory.get(i);
            userLikes.add((String) entity.getField(MultipleFields.ID));
        }
        // Always three entries in province, city, county order, and an entry can be null if the
        // profile had no address array and no region was picked.
        List<String> addrList = new ArrayList<String>();
        addrList.add(province);
        addrList.add(city);
        addrList.add(county);
        Call task = RestClient.builder()
                .url("v1/setting/edit-info")
                .loader(_mActivity)
                .params("username", mEdtNickName.getText().toString())
                .params("gender", gender)
                .params("birthday", mBirthDay)
                .params("address", addrList)
                .params("occupation", mEdtOccupation.getText().toString())
                .params("signature", mEdtSign.getText().toString())
                .params("like_cate", userLikes)
                .params("resideprovince", TextUtils.isEmpty(provinceId) ? 0 : Integer.valueOf(provinceId))
                .params("residecity", TextUtils.isEmpty(cityId) ? 0 : Integer.valueOf(cityId))
                .params("residecounty", TextUtils.isEmpty(countyId) ? 0 : Integer.valueOf(countyId))
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        showMessage("保存成功");
                        // Broadcasts the new nickname as "update_user_info" before closing the
                        // screen.
                        EventBus.getDefault().post(new MessageEvent<>("update_user_info", mEdtNickName.getText().toString()));
                        List<UserProfile> userProfiles = DatabaseManager.getInstance().getDao().loadAll();
                        if (userProfiles.size() > 0) {
                            UserProfile profile = userProfiles.get(0);
                            // A gender of 0 stores the first label, and any other value stores the
                            // second; the cached address is the displayed label text, not the id
                            // list.
                            profile.setGender(gender==0?"男":"女");
                            profile.setAddress(mTvCity.getText().toString());
                            DatabaseManager.getInstance().getDao().update(profile);
                        }
                        finish();
                    }
                })
                .raw()
                .error(new GlobleError())
                .build()
                .postRaw();
        mCalls.add(task);
    }


    //地址选择回调
    @Override
    public void onAddressSelected(ChooseArea province, ChooseArea city, ChooseArea county, ChooseArea cate, ChooseArea latestly) {
        // A missing level becomes id "0" and name "". For example, a province-only pick gives
        // cityId "0", countyId "0" and a label of just the province name.
        provinceId = String.valueOf(null == province ? 0 : province.getId());
        cityId = String.valueOf(null == city ? 0 : city.getId());
        countyId = String.valueOf(null == county ? 0 : county.getId());
        this.province = province == null ? "" : province.getName();
        this.city = city == null ? "" : city.getName();
        this.county = county == null ? "" : county.getName();
        mTvCity.setText(this.province + this.city + this.county);
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    //地址选择关闭
    @Override
    public void dialogclose() {
        // Only closes the dialog; the region fields and label keep their current values.
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
