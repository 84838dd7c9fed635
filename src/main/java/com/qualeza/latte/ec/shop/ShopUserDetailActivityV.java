/*
 * Shows one team member's detail screen, reached through the "/shop/user/detail" route: a profile
 * header plus one of three statistics panels (trade, visit, or a goods pie chart) for a chosen
 * date range. onBindView starts two requests. The profile request fills the header and sets the
 * member type. The time-range request builds the range tabs, sets startDay/endDay and, when a
 * today range exists, triggers the first statistics load. chooseType records the active panel and
 * getStat dispatches to getTrade, getVisit or getGood, so range tabs, the custom date dialog and
 * pull-to-refresh all reload whichever panel is showing. The member type decides titles, labels
 * and which trade layout is visible, and each request is added to mCalls.
 */
package com.qualeza.latte.ec.shop;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenvotix.latte.ec.R;
import com.zenvotix.latte.ec.R2;
import com.qualeza.latte.delegates.BaseActivity;
import com.qualeza.latte.ec.GlobleError;
import com.qualeza.latte.ec.ImageOptionUtils;
import com.qualeza.latte.ec.shop.adapter.PieInfoAdapter;
import com.qualeza.latte.ec.shop.adapter.ShopFanTabAdapter;
import com.qualeza.latte.ec.shop.adapter.TagChooseAdapter;
import com.qualeza.latte.ec.shop.pop.StoreDefineTimeChooseDialog;
import com.qualeza.latte.ec.shop.pop.StoreRemarkAddDialog;
import com.qualeza.latte.net.RestClient;
import com.qualeza.latte.ui.entiy.CommonOb;
import com.qualeza.latte.ui.image.GlideApp;
import com.qualeza.latte.ui.recycler.MultipleItemEntity;
import com.qualeza.latte.util.EmptyUtils;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.hjq.toast.ToastUtils;
import com.joanzapata.iconify.widget.IconTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

@Route(path = "/shop/user/detail")
public class ShopUserDetailActivityV extends BaseActivity implements OnRefreshListener {

    @BindView(R2.id.mTvTitle)
    AppCompatTextView mTvTitle;
    @BindView(R2.id.mEtTabLayoutList)
    RecyclerView mEtTabLayoutList;
    @BindView(R2.id.iconPriRec)
    IconTextView iconPriRec;
    @BindView(R2.id.mTvTag)
    TextView mTvTag;
    @BindView(R2.id.mIconBack)
    IconTextView mIconBack;
    @BindView(R2.id.mLayoutToolbar)
    RelativeLayout mLayoutToolbar;
    @BindView(R2.id.tvDirect)
    TextView tvDirect;
    @BindView(R2.id.recyclerViewTag)
    RecyclerView recyclerViewTag;
    @BindView(R2.id.mToolbar)
    Toolbar mToolbar;
    @BindView(R2.id.mIvAvatar)
    AppCompatImageView mIvAvatar;
    @BindView(R2.id.mTvNickName)
    AppCompatTextView mTvNickName;
    @BindView(R2.id.mTvID)
    AppCompatTextView mTvID;
    @BindView(R2.id.mTvRegisterTime)
    AppCompatTextView mTvRegisterTime;
    @BindView(R2.id.tvLastOrderTime)
    AppCompatTextView tvLastOrderTime;
    @BindView(R2.id.mTvChangeTime)
    AppCompatTextView mTvChangeTime;
    @BindView(R2.id.mTvRemark)
    AppCompatTextView mTvRemark;
    @BindView(R2.id.tvPhoneName)
    TextView tvPhoneName;
    @BindView(R2.id.mFrameHehuoren)
    FrameLayout mFrameHehuoren;
    @BindView(R2.id.tvTradeTitle)
    TextView tvTradeTitle;
    @BindView(R2.id.tvTradeSplit)
    TextView tvTradeSplit;
    /**
     * Trade panel made visible when type is 1 or lower, which includes type 0 before the profile
     * response arrives.
     */
    @BindView(R2.id.layoutTradeInfoMember)
    ConstraintLayout layoutTradeInfoMember;
    /**
     * Trade figures filled by getTrade when type is above 1; the three money views get a currency
     * sign shrunk to 0.7 of the text size.
     */
    @BindView(R2.id.tv_order_money)
    TextView tv_order_money;
    @BindView(R2.id.tv_order_num)
    TextView tv_order_num;
    @BindView(R2.id.tv_order_good_num)
    TextView tv_order_good_num;
    @BindView(R2.id.tv_single_price)
    TextView tv_single_price;
    @BindView(R2.id.tv_sale_money)
    TextView tv_sale_money;
    @BindView(R2.id.tv_sale_num)
    TextView tv_sale_num;
    @BindView(R2.id.tv_order_users)
    TextView tv_order_users;
    @BindView(R2.id.tv_sale_users)
    TextView tv_sale_users;

    /**
     * Trade panel made visible when type is above 1; getTrade and getUserCommInfo always show one
     * of the two trade layouts and hide the other.
     */
    @BindView(R2.id.layoutTradeInfoStore)
    ConstraintLayout layoutTradeInfoStore;
    /**
     * Trade figures filled by getTrade when type is 1 or lower; this set has no user-count views
     * and uses a 0.8 currency-sign scale.
     */
    @BindView(R2.id.tv_order_money_visit)
    TextView tv_order_money_visit;
    @BindView(R2.id.tv_order_num_visit)
    TextView tv_order_num_visit;
    @BindView(R2.id.tv_order_good_num_visit)
    TextView tv_order_good_num_visit;
    @BindView(R2.id.tv_single_price_visit)
    TextView tv_single_price_visit;
    @BindView(R2.id.tv_sale_money_visit)
    TextView tv_sale_money_visit;
    @BindView(R2.id.tv_sale_num_visit)
    TextView tv_sale_num_visit;

    /**
     * Visit panel, visible only while chooseType is 2; the title and value in
     * tv_lasted_visit_title/tv_lasted_visit change meaning with type in getVisit.
     */
    @BindView(R2.id.layout_visit)
    ConstraintLayout layout_visit;
    @BindView(R2.id.tv_visit_num)
    TextView tv_visit_num;
    @BindView(R2.id.tvVisitTitle)
    TextView tvVisitTitle;
    @BindView(R2.id.tvVisitSplit)
    TextView tvVisitSplit;
    @BindView(R2.id.tv_lasted_visit_title)
    TextView tv_lasted_visit_title;
    @BindView(R2.id.tv_lasted_visit)
    TextView tv_lasted_visit;

    @BindView(R2.id.tvGoodTitle)
    TextView tvGoodTitle;
    @BindView(R2.id.tvGoodSplit)
    TextView tvGoodSplit;
    /**
     * Goods panel holding the pie chart and its legend list, shown only while chooseType is 3.
     */
    @BindView(R2.id.layout_good_info)
    ConstraintLayout layout_good_info;
    @BindView(R2.id.mPieChart)
    PieChart mPieChart;
    @BindView(R2.id.recyclerChartInfo)
    RecyclerView recyclerChartInfo;

    /**
     * Opens the custom date dialog; each of the three panel click handlers hides it.
     */
    @BindView(R2.id.tv_date_define)
    TextView tv_date_define;

    @BindView(R2.id.mSwipeRefreshLayout)
    SmartRefreshLayout mSwipeRefreshLayout;

    /**
     * Holds the member's tags. It is created empty in onBindView and replaced on every profile
     * response, so it must exist before that response arrives.
     */
    private TagChooseAdapter adapter2;
    /**
     * Active statistics panel: 1 trade, 2 visit, 3 goods. getStat and getUserCommInfo branch on
     * it; it starts at 1 to match the trade title selected when the today range loads.
     */
    private int chooseType = 1;

    private String startDay = "";// 开始日期
    private String endDay = "";// 结束日期

    /**
     * Range tabs backing tabAdapter. getTimeMapping appends up to five entries, and their STATUS
     * flags mark the selected tab.
     */
    private List<MultipleItemEntity> dataList = new ArrayList<>();
    private ShopFanTabAdapter tabAdapter;
    /**
     * When true, onIceClick shows _phone in tvPhoneName, otherwise phone; starts true.
     */
    private boolean isHidePhone = true;

    /**
     * Set from the profile response and from the remark dialog, and passed back into the dialog as
     * its starting text.
     */
    private String remark;
    private String phone;
    /**
     * The copy action always puts this value on the clipboard, whichever phone string is on
     * screen.
     */
    private String _phone;

    /**
     * Member type from the profile response. Values 5 and 1 get their own titles and role words,
     * and any value above 1 selects the store trade layout. It stays 0 until the first response,
     * so statistics that arrive earlier render in the low-type layout.
     */
    int type;
    /**
     * Injected from the intent and sent only with the trade request, as request_way.
     */
    @Autowired
    int requestWay;

    /**
     * Injected member id sent with every request here, copied by onIconCopyClick and handed to the
     * tag and remark screens.
     */
    @Autowired
    String uid;

    /**
     * Lets onResume skip the first resume, since onBindView already starts the profile load.
     */
    boolean isFirst = true;

    @Override
    public int setLayout() {
        return R.layout.activity_shop_user_detail_v;
    }

    /**
     * Copies uid itself, not the displayed "ID:" text, as plain text and confirms with a toast.
     */
    @OnClick({R2.id.tvRegisterID, R2.id.mTvID})
    public void onIconCopyClick() {

        ClipboardManager cm = (ClipboardManager) mContext.getSystemService(CLIPBOARD_SERVICE);
        ClipData mClipData = ClipData.newPlainText("ID", uid);
        cm.setPrimaryClip(mClipData);
        ToastUtils.show("复制成功");
    }

    /**
     * Copies _phone regardless of which phone string tvPhoneName currently shows.
     */
    @OnClick({R2.id.tvPhoneID, R2.id.tvPhoneName})
    public void onIconPhoneCopyClick() {

        ClipboardManager cm = (ClipboardManager) mContext.getSystemService(CLIPBOARD_SERVICE);
        ClipData mClipData = ClipData.newPlainText("手机号", _phone);
        cm.setPrimaryClip(mClipData);
        ToastUtils.show("复制成功");
    }

    /**
     * Order matters: the refresh listener is set before any request, and adapter2 must exist
     * before the profile response calls setNewData on it. getTimeMapping's response builds the
     * range tabs and, through getStat, the first trade load.
     */
    @Override
    protected void onBindView(Bundle savedInstanceState) {
        setStatusBarHeight(mLayoutToolbar);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        getTimeMapping();

        // Tags lay out in rows that wrap onto new lines, aligned to the start edge.
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(this);
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
        flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
        recyclerViewTag.setLayoutManager(flexboxLayoutManager);
        List<MultipleItemEntity> list = new ArrayList<>();
        adapter2 = new TagChooseAdapter(list);
        recyclerViewTag.setAdapter(adapter2);

        // Sets the toggle icon to match the initial isHidePhone value.
        iconPriRec.setText(isHidePhone ? "{icon-7a3}" : "{icon-7a2}");


        getUserCommInfo();

        // Fills colors before any goods request can run, since chooseType starts at 1; getGood
        // cycles through this palette by index and needs it non-empty.
        initPieChart();

    }

    /**
     * Configures the donut chart once; its data arrives later through getGood. It appends four
     * colors to colors, so a second call would give an eight-entry palette.
     */
    private void initPieChart() {
        colors.add(Color.parseColor("#FFFC0D5E"));
        colors.add(Color.parseColor("#FFFFAB52"));
        colors.add(Color.parseColor("#FFC270FF"));
        colors.add(Color.parseColor("#FF488CFF"));

        mPieChart.setDrawEntryLabels(false);//不绘制扇区标签
        mPieChart.setUsePercentValues(true);//是否使用百分比值（true时，value1,Text会变为百分比)
        mPieChart.setCenterText("");//设置环形中间的内容
        mPieChart.setCenterTextRadiusPercent(100);//设置中间文字区域大小，默认最大
        mPieChart.setHoleRadius(50);//设置环形半径样式
        mPieChart.setTransparentCircleRadius(50);//设置环形内侧透明第二层的半径，最好比holeRadius大点，不然就不叫环形了
        mPieChart.setTransparentCircleColor(Color.WHITE);//设置环形内侧透明第二层的颜色
        mPieChart.setTransparentCircleAlpha(255);//设置环形内侧透明第二层的透明度（0-255）
        // Slices span the full circle.
        mPieChart.setMaxAngle(360f);
        mPieChart.getDescription().setEnabled(false);

    }

    /**
     * Flips isHidePhone, swaps the icon, and shows _phone while hidden and phone otherwise.
     */
    @OnClick({R2.id.iconPriRec})
    public void onIceClick() {
        isHidePhone = !isHidePhone;
        iconPriRec.setText(isHidePhone ? "{icon-7a3}" : "{icon-7a2}");

        if (isHidePhone) {
            tvPhoneName.setText(_phone);
        } else {
            tvPhoneName.setText(phone);
        }
    }

    /**
     * Loads the profile for uid and fills the header, tags, title and type. It ends a
     * pull-to-refresh on both success and error. The response must contain data.member_base_info,
     * which is read without a null check.
     */
    private void getUserCommInfo() {
        Call call = RestClient.builder()
                .url("v1/member-store/my-team-detail")
                .params("uid", uid)
                .success(response -> {
                    // Ends the refresh spinner before parsing, so it stops even if a later step
                    // throws.
                    if (mSwipeRefreshLayout != null) {
                        mSwipeRefreshLayout.finishRefresh();
                    }
                    JSONObject jsonObject = JSON.parseObject(response);
                    JSONObject data = jsonObject.getJSONObject("data");
                    JSONObject memberBaseInfo = data.getJSONObject("member_base_info");
                    remark = memberBaseInfo.getString("remark");
                    // An empty remark shows the placeholder in ec_text_999999; a real remark uses
                    // ec_color_text_60646b. The remark dialog callback applies the same coloring
                    // rule.
                    mTvRemark.setText(TextUtils.isEmpty(remark) ? "备注" : remark);
                    if (TextUtils.isEmpty(remark)) {
                        mTvRemark.setTextColor(ContextCompat.getColor(mContext, R.color.ec_text_999999));
                    } else {
                        mTvRemark.setTextColor(ContextCompat.getColor(mContext, R.color.ec_color_text_60646b));
                    }
                    String avatar = memberBaseInfo.getString("avatar");
                    GlideApp.with(mContext).load(avatar)
                            .apply(ImageOptionUtils.getCircleAvatarOptions())
                            .into(mIvAvatar);
                    String direct_name = memberBaseInfo.getString("direct_name");
                    if (!TextUtils.isEmpty(direct_name)) {
                        mTvTag.setText(direct_name);
                        mTvTag.setVisibility(View.VISIBLE);
                    } else {
                        mTvTag.setVisibility(View.GONE);
                    }
                    // Only the value 1 shows tvDirect; a missing key reads as 0 and hides it.
                    int wait_return = memberBaseInfo.getIntValue("wait_return");
                    if (wait_return == 1) {
                        tvDirect.setVisibility(View.VISIBLE);
                    } else {
                        tvDirect.setVisibility(View.GONE);
                    }
                    String nickname = memberBaseInfo.getString("nickname");
                    mTvNickName.setText(nickname);
                    // Kept in the field because getTrade, getVisit and showTimeType branch on it
                    // later. Example: 5 shows mFrameHehuoren and its own title; 3 takes the else
                    // branches for title and role word, but the store trade layout because 3 > 1.
                    type = memberBaseInfo.getIntValue("type");
                    if (type == 5) {
                        mFrameHehuoren.setVisibility(View.VISIBLE);
                    } else {
                        mFrameHehuoren.setVisibility(View.GONE);
                    }
                    String id = memberBaseInfo.getString("id");
                    mTvID.setText("ID:" + id);
                    // Registration time comes from login_created_at.
                    String created_at = memberBaseInfo.getString("login_created_at");
                    mTvRegisterTime.setText("· 注册时间：" + created_at);
                    String latest_order_time = memberBaseInfo.getString("latest_order_time");
                    // An empty or missing latest order time hides the row instead of showing a
                    // bare label.
                    if (TextUtils.isEmpty(latest_order_time)) {
                        tvLastOrderTime.setVisibility(View.GONE);
                    } else {
                        tvLastOrderTime.setVisibility(View.VISIBLE);
                        tvLastOrderTime.setText("· 最近成单：" + latest_order_time);
                    }
                    String change_time = memberBaseInfo.getString("change_time");
                    if (TextUtils.isEmpty(change_time)) {
                        mTvChangeTime.setVisibility(View.GONE);
                    } else {
                        mTvChangeTime.setVisibility(View.VISIBLE);
                        // The role word is chosen by type: one for 5, one for 1, and a third for
                        // any other value.
                        mTvChangeTime.setText("· 成为" + (type == 5 ? "合伙人" : (type == 1 ? "体验官" : "推荐官")) + "：" + change_time);
                    }
                    phone = memberBaseInfo.getString("phone");
                    _phone = memberBaseInfo.getString("_phone");
                    tvPhoneName.setText(phone);

                    JSONArray tagArray = data.getJSONArray("tag_arr");
                    // A missing tag_arr gives size 0, so adapter2 is cleared rather than left with
                    // old tags.
                    int size = tagArray == null ? 0 : tagArray.size();
                    List<MultipleItemEntity> entities = new ArrayList<>();
                    for (int i = 0; i < size; i++) {
                        JSONObject object = tagArray.getJSONObject(i);
                        String tagId = object.getString("tag_id");
                        // Every tag is stored with STATUS true.
                        entities.add(MultipleItemEntity.builder()
                                .setField(CommonOb.MultipleFields.TAG, object.getString("tag_name"))
                                .setField(CommonOb.MultipleFields.ID, tagId)
                                .setField(CommonOb.MultipleFields.STATUS, true)
                                .build());
                    }
                    adapter2.setNewData(entities);

                    // Swaps the trade layouts only while the trade panel is active, so a profile
                    // refresh does not reveal a trade layout over the visit or goods panel.
                    if (chooseType == 1) {
                        if (type > 1) {
                            layoutTradeInfoStore.setVisibility(View.VISIBLE);
                            layoutTradeInfoMember.setVisibility(View.GONE);
                        } else {
                            layoutTradeInfoStore.setVisibility(View.GONE);
                            layoutTradeInfoMember.setVisibility(View.VISIBLE);
                        }
                    }
                    if (type == 5) {
                        mTvTitle.setText("品牌认证合伙人详情");
                    } else if (type == 1) {
                        mTvTitle.setText("首席体验官详情");
                    } else {
                        mTvTitle.setText("品牌推荐官详情");
                    }
                })
                .error(new GlobleError() {
                    @Override
                    public void onError(int code, String msg) {
                        // GlobleError's default handling runs first, then the refresh spinner
                        // stops.
                        super.onError(code, msg);
                        if (mSwipeRefreshLayout != null) {
                            mSwipeRefreshLayout.finishRefresh();
                        }
                    }
                })
                .build()
                .get();
        // Registered in mCalls, like every request in this class.
        mCalls.add(call);
    }

    /**
     * Fetches trade figures (statis_type 1) for startDay..endDay plus request_way, and picks the
     * layout from the current type. Money values get a prefixed currency sign whose span covers
     * index 0 to 1; for example, actual_fee "12.50" becomes "￥12.50" with only the sign scaled.
     */
    private void getTrade() {
        Call call = RestClient.builder()
                .url("v1/member-store/my-team-detail-statis")
                .params("uid", uid)
                .params("statis_type", 1)
                .params("start_day", startDay)
                .params("end_day", endDay)
                .params("request_way", requestWay)
                .success(response -> {
                    JSONObject jsonObject = JSON.parseObject(response);
                    JSONObject data = jsonObject.getJSONObject("data");
                    // Type decides both the visible layout and which view set is filled; only this
                    // branch reads user_nums and after_sale_user_cnt.
                    if (type > 1) {
                        layoutTradeInfoStore.setVisibility(View.VISIBLE);
                        layoutTradeInfoMember.setVisibility(View.GONE);
                        String actual_fee = data.getString("actual_fee");
                        SpannableString spannableString = new SpannableString("￥" + actual_fee);
                        //缩小货币符号
                        spannableString.setSpan(new RelativeSizeSpan(0.7f), 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        tv_order_money.setText(spannableString);
                        String order_nums = data.getString("order_nums");
                        tv_order_num.setText(order_nums);
                        String goods_nums = data.getString("goods_nums");
                        tv_order_good_num.setText(goods_nums);
                        String user_nums = data.getString("user_nums");
                        tv_order_users.setText(user_nums);
                        String goods_avg = data.getString("goods_avg");
                        SpannableString spannableString2 = new SpannableString("￥" + goods_avg);
                        //缩小货币符号
                        spannableString2.setSpan(new RelativeSizeSpan(0.7f), 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        tv_single_price.setText(spannableString2);
                        String after_sale_money = data.getString("after_sale_money");
                        SpannableString spannableString3 = new SpannableString("￥" + after_sale_money);
                        //缩小货币符号
                        spannableString3.setSpan(new RelativeSizeSpan(0.7f), 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        tv_sale_money.setText(spannableString3);
                        String after_sale_goods_num = data.getString("after_sale_goods_num");
                        tv_sale_num.setText(after_sale_goods_num);
                        String after_sale_user_cnt = data.getString("after_sale_user_cnt");
                        tv_sale_users.setText(after_sale_user_cnt);
                    } else {
                        layoutTradeInfoMember.setVisibility(View.VISIBLE);
                        layoutTradeInfoStore.setVisibility(View.GONE);
                        String actual_fee = data.getString("actual_fee");
                        SpannableString spannableString = new SpannableString("￥" + actual_fee);
                        //缩小货币符号
                        spannableString.setSpan(new RelativeSizeSpan(0.8f), 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        tv_order_money_visit.setText(spannableString);
                        String order_nums = data.getString("order_nums");
                        tv_order_num_visit.setText(order_nums);
                        String goods_nums = data.getString("goods_nums");
                        tv_order_good_num_visit.setText(goods_nums);
                        String goods_avg = data.getString("goods_avg");
                        SpannableString spannableString2 = new SpannableString("￥" + goods_avg);
                        //缩小货币符号
                        spannableString2.setSpan(new RelativeSizeSpan(0.8f), 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        tv_single_price_visit.setText(spannableString2);
                        String after_sale_money = data.getString("after_sale_money");
                        SpannableString spannableString3 = new SpannableString("￥" + after_sale_money);
                        //缩小货币符号
                        spannableString3.setSpan(new RelativeSizeSpan(0.8f), 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        tv_sale_money_visit.setText(spannableString3);
                        String after_sale_goods_num = data.getString("after_sale_goods_num");
                        tv_sale_num_visit.setText(after_sale_goods_num);
                    }
                })
                .error(new GlobleError())
                .build()
                .get();
        mCalls.add(call);
    }

    /**
     * Fetches visit figures (statis_type 2) for the current range, without request_way.
     */
    private void getVisit() {
        Call call = RestClient.builder()
                .url("v1/member-store/my-team-detail-statis")
                .params("uid", uid)
                .params("statis_type", 2)
                .params("start_day", startDay)
                .params("end_day", endDay)
                .success(response -> {
                    JSONObject jsonObject = JSON.parseObject(response);
                    JSONObject data = jsonObject.getJSONObject("data");

                    String total_visit_cnt = data.getString("total_visit_cnt");
                    String visit_cnt = data.getString("visit_cnt");
                    String latest_visit_date = data.getString("latest_visit_date");

                    tv_visit_num.setText(total_visit_cnt);

                    // Above 1 the second figure is visit_cnt, a visiting-user count; otherwise it
                    // is latest_visit_date.
                    if (type > 1) {
                        tv_lasted_visit_title.setText("访问用户数");
                        tv_lasted_visit.setText(visit_cnt);
                    } else {
                        tv_lasted_visit_title.setText("最近访问");
                        tv_lasted_visit.setText(latest_visit_date);
                    }

                })
                .error(new GlobleError())
                .build()
                .get();
        mCalls.add(call);
    }

    /**
     * Palette shared by the pie slices, the slice value text and the legend rows; filled by
     * initPieChart.
     */
    List<Integer> colors = new ArrayList<>();

    /**
     * Fetches the goods breakdown (statis_type 3) with empty start_day and end_day, so the
     * selected range is not sent. Each item becomes a pie slice sized by percent and a legend row
     * showing name and percent_str.
     */
    private void getGood() {
        Call call = RestClient.builder()
                .url("v1/member-store/my-team-detail-statis")
                .params("uid", uid)
                .params("statis_type", 3)
                .params("start_day", "")
                .params("end_day", "")
                .success(response -> {
                    JSONObject jsonObject = JSON.parseObject(response);
                    JSONArray data = jsonObject.getJSONArray("data");
                    // A missing data array gives size 0, which yields an empty legend and a hidden
                    // chart.
                    int size = data == null ? 0 : data.size();
                    List<PieEntry> values = new ArrayList<>();
                    List<MultipleItemEntity> entities = new ArrayList<>();
                    for (int i = 0; i < size; i++) {
                        JSONObject jsonObject1 = data.getJSONObject(i);
                        String name = jsonObject1.getString("name");
                        // Each item must carry percent, since the boxed value is unboxed to double
                        // here.
                        double percent = jsonObject1.getDouble("percent");
                        String percent_str = jsonObject1.getString("percent_str");
                        int goods_nums = jsonObject1.getIntValue("goods_nums");

                        PieEntry entry = new PieEntry((float) percent, name);
                        values.add(entry);

                        // Legend color is picked by i % colors.size(), the same cycling PieDataSet
                        // applies to slice colors, so rows match slices. With four colors, the
                        // fifth item (i = 4) reuses the first.
                        entities.add(MultipleItemEntity.builder()
                                .setField(CommonOb.MultipleFields.SUBTITLE_COLOR,
                                        colors.get(i % colors.size())
                                )
                                .setField(CommonOb.MultipleFields.TEXT, name)
                                .setField(CommonOb.MultipleFields.SUBTITLE, percent_str)
                                .build());

                    }

                    // A new legend adapter is built for each response.
                    PieInfoAdapter infoAdapter = new PieInfoAdapter(entities);
                    recyclerChartInfo.setAdapter(infoAdapter);
                    // Empty data hides the chart, but the empty data set below is still installed.
                    if (entities.size() == 0) {
                        mPieChart.setVisibility(View.GONE);
                    } else {
                        mPieChart.setVisibility(View.VISIBLE);
                    }
                    PieDataSet pieDataSet = new PieDataSet(values, "pie label");
                    pieDataSet.setColors(colors);
                    // Value text size 0 leaves slice labels invisible; percentages appear in the
                    // legend list instead.
                    pieDataSet.setValueTextSize(0f);
                    pieDataSet.setValueTextColors(colors);
                    pieDataSet.setSliceSpace(0);

                    PieData pieData = new PieData(pieDataSet);
                    mPieChart.setData(pieData);
                    mPieChart.getLegend().setEnabled(false);//不显示图例
                    mPieChart.getDescription().setEnabled(false);//不显示描述
                    // Recomputes the chart from the new data before redrawing it.
                    mPieChart.notifyDataSetChanged();
                    mPieChart.invalidate();

                })
                .error(new GlobleError())
                .build()
                .get();
        mCalls.add(call);
    }

    /**
     * Builds the range tabs from five ranges in a fixed order: today, yesterday, last 7 days, last
     * 30 days, last 3 months. All five objects must be present, and a range becomes a tab only
     * when its object has keys. Each tab keeps start/end times in EXTEND_1/2 and start/end days in
     * EXTEND_3/4; the tab click reads EXTEND_3/4 back.
     */
    private void getTimeMapping() {
        Call call = RestClient.builder()
                .url("v2/group-owner/timer-mapping")
                .success(response -> {
                    JSONObject jsonObject = JSON.parseObject(response);
                    JSONObject data = jsonObject.getJSONObject("data");

                    JSONObject today = data.getJSONObject("today");
                    JSONObject yesterday = data.getJSONObject("yesterday");
                    JSONObject last_7_days = data.getJSONObject("last_7_days");
                    JSONObject last_30_days = data.getJSONObject("last_30_days");
                    JSONObject last_3_month = data.getJSONObject("last_3_month");

                    // Today is the only tab created selected (STATUS true, ID 1) and the only one
                    // that sets the range and loads statistics. With an empty today range, nothing
                    // loads until the user picks a tab.
                    if (today.keySet().size() > 0) {
                        MultipleItemEntity multipleItemEntity = MultipleItemEntity.builder().build();
                        multipleItemEntity.setField(CommonOb.CommonFields.ID, 1);
                        multipleItemEntity.setField(CommonOb.CommonFields.TEXT, today.getString("desc"));
                        multipleItemEntity.setField(CommonOb.MultipleFields.STATUS, true);
                        multipleItemEntity.setField(CommonOb.ExtendFields.EXTEND_1, today.getLongValue("start_time"));
                        multipleItemEntity.setField(CommonOb.ExtendFields.EXTEND_2, today.getLongValue("end_time"));
                        multipleItemEntity.setField(CommonOb.ExtendFields.EXTEND_3, today.getString("start_day"));
                        multipleItemEntity.setField(CommonOb.ExtendFields.EXTEND_4, today.getString("end_day"));
                        dataList.add(multipleItemEntity);

                        startDay = today.getString("start_day");
                        endDay = today.getString("end_day");

                        tvTradeTitle.setSelected(true);
                        // chooseType is still 1 at this point, so this loads trade figures,
                        // matching the trade title selected just above.
                        getStat();
                    }
                    if (yesterday.keySet().size() > 0) {
                        MultipleItemEntity multipleItemEntity = MultipleItemEntity.builder().build();
                        // Every non-today tab gets ID 2 and starts unselected.
                        multipleItemEntity.setField(CommonOb.CommonFields.ID, 2);
                        multipleItemEntity.setField(CommonOb.CommonFields.TEXT, yesterday.getString("desc"));
                        multipleItemEntity.setField(CommonOb.MultipleFields.STATUS, false);
                        multipleItemEntity.setField(CommonOb.ExtendFields.EXTEND_1, yesterday.getLongValue("start_time"));
                        multipleItemEntity.setField(CommonOb.ExtendFields.EXTEND_2, yesterday.getLongValue("end_time"));
                        multipleItemEntity.setField(CommonOb.ExtendFields.EXTEND_3, yesterday.getString("start_day"));
                        multipleItemEntity.setField(CommonOb.ExtendFields.EXTEND_4, yesterday.getString("end_day"));
                        dataList.add(multipleItemEntity);
                    }
                    if (last_7_days.keySet().size() > 0) {
                        MultipleItemEntity multipleItemEntity = MultipleItemEntity.builder().build();
                        multipleItemEntity.setField(CommonOb.CommonFields.ID, 2);
                        multipleItemEntity.setField(CommonOb.CommonFields.TEXT, last_7_days.getString("desc"));
                        multipleItemEntity.setField(CommonOb.MultipleFields.STATUS, false);
                        multipleItemEntity.setField(CommonOb.ExtendFields.EXTEND_1, last_7_days.getLongValue("start_time"));
                        multipleItemEntity.setField(CommonOb.ExtendFields.EXTEND_2, last_7_days.getLongValue("end_time"));
                        multipleItemEntity.setField(CommonOb.ExtendFields.EXTEND_3, last_7_days.getString("start_day"));
                        multipleItemEntity.setField(CommonOb.ExtendFields.EXTEND_4, last_7_days.getString("end_day"));
                        dataList.add(multipleItemEntity);
                    }
                    if (last_30_days.keySet().size() > 0) {
                        MultipleItemEntity multipleItemEntity = MultipleItemEntity.builder().build();
                        multipleItemEntity.setField(CommonOb.CommonFields.ID, 2);
                        multipleItemEntity.setField(CommonOb.CommonFields.TEXT, last_30_days.getString("desc"));
                        multipleItemEntity.setField(CommonOb.MultipleFields.STATUS, false);
                        multipleItemEntity.setField(CommonOb.ExtendFields.EXTEND_1, last_30_days.getLongValue("start_time"));
                        multipleItemEntity.setField(CommonOb.ExtendFields.EXTEND_2, last_30_days.getLongValue("end_time"));
                        multipleItemEntity.setField(CommonOb.ExtendFields.EXTEND_3, last_30_days.getString("start_day"));
                        multipleItemEntity.setField(CommonOb.ExtendFields.EXTEND_4, last_30_days.getString("end_day"));
                        dataList.add(multipleItemEntity);
                    }
                    if (last_3_month.keySet().size() > 0) {
                        MultipleItemEntity multipleItemEntity = MultipleItemEntity.builder().build();
                        multipleItemEntity.setField(CommonOb.CommonFields.ID, 2);
                        multipleItemEntity.setField(CommonOb.CommonFields.TEXT, last_3_month.getString("desc"));
                        multipleItemEntity.setField(CommonOb.MultipleFields.STATUS, false);
                        multipleItemEntity.setField(CommonOb.ExtendFields.EXTEND_1, last_3_month.getLongValue("start_time"));
                        multipleItemEntity.setField(CommonOb.ExtendFields.EXTEND_2, last_3_month.getLongValue("end_time"));
                        multipleItemEntity.setField(CommonOb.ExtendFields.EXTEND_3, last_3_month.getString("start_day"));
                        multipleItemEntity.setField(CommonOb.ExtendFields.EXTEND_4, last_3_month.getString("end_day"));
                        dataList.add(multipleItemEntity);
                    }
                    // Built after all ranges are appended; dataList is never cleared, so a second
                    // getTimeMapping call would duplicate the tabs.
                    initTaList();

                })
                .error(new GlobleError())
                .build()
                .get();
        mCalls.add(call);

    }

    @OnClick({R2.id.mIconBack})
    public void onBackClcik() {
        finish();
    }

    /**
     * Opens the tag screen with uid as "mid"; onResume reloads the profile on return, which
     * refreshes the tags.
     */
    @OnClick({R2.id.tvAddTag})
    public void tvAddTagClick() {
        ARouter.getInstance().build("/shop/user/tag/add")
                .withString("mid", uid).navigation();
    }

    @OnClick({R2.id.layoutRemark})
    public void onShopTitleClcik() {
        // Opens the remark dialog with the current remark. On success it stores and shows the new
        // text, coloring it by the same empty/non-empty rule as the profile load; flg is not used.
        new StoreRemarkAddDialog(this.mContext, uid, remark, new StoreRemarkAddDialog.UseTagAddListener() {
            @Override
            public void onSuccess(String flg, String remark_str) {
                remark = remark_str;
                mTvRemark.setText(remark_str);
                if (TextUtils.isEmpty(remark)) {
                    mTvRemark.setTextColor(ContextCompat.getColor(mContext, R.color.ec_text_999999));
                } else {
                    mTvRemark.setTextColor(ContextCompat.getColor(mContext, R.color.ec_color_text_60646b));
                }
            }
        }).showPopupWindow();
    }

    @OnClick(R2.id.tv_date_define)
    public void tvDateDefine() {
        // The dialog is created lazily once and reused. A chosen range replaces startDay/endDay
        // and reloads the active panel, leaving the tab STATUS flags as they were.
        if (defineTimeChooseDialog == null) {
            defineTimeChooseDialog = new StoreDefineTimeChooseDialog(this.mContext, new StoreDefineTimeChooseDialog.OnSelectedListener() {
                @Override
                public void selectedComplete(String start_day, String end_day) {
                    startDay = start_day;
                    endDay = end_day;
                    getStat();
                }
            });
        }
        defineTimeChooseDialog.showPopupWindow();
    }
    StoreDefineTimeChooseDialog defineTimeChooseDialog;

    /**
     * Trade panel: sets chooseType to 1, updates titles and layouts, loads trade figures directly
     * and hides the custom date entry. chooseType must change before any later getStat call so
     * refreshes follow the new panel.
     */
    @OnClick({R2.id.cl_today})
    public void onTodayClcik() {
        chooseType = 1;
        showTimeType(true, false, false);
        getTrade();
        tv_date_define.setVisibility(View.GONE);
    }

    /**
     * Visit panel: same steps as the trade handler, with chooseType 2 and getVisit.
     */
    @OnClick({R2.id.cl_month})
    public void onMonthClcik() {
        chooseType = 2;
        showTimeType(false, true, false);
        getVisit();
        tv_date_define.setVisibility(View.GONE);
    }

    /**
     * Goods panel: chooseType 3 and getGood; showTimeType also hides the range tabs, since getGood
     * sends no range.
     */
    @OnClick({R2.id.cl_now})
    public void onTotalClcik() {
        chooseType = 3;
        showTimeType(false, false, true);
        getGood();
        tv_date_define.setVisibility(View.GONE);
    }

    /**
     * Selects one of three titles, shows its underline and shows only its panel. INVISIBLE keeps
     * the other underlines' space so the titles do not shift. For trade, only the layout matching
     * type is toggled; the other keeps the visibility getTrade or getUserCommInfo gave it.
     */
    private void showTimeType(boolean todaySelected, boolean monthSelected, boolean goodSelected) {
        tvTradeTitle.setSelected(todaySelected);
        tvVisitTitle.setSelected(monthSelected);
        tvGoodTitle.setSelected(goodSelected);
        tvTradeSplit.setVisibility(todaySelected ? View.VISIBLE : View.INVISIBLE);
        tvVisitSplit.setVisibility(monthSelected ? View.VISIBLE : View.INVISIBLE);
        tvGoodSplit.setVisibility(goodSelected ? View.VISIBLE : View.INVISIBLE);
        if (type > 1) {
            layoutTradeInfoStore.setVisibility(todaySelected ? View.VISIBLE : View.GONE);
        } else {
            layoutTradeInfoMember.setVisibility(todaySelected ? View.VISIBLE : View.GONE);
        }
        layout_visit.setVisibility(monthSelected ? View.VISIBLE : View.GONE);
        layout_good_info.setVisibility(goodSelected ? View.VISIBLE : View.GONE);
        if (goodSelected) {
            mEtTabLayoutList.setVisibility(View.GONE);
        } else {
            mEtTabLayoutList.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Reloads the profile and the active panel; only the profile callbacks end the refresh.
     */
    @Override
    public void onRefresh(RefreshLayout layout) {
        getUserCommInfo();
        getStat();
    }

    /**
     * Skips the first resume and reloads the profile on each later one, for example after the tag
     * screen returns; statistics are not reloaded here.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (isFirst) {
            isFirst = false;
        } else {
            getUserCommInfo();
        }
    }

    /**
     * Creates a horizontal tab list over dataList, with a click handler that keeps one tab
     * selected at a time.
     */
    private void initTaList() {
        tabAdapter = new ShopFanTabAdapter(R.layout.item_fan_tab_layout_v, dataList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mEtTabLayoutList.setLayoutManager(linearLayoutManager);
        mEtTabLayoutList.setAdapter(tabAdapter);


        tabAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only clicks on the item_tab child are handled.
                if (view.getId() == R.id.item_tab) {
                    if (adapter != null) {
                        MultipleItemEntity tabEntity = (MultipleItemEntity) adapter.getData().get(position);

                        if (EmptyUtils.isNotEmpty(tabEntity)) {
                            boolean status = tabEntity.getField(CommonOb.MultipleFields.STATUS);

                            // Clicking the already selected tab does nothing, avoiding a repeated
                            // request.
                            if (status) {
                                return;
                            }
                            tabEntity.setField(CommonOb.MultipleFields.STATUS, !status);
                            adapter.notifyItemChanged(position);


                            // Clears every other tab so that a single STATUS stays true, notifying
                            // each row so it redraws.
                            List data = adapter.getData();
                            int size = data == null ? 0 : data.size();
                            for (int i = 0; i < size; i++) {
                                if (position != i) {
                                    MultipleItemEntity entity = (MultipleItemEntity) data.get(i);
                                    entity.setField(CommonOb.MultipleFields.STATUS, false);
                                    adapter.notifyItemChanged(i);
                                }
                            }

                            // The selected tab's start and end days become the range, then the
                            // active panel reloads.
                            startDay = tabEntity.getField(CommonOb.ExtendFields.EXTEND_3);
                            endDay = tabEntity.getField(CommonOb.ExtendFields.EXTEND_4);
                            getStat();

                            hideSoftKeyboard();
                        }
                    }
                }
            }
        });
    }

    /**
     * Dispatches on chooseType to the loader for the visible panel; any value other than 1, 2 or 3
     * loads nothing.
     */
    private void getStat() {
        if (chooseType == 1) {
            getTrade();
        } else if (chooseType == 2) {
            getVisit();
        } else if (chooseType == 3) {
            getGood();
        }
    }

}
