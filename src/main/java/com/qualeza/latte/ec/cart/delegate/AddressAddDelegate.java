/*
 * Screen for adding, viewing, editing and deleting one shipping address. newInstance packs the
 * status, the address id and an optional isOrder flag into a "bundle" extra. onBindView unpacks
 * them, builds the area-picker dialog, loads the saved address when the id is nonzero, and adjusts
 * the title and controls for the ContentStatus. Picking an area fills the province, city, county
 * and street ids and names, and saveInfo posts these with the form fields. After a successful save
 * or delete an EventBus event goes out; after a save its name depends on isOrder. Each request's
 * Call is added to mCalls.
 */
package com.qualeza.latte.ec.cart.delegate;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zenvotix.latte.ec.R;
import com.zenvotix.latte.ec.R2;
import com.qualeza.latte.app.MessageEvent;
import com.qualeza.latte.delegates.BaseActivity;
import com.qualeza.latte.ec.ContentStatus;
import com.qualeza.latte.ec.GlobleError;
import com.qualeza.latte.ec.bean.ChooseArea;
import com.qualeza.latte.ec.widget.address.AddressSelector;
import com.qualeza.latte.ec.widget.address.BottomDialog;
import com.qualeza.latte.ec.widget.address.OnAddressSelectedListener;
import com.qualeza.latte.net.RestClient;
import com.qualeza.latte.net.callback.ISuccess;
import com.qualeza.latte.ui.entiy.CommonOb;
import com.qualeza.latte.ui.recycler.MultipleFields;
import com.qualeza.latte.ui.recycler.MultipleItemEntity;
import com.qualeza.latte.util.RegexUtils;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;

public class AddressAddDelegate extends BaseActivity implements OnAddressSelectedListener, AddressSelector.OnDialogCloseListener {
    @BindView(R2.id.layout_toolbar)
    View mLayoutToolbar = null;
    @BindView(R2.id.tv_title)
    AppCompatTextView mTvTitle = null;
    @BindView(R2.id.edt_name)
    AppCompatEditText mEdtName;
    @BindView(R2.id.edt_phone)
    AppCompatEditText mEdtPhone;
    @BindView(R2.id.edt_postcode)
    AppCompatEditText mEdtPostcode;
    @BindView(R2.id.tv_area)
    AppCompatTextView mTvArea;
    @BindView(R2.id.edt_detail_address)
    AppCompatEditText mEdtDetailAddress;
    @BindView(R2.id.btn_delete)
    AppCompatButton mBtnDelete;
    @BindView(R2.id.btn_save)
    AppCompatButton mBtnSave;
    @BindView(R2.id.switch_compat)
    SwitchCompat mSwitchCompat;

    /**
     * Created in initBottomDialog during onBindView, so onAddressClick relies on onBindView having
     * run first.
     */
    private BottomDialog dialog = null;
    //选中地址的id
    private String provinceId = "";
    /**
     * Ids start empty and are filled only by onAddressSelected or getAddressInfo.
     */
    private String cityId = "";
    private String countyId = "";
    private String streetId = "";
    //省市地址的name
    private String province;
    private String city;
    private String county;
    private String street;
    /**
     * Replaced in onBindView by the status passed through the intent.
     */
    private ContentStatus mContentStatus = ContentStatus.CREATE;
    /**
     * Zero means a new address: no detail request is made, and zero is sent as the id on save.
     */
    private int id = 0;
    private int is_default = 0;
    /**
     * Chooses which event name saveInfo posts after a successful save.
     */
    private boolean isOrder;

    /**
     * In DETAIL mode onBindView clears this view's click listener, so the picker cannot open
     * there.
     */
    @OnClick(R2.id.tv_area)
    public void onAddressClick() {
        dialog.show();
    }

    @OnClick(R2.id.btn_save)
    public void onSaveClick() {
        if (checkForm()) {
            saveInfo();
        }
    }

    @OnClick(R2.id.btn_delete)
    void onDeleteClick() {
        // Asks for confirmation first; only the positive button dismisses the dialog and calls
        // delete.
        new AlertDialog.Builder(mContext)
                .setMessage("是否删除该收货地址？")
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                }).setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
                delete();
            }
        })
                .create().show();
    }

    @OnClick(R2.id.icon_back)
    public void onBackClick() {
        finish();
    }

    /**
     * Without isOrder, onBindView reads the flag as false.
     */
    public static Intent newInstance(Context context, ContentStatus status, int id) {
        Intent intent = new Intent(context, AddressAddDelegate.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("status", status);
        bundle.putInt("id", id);
        intent.putExtra("bundle", bundle);
        return intent;
    }


    public static Intent newInstance(Context context, ContentStatus status, int id, boolean isOrder) {
        Intent intent = new Intent(context, AddressAddDelegate.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("status", status);
        bundle.putInt("id", id);
        bundle.putBoolean("isOrder", isOrder);
        intent.putExtra("bundle", bundle);
        return intent;
    }

    @Override
    public int setLayout() {
        return R.layout.delegate_address_add;
    }

    @Override
    public void onBindView(Bundle savedInstanceState) {
        // Expects an intent built by newInstance; the "bundle" extra and its "status" key must be
        // present.
        Bundle bundles = getIntent().getBundleExtra("bundle");
        mContentStatus = (ContentStatus) bundles.getSerializable("status");
        id = bundles.getInt("id");
        isOrder = bundles.getBoolean("isOrder", false);
        setStatusBarHeight(mLayoutToolbar);
        initBottomDialog();
        // The detail request is asynchronous, so its fields arrive after the mode-specific setup
        // below.
        if (id != 0) {
            getAddressInfo();
        }
        switch (mContentStatus) {
            case CREATE:
                mTvTitle.setText("新增收货地址");
                break;
            // Read-only view: saving is hidden, the area picker is detached and the text fields
            // cannot take focus.
            case DETAIL:
                mTvTitle.setText("收货地址详情");
                mBtnSave.setVisibility(View.GONE);
                mTvArea.setOnClickListener(null);
                mEdtPhone.setFocusable(false);
                mEdtPostcode.setFocusable(false);
                mEdtDetailAddress.setFocusable(false);
                mEdtName.setFocusable(false);
                // Any change to the switch is undone immediately by toggling it back, which keeps
                // the default flag fixed in this mode.
                mSwitchCompat.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        mSwitchCompat.toggle();
                    }
                });
                break;
            case UPDATE:
                mTvTitle.setText("编辑收货地址");
                mBtnDelete.setVisibility(View.VISIBLE);
                break;
        }
    }

    private void getAddressInfo() {

        Call call = RestClient.builder()
                .url("v1/member-address/detail").loader(mContext)
                .params("id", id).success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        // The address fields are read from the "data" object of the response.
                        JSONObject data = JSON.parseObject(response).getJSONObject("data");
                        String name = data.getString("name");
                        String full_address = data.getString("full_address");
                        String phone = data.getString("phone");
                        String idCard = data.getString("id_card");
                        String address = data.getString("address");
                        int isDefault = data.getIntValue("is_default");
                        provinceId = data.getString("province_id");
                        cityId = data.getString("city_id");
                        countyId = data.getString("district_id");
                        streetId = data.getString("street_id");
                        province = data.getString("province");
                        city = data.getString("city");
                        county = data.getString("district");
                        street = data.getString("street");
                        // Any nonzero is_default turns the switch on.
                        mSwitchCompat.setChecked(isDefault != 0 ? true : false);
                        mEdtDetailAddress.setText(address);
                        mEdtName.setText(name);
                        mEdtPhone.setText(phone);
                        // The id_card value is shown in the postcode field, and saveInfo sends
                        // that field back as id_card.
                        mEdtPostcode.setText(idCard);
                        // An empty street is left out; e.g. province "A", city "B", district "C"
                        // and no street display as "ABC".
                        mTvArea.setText(province + city + county + (TextUtils.isEmpty(street) ? "" : street));
                    }
                })
                .error(new GlobleError())
                .build()
                .get();
        // Registers the request in mCalls, which BaseActivity holds.
        mCalls.add(call);
    }

    /**
     * 保存用户地址信息（添加，修改）
     */
    private void saveInfo() {
        // One endpoint serves both add and update, with id sent as zero for a new address; the
        // default switch goes out as 1 or 0.
        Call call = RestClient.builder()
                .url("v1/member-address/save").loader(mContext)
                .params("id", id)
                .params("name", mEdtName.getText().toString())
                .params("phone", mEdtPhone.getText().toString())
                .params("id_card", mEdtPostcode.getText().toString())
                .params("province", province)
                .params("province_id", provinceId)
                .params("city", city)
                .params("city_id", cityId)
                .params("district", county)
                .params("district_id", countyId)
                .params("street", street)
                .params("street_id", streetId)
                .params("address", mEdtDetailAddress.getText().toString())
                .params("is_default", mSwitchCompat.isChecked() ? 1 : 0)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        // finish() does not destroy the activity at once, so the EditTexts can
                        // still be read below to build the summary.
                        finish();
                        MultipleItemEntity build = MultipleItemEntity.builder().setField(MultipleFields.ID,id)
                                .setField(CommonOb.AddressListFields.NAME, mEdtName.getText().toString())
                                .setField(CommonOb.AddressListFields.PHONE, mEdtPhone.getText().toString())
                                .setField(CommonOb.AddressListFields.FULL_ADDRESS, province + city + county + street + mEdtDetailAddress.getText().toString()).build();
                        // Order-flow callers launch with isOrder true and get
                        // "update_address_order"; other callers get "update_address".
                        if (isOrder) {
                            EventBus.getDefault().post(new MessageEvent<>("update_address_order", build));
                        } else {
                            EventBus.getDefault().post(new MessageEvent<>("update_address", build));
                        }

                    }
                })
                .error(new GlobleError())
                .raw()
                .build()
                .postRaw();
        mCalls.add(call);
    }

    //验证表单
    private boolean checkForm() {
        String name = mEdtName.getText().toString();
        String phone = mEdtPhone.getText().toString();
        String postcode = mEdtPostcode.getText().toString();
        String area = mTvArea.getText().toString();
        String detailAddress = mEdtDetailAddress.getText().toString();
        // Checks run in order and stop at the first failure, showing only that message; phone must
        // pass RegexUtils.isMobileSimple, and the postcode field is not checked.
        if (name.isEmpty()) {
            showMessage("请填写收货人姓名");
            return false;
        } else if (!RegexUtils.isMobileSimple(phone)) {
            showMessage("请填写收货人电话");
            return false;
        } else if (area.isEmpty()) {
            showMessage("请选择所在区域");
            return false;
        } else if (detailAddress.isEmpty()) {
            showMessage("请填写详细地址");
            return false;
        }
        return true;
    }

    //底部弹窗初始化
    private void initBottomDialog() {

        // Registers this activity as both the selection listener and the close listener, so a pick
        // or a close both end up dismissing the dialog.
        dialog = new BottomDialog(mContext, "1");
        dialog.setTextSize(14);
        dialog.setTextSelectedColor(R.color.ec_text_red_c20114);
        dialog.setTextUnSelectedColor(R.color.ec_text_333333);
        dialog.setDialogDismisListener(this);
        dialog.setOnAddressSelectedListener(this);
    }

    @Override
    public void onAddressSelected(ChooseArea province, ChooseArea city, ChooseArea county, ChooseArea street, ChooseArea villageArea) {
        // A level left unpicked becomes id "0" and name ""; e.g. picking only a province and a
        // city gives countyId and streetId "0", and the area text is just the province and city
        // names.
        provinceId = String.valueOf(province == null ? 0 : province.getId());
        cityId = String.valueOf(city == null ? 0 : city.getId());
        countyId = String.valueOf(county == null ? 0 : county.getId());
        streetId = String.valueOf(street == null ? 0 : street.getId());
        this.province = province == null ? "" : province.getName();
        this.city = city == null ? "" : city.getName();
        this.county = county == null ? "" : county.getName();
        this.street = street == null ? "" : street.getName();
        mTvArea.setText(this.province + this.city + this.county + this.street);
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public void dialogclose() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    //删除地址
    private void delete() {
        // Deletes by id and, on success, shows a toast, posts "member-address/del" and closes the
        // screen.
        Call call = RestClient.builder()
                .url("v1/member-address/del").loader(_mActivity)
                .params("id",id).success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        showMessage("删除地址成功");
                        EventBus.getDefault().post(new MessageEvent<>("member-address/del", "删除地址"));
                        finish();
                    }
                }).error(new GlobleError()).build().get();
        mCalls.add(call);
    }

    @Override
    public void onMessageEvent(MessageEvent event) {
        super.onMessageEvent(event);
        String action = event.getAction();
        // After a "sign_in" event the saved address is fetched again after 500 ms, but only when
        // editing an existing one.
        if ("sign_in".equals(action)) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (id!=0){
                        getAddressInfo();
                    }
                }
            }, 500);
        }
    }


}
