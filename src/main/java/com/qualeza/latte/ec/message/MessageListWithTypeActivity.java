/*
 * Shows one category of messages as a paged, pull-to-refresh list and marks messages read, either
 * one at a time or all at once. The route-injected type sets the title and is sent to the list
 * endpoint, along with a user key read from the first stored profile. getMessageList serves the
 * first load, a refresh and each next page, and the shared page counter tells them apart. Each
 * response entry becomes a MultipleItemEntity whose fields depend on which tag substring it
 * matches. After marking all read, it posts a "message_num_refresh_all" event that
 * MessageTypeActivity handles by reloading its counts.
 */
package com.qualeza.latte.ec.message;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenvotix.latte.ec.R;
import com.zenvotix.latte.ec.R2;
import com.qualeza.latte.GlobleSmartRefreshRecyclerError;
import com.qualeza.latte.app.MessageEvent;
import com.qualeza.latte.delegates.BaseActivity;
import com.qualeza.latte.ec.GlobleError;
import com.qualeza.latte.ec.cart.FavourableConditionFields;
import com.qualeza.latte.ec.database.DatabaseManager;
import com.qualeza.latte.ec.database.UserProfile;
import com.qualeza.latte.net.RestClient;
import com.qualeza.latte.ui.entiy.CommonOb;
import com.qualeza.latte.ui.entiy.CommonOb.CommonFields;
import com.qualeza.latte.ui.entiy.CommonOb.ExtendFields;
import com.qualeza.latte.ui.entiy.CommonOb.GoodFields;
import com.qualeza.latte.ui.entiy.CommonOb.LiveFields;
import com.qualeza.latte.ui.entiy.CommonOb.MultipleFields;
import com.qualeza.latte.ui.recycler.MultipleItemEntity;
import com.qualeza.latte.util.EmptyUtils;
import com.joanzapata.iconify.widget.IconTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;

/**
 * It implements both the refresh and load-more listeners, so one request method feeds the adapter
 * for every way the list is loaded.
 */
@Route(path = "/message//list")
public class MessageListWithTypeActivity extends BaseActivity implements OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * These substrings are matched with contains against each entry's tag. When a tag holds more
     * than one of them, the order of the checks in getMessageList decides which one wins.
     */
    public class MESSAGE_TAG {
        public static final String MSG_TAG_COUPON = "coupon"; // 优惠券模块
        public static final String MSG_TAG_NORMOL = "normol"; //普通消息
        public static final String MSG_TAG_PERSON = "team";
        public static final String MSG_TAG_TEXT = "text"; //文本消息
    }
    @BindView(R2.id.iconBack)
    IconTextView mIconBack;
    @BindView(R2.id.tvTitle)
    AppCompatTextView mTvTitle;
    @BindView(R2.id.tvRight)
    AppCompatTextView mTvRight;
    @BindView(R2.id.layoutToolbar)
    RelativeLayout mLayoutToolbar;
    @BindView(R2.id.recycler)
    RecyclerView mRecycler;
    @BindView(R2.id.swipeRefreshLayout)
    SmartRefreshLayout mSwipeRefreshLayout;
    private MessageListTypeAdapter mAdapter;
    /**
     * This is the next page to request. onRefresh sets it back to 1, and it goes up by one after
     * every successful response, even an empty one.
     */
    private int page = 1;
    /**
     * It stays 0 when no stored profile is found or reading the profiles fails, and it is then
     * sent as the string "0".
     */
    private long userId = 0;

    /**
     * ARouter fills this from the navigation extras before onBindView runs. It chooses the title
     * and is sent as the list request's type.
     */
    @Autowired
    public int type; //1:交易物流  2:服务信息   3:系统通知


    public MessageListWithTypeActivity() {
    }

    @Override
    public int setLayout() {
        return R.layout.activity_message_list_with_type;
    }

    @Override
    protected void onBindView(Bundle savedInstanceState) {
        // Any type other than the three known constants falls back to the generic message-list
        // title.
        if (type == MessageHomeActivityV.TYPE_ORDER) {
            mTvTitle.setText("交易物流");
        } else if (type == MessageHomeActivityV.TYPE_SERVICE) {
            mTvTitle.setText("服务信息");
        } else if (type == MessageHomeActivityV.TYPE_SYSTEM) {
            mTvTitle.setText("系统通知");
        } else {
            mTvTitle.setText("消息列表");
        }
        mTvRight.setText("一键已读");
        mTvRight.setVisibility(View.VISIBLE);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        setStatusBarHeight(mLayoutToolbar);
        // getUserInfo runs before getMessageList so that the first request carries the stored user
        // id instead of 0.
        getUserInfo();
        getMessageList();

        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        mRecycler.setLayoutManager(manager);

        // The adapter starts empty, and rows arrive only through the success callback of the
        // request above.
        List<MultipleItemEntity> data = new ArrayList<>();
        mAdapter = new MessageListTypeAdapter(data);

        mAdapter.setOnLoadMoreListener(this, mRecycler);
        // Tapping a row sends only that row's message id to be marked read, and passes the
        // position so the row's dot can be hidden afterwards.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            int message_id = mAdapter.getData().get(position).getField(CommonOb.LiveFields.LIVE_MESSAGE_ID);
            remarketMessage(new int[]{message_id}, position);
        });

        final View emptyView = LayoutInflater.from(mContext).inflate(R.layout.empty_list_order, null);
        final AppCompatTextView mEmptyText = emptyView.findViewById(R.id.tvText);
        AppCompatImageView mEmptyIcon = emptyView.findViewById(R.id.ivImage);
        mEmptyIcon.setImageResource(R.mipmap.icon_empty_message);
        mEmptyText.setText("还没有相关信息呢~");
        // The adapter shows this view whenever its data is empty, for example after a first-page
        // response with no list entries.
        mAdapter.setEmptyView(emptyView);
        mRecycler.setAdapter(mAdapter);

        mIconBack.setOnClickListener(v -> finish());
    }

    @OnClick(R2.id.tvRight)
    void onClearMessageClick() {
        readAllMessage();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Going back to page 1 makes the success branch replace the adapter data instead of
        // appending to it.
        page = 1;
        getMessageList();
    }

    /**
     * This posts a raw request for fifteen messages at the current page. On success it parses
     * data.list and builds one entity per entry, then either replaces or appends the rows and
     * updates the load-more state.
     */
    private void getMessageList() {
        Call call = RestClient.builder()
                .url("v1/message/get-message-list")
                .params("page", page)
                .params("size", 15)
                .params("product", "WZG")
                .params("platform", "labour_app")
                .params("type", type)
                .params("user_key", userId + "")
                .raw()
                .success((response) -> {
                    // The refresh layout can be null once the binding has cleared the view fields,
                    // so it is checked before finishing the refresh.
                    if (mSwipeRefreshLayout != null) {
                        mSwipeRefreshLayout.finishRefresh();
                    }
                    JSONObject jsonObject = JSON.parseObject(response);
                    JSONArray dataArray = jsonObject.getJSONObject("data").getJSONArray("list");
                    List<MultipleItemEntity> dataItem = new ArrayList<>();
                    // A missing list array counts as zero entries, so it takes the same path as an
                    // empty page.
                    int count = dataArray == null ? 0 : dataArray.size();
                    for (int i = 0; i < count; i++) {
                        JSONObject object = dataArray.getJSONObject(i);
                        String title = object.getString("title");
                        int id = object.getIntValue("id");
                        String img_link = object.getString("img_link");
                        String content = object.getString("content");
                        String time = object.getString("send_at");
                        int status = object.getIntValue("status");
                        String tag = object.getString("tag");
                        // ext and redirect_link are dereferenced for every entry, so each entry is
                        // expected to carry both objects.
                        JSONObject ext = object.getJSONObject("ext");
                        String role = ext.getString("role");
                        JSONObject app = object.getJSONObject("redirect_link").getJSONObject("app");
                        String nodeType = ext.getString("node_type");
                        MultipleItemEntity item = MultipleItemEntity.builder().build();
                        item.setField(MultipleFields.TIME, time);  //时间
                        item.setField(MultipleFields.TYPE, title); //类型
                        item.setField(MultipleFields.IMAGE_URL, img_link);
                        item.setField(GoodFields.CONTENT, content);
                        item.setField(LiveFields.LIVE_MESSAGE_ID, id);
                        // 根据tag显示不同的模块
                        if (tag.contains(MESSAGE_TAG.MSG_TAG_TEXT)) {
                            item.setField(MultipleFields.ITEM_TYPE, 609);
                            item.setField(MultipleFields.TITLE, content);
                            item.setField(MultipleFields.STATUS, role); // 用来显示状态
                        } else if (tag.contains(MESSAGE_TAG.MSG_TAG_COUPON)) {
                            item.setField(MultipleFields.ITEM_TYPE, 610);
                            item.setField(MultipleFields.TITLE, ext.getString("coupon_area"));
                            item.setField(MultipleFields.TEXT, ext.getString("coupon_name"));
                            item.setField(FavourableConditionFields.MINUS_PRICE, ext.getDoubleValue("money"));
                            item.setField(FavourableConditionFields.CONDITION, ext.getString("coupon_text"));
                            item.setField(MultipleFields.STATUS, ext.getString("date"));
                            item.setField(ExtendFields.EXTEND_1, ext.getString("coupon_id"));
                        } else if (tag.contains(MESSAGE_TAG.MSG_TAG_PERSON)) {
                            item.setField(MultipleFields.ITEM_TYPE, 608);
                            item.setField(MultipleFields.TITLE, ext.getString("name"));
                            item.setField(MultipleFields.ORDER_ID, ext.getString("uid"));
                            item.setField(MultipleFields.TEXT, ext.getString("date"));
                            item.setField(MultipleFields.STATUS, role);
                            // A role of "1" shows 会员, and any other role string shows 店主.
                            item.setField(MultipleFields.NAME, role.equals("1") ? "会员" : "店主");
                        } else if (tag.contains(MESSAGE_TAG.MSG_TAG_NORMOL)) {
                            item.setField(MultipleFields.ITEM_TYPE, 607);
                            item.setField(MultipleFields.GOODS_ID, ext.getString("order_no"));
                            item.setField(MultipleFields.ORDER_ID, ext.getString("order_id"));
                            item.setField(MultipleFields.TITLE, ext.getString("name"));
                            item.setField(MultipleFields.PRICE, ext.getDoubleValue("money"));
                            item.setField(ExtendFields.EXTEND_2, ext.getString("detail_id"));
                            item.setField(ExtendFields.EXTEND_3, ext.getString("product_name"));
                            item.setField(ExtendFields.EXTEND_4, ext.getString("product_type"));
                        }
                        // The jump URL is stored only when redirect_link.app is not empty.
                        // Otherwise the URL field stays unset.
                        if (EmptyUtils.isNotEmpty(app)) {
                            String url = app.getString("url");
                            item.setField(MultipleFields.URL, url);
                        }

                        // Status 0 gives false and any other status gives true. readAllMessage
                        // later sets this to true for every row.
                        item.setField(MultipleFields.TAG, status == 0 ? false : true);
                        item.setField(ExtendFields.EXTEND_7, nodeType);
                        dataItem.add(item);
                    }

                    // Trace: page 1 with 15 entries replaces the data, may turn off load-more if
                    // the rows do not fill the screen, and completes loading. Page 2 with 0
                    // entries leaves the rows as they are and ends load-more.
                    if (count == 0) {
                        if (page == 1) {
                            mAdapter.setNewData(dataItem);
                            mAdapter.disableLoadMoreIfNotFullPage(mRecycler);
                        }
                        mAdapter.loadMoreEnd();
                    } else {
                        if (page == 1) {
                            mAdapter.setNewData(dataItem);
                            mAdapter.disableLoadMoreIfNotFullPage(mRecycler);
                        } else {
                            mAdapter.addData(dataItem);
                        }
                        mAdapter.loadMoreComplete();
                    }
                    // The increment happens after the data is applied, so a following load-more
                    // asks for the next page.
                    page++;
                })
                .error(new GlobleSmartRefreshRecyclerError(mAdapter, mSwipeRefreshLayout))
                .build()
                .postRaw();
        mCalls.add(call);
    }

    /**
     * Only the first stored UserProfile is used. Any exception while loading is printed and
     * ignored, which leaves userId unchanged.
     */
    private void getUserInfo() {
        try {
            List<UserProfile> list = DatabaseManager.getInstance().getDao().loadAll();
            if (list.size() > 0) {
                userId = list.get(0).getUserId();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onLoadMoreRequested() {
        getMessageList();
    }

    /**
     * Posts the given ids to the read endpoint. On success it hides the red-dot view of the row at
     * that position.
     */
    public void remarketMessage(int[] ids, int position) {
        Call call = RestClient.builder()
                .url("v1/message/read-message")
                .params("product", "WZG")
                .params("ids", Arrays.asList(ids))
                .raw()
                .success((response) -> {
                    // getViewByPosition returns null when that row's holder is not currently
                    // attached, so the dot is hidden only on a row that is on screen.
                    View view = mAdapter.getViewByPosition(mRecycler, position, R.id.ivRed);
                    if (view != null) {
                        view.setVisibility(View.GONE);
                    }
                })
                .error(new GlobleError())
                .build()
                .postRaw();
        mCalls.add(call);
    }

    /**
     * Collects the message id of every loaded row, not just the visible ones, and posts them in
     * one read request.
     */
    public void readAllMessage() {
        List<Integer> ids = new ArrayList<>();
        if (EmptyUtils.isNotEmpty(mAdapter.getData())) {
            for (MultipleItemEntity item : mAdapter.getData()) {
                int message_id = item.getField(LiveFields.LIVE_MESSAGE_ID);
                ids.add(message_id);
            }
        }
        Call call = RestClient.builder()
                .url("v1/message/read-message")
                .params("product", "WZG")
                .params("ids", ids)
                .raw()
                .success((response) -> {
                    ArrayList<MultipleItemEntity> data = (ArrayList<MultipleItemEntity>) mAdapter.getData();
                    int count = data == null ? 0 : data.size();
                    // Each row's TAG is set to true and passed back through setData, so the
                    // adapter rebinds that row with its read state.
                    for (int i = 0; i < count; i++) {
                        MultipleItemEntity item = data.get(i);
                        item.setField(MultipleFields.TAG, true);
                        mAdapter.setData(i, item);
                    }
                    // EventBus 通知刷新消息数
                    EventBus.getDefault().post(new MessageEvent<String>("message_num_refresh_all", ""));
                })
                .error(new GlobleError())
                .build()
                .postRaw();
        mCalls.add(call);
    }
}
