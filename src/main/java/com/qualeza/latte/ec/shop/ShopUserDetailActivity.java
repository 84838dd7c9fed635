/*
 * Shows the detail screen for one team member: profile fields from one endpoint and, for shop
 * owners, sales figures for a chosen period from a second endpoint. The uid and type fields come
 * from the intent; type 1 selects the shop-owner layout and title, and any other value selects the
 * customer layout. getUserCommInfo runs on start and on each pull to refresh, fills the header
 * views and keeps the phone number and shop name for the copy buttons. In shop-owner mode it then
 * calls getUserInfoByStore with the period held in chooseType. The Today, Month and Total tabs
 * change chooseType and reload only the figures, and the help icons open bubble popups above
 * themselves.
 */
package com.qualeza.latte.ec.shop;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.daasuu.bl.BubbleLayout;
import com.daasuu.bl.BubblePopupHelper;
import com.zenvotix.latte.ec.R;
import com.zenvotix.latte.ec.R2;
import com.qualeza.latte.delegates.BaseActivity;
import com.qualeza.latte.ec.EmptyUtils;
import com.qualeza.latte.ec.GlobleError;
import com.qualeza.latte.ec.ImageOptionUtils;
import com.qualeza.latte.net.RestClient;
import com.qualeza.latte.ui.image.GlideApp;
import com.hjq.shape.view.ShapeTextView;
import com.hjq.toast.ToastUtils;
import com.joanzapata.iconify.widget.IconTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import me.jessyan.autosize.utils.AutoSizeUtils;

import retrofit2.Call;

public class ShopUserDetailActivity extends BaseActivity implements OnRefreshListener {
    @BindView(R2.id.tvNickName)
    AppCompatTextView mTvNickName;
    @BindView(R2.id.layoutToolbar)
    RelativeLayout mLayoutToolbar;
    @BindView(R2.id.tvTitle)
    AppCompatTextView mTvTitle;
    @BindView(R2.id.layoutUserInfo)
    ConstraintLayout mLayoutUserInfo;
    @BindView(R2.id.tvID)
    AppCompatTextView mTvID;
    @BindView(R2.id.tvHighName)
    AppCompatTextView mTvHighName;
    @BindView(R2.id.tvPhoneName)
    AppCompatTextView mTvPhoneName;
    @BindView(R2.id.iconBack)
    IconTextView mIconBack;
    @BindView(R2.id.tvShopName)
    AppCompatTextView mTvShopName;
    @BindView(R2.id.tvRegisterTime)
    AppCompatTextView mTvRegisterTime;
    @BindView(R2.id.tvLastTime)
    AppCompatTextView mTvLastTime;
    @BindView(R2.id.toolbar)
    Toolbar mToolbar;
    @BindView(R2.id.ivAvatar)
    AppCompatImageView mIvAvatar;

    @BindView(R2.id.tvMemberTitle)
    AppCompatTextView mTvMemberTitle;
    @BindView(R2.id.ivShopTitleHelp)
    AppCompatImageView mIvShopTitleHelp;
    @BindView(R2.id.tvShopTitle)
    AppCompatTextView mTvShopTitle;
    @BindView(R2.id.ivShopTitleAvatar)
    AppCompatImageView mIvShopTitleAvatar;
    @BindView(3628)
    ImageView mIvMemberLevel;
    @BindView(R2.id.iv1)
    AppCompatTextView mIv1;
    @BindView(R2.id.tvMemberTotalMoneyTitle)
    AppCompatTextView mTvMemberTotalMoneyTitle;
    @BindView(R2.id.tvMemberTotalMoney)
    AppCompatTextView mTvMemberTotalMoney;
    @BindView(R2.id.tvMemberTotalOrderTitle)
    AppCompatTextView mTvMemberTotalOrderTitle;
    @BindView(R2.id.tvMemberTotalOrder)
    AppCompatTextView mTvMemberTotalOrder;
    @BindView(R2.id.layoutMemberOrder)
    ConstraintLayout mLayoutMemberOrder;
    @BindView(R2.id.split1)
    AppCompatTextView mSplit1;
    @BindView(R2.id.tvTag)
    AppCompatTextView mTvTag;
    @BindView(R2.id.tvToday)
    AppCompatTextView mTvToday;
    @BindView(R2.id.tvMonth)
    AppCompatTextView mTvMonth;
    @BindView(R2.id.tvTotal)
    AppCompatTextView mTvTotal;
    @BindView(R2.id.tvSaleNumberTitle)
    AppCompatTextView mTvSaleNumberTitle;
    @BindView(R2.id.tvSaleNumber)
    AppCompatTextView mTvSaleNumber;
    @BindView(R2.id.split2)
    AppCompatTextView mSplit2;
    @BindView(R2.id.tvOrderTitle)
    AppCompatTextView mTvOrderTitle;
    @BindView(R2.id.ivMemberTitleAvatar)
    AppCompatImageView mIvMemberTitleAvatar;
    @BindView(R2.id.ivMemberTitleHelp)
    AppCompatImageView mIvMemberTitleHelp;
    @BindView(R2.id.tvOrderNumber)
    AppCompatTextView mTvOrderNumber;
    @BindView(R2.id.split3)
    AppCompatTextView mSplit3;
    @BindView(R2.id.tvTeamTitle)
    AppCompatTextView mTvTeamTitle;
    @BindView(R2.id.tvTeamNumber)
    AppCompatTextView mTvTeamNumber;
    @BindView(R2.id.layoutShop)
    ConstraintLayout mLayoutShop;
    @BindView(4368)
    SmartRefreshLayout mSwipeRefreshLayout;
    @BindView(R2.id.tvMemberLevel)
    ShapeTextView mTvMemberLevel;

    /**
     * Filled from the "uid" extra before onBindView runs; it is the key for both requests, the
     * order search route and the ID copy button.
     */
    @Autowired
    String uid;
    /**
     * Filled from the "type" extra; 1 means shop-owner mode, and a missing extra leaves 0, which
     * gives customer mode.
     */
    @Autowired
    int type;

    @Override
    public int setLayout() {
        return R.layout.activity_shop_user_detail;
    }

    @Override
    protected void onBindView(Bundle savedInstanceState) {
        setStatusBarHeight(mLayoutToolbar);
        // The profile request starts here directly; the refresh header is then shown, and the
        // listener is attached so later pulls call onRefresh.
        getUserCommInfo();
        // Preselects the Today tab to match chooseType's starting value of 1.
        mTvToday.setSelected(true);
        mSwipeRefreshLayout.autoRefresh();
        mSwipeRefreshLayout.setOnRefreshListener(this);

        // Only type 1 shows the shop statistics block; this choice also decides later whether
        // getUserCommInfo requests the statistics.
        if (type == 1) {
            mLayoutShop.setVisibility(View.VISIBLE);
            mTvTitle.setText("店主详情");
            mTvMemberLevel.setVisibility(View.VISIBLE);
            mIvMemberLevel.setVisibility(View.VISIBLE);
        } else {
            mLayoutShop.setVisibility(View.GONE);
            mTvTitle.setText("客户详情");
            mTvMemberLevel.setVisibility(View.GONE);
            mIvMemberLevel.setVisibility(View.GONE);
        }
        // Sets the member title avatar and the toolbar backgrounds in code, regardless of type.
        mIvMemberTitleAvatar.setBackgroundResource(R.mipmap.ec_icon_shop_user_detail_avatar);
        mIv1.setBackgroundResource(R.drawable.ec_shape_balance_tp_bg);
        mToolbar.setBackgroundResource(R.drawable.ec_shape_balance_tp_bg);
    }

    /**
     * The total-order title and the total-order count both open the same order search with
     * orderType 1 for this uid.
     */
    @OnClick(R2.id.tvMemberTotalOrderTitle)
    public void onTotalOrderClick() {
        ARouter.getInstance().build("/shop/order/search")
                .withInt("orderType", 1)
                .withString("uid", uid).navigation();
    }

    @OnClick(R2.id.tvMemberTotalOrder)
    public void onMemberTotalOrderClick() {
        ARouter.getInstance().build("/shop/order/search")
                .withInt("orderType", 1)
                .withString("uid", uid).navigation();
    }


    @OnClick(R2.id.iconBack)
    public void onBackClcik() {
        finish();
    }

    /**
     * Measuring with UNSPECIFIED gives the bubble its natural size before it is shown, which the
     * offsets below need. The bubble is centred over the icon with its bottom edge at the icon's
     * top. Example: icon left 100, width 40, top 500, bubble 200 by 80 gives x = 100 + 20 - 100 =
     * 20 and y = 500 - 80 = 420.
     */
    @OnClick(R2.id.ivMemberTitleHelp)
    public void onMemberHelpClcik() {
        BubbleLayout bubbleLayout = (BubbleLayout) LayoutInflater.from(mContext).inflate(R.layout.user_pop_bugget_layout, null);
        PopupWindow popupWindow = BubblePopupHelper.create(mContext, bubbleLayout);
        bubbleLayout.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        //在控件上方显示
        int offsetX = bubbleLayout.getMeasuredWidth() / 2;
        int offsetY = bubbleLayout.getMeasuredHeight();

        int[] location = new int[2];
        mIvMemberTitleHelp.getLocationOnScreen(location);
        //在控件上方显示
        int x = location[0] + mIvMemberTitleHelp.getWidth() / 2 - offsetX;
        int y = location[1] - offsetY;
        popupWindow.showAtLocation(mIvMemberTitleHelp, Gravity.NO_GRAVITY, x, y);
    }

    /**
     * Same placement as the member help popup, anchored to the shop help icon and using the other
     * bubble layout.
     */
    @OnClick(R2.id.ivShopTitleHelp)
    public void onShopTitleClcik() {
        BubbleLayout bubbleLayout = (BubbleLayout) LayoutInflater.from(mContext).inflate(R.layout.user_pop_bugget_layout_other, null);
        PopupWindow popupWindow = BubblePopupHelper.create(mContext, bubbleLayout);
        bubbleLayout.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int offsetX = bubbleLayout.getMeasuredWidth() / 2;
        int offsetY = bubbleLayout.getMeasuredHeight();

        int[] location = new int[2];
        mIvShopTitleHelp.getLocationOnScreen(location);
        int x = location[0] + mIvShopTitleHelp.getWidth() / 2 - offsetX;
        int y = location[1] - offsetY;
        popupWindow.showAtLocation(mIvShopTitleHelp, Gravity.NO_GRAVITY, x, y);
    }

    /**
     * Period sent as time_type: 1 for today, 2 for the month, 3 for the total. getUserCommInfo
     * reads it too, so a pull to refresh reloads the tab the user last picked.
     */
    private int chooseType = 1;

    @OnClick(R2.id.tvToday)
    public void onTodayClcik() {
        // Each tab handler sets one tab selected and the other two unselected, then fetches the
        // figures for its period.
        showTimeType(true, false, false);
        chooseType = 1;
        getUserInfoByStore(chooseType);
    }

    @OnClick(R2.id.tvMonth)
    public void onMonthClcik() {
        chooseType = 2;
        showTimeType(false, true, false);
        getUserInfoByStore(chooseType);
    }

    @OnClick(R2.id.tvTotal)
    public void onTotalClcik() {
        chooseType = 3;
        showTimeType(false, false, true);
        getUserInfoByStore(chooseType);
    }

    private void showTimeType(boolean today, boolean month, boolean total) {
        mTvToday.setSelected(today);
        mTvMonth.setSelected(month);
        mTvTotal.setSelected(total);
    }

    /**
     * Filled from the profile response; until it arrives, the copy buttons put an empty string on
     * the clipboard.
     */
    String phoneNumber = "";
    String shopName = "";

    /**
     * Copies the raw uid, not the "ID:" text shown in mTvID.
     */
    @OnClick({R2.id.tvID, R2.id.iconCopy})
    public void onIconCopyClick() {
        ClipboardManager cmb = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
        //将文本内容放到系统剪贴板里。
        cmb.setPrimaryClip(ClipData.newPlainText("ID", uid));
        ToastUtils.show("复制成功");
    }

    @OnClick({R2.id.iconPhoneCopy, R2.id.tvPhoneName})
    public void onIconPhoneCopyClick() {
        ClipboardManager cmb = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
        //将文本内容放到系统剪贴板里。
        cmb.setPrimaryClip(ClipData.newPlainText("手机号", phoneNumber));
        ToastUtils.show("复制成功");
    }

    @OnClick({R2.id.iconShopNameCopy, R2.id.tvShopName})
    public void onIconShopNameCopyClick() {
        ClipboardManager cmb = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
        //将文本内容放到系统剪贴板里。
        cmb.setPrimaryClip(ClipData.newPlainText("店铺名称", shopName));
        ToastUtils.show("复制成功");
    }


    /**
     * @Description 获取用户基本信息
     */
    private void getUserCommInfo() {
        // Sends a GET for the member's profile. On success it parses the "data" object and fills
        // the views. Both the success and the error path end the refresh animation.
        Call call = RestClient.builder()
                .url("v2/member-store/my-team-member-detail")
                .params("uid", uid)
                .success(data -> {
                    // The null check keeps a response that arrives when the bound view is null
                    // from throwing here.
                    if (mSwipeRefreshLayout != null) {
                        mSwipeRefreshLayout.finishRefresh();
                    }
                    JSONObject dataJsonObj = JSON.parseObject(data);
                    JSONObject jsonObject = dataJsonObj.getJSONObject("data");

                    String member_level_name = jsonObject.getString("member_level_name");
                    String member_level = jsonObject.getString("member_level");

                    // Level codes "30" and "52" map to one icon, "31" and "55" to the other, and
                    // any other value, null included, hides it. This runs after onBindView, so it
                    // overrides the visibility that type set there.
                    if ("30".equals(member_level)) {
                        mIvMemberLevel.setBackgroundResource(R.drawable.icon_shop_task_gold_icon);
                        mIvMemberLevel.setVisibility(View.VISIBLE);
                    } else if ("31".equals(member_level)) {
                        mIvMemberLevel.setBackgroundResource(R.drawable.icon_shop_task_ying_icon);
                        mIvMemberLevel.setVisibility(View.VISIBLE);
                    } else if ("52".equals(member_level)) {
                        mIvMemberLevel.setBackgroundResource(R.drawable.icon_shop_task_gold_icon);
                        mIvMemberLevel.setVisibility(View.VISIBLE);
                    } else if ("55".equals(member_level)) {
                        mIvMemberLevel.setBackgroundResource(R.drawable.icon_shop_task_ying_icon);
                        mIvMemberLevel.setVisibility(View.VISIBLE);
                    } else {
                        mIvMemberLevel.setVisibility(View.GONE);
                    }

                    // The level label follows the name alone: it is shown whenever the name is
                    // non-empty, whichever mode type selected.
                    if (!TextUtils.isEmpty(member_level_name)) {
                        mTvMemberLevel.setVisibility(View.VISIBLE);
                        mTvMemberLevel.setText(member_level_name);
                    }else {
                        mTvMemberLevel.setVisibility(View.GONE);
                    }

                    String username = jsonObject.getString("username");
                    mTvNickName.setText(username);
                    String id = jsonObject.getString("id");
                    mTvID.setText("ID:" + id);

                    String invitedBy = jsonObject.getString("invited_by");
                    if (EmptyUtils.isNotEmpty(invitedBy)) {
                        mTvHighName.setText("邀请人：" + invitedBy);
                    }
                    mTvHighName.setVisibility(View.GONE);

                    String phone = jsonObject.getString("phone");
                    // Kept in fields so the phone and shop-name copy buttons copy the bare values,
                    // not the labelled text.
                    phoneNumber = phone;
                    mTvPhoneName.setText("· 手机号 ：" + phone);

                    String belongUsername = jsonObject.getString("belong_username");
                    shopName = belongUsername;
                    mTvShopName.setText("· 店铺名称：" + belongUsername);

                    String createdAt = jsonObject.getString("created_at");
                    mTvRegisterTime.setText("· 注册时间：" + createdAt);

                    String avatar = jsonObject.getString("avatar");
                    // Loads the avatar with corners rounded by 5pt converted to pixels for this
                    // screen.
                    GlideApp.with(mContext)
                            .load(avatar)
                            .apply(ImageOptionUtils.getRoundOptions(AutoSizeUtils.pt2px(mContext, 5f)))
                            .into(mIvAvatar);

                    String lastOrderTime = jsonObject.getString("last_order_time");
                    mTvLastTime.setText("上次下单：" + lastOrderTime);

                    String achievement = jsonObject.getString("achievement");
                    String orders_num = jsonObject.getString("orders_num");

                    // Empty or missing totals are shown as "0.0" and "0" instead of a blank view.
                    mTvMemberTotalMoney.setText(TextUtils.isEmpty(achievement) ? "0.0" : achievement);
                    mTvMemberTotalOrder.setText(TextUtils.isEmpty(orders_num) ? "0" : orders_num);

                    // Chaining the figures request here means the first load and every pull to
                    // refresh also reload the current period in shop-owner mode.
                    if (type == 1) {
                        getUserInfoByStore(chooseType);
                    }

                })
                .error(new GlobleError() {
                    @Override
                    public void onError(int code, String msg) {
                        super.onError(code, msg);
                        if (mSwipeRefreshLayout != null) {
                            mSwipeRefreshLayout.finishRefresh();
                        }
                    }
                })
                .build()
                .get();

        // The call is added to mCalls, which BaseActivity holds along with the screen's other
        // requests.
        mCalls.add(call);
    }


    /**
     * Sends a GET for the shop's sales amount, order count and new-member count for the period
     * time_type (1, 2 or 3). It fills the three figure views and leaves the refresh state to
     * getUserCommInfo.
     */
    private void getUserInfoByStore(int time_type) {

        Call call = RestClient.builder()
                .url("v2/member-store/store-stat")
                .params("uid", uid)
                .params("time_type", time_type)
                .success(data -> {
                    JSONObject dataJsonObj = JSON.parseObject(data);
                    JSONObject jsonObject = dataJsonObj.getJSONObject("data");
                    //销售额
                    String achievement = jsonObject.getString("achievement");
                    //成功订单数
                    int order_num = jsonObject.getIntValue("order_num");
                    //新增人数
                    String new_people = jsonObject.getString("new_people");

                    // The currency sign is prefixed and then shrunk to 60% by a span over index 0
                    // to 1 only. For example, "12.50" becomes "¥12.50" with just "¥" drawn
                    // smaller.
                    String replace = "¥" + achievement;

                    SpannableString spanString = new SpannableString(replace);
                    RelativeSizeSpan relativeSize = new RelativeSizeSpan(0.6f);
                    spanString.setSpan(relativeSize, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

                    mTvSaleNumber.setText(spanString);
                    mTvOrderNumber.setText(String.valueOf(order_num));
                    mTvTeamNumber.setText(new_people);

                })
                .error(new GlobleError())
                .build()
                .get();

        mCalls.add(call);
    }

    /**
     * A pull reloads the profile, which in shop-owner mode chains the figures request for the
     * current tab.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        getUserCommInfo();
    }
}
