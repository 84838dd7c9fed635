/*
 * Shows the user's team as two counted cards, store owners and members, with a paged list of the
 * selected kind below them. The query is built from the selected card, an optional last-order date
 * range set by two date pickers, and an optional nickname or ID search. Any change to these goes
 * through reload, which resets page to 1, increments mLoadSeq and fetches with a loading dialog.
 * getMembers captures page, type and sequence when a request starts and drops any reply that no
 * longer matches, so only the newest query fills the list. Load-more calls getMembers directly,
 * without a loader, and a sign-in defers a reload to onResume.
 */
package com.qualeza.latte.ec.mine.delegate;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenvotix.latte.ec.R;
import com.qualeza.latte.app.MessageEvent;
import com.qualeza.latte.delegates.BaseActivity;
import com.qualeza.latte.ec.GlobleRecyclerError;
import com.qualeza.latte.ec.config.ChooseTagBean;
import com.qualeza.latte.ec.shop.adapter.ShopTeamAdapter;
import com.qualeza.latte.ec.widget.SearchTypePop;
import com.qualeza.latte.net.RestClient;
import com.qualeza.latte.net.RestClientBuilder;
import com.qualeza.latte.ui.entiy.CommonOb;
import com.qualeza.latte.ui.recycler.MultipleItemEntity;
import com.qualeza.latte.util.TimeUtils;
import com.joanzapata.iconify.widget.IconTextView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;
import retrofit2.Call;

/**
 * 我的团队：店主、会员两张卡片显示人数并切换列表，可按最近下单时间段筛选，
 * 也可按昵称或用户 ID 搜索；列表分页加载，点成员进入用户详情
 * 视图和点击由预生成的 MineTeamDelegate2_ViewBinding 绑定
 */
public class MineTeamDelegate2 extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * These view fields are never assigned in this class, yet onBindView uses them at once, so
     * they must already be bound when it runs.
     */
    AppCompatTextView mTvTitle;
    RelativeLayout mLayoutToolbar;
    AppCompatTextView mTvStartTime;
    AppCompatTextView mTv1;
    AppCompatTextView mTvEndTime;
    AppCompatTextView mTvType;
    IconTextView mIconTextView;
    LinearLayoutCompat mLayoutType;
    AppCompatTextView mTvSplit;
    IconTextView mIconSearch;
    ConstraintLayout mLayoutTime;
    IconTextView mIconSearchAction;
    AppCompatEditText mEdtSearch;
    AppCompatTextView mTvCancel;
    LinearLayoutCompat mLayoutSearch;
    AppCompatTextView mTvStoreTitle1;
    AppCompatTextView mTvStoreTotal;
    ConstraintLayout mLayoutShop;
    AppCompatTextView mTvGeneralTitle;
    AppCompatTextView mTvGeneralTotal;
    ConstraintLayout mLayoutMember;
    ConstraintLayout mLayoutCard;
    ConstraintLayout mLayout;
    RecyclerView mRecyclerView;

    /**
     * find_type：1 店主，2 会员
     */
    public static final int MEMBER_TYPE_STORE = 1;
    /**
     * Sent as find_type, and passed on to the user detail page as type.
     */
    public static final int MEMBER_TYPE_MEMBER = 2;
    /**
     * A page with fewer rows than this ends paging.
     */
    private static final int PAGE_SIZE = 20;

    private ShopTeamAdapter mAdapter;
    private TimePickerView mStartPicker;
    private TimePickerView mEndPicker;

    /**
     * Also decides the item type of every row built from a reply.
     */
    private int memberType = MEMBER_TYPE_STORE;
    /**
     * 1-based page for the next request; reload sets it to 1, and every accepted reply sets it to
     * that reply's page plus one.
     */
    private int page = 1;
    /**
     * 最近下单时间段（秒），0 表示不限
     */
    private long startTime = 0;
    /**
     * Both bounds are sent on every request, including when they are 0.
     */
    private long endTime = 0;
    /**
     * "nickname" 或 "id"，搜索内容只放进对应的参数
     */
    private String searchType = "nickname";
    /**
     * The committed search text; typing in the box only counts once onSearch copies it here.
     */
    private String searchText = "";
    /**
     * Set by a sign-in event and turned into a reload on the next onResume.
     */
    private boolean isRefresh;
    /**
     * 每次重新加载加一，用来认出过期的回包
     */
    private int mLoadSeq;

    /**
     * @param index 先显示的卡片：0 店主，其他为会员
     */
    public static Intent newInstance(Context context, int index) {
        final Intent intent = new Intent(context, MineTeamDelegate2.class);
        // Read back in onBindView under the same type key.
        intent.putExtra("type", index);
        return intent;
    }

    @Override
    public int setLayout() {
        return R.layout.delegate_mine_team_2;
    }

    @Override
    public boolean isLightStatusBar() {
        return true;
    }

    @Override
    protected void onBindView(Bundle savedInstanceState) {
        setStatusBarHeight(mLayoutToolbar);
        mTvTitle.setText("我的团队");
        // Index 0 selects the store card and any other value selects members; a missing extra also
        // reads as 0, so it opens on the store card.
        memberType = getIntent().getIntExtra("type", 0) == 0 ? MEMBER_TYPE_STORE : MEMBER_TYPE_MEMBER;
        mTvStoreTitle1.setText("店主");
        mTvGeneralTitle.setText("会员");
        mTvStoreTotal.setText("0");
        mTvGeneralTotal.setText("0");
        mTv1.setText("最近下单");
        mTvSplit.setText("至");
        mTvStartTime.setText("开始时间");
        mTvEndTime.setText("结束时间");
        mTvType.setText("昵称");
        mEdtSearch.setHint("搜索昵称");
        // The search bar starts hidden; the magnifier opens it and onCancel closes it.
        mLayoutSearch.setVisibility(View.GONE);
        // Colours the cards before the first reload, so the preselected card is highlighted from
        // the start.
        showCardState();

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new ShopTeamAdapter(new ArrayList<>());
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        final View emptyView = LayoutInflater.from(mContext).inflate(R.layout.empty_list_order, null);
        ((AppCompatTextView) emptyView.findViewById(R.id.tvText)).setText("暂无数据");
        mAdapter.setEmptyView(emptyView);
        // Opens the user detail page with the row's ID and the current memberType as type.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            final MultipleItemEntity entity = (MultipleItemEntity) adapter.getItem(position);
            if (entity == null) {
                return;
            }
            ARouter.getInstance().build("/shop/user/detail")
                    .withString("uid", (String) entity.getField(CommonOb.MultipleFields.ID))
                    .withInt("type", memberType)
                    .navigation();
        });
        // Handles both the keyboard's search action and a hardware Enter key; returning true
        // consumes the event.
        mEdtSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH
                    || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                onSearch();
                return true;
            }
            return false;
        });
        // Both pickers come from one builder and differ only in title and in which bound they set.
        mStartPicker = buildPicker("选择开始时间", true);
        mEndPicker = buildPicker("选择结束时间", false);
        // First load, with a loading dialog, for the card chosen from the intent.
        reload();
    }

    void onClick() {
        finish();
    }

    void onStartClick() {
        mStartPicker.show();
    }

    void onEndClick() {
        mEndPicker.show();
    }

    /**
     * Shows the search-type popup anchored to the tapped view. Picking an entry changes
     * searchType, the label and the hint right away; the list itself only changes with the next
     * request.
     */
    void onTypeClick(View view) {
        final SearchTypePop pop = new SearchTypePop(mContext, "team", searchType, new SearchTypePop.OnTypeSelectListener() {
            @Override
            public void onTypeSelect(ChooseTagBean bean) {
                searchType = bean.getId();
                mTvType.setText(bean.getValue());
                mEdtSearch.setHint("搜索" + bean.getValue());
            }
        });
        pop.setBackground(0);
        pop.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (mIconTextView != null) {
                    mIconTextView.setText("{icon-7d2}");
                }
            }
        });
        // The arrow icon is swapped while the popup is open, and the dismiss listener swaps it
        // back.
        mIconTextView.setText("{icon-7d1}");
        pop.showPopupWindow(view);
    }

    /**
     * 放大镜：打开搜索栏
     */
    void onViewClicked() {
        mLayoutSearch.setVisibility(View.VISIBLE);
        mIconSearch.setVisibility(View.GONE);
        mEdtSearch.requestFocus();
    }

    void onSearch() {
        // A null Editable is treated as empty, and surrounding spaces are trimmed.
        final String text = mEdtSearch.getText() == null ? "" : mEdtSearch.getText().toString().trim();
        // Empty input is refused only when no search is active. With an active search, an empty
        // box clears it and reloads the full list.
        if (TextUtils.isEmpty(text) && TextUtils.isEmpty(searchText)) {
            showMessage("请输入搜索内容");
            return;
        }
        searchText = text;
        hideSoftKeyboard();
        reload();
    }

    /**
     * 关闭搜索栏，清掉搜索条件重新加载
     */
    void onCancel() {
        mEdtSearch.setText("");
        mLayoutSearch.setVisibility(View.GONE);
        mIconSearch.setVisibility(View.VISIBLE);
        hideSoftKeyboard();
        // Reloads only when a search was actually in effect, so closing a bar that was never used
        // sends no request.
        if (!TextUtils.isEmpty(searchText)) {
            searchText = "";
            reload();
        }
    }

    void onShopClick() {
        // Tapping the card that is already selected does nothing, so no reload is sent.
        if (memberType != MEMBER_TYPE_STORE) {
            memberType = MEMBER_TYPE_STORE;
            showCardState();
            reload();
        }
    }

    void onMemberClick() {
        if (memberType != MEMBER_TYPE_MEMBER) {
            memberType = MEMBER_TYPE_MEMBER;
            showCardState();
            reload();
        }
    }

    private void showCardState() {
        mLayoutShop.setSelected(memberType == MEMBER_TYPE_STORE);
        mLayoutMember.setSelected(memberType == MEMBER_TYPE_MEMBER);
        final int selected = ContextCompat.getColor(mContext, R.color.ec_text_red_c20114);
        final int normal = ContextCompat.getColor(mContext, R.color.ec_text_333333);
        mTvStoreTotal.setTextColor(memberType == MEMBER_TYPE_STORE ? selected : normal);
        mTvGeneralTotal.setTextColor(memberType == MEMBER_TYPE_MEMBER ? selected : normal);
    }

    /**
     * Builds a date-only picker, with year, month and day columns. Confirming stores the day's
     * bound in seconds, shows the date and reloads, unless the range is reversed.
     */
    private TimePickerView buildPicker(String title, final boolean isStart) {
        return new TimePickerBuilder(mContext, (date, v) -> {
            final String day = TimeUtils.date2String(date, "yyyy-MM-dd");
            if (isStart) {
                startTime = dayBound(date, false);
                mTvStartTime.setText(day);
            } else {
                endTime = dayBound(date, true);
                mTvEndTime.setText(day);
            }
            // Checked only when both bounds are set, because 0 means no bound; a start date with
            // no end date always reloads. When the range is reversed, the new value and its label
            // are kept but no reload is sent.
            if (startTime > 0 && endTime > 0 && startTime > endTime) {
                showMessage("开始时间不能晚于结束时间");
                return;
            }
            reload();
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setCancelText("取消")
                .setSubmitText("完成")
                .setTitleText(title)
                .setTitleSize(15)
                .setSubCalSize(13)
                .setContentTextSize(16)
                .setCancelColor(ContextCompat.getColor(mContext, R.color.ec_text_666666))
                .setSubmitColor(ContextCompat.getColor(mContext, R.color.ec_text_red_c20114))
                .setTitleColor(ContextCompat.getColor(mContext, R.color.ec_text_333333))
                .setTextColorCenter(ContextCompat.getColor(mContext, R.color.ec_text_red_c20114))
                .setTextColorOut(ContextCompat.getColor(mContext, R.color.ec_text_666666))
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(true)
                .build();
    }

    /**
     * 当天 00:00:00 或 23:59:59 的秒数
     */
    private static long dayBound(Date date, boolean endOfDay) {
        // Calendar.getInstance uses the device's default time zone, so the bounds are local
        // midnight and 23:59:59.
        final Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, endOfDay ? 23 : 0);
        calendar.set(Calendar.MINUTE, endOfDay ? 59 : 0);
        calendar.set(Calendar.SECOND, endOfDay ? 59 : 0);
        calendar.set(Calendar.MILLISECOND, 0);
        // Milliseconds are zeroed first, so the division by 1000 is exact.
        return calendar.getTimeInMillis() / 1000;
    }

    private void reload() {
        page = 1;
        // Incrementing the sequence makes any reply still in flight for the old query fail the
        // check in getMembers.
        mLoadSeq++;
        getMembers(true);
    }

    private void getMembers(boolean showLoader) {
        // Snapshots taken now, so the callback can tell whether the screen still wants this reply.
        final int currentPage = page;
        final int currentType = memberType;
        final int currentSeq = mLoadSeq;
        final RestClientBuilder builder = RestClient.builder()
                .url("v1/member-store/my-team-list");
        // Only reloads show the loading dialog; load-more relies on the adapter's own footer.
        if (showLoader) {
            builder.loader(mContext);
        }
        final Call call = builder
                .params("page", page)
                .params("find_type", memberType)
                .params("page_size", PAGE_SIZE)
                .params("nickname", "nickname".equals(searchType) ? searchText : "")
                .params("uid", "id".equals(searchType) ? searchText : "")
                .params("latest_order_start_time", startTime)
                .params("latest_order_end_time", endTime)
                .params("api_version", "1")
                .success(response -> {
                    // 页面已关闭，或请求期间换了卡片/条件（页码被重置）时丢弃
                    if (mAdapter == null || currentType != memberType || currentPage != page
                            || currentSeq != mLoadSeq) {
                        return;
                    }
                    final JSONObject data = JSON.parseObject(response).getJSONObject("data");
                    // Both card totals are refreshed from every accepted reply, not only from page
                    // 1.
                    mTvStoreTotal.setText(String.valueOf(data.getIntValue("team_store_num")));
                    mTvGeneralTotal.setText(String.valueOf(data.getIntValue("team_member_num")));
                    // The rows sit under a second data key inside data; a missing array counts as
                    // an empty page.
                    final JSONArray array = data.getJSONArray("data");
                    final int size = array == null ? 0 : array.size();
                    final List<MultipleItemEntity> entities = new ArrayList<>();
                    for (int i = 0; i < size; i++) {
                        final JSONObject object = array.getJSONObject(i);
                        final MultipleItemEntity entity = MultipleItemEntity.builder()
                                .setItemType(currentType == MEMBER_TYPE_STORE ? 619 : 618)
                                .setField(CommonOb.MultipleFields.IMAGE_URL, object.getString("avatar"))
                                .setField(CommonOb.MultipleFields.TITLE, object.getString("username"))
                                .setField(CommonOb.MultipleFields.ID, object.getString("id"))
                                .setField(CommonOb.MultipleFields.NUMBER, object.getString("team_num"))
                                .setField(CommonOb.MultipleFields.PRICE, object.getString("achievement"))
                                .setField(CommonOb.MultipleFields.TIME, object.getString("created_at"))
                                .setField(CommonOb.MultipleFields.STATUS, object.getIntValue("type"))
                                .setField(CommonOb.MultipleFields.TAG, object.getIntValue("status"))
                                // 待回归、新成员标签
                                .setField(CommonOb.ExtendFields.EXTEND_1, object.getIntValue("wait_return") == 1)
                                .setField(CommonOb.ExtendFields.EXTEND_5, object.getBooleanValue("is_new_member"))
                                // 团队模式：显示订单总额和团队人数；没有手机号可切换
                                .setField(CommonOb.ExtendFields.EXTEND_4, false)
                                .setField(CommonOb.ExtendFields.EXTEND_99, true)
                                .build();
                        entities.add(entity);
                    }
                    // Page 1 replaces the list, and turns load-more off when the rows do not fill
                    // the screen; later pages are appended.
                    if (currentPage == 1) {
                        mAdapter.setNewData(entities);
                        mAdapter.disableLoadMoreIfNotFullPage(mRecyclerView);
                    } else {
                        mAdapter.addData(entities);
                    }
                    // Example: 20 rows keep load-more open, while 13 rows end it.
                    if (size < PAGE_SIZE) {
                        mAdapter.loadMoreEnd();
                    } else {
                        mAdapter.loadMoreComplete();
                    }
                    // Advances after every accepted reply, short or full, always from the page
                    // this reply answered.
                    page = currentPage + 1;
                })
                .error(new GlobleRecyclerError(mAdapter))
                .build()
                .get();
        mCalls.add(call);
    }

    @Override
    public void onLoadMoreRequested() {
        // No loader is shown and mLoadSeq is unchanged, so the reply is kept as long as no reload
        // happened meanwhile.
        getMembers(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs the deferred reload once; the flag is cleared first so later resumes do not repeat
        // it.
        if (isRefresh) {
            isRefresh = false;
            reload();
        }
    }

    @Override
    public void onMessageEvent(MessageEvent event) {
        super.onMessageEvent(event);
        // Only marks the list as stale; the reload waits for onResume.
        if ("sign_in".equals(event.getAction())) {
            isRefresh = true;
        }
    }
}
