/*
 * Drives a recall-activity screen by loading the activity's page info and prize levels from one
 * endpoint and a paged member list from another, then rendering them in two RecyclerViews.
 * onBindView reads the activity id from the arguments, wires the adapters and listeners, and then
 * fires both requests. Pull-to-refresh resets page to 1 and repeats both calls, while load-more
 * repeats only the member call with the current page. Tapping an unclaimed prize posts a redeem
 * request; on success the prize is marked claimed in place and a popup is shown. The rule,
 * reward-list and progress buttons open other screens, passing the activity id and the protocol
 * text and my_exp cached by the info request.
 */
package com.qualeza.latte.ec.main.delegate;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenvotix.latte.ec.R;
import com.zenvotix.latte.ec.R2;
import com.qualeza.latte.GlobleSmartRefreshRecyclerError;
import com.qualeza.latte.delegates.BaseFragment;
import com.qualeza.latte.ec.GlobleError;
import com.qualeza.latte.ec.ImageOptionUtils;
import com.qualeza.latte.ec.main.adapter.RecallLevelAdapter;
import com.qualeza.latte.ec.main.adapter.RecallPersonAdapter;
import com.qualeza.latte.ec.mine.delegate.AuthDetailCotentDelegate;
import com.qualeza.latte.ec.widget.RecallGifPopWindow;
import com.qualeza.latte.net.RestClient;
import com.qualeza.latte.ui.entiy.CommonOb;
import com.qualeza.latte.ui.image.GlideApp;
import com.qualeza.latte.ui.recycler.MultipleItemEntity;
import com.qualeza.latte.util.EmptyUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

import retrofit2.Call;

/**
 * One object serves as both the pull-to-refresh listener and the adapter's load-more listener, so
 * the page counter it keeps is shared by both paths.
 */
public class RecallFragment extends BaseFragment implements OnRefreshListener
                , BaseQuickAdapter.RequestLoadMoreListener{

    @BindView(R2.id.swipeRefreshLayout)
    SmartRefreshLayout mSwipeRefreshLayout;
    @BindView(R2.id.recall_img)
    AppCompatImageView mRecallImg;
    @BindView(R2.id.recall_level_list)
    RecyclerView mRecallLevelList;
    @BindView(R2.id.recall_list)
    RecyclerView mRecallList;
    @BindView(R2.id.recall_tip)
    AppCompatTextView recallTip;
    @BindView(R2.id.recall_activity_person_cl)
    ConstraintLayout mRecallPersonCl;
    @BindView(R2.id.recall_root_cl)
    ConstraintLayout mRecallRootCl;
    @BindView(R2.id.recall_nested_scroll)
    NestedScrollView mRecallNestedScroll;

    /**
     * Current user's experience from the last info response, 0 until that response arrives; it is
     * copied into every prize entity and passed to the progress screen.
     */
    private int my_exp;
    /**
     * Title and rule text taken from the activity object; both stay null until the info request
     * succeeds.
     */
    private String protocolName;
    private String protocolContent;


    private RecallLevelAdapter levelAdapter;
    private RecallPersonAdapter personAdapter;
    private RecallGifPopWindow popWindow;
    /**
     * 1-based page for the member list; it is advanced only after a non-empty page and reset to 1
     * on refresh.
     */
    private int page = 1;
    private int page_size = 10;
    private GridLayoutManager manager;

    /**
     * Replaced by the "id" argument in onBindView, then sent with every request and parsed as an
     * int for navigation.
     */
    private String activity_id = "";

    @Override
    public Object setLayout() {
        return R.layout.frag_recall_index_child;
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, View rootView) {
        // Requires an arguments bundle, as newInstance sets; without one getArguments() returns
        // null and this line throws.
        activity_id = getArguments().getString("id");
        // Both adapters must exist before the requests start, because the request callbacks fill
        // them.
        initLevelAdapter();
        getGifRecallInfo();
        getRecallPersonList();
    }
    /**
     * Attaches the member adapter to its list right away, but only creates the level adapter; that
     * one is attached later, in getGifRecallInfo, together with a grid manager sized to the prize
     * count.
     */
    private void initLevelAdapter() {
        levelAdapter = new RecallLevelAdapter(new ArrayList<>());


        mSwipeRefreshLayout.setOnRefreshListener(this);

        mRecallList.setLayoutManager(new LinearLayoutManager(mContext));
        personAdapter = new RecallPersonAdapter(new ArrayList<>());
        // Binding load-more to mRecallList lets the adapter call onLoadMoreRequested when that
        // list reaches its end.
        personAdapter.setOnLoadMoreListener(this, mRecallList);
        mRecallList.setAdapter(personAdapter);
        levelAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (adapter != null){
                // Position indexes the adapter's current data, and postGifGet later writes the
                // updated entity back at the same index.
                MultipleItemEntity entity = (MultipleItemEntity)adapter.getData().get(position);
                if (EmptyUtils.isNotEmpty(entity)){
                    int status = entity.getField(CommonOb.MultipleFields.STATUS);
                    // only prizes that have not been redeemed yet can be claimed
                    if(status == 0) {
                        // GOODS_ID holds the prize's own activity_id and ID holds its prize id,
                        // matching the parameter order of postGifGet.
                        postGifGet((String) entity.getField(CommonOb.MultipleFields.GOODS_ID),
                                (String) entity.getField(CommonOb.CommonFields.ID), entity, position);
                    }
                }
            }
        });
        // The adapter shows this view whenever its data is empty, for example when the first
        // member page returns no rows.
        View emptyView = LayoutInflater.from(mContext).inflate(R.layout.item_recall_empty_layout, null);
        personAdapter.setEmptyView(emptyView);
    }

    private void changeRecyclerViewDirection(int unit_count){
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams)mRecallLevelList.getLayoutParams();
        if (unit_count == 1){
            if (mRecallLevelList != null && EmptyUtils.isNotEmpty(layoutParams)){
                layoutParams.rightToRight = R.id.recall_activity;
                layoutParams.bottomToBottom = R.id.recall_activity;
                layoutParams.topToBottom = R.id.recall_desc;
                layoutParams.leftToLeft = -1;
            }
        }else{
            if (mRecallLevelList != null && EmptyUtils.isNotEmpty(layoutParams)){
                layoutParams.leftToLeft = R.id.recall_activity;
                layoutParams.rightToRight = R.id.recall_activity;
                layoutParams.bottomToBottom = R.id.recall_activity;
                layoutParams.topToBottom = R.id.recall_desc;
            }
        }
        mRecallLevelList.setLayoutParams(layoutParams);
    }

    @OnClick(R2.id.recall_rule)
    public void OnClickToRule(){
        startActivity(AuthDetailCotentDelegate.newInstance(mContext
                , protocolName, protocolContent));
    }

    @OnClick(R2.id.recall_mine)
    public void onClickToMineLife(){
        ARouter.getInstance().build("/shop/shop/recall/reword/list")
                .withInt("id", Integer.valueOf(activity_id)).navigation();
    }

    @OnClick(R2.id.recall_desc)
    public void onClickToMyProgress(){
        // my_exp is whatever getGifRecallInfo last cached, or 0 if that request has not yet
        // succeeded.
        ARouter.getInstance().build("/activity/main/recall/progress")
                .withInt("id", Integer.valueOf(activity_id))
                .withInt("score", my_exp)
                .navigation();
    }

    /**
     * The id is stored as a string because it is also sent unchanged as a request parameter.
     */
    public static RecallFragment newInstance(String id, int type){
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        bundle.putInt("type", type);
        RecallFragment fragment = new RecallFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Resetting page before the member request makes its success replace the list instead of
        // appending to it.
        page = 1;
        getGifRecallInfo();
        getRecallPersonList();
    }

    /**
     * The activity_id parameter shadows the field; the click listener passes the prize's own
     * activity id here.
     */
    private void postGifGet(String activity_id, String prize_id, MultipleItemEntity entity, int position){
        final Call call = RestClient.builder()
                .url("v1/recall/redeem-rewards")
                .params("activity_id", activity_id)
                .params("prize_id", prize_id)
                .raw()
                .success(response -> {
                    // Setting status to 1 locally means a later tap on this row fails the status
                    // == 0 check, and setData redraws only this position.
                    if (levelAdapter != null){
                        entity.setField(CommonOb.MultipleFields.STATUS, 1);
                        levelAdapter.setData(position, entity);
                    }
                    // The popup receives the entity that was just updated.
                    popWindow = new RecallGifPopWindow(mContext, entity);
                    popWindow.showPopupWindow();
                })
                .error(new GlobleError())
                .build()
                .postRaw();
        // Each request's Call is added to the inherited mCalls list, as the other two requests do
        // too.
        mCalls.add(call);
    }

    private void getGifRecallInfo(){
        final Call call = RestClient.builder()
                .url("v1/recall/get-page-info")
                .params("activity_id", activity_id)
                .success(response -> {
                    // Both list requests call finishRefresh, so the refresh indicator stops at
                    // whichever success arrives first.
                    if (mSwipeRefreshLayout != null){
                        mSwipeRefreshLayout.finishRefresh();
                    }
                    // fastjson's getIntValue returns 0 for a missing key, so an absent my_exp or
                    // max_exp becomes 0.
                    JSONObject jsonObject = JSONObject.parseObject(response).getJSONObject("data");
                    my_exp = jsonObject.getIntValue("my_exp");
                    int max_exp = jsonObject.getIntValue("max_exp");
                    JSONObject activityObject = jsonObject.getJSONObject("activity");
                    String tips = activityObject.getString("tips");
                    String bg_color = activityObject.getString("bg_color");
                    if (EmptyUtils.isNotEmpty(bg_color)){
                        // Color.parseColor accepts forms such as #RRGGBB and throws
                        // IllegalArgumentException for anything it cannot parse.
                        mRecallNestedScroll.setBackgroundColor(Color.parseColor(bg_color));
                    }
                    if (EmptyUtils.isNotEmpty(tips)){
                        recallTip.setText(tips);
                        recallTip.setVisibility(View.VISIBLE);
                    }else{
                        recallTip.setVisibility(View.GONE);
                    }
                    if (EmptyUtils.isNotEmpty(activityObject)){
                        String banner = activityObject.getString("banner");
                        int imageWidth = activityObject.getIntValue("image_width");
                        int imageHeight = activityObject.getIntValue("image_height");

                        // scale the banner height to the full screen width, keeping its aspect ratio
                        int screenSize = AutoSizeUtils.pt2px(mContext, 375.0F);
                        // Example: a 750 by 300 image with screenSize 375 px gives a divisor of
                        // 750 / 375 = 2 and a height of 150; the int cast drops any fraction.
                        int realHeight = (int)(imageHeight / (Float.valueOf(imageWidth) / Float.valueOf(screenSize)));
                        GlideApp.with(mContext)
                                .load(banner)
                                .override(AutoSizeUtils.pt2px(mContext, 375.0F), realHeight)
                                .apply(ImageOptionUtils.getNormalOptions())
                                .into(mRecallImg);
                        protocolName = activityObject.getString("title");
                        protocolContent = activityObject.getString("rule_content");
                    }

                    JSONArray jsonArray = jsonObject.getJSONArray("prizes");
                    // A missing prizes array counts as zero prizes, which leaves the grid empty.
                    int size = jsonArray == null ? 0 : jsonArray.size();
                    List<MultipleItemEntity> data = new ArrayList<>();
                    // These two values carry the boundary between neighbouring levels from one
                    // iteration to the next.
                    float currentStart = 0;
                    float currentEnd = 0;
                    for (int i = 0;  i < size; i++){
                        JSONObject object = jsonArray.getJSONObject(i);
                        int exp = object.getIntValue("exp");
                        // each level's segment ends halfway to the next level's exp
                        if (i + 1 < size){
                            JSONObject nextObject = jsonArray.getJSONObject(i+1);
                            int nextExp = nextObject.getIntValue("exp");
                            BigDecimal curValue = new BigDecimal(exp + nextExp);
                            // Dividing an integer sum by 2 always gives a terminating decimal, so
                            // this exact BigDecimal division cannot throw.
                            BigDecimal divide = curValue.divide(new BigDecimal(2));
                            currentEnd = divide.floatValue();
                        }
                        // With a single prize no midpoint is ever computed, so its segment runs
                        // from 0 to max_exp instead of to its own exp.
                        if (currentEnd == 0 && size == 1) {
                            currentEnd = Float.valueOf(max_exp);
                        }
                        MultipleItemEntity rootEntity = MultipleItemEntity.builder().build();
                        rootEntity.setField(CommonOb.CommonFields.ID, object.getString("id"));
                        rootEntity.setField(CommonOb.MultipleFields.GOODS_ID, object.getString("activity_id"));
                        rootEntity.setField(CommonOb.MultipleFields.NAME, object.getString("award_name"));
                        rootEntity.setField(CommonOb.MultipleFields.IMAGE_URL, object.getString("cover"));
                        // A get_status of 0 is the value the click listener treats as claimable.
                        rootEntity.setField(CommonOb.MultipleFields.STATUS, object.getIntValue("get_status"));
                        rootEntity.setField(CommonOb.MultipleFields.TYPE, object.getIntValue("type"));
                        // Each entity carries its own exp, my_exp, max_exp, the prize count and
                        // flags for being the only, first or last prize.
                        rootEntity.setField(CommonOb.ExtendFields.EXTEND_1, exp);
                        rootEntity.setField(CommonOb.ExtendFields.EXTEND_2, my_exp);
                        rootEntity.setField(CommonOb.ExtendFields.EXTEND_13, size == 1);
                        rootEntity.setField(CommonOb.ExtendFields.EXTEND_14, i == 0);
                        rootEntity.setField(CommonOb.ExtendFields.EXTEND_15, i == size - 1);
                        rootEntity.setField(CommonOb.ExtendFields.EXTEND_16, size);
                        rootEntity.setField(CommonOb.ExtendFields.EXTEND_12, max_exp);
                        // Example for exps 100, 200 and 400: level 0 spans 0 to 150, level 1 spans
                        // 150 to 300, and the last level spans 300 to its own exp of 400, because
                        // it has no next exp and currentStart still holds the previous midpoint.
                        if (i == 0){
                            rootEntity.setField(CommonOb.MultipleFields.LEFT, 0.0F);
                            rootEntity.setField(CommonOb.MultipleFields.RIGHT, currentEnd);
                            currentStart = currentEnd;
                        }else if (i == size - 1){
                            rootEntity.setField(CommonOb.MultipleFields.LEFT, currentStart);
                            rootEntity.setField(CommonOb.MultipleFields.RIGHT, Float.valueOf(exp));
                        }else{
                            rootEntity.setField(CommonOb.MultipleFields.LEFT, currentStart);
                            rootEntity.setField(CommonOb.MultipleFields.RIGHT, currentEnd);
                            currentStart = currentEnd;
                        }
                        data.add(rootEntity);
                    }

                    // One span per prize lays all levels out in a single row. With zero prizes
                    // spanCount stays at 1, since GridLayoutManager rejects 0.
                    int spanCount = Math.max(1, data.size());
                    // Every successful response, refreshes included, installs a new manager and
                    // resets the adapter, replacing the earlier levels.
                    manager = new GridLayoutManager(mContext, spanCount);
                    mRecallLevelList.setLayoutManager(manager);
                    levelAdapter.setNewData(data);
                    mRecallLevelList.setAdapter(levelAdapter);

                })
                .error(new GlobleError() {
                    @Override
                    public void onError(int code, String msg) {
                        // Keeps the default error handling and also stops the refresh indicator,
                        // which otherwise only a success would stop.
                        super.onError(code, msg);
                        if (mSwipeRefreshLayout != null) {
                            mSwipeRefreshLayout.finishRefresh();
                        }
                    }
                })
                .build()
                .get();
        mCalls.add(call);
    }


    /**
     * Fetches one page of members; whether the rows replace or extend the list depends on page,
     * which only the success path advances.
     */
    private void getRecallPersonList(){
        final Call call = RestClient.builder()
                .url("v1/recall/get-page-member")
                .params("activity_id", activity_id)
                .params("page", page)
                .params("page_size", page_size)
                .raw()
                .success(response -> {
                    if (mSwipeRefreshLayout != null){
                        mSwipeRefreshLayout.finishRefresh();
                    }
                    JSONObject jsonObject = JSONObject.parseObject(response).getJSONObject("data");
                    JSONArray jsonArray = jsonObject.getJSONArray("members");
                    // A missing members array is handled as an empty page.
                    int size = jsonArray == null ? 0 : jsonArray.size();
                    List<MultipleItemEntity> data = new ArrayList<>();
                    for (int i = 0;  i < size; i++){
                        JSONObject object = jsonArray.getJSONObject(i);
                        MultipleItemEntity rootEntity = MultipleItemEntity.builder().build();
                        rootEntity.setField(CommonOb.CommonFields.ID, object.getString("id"));
                        rootEntity.setField(CommonOb.MultipleFields.NAME, object.getString("name"));
                        rootEntity.setField(CommonOb.MultipleFields.IMAGE_URL, object.getString("avatar"));
                        data.add(rootEntity);
                    }

                    if (size == 0){
                        // An empty page ends load-more, and on page 1 it also clears the list so
                        // the empty view appears.
                        personAdapter.loadMoreEnd(true);
                        if (page == 1){
                            personAdapter.setNewData(data);
                            personAdapter.disableLoadMoreIfNotFullPage(mRecallList);
                        }
                    }else{
                        // The member section is made visible once any member arrives; nothing here
                        // hides it again.
                        mRecallPersonCl.setVisibility(View.VISIBLE);
                        if (page == 1){
                            personAdapter.setNewData(data);
                            // disableLoadMoreIfNotFullPage turns load-more off when the first page
                            // does not fill the list, so a short first page triggers no further
                            // request.
                            personAdapter.disableLoadMoreIfNotFullPage(mRecallList);
                        }else{
                            personAdapter.addData(data);
                        }
                        // After loadMoreComplete the next scroll to the end asks for the advanced
                        // page.
                        personAdapter.loadMoreComplete();
                        // After a non-empty page N the next request asks for N + 1, while an empty
                        // page leaves page unchanged.
                        page += 1;
                    }
                })
                .error(new GlobleSmartRefreshRecyclerError(personAdapter, mSwipeRefreshLayout))
                .build()
                .get();
        mCalls.add(call);
    }


    @Override
    public void onLoadMoreRequested() {
        getRecallPersonList();
    }
}
