/*
 * Shows one applicant's record for review and sends the pass or refuse decision. The fields are
 * filled by the ARouter injector from the launch Intent. onBindView picks the panels by status,
 * then fills the applicant's details and hides the rows whose values are empty. Both decision
 * buttons go through apply, which asks for confirmation, posts to the server and, on success,
 * broadcasts a refresh event and closes the screen.
 */
package com.qualeza.latte.ec.shop;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenvotix.latte.ec.R;
import com.zenvotix.latte.ec.R2;
import com.qualeza.latte.app.MessageEvent;
import com.qualeza.latte.delegates.BaseActivity;
import com.qualeza.latte.ec.GlobleError;
import com.qualeza.latte.ec.ImageOptionUtils;
import com.qualeza.latte.net.RestClient;
import com.qualeza.latte.net.callback.ISuccess;
import com.qualeza.latte.ui.image.GlideApp;
import com.hjq.toast.ToastUtils;
import com.joanzapata.iconify.widget.IconTextView;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;

/**
 * ARouter opens this screen by this path; callers pass extras named after the fields below.
 */
@Route(path = "/shop/order/audit/apply/list/detail")
public class ShopAuditDetailActivity extends BaseActivity {

    @BindView(R2.id.mToolbar)
    Toolbar mToolbar;
    @BindView(R2.id.mIconBack)
    IconTextView mIconBack;
    @BindView(R2.id.mTvTitle)
    AppCompatTextView mTvTitle;
    @BindView(R2.id.mTvRight)
    AppCompatTextView mTvRight;
    @BindView(R2.id.mLayoutToolbar)
    RelativeLayout mLayoutToolbar;
    @BindView(R2.id.mTvNoticeClose)
    IconTextView mTvNoticeClose;
    @BindView(R2.id.mTvNotice)
    AppCompatTextView mTvNotice;
    @BindView(R2.id.mLayoutAuditNotice)
    LinearLayoutCompat mLayoutAuditNotice;
    @BindView(R2.id.mTvAuditorTitle)
    AppCompatTextView mTvAuditorTitle;
    @BindView(R2.id.mTvAuditor)
    AppCompatTextView mTvAuditor;
    @BindView(R2.id.mSplit1)
    AppCompatTextView mSplit1;
    @BindView(R2.id.mTvWxTitle)
    AppCompatTextView mTvWxTitle;
    @BindView(R2.id.mTvWx)
    AppCompatTextView mTvWx;
    @BindView(R2.id.mTvCopyWx)
    AppCompatTextView mTvCopyWx;
    @BindView(R2.id.mTvPhoneTitle)
    AppCompatTextView mTvPhoneTitle;
    @BindView(R2.id.mTvPhone)
    AppCompatTextView mTvPhone;
    @BindView(R2.id.mTvCopyPhone)
    AppCompatTextView mTvCopyPhone;
    @BindView(R2.id.mIvAvatar)
    AppCompatImageView mIvAvatar;
    @BindView(R2.id.mTvAuditName)
    AppCompatTextView mTvAuditName;
    @BindView(R2.id.mTvAuditTime)
    AppCompatTextView mTvAuditTime;
    @BindView(R2.id.mTvAuditorID)
    AppCompatTextView mTvAuditorID;
    @BindView(R2.id.mSplit2)
    AppCompatTextView mSplit2;
    @BindView(R2.id.mTvRefuse)
    AppCompatTextView mTvRefuse;
    @BindView(R2.id.mTvPass)
    AppCompatTextView mTvPass;
    @BindView(R2.id.mLayoutBottom)
    LinearLayoutCompat mLayoutBottom;

    /**
     * 0 shows the pass and refuse buttons, 1 shows the approved notice, and 2 or 3 show the
     * not-approved notice; any other value leaves the panels as the layout defines them and the
     * title empty.
     */
    int status;
    String avatar;
    String name;
    String time;
    String uid;
    String wx;
    String phone;
    String reason;
    /**
     * Sent as apply_id when a decision is submitted.
     */
    String id;

    @Override
    public int setLayout() {
        return R.layout.activity_shop_audit_detail;
    }

    @Override
    protected void onBindView(Bundle savedInstanceState) {
        setStatusBarHeight(mLayoutToolbar);

        // Stays empty when status matches no case.
        String title = "";
        switch (status) {
            case 0:
                mLayoutBottom.setVisibility(View.VISIBLE);
                mLayoutAuditNotice.setVisibility(View.GONE);
                title = "审核";
                break;
            case 1:
                mLayoutBottom.setVisibility(View.GONE);
                mLayoutAuditNotice.setVisibility(View.VISIBLE);
                mTvNotice.setText("已通过审核");
                mTvNoticeClose.setText("{icon-7a7}");
                mTvNoticeClose.setTextColor(ContextCompat.getColor(mContext, R.color.ec_color_1890ff));
                mTvNotice.setTextColor(ContextCompat.getColor(mContext, R.color.ec_color_1890ff));
                mLayoutAuditNotice.setBackgroundColor(ContextCompat.getColor(mContext, R.color.ec_color_e6f7ff));
                title = "审核管理";
                break;
            case 2:
            case 3:
                mLayoutBottom.setVisibility(View.GONE);
                mLayoutAuditNotice.setVisibility(View.VISIBLE);
                mTvNotice.setText("未通过审核");
                mTvNoticeClose.setText("{icon-7a6}");
                mTvNoticeClose.setTextColor(ContextCompat.getColor(mContext, R.color.ec_color_fa8c16));
                mTvNotice.setTextColor(ContextCompat.getColor(mContext, R.color.ec_color_fa8c16));
                mLayoutAuditNotice.setBackgroundColor(ContextCompat.getColor(mContext, R.color.ec_color_fff7e6));
                title = "审核管理";
                break;
        }
        mTvTitle.setText(title);

        GlideApp.with(mContext).load(avatar).apply(ImageOptionUtils.getCircleAvatarOptions()).into(mIvAvatar);
        mTvAuditName.setText(name);
        mTvAuditTime.setText(time);
        // An absent uid is shown as "ID:null" through string concatenation.
        mTvAuditorID.setText("ID:" + uid);
        // An empty wx value shows placeholder text and hides the copy button, so copying never
        // runs on an empty value.
        mTvWx.setText(TextUtils.isEmpty(wx) ? "未填写微信号哦" : wx);
        mTvCopyWx.setVisibility(TextUtils.isEmpty(wx) ? View.GONE : View.VISIBLE);
        mTvPhone.setText(phone);
        // A missing phone hides the title, value and copy button with GONE, but the divider only
        // goes INVISIBLE, so it still keeps its space.
        boolean isNotPhone = TextUtils.isEmpty(phone);
        mTvCopyPhone.setVisibility(isNotPhone ? View.GONE : View.VISIBLE);
        mSplit2.setVisibility(isNotPhone ? View.INVISIBLE : View.VISIBLE);
        mTvPhoneTitle.setVisibility(isNotPhone ? View.GONE : View.VISIBLE);
        mTvPhone.setVisibility(isNotPhone ? View.GONE : View.VISIBLE);

        // The reason rows follow the same rule: they are hidden when reason is empty, and mSplit1
        // keeps its space.
        boolean isNotReason = TextUtils.isEmpty(reason);
        mTvAuditorTitle.setVisibility(isNotReason ? View.GONE : View.VISIBLE);
        mTvAuditor.setVisibility(isNotReason ? View.GONE : View.VISIBLE);
        mSplit1.setVisibility(isNotReason ? View.INVISIBLE : View.VISIBLE);
        mTvAuditor.setText(reason);
    }

    @OnClick(R2.id.mIconBack)
    void onBackClick() {
        onBackPressed();
    }

    @OnClick(R2.id.mTvCopyWx)
    void onCopyWxClick() {
        ClipboardManager cm = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
        // The label is a description of the clip; only wx itself is copied as plain text.
        ClipData mClipData = ClipData.newPlainText("微信号", wx);
        cm.setPrimaryClip(mClipData);
        ToastUtils.show("复制微信号成功");
    }

    @OnClick(R2.id.mTvCopyPhone)
    void onCopyPhoneClick() {
        ClipboardManager cm = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData mClipData = ClipData.newPlainText("手机号", phone);
        cm.setPrimaryClip(mClipData);
        ToastUtils.show("复制手机号成功");
    }

    @OnClick(R2.id.mTvPass)
    void onPassClick() {
        // is_agree is 1 for pass and 0 for refuse, and is sent to the server unchanged.
        apply(1);
    }

    @OnClick(R2.id.mTvRefuse)
    void onRefuseClick() {
        apply(0);
    }

    /**
     * Nothing is sent until the user confirms; the cancel button dismisses the dialog without a
     * request.
     */
    private void apply(int is_agree) {
        new AlertDialog.Builder(mContext)
                .setMessage(is_agree == 1 ? "确认通过审核吗？" : "确认拒绝审核吗？")
                .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // The request carries apply_id and is_agree, and the returned Call is
                        // added to mCalls.
                        Call call = RestClient.builder()
                                .url("v1/member-store/apply-verify")
                                .loader(mContext)
                                .params("apply_id", id)
                                .params("is_agree", is_agree)
                                .success(new ISuccess() {
                                    @Override
                                    public void onSuccess(String response) {
                                        showMessage("审核结果已发送");
                                        // Subscribers listening for "SHOP_AUDIT_REFRESH" are told
                                        // before the screen closes.
                                        EventBus.getDefault().post(new MessageEvent<String>("SHOP_AUDIT_REFRESH", ""));
                                        finish();
                                    }
                                })
                                .error(new GlobleError())
                                .raw().build().postRaw();
                        mCalls.add(call);
                    }
                })
                .setNegativeButton("取消", null)
                .create()
                .show();
    }
}
