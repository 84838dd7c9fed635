/*
 * Builds the shop owner's home screen as a pull-to-refresh list: a header of store figures and a
 * notice marquee, then one menu row of item type 996. Each refresh sends independent REST
 * requests. Their success callbacks fill header views, patch badge counts into the menu row's
 * child items, or write the current member to the local database. A row of date tabs picks the
 * period for three statistics requests, and the tab choice is kept in the database so it survives
 * a reload. Fields such as memberId, the period times and the certification flags are shared state
 * that callbacks write and click handlers later read.
 */
package com.qualeza.latte.ec.shop;

import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.media.projection.MediaProjectionManager;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zenvotix.latte.ec.R;
import com.zenvotix.latte.ec.R2;
import com.qualeza.latte.GlobleSmartRefreshError;
import com.qualeza.latte.app.MessageEvent;
import com.qualeza.latte.delegates.BaseFragment;
import com.qualeza.latte.ec.GlobleError;
import com.qualeza.latte.ec.ImageOptionUtils;
import com.qualeza.latte.ec.config.NavigationUtil;
import com.qualeza.latte.ec.database.DataBaseUtil;
import com.qualeza.latte.ec.database.DatabaseManager;
import com.qualeza.latte.ec.database.ShopDateType;
import com.qualeza.latte.ec.database.UserProfile;
import com.qualeza.latte.ec.shop.adapter.ShopDateNavigatorAdapter;
import com.qualeza.latte.ec.shop.adapter.ShopHomeAdapter;
import com.qualeza.latte.ec.shop.adapter.ShopHomeBottomAdapter;
import com.qualeza.latte.ec.widget.MarqueeView;
import com.qualeza.latte.ec.widget.ShareBitmapLayout;
import com.qualeza.latte.net.RestClient;
import com.qualeza.latte.net.callback.ISuccess;
import com.qualeza.latte.ui.entiy.CommonOb;
import com.qualeza.latte.ui.image.GlideApp;
import com.qualeza.latte.ui.recycler.MultipleItemEntity;
import com.qualeza.latte.util.EmptyUtils;
import com.qualeza.latte.util.storage.LattePreference;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.joanzapata.iconify.widget.IconTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import org.greenrobot.eventbus.EventBus;

import permissions.dispatcher.PermissionRequest;

import retrofit2.Call;

public class ShopHomeDelegateV2 extends BaseFragment implements OnRefreshListener {

    @BindView(R2.id.mLayoutTop)
    ConstraintLayout mLayoutTop;
    @BindView(R2.id.mIvShare)
    IconTextView mIvShare;
    @BindView(R2.id.mIvSetting)
    IconTextView mIvSetting;
    @BindView(R2.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R2.id.mSmartRefresh)
    SmartRefreshLayout mSmartRefresh;

    /**
     * Header views, looked up in headerView. They are null until it runs, so any callback that
     * touches them depends on onBindView having finished first.
     */
    AppCompatImageView mIvAvatar;
    AppCompatTextView mTvCanWithDraw, mTvInviteCode, mTvInvitePeople, mTvVisitorPeople, mTvOrderNumber, mTvAddPeople, mTvVisitorPeopleTitle
            , mTvPeopleTitle, mTvOrderNumberTitle, mTvSales, mTvSalesTitle, mTvWaitProfit;
    LinearLayoutCompat mLayoutCanWithdraw, mLayoutWaitProfit, mLayoutNotice;
    private ShapeConstraintLayout layoutName;
    private AppCompatImageView layoutNameRed;

    @BindView(R2.id.mToolbar)
    Toolbar mToolbar;


    ShopHomeAdapter mAdapter;
    MarqueeView mItemControlMarquee;
    MagicIndicator mIndicatorDate;
    private ShopDateNavigatorAdapter adapter;
    private ShopHomeBottomAdapter bottomAdapter;

    private boolean isRefresh;
    private int width, height, dpi;

    private MediaProjectionManager mediaProjectionManager;


    /**
     * Filled from the "tips" object and from verify_progress in getStoreIndex; bottomText keeps
     * its earlier value when a progress code outside 1 to 5 arrives.
     */
    private String tipTitle, content, bottomText = "";
    private Drawable popToplogo;

    /**
     * Written by each getStoreIndex response; is_store decides whether the child fragment tagged
     * "member" is removed.
     */
    private int is_store, verify_progress;

    /**
     * Written by getStoreIndex and by getMemberInfo, then passed as "id" when the settings button
     * opens its screen.
     */
    private int memberId;

    /**
     * Working copy of the date tabs, shared by getDateType, showDateType and the tab click
     * listener; entries are mutated in place and then written back to the database.
     */
    private List<ShopDateType> shopDateTypeList = new ArrayList<>();

    /**
     * Period code sent as "type" to the three statistics requests. It keeps this starting value
     * until a stored date type with status 1, or a tab click, replaces it.
     */
    private long mCurrentDateType = 3;

    private String mCurrentDateDes = "今日";

    /**
     * Period bounds returned by each statistics request, handed to the matching detail screen on
     * click. Before the first response they are empty strings, so an early click passes empty
     * times.
     */
    private String startTime, endTime, visitorStartTime = "", visitorEndTime = "", orderStartTime = "", orderEndTime = "",
            teamEndTime = "", teamStartTime = "";

    /**
     * Set by getSignStatus from "is_auth" and "is_sign"; both stay 0 until that request succeeds,
     * so the certification click handlers fall into their "not authenticated" branch.
     */
    private int isAuth;

    private int isSign;


    public static ShopHomeDelegateV2 newInstance() {
        return new ShopHomeDelegateV2();
    }


    @Override
    public Object setLayout() {
        return R.layout.delegate_shop_home_v2;
    }

    /**
     * The order matters. The adapter must exist before headerView calls addHeaderView, and
     * headerView must have looked up mIndicatorDate before showDateType uses it.
     */
    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        setLightStatusBar();
        setStatusBarHeight(mLayoutTop);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        mRecyclerView.setLayoutManager(layoutManager);
        // Seeds the list with an empty type-996 row so that getMenu finds a row to replace, and
        // the badge loops find one to patch, before the menu arrives.
        List<MultipleItemEntity> orderData = new ArrayList<>();
        MultipleItemEntity orderEntity = MultipleItemEntity.builder()
                .setItemType(996)
                .setField(CommonOb.MultipleFields.LIST, new ArrayList<MultipleItemEntity>())
                .build();
        orderData.add(orderEntity);

        mAdapter = new ShopHomeAdapter(R.layout.item_shop_home, orderData);
        mRecyclerView.setAdapter(mAdapter);

        // Switches the toolbar from transparent to white once the list has moved far enough from
        // the top.
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            int total = 0;

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // total is the sum of every dy, so it tracks the net offset. For example,
                // scrolling down 40 and back up 15 gives 25, which is at most 30, so the toolbar
                // turns transparent again.
                total += dy;
                if (total > 30) {
                    mToolbar.setBackgroundColor(ContextCompat.getColor(mContext, R.color.item_white_txt_FFFFFF));
                } else {
                    mToolbar.setBackgroundColor(ContextCompat.getColor(mContext, android.R.color.transparent));
                }
            }
        });
        headerView();
        // Draws the tabs from what is already stored in the database, so the period selector
        // appears before getDateType's response.
        showDateType();
        mSmartRefresh.setOnRefreshListener(this);
        // Starts a refresh straight away. This calls onRefresh and with it every request of the
        // screen.
        mSmartRefresh.autoRefresh();


    }

    public void headerView() {
        // Inflated without a parent and then handed to the adapter as a header, so its layout
        // params come from the RecyclerView once it is attached.
        View view = LayoutInflater.from(mContext).inflate(R.layout.delegate_shop_home_header, null);
        mTvWaitProfit = view.findViewById(R.id.tvWaitProfit);
        layoutName = view.findViewById(R.id.layoutName);
        layoutNameRed = view.findViewById(R.id.layoutNameRed);
        mLayoutWaitProfit = view.findViewById(R.id.layoutWaitProfit);
        mTvCanWithDraw = view.findViewById(R.id.tvCanWithDraw);
        mLayoutCanWithdraw = view.findViewById(R.id.layoutCanWithdraw);
        mItemControlMarquee = view.findViewById(R.id.item_control_marquee);
        mLayoutNotice = view.findViewById(R.id.layoutNotice);
        mTvOrderNumber = view.findViewById(R.id.tvOrderNumber);
        mTvSales = view.findViewById(R.id.tvSales);
        mTvVisitorPeople = view.findViewById(R.id.tvVisitorPeople);
        mTvAddPeople = view.findViewById(R.id.tvAddPeople);
        mTvOrderNumberTitle = view.findViewById(R.id.tvOrderNumberTitle);
        mTvSalesTitle = view.findViewById(R.id.tvSalesTitle);
        mTvVisitorPeopleTitle = view.findViewById(R.id.tvVisitorPeopleTitle);
        mTvPeopleTitle = view.findViewById(R.id.tvPeopleTitle);
        mTvInvitePeople = view.findViewById(R.id.tvInvitePeople);
        mTvInviteCode = view.findViewById(R.id.tvInviteCode);
        mIvAvatar = view.findViewById(R.id.ivAvatar);
        mIndicatorDate = view.findViewById(R.id.indicatorDate);
        // Each figure opens its detail route with the start and end times that its own statistics
        // request last stored, not with the times of the selected tab.
        mTvVisitorPeople.setOnClickListener(v -> ARouter.getInstance().build("/shop/pre/visit")
                .withString("title", mTvVisitorPeopleTitle.getText().toString())
                .withString("startTime", visitorStartTime)
                .withString("endTime", visitorEndTime)
                .navigation());
        // The caption forwards its tap to the number, so both views share one navigation path.
        mTvVisitorPeopleTitle.setOnClickListener(v -> mTvVisitorPeople.performClick());

        mTvAddPeople.setOnClickListener(v -> ARouter.getInstance().build("/shop/new/people")
                .withString("title", mTvPeopleTitle.getText().toString())
                .withString("startTime", teamStartTime)
                .withString("endTime", teamEndTime)
                .navigation());
        mTvPeopleTitle.setOnClickListener(v -> mTvAddPeople.performClick());

        // The order route gets an empty "current_date" and relies only on the period times from
        // getOrderNumber.
        mTvOrderNumber.setOnClickListener(v -> ARouter.getInstance().build("/shop/order")
                .withString("current_date", "")
                .withString("startTime", orderStartTime)
                .withString("endTime", orderEndTime)
                .navigation());
        mTvOrderNumberTitle.setOnClickListener(v -> mTvOrderNumber.performClick());

        mAdapter.addHeaderView(view);

        mLayoutCanWithdraw.setOnClickListener(v -> ARouter.getInstance().build("/shop/budget")
                .navigation());

        mLayoutWaitProfit.setOnClickListener(v -> ARouter.getInstance().build("/shop/budget/profit")
                .withInt("index", 1)
                .navigation());

        // notticeItme is null until a getStoreIndex response with a "notice" object arrives, so a
        // tap before that only shows a wait message.
        mLayoutNotice.setOnClickListener(v -> {
            if (notticeItme != null) {
                String url = notticeItme.getField(CommonOb.MultipleFields.TEXT);
                String tag = notticeItme.getField(CommonOb.MultipleFields.TAG);
                // A notice without a "type" is treated as a plain link and opened by its goto_url.
                // Otherwise the whole entity goes to the generic redirect, which can use type,
                // param and name.
                if (TextUtils.isEmpty(tag)) {
                    NavigationUtil.redirtBanner(mContext, url);

                } else {
                    NavigationUtil.redirt(mContext, notticeItme);
                }

            } else {
                showMessage("数据加载中，请稍等");
            }

        });

        // Also sent again on every refresh; each response rebinds the name badge in place.
        getMemberCertificate();
    }


    /**
     * Notice data built by getStoreIndex: TEXT holds goto_url, TAG holds the type and ID holds the
     * param, as read back in the notice click listener.
     */
    private MultipleItemEntity notticeItme;

    /**
     * Reads the member's certificate name, grade and status. It skips the update if the "data"
     * object is empty.
     */
    private void getMemberCertificate() {
        Call call = RestClient.builder()
                .url("/v1/member/user-ca-status")
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        JSONObject jsonObject = JSON.parseObject(response).getJSONObject("data");
                        if (EmptyUtils.isNotEmpty(jsonObject)) {
                            String hjs_ca_name = jsonObject.getString("hjs_ca_name");
                            int hjs_type = jsonObject.getIntValue("hjs_type");
                            int status = jsonObject.getIntValue("status");
                            initMemberCert(layoutName, hjs_ca_name, hjs_type, status);
                        }
                    }
                })
                .error(new GlobleError())
                .build()
                .get();

        mCalls.add(call);

    }

    /**
     * Looks up the rank image and name inside the given layout. It picks the icon by grade and
     * shows the red dot for status 0 or 2.
     */
    private void initMemberCert(ConstraintLayout layout, String name, int grade, int status) {
        AppCompatImageView tvMemberRank;
        AppCompatTextView tvMemberName;
        tvMemberRank = layout.findViewById(R.id.tvMemberRank);
        tvMemberName = layout.findViewById(R.id.tvMemberName);

        // An empty name leaves whatever text was already there, so an earlier name stays on
        // screen.
        if (EmptyUtils.isNotEmpty(name)) {
            tvMemberName.setText(name);
        }
        // The listener is set again on every response. Tapping hides the red dot only locally; the
        // next response with status 0 or 2 shows it again.
        layoutName.setOnClickListener(v -> {
            ARouter.getInstance().build("/mine/new/member/cert")
                    .navigation();
            if (layoutNameRed.getVisibility() == View.VISIBLE) {
                layoutNameRed.setVisibility(View.GONE);
            }
        });
        // Only grades 1, 3 and 5 have their own icon. Any other grade, 0 included, gets the
        // default icon.
        if (grade == 1) {
            tvMemberRank.setBackground(ContextCompat.getDrawable(mContext, R.drawable.ios_h_tyg_icon));
        } else if (grade == 3) {
            tvMemberRank.setBackground(ContextCompat.getDrawable(mContext, R.drawable.ios_h_tjg_icon));
        } else if (grade == 5) {
            tvMemberRank.setBackground(ContextCompat.getDrawable(mContext, R.drawable.ios_h_hhr_icon));
        } else {
            tvMemberRank.setBackground(ContextCompat.getDrawable(mContext, R.drawable.ios_h_yyg_icon));
        }
        if (status == 0 || status == 2) {
            //----------未认证-------------
            layoutNameRed.setVisibility(View.VISIBLE);
        } else {
            layoutNameRed.setVisibility(View.GONE);
        }
    }

    /**
     * Loads the main store data with api_version 3.0. The success callback fills the avatar, the
     * balances, the notice and the badge counts, and then chains getSaleColseNumber.
     */
    private void getStoreIndex() {
        Call call = RestClient.builder()
                .url("v1/member-store/index")
                .params("api_version", "3.0")
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        // The refresh indicator is closed as soon as the response arrives, before
                        // any parsing or view work.
                        if (null != mSmartRefresh)
                            mSmartRefresh.finishRefresh();
                        JSONObject jsonObject = JSON.parseObject(response).getJSONObject("data");
                        String store_img = jsonObject.getString("avatar");
                        String store_name = jsonObject.getString("store_name");
                        String link_tel = jsonObject.getString("store_phone");
                        String avatar = jsonObject.getString("avatar");
                        String invite_code = jsonObject.getString("superior_wechat");
                        String introduct = jsonObject.getString("description");
                        boolean show_dialog = jsonObject.getBooleanValue("show_dialog");

                        // When "tips" is absent, tipTitle and content keep their values from an
                        // earlier response.
                        if (jsonObject.containsKey("tips")) {
                            JSONObject tip = jsonObject.getJSONObject("tips");
                            tipTitle = tip.getString("title");
                            content = tip.getString("content");
                        }
                        GlideApp.with(mContext).load(avatar)
                                .apply(ImageOptionUtils.getCircleAvatarOptions())
                                .into(mIvAvatar);
                        is_store = jsonObject.getIntValue("is_store");

                        if (is_store == 0) {
                            verify_progress = jsonObject.getIntValue("verify_progress");
                            // Maps the application stage to a button text and a top image; codes
                            // outside 1 to 5 leave both unchanged.
                            switch (verify_progress) {
                                case 1:
                                    bottomText = "立即申请加入";
                                    popToplogo = ContextCompat.getDrawable(mContext, R.mipmap.ec_icon_shop_audit_not_apply);
                                    break;
                                case 2:
                                    bottomText = "加速审核";
                                    popToplogo = ContextCompat.getDrawable(mContext, R.mipmap.ec_icon_shop_audit_applying);
                                    break;
                                case 3:
                                    popToplogo = ContextCompat.getDrawable(mContext, R.mipmap.ec_icon_shop_audit_failure);
                                    bottomText = "重新申请";
                                    break;
                                case 4:
                                    popToplogo = ContextCompat.getDrawable(mContext, R.mipmap.ec_icon_shop_audit_timeout);
                                    bottomText = "重新申请";
                                    break;
                                case 5:
                                    popToplogo = ContextCompat.getDrawable(mContext, R.mipmap.ec_icon_shop_audit_success);
                                    bottomText = "去认证成为店主";
                                    break;
                            }

                        } else {
                            // For a store owner, any child fragment tagged "member" is removed.
                            // commitNow applies this at once, so it is gone before the rest of the
                            // callback runs.
                            Fragment f = getChildFragmentManager().findFragmentByTag("member");
                            if (null != f) {
                                getChildFragmentManager().beginTransaction().remove(f).commitNow();
                            }

                        }

                        int msg_count_num = jsonObject.getIntValue("msg_count_num");
                        int assist_wait_read_num = jsonObject.getIntValue("assist_wait_read_num");
                        int wait_verify_count = jsonObject.getIntValue("wait_verify_count");
                        int recall_activity_switch = jsonObject.getIntValue("recall_activity_switch");

                        // Badges are patched only when at least one count is positive. If all
                        // three are 0, the numbers already shown stay as they were.
                        if (assist_wait_read_num > 0 || wait_verify_count > 0 || msg_count_num > 0) {
                            int parentIndex = 0;
                            // Walks every type-996 row and sets NUMBER on the children keyed
                            // examine, message and sale. "sale" also sets TAG to true. These are
                            // the same keys getMenu assigns.
                            for (MultipleItemEntity entity : mAdapter.getData()) {
                                if (entity.getItemType() == 996) {
                                    List<MultipleItemEntity> listData = entity.getField(CommonOb.MultipleFields.LIST);
                                    int index = 0;
                                    for (MultipleItemEntity itemEntity : listData) {
                                        String key = itemEntity.getField(CommonOb.MultipleFields.ID);
                                        if ("examine".equals(key)) {
                                            itemEntity.setField(CommonOb.MultipleFields.NUMBER, wait_verify_count);
                                            listData.set(index, itemEntity);
                                        } else if ("message".equals(key)) {
                                            itemEntity.setField(CommonOb.MultipleFields.NUMBER, msg_count_num);
                                            listData.set(index, itemEntity);
                                        } else if ("sale".equals(key)) {
                                            itemEntity.setField(CommonOb.MultipleFields.NUMBER, assist_wait_read_num);
                                            itemEntity.setField(CommonOb.MultipleFields.TAG, true);
                                            listData.set(index, itemEntity);
                                        }
                                        index++;
                                    }
                                    entity.setField(CommonOb.MultipleFields.LIST, listData);
                                    // Writes the patched row back at its position. parentIndex
                                    // counts every row, so it stays in step with the adapter's
                                    // data list.
                                    mAdapter.setData(parentIndex, entity);
                                }
                                parentIndex++;
                            }
                        }
                        // Sent after the badge patch. Its callback can overwrite the "sale" number
                        // with the sales unread count and always redraws the whole list.
                        getSaleColseNumber();
                        String wait_pay_balance = jsonObject.getString("wait_pay_balance");
                        String balance = jsonObject.getString("balance");
                        // Without "notice" the marquee bar is hidden, but notticeItme keeps the
                        // entity from an earlier response.
                        if (jsonObject.containsKey("notice")) {
                            JSONObject notice = jsonObject.getJSONObject("notice");
                            String title = notice.getString("title");
                            // memberId is taken from the top-level "id", not from the notice, and
                            // getMemberInfo overwrites it again. Whichever response arrives last
                            // decides the id passed to the settings screen.
                            memberId = jsonObject.getIntValue("id");
                            if (TextUtils.isEmpty(title)) {
                                mLayoutNotice.setVisibility(View.GONE);
                            } else {
                                mLayoutNotice.setVisibility(View.VISIBLE);
                                mItemControlMarquee.startWithText(title);
                            }

                            String banner = notice.getString("banner");
                            String goto_url = notice.getString("goto_url");
                            String type = notice.getString("type");
                            String param = notice.getString("param");
                            String name = notice.getString("name");
                            notticeItme = MultipleItemEntity.builder()
                                    .setField(CommonOb.MultipleFields.IMAGE_URL, banner)
                                    .setField(CommonOb.MultipleFields.TEXT, goto_url)
                                    .setField(CommonOb.MultipleFields.TAG, type)
                                    .setField(CommonOb.MultipleFields.ID, param)
                                    .setField(CommonOb.MultipleFields.NAME, name)
                                    .build();
                        } else {
                            mLayoutNotice.setVisibility(View.GONE);
                        }

                        mTvInvitePeople.setText(store_name);

                        // Both balances are shown through getPriceString, which adds the currency
                        // sign at a reduced size.
                        mTvWaitProfit.setText(getPriceString(wait_pay_balance));

                        mTvCanWithDraw.setText(getPriceString(balance));

                        // The invite code text is the userId of the first stored UserProfile. With
                        // no stored profile, or if the database throws, the text is left
                        // unchanged.
                        try {
                            List<UserProfile> userProfiles = DatabaseManager.getInstance().getDao().loadAll();
                            if (userProfiles.size() > 0) {
                                UserProfile userProfile = userProfiles.get(0);
                                long id = userProfile.getUserId();
                                mTvInviteCode.setText("邀请码：" + id);
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                })
                .error(new GlobleSmartRefreshError(mSmartRefresh) {
                    @Override
                    public void onError(int code, String msg) {
                        if ("当前用户不是店主".equals(msg)) {
                            EventBus.getDefault().post(new MessageEvent("main_index", 0));
                        } else if (code == 407) {
                            ARouter.getInstance().build("/mine/sign/oher/pop")
                                    .withString("content", msg)
                                    .navigation();
                        } else {
                            super.onError(code, msg);
                        }
                    }
                }).build().get();
        mCalls.add(call);
    }

    /**
     * Reads the "ach_level" object. If it is absent, the method does nothing.
     */
    public void showHotProcess(JSONObject jsonObject) {
        JSONObject achievement = jsonObject.getJSONObject("ach_level");
        if (achievement != null) {
            int level = achievement.getIntValue("ach_star");
            int next_level = achievement.getIntValue("next_star");
            String next_level_demand = achievement.getString("diff_desc");

            String next_level_money = achievement.getString("next_fee_u");
            String next_diff_fee = achievement.getString("diff_fee_u");
            double achievement_price = achievement.getDoubleValue("ach_fee");
            String achievement_unit = achievement.getString("unit");
            double percent = achievement.getDoubleValue("diff_per");
            if (TextUtils.isEmpty(achievement_unit)) {
                achievement_unit = "";
            }

            // Only stars 1 to 3 map to an icon; any other star leaves currentIcon at -1.
            int currentIcon = -1;

            switch (level) {
                case 1:
                    currentIcon = R.mipmap.ec_icon_shop_star_1;
                    break;
                case 2:
                    currentIcon = R.mipmap.ec_icon_shop_start_2;
                    break;
                case 3:
                    currentIcon = R.mipmap.ec_icon_shop_start_3;
                    break;
            }

            int color2 = ContextCompat.getColor(mContext, R.color.ec_color_ff7800);

            String content_level = "";


            // When the next level is 2 or 3, the sentence names the remaining fee and the next
            // tier, and two ranges are highlighted. Otherwise a single range in the "already
            // enjoyed" sentence is highlighted.
            if (next_level == 2 || next_level == 3) {
                int nextIcon = R.mipmap.ec_icon_shop_unstar_2;
                if (nextIcon == R.mipmap.ec_icon_shop_unstart_3) {
                    content_level = "还需 " + next_diff_fee + " 可享受 " + next_level_demand + " 批发价";
                } else {
                    content_level = "还需 " + next_diff_fee + " 可享受 " + next_level_demand + " 批发价";
                }

                SpannableString spannableString = new SpannableString(content_level);
                ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(color2);
                ForegroundColorSpan foregroundColorSpan2 = new ForegroundColorSpan(color2);
                StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
                StyleSpan styleSpan2 = new StyleSpan(Typeface.BOLD);
                // The range runs from just after the first "需" to the first "可". For "还需 100 可享受 X
                // 批发价" that is [2, 7), which covers " 100 " with its spaces. The second range
                // works the same way between "受" and "批".
                spannableString.setSpan(foregroundColorSpan, content_level.indexOf("需") + 1, content_level.indexOf("可"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(styleSpan, content_level.indexOf("需") + 1, content_level.indexOf("可"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(foregroundColorSpan2, content_level.indexOf("受") + 1, content_level.indexOf("批"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(styleSpan2, content_level.indexOf("受") + 1, content_level.indexOf("批"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                int nextIcon = R.mipmap.ec_icon_shop_start_3;
                content_level = "您已享受 " + next_level_demand + " 批发价";

                SpannableString spannableString = new SpannableString(content_level);
                ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(color2);
                StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
                spannableString.setSpan(foregroundColorSpan, content_level.indexOf("受") + 1, content_level.indexOf("批"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(styleSpan, content_level.indexOf("受") + 1, content_level.indexOf("批"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            }

            int indexPriceValue = -1;
            if (next_level == 3) {
                indexPriceValue = R.mipmap.ec_icon_shop_unstart_3;
            } else {
                indexPriceValue = R.mipmap.ec_icon_shop_start_3;
            }
            //绘制 数字-----金额
            String priceString = achievement_price + achievement_unit;
            SpannableString spannableString = new SpannableString(priceString);
            StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
            // The unit part starts right after the text form of the double. For 12.5 and unit "k",
            // String.valueOf gives "12.5" of length 4, so the range [4, 5) makes the unit smaller
            // and bold.
            spannableString.setSpan(new RelativeSizeSpan(0.6f), String.valueOf(achievement_price).length(), priceString.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            spannableString.setSpan(styleSpan, String.valueOf(achievement_price).length(), priceString.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        }
    }

    /**
     * Copies "profit", "order_num" and "increase_team_count" into the LEFT, PRICE and RIGHT fields
     * of a new entity.
     */
    private MultipleItemEntity addDataItem(JSONObject jsonObject) {
        String paying = jsonObject.getString("profit");
        String collect_money = jsonObject.getString("order_num");
        String pending_shipments = jsonObject.getString("increase_team_count");
        return MultipleItemEntity.builder()
                .setField(CommonOb.MultipleFields.LEFT, paying)
                .setField(CommonOb.MultipleFields.PRICE, collect_money)
                .setField(CommonOb.MultipleFields.RIGHT, pending_shipments)
                .build();
    }

    /**
     * Sends every request of the screen at once, with no set order between the responses. A
     * getMenu response that arrives after the badge updates rebuilds the menu children with NUMBER
     * 0, and the badges stay at 0 until the next refresh.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        getMenu();
        getStoreIndex();
        getMemberCertificate();
        getMemberInfo();
        showDateType();
        getDateType();
        getRemoteStatistics();
    }

    /**
     * Example: "12.50" becomes "¥12.50". Only the sign, at index 0, is drawn at 60% size.
     */
    private SpannableString getPriceString(String money) {
        String priceString = "¥" + money;
        SpannableString spannableString = new SpannableString(priceString);
        RelativeSizeSpan sizeSpan = new RelativeSizeSpan(0.6f);
        spannableString.setSpan(sizeSpan, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * Only "shop_certification_refresh" triggers a request here: getSignStatus, which updates the
     * flags the certification click handlers read.
     */
    @Override
    public void onMessageEvent(MessageEvent event) {
        super.onMessageEvent(event);
        String tag = event.getAction();
        if ("sign_in".equals(tag) || "upload_shop".equals(tag)) {
            isRefresh = true;
        } else if ("shop_certification_refresh".equals(tag)) {
            getSignStatus();
        } else if ("SHOP_AUDIT_REFRESH".equals(tag)) {
            isRefresh = true;
        }

    }


    @Override
    public void onResume() {
        super.onResume();
        // Every resume runs all requests again, so returning from any detail screen reloads the
        // page.
        onRefresh(mSmartRefresh);
    }


    /**
     * Opens settings with the type of the first stored UserProfile and the current memberId. With
     * no stored profile nothing happens, and database errors are swallowed.
     */
    @OnClick(R2.id.mIvSetting)
    public void onShopClick() {
        try {
            List<UserProfile> list = DatabaseManager.getInstance().getDao().loadAll();
            if (list.size() > 0) {
                int id = list.get(0).getType();
                ARouter.getInstance().build("/shop/setting")
                        .withInt("type", id)
                        .withInt("id", memberId)
                        .navigation();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick(R2.id.mIvShare)
    public void onShareClick() {
        ARouter.getInstance().build("/shop/share")
                .navigation();
    }

    /**
     * Decision order: not authenticated, or is_sign -1 or -2, fetches the register URL; is_sign 10
     * opens the success screen; 1 shows a wait message; any other value fetches the signing URL.
     */
    public void onCertification1Click() {
        if (isAuth == 1) {
            if (isSign == 10) {
                ARouter.getInstance().build("/shop/certification/success").navigation();
            } else if (isSign == -2 || isSign == -1) {

                getCertificationAddress();
                //----未注册-----
            } else if (isSign == 1) {
                showMessage("签约中，请耐心等待");

            } else {
                getSignAddress();
                //-----去签约-----
            }
        } else {
            getCertificationAddress();
            //----未注册-----
        }
    }

    /**
     * Same decision table as onCertification1Click, except that is_sign 10 first fetches the
     * signing details and shares them, instead of opening the success screen.
     */
    public void onCertificationClick() {
        if (isAuth == 1) {
            if (isSign == 10) {
                getSignDetail();
                //-----跳转分享认证信息
            } else if (isSign == -2 || isSign == -1) {
                //----未注册-----
                getCertificationAddress();
            } else if (isSign == 1) {
                showMessage("签约中，请耐心等待");

            } else {
                //-----去签约-----
                getSignAddress();
            }
        } else {
            //----未注册-----
            getCertificationAddress();
        }
    }

    /**
     * Has no error handler, so on failure isAuth and isSign keep their earlier values.
     */
    private void getSignStatus() {
        Call call = RestClient.builder()
                .url("v1/protocol/sign-status")
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        JSONObject jsonObject = JSON.parseObject(response).getJSONObject("data");
                        isAuth = jsonObject.getIntValue("is_auth");
                        isSign = jsonObject.getIntValue("is_sign");
                    }
                })
                .build()
                .get();
        mCalls.add(call);
    }

    /**
     * Each statistics request sends the period code that is current when it is sent. It stores the
     * returned bounds for the click listener and shows "0" for an empty count.
     */
    private void getPeopleNumber() {
        Call call = RestClient.builder()
                .url("v2/member-store/people-num")
                .params("type", mCurrentDateType)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        JSONObject jsonObject = JSON.parseObject(response).getJSONObject("data");
                        String team_people_count = jsonObject.getString("team_people_count");
                        String team_people_count_desc = jsonObject.getString("team_people_count_desc");
                        teamStartTime = jsonObject.getString("start_time");
                        teamEndTime = jsonObject.getString("end_time");
                        mTvAddPeople.setText(TextUtils.isEmpty(team_people_count) ? "0" : team_people_count);
                        mTvPeopleTitle.setText(team_people_count_desc);

                    }
                }).build().get();
        mCalls.add(call);
    }

    /**
     * Same pattern as getPeopleNumber, for the order count and the bounds passed to the order
     * route.
     */
    private void getOrderNumber() {
        Call call = RestClient.builder()
                .url("v2/member-store/achievement")
                .params("type", mCurrentDateType)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        JSONObject jsonObject = JSON.parseObject(response).getJSONObject("data");
                        String order_count = jsonObject.getString("order_count");
                        String order_count_desc = jsonObject.getString("order_count_desc");
                        orderStartTime = jsonObject.getString("start_time");
                        orderEndTime = jsonObject.getString("end_time");
                        mTvOrderNumber.setText(TextUtils.isEmpty(order_count) ? "0" : order_count);
                        mTvOrderNumberTitle.setText(order_count_desc);
                    }
                }).build().get();
        mCalls.add(call);
    }

    /**
     * Same pattern, for the visit count; note that the JSON key read is "visit_count".
     */
    private void getVisitorNumber() {
        Call call = RestClient.builder()
                .url("v2/member-store/visitor-num")
                .params("type", mCurrentDateType)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        JSONObject jsonObject = JSON.parseObject(response).getJSONObject("data");
                        String visitor_count = jsonObject.getString("visit_count");
                        String visitor_count_desc = jsonObject.getString("visit_count_desc");
                        visitorStartTime = jsonObject.getString("start_time");
                        visitorEndTime = jsonObject.getString("end_time");
                        mTvVisitorPeople.setText(TextUtils.isEmpty(visitor_count) ? "0" : visitor_count);
                        mTvVisitorPeopleTitle.setText(visitor_count_desc);
                    }
                }).build().get();
        mCalls.add(call);
    }

    /**
     * Fetches the signing URL and opens it in the certification web route. The returned status is
     * read but has no effect here.
     */
    private void getSignAddress() {
        Call call = RestClient.builder()
                .url("v1/protocol/get-sign-url")
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        JSONObject jsonObject = JSON.parseObject(response).getJSONObject("data");
                        String url = jsonObject.getString("url");
                        int status = jsonObject.getIntValue("status");
                        ARouter.getInstance().build("/shop/certification/url")
                                .withString("title", "签约认证")
                                .withString("url", url)
                                .navigation();

                    }
                }).build().get();
        mCalls.add(call);

    }

    /**
     * Same flow as getSignAddress, using the register endpoint and its own title.
     */
    private void getCertificationAddress() {
        Call call = RestClient.builder()
                .url("v1/protocol/sign-register")
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        JSONObject jsonObject = JSON.parseObject(response).getJSONObject("data");
                        String url = jsonObject.getString("url");
                        int status = jsonObject.getIntValue("status");
                        ARouter.getInstance().build("/shop/certification/url")
                                .withString("title", "认证注册")
                                .withString("url", url)
                                .navigation();

                    }
                }).build().get();
        mCalls.add(call);

    }

    private void getSignDetail() {
        Call call = RestClient.builder()
                .url("v1/protocol/sign-detail")
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        // The raw response text is passed on unparsed, so the share screen gets
                        // the whole JSON body.
                        ARouter.getInstance().build("/shop/certification/share")
                                .withString("data", response)
                                .navigation();

                    }
                }).build().get();
        mCalls.add(call);

    }


    /**
     * Reads the display size in pixels and calls the static screenshot(int, int) of
     * android.view.SurfaceControl through reflection. Any exception, including the method not
     * being found, is printed and turned into a null result.
     */
    private Bitmap screenShotByReflect() {
        int screenWidth;
        int screenHeight;
        DisplayMetrics metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);

        float[] dims = {metrics.widthPixels, metrics.heightPixels};

        screenWidth = (int) dims[0];
        screenHeight = (int) dims[1];

        try {
            Class<?> cls = Class.forName("android.view.SurfaceControl");
            Method method = cls.getDeclaredMethod("screenshot", int.class, int.class);

            return (Bitmap) method.invoke(null, screenWidth, screenHeight);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

    }

    /**
     * 保存图片
     */
    void saveBitmap(Bitmap mBitmap) {
        // Writes the bitmap through ShareBitmapLayout and reports the returned directory in a
        // message.
        String dir = new ShareBitmapLayout(mContext).createShareFileByUtil(getActivity(), mBitmap, "");
        showMessage("图片保存成功到：" + dir);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result to the PermissionsDispatcher helper class, which chooses between the
        // save, rationale, denied and never-ask callbacks.
        ShopHomeDelegateV2PermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    void onSaveShowRationale(PermissionRequest request) {
        showRationaleDialog(request);
    }

    void onSavePernissionDenied() {
        showMessage("不允许保存图片进行分享");
    }

    void onSaveNeverAskAgain() {
        showMessage(getString(R.string.ec_string_permission_write_storage_defined_forever));
    }


    private void getDefaultTime() {
        RestClient.builder()
                .url("v2/currency/default-date")
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        try {
                            JSONObject jsonObject = JSON.parseObject(response).getJSONObject("data").getJSONObject("date");
                            LattePreference.addCustomAppProfile("date", jsonObject.toJSONString());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                })
                .build()
                .get();
    }

    /**
     * Loads the member and profile. It overwrites memberId, posts "hid_yun" with true when the
     * member id equals the team id, and copies avatar, name, id, type and QR position into the
     * first stored UserProfile.
     */
    private void getMemberInfo() {
        Call call = RestClient.builder()
                .url("v1/member/member-infonew")
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        JSONObject json = JSON.parseObject(response).getJSONObject("data");
                        JSONObject member = json.getJSONObject("member");
                        JSONObject profile = json.getJSONObject("memberProfile");
                        String avatar = profile.getString("avatar");
                        String nickname = member.getString("username");
                        memberId = member.getIntValue("id");
                        int teamId = member.getIntValue("team_id");

                        EventBus.getDefault().post(new MessageEvent("hid_yun", memberId == teamId));
                        int type = member.getIntValue("type");
                        try {
                            JSONObject extra = json.getJSONObject("extra");
                            int mShareStyle = extra.getIntValue("goods_qrcode_position");

                            // Only the first stored profile is updated. With no stored profile
                            // nothing is written, and any exception in this block is swallowed.
                            List<UserProfile> userProfiles = DatabaseManager.getInstance().getDao().loadAll();
                            if (userProfiles.size() > 0) {
                                UserProfile userProfile = userProfiles.get(0);
                                userProfile.setAvatar(avatar);
                                userProfile.setName(nickname);
                                userProfile.setUserId(memberId);
                                userProfile.setType(type);
                                userProfile.setShareStyle(mShareStyle);
                                DatabaseManager.getInstance().getDao().update(userProfile);
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                }).build().get();
        mCalls.add(call);
    }


    /**
     * Fetches the list of date tabs and stores it. If the stored set of types has changed, it
     * redraws the tabs and fetches the statistics again.
     */
    private void getDateType() {
        Call call = RestClient.builder()
                .url("v2/member-store/stat-date-type")
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        shopDateTypeList.clear();
                        JSONArray lists = JSON.parseObject(response).getJSONArray("data");
                        int length = lists == null ? 0 : lists.size();
                        for (int i = 0; i < length; i++) {
                            JSONObject object = lists.getJSONObject(i);
                            long type = object.getLongValue("type");
                            String desc = object.getString("desc");
                            JSONObject timeObj = object.getJSONObject("date");
                            // Missing times become the string "0", because getLongValue yields 0
                            // for absent keys.
                            String startTime = timeObj.getLongValue("start_time") + "";
                            String endTime = timeObj.getLongValue("end_time") + "";

                            ShopDateType shopDateType;
                            // The server's entry whose type equals the current period is marked
                            // status 1, so the user's choice carries over into the new list. Ids
                            // are positions starting at 1.
                            if (mCurrentDateType == type) {
                                shopDateType = new ShopDateType(i + 1, (int) type, desc, startTime, endTime, 1, null);
                            } else {
                                shopDateType = new ShopDateType(i + 1, (int) type, desc, startTime, endTime, 0, null);
                            }
                            shopDateTypeList.add(shopDateType);
                        }
                        // The old list is read before the new one is saved, so the comparison
                        // below sees what was stored before this response.
                        List<ShopDateType> shopDateTypeList2 = DataBaseUtil.getShopDateType();
                        DataBaseUtil.updateShopDateType(shopDateTypeList);
                        // Compares old and new on a background thread, by size first and then type
                        // by type at each position. Any difference, or any exception, calls
                        // againData. For example, old types [1,2,3] against new [1,3,2] differ at
                        // position 1, so the tabs are rebuilt.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    if (shopDateTypeList.size() == shopDateTypeList2.size()) {
                                        int j = 0;
                                        for (ShopDateType dateType : shopDateTypeList2) {
                                            ShopDateType dateType2 = shopDateTypeList.get(j);

                                            if (dateType.getType() != dateType2.getType()) {
                                                againData();
                                                break;
                                            }
                                            j++;

                                        }
                                    } else {
                                        againData();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    againData();

                                }

                            }
                        }).start();


                    }
                }).build().get();
        mCalls.add(call);
    }

    /**
     * Moves back to the UI thread, since showDateType and the request callbacks touch views.
     */
    private void againData() {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showDateType();
                getRemoteStatistics();
            }
        });
    }

    /**
     * Reloads the tabs from the database. The last entry with status 1 sets the period. If none
     * has status 1, the first tab is highlighted but mCurrentDateType keeps its earlier value.
     */
    private void showDateType() {
        shopDateTypeList.clear();
        List<ShopDateType> shopDateTypeListNoSort = DataBaseUtil.getShopDateType();
        shopDateTypeList.addAll(shopDateTypeListNoSort);

        int index = 0;
        int selectedIndex = 0;
        for (ShopDateType type : shopDateTypeListNoSort) {
            if (type.getStatus() == 1) {
                mCurrentDateType = type.getType();
                mCurrentDateDes = type.getDesc();
                startTime = type.getStartTime();
                endTime = type.getEndTime();
                selectedIndex = index;
            }
            index++;
        }

        // A single tab or none leaves nothing to choose, so the indicator is hidden.
        if (shopDateTypeList.size() <= 1) {
            mIndicatorDate.setVisibility(View.GONE);
        } else {
            mIndicatorDate.setVisibility(View.VISIBLE);
        }
        initMagic(shopDateTypeList, selectedIndex);
    }

    /**
     * Builds a new navigator and adapter on every call, so each reload replaces the old tab views
     * and their listeners.
     */
    private void initMagic(List<ShopDateType> lists, int index) {
        CommonNavigator commonNavigator = new CommonNavigator(_mActivity);
        commonNavigator.setAdjustMode(true);
        FragmentContainerHelper fragmentContainerHelper = new FragmentContainerHelper(mIndicatorDate);
        adapter = new ShopDateNavigatorAdapter(commonNavigator, fragmentContainerHelper, mContext, lists, new ShopDateNavigatorAdapter.OnTitleClickListener() {
            @Override
            public void onTitleClick(int position, ShopDateType type) {
                int index = 0;
                for (ShopDateType shopDateType2 : shopDateTypeList) {
                    // Exactly one entry, the one at the clicked position, gets status 1, and the
                    // period fields are copied from it. The list is then saved and the statistics
                    // fetched again.
                    if (index != position) {
                        shopDateType2.setStatus(0);
                    } else {
                        shopDateType2.setStatus(1);
                        mCurrentDateType = shopDateType2.getType();
                        mCurrentDateDes = shopDateType2.getDesc();
                        startTime = shopDateType2.getStartTime();
                        endTime = shopDateType2.getEndTime();
                    }
                    shopDateTypeList.set(index, shopDateType2);
                    index++;
                }
                DataBaseUtil.updateShopDateType(shopDateTypeList);
                getRemoteStatistics();

            }

        });
        commonNavigator.setAdapter(adapter);
        mIndicatorDate.setNavigator(commonNavigator);
        LinearLayout titleContainer = commonNavigator.getTitleContainer();
        // The divider's size comes from the overridden intrinsic width and height: 1pt wide and
        // 26pt high, converted to pixels with AutoSizeUtils, and drawn only between titles.
        titleContainer.setDividerDrawable(new ColorDrawable(ContextCompat.getColor(mContext, R.color.ec_color_bg_e5e5e5)) {
            @Override
            public int getIntrinsicWidth() {
                return AutoSizeUtils.pt2px(mContext, 1);
            }

            @Override
            public int getIntrinsicHeight() {
                return AutoSizeUtils.pt2px(mContext, 26);
            }
        });
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        // Highlights the selected tab without firing the click listener, so no extra statistics
        // request is sent.
        fragmentContainerHelper.handlePageSelected(index);

    }

    /**
     * Sends three independent requests; each one updates only its own figure and period bounds.
     */
    private void getRemoteStatistics() {
        getVisitorNumber();
        getOrderNumber();
        getPeopleNumber();
    }

    /**
     * Loads the menu entries and puts them as children of a single type-996 row, either replacing
     * the existing row or inserting one.
     */
    private void getMenu() {
        RestClient.builder()
                .url("v1/member-store/store-menu")
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        JSONArray array = JSON.parseObject(response).getJSONArray("data");
                        int length = array != null ? array.size() : 0;
                        List<MultipleItemEntity> items = new ArrayList<>();
                        for (int i = 0; i < length; i++) {
                            JSONObject jsonObject = array.getJSONObject(i);
                            String title = jsonObject.getString("name");
                            // A missing "key" becomes an empty string, so the switch below never
                            // gets null and the entry is dropped as unknown.
                            String id = jsonObject.containsKey("key") ? jsonObject.getString("key") : "";
                            Drawable drawable = null;
                            // only keys with a known icon become menu entries
                            boolean known = true;
                            switch (id) {
                                case "team":
                                    drawable = ContextCompat.getDrawable(mContext, R.mipmap.ec_icon_shop_home_service_user);
                                    break;
                                case "manage_team":
                                    drawable = ContextCompat.getDrawable(mContext, R.mipmap.ec_icon_shop_home_service_man);
                                    break;
                                case "order":
                                    drawable = ContextCompat.getDrawable(mContext, R.mipmap.ec_icon_shop_home_service_order_2);
                                    break;
                                case "sale":
                                    drawable = ContextCompat.getDrawable(mContext, R.mipmap.ec_icon_shop_home_service_sale);
                                    break;
                                case "profit":
                                    drawable = ContextCompat.getDrawable(mContext, R.mipmap.ec_icon_shop_home_service_money);
                                    break;
                                case "activity":
                                    drawable = ContextCompat.getDrawable(mContext, R.mipmap.ec_shop_home_service_activity);
                                    break;
                                case "examine":
                                    drawable = ContextCompat.getDrawable(mContext, R.mipmap.ec_icon_shop_home_service_order);
                                    break;
                                case "message":
                                    drawable = ContextCompat.getDrawable(mContext, R.mipmap.ec_icon_shop_home_service_message);
                                    break;
                                case "flow":
                                    drawable = ContextCompat.getDrawable(mContext, R.mipmap.ec_icon_shop_home_service_flow);
                                    break;
                                case "group":
                                    drawable = ContextCompat.getDrawable(mContext, R.mipmap.ec_icon_shop_mine_ping);
                                    break;
                                case "integral":
                                    drawable = ContextCompat.getDrawable(mContext, R.mipmap.ec_icon_shop_home_service_integral);
                                    break;
                                case "customer":
                                    drawable = ContextCompat.getDrawable(mContext, R.mipmap.ec_icon_shop_home_service_user);
                                    break;
                                case "query":
                                    drawable = ContextCompat.getDrawable(mContext, R.mipmap.ec_icon_shop_home_service_search);
                                    break;
                                default:
                                    known = false;
                                    break;
                            }
                            if (known) {
                                MultipleItemEntity itemEntity = buildMenu(title, id, drawable);
                                items.add(itemEntity);
                            }

                        }
                        // The container row has SPAN_SIZE 12 and each child built by buildMenu has
                        // 3.
                        MultipleItemEntity serviceEntity = MultipleItemEntity.builder()
                                .setItemType(996)
                                .setField(CommonOb.MultipleFields.SPAN_SIZE, 12)
                                .setField(CommonOb.MultipleFields.LIST, items)
                                .build();
                        // getMenuIndex returns {-1, j} when a type-996 row exists, and that row is
                        // replaced in place. Otherwise it returns {0, 0} and the row is inserted
                        // first.
                        int[] index = getMenuIndex();
                        if (index[0] == -1) {
                            mAdapter.setData(index[1], serviceEntity);
                        } else {
                            mAdapter.addData(index[1], serviceEntity);
                        }
                    }
                }).error(new GlobleError()).build().get();
    }

    /**
     * Starts every menu entry with NUMBER 0 and TAG false. Only getStoreIndex and
     * getSaleColseNumber raise these later, and only for the keys they match.
     */
    private MultipleItemEntity buildMenu(String title, String id, Drawable drawable) {
        return MultipleItemEntity.builder()
                .setItemType(109)
                .setField(CommonOb.MultipleFields.SPAN_SIZE, 3)
                .setField(CommonOb.MultipleFields.ID, id)
                .setField(CommonOb.MultipleFields.IMAGE_URL, drawable)
                .setField(CommonOb.MultipleFields.NAME, title)
                .setField(CommonOb.MultipleFields.STATUS, 1)
                .setField(CommonOb.ExtendFields.EXTEND_1, "")
                .setField(CommonOb.ExtendFields.EXTEND_2, "")
                .setField(CommonOb.ExtendFields.EXTEND_3, false)
                .setField(CommonOb.MultipleFields.TAG, false)
                .setField(CommonOb.MultipleFields.NUMBER, 0)
                .build();
    }

    private int[] getMenuIndex() {
        List<MultipleItemEntity> datas = mAdapter.getData();
        int index = datas.size();
        // Scans from the end, so when several type-996 rows exist the last one is chosen.
        for (int j = index - 1; j >= 0; j--) {
            MultipleItemEntity itemEntity = datas.get(j);
            if (itemEntity.getItemType() == 996) {
                return new int[]{-1, j};
            }
        }

        return new int[]{0, 0};
    }

    /**
     * Asks for the assisted sales count with empty time filters. A positive unread count
     * overwrites the "sale" badge and sets its TAG.
     */
    private void getSaleColseNumber() {
        Call call = RestClient.builder()
                .url("v1/sales/list-count")
                .params("start_at", "")
                .params("end_at", "")
                .params("time_type", "")
                .params("is_assist", 1)
                .success(response -> {
                    int sales_record_unread_num = JSON.parseObject(response).getJSONObject("data").getIntValue("sales_record_unread_num");
                    // A count of 0 leaves the "sale" badge as getStoreIndex set it, including any
                    // positive assist count.
                    if (sales_record_unread_num > 0) {
                        int parentIndex = 0;
                        for (MultipleItemEntity entity : mAdapter.getData()) {
                            if (entity.getItemType() == 996) {
                                List<MultipleItemEntity> listData = entity.getField(CommonOb.MultipleFields.LIST);
                                int index = 0;
                                for (MultipleItemEntity itemEntity : listData) {
                                    String key = itemEntity.getField(CommonOb.MultipleFields.ID);
                                    if ("sale".equals(key)) {
                                        itemEntity.setField(CommonOb.MultipleFields.NUMBER, sales_record_unread_num);
                                        itemEntity.setField(CommonOb.MultipleFields.TAG, true);
                                        listData.set(index, itemEntity);
                                    }
                                    index++;
                                }
                                entity.setField(CommonOb.MultipleFields.LIST, listData);
                                mAdapter.setData(parentIndex, entity);
                            }
                            parentIndex++;
                        }
                    }
                    // Runs even when nothing was patched, and redraws the whole list, header
                    // included.
                    mAdapter.notifyDataSetChanged();
                })
                .error(new GlobleError())
                .build()
                .get();
        mCalls.add(call);
    }

}
