/*
 * Shows a paged, pull-to-refresh list of the user's own group orders for one tab, chosen by the
 * type argument. getList requests a page from the pin-activity endpoint with the current keywords,
 * turns each entry of data.lists into a MultipleItemEntity for MineShopPingListAdapter, and either
 * replaces or appends the adapter's data. page is the shared cursor that refresh, load-more,
 * resume and keyword changes all drive. On the in-progress tab, a Handler tick lowers each row's
 * remaining time once a second and removes rows whose time has run out. Share clicks open the
 * share route with the goods id and the pin parameter.
 */
package com.qualeza.latte.ec.ping;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenvotix.latte.ec.R;
import com.zenvotix.latte.ec.R2;
import com.qualeza.latte.GlobleSmartRefreshRecyclerError;
import com.qualeza.latte.app.MessageEvent;
import com.qualeza.latte.delegates.BaseFragment;
import com.qualeza.latte.ec.ViewConfig;
import com.qualeza.latte.net.RestClient;
import com.qualeza.latte.ui.entiy.CommonOb;
import com.qualeza.latte.ui.recycler.MultipleItemEntity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * 我拼单的
 */
public class MineShopPingListFrag extends BaseFragment implements OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * ING gives rows the in-progress layout (2231) and starts the countdown; any other type, such
     * as PRE, gives the finished layout (2232).
     */
    public static final int COLLECT_TYPE_ING = 1;
    public static final int COLLECT_TYPE_PRE = 2;


    @BindView(R2.id.collect_list)
    RecyclerView mCollectList;
    @BindView(R2.id.ptr)
    SmartRefreshLayout mPtr;
    private MineShopPingListAdapter mAdapter;
    private boolean isRefresh;
    private boolean isLoad;//页面初始化加载后才允许按关键词刷新
    private Runnable runnable;

    /**
     * Sent as page_size on every request.
     */
    private int pageSize = 15;
    /**
     * Cleared on the first successful response, so the empty view is installed only once.
     */
    private boolean isSettingEmpty = true;
    private int type;
    private int memberType = 1;
    private Handler mHandler = new Handler();

    private String keywords = "";
    private int page_id;

    /**
     * Passes the tab type through the arguments; onBindView reads it back and falls back to
     * COLLECT_TYPE_ING when it is absent.
     */
    public static MineShopPingListFrag newInstance(int type) {
        MineShopPingListFrag mineShopPingListFrag = new MineShopPingListFrag();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        mineShopPingListFrag.setArguments(bundle);
        return mineShopPingListFrag;
    }


    @Override
    public Object setLayout() {
        return R.layout.delegate_collection_info_layout;
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        type = getArguments().getInt("type", COLLECT_TYPE_ING);
        initRecyclerView();
        getList();
        // Set only after the first request has gone out, so an earlier setKeywords call just
        // stores keywords for that request.
        isLoad = true;
    }

    /**
     * Next page to request, starting at 1; getList raises it after each non-empty response, and
     * the refresh paths reset it to 1.
     */
    private int page = 1;

    @Override
    public void onLoadMoreRequested() {
        // Requests the current page, which the last non-empty response has already advanced.
        getList();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resetting page also makes any in-flight load-more response be dropped, because the page
        // it recorded no longer matches.
        page = 1;
        getList();
    }


    /**
     * Keywords are sent as goods_title; after the initial load, a change reloads the list from
     * page 1.
     */
    public void setKeywords(String keywords) {
        this.keywords = keywords;
        if (isLoad) {
            onRefresh(mPtr);
        }
    }


    private void getList() {
        // Records the page this request was made for. A result is used only if no refresh has
        // changed page in the meantime.
        int tempPage = page;
        String url = "v1/pin-activity/my-start-group";
        Call call = RestClient.builder()
                .url(url)
                .params("page_size", pageSize)
                .params("page", page)
                .params("type", type)
                .params("goods_title", keywords)
                .success(s -> {
                    // For example, a load-more for page 3 is in flight when the user pulls to
                    // refresh: page becomes 1, and the page-3 response sees 3 ≠ 1 and is
                    // discarded.
                    if (tempPage != page) {
                        return;
                    }
                    if (mPtr != null) {
                        mPtr.finishRefresh();
                    }
                    if (isSettingEmpty) {
                        isSettingEmpty = false;
                        // Installed only at this point, so no empty view appears before the first
                        // response.
                        mAdapter.setEmptyView(ViewConfig.setEmptyView(mContext, "暂无拼团", "", R.mipmap.icon_empty_goods));
                    }
                    List<MultipleItemEntity> entities = new ArrayList<>();
                    JSONObject object = JSON.parseObject(s).getJSONObject("data");
                    JSONArray array = object.getJSONArray("lists");
                    // A missing lists array is treated as an empty page.
                    int len = array == null ? 0 : array.size();
                    for (int i = 0; i < len; i++) {
                        JSONObject item = array.getJSONObject(i);
                        JSONObject info = item.getJSONObject("user_info");
                        JSONObject info2 = item.getJSONObject("follow_user_info");
                        // Every row in one response gets the same item type, taken from the tab.
                        // The adapter reads these keys back, so their mapping must stay in step
                        // with it; ID carries goods_id and TAG carries pin_param for the share
                        // click.
                        entities.add(MultipleItemEntity.builder()
                                .setItemType(type == COLLECT_TYPE_ING ? 2231 : 2232)
                                .setField(CommonOb.MultipleFields.TIME, item.getLongValue("diff_time"))
                                .setField(CommonOb.MultipleFields.NUMBER, item.getIntValue("diff_person"))
                                .setField(CommonOb.MultipleFields.IMAGE_URL, item.getString("goods_thumb"))
                                .setField(CommonOb.MultipleFields.TITLE, item.getString("goods_title"))
                                //用户1
                                .setField(CommonOb.ExtendFields.EXTEND_1, info.getString("order_sn"))
                                .setField(CommonOb.ExtendFields.EXTEND_2, info.getString("avatar"))
                                .setField(CommonOb.ExtendFields.EXTEND_3, info.getString("nickname"))
                                //用户2
                                .setField(CommonOb.ExtendFields.EXTEND_4, info2.getString("avatar"))
                                .setField(CommonOb.ExtendFields.EXTEND_5, info2.getString("order_sn"))
                                .setField(CommonOb.ExtendFields.EXTEND_6, info2.getString("nickname"))
                                .setField(CommonOb.ExtendFields.EXTEND_9, info2.getIntValue("uid"))
                                .setField(CommonOb.ExtendFields.EXTEND_10, info.getIntValue("uid"))
                                .setField(CommonOb.ExtendFields.EXTEND_7, item.getString("remark"))
                                .setField(CommonOb.ExtendFields.EXTEND_99, item.getString("pin_success_at"))
                                .setField(CommonOb.MultipleFields.STATUS, item.getIntValue("status"))
                                .setField(CommonOb.ExtendFields.EXTEND_98, item.getString("status_name"))
                                .setField(CommonOb.MultipleFields.ID, item.getIntValue("goods_id"))
                                .setField(CommonOb.MultipleFields.TAG, item.getString("pin_param"))
                                .build()
                        );


                    }
                    // An empty page ends load-more; on page 1 it also sets the empty list, so the
                    // empty view installed above is shown.
                    if (entities.size() == 0) {
                        mAdapter.loadMoreEnd();
                        if (page == 1) {
                            mAdapter.setNewData(entities);
                            mAdapter.disableLoadMoreIfNotFullPage(mCollectList);
                        }
                    } else {
                        // Page 1 replaces the data, turns off load-more when the rows don't fill
                        // the list, and restarts the countdown on the in-progress tab; later pages
                        // append.
                        if (page == 1) {
                            mAdapter.setNewData(entities);
                            mAdapter.disableLoadMoreIfNotFullPage(mCollectList);
                            if (type == COLLECT_TYPE_ING) {
                                countdown();
                            }
                        } else if (page == tempPage) {
                            mAdapter.addData(entities);
                        }
                        mAdapter.loadMoreComplete();
                        // Only a non-empty response advances the cursor; for example, 15 rows on
                        // page 1 leave page at 2 for the next load-more.
                        page++;
                    }
                })
                .error(new GlobleSmartRefreshRecyclerError(mAdapter, mPtr))
                .build()
                .get();
        // The call is kept in the base fragment's mCalls list.
        mCalls.add(call);
    }


    private void initRecyclerView() {
        mPtr.setOnRefreshListener(this);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        mCollectList.setLayoutManager(manager);
        mAdapter = new MineShopPingListAdapter(new ArrayList<>());
        mCollectList.setAdapter(mAdapter);
        mAdapter.setOnLoadMoreListener(this, mCollectList);
        //点击监听
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            int viewId = view.getId();
            if (viewId == R.id.tvShare || viewId == R.id.iconShare) {
                MultipleItemEntity entity = (MultipleItemEntity) adapter.getItem(position);
                int goods_id = entity.getField(CommonOb.MultipleFields.ID);
                String pinParam = entity.getField(CommonOb.MultipleFields.TAG);
                ARouter.getInstance().build("/share/platform")
                        .withInt("id", goods_id)
                        .withInt("type", 2)
                        .withString("pin", pinParam)
                        .navigation();
            }
        });
    }

    @Override
    public void onMessageEvent(MessageEvent event) {
        super.onMessageEvent(event);
        String action = event.getAction();
        // Either event only raises a flag; the list is refetched from page 1 on the next onResume,
        // once per flag.
        if (action.equals("sign_in") || "collect_change".equals(action)) {
            isRefresh = true;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isRefresh) {
            isRefresh = false;
            page = 1;
            getList();
        }
    }


    private void countdown() {

        // Cancels any earlier tick first, so a second page-1 load does not start a second timer
        // alongside the first.
        if (runnable != null) {
            mHandler.removeCallbacks(runnable);
            mHandler.removeCallbacksAndMessages(null);
        }
        runnable = new Runnable() {
            @Override
            public void run() {
                // Walks backwards so that remove(i) doesn't shift rows that are still to be
                // visited. A row whose time is 0 or more is lowered by one, and once it drops
                // below 0 the row is removed; a row starting at 2 shows 1, 0 and -1, then is
                // removed on the fourth tick.
                for (int i = mAdapter.getData().size() - 1; i >= 0; i--) {
                    MultipleItemEntity item = mAdapter.getData().get(i);
                    long time = item.getField(CommonOb.MultipleFields.TIME);
                    if (time >= 0L) {
                        item.setField(CommonOb.MultipleFields.TIME, time - 1L);
                        mAdapter.getData().set(i, item);
                    } else {
                        mAdapter.remove(i);
                    }
                }
                // Rebinds every row with the R.id.tvTime payload, so the lowered times are
                // redrawn.
                mAdapter.notifyItemRangeChanged(0, mAdapter.getItemCount(), R.id.tvTime);

                // Reposting itself keeps the tick running every 1000 ms until its callbacks are
                // removed.
                mHandler.postDelayed(runnable, 1000);
            }
        };
        mHandler.postDelayed(runnable, 1000);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the tick before the handler reference is dropped.
        mHandler.removeCallbacks(runnable);
        mHandler.removeCallbacksAndMessages(null);
        mHandler = null;
    }
}
