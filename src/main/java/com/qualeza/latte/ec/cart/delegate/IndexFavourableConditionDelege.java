/*
 * Shows a pull-to-refresh list of coupons the user can claim. onBindView sets the toolbar and
 * refresh colours, then fetches v1/coupon/list. The success callback stops the spinner and hands
 * the JSON to initRecyclerView, which builds a fresh adapter of coupon rows each time. Tapping a
 * row's get icon sends that coupon's id to v1/coupon/ajax-get, and on success onRefresh shows the
 * spinner and reloads the list. A sign_in event reloads the list after half a second, and every
 * request Call is added to the inherited mCalls list.
 */
package com.qualeza.latte.ec.cart.delegate;

import android.graphics.PixelFormat;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenvotix.latte.ec.R;
import com.zenvotix.latte.ec.R2;
import com.qualeza.latte.app.MessageEvent;
import com.qualeza.latte.delegates.BaseActivity;
import com.qualeza.latte.ec.GlobleError;
import com.qualeza.latte.ec.GlobleRefreshRecyclerError;
import com.qualeza.latte.ec.cart.FavourableConditionFields;
import com.qualeza.latte.ec.cart.adapter.FavourableConditionAdapter;
import com.qualeza.latte.net.RestClient;
import com.qualeza.latte.net.callback.ISuccess;
import com.qualeza.latte.ui.recycler.MultipleFields;
import com.qualeza.latte.ui.recycler.MultipleItemEntity;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * Implements OnRefreshListener so that the swipe gesture calls onRefresh on this activity.
 */
public class IndexFavourableConditionDelege extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    @BindView(R2.id.recyclerView)
    RecyclerView mRecyclerviewe;

    @BindView(R2.id.tvTitle)
    AppCompatTextView mTvTitle;


    @BindView(R2.id.layoutToolbar)
    RelativeLayout mLayoutToolbar;

    /**
     * Replaced by a new adapter on every successful list load and null until the first one. The
     * first list request's error handler receives that null.
     */
    private FavourableConditionAdapter mAdapter = null;
    @BindView(R2.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * ButterKnife wires this to the back icon through the generated binding class.
     */
    @OnClick(R2.id.iconBack)
    void onBackClick() {
        finish();
    }

    @Override
    public int setLayout() {
        return R.layout.inclue_title_recycler;
    }

    @Override
    protected void onBindView(@Nullable Bundle savedInstanceState) {
        setStatusBarHeight(mLayoutToolbar);
        mTvTitle.setText("领取优惠券");
        initRefreshLayout();
        getCoupon();
    }
    @Override
    public void onMessageEvent(MessageEvent event) {
        super.onMessageEvent(event);
        String action = event.getAction();
        // Only the sign_in action triggers a reload here. Every event still goes to the superclass
        // handler first.
        if ("sign_in".equals(action)) {
            // A Handler made without a looper uses the calling thread's looper, so the reload runs
            // on that thread 500 ms later.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    getCoupon();
                }
            }, 500);
        }
    }
    private void initRefreshLayout() {
        mSwipeRefreshLayout.setColorSchemeResources(
                android.R.color.holo_blue_bright,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light
        );
        mSwipeRefreshLayout.setOnRefreshListener(this);
    }

    /**
     * Loads the full coupon list. It is used for the first load, after sign-in and on each
     * refresh.
     */
    private void getCoupon() {
        final Call call = RestClient.builder()
                .url("v1/coupon/list")
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        // 这里我们只进行网络数据的更新
                        if (mSwipeRefreshLayout != null
                                && mSwipeRefreshLayout.isRefreshing()) {
                            mSwipeRefreshLayout.setRefreshing(false);
                        }
                        initRecyclerView(response);
                    }
                })
                .error(new GlobleRefreshRecyclerError(mAdapter,mSwipeRefreshLayout))
                .build()
                .get();
        // Kept with the other requests in the inherited mCalls list.
        mCalls.add(call);
    }

    /**
     * Rebuilds the layout manager, item list and adapter from scratch on each call, so no rows
     * from an earlier response remain.
     */
    private void initRecyclerView(String response) {
        final LinearLayoutManager manager = new LinearLayoutManager(mContext);
        mRecyclerviewe.setLayoutManager(manager);
        final List<MultipleItemEntity> data = new ArrayList<>();
        // An empty response gives an empty list, and the empty-coupon view is shown. A body
        // without "data" also gives an empty list.
        if (!TextUtils.isEmpty(response)) {
            JSONObject object = JSON.parseObject(response);

            JSONArray jsonArray = object.getJSONArray("data");
            int length = jsonArray == null ? 0 : jsonArray.size();
            for (int i = 0; i < length; i++) {
                JSONObject coupon = jsonArray.getJSONObject(i);

                final String startAt = coupon.getString("start_at");
                final String endAt = coupon.getString("end_at");
                // max and money are read as doubles and cut to whole numbers by the int casts.
                // With max 99.9 and money 5.5, the condition reads 满99使用 and MINUS_PRICE holds
                // 5.0.
                final int max = (int) coupon.getDoubleValue("max");
                final double money = (int) coupon.getDoubleValue("money");
                // fastjson's getIntValue gives 0 when the key is absent, so such a row carries id
                // 0.
                final int id = coupon.getIntValue("id");
                final String info = coupon.getString("info");
                final String description = coupon.getString("description");
                // Each row uses item type 6 and starts with TAG false. TIME joins the start and
                // end with a hyphen, while END_TIME keeps only the end.
                data.add(MultipleItemEntity.builder()
                        .setField(MultipleFields.ITEM_TYPE, 6)
                        .setField(MultipleFields.TITLE, info)
                        .setField(MultipleFields.TEXT, description)
                        .setField(MultipleFields.TIME, startAt + "-" + endAt)
                        .setField(FavourableConditionFields.CONDITION, "满" + max + "使用")
                        .setField(FavourableConditionFields.MINUS_PRICE, money)
                        .setField(FavourableConditionFields.MAX, max)
                        .setField(FavourableConditionFields.END_TIME, endAt)
                        .setField(MultipleFields.ID, id)
                        .setField(MultipleFields.TAG, false)
                        .build());
            }
        }
        mAdapter = FavourableConditionAdapter.create(data);
        mRecyclerviewe.setAdapter(mAdapter);
        // The empty view is attached again each time because the previous adapter, with its empty
        // view, has just been replaced.
        mAdapter.setEmptyView(R.layout.empty_list_coupon,mRecyclerviewe);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                final int viewId = view.getId();
                // Only the get icon inside a row reacts. Other child clicks are ignored.
                if (viewId == R.id.iconGet) {
                    final MultipleItemEntity data = (MultipleItemEntity) adapter.getItem(position);
                    final int id = data.getField(MultipleFields.ID);
                    getCoupon(id);
                }
            }
        });
    }

    /**
     * Claims one coupon by sending its id as the ids parameter, with a loader shown over
     * _mActivity while the request runs.
     */
    private void getCoupon(int id) {
        final Call call = RestClient.builder()
                .url("v1/coupon/ajax-get")
                .loader(_mActivity)
                .params("ids",id)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        showMessage("领取成功");
                        // Going through onRefresh instead of getCoupon() also turns the spinner
                        // on. The list success callback then turns it off again.
                        IndexFavourableConditionDelege.this.onRefresh();
                    }
                })
                .error( new GlobleError())
                .build()
                .get();
        mCalls.add(call);
    }
    private void showDetail(MultipleItemEntity item) {
        final String title = item.getField(MultipleFields.TITLE);
        final String text = item.getField(MultipleFields.TEXT);
        final String time = item.getField(MultipleFields.TIME);
        final String condition = item.getField(FavourableConditionFields.CONDITION);
        final double minusPrice = item.getField(FavourableConditionFields.MINUS_PRICE);
        final String endTime = item.getField(FavourableConditionFields.END_TIME);

        final View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_favoriatecondition_detail, null);
        AppCompatImageView iconClose = (AppCompatImageView) view.findViewById(R.id.ivClose);
        AppCompatTextView tvPrice = (AppCompatTextView) view.findViewById(R.id.tvPrice);
        AppCompatTextView tvType = (AppCompatTextView) view.findViewById(R.id.tvType);
        AppCompatTextView tvCondition = (AppCompatTextView) view.findViewById(R.id.tvCondition);
        AppCompatTextView tvConditionTime = (AppCompatTextView) view.findViewById(R.id.tvConditionTime);
        AppCompatTextView tvConditionNote = (AppCompatTextView) view.findViewById(R.id.tvConditionNote);
        AppCompatTextView tvUse = (AppCompatTextView) view.findViewById(R.id.tvUse);


        tvPrice.setText("\u00a5" + minusPrice);
        tvCondition.setText(condition);
        tvType.setText(title);
        tvConditionTime.setText("有效期至：" + endTime);
        tvConditionNote.setText("详细说明：" + text);

        final WindowManager wm = _mActivity.getWindowManager();
        final WindowManager.LayoutParams windowParams = new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.TYPE_APPLICATION, WindowManager.LayoutParams.FLAG_FULLSCREEN | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN, PixelFormat.TRANSLUCENT);
        windowParams.gravity = Gravity.CENTER;
        windowParams.y = 0;
        windowParams.x = 0;
        wm.addView(view, windowParams);
        iconClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                wm.removeView(view);
            }
        });
        tvUse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                wm.removeView(view);
                finish();
            }
        });
    }

    /**
     * Called by the swipe gesture and after a claim. If the refresh layout is null, nothing is
     * reloaded.
     */
    @Override
    public void onRefresh() {
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(true);
            getCoupon();
        }
    }
}
