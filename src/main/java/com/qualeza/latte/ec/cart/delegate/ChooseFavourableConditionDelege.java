/*
 * Lets the user pick one coupon from a list passed in as JSON text, and reports the choice back
 * over EventBus. newInstance packs the JSON and the currently chosen id into an Intent. onBindView
 * unpacks both before initRecyclerView parses the JSON into list entities and tags the one whose
 * id matches. The right toolbar button scans the adapter for a tagged entity, posts a
 * "coupon_choose" event with its price and id (or zero and an empty id when none is tagged), and
 * closes the screen. showDetail lays a full-screen detail panel for one entity over the window
 * through the activity's WindowManager.
 */
package com.qualeza.latte.ec.cart.delegate;

import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zenvotix.latte.ec.R;
import com.zenvotix.latte.ec.R2;
import com.qualeza.latte.app.MessageEvent;
import com.qualeza.latte.delegates.BaseActivity;
import com.qualeza.latte.ec.cart.FavourableConditionFields;
import com.qualeza.latte.ec.cart.adapter.FavourableConditionAdapter;
import com.qualeza.latte.ui.recycler.MultipleFields;
import com.qualeza.latte.ui.recycler.MultipleItemEntity;
import com.qualeza.latte.util.TimeUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ChooseFavourableConditionDelege extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    @BindView(R2.id.recyclerView)
    RecyclerView mRecyclerviewe;
    @BindView(R2.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R2.id.tvTitle)
    AppCompatTextView mTvTitle;
    @BindView(R2.id.tvRight)
    AppCompatTextView mTvRight;
    @BindView(R2.id.layoutToolbar)
    RelativeLayout mLayoutToolbar;
    /**
     * Raw JSON text from the launching Intent; when it is null or empty, initRecyclerView builds
     * the adapter with no entries.
     */
    private String data = null;
    private FavourableConditionAdapter mAdapter = null;
    /**
     * Id of the coupon already chosen, compared as a string against each parsed coupon id to
     * preselect it; a null from the Intent matches nothing, because equals(null) is false.
     */
    private String selectId = "";

    @OnClick(R2.id.tvRight)
    void onRightClick() {
        List<MultipleItemEntity> data = mAdapter.getData();
        Bundle bundle = null;
        // The first entity whose TAG is true wins; finish and return end the scan right after
        // posting, so at most one event is sent per press.
        for (MultipleItemEntity item : data) {
            // initRecyclerView stored TAG as a boolean, so this cast unboxes it.
            if ((boolean) item.getField(MultipleFields.TAG)) {
                double price = item.getField(FavourableConditionFields.MINUS_PRICE);
                bundle = new Bundle();
                bundle.putDouble("price", price);
                // The id was stored as an int; casting to Object selects String.valueOf(Object),
                // so id 42 becomes "42", the same form selectId is compared in.
                bundle.putString("id", String.valueOf((Object) item.getField(MultipleFields.ID)));
                EventBus.getDefault().post(new MessageEvent("coupon_choose", bundle));
                finish();
                return;
            }
        }
        // Reached only when no entity is tagged; posting under the same action with zero price and
        // an empty id means a listener receives one coupon_choose event on every press.
        bundle = new Bundle();
        bundle.putDouble("price", 0.0);
        bundle.putString("id", "");
        EventBus.getDefault().post(new MessageEvent("coupon_choose", bundle));
        finish();
    }

    @OnClick(R2.id.iconBack)
    void onBackClick() {
        finish();
    }

    /**
     * Both values travel inside a nested Bundle under the key "bundle", which onBindView reads
     * back with the same keys.
     */
    public static Intent newInstance(Context context, String data, String id) {
        Intent intent = new Intent(context, ChooseFavourableConditionDelege.class);
        Bundle bundle = new Bundle();
        bundle.putString("data", data);
        bundle.putString("id", id);
        intent.putExtra("bundle", bundle);
        return intent;
    }

    @Override
    public int setLayout() {
        return R.layout.inclue_title_recycler;
    }

    @Override
    public void onBindView(Bundle savedInstanceState) {
        setStatusBarHeight(mLayoutToolbar);
        mTvTitle.setText("选择优惠券");
        mTvRight.setVisibility(View.VISIBLE);
        // This must run before initRecyclerView, which parses data and compares each id against
        // selectId.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        data = bundle.getString("data");
        selectId = bundle.getString("id");
        initRefreshLayout();
        initRecyclerView();
    }

    private void initRefreshLayout() {
        mSwipeRefreshLayout.setColorSchemeResources(
                android.R.color.holo_blue_bright,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        // The listener is attached, but disabling the layout means the pull gesture never starts a
        // refresh.
        mSwipeRefreshLayout.setEnabled(false);
    }

    private void initRecyclerView() {
        final LinearLayoutManager manager = new LinearLayoutManager(mContext);

        mRecyclerviewe.setLayoutManager(manager);
        //初始化数据
        List<MultipleItemEntity> data = new ArrayList<>();

        // Expects data.coupon[i] entries with an outer id and info, plus a nested coupon object
        // holding ding_at, ding_at_end, max, money and description; fastjson returns null for a
        // missing data or coupon key, so the chained call after it throws.
        if (!TextUtils.isEmpty(this.data)) {
            JSONObject object = JSON.parseObject(this.data);
            JSONArray tmpData = object.getJSONObject("data").getJSONArray("coupon");
            int size = tmpData.size();
            for (int i = 0; i < size; i++) {
                JSONObject itemobj = tmpData.getJSONObject(i);
                JSONObject couponobj = itemobj.getJSONObject("coupon");
                // The timestamps arrive in seconds and are scaled to milliseconds before they
                // reach TimeUtils; for example, 1,500 becomes 1,500,000.
                long startTime = couponobj.getLongValue("ding_at") * 1000L;
                long endTime = couponobj.getLongValue("ding_at_end") * 1000L;
                long currentTimeMillis = new Date().getTime();
                String timeSpan = TimeUtils.millis2String(endTime);
                // max is read as a double and truncated to an int, so 99.9 becomes 99 and the
                // condition text reads 满99使用.
                int max = (int) couponobj.getDoubleValue("max");
                double minusPrice = couponobj.getDoubleValue("money");
                String title = itemobj.getString("info");
                String text = couponobj.getString("description");
                int id = itemobj.getIntValue("id");
                // TIME joins the formatted end time with the span from now to the end from
                // getFitTimeSpan, while END_TIME keeps only the formatted end for the detail
                // panel. TAG is true only when this id as a string equals selectId, e.g. id 42
                // with selectId "42".
                MultipleItemEntity entity = MultipleItemEntity.builder()
                        .setItemType(1)
                        .setField(MultipleFields.TITLE, title)
                        .setField(MultipleFields.TEXT, text)
                        .setField(MultipleFields.TIME, timeSpan + "仅剩" + TimeUtils.getFitTimeSpan(endTime, currentTimeMillis, 1))
                        .setField(FavourableConditionFields.CONDITION, "满" + max + "使用")
                        .setField(FavourableConditionFields.MINUS_PRICE, minusPrice)
                        .setField(FavourableConditionFields.MAX, max)
                        .setField(FavourableConditionFields.END_TIME, timeSpan)
                        .setField(MultipleFields.ID, id)
                        .setField(MultipleFields.TAG, String.valueOf(id).equals(selectId))
                        .build();
                data.add(entity);
            }
        }
        mAdapter = FavourableConditionAdapter.create(data);
        mRecyclerviewe.setAdapter(mAdapter);

        // The empty-list layout is registered against the same RecyclerView the adapter was just
        // attached to.
        mAdapter.setEmptyView(R.layout.empty_list_coupon, mRecyclerviewe);
    }

    /**
     * Reads back fields set in initRecyclerView; the assignments rely on TITLE, TEXT, TIME,
     * CONDITION and END_TIME holding Strings and MINUS_PRICE holding a double.
     */
    private void showDetail(MultipleItemEntity entity) {
        String title = entity.getField(MultipleFields.TITLE);
        String text = entity.getField(MultipleFields.TEXT);
        String time = entity.getField(MultipleFields.TIME);
        String condition = entity.getField(FavourableConditionFields.CONDITION);
        double minusPrice = entity.getField(FavourableConditionFields.MINUS_PRICE);
        String endTime = entity.getField(FavourableConditionFields.END_TIME);
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_favoriatecondition_detail, null);
        //关闭
        AppCompatImageView ivClose = view.findViewById(R.id.ivClose);
        //金额
        AppCompatTextView tvPrice = view.findViewById(R.id.tvPrice);
        //标题
        AppCompatTextView tvType = view.findViewById(R.id.tvType);
        //条件
        AppCompatTextView tvCondition = view.findViewById(R.id.tvCondition);
        //有效期
        AppCompatTextView tvConditionTime = view.findViewById(R.id.tvConditionTime);
        //文字描述
        AppCompatTextView tvConditionNote = view.findViewById(R.id.tvConditionNote);
        //立即使用
        AppCompatTextView tvUse = view.findViewById(R.id.tvUse);
        tvPrice.setText("¥" + minusPrice);
        tvCondition.setText(condition);
        tvType.setText(title);
        tvConditionTime.setText("有效期至：" + endTime);
        tvConditionNote.setText("详细说明：" + text);

        // The panel is added directly to the activity window, MATCH_PARENT in both directions with
        // a transparent format, so it covers the screen until one of the two buttons below removes
        // that same view instance.
        final WindowManager wm = _mActivity.getWindowManager();
        final WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.MATCH_PARENT,//宽度
                WindowManager.LayoutParams.MATCH_PARENT,//高度
                WindowManager.LayoutParams.TYPE_APPLICATION,
                WindowManager.LayoutParams.FLAG_FULLSCREEN | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN,
                PixelFormat.TRANSPARENT);
        params.gravity = Gravity.CENTER;
        params.y = 0;
        params.x = 0;
        wm.addView(view,params);

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                wm.removeView(view);
            }
        });

        tvUse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                wm.removeView(view);
                // After closing the panel, posts a "main_index" event carrying -1 and leaves this
                // activity open.
                EventBus.getDefault().post(new MessageEvent("main_index", -1));
            }
        });
    }

    @Override
    public void onRefresh() {
        mSwipeRefreshLayout.setRefreshing(true);
    }
}
