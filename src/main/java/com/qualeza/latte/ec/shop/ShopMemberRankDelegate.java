/*
 * Shows a ranking screen of members with summary figures for a chosen date range. On bind it
 * fetches a list of date ranges from the timer-mapping endpoint into a horizontal chip list,
 * selects the first, and then loads the header figures (getBalance) and the member list
 * (getShortList). The fields start_day, end_day, sort and tag_id are the shared query state:
 * choosing a chip, a custom range or a tag, or toggling sort, rewrites them and then reloads. The
 * header button posts an apply request and reloads the ranges, and a navigation event for tab 2 or
 * a sign-in event reloads the ranges.
 */
package com.qualeza.latte.ec.shop;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.badgeview.BGABadgeIconTextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;
import com.zenvotix.latte.ec.R;
import com.zenvotix.latte.ec.R2;
import com.qualeza.latte.app.MessageEvent;
import com.qualeza.latte.delegates.BaseFragment;
import com.qualeza.latte.ec.EmptyUtils;
import com.qualeza.latte.ec.GlobleError;
import com.qualeza.latte.ec.GlobleRecyclerError;
import com.qualeza.latte.ec.GlobleRefreshRecyclerError;
import com.qualeza.latte.ec.config.TonnyUtil;
import com.qualeza.latte.ec.shop.adapter.GoAdapter;
import com.qualeza.latte.ec.shop.adapter.TimeChoosAdapter;
import com.qualeza.latte.ec.shop.pop.StoreTagChooseDialog;
import com.qualeza.latte.ec.widget.ShopMoneyChoosePop;
import com.qualeza.latte.ec.widget.TextBoldView;
import com.qualeza.latte.net.RestClient;
import com.qualeza.latte.net.callback.ISuccess;
import com.qualeza.latte.ui.entiy.CommonOb;
import com.qualeza.latte.ui.recycler.MultipleItemEntity;
import com.hjq.shape.view.ShapeTextView;
import com.joanzapata.iconify.widget.IconTextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import retrofit2.Call;

/*
会员排行榜
 */

public class ShopMemberRankDelegate extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R2.id.mSwipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R2.id.m_layout_toolbar)
    RelativeLayout mLayoutToolbar;
    @BindView(R2.id.m_icon_back)
    IconTextView mIconBack;
    @BindView(R2.id.m_tv_title)
    AppCompatTextView mTvTitle;
    @BindView(R2.id.m_tv_right)
    AppCompatTextView mTvRight;
    @BindView(R2.id.m_icon_right)
    BGABadgeIconTextView mIconRight;
    @BindView(R2.id.member_rank_customzie)
    AppCompatTextView memberRankCustom;
    @BindView(R2.id.member_rank_price)
    TextBoldView memberRankPrice;
    @BindView(R2.id.member_rank_number)
    TextBoldView memberRankNumber;
    @BindView(R2.id.member_rank_goods)
    TextBoldView memberRankGoods;
    @BindView(R2.id.member_rank_acount)
    TextBoldView memberRankAcount;
    @BindView(R2.id.member_rank_person)
    RecyclerView memberRankPerson;
    @BindView(R2.id.member_rank_time_list)
    RecyclerView memberRankTimeList;
    @BindView(R2.id.member_rank_watch)
    ShapeTextView memberRankWatch;
    @BindView(R2.id.m_icon_arrow)
    IconTextView mIconArrow;
    @BindView(R2.id.m_tv_choose)
    TextBoldView mTvChoose;
    @BindView(R2.id.icon_arrow_top)
    IconTextView iconArrowTop;
    @BindView(R2.id.icon_arrow_bottom)
    IconTextView iconArrowBottom;
    /**
     * Created on first use in onTagChoose and reused afterwards, so its listener always writes
     * back into this fragment's tag_id.
     */
    StoreTagChooseDialog dialog;
    TimeChoosAdapter timeChoosAdapter;
    GoAdapter goAdapter;
    /**
     * Sent with every timer-mapping request; the shown code never changes it from 1.
     */
    int is_yesterday_tag = 1;
    /**
     * Toggles between "desc" and "asc" in onClickSortShow and is sent as the sort parameter of the
     * member list.
     */
    String sort = "desc";
    /**
     * Starts empty and is replaced by whatever id string the tag dialog returns; sent as tag_ids.
     */
    String tag_id = "";
    /**
     * start_day and end_day are the query range shared by getBalance, getShortList, applyOver and
     * the profit page. They are set from the first chip on load, from a tapped chip, or from the
     * custom range popup.
     */
    String start_day = "";
    String end_day = "";
    /**
     * Last bottom-navigation position seen in onMessageEvent, used to detect a switch onto
     * position 2.
     */
    int temp_position = 0;

    @Override
    public Object setLayout() {
        return R.layout.activity_member_rank_layout;
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View view) {
        setStatusBarHeight(mLayoutToolbar);
        mIconBack.setVisibility(View.GONE);
        mTvTitle.setText("运营官");
        // initTimeMap must run before getTimerMap, because the request's success callback writes
        // into timeChoosAdapter and goAdapter, which are created there.
        initRefresh();
        initTimeMap();
        getTimerMap();
    }


    private void initRefresh() {
        mSwipeRefreshLayout.setOnRefreshListener(this);
    }

    private void initTimeMap() {
        timeChoosAdapter = new TimeChoosAdapter(new ArrayList<>());
        memberRankTimeList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        memberRankTimeList.setAdapter(timeChoosAdapter);
        goAdapter = new GoAdapter(new ArrayList<>());
        memberRankPerson.setLayoutManager(new LinearLayoutManager(mContext));
        // The empty layout shows whenever the member list is set to zero entries, for example when
        // the response has no data array.
        goAdapter.setEmptyView(R.layout.empty_list_order, memberRankPerson);
        memberRankPerson.setAdapter(goAdapter);

        // Marks only the tapped chip as selected and copies its EXTEND_1 and EXTEND_2 (start and
        // end day) into the shared range. It greys the custom-range label, re-fetches the range
        // list keeping the same position selected, and reloads the figures and the list. The
        // refresh's own success callback requests the figures and the list again once the new
        // chips arrive.
        timeChoosAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (timeChoosAdapter != null) {
                List<MultipleItemEntity> mList = new ArrayList<>();
                // The entities are changed in place and then passed again through setNewData so
                // the adapter rebinds every chip with its new selected state.
                List<MultipleItemEntity>data = timeChoosAdapter.getData();
                for (int i = 0; i < data.size(); i++) {
                    MultipleItemEntity multiple = data.get(i);
                    if (position == i) {
                        multiple.setField(CommonOb.MultipleFields.STATUS, true);
                        start_day = multiple.getField(CommonOb.ExtendFields.EXTEND_1);
                        end_day = multiple.getField(CommonOb.ExtendFields.EXTEND_2);
                    } else {
                        multiple.setField(CommonOb.MultipleFields.STATUS, false);
                    }
                    mList.add(multiple);
                }
                timeChoosAdapter.setNewData(mList);
                memberRankCustom.setTextColor(ContextCompat.getColor(mContext, R.color.ec_color_text_919499));
                refreshTimerMap(position);
                getBalance();
                getShortList();
            }
        });
    }

    /**
     * Works like getTimerMap, but it puts the selected flag on currentposition instead of the
     * first entry and leaves start_day and end_day untouched. Its call is not added to mCalls.
     */
    private void refreshTimerMap(int currentposition) {
        RestClient.builder()
                .url("/v2/group-owner/timer-mapping")
                .params("is_yesterday_tag", is_yesterday_tag)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        // OrderedField keeps the keys in response order, so chip order follows the
                        // JSON. A plain fastjson object would iterate its keys in hash order.
                        JSONObject jsonObject = JSON.parseObject(response, Feature.OrderedField);
                        JSONObject temp = jsonObject.getJSONObject("data");
                        // When data is missing or empty, the chips stay as they were and no
                        // figures or list are requested.
                        if (EmptyUtils.isNotEmpty(temp)) {
                            Set<String> keySet = temp.keySet();
                            // The index counts only entries with a non-empty desc. For keys a
                            // (desc empty), b and c, b gets index 0 and c gets 1, so positions
                            // match the adapter list and not the JSON keys.
                            int index = 0;
                            List<MultipleItemEntity> dataList = new ArrayList<>();
                            for (String key : keySet) {
                                JSONObject timeObj = temp.getJSONObject(key);
                                String desc = timeObj.getString("desc");
                                if (EmptyUtils.isNotEmpty(desc)) {
                                    MultipleItemEntity multipleItemEntity = MultipleItemEntity.builder().build();
                                    multipleItemEntity.setField(CommonOb.MultipleFields.NAME, desc);
                                    multipleItemEntity.setField(CommonOb.ExtendFields.EXTEND_1, timeObj.getString("start_day"));
                                    multipleItemEntity.setField(CommonOb.ExtendFields.EXTEND_2, timeObj.getString("end_day"));
                                    // getLongValue yields 0 when start_at or end_at is absent.
                                    multipleItemEntity.setField(CommonOb.ExtendFields.EXTEND_3, timeObj.getLongValue("start_at"));
                                    multipleItemEntity.setField(CommonOb.ExtendFields.EXTEND_4, timeObj.getLongValue("end_at"));
                                    multipleItemEntity.setField(CommonOb.ExtendFields.EXTEND_5, timeObj.getString("tag"));
                                    if (currentposition == index) {
                                        multipleItemEntity.setField(CommonOb.MultipleFields.STATUS, true);
                                    } else {
                                        multipleItemEntity.setField(CommonOb.MultipleFields.STATUS, false);
                                    }
                                    // NUMBER holds the chip's position in the filtered list.
                                    multipleItemEntity.setField(CommonOb.MultipleFields.NUMBER, index);
                                    dataList.add(multipleItemEntity);
                                    index++;
                                }
                            }
                            timeChoosAdapter.setNewData(dataList);
                            getBalance();
                            getShortList();
                        }
                    }
                })
                .error(new GlobleError())
                .build()
                .get();
    }

    /**
     * Initial and reset load of the range chips. The first kept entry becomes selected and its
     * start and end days become the query range, so every later request uses that range until the
     * user picks another.
     */
    private void getTimerMap() {
        Call call = RestClient.builder()
                .url("/v2/group-owner/timer-mapping")
                .params("is_yesterday_tag", is_yesterday_tag)
                .success(response -> {
                    JSONObject jsonObject = JSON.parseObject(response, Feature.OrderedField);
                    JSONObject temp = jsonObject.getJSONObject("data");
                    if (EmptyUtils.isNotEmpty(temp)) {
                        Set<String> keySet = temp.keySet();
                        int index = 0;
                        List<MultipleItemEntity> dataList = new ArrayList<>();
                        for (String key : keySet) {
                            JSONObject timeObj = temp.getJSONObject(key);
                            String desc = timeObj.getString("desc");
                            if (EmptyUtils.isNotEmpty(desc)) {
                                MultipleItemEntity multipleItemEntity = MultipleItemEntity.builder().build();
                                multipleItemEntity.setField(CommonOb.MultipleFields.NAME, desc);
                                multipleItemEntity.setField(CommonOb.ExtendFields.EXTEND_1, timeObj.getString("start_day"));
                                multipleItemEntity.setField(CommonOb.ExtendFields.EXTEND_2, timeObj.getString("end_day"));
                                multipleItemEntity.setField(CommonOb.ExtendFields.EXTEND_3, timeObj.getLongValue("start_at"));
                                multipleItemEntity.setField(CommonOb.ExtendFields.EXTEND_4, timeObj.getLongValue("end_at"));
                                multipleItemEntity.setField(CommonOb.ExtendFields.EXTEND_5, timeObj.getString("tag"));
                                multipleItemEntity.setField(CommonOb.MultipleFields.NUMBER, index);
                                // Index 0 is the first entry with a non-empty desc, not
                                // necessarily the first JSON key.
                                if (index == 0) {
                                    multipleItemEntity.setField(CommonOb.MultipleFields.STATUS, true);
                                    start_day = timeObj.getString("start_day");
                                    end_day = timeObj.getString("end_day");
                                } else {
                                    multipleItemEntity.setField(CommonOb.MultipleFields.STATUS, false);
                                }
                                dataList.add(multipleItemEntity);
                                index++;
                            }
                        }
                        timeChoosAdapter.setNewData(dataList);
                        getBalance();
                        getShortList();
                    }
                })
                .error(new GlobleError())
                .build()
                .get();
        // The call is kept in the inherited mCalls list, like every other request here except
        // refreshTimerMap.
        mCalls.add(call);
    }

    /**
     * Posts the current start_day as apply_date in a raw body. On success it shows any server
     * message, reloads the chips keeping the selected one, and then reloads the figures and the
     * list.
     */
    private void applyOver() {
        Call call = RestClient.builder()
                .url("v2/group-owner/apply-double")
                .params("apply_date", start_day)
                .raw()
                .success(response -> {
                    JSONObject jsonObject = JSON.parseObject(response);
                    String message = jsonObject.getString("message");
                    if (EmptyUtils.isNotEmpty(message)) {
                        showMessage(message);
                    }
                    // Falls back to 0 when no chip is selected, which is the state after a custom
                    // range cleared every flag. In that case the reload selects the first chip
                    // while start_day and end_day keep the custom values.
                    int temp = 0;
                    if (timeChoosAdapter != null) {
                        List<MultipleItemEntity>entities=timeChoosAdapter.getData();
                        int size=entities==null?0:entities.size();
                        for (int i = 0; i < size; i++) {
                            MultipleItemEntity multipleItemEntity=entities.get(i);
                            boolean flag=multipleItemEntity.getField(CommonOb.MultipleFields.STATUS);
                            if (flag){
                                temp=i;
                                break;
                            }
                        }
                        // refreshTimerMap's callback also requests the figures and the list, so
                        // together with onRefresh below each is requested twice.
                        refreshTimerMap(temp);
                    }
                    onRefresh();
                })
                .error(new GlobleError())
                .build()
                .postRaw();
        mCalls.add(call);
    }

    //查询头部信息的金额
    private void getBalance() {
        // Loads the header figures for start_day to end_day and styles the action button. The
        // button gets a pink-to-orange gradient only when btn_color is exactly "normal"; any other
        // value gives a flat grey.
        Call call = RestClient.builder()
                .url("v2/group-owner/short-stat")
                .params("start_day", start_day)
                .params("end_day", end_day)
                .success(response -> {
                    JSONObject jsonObject = JSON.parseObject(response);
                    JSONObject data = jsonObject.getJSONObject("data");
                    if (EmptyUtils.isNotEmpty(data)) {
                        JSONObject stat = data.getJSONObject("stat");
                        String btn_str = data.getString("btn_str");
                        String btn_color = data.getString("btn_color");
                        if (btn_color.equals("normal")) {
                            memberRankWatch.getShapeDrawableBuilder()
                                    .setSolidGradientColors(Color.parseColor("#FF5095"),
                                            Color.parseColor("#FF605E"),
                                            Color.parseColor("#FF9655"))
                                    .buildBackgroundDrawable();
                        } else {
                            memberRankWatch.getShapeDrawableBuilder()
                                    .setSolidGradientColors(Color.parseColor("#E5E5E5"),
                                            Color.parseColor("#E5E5E5"),
                                            Color.parseColor("#E5E5E5"))
                                    .buildBackgroundDrawable();
                        }
                        // When stat is missing, none of the figures or the button text change, so
                        // they keep the previous range's values.
                        if (EmptyUtils.isNotEmpty(stat)) {
                            String order_money = stat.getString("order_money");
                            String order_cnt = stat.getString("order_cnt");
                            String order_goods_num = stat.getString("order_goods_num");
                            String order_profit = stat.getString("order_profit");
                            // Money fields fall back to "¥0" when empty. For example, order_money
                            // "12.5" shows "¥12.5". Count fields keep their previous text when
                            // empty.
                            if (EmptyUtils.isNotEmpty(order_money)) {
                                memberRankPrice.setText("¥" + order_money);
                            } else {
                                memberRankPrice.setText("¥0");
                            }
                            // Each money view is restyled after its text is set, so the style
                            // applies to the new text.
                            TonnyUtil.tonnyShopCartMoneyStyle(mContext, memberRankPrice);
                            if (EmptyUtils.isNotEmpty(order_cnt)) {
                                memberRankNumber.setText(order_cnt);
                            }
                            if (EmptyUtils.isNotEmpty(order_goods_num)) {
                                memberRankGoods.setText(order_goods_num);
                            }
                            if (EmptyUtils.isNotEmpty(order_profit)) {
                                memberRankAcount.setText("¥" + order_profit);
                            } else {
                                memberRankAcount.setText("¥0");
                            }
                            TonnyUtil.tonnyShopCartMoneyStyle(mContext, memberRankAcount);
                            // The button is only visible when the server sends button text; an
                            // empty btn_str hides it entirely.
                            if (EmptyUtils.isNotEmpty(btn_str)) {
                                memberRankWatch.setText(btn_str);
                                memberRankWatch.setVisibility(View.VISIBLE);
                            } else {
                                memberRankWatch.setText("");
                                memberRankWatch.setVisibility(View.GONE);
                            }
                        }
                    }
                })
                .error(new GlobleError())
                .build()
                .get();
        mCalls.add(call);
    }

    //选择标签
    void onTagChoose() {
        if (dialog == null) {
            dialog = new StoreTagChooseDialog(mContext, new StoreTagChooseDialog.OnSelectedListener() {
                @Override
                public void selectedComplete(String ids) {
                    tag_id = ids;
                    if (EmptyUtils.isNotEmpty(tag_id)) {
                        mTvChoose.setTextColor(ContextCompat.getColor(mContext, R.color.app_main));
                        mIconArrow.setTextColor(ContextCompat.getColor(mContext, R.color.app_main));
                    } else {
                        mTvChoose.setTextColor(ContextCompat.getColor(mContext, R.color.ec_color_text_919499));
                        mIconArrow.setTextColor(ContextCompat.getColor(mContext, R.color.ec_color_text_919499));
                    }
                    onRefresh();
                }
            });
        }
        dialog.setSelectedIds(tag_id);
        dialog.showPopupWindow();
    }

    @OnClick(R2.id.member_rank_customzie)
    void onChoose() {
        // The custom range popup opens with the current range. On change it overwrites start_day
        // and end_day, highlights the custom label and clears every chip's selected flag, so no
        // chip appears selected for a custom range. It then reloads the figures and the list.
        ShopMoneyChoosePop pop = new ShopMoneyChoosePop(mContext, start_day, end_day, new ShopMoneyChoosePop.OnChooseListener() {
            @Override
            public void onChooseChange(String start_time, String end_time) {
                start_day = start_time;
                end_day = end_time;
                memberRankCustom.setTextColor(ContextCompat.getColor(mContext, R.color.app_main));
                List<MultipleItemEntity> mList = new ArrayList<>();
                List<MultipleItemEntity>data = timeChoosAdapter.getData();
                for (int i = 0; i < data.size(); i++) {
                    MultipleItemEntity multiple = data.get(i);
                    multiple.setField(CommonOb.MultipleFields.STATUS, false);
                    mList.add(multiple);
                }
                timeChoosAdapter.setNewData(mList);
                onRefresh();
            }
        });
        // Touching outside does not dismiss the popup, so the range changes only through its
        // listener.
        pop.setOutSideTouchable(false);
        pop.showPopupWindow();
    }


    @OnClick({R2.id.member_rank_acount, R2.id.member_rank_income})
    public void onClickToIncome() {
        ARouter.getInstance().build("/shop/member/income").navigation();
    }

    /**
     * A tap on either arrow or the sort labels flips the order. Switching to "asc" highlights the
     * top arrow and switching to "desc" highlights the bottom one. Only the member list is
     * reloaded because the header figures do not depend on sort.
     */
    @OnClick({R2.id.member_rank_sort_action, R2.id.icon_arrow_top, R2.id.icon_arrow_bottom, R2.id.member_rank_sort})
    public void onClickSortShow() {
        if (sort.equals("desc")) {
            sort = "asc";
            iconArrowTop.setTextColor(Color.parseColor("#F23831"));
            iconArrowBottom.setTextColor(Color.parseColor("#DEDEDE"));
        } else {
            sort = "desc";
            iconArrowTop.setTextColor(Color.parseColor("#DEDEDE"));
            iconArrowBottom.setTextColor(Color.parseColor("#F23831"));
        }
        getShortList();
    }

    /**
     * Every tapped figure or label opens the profit page with the current range as string extras.
     */
    @OnClick({R2.id.m_tick_newline, R2.id.member_rank_number, R2.id.member_rank_sort_pro, R2.id.member_rank_price, R2.id.member_rank_goods, R2.id.member_rank_order})
    public void onClickProList() {
        ARouter.getInstance()
                .build("/shop/member/profit")
                .withString("start_day", start_day)
                .withString("end_day", end_day)
                .navigation();
    }

    @OnClick(R2.id.member_rank_watch)
    public void onRankWatch() {
        applyOver();
    }

    @OnClick(R2.id.m_layout_choose)
    public void onLayoutChoose() {
        onTagChoose();
    }

    //查询会员
    private void getShortList() {
        // Loads the members for the current range, tag filter and sort direction, always ordered
        // by order_cnt. The error handler receives the adapter and the refresh layout.
        Call call = RestClient.builder()
                .url("v2/group-owner/short-list")
                .params("start_day", start_day)
                .params("end_day", end_day)
                .params("order_by", "order_cnt")
                .params("sort", sort)
                .params("tag_ids", tag_id)
                .success(response -> {
                    // The refresh spinner is stopped before parsing, so it stops even if the data
                    // turns out empty.
                    if (mSwipeRefreshLayout != null) {
                        mSwipeRefreshLayout.setRefreshing(false);
                    }
                    JSONObject jsonObject = JSON.parseObject(response);
                    JSONArray jsonArray = jsonObject.getJSONArray("data");
                    // A missing data array gives size 0, so the adapter gets an empty list and
                    // shows the empty view.
                    int size = jsonArray == null ? 0 : jsonArray.size();
                    List<MultipleItemEntity> dataList = new ArrayList<>();
                    for (int i = 0; i < size; i++) {
                        List<MultipleItemEntity> taglist = new ArrayList<>();
                        MultipleItemEntity multipleItemEntity = MultipleItemEntity.builder().build();
                        JSONObject temp = jsonArray.getJSONObject(i);
                        // Empty entries are skipped, so adapter positions can be lower than JSON
                        // indices.
                        if (EmptyUtils.isNotEmpty(temp)) {
                            multipleItemEntity.setField(CommonOb.MultipleFields.IMAGE_URL, temp.getString("avatar"));
                            multipleItemEntity.setField(CommonOb.MultipleFields.ID, temp.getString("id"));
                            // Here NUMBER holds the order count as a String, while the chip
                            // entities store an int under the same key.
                            multipleItemEntity.setField(CommonOb.MultipleFields.NUMBER, temp.getString("order_cnt"));
                            multipleItemEntity.setField(CommonOb.MultipleFields.TITLE, temp.getString("remark"));
                            // Each tag string becomes its own entity with TEXT set, stored under
                            // LIST for the row to bind.
                            JSONArray tags = temp.getJSONArray("tags");
                            int len = tags == null ? 0 : tags.size();
                            for (int j = 0; j < len; j++) {
                                String name = tags.getString(j);
                                MultipleItemEntity sub_tag = MultipleItemEntity.builder().build();
                                sub_tag.setField(CommonOb.MultipleFields.TEXT, name);
                                taglist.add(sub_tag);
                            }
                            multipleItemEntity.setField(CommonOb.MultipleFields.LIST, taglist);
                            dataList.add(multipleItemEntity);
                        }
                    }
                    goAdapter.setNewData(dataList);
                })
                .error(new GlobleRefreshRecyclerError(goAdapter, mSwipeRefreshLayout))
                .build()
                .get();
        mCalls.add(call);
    }

    @Override
    public void onRefresh() {
        getBalance();
        getShortList();
    }


    //刷新
    @Override
    public void onMessageEvent(MessageEvent event) {
        super.onMessageEvent(event);
        // The actions are compared by value, so any string with the same characters matches.
        if ("sign_in".equals(event.getAction())) {
            getTimerMap();
        } else if ("click_navigation".equals(event.getAction())) {
            // The event data must be an Integer for this cast to succeed.
            int position = (int) event.getData();
            // Reloads only when moving onto position 2 from another position. For example, 0 then
            // 2 reloads, 2 then 2 does not, and 2, 1, 2 reloads again because position 1 is
            // recorded in between.
            if (position == 2) {
                if (temp_position != position) {
                    getTimerMap();
                    temp_position = position;
                }
            } else {
                temp_position = position;
            }
        }
    }
}
