/*
 * Shows one status's shop orders as a paged list, with keyword search, a date and type filter
 * popup, optional status tabs, and a select mode that gathers order ids for a receipt request.
 * onBindView reads the arguments, wires the views and listeners, and starts the first load. Tab
 * clicks, the reset button, the filter popup and onRefresh each reset lastId to "0" and the
 * selection counters, then call getOrderStatistic and getOrderList. The list reply replaces or
 * appends rows and stores the next cursor; the statistic reply posts its counts on EventBus.
 * Selection is held in each row's EXTEND_94 flag plus totalSelectedNumber and isSelectedAll, and
 * every click handler updates all three together.
 */
package com.qualeza.latte.ec.shop;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenvotix.latte.ec.R;
import com.qualeza.latte.GlobleSmartRefreshRecyclerError;
import com.qualeza.latte.app.MessageEvent;
import com.qualeza.latte.delegates.BaseFragment;
import com.qualeza.latte.ec.EmptyUtils;
import com.qualeza.latte.ec.GlobleError;
import com.qualeza.latte.ec.config.ChooseTagBean;
import com.qualeza.latte.ec.config.RxViewUtil;
import com.qualeza.latte.ec.database.DataBaseUtil;
import com.qualeza.latte.ec.shop.adapter.ShopOrderAdapter;
import com.qualeza.latte.ec.shop.adapter.ShopOrderTabAdapter;
import com.qualeza.latte.ec.shop.bean.NumberAction;
import com.qualeza.latte.ec.widget.EditWithClearWidget;
import com.qualeza.latte.ec.widget.OrderChoosePop;
import com.qualeza.latte.ec.widget.SearchTypePop;
import com.qualeza.latte.net.RestClient;
import com.qualeza.latte.ui.entiy.CommonOb;
import com.qualeza.latte.ui.recycler.MultipleItemEntity;
import com.qualeza.latte.util.storage.LattePreference;
import com.hjq.shape.view.ShapeTextView;
import com.hjq.toast.ToastUtils;
import com.joanzapata.iconify.widget.IconTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import razerdp.basepopup.BasePopupWindow;

import retrofit2.Call;

/**
 * Pull-to-refresh and the adapter's load-more both lead to getOrderList. The refresh path first
 * resets the cursor and the selection; load-more keeps the cursor, so its page is appended.
 */
public class ShopOrderListDelegate extends BaseFragment implements OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener {


    /**
     * Set by the "sign_in" event and read once in onResume, so a sign-in that happens while the
     * page is hidden causes one refresh when it comes back.
     */
    private boolean isRefresh;
    private boolean isSetting = false;
    private int mCurrentCount = 0;
    /**
     * Incremented for each list request. A reply applies its data only if its captured number
     * still equals this field.
     */
    private int listRequestSeq = 0;
    private ShopOrderAdapter mAdapter = null;
    private int mOrderType;
    private long order_uid = 0;
    private int pageSize = 10;
    /**
     * Sent as "type" to both endpoints. It is 1 by default and after a reset; the filter popup
     * sets it to the integer id of the chosen type tag.
     */
    private int type = 1;
    /**
     * Sent as "status" to both endpoints. It starts from the "status" argument and is replaced by
     * a tab's EXTEND_1 code (-1, 2, 3 or 6) on a tab click. It is also matched against the data of
     * the receipt-close event.
     */
    private int status = 0;
    /**
     * Paging cursor. "0" requests the first page, which replaces the list; any other value is the
     * "id" returned by the previous reply.
     */
    private String lastId = "0";
    /**
     * Date range sent to both endpoints. Empty strings leave the range unset; the month key, the
     * start and end arguments, the filter popup and reset all write it.
     */
    private String end_time = "";
    private String start_time = "";
    @BindView(3237)
    EditWithClearWidget mEtSearchView;
    /**
     * Starts at 1 only when the status argument is -1. While it is 1, the statistic request and
     * its posted action use status 0. The first statistic reply clears it, so later requests send
     * the real status.
     */
    private int first = 1;
    private LinearLayoutManager mLayoutManager = null;
    @BindView(4153)
    RecyclerView recyclerView;
    @BindView(4376)
    RecyclerView tabList;
    private ShopOrderTabAdapter adapter;
    /**
     * Tab rows for the status strip. initTabList gives each one a label in TEXT, a selected flag
     * in STATUS and its status code in EXTEND_1.
     */
    private MultipleItemEntity item_All = MultipleItemEntity.builder().build();
    private MultipleItemEntity item_Dfk = MultipleItemEntity.builder().build();
    private MultipleItemEntity item_Dfh = MultipleItemEntity.builder().build();
    private MultipleItemEntity item_Dsh = MultipleItemEntity.builder().build();
    private MultipleItemEntity item_Sh = MultipleItemEntity.builder().build();
    @BindView(4368)
    SmartRefreshLayout swipeRefreshLayout;
    /**
     * Sent as "keyword_type". It starts as "goods_title", matching the default label set in
     * onBindView, and the search-type popup replaces it with the chosen bean's id.
     */
    String searchType = "goods_title";
    /**
     * Sent as "keyword". The search action writes it and refreshData writes it, including the
     * empty value used when the box is cleared.
     */
    private String searchId = "";
    @BindView(3300)
    IconTextView mIcon1;
    @BindView(3308)
    IconTextView mIconArrow;
    @BindView(4532)
    AppCompatTextView mTvChooseText;
    @BindView(4817)
    AppCompatTextView mTvShowTime;
    @BindView(3788)
    LinearLayoutCompat mLayoutTime;
    @BindView(3757)
    LinearLayoutCompat mLayoutReset;
    @BindView(3676)
    LinearLayoutCompat mLayoutChoose;
    @BindView(4937)
    ShapeTextView tvChooseReceipt;
    @BindView(4940)
    ShapeTextView tvCreateReceipt;
    @BindView(4998)
    TextView tvSelectedNumber;
    @BindView(3390)
    IconTextView iconSelected;
    @BindView(4789)
    AppCompatTextView mTvSearchType;

    /**
     * Month tag from the filter popup, or the current-month tag created when a month key is
     * applied. When it is set, its id selects the begin and end dates from dateObject.
     */
    private ChooseTagBean currentIncome;
    /**
     * Type tag from the filter popup. Its id is parsed into type, and its value is appended to the
     * shown range text.
     */
    private ChooseTagBean currentOutCome;
    /**
     * Key into dateObject for the month now in use. It is set from the argument key or from the
     * month tag's id.
     */
    private String current_date = "";
    /**
     * Month key from the arguments that has not been applied yet. It is cleared as soon as it is
     * applied, either from the saved "date" preference or from the first list reply that carries
     * "date".
     */
    private String currentMonth = "";
    /**
     * Maps month keys to objects holding "begin" and "end". It is loaded from the "date"
     * preference or from a list reply, and it is passed to the filter popup.
     */
    private JSONObject dateObject;
    @BindView(3819)
    ConstraintLayout mLayoutBottom;
    @BindView(4295)
    LinearLayoutCompat shopListShow;

    //订单选择
    private boolean isChoose; //是否正在选择订单
    private boolean isSelectedAll; //是否选中全部

    /**
     * Must match the number of loaded rows whose EXTEND_94 flag is true. The footer text, the
     * enabled state of the create button and the select-all check all read it.
     */
    int totalSelectedNumber; //选中数量

    @Override
    public Object setLayout() {
        return R.layout.delegate_shop_list_layout;
    }

    /**
     * Runs once the layout's views are bound. It restores the date range from the arguments, sets
     * up both lists and every click handler, then starts the first load.
     */
    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        Bundle bundle = getArguments();
        status = bundle.getInt("status");
        mOrderType = bundle.getInt("type");

        // The argument's month key is resolved through the "date" JSON saved in preferences. Any
        // parse or lookup failure is printed and leaves the range as it was. When that preference
        // is empty, currentMonth stays set, so the first list reply resolves the key instead.
        try {
            currentMonth = bundle.getString("current_date");
            if (!TextUtils.isEmpty(currentMonth)) {
                String date = LattePreference.getCustomAppProfile("date");
                if (!TextUtils.isEmpty(date)) {
                    dateObject = JSON.parseObject(date);
                    JSONObject object = dateObject.getJSONObject(currentMonth);
                    start_time = object.getString("begin");
                    end_time = object.getString("end");
                    current_date = currentMonth;
                    // Clearing the key marks it as applied, so the list reply does not apply it
                    // again and issue a second request.
                    currentMonth = "";
                    currentIncome = new ChooseTagBean("本月", "current_month", 1);
                    mTvShowTime.setText(start_time + "至" + end_time);
                    // currentIncome was set just above, so this check always takes the highlighted
                    // branch and shows the reset button.
                    if (currentIncome == null && currentOutCome == null && (TextUtils.isEmpty(start_time) || TextUtils.isEmpty(end_time))) {
                        mTvChooseText.setTextColor(ContextCompat.getColor(mContext, R.color.ec_color_text_919499));
                        mIcon1.setTextColor(ContextCompat.getColor(mContext, R.color.ec_color_text_919499));
                        mLayoutReset.setVisibility(View.GONE);
                    } else {
                        mTvChooseText.setTextColor(ContextCompat.getColor(mContext, R.color.app_main));
                        mIcon1.setTextColor(ContextCompat.getColor(mContext, R.color.app_main));
                        mLayoutReset.setVisibility(View.VISIBLE);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Explicit start and end arguments override any range the month key produced. The
        // five-argument newInstance always puts both keys, even when their values are null.
        if (bundle.containsKey("startTime")) {
            start_time = bundle.getString("startTime");
            end_time = bundle.getString("endTime");
        }
        if (!TextUtils.isEmpty(start_time) && !TextUtils.isEmpty(end_time)) {
            mTvShowTime.setText(start_time + "至" + end_time);
            // Inside this branch both times are non-empty, so the highlighted style and the reset
            // button are always chosen here.
            if (currentIncome == null && currentOutCome == null && (TextUtils.isEmpty(start_time) || TextUtils.isEmpty(end_time))) {
                mTvChooseText.setTextColor(ContextCompat.getColor(mContext, R.color.ec_color_text_919499));
                mIcon1.setTextColor(ContextCompat.getColor(mContext, R.color.ec_color_text_919499));
                mLayoutReset.setVisibility(View.GONE);
            } else {
                mTvChooseText.setTextColor(ContextCompat.getColor(mContext, R.color.app_main));
                mIcon1.setTextColor(ContextCompat.getColor(mContext, R.color.app_main));
                mLayoutReset.setVisibility(View.VISIBLE);
            }
        }

        // Status -1 is the all-orders view. It is the only case that shows the tab strip and sends
        // status 0 on the first statistic request.
        if (status == -1) {
            first = 1;
            tabList.setVisibility(View.VISIBLE);
        } else {
            first = 0;
            tabList.setVisibility(View.GONE);
        }

        swipeRefreshLayout.setOnRefreshListener(this);
        mLayoutManager = new LinearLayoutManager(getContext());
        mAdapter = new ShopOrderAdapter(R.layout.item_shop_order, new ArrayList<>());
        recyclerView.setAdapter(mAdapter);
        recyclerView.setLayoutManager(mLayoutManager);
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        // Binding to recyclerView lets the adapter call onLoadMoreRequested when the list is
        // scrolled to its end.
        mAdapter.setOnLoadMoreListener(this, recyclerView);

        // Inflated without a parent and handed to the adapter as the view to show when it has no
        // rows, for example after an empty first page.
        View view = LayoutInflater.from(mContext).inflate(R.layout.empty_list_order, null);
        AppCompatTextView tvText = view.findViewById(R.id.tvText);
        tvText.setText("还没有相关订单呢~");

        initTabList();
        mAdapter.setEmptyView(view);
        // In select mode a row tap toggles that row's selection and updates the counter and
        // footer. Otherwise it opens the order detail route with the row's ORDER_ID and order
        // number.
        mAdapter.setOnItemClickListener((adapter, view1, position) -> {
            if (isChoose) {
                //切换选中状态
                MultipleItemEntity entity = (MultipleItemEntity) adapter.getItem(position);
                // EXTEND_94 is the row's selected flag. changeChoose and each new page set it, so
                // the unboxing does not see null here.
                boolean isSelected = entity.getField(CommonOb.ExtendFields.EXTEND_94);
                entity.setField(CommonOb.ExtendFields.EXTEND_94, !isSelected);
                // setData puts the changed entity back at its position so only that row is
                // redrawn.
                mAdapter.setData(position, entity);
                //加减
                if (isSelected) {
                    totalSelectedNumber--;
                } else {
                    totalSelectedNumber++;
                }
                //全选改变内容
                if (totalSelectedNumber == 0) {
                    tvSelectedNumber.setText("全选");
                    tvCreateReceipt.setEnabled(false);
                    iconSelected.setText("{icon-70c}");
                    iconSelected.setTextColor(Color.parseColor("#B8BABF"));
                    isSelectedAll = false;
                } else if (totalSelectedNumber == mAdapter.getData().size()) {
                    tvSelectedNumber.setText("全选(已选中" + totalSelectedNumber + ")");
                    tvCreateReceipt.setEnabled(true);
                    iconSelected.setTextColor(Color.parseColor("#FC0D5E"));
                    iconSelected.setText("{icon-7a7}");
                    isSelectedAll = true;
                } else {
                    tvSelectedNumber.setText("全选(已选中" + totalSelectedNumber + ")");
                    tvCreateReceipt.setEnabled(true);
                    iconSelected.setTextColor(Color.parseColor("#B8BABF"));
                    iconSelected.setText("{icon-70c}");
                    isSelectedAll = false;
                }
            } else {
                MultipleItemEntity entity = (MultipleItemEntity) adapter.getItem(position);
                // ORDER_ID holds the integer "id" of the row's item, and EXTEND_3 holds its
                // "order_sn". Both are read back from the entity built in the list reply.
                int id = entity.getField(CommonOb.MultipleFields.ORDER_ID);
                String order_sn = entity.getField(CommonOb.ExtendFields.EXTEND_3);
                ARouter.getInstance()
                        .build("/order/sale/detail/good").withInt("id", id)
                        .withString("order_sn", order_sn).navigation();
            }
        });
        // Taps on the order text act like a row tap in select mode and otherwise copy the row's
        // user id. Taps on the selection icon toggle selection without checking isChoose.
        mAdapter.setOnItemChildClickListener((adapter, view1, position) -> {
            int viewId = view1.getId();
            if (viewId == R.id.item_shop_order_text) {
                if (isChoose) {
                    //切换选中状态
                    MultipleItemEntity entity = (MultipleItemEntity) adapter.getItem(position);
                    boolean isSelected = entity.getField(CommonOb.ExtendFields.EXTEND_94);
                    entity.setField(CommonOb.ExtendFields.EXTEND_94, !isSelected);
                    mAdapter.setData(position, entity);
                    //加减
                    if (isSelected) {
                        totalSelectedNumber--;
                    } else {
                        totalSelectedNumber++;
                    }
                    //全选改变内容
                    if (totalSelectedNumber == 0) {
                        tvSelectedNumber.setText("全选");
                        tvCreateReceipt.setEnabled(false);
                        iconSelected.setText("{icon-70c}");
                        iconSelected.setTextColor(Color.parseColor("#B8BABF"));
                        isSelectedAll = false;
                    } else if (totalSelectedNumber == mAdapter.getData().size()) {
                        tvSelectedNumber.setText("全选(已选中" + totalSelectedNumber + ")");
                        tvCreateReceipt.setEnabled(true);
                        iconSelected.setTextColor(Color.parseColor("#FC0D5E"));
                        iconSelected.setText("{icon-7a7}");
                        isSelectedAll = true;
                    } else {
                        tvSelectedNumber.setText("全选(已选中" + totalSelectedNumber + ")");
                        tvCreateReceipt.setEnabled(true);
                        iconSelected.setTextColor(Color.parseColor("#B8BABF"));
                        iconSelected.setText("{icon-70c}");
                        isSelectedAll = false;
                    }
                } else {
                    //复制用户id
                    MultipleItemEntity item = (MultipleItemEntity) adapter.getItem(position);
                    // EXTEND_11 was filled from the item's "order_uid" string. That string is put
                    // on the clipboard and echoed in the toast.
                    String user_id = item.getField(CommonOb.ExtendFields.EXTEND_11);
                    ClipboardManager cmb = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                    cmb.setPrimaryClip(ClipData.newPlainText("用户ID", user_id));
                    ToastUtils.show("复制用户ID（" + user_id + "）" + "成功");
                }
            } else if (viewId == R.id.item_icon_selected) {
                //切换选中状态
                MultipleItemEntity entity = (MultipleItemEntity) adapter.getItem(position);
                boolean isSelected = entity.getField(CommonOb.ExtendFields.EXTEND_94);
                entity.setField(CommonOb.ExtendFields.EXTEND_94, !isSelected);
                mAdapter.setData(position, entity);
                //加减
                if (isSelected) {
                    totalSelectedNumber--;
                } else {
                    totalSelectedNumber++;
                }
                //全选改变内容
                if (totalSelectedNumber == 0) {
                    tvSelectedNumber.setText("全选");
                    tvCreateReceipt.setEnabled(false);
                    iconSelected.setText("{icon-70c}");
                    iconSelected.setTextColor(Color.parseColor("#B8BABF"));
                    isSelectedAll = false;
                } else if (totalSelectedNumber == mAdapter.getData().size()) {
                    tvSelectedNumber.setText("全选(已选中" + totalSelectedNumber + ")");
                    tvCreateReceipt.setEnabled(true);
                    iconSelected.setTextColor(Color.parseColor("#FC0D5E"));
                    iconSelected.setText("{icon-7a7}");
                    isSelectedAll = true;
                } else {
                    tvSelectedNumber.setText("全选(已选中" + totalSelectedNumber + ")");
                    tvCreateReceipt.setEnabled(true);
                    iconSelected.setTextColor(Color.parseColor("#B8BABF"));
                    iconSelected.setText("{icon-70c}");
                    isSelectedAll = false;
                }
            }
        });
        // The refresh animation is started and its listener issues both requests. They are
        // issued directly only when the animation cannot start.
        if (!swipeRefreshLayout.autoRefresh()) {
            if (status == -1) {
                getOrderStatistic();
            }
            getOrderList();
        }

        // The default label and hint match the initial searchType "goods_title". showSaleOrderType
        // changes all three together.
        mTvSearchType.setText("商品名称");
        mEtSearchView.setHint("搜索商品名称");
        mEtSearchView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String id = mEtSearchView.getText().toString();
                    // A search with an empty box is refused only when no keyword is active. If one
                    // is active, the empty box is stored as the keyword and the list reloads
                    // unfiltered.
                    if (TextUtils.isEmpty(searchId) && TextUtils.isEmpty(id)) {
                        showMessage("请输入搜索内容");
                    } else {
                        searchId = id;
                        refreshData(searchType, id);
                        hideSoftKeyboard();
                    }
                    // Returning true consumes the search action. Any other action falls through to
                    // the default handling.
                    return true;
                }
                return false;
            }
        });

        mEtSearchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            // Clearing the box reloads the list at once with an empty keyword, so deleting the
            // text alone removes the search. Other text is used only when search is pressed.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (TextUtils.isEmpty(s)) {
                    refreshData(searchType, s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        //选择
        RxViewUtil.timeClicks(tvChooseReceipt, o -> {
            // Switches select mode. Entering it resets the counter and footer and shows the bottom
            // bar; leaving it hides the bar. In both cases isSelectedAll is cleared and
            // changeChoose clears every row's selection flag.
            if (!isChoose) {
                //正在选择
                tvChooseReceipt.setText("取消");
                mLayoutBottom.setVisibility(View.VISIBLE);
                totalSelectedNumber = 0;
                iconSelected.setText("{icon-70c}");
                tvSelectedNumber.setText("全选");
                tvCreateReceipt.setEnabled(false);
                iconSelected.setTextColor(Color.parseColor("#B8BABF"));
            } else {
                tvChooseReceipt.setText("选择");
                mLayoutBottom.setVisibility(View.GONE);
            }
            isSelectedAll = false;
            // The flip must come before changeChoose, because that method copies isChoose into
            // each row's TAG.
            isChoose = !isChoose;
            changeChoose();
        });

        //创建收款单
        RxViewUtil.timeClicks(tvCreateReceipt, o -> {
            // One receipt request takes between 1 and 10 orders. For example, 12 selected shows
            // the maximum message, 0 shows the minimum message, and 3 proceeds.
            if (totalSelectedNumber > 10 || totalSelectedNumber <= 0) {
                if (totalSelectedNumber == 0) {
                    ToastUtils.show("单次最少选择1个");
                } else {
                    ToastUtils.show("单次最多选择10个");
                }
            } else {
                // Collects the EXTEND_12 value, the item's "order_id" string, of every flagged row
                // in list order. Two selected rows with values A and B give "A,B".
                ArrayList<String> ids = new ArrayList<>();
                for (int i = 0; i < mAdapter.getData().size(); i++) {
                    // The cast unboxes each row's flag. Each row must therefore carry one, which
                    // the list reply and changeChoose both write.
                    if ((Boolean) mAdapter.getData().get(i).getField(CommonOb.ExtendFields.EXTEND_94)) {
                        ids.add(((String) mAdapter.getData().get(i).getField(CommonOb.ExtendFields.EXTEND_12)));
                    }
                }
                getReceiptInfo(String.join(",", ids));
            }
        });

        //筛选 搜索类型
        RxViewUtil.timeClicks(mIconArrow, o -> {
            // Opens the search-type popup and swaps the arrow icon while it is open. The popup's
            // dismiss listener swaps the icon back.
            showSaleOrderType();
            mIconArrow.setText("{icon-7d1}");
        });

        //全选图标
        RxViewUtil.timeClicks(iconSelected, o -> {
            // Select-all covers only the rows loaded so far. The counter becomes the loaded size
            // or 0, and changeItemSelected then brings each row's flag into line.
            isSelectedAll = !isSelectedAll;
            //全选改变内容
            if (isSelectedAll) {
                totalSelectedNumber = mAdapter.getData().size();
                tvSelectedNumber.setText("全选(已选中" + totalSelectedNumber + ")");
                tvCreateReceipt.setEnabled(true);
                iconSelected.setTextColor(Color.parseColor("#FC0D5E"));
                iconSelected.setText("{icon-7a7}");
            } else {
                totalSelectedNumber = 0;
                iconSelected.setText("{icon-70c}");
                tvSelectedNumber.setText("全选");
                tvCreateReceipt.setEnabled(false);
                iconSelected.setTextColor(Color.parseColor("#B8BABF"));
            }
            changeItemSelected();
        });

        //全选改变
        RxViewUtil.timeClicks(tvSelectedNumber, o -> {
            // The footer text acts as a second select-all control, with the same steps as the
            // icon.
            isSelectedAll = !isSelectedAll;
            //全选改变内容
            if (isSelectedAll) {
                totalSelectedNumber = mAdapter.getData().size();
                tvSelectedNumber.setText("全选(已选中" + totalSelectedNumber + ")");
                tvCreateReceipt.setEnabled(true);
                iconSelected.setTextColor(Color.parseColor("#FC0D5E"));
                iconSelected.setText("{icon-7a7}");
            } else {
                totalSelectedNumber = 0;
                iconSelected.setText("{icon-70c}");
                tvSelectedNumber.setText("全选");
                tvCreateReceipt.setEnabled(false);
                iconSelected.setTextColor(Color.parseColor("#B8BABF"));
            }
            changeItemSelected();
        });

        //搜索类型
        RxViewUtil.timeClicks(mTvSearchType, o -> {
            // The search-type label opens the same popup as the arrow next to it.
            showSaleOrderType();
            mIconArrow.setText("{icon-7d1}");
        });
        //重置
        RxViewUtil.timeClicks(mLayoutReset, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // Reset clears the date range, the type, both filter tags, the cursor and the
                // selection, then reloads the counts and the first page. The search keyword and
                // current_date are kept.
                mTvChooseText.setTextColor(ContextCompat.getColor(mContext, R.color.ec_color_text_919499));
                mIcon1.setTextColor(ContextCompat.getColor(mContext, R.color.ec_color_text_919499));
                mLayoutReset.setVisibility(View.GONE);
                mTvShowTime.setText("全部");
                start_time = "";
                end_time = "";
                type = 1;
                currentIncome = null;
                currentOutCome = null;
                lastId = "0";
                totalSelectedNumber = 0;
                isSelectedAll = false;
                iconSelected.setText("{icon-70c}");
                tvSelectedNumber.setText("全选");
                tvCreateReceipt.setEnabled(false);
                iconSelected.setTextColor(Color.parseColor("#B8BABF"));

                getOrderStatistic();
                getOrderList();
            }
        });

        //筛选
        RxViewUtil.timeClicks(mLayoutTime, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // The popup receives the current range, both tags and dateObject so it can show
                // the active choice. Its callback applies the new choice and reloads.
                OrderChoosePop pop = new OrderChoosePop(mContext, start_time, end_time, currentIncome, currentOutCome, dateObject,
                        new OrderChoosePop.OnChooseListener() {
                            @Override
                            public void onChooseChange(String start, String end, ChooseTagBean current_month, ChooseTagBean outCome) {
                                start_time = start;
                                end_time = end;
                                currentIncome = current_month;
                                currentOutCome = outCome;
                                // A month tag overrides the picked start and end with the begin
                                // and end stored under its id in dateObject.
                                if (currentIncome != null) {
                                    current_date = currentIncome.getId();
                                    JSONObject object = dateObject.getJSONObject(current_date);
                                    start_time = object.getString("begin");
                                    end_time = object.getString("end");
                                }

                                if (!TextUtils.isEmpty(start_time) && !TextUtils.isEmpty(end_time)) {
                                    // The label joins start_time with the popup's own end value,
                                    // or with "至今" when that value is empty, rather than with
                                    // end_time.
                                    mTvShowTime.setText(start_time + "至" + (TextUtils.isEmpty(end) ? "至今" : end));
                                }
                                if (TextUtils.isEmpty(start_time) && TextUtils.isEmpty(end_time)) {
                                    mTvShowTime.setText("全部时间");
                                }

                                // The type tag's id is parsed with Integer.valueOf, which throws
                                // on a non-numeric id. Without a type tag, type falls back to 1.
                                if (currentOutCome != null) {
                                    type = Integer.valueOf(currentOutCome.getId());
                                    String text = mTvShowTime.getText().toString();
                                    mTvShowTime.setText(text + "  " + outCome.getValue());
                                } else {
                                    type = 1;
                                }

                                // The plain style and a hidden reset button are used only when
                                // there is no tag and the range is incomplete. Any tag or a full
                                // range highlights the filter.
                                if (currentIncome == null && currentOutCome == null && (TextUtils.isEmpty(start_time) || TextUtils.isEmpty(end_time))) {
                                    mTvChooseText.setTextColor(ContextCompat.getColor(mContext, R.color.ec_color_text_919499));
                                    mIcon1.setTextColor(ContextCompat.getColor(mContext, R.color.ec_color_text_919499));
                                    mLayoutReset.setVisibility(View.GONE);
                                } else {
                                    mTvChooseText.setTextColor(ContextCompat.getColor(mContext, R.color.app_main));
                                    mIcon1.setTextColor(ContextCompat.getColor(mContext, R.color.app_main));
                                    mLayoutReset.setVisibility(View.VISIBLE);
                                }

                                // The selection is cleared because the reload replaces the list,
                                // which drops the flagged rows.
                                totalSelectedNumber = 0;
                                isSelectedAll = false;
                                iconSelected.setText("{icon-70c}");
                                tvSelectedNumber.setText("全选");
                                tvCreateReceipt.setEnabled(false);
                                iconSelected.setTextColor(Color.parseColor("#B8BABF"));
                                lastId = "0";
                                getOrderStatistic();
                                getOrderList();
                            }
                        });
                pop.setOutSideTouchable(false);
                pop.showPopupWindow();
            }
        });
    }

    /**
     * Sets each loaded row's EXTEND_94 to isSelectedAll and redraws only the rows that differ.
     * With three rows of which one is selected, turning select-all on updates two rows.
     */
    private void changeItemSelected() {
        mAdapter.getData().forEach(multipleItemEntity -> {
            boolean isSelected = multipleItemEntity.getField(CommonOb.ExtendFields.EXTEND_94);
            // True exactly when the row's flag differs from the target value.
            boolean isUpdate = (isSelectedAll && !isSelected || (!isSelectedAll && isSelected))
                    ? true : false;
            if (isUpdate) {
                int position = mAdapter.getData().indexOf(multipleItemEntity);
                multipleItemEntity.setField(CommonOb.ExtendFields.EXTEND_94, isSelectedAll);
                mAdapter.setData(position, multipleItemEntity);
            }
        });
    }

    /**
     * Copies isChoose into each row's TAG and clears each row's selection flag, redrawing every
     * row. Callers flip isChoose before calling it.
     */
    private void changeChoose() {
        mAdapter.getData().forEach(multipleItemEntity -> {
            int position = mAdapter.getData().indexOf(multipleItemEntity);
            multipleItemEntity.setField(CommonOb.MultipleFields.TAG, isChoose);
            multipleItemEntity.setField(CommonOb.ExtendFields.EXTEND_94, false);
            mAdapter.setData(position, multipleItemEntity);
        });
    }

    /**
     * The first parameter is the keyword type, not the type filter field. Both values are stored
     * before onRefresh, which resets the cursor and selection and reloads.
     */
    public void refreshData(String type, String id) {
        searchType = type;
        searchId = id;
        onRefresh(swipeRefreshLayout);
    }

    /**
     * Builds the four status tabs with "全部" selected and codes -1, 2, 3 and 6 in EXTEND_1, shown
     * in a horizontal list.
     */
    private void initTabList() {
        item_All.setField(CommonOb.CommonFields.TEXT, "全部");
        item_All.setField(CommonOb.MultipleFields.STATUS, true);
        item_All.setField(CommonOb.ExtendFields.EXTEND_1, -1);

        item_Dfh.setField(CommonOb.CommonFields.TEXT, "待发货");
        item_Dfh.setField(CommonOb.MultipleFields.STATUS, false);
        item_Dfh.setField(CommonOb.ExtendFields.EXTEND_1, 2);

        item_Dsh.setField(CommonOb.CommonFields.TEXT, "待收货");
        item_Dsh.setField(CommonOb.MultipleFields.STATUS, false);
        item_Dsh.setField(CommonOb.ExtendFields.EXTEND_1, 3);

        item_Sh.setField(CommonOb.CommonFields.TEXT, "售后");
        item_Sh.setField(CommonOb.MultipleFields.STATUS, false);
        item_Sh.setField(CommonOb.ExtendFields.EXTEND_1, 6);

        List<MultipleItemEntity> data = new ArrayList<>();
        data.add(item_All);
        data.add(item_Dfh);
        data.add(item_Dsh);
        data.add(item_Sh);

        adapter = new ShopOrderTabAdapter(R.layout.item_fan_tab_layout, data);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(RecyclerView.HORIZONTAL);
        tabList.setLayoutManager(manager);
        tabList.setAdapter(adapter);

        // A tap on an unselected tab selects it, deselects every other tab, then reloads with that
        // tab's status. A tap on the tab that is already selected returns with no reload.
        adapter.setOnItemChildClickListener((adapter1, view, position) -> {
            if (view.getId() == R.id.item_tab) {
                if (adapter1 != null) {
                    MultipleItemEntity entity = (MultipleItemEntity) adapter1.getData().get(position);
                    if (EmptyUtils.isNotEmpty(entity)) {
                        boolean selected = entity.getField(CommonOb.MultipleFields.STATUS);
                        if (selected) {
                            return;
                        }

                        entity.setField(CommonOb.MultipleFields.STATUS, !selected);
                        adapter1.notifyItemChanged(position);

                        int selectedIndex = position;
                        List<MultipleItemEntity> tabs = adapter1.getData();
                        int size = tabs == null ? 0 : tabs.size();
                        for (int i = 0; i < size; i++) {
                            if (selectedIndex == i) {
                                continue;
                            }
                            MultipleItemEntity other = tabs.get(i);
                            other.setField(CommonOb.MultipleFields.STATUS, false);
                            adapter1.notifyItemChanged(i);
                        }
                    }

                    //刷新
                    status = entity.getField(CommonOb.ExtendFields.EXTEND_1);
                    // status now holds the tapped tab's code, and the cursor and selection are
                    // reset so the reply replaces the list.
                    lastId = "0";
                    totalSelectedNumber = 0;
                    isSelectedAll = false;
                    iconSelected.setText("{icon-70c}");
                    tvSelectedNumber.setText("全选");
                    tvCreateReceipt.setEnabled(false);
                    iconSelected.setTextColor(Color.parseColor("#B8BABF"));
                    getOrderStatistic();
                    getOrderList();
                }
            }
        });
    }

    /**
     * Arguments carry only status and type, so onBindView finds no month key or start and end
     * range, and the list starts unfiltered by date.
     */
    public static ShopOrderListDelegate newInstance(int status, int type) {
        ShopOrderListDelegate fragment = new ShopOrderListDelegate();
        Bundle bundle = new Bundle();
        bundle.putInt("status", status);
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * currentDate is a month key resolved through dateObject. startTime and endTime, when present,
     * override that month's range in onBindView.
     */
    public static ShopOrderListDelegate newInstance(int status, int type, String currentDate, String startTime, String endTime) {
        ShopOrderListDelegate fragment = new ShopOrderListDelegate();
        Bundle bundle = new Bundle();
        bundle.putInt("status", status);
        bundle.putInt("type", type);
        bundle.putString("current_date", currentDate);
        bundle.putString("startTime", startTime);
        bundle.putString("endTime", endTime);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Uses the lastId left by the previous reply, so the page is appended to the list.
     */
    @Override
    public void onLoadMoreRequested() {
        getOrderList();
    }

    /**
     * Resets the cursor, page size and selection before reloading, so the reply replaces the list
     * and the counter restarts at 0.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        pageSize = 10;
        lastId = "0";
        totalSelectedNumber = 0;
        isSelectedAll = false;
        iconSelected.setText("{icon-70c}");
        tvSelectedNumber.setText("全选");
        tvCreateReceipt.setEnabled(false);
        iconSelected.setTextColor(Color.parseColor("#B8BABF"));
        // Keeps the pull indicator showing when the refresh was started in code, not by the user
        // pulling. The listener then calls back here, and the requests are sent on that call.
        if (swipeRefreshLayout.autoRefresh()) {
            return;
        }
        getOrderStatistic();
        getOrderList();
    }

    /**
     * The list load runs through this single wrapper, so load-more, refresh and the filter paths
     * all share the same request code.
     */
    private void getOrderList() {
        getOrderListOrder();
    }

    /**
     * Builds one page of the order list. lastId is the paging cursor: "0" means start from the
     * top, so "first" is sent as "1" and the result replaces the list. Any other value asks for the
     * page after that id and the result is appended. pageSize is always 10 and never grows.
     */
    private void getOrderListOrder() {
        // Incrementing before the request is sent makes this request the latest one. Any reply for
        // an earlier number is discarded.
        final int requestSeq = ++listRequestSeq;
        Call call = RestClient.builder()
                .url("v2/order-manage/list")
                .params("keyword_type", searchType)
                .params("keyword", searchId)
                .params("type", type)
                .params("status", status)
                .params("pageSize", pageSize)
                .params("start_time", start_time)
                .params("end_time", end_time)
                .params("id", lastId)
                .params("first", "0".equals(lastId) ? "1" : "0")
                .success((String response) -> {
                    // Only the most recent list request is applied; an older reply is dropped.
                    if (requestSeq != listRequestSeq) {
                        return;
                    }
                    if (swipeRefreshLayout != null) {
                        swipeRefreshLayout.finishRefresh();
                    }
                    if (mAdapter != null) {
                        // The reply's "data" carries an optional "date" map, an "items" array and
                        // "id", the cursor for the next page.
                        JSONObject dataObject = JSON.parseObject(response).getJSONObject("data");
                        if (dataObject.containsKey("date")) {
                            dateObject = dataObject.getJSONObject("date");
                            // A month key that is still pending (the preference was empty in
                            // onBindView) is applied here. The "date" map is saved to preferences,
                            // the range is set, and fresh requests replace this reply, which is
                            // dropped by the return. currentMonth is cleared before the lookup, so
                            // this branch runs at most once even if the lookup throws.
                            if (!TextUtils.isEmpty(currentMonth)) {
                                try {
                                    LattePreference.addCustomAppProfile("date", dataObject.getJSONObject("date").toJSONString());
                                    current_date = currentMonth;
                                    currentMonth = "";
                                    JSONObject object = dateObject.getJSONObject(current_date);
                                    start_time = object.getString("begin");
                                    end_time = object.getString("end");
                                    currentIncome = new ChooseTagBean("本月", "current_month", 1);
                                    mTvShowTime.setText(start_time + "至" + end_time);
                                    if (currentIncome == null && currentOutCome == null && (TextUtils.isEmpty(start_time) || TextUtils.isEmpty(end_time))) {
                                        mTvChooseText.setTextColor(ContextCompat.getColor(mContext, R.color.ec_color_text_919499));
                                        mIcon1.setTextColor(ContextCompat.getColor(mContext, R.color.ec_color_text_919499));
                                        mLayoutReset.setVisibility(View.GONE);
                                    } else {
                                        mTvChooseText.setTextColor(ContextCompat.getColor(mContext, R.color.app_main));
                                        mIcon1.setTextColor(ContextCompat.getColor(mContext, R.color.app_main));
                                        mLayoutReset.setVisibility(View.VISIBLE);
                                    }
                                    lastId = "0";
                                    getOrderStatistic();
                                    getOrderList();
                                    return;
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }

                        // Display switches are stored per user, keyed by a fixed prefix plus the
                        // user id. A missing value means shown; otherwise only "true" shows, so a
                        // stored "false" hides the part.
                        String showOrderInfo = LattePreference.getCustomAppProfile("order_user_info_show" + DataBaseUtil.getUserId());
                        String showProfitInfo = LattePreference.getCustomAppProfile("order_profit_info_show" + DataBaseUtil.getUserId());
                        String showOrderZigou = LattePreference.getCustomAppProfile("order_zigou_info_show" + DataBaseUtil.getUserId());
                        String showDianzhu = LattePreference.getCustomAppProfile("order_dianzhu_info_show" + DataBaseUtil.getUserId());
                        String showKehu = LattePreference.getCustomAppProfile("order_kehu_info_show" + DataBaseUtil.getUserId());
                        boolean isShowUserInfo = TextUtils.isEmpty(showOrderInfo) ? true : showOrderInfo.equals("true");
                        boolean isShowProfitInfo = TextUtils.isEmpty(showProfitInfo) ? true : showProfitInfo.equals("true");
                        boolean isShowZigou = TextUtils.isEmpty(showOrderZigou) ? true : showOrderZigou.equals("true");
                        boolean isShowDianzhu = TextUtils.isEmpty(showDianzhu) ? true : showDianzhu.equals("true");
                        boolean isShowKeyHu = TextUtils.isEmpty(showKehu) ? true : showKehu.equals("true");
                        JSONArray array = dataObject.getJSONArray("items");
                        List<MultipleItemEntity> arr = new ArrayList<>();
                        // A missing "items" array is treated as an empty page.
                        int size = array == null ? 0 : array.size();
                        for (int i = 0; i < size; i++) {
                            MultipleItemEntity entity = MultipleItemEntity.builder().build();
                            JSONObject object = array.getJSONObject(i);
                            String headImg = object.getString("avatar");
                            String name = object.getString("username");
                            String statusName = object.getString("status_name");
                            int id = object.getIntValue("id");
                            String goodsThumb = object.getString("goods_thumb");
                            String memberName = object.getString("member_type_name");
                            int statusNumber = object.getIntValue("member_type");
                            String order_sn = object.getString("order_sn");
                            String money = object.getString("actual_fee");
                            String goods_title = object.getString("goods_title");
                            String time = object.getString("created_at");
                            String fee = object.getString("yongjin_money");
                            String platform = object.getString("platform_type");
                            String user_id = object.getString("order_uid");
                            String order_id = object.getString("order_id");

                            // In these list rows EXTEND_1 holds the goods thumbnail, while in the
                            // tab rows the same key holds a status code.
                            entity.setField(CommonOb.MultipleFields.IMAGE_URL, headImg);
                            entity.setField(CommonOb.MultipleFields.NAME, name);
                            entity.setField(CommonOb.MultipleFields.STATUS, statusName);
                            entity.setField(CommonOb.MultipleFields.ORDER_ID, id);
                            entity.setField(CommonOb.ExtendFields.EXTEND_1, goodsThumb);
                            entity.setField(CommonOb.ExtendFields.EXTEND_2, memberName);
                            entity.setField(CommonOb.ExtendFields.EXTEND_9, statusNumber);
                            entity.setField(CommonOb.ExtendFields.EXTEND_3, order_sn);
                            entity.setField(CommonOb.ExtendFields.EXTEND_4, money);
                            entity.setField(CommonOb.ExtendFields.EXTEND_5, goods_title);
                            entity.setField(CommonOb.ExtendFields.EXTEND_6, time);
                            entity.setField(CommonOb.ExtendFields.EXTEND_7, fee);
                            entity.setField(CommonOb.ExtendFields.EXTEND_10, platform);
                            entity.setField(CommonOb.ExtendFields.EXTEND_11, user_id);
                            entity.setField(CommonOb.ExtendFields.EXTEND_12, order_id);
                            entity.setField(CommonOb.ExtendFields.EXTEND_98, isShowProfitInfo);
                            entity.setField(CommonOb.ExtendFields.EXTEND_99, isShowUserInfo);
                            entity.setField(CommonOb.ExtendFields.EXTEND_97, isShowZigou);
                            entity.setField(CommonOb.ExtendFields.EXTEND_96, isShowDianzhu);
                            entity.setField(CommonOb.ExtendFields.EXTEND_95, isShowKeyHu);
                            // New rows take the current select-all state and select-mode flag, so
                            // they render the same way as the rows already loaded.
                            entity.setField(CommonOb.ExtendFields.EXTEND_94, isSelectedAll);
                            entity.setField(CommonOb.MultipleFields.TAG, isChoose);

                            arr.add(entity);

                            // While select-all is on, the counter grows with every row that
                            // arrives. With 10 selected, loading 10 more gives 20.
                            if (isSelectedAll) {
                                totalSelectedNumber++;
                                tvSelectedNumber.setText("全选(已选中" + totalSelectedNumber + ")");
                            }
                        }

                        // An empty first page clears the list so the empty view appears. An empty
                        // later page keeps the rows. Either way, load-more is told that no data
                        // remains.
                        if (size == 0) {
                            if ("0".equals(lastId)) {
                                mAdapter.setNewData(arr);
                            }
                            mAdapter.loadMoreEnd();
                        } else {
                            if ("0".equals(lastId)) {
                                mAdapter.setNewData(arr);
                            } else {
                                mAdapter.addData(arr);
                            }
                            mAdapter.loadMoreComplete();
                        }
                        // The next cursor is stored only after the replace-or-append check, which
                        // used the cursor the request was sent with.
                        lastId = dataObject.getString("id");
                    }
                }).error(new GlobleSmartRefreshRecyclerError(mAdapter, swipeRefreshLayout))
                .build()
                .get();
        mCalls.add(call);
    }

    private void getOrderStatistic() {
        getOrderStaticOrder();
    }

    /**
     * Sends the same filters as the list request plus order_uid, but the status is 0 while first
     * is 1. The reply's four counts, with "wait_count" going to unpay_count, are posted as
     * "action_shop_order_number". This reply has no sequence check.
     */
    private void getOrderStaticOrder() {
        Call call = RestClient.builder()
                .url("v2/order-manage/statistic")
                .params("order_uid", order_uid)
                .params("type", type)
                .params("start_time", start_time)
                .params("end_time", end_time)
                .params("status", first == 1 ? 0 : status)
                .params("keyword_type", searchType)
                .params("keyword", searchId)
                .success((String response) -> {
                    JSONObject object = JSON.parseObject(response).getJSONObject("data");
                    NumberAction action = new NumberAction();
                    action.ing_count = object.getIntValue("ing_count");
                    action.finish_count = object.getIntValue("finish_count");
                    action.close_count = object.getIntValue("close_count");
                    action.unpay_count = object.getIntValue("wait_count");
                    // The posted status matches the value this request sent, provided first was
                    // not cleared between sending and replying.
                    action.status = first == 1 ? 0 : status;
                    first = 0;
                    EventBus.getDefault().post(new MessageEvent<>("action_shop_order_number", action));
                })
                .error(new GlobleError())
                .build()
                .get();
        mCalls.add(call);
    }

    /**
     * Performs the refresh deferred by a "sign_in" event and clears the flag, so it runs once.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (isRefresh) {
            isRefresh = false;
            onRefresh(swipeRefreshLayout);
        }
    }

    /**
     * "sign_in" defers a refresh until resume. "order_list_refresh" refreshes at once. The
     * receipt-close event carries a status; when it equals this list's status, the choose button
     * is clicked in code, which flips select mode.
     */
    @Override
    public void onMessageEvent(MessageEvent event) {
        super.onMessageEvent(event);
        if (event.getAction().equals("sign_in")) {
            isRefresh = true;
        } else if (event.getAction().equals("order_list_refresh")) {
            onRefresh(swipeRefreshLayout);
        } else if (event.getAction().equals("close_share_order_receipt_activity")) {
            // This local shadows the type field, and the cast requires the event data to be an
            // Integer.
            int type = (int) event.getData();
            if (status == type) {
                tvChooseReceipt.performClick();
            }
        }
    }

    /**
     * Picking a type updates the label, searchType and hint, then clears the box. Clearing fires
     * the text watcher, which reloads with an empty keyword; searchType is set first so that
     * reload uses the new type.
     */
    private void showSaleOrderType() {
        SearchTypePop pop = new SearchTypePop(mContext, "order", searchType, bean -> {
            mTvSearchType.setText(bean.getValue());
            searchType = bean.getId();
            mEtSearchView.setText("");
            mEtSearchView.setHint("搜索" + bean.getValue());
        });
        pop.setBackground(0);
        pop.showPopupWindow(mTvSearchType);
        pop.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mIconArrow.setText("{icon-7d2}");
            }
        });
    }

    private HashMap<String, String> receiptInfoMap = new HashMap<>();

    /**
     * Sends the comma-joined order ids with a loader shown. Each element of the reply's "data"
     * array is re-serialized to a JSON string and passed with status to the share route, opened
     * with no transition animation.
     */
    private void getReceiptInfo(String ids) {
        RestClient.builder()
                .url("v1/order/order-receipt-more")
                .loader(mContext)
                .params("ids", ids)
                .raw()
                .success((String response) -> {
                    JSONArray data = JSON.parseObject(response).getJSONArray("data");
                    ArrayList<String> infoList = new ArrayList<>();
                    // Element order is kept, so the share page receives the entries in the order
                    // the server returned them.
                    for (int i = 0; i < data.size(); i++) {
                        JSONObject object = data.getJSONObject(i);
                        String info = object.toJSONString();
                        infoList.add(info);
                    }
                    ARouter.getInstance().build("/order/share").withTransition(0, 0)
                            .withInt("status", status)
                            .withStringArrayList("data", infoList).navigation();
                })
                .error(new GlobleError())
                .build()
                .get();
    }
}
