/*
 * Shows a paged, filterable list of achievement records with two settlement totals in a header,
 * plus optional "all" and "team" tabs. onBindView wires the views, tabs, search field and date
 * pickers, then fires getStatics for the header counts and getList for the first page. Both
 * requests read the same filter fields (dates, keywords, keyType, sta_type, status, type), and
 * getList also sends isPay and the mLastId cursor. Every reset bumps mRequestSeq and zeroes
 * mLastId before getList, so replies to older requests are dropped. A list reply that carries a
 * date map rebuilds the range picker through initContent, which may also overwrite the date range.
 */
package com.qualeza.latte.ec.mine.delegate;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import cn.bingoogolapple.badgeview.BGABadgeIconTextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenvotix.latte.ec.R;
import com.zenvotix.latte.ec.R2;
import com.qualeza.latte.app.MessageEvent;
import com.qualeza.latte.delegates.BaseFragment;
import com.qualeza.latte.ec.AssetsUtils;
import com.qualeza.latte.ec.GlobleRefreshRecyclerError;
import com.qualeza.latte.ec.bean.TimeChooseBean;
import com.qualeza.latte.ec.config.ChooseTagBean;
import com.qualeza.latte.ec.config.RxViewUtil;
import com.qualeza.latte.ec.database.DataBaseUtil;
import com.qualeza.latte.ec.mine.adapter.FreezeAdapter;
import com.qualeza.latte.ec.widget.EditWithClearWidget;
import com.qualeza.latte.ec.widget.SearchTypePop;
import com.qualeza.latte.ec.widget.TextBoldView;
import com.qualeza.latte.ec.widget.TimeChooseWindow;
import com.qualeza.latte.net.RestClient;
import com.qualeza.latte.net.callback.ISuccess;
import com.qualeza.latte.ui.entiy.CommonOb;
import com.qualeza.latte.ui.recycler.MultipleItemEntity;
import com.qualeza.latte.util.TimeUtils;
import com.hjq.toast.ToastUtils;
import com.joanzapata.iconify.widget.IconTextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.KeyboardUtils;

import retrofit2.Call;

/**
 * des 佣金明细
 */
public class FreezeIncomeDelegate extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Values for keyType, sent as keyword_type by both requests; a pick in SearchTypePop replaces
     * keyType with the chosen tag's id.
     */
    public static final String KEY_TYPE_NICKNAME = "goods_title";//商品名称
    public static final String KEY_TYPE_ORDER_SN = "order_sn"; //订单编号
    public static final String KEY_TYPE_ID = "id";
    /**
     * Sent unchanged as the type parameter of both requests.
     */
    private int type = -1;
    private int memberType = 3;
    /**
     * Selects which settlement card the list shows: layoutShop sets 1 and layoutMember sets 2.
     * Only getList sends it, so switching cards never changes the header totals.
     */
    private int isPay = 1;
    private double general_money,partner_money,store_money,alreadyProfit,waitProfit;
    private int alreadyProfitCount,waitProfitCount;
    /**
     * Updated on the search action and on every text change, and re-read from the field before
     * each picker-driven refresh, so typed but unsubmitted text still applies then.
     */
    private String keywords = ""; // 搜索关键词
    private String keyType = KEY_TYPE_NICKNAME; // 默认商品名称
    /**
     * Both dates are yyyy-MM-dd strings, empty until a picker or the first list reply with a date
     * map fills them; they are sent as they are.
     */
    private String start_time = "";
    private String end_time = "";
    /**
     * Key into dateObject for the active preset range; replaced by the server's current_date on
     * each reply with a date map, or by a row picked in timeTypePicker.
     */
    private String current_date = "today";
    private TimeChooseWindow timeChooseWindow;
    private OptionsPickerView<TimeChooseBean> mOptionsPickerView;
    private OptionsPickerView<TimeChooseBean> timeTypePicker;
    private TimePickerView startPicker, endPicker;
    /**
     * Rebuilt by initContent from the keys present in dateObject; contentIndex is the last picked
     * row and is preselected when the picker is rebuilt.
     */
    private List<TimeChooseBean> contents = new ArrayList<>();
    private int contentIndex;
    /**
     * Server map from a preset key to an object holding begin and end dates.
     */
    private JSONObject dateObject;
    /**
     * While isFirstList is true, initContent copies the server's current range into the date
     * fields; any manual pick sets it false so later replies keep the user's range. isRefresh
     * marks the data stale until the next onResume.
     */
    private boolean isFirst = true, isFirstList = true, isRefresh = false;
    @BindView(R2.id.iconArrow)
    IconTextView mIconArrow;
    @BindView(R2.id.tvTitle)
    AppCompatTextView mTvTitle;
    @BindView(R2.id.tvRight)
    AppCompatTextView mTvRight;
    @BindView(R2.id.iconRight)
    BGABadgeIconTextView mIconRight;
    @BindView(R2.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R2.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R2.id.iconBack)
    IconTextView mIconBack;
    @BindView(R2.id.tvSearchType)
    AppCompatTextView mTvSearchType;
    @BindView(R2.id.etSearchView)
    EditWithClearWidget mEtSearchView;
    @BindView(R2.id.header)
    View header;
    @BindView(R2.id.tvStartTime)
    AppCompatTextView mTvStartTime;
    @BindView(R2.id.tvEndTime)
    AppCompatTextView mTvEndTime;
    @BindView(R2.id.layoutSearch)
    LinearLayoutCompat mLayoutSearch;
    @BindView(R2.id.layoutTime)
    LinearLayoutCompat mLayoutTime;
    @BindView(R2.id.layoutToolbar)
    RelativeLayout mLayoutToolbar;
    @BindView(R2.id.layoutChoose)
    LinearLayoutCompat mLayoutChoose;
    @BindView(R2.id.tvChooseText)
    TextBoldView mTvChooseText;
    @BindView(R2.id.split1)
    View mSplit1;
    /**
     * Views inside the header layout, looked up in onBindView rather than bound; their alpha marks
     * which card is active.
     */
    AppCompatTextView mTvGeneralTitle,mTvGeneralTotal,mTvStoreTotal,mTvStoreTitle1;
    ConstraintLayout mLayoutShop,mLayoutMember;
    private FragmentContainerHelper helper;
    /**
     * Set to tab index + 1 when a tab is tapped and sent as sta_type by both requests.
     */
    private int sta_type = 1;//1 全部 2 团队业绩
    /**
     * Holds exactly two titles after initMagicIndicator; getStatics rewrites index 1 with the team
     * count.
     */
    CouponNavigatorAdapter couponNavigatorAdapter;
    private List<String> mTitles = new ArrayList <>();
    @BindView(R2.id.magicIndicator)
    MagicIndicator magicIndicator;

    private View mHeaderView;
    private FreezeAdapter mAdapter;
    @BindView(R2.id.icon1)
    IconTextView mIcon1;
    /**
     * Paging cursor: 0 means "first page", which also makes getList send first=1 and replace the
     * list rather than append; each reply sets it from its id field.
     */
    private int mLastId;
    /**
     * Bumped wherever the cursor is reset; replies to requests made before the latest reset are
     * ignored.
     */
    private int mRequestSeq = 0;
    /**
     * Sent as the status parameter of both requests.
     */
    private int status = -1; // 状态

    @Override
    public Object setLayout() {
        return R.layout.delegate_freeze_income;
    }


    /**
     * Builds an Intent for this class carrying the given type under the extra key "type".
     */
    public static Intent newInstance(Context context,int type){

        Intent intent = new Intent(context, FreezeIncomeDelegate.class);
        intent.putExtra("type", type);
        return intent ;

    }

    /**
     * The click handlers set up here run only after this method returns, by which time
     * initStartTime and initEndTime have built startPicker and endPicker. initMagicIndicator must
     * run before getStatics, because the statistics reply writes mTitles index 1 and notifies
     * couponNavigatorAdapter.
     */
    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        setStatusBarHeight(mLayoutToolbar);

        mIconBack.setVisibility(View.GONE);
        mTvTitle.setText("业绩");

        // The arrow and the search-type label both open the type popup and swap the arrow glyph;
        // the popup's dismiss listener swaps it back.
        RxViewUtil.timeClicks(mIconArrow, pV -> {
            showSaleOrderType();
            mIconArrow.setText("{icon-7d1}");
            hideSoftKeyboard();

        });

        RxViewUtil.timeClicks(mTvSearchType, pV -> {
            showSaleOrderType();
            mIconArrow.setText("{icon-7d1}");
            hideSoftKeyboard();
        });

        // timeTypePicker stays null until a list reply with a date map has run initContent, so
        // tapping here before then does nothing.
        RxViewUtil.timeClicks(mLayoutChoose, pV -> {
            if (timeTypePicker != null) {
                timeTypePicker.show();
                hideSoftKeyboard();
            }
        });

        // When an end date is already set, the picker opens on it; it is parsed with the same
        // yyyy-MM-dd pattern that onTimeSelect writes.
        RxViewUtil.timeClicks(mTvEndTime, pV -> {
            if (!TextUtils.isEmpty(end_time)) {
                Date date = TimeUtils.string2Date(end_time, "yyyy-MM-dd");
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);
                endPicker.setDate(calendar);
            }

            endPicker.show();
            hideSoftKeyboard();

        });

        // Same preselection as the end picker, applied to start_time.
        RxViewUtil.timeClicks(mTvStartTime, pV -> {

            if (!TextUtils.isEmpty(start_time)) {
                Date date = TimeUtils.string2Date(start_time, "yyyy-MM-dd");
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);
                startPicker.setDate(calendar);
            }
            startPicker.show();
            hideSoftKeyboard();

        });
        mTvSearchType.setText("商品名称");
        mEtSearchView.setHint("搜索商品名称");
        mSwipeRefreshLayout.setOnRefreshListener(this);

        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        mRecyclerView.setLayoutManager(manager);
        mAdapter = new FreezeAdapter(new ArrayList <>());
        // Scrolling to the end calls onLoadMoreRequested, which continues from mLastId without a
        // reset.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);

        mTvGeneralTitle = header.findViewById(R.id.tvGeneralTitle);
        mTvStoreTitle1 = header.findViewById(R.id.tvStoreTitle1);
        mTvGeneralTotal = header.findViewById(R.id.tvGeneralTotal);
        mTvStoreTotal = header.findViewById(R.id.tvStoreTotal);
        mTvStoreTotal = header.findViewById(R.id.tvStoreTotal);
        View layoutShop = header.findViewById(R.id.layoutShop);
        View layoutMember = header.findViewById(R.id.layoutMember);

        mRecyclerView.setAdapter(mAdapter);

        // Only rows of type 614, the ones getList builds from records, open the order detail route
        // with their order_sn and id; the type 90 empty row is ignored.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {

            MultipleItemEntity entity = (MultipleItemEntity) adapter.getItem(position);
            if (entity.getItemType() == 614) {
                int id = entity.getField(CommonOb.MultipleFields.ID);
                String orderSn = entity.getField(CommonOb.ExtendFields.EXTEND_1);
                ARouter.getInstance()
                        .build("/order/sale/detail/good")
                        .withString("order_sn", orderSn)
                        .withInt("id", id)
                        .navigation();
            }
        });
        // Tapping the nickname copies the row's order_uid (stored in EXTEND_11) to the clipboard
        // and echoes it in a toast.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            int i = view.getId();
            if (i == R.id.tvNickName) {
                MultipleItemEntity entity = (MultipleItemEntity) adapter.getItem(position);
                String uid = entity.getField(CommonOb.ExtendFields.EXTEND_11);
                ClipboardManager cmb = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setPrimaryClip(ClipData.newPlainText("用户ID", uid));
                ToastUtils.show("复制用户ID（" + uid + "）成功");
            }
        });

        initMagicIndicator();
        getStatics();
        getList();

        // Starting alpha matches the default isPay of 1: the pending card is full and the settled
        // card is dimmed.
        mTvGeneralTitle.setAlpha(0.6f);
        mTvGeneralTotal.setAlpha(0.6f);
        mTvStoreTitle1.setAlpha(1f);
        mTvStoreTotal.setAlpha(1f);

        // Switches to isPay 2 and reloads only the list from the first page; the header is not
        // refetched because getStatics does not send is_pay.
        layoutMember.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isPay=2;
                mRequestSeq++;
                mLastId = 0;
                getList();

                mTvGeneralTitle.setAlpha(1f);
                mTvGeneralTotal.setAlpha(1f);
                mTvStoreTitle1.setAlpha(0.6f);
                mTvStoreTotal.setAlpha(0.6f);
                hideSoftKeyboard();

            }
        });
        // Mirror of the member card: back to isPay 1, first-page reload, alphas swapped back.
        layoutShop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isPay=1;
                mRequestSeq++;
                mLastId = 0;
                getList();

                mTvGeneralTitle.setAlpha(0.6f);
                mTvGeneralTotal.setAlpha(0.6f);
                mTvStoreTitle1.setAlpha(1f);
                mTvStoreTotal.setAlpha(1f);
                hideSoftKeyboard();

            }
        });

        mEtSearchView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search IME action is consumed; other actions return false so the
                // default editor handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    keywords = mEtSearchView.getText().toString();
                    mRequestSeq++;
                    mLastId = 0;
                    getStatics();
                    getList();
                    KeyboardUtils.close(getActivity());


                    return true;
                }
                return false;
            }
        });
        mEtSearchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            // keywords tracks each keystroke, but a reload fires only when the field becomes
            // empty, such as after clearing it or after showSaleOrderType calls setText(""). That
            // reload refreshes both the header and the list with no keyword.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                keywords = s.toString();
                if (TextUtils.isEmpty(keywords)) {
                    mRequestSeq++;
                    mLastId = 0;
                    getStatics();
                    getList();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Built last; the date click handlers above call show on these pickers without a null
        // check.
        initStartTime();
        initEndTime();

    }

    @Override
    public void onDestroyView() {
        // Detaches the editor listener before the base class tears the view down.
        mEtSearchView.setOnEditorActionListener(null);
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A stale flag set by onMessageEvent is consumed once. isFirstList goes back to true so
        // the next reply with a date map restores the server's default range, then everything
        // reloads.
        if (isRefresh) {
            isRefresh = false;
            isFirstList = true;
            onRefresh();
        }
    }

    /**
     * A new popup is created on each call, opened with the current keyType as its selection.
     */
    private void showSaleOrderType() {
        SearchTypePop searchTypePop = new SearchTypePop(mContext, "FreezeInCome", keyType, new SearchTypePop.OnTypeSelectListener() {
            @Override
            public void onTypeSelect(ChooseTagBean chooseTagBean) {
                mTvSearchType.setText(chooseTagBean.getValue());
                keyType = chooseTagBean.getId();
                // setText("") passes through the TextWatcher, whose empty-text branch reloads the
                // header and list with the newly chosen keyType.
                mEtSearchView.setText("");
                mEtSearchView.setHint("搜索" + chooseTagBean.getValue());
            }
        });
        searchTypePop.setBackground(0);
        searchTypePop.showPopupWindow(mTvSearchType);
        searchTypePop.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mIconArrow.setText("{icon-7d2}");
            }
        });
    }

    private void getList() {
        // Captures the sequence number at call time, so onSuccess can tell whether a reset
        // happened while the request was in flight.
        final int requestSeq = mRequestSeq;
        Call getCall = RestClient.builder()
                .url("v2/member-achievement/list")
                .params("start_time", start_time)
                .params("end_time", end_time)
                .params("type",type)
                .params("status", status)
                .params("is_pay", isPay)
                .params("keyword", keywords)
                .params("keyword_type", keyType)
                .params("id", mLastId)
                .params("first", mLastId == 0 ? 1 : 0)
                .params("sta_type", sta_type)
                .params("api_version","4.0")
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        // A reset since this request was sent means the reply belongs to an older
                        // filter or cursor; it is dropped before touching the refresh spinner or
                        // the adapter.
                        if (requestSeq != mRequestSeq) {
                            return;
                        }

                        // Null-checked because the reply may arrive after the view is gone.
                        if (mSwipeRefreshLayout != null) {
                            mSwipeRefreshLayout.setRefreshing(false);

                        }
                        JSONObject jsonObject = JSON.parseObject(response).getJSONObject("data");
                        // A date map in the reply refreshes dateObject and current_date and
                        // rebuilds the range picker, possibly overwriting start_time and end_time
                        // through initContent.
                        if (jsonObject.containsKey("date")) {
                            dateObject = jsonObject.getJSONObject("date");
                            current_date = jsonObject.getString("current_date");
                            initContent();
                        }

                        JSONArray data = jsonObject.getJSONArray("items");

                        // A missing items array is treated as an empty page.
                        int dataCount = data == null ? 0 : data.size();
                        final List<MultipleItemEntity> entityList = new ArrayList <>();
                        for (int i = 0; i < dataCount; i++) {
                            final JSONObject commonOb = data.getJSONObject(i);
                            final String avaterUrl = commonOb.getString("avatar");
                            final String userName = commonOb.getString("username");
                            final String status = commonOb.getString("is_pay_name");
                            final String cover = commonOb.getString("goods_thumb");
                            final String title = commonOb.getString("goods_title");
                            final double price = commonOb.getDoubleValue("actual_fee");
                            final String orderSn = commonOb.getString("order_sn");
                            final String statusName = commonOb.getString("status_name");
                            final String memberTypeName = commonOb.getString("member_type_name");
                            final String date = commonOb.getString("created_at");
                            final double earnings = commonOb.getDoubleValue("yongjin_money");
                            final int id = commonOb.getIntValue("id");
                            final String platform_type = commonOb.getString("platform_type");//订单来源
                            final String order_uid = commonOb.getString("order_uid");
                            // Each record becomes a type 614 row. The avatar, goods cover,
                            // amounts, order_sn, status names, platform_type and order_uid go into
                            // the fields the adapter and the click handlers read.
                            final MultipleItemEntity entity = MultipleItemEntity.builder()
                                    .setItemType(614)
                                    .setField(CommonOb.MultipleFields.IMAGE_URL, avaterUrl)
                                    .setField(CommonOb.MultipleFields.NAME, userName)
                                    .setField(CommonOb.MultipleFields.STATUS, status)
                                    .setField(CommonOb.MultipleFields.IMAGE_BITMAP, cover)
                                    .setField(CommonOb.MultipleFields.TITLE, title)
                                    .setField(CommonOb.MultipleFields.LEFT, price)
                                    .setField(CommonOb.ExtendFields.EXTEND_1, orderSn)
                                    .setField(CommonOb.ExtendFields.EXTEND_2, statusName)
                                    .setField(CommonOb.ExtendFields.EXTEND_3,memberTypeName)
                                    .setField(CommonOb.MultipleFields.TIME, date)
                                    .setField(CommonOb.MultipleFields.RIGHT, earnings)
                                    .setField(CommonOb.MultipleFields.ID, id)
                                    .setField(CommonOb.ExtendFields.EXTEND_9, platform_type)
                                    .setField(CommonOb.ExtendFields.EXTEND_11, order_uid)
                                    .build();
                            entityList.add(entity);
                        }

                        // An empty page ends load-more. On a first page it also replaces the list
                        // with a single type 90 row and disables load-more if that row does not
                        // fill the screen.
                        if (entityList.size() == 0) {
                            mAdapter.loadMoreEnd(true);
                            if (mLastId == 0) {
                                List<MultipleItemEntity> entities = new ArrayList <>();
                                MultipleItemEntity entity = MultipleItemEntity.builder()
                                        .setItemType(90)
                                        .build();
                                entities.add(entity);
                                mAdapter.setNewData(entities);
                                mAdapter.disableLoadMoreIfNotFullPage(mRecyclerView);
                            }
                        } else {
                            // A non-empty first page replaces the list; later pages are appended
                            // to it.
                            mAdapter.loadMoreComplete();
                            if (mLastId == 0) {
                                mAdapter.setNewData(entityList);
                            } else {
                                mAdapter.addData(entityList);
                            }
                        }
                        // Stores the next cursor. For example, a reply with id 120 makes the next
                        // load-more send id=120 and first=0. A missing id gives 0, so the next
                        // load-more is sent as a first page and replaces the list.
                        mLastId = jsonObject.getIntValue("id");

                    }
                }).error(new GlobleRefreshRecyclerError(mAdapter, mSwipeRefreshLayout))
                .build()
                .get();
        // Kept in the mCalls list from BaseFragment along with every other request made here.
        mCalls.add(getCall);

    }

    @Override
    public void onMessageEvent(MessageEvent event) {
        super.onMessageEvent(event);
        final String action = event.getAction();
        // Sign-in, logout and a navigation click on index 1 only mark the data stale; the reload
        // waits for onResume.
        if ("sign_in".equals(action)) {
            isRefresh = true;
        } else if ("logout_token".equals(action)) {
            isRefresh = true;
        } else if ("click_navigation".equals(action)) {
            int index = (int) event.getData();
            if (index == 1) {
                isRefresh = true;
            }
        }
    }

    @Override
    public void onLoadMoreRequested() {
        getList();
    }

    @Override
    public void onRefresh() {
        mRequestSeq++;
        mLastId = 0;
        getStatics();
        getList();
    }

    /**
     * Unlike getList, this request sends neither is_pay nor a cursor, and its reply is applied
     * without a sequence check. The header always shows both the settled and pending totals.
     */
    private void getStatics() {
        Call getCall = RestClient.builder()
                .url("v2/member-achievement/statistic")
                .params("start_time", start_time)
                .params("end_time", end_time)
                .params("type",type)
                .params("status", status)
                .params("keyword", keywords)
                .params("keyword_type", keyType)
                .params("sta_type", sta_type)
                .params("api_version","4.0")
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        JSONObject jsonObject = JSON.parseObject(response).getJSONObject("data");
                        int wait_pay_count = jsonObject.getIntValue("wait_pay_count");
                        int payed_count = jsonObject.getIntValue("payed_count");
                        double wait_pay_amount = jsonObject.getDoubleValue("wait_pay_amount");
                        double payed_amount = jsonObject.getDoubleValue("payed_amount");
                        // Amounts are printed with String.valueOf(double), so 12.5 shows as
                        // "¥12.5" and 100 shows as "¥100.0".
                        mTvGeneralTotal.setText("¥" + String.valueOf(payed_amount));
                        mTvStoreTotal.setText("¥" + String.valueOf(wait_pay_amount));


                        mTvGeneralTitle.setText("已结算(" + payed_count + "笔)");
                        mTvStoreTitle1.setText("待结算(" + wait_pay_count + "笔)");

                        // Relies on initMagicIndicator having filled mTitles; index 1 is the team
                        // tab, relabelled with its count.
                        int sta_count = jsonObject.getIntValue("sta_count");
                        mTitles.set(1,"团队业绩（"+sta_count+"）");
                        couponNavigatorAdapter.notifyDataSetChanged();
                    }
                })
                .build()
                .get();
        mCalls.add(getCall);

    }

    /**
     * Reads shop_order_choose_time.json from assets, falling back to "[]", and parses it into a
     * local list of ChooseTagBean.
     */
    public void initStatus(final Context context) {
        final String stateString = AssetsUtils.getStringFromFileEx(context, null, "shop_order_choose_time.json", "[]");
        final List <ChooseTagBean> timeBeanList = JSON.parseArray(stateString, ChooseTagBean.class);
    }

    /**
     * Date-only picker: the boolean array turns on year, month and day and hides hour, minute and
     * second.
     */
    private void initStartTime() {
        startPicker = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {

                // A manual pick resets the range label to the generic filter text and clears
                // isFirstList, so later replies with a date map no longer overwrite this date.
                start_time = TimeUtils.date2String(date, new SimpleDateFormat("yyyy-MM-dd"));
                mTvStartTime.setText(start_time);
                keywords = mEtSearchView.getText().toString();
                mTvChooseText.setText("筛选");
                isFirstList = false;
                onRefresh();

            }
        }).setType(new boolean[]{true, true, true, false, false, false})
                .setCancelText("取消")
                .setSubmitText("完成")
                .setTitleText("选择开始时间")
                .setTitleSize(15)
                .setSubCalSize(13)
                .setContentTextSize(16)
                .setCancelColor(ContextCompat.getColor(mContext, com.qualeza.latte.ui.R.color.ec_text_666666))
                .setSubmitColor(ContextCompat.getColor(mContext, com.qualeza.latte.ui.R.color.ec_text_red_c20114))
                .setTitleColor(ContextCompat.getColor(mContext, com.qualeza.latte.ui.R.color.ec_text_333333))
                .setTextColorCenter(ContextCompat.getColor(mContext, com.qualeza.latte.ui.R.color.ec_text_red_c20114))
                .setTextColorOut(ContextCompat.getColor(mContext, com.qualeza.latte.ui.R.color.ec_text_666666))
                .setLabel("", "", "", "时", "分", "秒")
                .isCenterLabel(false)

                .build();
    }

    /**
     * Same date-only setup as initStartTime, writing end_time instead.
     */
    private void initEndTime() {
        endPicker = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                keywords = mEtSearchView.getText().toString();
                end_time = TimeUtils.date2String(date, new SimpleDateFormat("yyyy-MM-dd"));
                mTvEndTime.setText(end_time);
                mTvChooseText.setText("筛选");
                isFirstList = false;
                onRefresh();
            }
        }).setType(new boolean[]{true, true, true, false, false, false})
                .setCancelText("取消")
                .setSubmitText("完成")
                .setTitleText("选择结束时间")
                .setTitleSize(15)
                .setSubCalSize(13)
                .setContentTextSize(16)
                .setCancelColor(ContextCompat.getColor(mContext, com.qualeza.latte.ui.R.color.ec_text_666666))
                .setSubmitColor(ContextCompat.getColor(mContext, com.qualeza.latte.ui.R.color.ec_text_red_c20114))
                .setTitleColor(ContextCompat.getColor(mContext, com.qualeza.latte.ui.R.color.ec_text_333333))
                .setTextColorCenter(ContextCompat.getColor(mContext, com.qualeza.latte.ui.R.color.ec_text_red_c20114))
                .setTextColorOut(ContextCompat.getColor(mContext, com.qualeza.latte.ui.R.color.ec_text_666666))
                .setLabel("", "", "", "时", "分", "秒")
                .isCenterLabel(false)

                .build();
    }

    /**
     * Rebuilds the preset list in a fixed order (total, yesterday, today, current week, current
     * month), adding only keys present in dateObject. For example, a date map with today and
     * current_month plus current_date "current_month" gives two rows and the label for the current
     * month.
     */
    private void initContent() {

        contents.clear();
        String time = "";
        if (dateObject != null) {

            if (dateObject.containsKey("total")) {
                contents.add(new TimeChooseBean("累计", "total"));
                if ("total".equals(current_date)) {
                    time = "累计";
                }
            }
            if (dateObject.containsKey("yesterday")) {
                contents.add(new TimeChooseBean("昨日", "yesterday"));
                if ("yesterday".equals(current_date)) {
                    time = "昨日";
                }
            }
            if (dateObject.containsKey("today")) {
                contents.add(new TimeChooseBean("今日", "today"));
                if ("today".equals(current_date)) {
                    time = "今日";
                }
            }
            if (dateObject.containsKey("current_week")) {
                contents.add(new TimeChooseBean("本周", "current_week"));
                if ("current_week".equals(current_date)) {
                    time = "本周";
                }
            }
            if (dateObject.containsKey("current_month")) {
                contents.add(new TimeChooseBean("本月", "current_month"));
                if ("current_month".equals(current_date)) {
                    time = "本月";
                }
            }
        }

        // Applies the server's range only until the user picks one. If dateObject or the current
        // key is missing, the exception is caught and the previous dates and label stay.
        if (isFirstList) {
            try {
                JSONObject js = dateObject.getJSONObject(current_date);
                start_time = js.getString("begin");
                end_time = js.getString("end");
                mTvStartTime.setText(start_time);
                mTvEndTime.setText(end_time);
                mTvChooseText.setText(TextUtils.isEmpty(time) ? "筛选" : time);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        OptionsPickerBuilder optionsPickerBuilder = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {

                contentIndex = options1;
                current_date = contents.get(options1).getKey();

                String label = contents.get(options1).getValue();

                try {
                    JSONObject js = dateObject.getJSONObject(current_date);
                    start_time = js.getString("begin");
                    end_time = js.getString("end");
                    mTvStartTime.setText(start_time);
                    mTvEndTime.setText(end_time);
                    keywords = mEtSearchView.getText().toString();
                    mTvChooseText.setText(TextUtils.isEmpty(label) ? "筛选" : label);

                } catch (Exception e) {
                    e.printStackTrace();
                }
                isFirstList = false;
                onRefresh();

            }
        });

        // A new picker replaces the old one on every rebuild, opening on contentIndex, which is 0
        // until the user picks a row.
        timeTypePicker = optionsPickerBuilder
                .setSubmitText("确定")
                .setCancelText("取消")
                .setTitleText("选择时间段")
                .setTitleColor(Color.BLACK)
                .setSubmitColor(ContextCompat.getColor(mContext, R.color.ec_text_red_c20114))
                .setCancelColor(ContextCompat.getColor(mContext, R.color.ec_text_red_c20114))
                //设置是否循环滚动
                .setCyclic(false, false, false)
                .setSelectOptions(contentIndex == -1 ? 0 : contentIndex)
                .setOutSideCancelable(false)
                .isDialog(false)
                .build();
        timeTypePicker.setPicker(contents);
    }
    private void initMagicIndicator() {
        // Tab order fixes sta_type: index 0 maps to 1 (all) and index 1 maps to 2 (team).
        mTitles.add("全部");
        mTitles.add("团队业绩");

        magicIndicator.setBackgroundColor(Color.WHITE);
        CommonNavigator commonNavigator = new CommonNavigator(mContext);
        commonNavigator.setAdjustMode(false);
        couponNavigatorAdapter = new CouponNavigatorAdapter(mContext);
        commonNavigator.setAdapter(couponNavigatorAdapter);
        magicIndicator.setNavigator(commonNavigator);
        helper = new FragmentContainerHelper(magicIndicator);

        try {
            // Tabs are shown only for member type 5 or higher; if the lookup throws, the indicator
            // keeps the visibility it has from the layout.
            if (DataBaseUtil.getMemberType() >= 5) {
                magicIndicator.setVisibility(View.VISIBLE);
            } else {
                magicIndicator.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Reads the outer mTitles directly, so notifyDataSetChanged after getStatics relabels the team
     * tab.
     */
    private class CouponNavigatorAdapter extends CommonNavigatorAdapter {

        private Context _mActivity;

        public CouponNavigatorAdapter(Context mActivity) {
            _mActivity = mActivity;
        }

        @Override
        public int getCount() {
            return mTitles.size();
        }

        /**
         * Each title's colour shifts between the normal and selected colours; padding and text
         * size use pt units through AutoSizeUtils.
         */
        @Override
        public IPagerTitleView getTitleView(Context context, final int index) {
            SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
            simplePagerTitleView.setNormalColor(ContextCompat.getColor(_mActivity, R.color.ec_color_text_202124));
            simplePagerTitleView.setSelectedColor(ContextCompat.getColor(_mActivity, R.color.ec_color_fc0d5e));
            simplePagerTitleView.setText(mTitles.get(index));
            simplePagerTitleView.getContentLeft();
            simplePagerTitleView.setPadding(AutoSizeUtils.pt2px(_mActivity, 50), 0, AutoSizeUtils.pt2px(_mActivity, 50), 0);
            simplePagerTitleView.getPaint().setFakeBoldText(true);
            simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PT, 14);
            simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tab 0 gives sta_type 1 and tab 1 gives 2. The helper moves the indicator
                    // line, then onRefresh refetches the header and list for that scope.
                    sta_type = index+1;

                    helper.handlePageSelected(index);
                    onRefresh();
                }
            });
            return simplePagerTitleView;
        }

        @Override
        public IPagerIndicator getIndicator(Context context) {
            LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
            linePagerIndicator.setMode(LinePagerIndicator.MODE_EXACTLY);
            linePagerIndicator.setLineWidth(AutoSizeUtils.pt2px(_mActivity, 12));
            linePagerIndicator.setLineHeight(AutoSizeUtils.pt2px(_mActivity, 2));
            linePagerIndicator.setRoundRadius(AutoSizeUtils.pt2px(_mActivity, 2));
            linePagerIndicator.setColors(ContextCompat.getColor(_mActivity, R.color.ec_color_fc0d5e));
            return linePagerIndicator;
        }
    }

}
