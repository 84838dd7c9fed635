/*
 * Shows a paged, pull-to-refresh list of messages for one category, chosen by the routed type
 * extra. Pages are fetched from the server and fed into MessageListAdapter. Type 5 pages come from
 * the session-list endpoint and are parsed inline into chat-session items. Other types come from
 * the list endpoint and are parsed by MessageListDataConverter. Both paths share page,
 * mCurrentCount and isSetting: each successful page either ends load-more once the server total is
 * reached, or adds items and advances page. onRefresh resets page and count so the next response
 * replaces the list. The right-hand button marks the category read and hides the unread dots on
 * screen.
 */
package com.qualeza.latte.ec.message;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenvotix.latte.ec.R;
import com.zenvotix.latte.ec.R2;
import com.qualeza.latte.app.MessageEvent;
import com.qualeza.latte.delegates.BaseActivity;
import com.qualeza.latte.ec.GlobleError;
import com.qualeza.latte.ec.GlobleRecyclerError;
import com.qualeza.latte.net.RestClient;
import com.qualeza.latte.net.callback.ISuccess;
import com.qualeza.latte.ui.recycler.MultipleFields;
import com.qualeza.latte.ui.recycler.MultipleItemEntity;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;

@Route(path = "/pages/info_system/info_system")
public class MessageListDelegate extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R2.id.layoutToolbar)
    View mLayoutToolbar = null;
    @BindView(R2.id.recyclerView)
    RecyclerView mRecyclerView = null;
    @BindView(R2.id.tvTitle)
    AppCompatTextView mtvTitle=null;
    @BindView(R2.id.tvRight)
    AppCompatTextView mTvRight=null;
    private LinearLayoutManager linearLayoutManager;
    private MessageListAdapter adapter;
    private MessageListDataConverter convert;
    /**
     * One-based page number sent with the next request. It is incremented only after a page that
     * added data, and reset to 1 by onRefresh.
     */
    private int page = 1;
    private int pageSize = 10;
    /**
     * Guards the one-time adapter setup done in the first successful response, so the load-more
     * listener, empty view and click listener are not installed again for later pages or
     * refreshes.
     */
    private boolean isSetting = false;

    /**
     * Number of items the adapter held after the last page. It is compared with the server's total
     * to decide when load-more ends, and reset to 0 on refresh.
     */
    private int mCurrentCount = 0;

    @OnClick(R2.id.iconBack)
    void onBackClick() {
        finish();
    }
    @OnClick(R2.id.tvRight)
    void onClearMessageClick() {
        clearMessageRead() ;
    }

    /**
     * Message category (1 to 5), the "type" extra of the route.
     */
    @Autowired(name = "type")
    int type;
    /**
     * Set by the first successful session-list response, so onResume refreshes type 5 only after
     * an initial load has happened.
     */
    private boolean isLoad=false;

    @Override
    public int setLayout() {
        return R.layout.delegate_message;
    }

    @Override
    protected void onBindView(Bundle savedInstanceState) {
        setStatusBarHeight(mLayoutToolbar);
        mTvRight.setText("一键已读");
        mTvRight.setVisibility(View.VISIBLE);
        // Picks the title by category. A type outside 1 to 5 leaves the title as the layout set
        // it. Type 5 also hides the read-all button because that path has no read-all request of
        // its own.
        if (type == 4){
            mtvTitle.setText("售后消息");
        }else if (type == 3){
            mtvTitle.setText("精选活动");
        }
        else if (type == 1){
            mtvTitle.setText("系统通知");
        }
        else if (type ==2){
            mtvTitle.setText("服务消息");
        } else if(type==5){
            mtvTitle.setText("客服消息");
            mTvRight.setVisibility(View.GONE);
        }
        // The adapter must exist before the first request: the success callbacks return early when
        // adapter is null, and the error handler is built around the adapter at request time.
        initRecyclerView();
        if(type==5){
            getIMMessageList();
        }else {
            getMessageList();
        }


    }

    @Override
    protected void onResume() {
        super.onResume();
        // For type 5, every return to the screen after the first load reloads from page 1, so
        // session previews and unread counts are fetched again.
        if(isLoad&&type==5){
            onRefresh();
        }
    }

    /**
     * Fetches one page of chat sessions using the current page and pageSize. The items are parsed
     * here rather than by the converter.
     */
    private void getIMMessageList(){
        Call  call= RestClient.builder()
                .url("v1/message/session-list")
                .loader(_mActivity)
                .params("page", page)
                .params("pageSize", pageSize)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        if (adapter == null) return;
                        isLoad=true;
                        if ( !isSetting) {
                            isSetting = true;
                            // Registering load-more here rather than in initRecyclerView means it
                            // can only fire once the first page has arrived.
                            adapter.setOnLoadMoreListener(MessageListDelegate.this, mRecyclerView);
                            // Load-more is requested when four items remain before the end of the
                            // list.
                            adapter.setPreLoadNumber(4);
                            //加载空白数据时显示
                            View mTipView = LayoutInflater.from(mContext).inflate(R.layout.empty_list_order, null);
                            AppCompatTextView tvText = mTipView.findViewById(R.id.tvText);
                            AppCompatImageView ivImage = mTipView.findViewById(R.id.ivImage);
                            ivImage.setImageResource(R.mipmap.icon_empty_message);
                            tvText.setText("还没有相关信息呢~");
                            adapter.setEmptyView(mTipView);

                            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                    // Reads back the fields set by the parser below: ID holds the
                                    // session id and STATUS holds the item's own type value.
                                    MultipleItemEntity item = (MultipleItemEntity) adapter.getData().get(position);
                                    int sessionId = item.getField(MultipleFields.ID);
                                    int orderId = item.getField(MultipleFields.ORDER_ID);
                                    int goodsId= item.getField(MultipleFields.GOODS_ID);
                                    int saleId= item.getField(MultipleFields.SALE_ID);
                                    int status= item.getField(MultipleFields.STATUS);
                                    startActivity(ServiceDelegate.newInstance(mContext,sessionId,orderId,goodsId,saleId,status));
                                }
                            });
                        }
                        JSONObject json = JSON.parseObject(response);
                        JSONObject data = json.getJSONObject("data");
                        // count is the server's total number of sessions.
                        int count = data.getIntValue("count");
                        // With count 10 and 10 items already loaded, the next load-more reads no
                        // items and only ends paging. On page 1 (a refresh, or an empty category
                        // where count and mCurrentCount are both 0) the list is cleared so the
                        // empty view shows.
                        if (mCurrentCount >= count) {
                            adapter.loadMoreEnd();
                            if(page==1){
                                adapter.setNewData(new ArrayList<MultipleItemEntity>());
                                adapter.disableLoadMoreIfNotFullPage(mRecyclerView);
                            }
                        } else {
                            JSONArray dataArray = data.getJSONArray("items");
                            // A missing items array is treated as an empty page.
                            int dataSize = dataArray == null ? 0 : dataArray.size();
                            //循环解析
                            ArrayList<MultipleItemEntity> entityList = new ArrayList<>();
                            for (int i = 0; i < dataSize; i++) {
                                JSONObject item = dataArray.getJSONObject(i);
                                JSONObject newMessage= item.getJSONObject("new_message");
                                // When new_message is absent the row keeps session id 0 and an
                                // empty time and text.
                                int sessionId=0;
                                String timestamp="";
                                String message="";
                                if(newMessage!=null) {
                                    sessionId = newMessage.getIntValue("session_id");
                                     timestamp = newMessage.getString("created_at");
                                    // This local type is the message body kind and shadows the
                                    // category field inside the loop. Kind 1 shows its text
                                    // content, kinds 2 and 3 get fixed placeholder labels, and any
                                    // other kind leaves the text empty.
                                    int type = newMessage.getIntValue("body_type");
                                     if(type==1){
                                        message = newMessage.getString("body_content");
                                     }else if(type==2){
                                        message="这是一条图片消息";
                                         }else if(type==3){
                                        message="这是一条视频消息";
                                     }
                                }
                                // Item type 5 marks a session row. TAG carries the member's unread
                                // count.
                                entityList.add(MultipleItemEntity.builder()
                                        .setItemType(5)
                                        .setField(MultipleFields.IMAGE_URL, item.getString("goods_thumb"))
                                        .setField(MultipleFields.TITLE, item.getString("service_name"))
                                        .setField(MultipleFields.TEXT, message)
                                        .setField(MultipleFields.TAG, item.getIntValue("member_unread"))
                                        .setField(MultipleFields.TIME, timestamp)
                                        .setField(MultipleFields.ID, sessionId)
                                        .setField(MultipleFields.ORDER_ID, item.getIntValue("order_id"))
                                        .setField(MultipleFields.GOODS_ID, item.getIntValue("goods_id"))
                                        .setField(MultipleFields.STATUS, item.getIntValue("type"))
                                        .setField(MultipleFields.SALE_ID, item.getIntValue("sale_id"))
                                        .build());
                            }

                            //判断是否reSetData

                            if (page == 1) {
                                // Replacing the data on page 1 is how a refresh discards earlier
                                // pages. disableLoadMoreIfNotFullPage turns load-more off when the
                                // first page does not fill the list.
                                adapter.setNewData(entityList);
                                adapter.disableLoadMoreIfNotFullPage(mRecyclerView);
                            } else {
                                adapter.addData(entityList);
                            }
                            // Taking the size from the adapter keeps the count equal to what is
                            // shown. For example, two full pages of 10 give 10, then 20.
                            mCurrentCount = adapter.getData().size();
                            adapter.loadMoreComplete();
                            // page advances only after data was added, so an ended or failed
                            // request leaves it unchanged.
                            page++;
                        }
                    }
                })
                .error(new GlobleRecyclerError(adapter))
                .build()
                .get();
        mCalls.add(call);
    }
    /**
     * Creates the adapter over an empty list. Its listeners and empty view are attached later, in
     * the first successful response.
     */
    private void initRecyclerView() {
        linearLayoutManager = new LinearLayoutManager(mContext);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        adapter = MessageListAdapter.create(new ArrayList<MultipleItemEntity>());
        mRecyclerView.setAdapter(adapter);
    }

    /**
     * Fetches one page of notifications for the category in type. Paging follows the same rules as
     * the session path.
     */
    private void getMessageList() {
        Call  call= RestClient.builder()
                .url("v1/message/list")
                .loader(_mActivity)
                .params("page", page)
                .params("pageSize", pageSize)
                .params("category", type)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        if (adapter == null) return;
                        if ( !isSetting) {
                            isSetting = true;
                            adapter.setOnLoadMoreListener(MessageListDelegate.this, mRecyclerView);
                            adapter.setPreLoadNumber(4);
                            //加载空白数据时显示
                            View mTipView = LayoutInflater.from(mContext).inflate(R.layout.empty_list_order, null);
                            AppCompatTextView tvText = mTipView.findViewById(R.id.tvText);
                            AppCompatImageView ivImage = mTipView.findViewById(R.id.ivImage);
                            ivImage.setImageResource(R.mipmap.icon_empty_message);
                            tvText.setText("还没有相关信息呢~");
                            adapter.setEmptyView(mTipView);

                            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                    // Only view types 1 to 4 open the detail screen; other rows
                                    // ignore clicks.
                                    int itemType=adapter.getItemViewType(position);
                                    if(itemType==1||itemType==2||itemType==3||itemType==4) {
                                        MultipleItemEntity item = (MultipleItemEntity) adapter.getItem(position);
                                        String title = item.getField(MultipleFields.TITLE);
                                        String date = item.getField(MultipleFields.TIME);
                                        String content = item.getField(MultipleFields.TEXT);
                                        int id = item.getField(MultipleFields.ID);
                                        startActivity(MessageDetailDelegate.newInstance(mContext, id, title, date, content));
                                        // Hides the row's unread dot locally once its detail is
                                        // opened. The view can be null, hence the check.
                                        View circleView = adapter.getViewByPosition(mRecyclerView, position, R.id.ivCircle);
                                        if (circleView != null) {
                                            circleView.setVisibility(View.GONE);
                                        }
                                    }
                                }
                            });

                        }
                        JSONObject json = JSON.parseObject(response);
                        JSONObject data = json.getJSONObject("data");
                        // list_num is the category's total item count, compared with mCurrentCount
                        // exactly as count is in the session path.
                        int listNum = data.getIntValue("list_num");
                        if (mCurrentCount >= listNum) {
                            adapter.loadMoreEnd();
                            if(page==1){
                                adapter.setNewData(new ArrayList<MultipleItemEntity>());
                                adapter.disableLoadMoreIfNotFullPage(mRecyclerView);
                            }
                        } else {
                            // A new converter is made for each page, given the raw response and
                            // the category, so it builds the items for this type.
                            convert = new MessageListDataConverter();
                            convert.setJsonData(response);
                            convert.setMessageType(type);
                            //判断是否reSetData
                            if (page == 1) {
                                adapter.setNewData(convert.convert());
                                adapter.disableLoadMoreIfNotFullPage(mRecyclerView);
                            } else {
                                adapter.addData(convert.convert());
                            }
                            mCurrentCount = adapter.getData().size();
                            adapter.loadMoreComplete();
                            page++;
                        }
                    }
                })
                .error(new GlobleRecyclerError(adapter))
                .build()
                .get();
        mCalls.add(call);
    }

    /**
     * Reuses the first-page loader; page already points at the next page because the last success
     * incremented it.
     */
    @Override
    public void onLoadMoreRequested() {
        if(type==5){
            getIMMessageList();
        }else {
            getMessageList();
        }

    }
    @Override
    public void onMessageEvent(MessageEvent event) {
        super.onMessageEvent(event);
        // After a sign_in event the list is reloaded from page 1, 500 ms later.
        if (event.getAction().equals("sign_in")) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    onRefresh();
                }
            }, 500);
        }

    }

    @Override
    public void onRefresh() {
        // Resetting both values sends the next response into its page-1 branch, which replaces the
        // data.
        page = 1;
        mCurrentCount = 0;
        if(type==5){
            getIMMessageList();
        }else {
            getMessageList();
        }
    }
    /**
     * Marks every message of the category read on the server. On success it hides the unread dots
     * of rows on screen and posts message_num_refresh_all on the default EventBus.
     */
    private void clearMessageRead() {
        Call call= RestClient.builder()
                .loader(_mActivity)
                .url("v1/message/read")
                .params("category",type)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        ArrayList<MultipleItemEntity> list = (ArrayList<MultipleItemEntity>) adapter.getData();
                        int size = list == null ? 0 : list.size();
                        // Rows whose views are not laid out return null and are skipped, so only
                        // visible dots are changed by this loop.
                        for (int i = 0; i < size; i++) {
                            View circleView = adapter.getViewByPosition(mRecyclerView, i, R.id.ivCircle);
                            if (circleView != null) {
                                circleView.setVisibility(View.GONE);
                            }
                        }
                        EventBus.getDefault().post(new MessageEvent<String>("message_num_refresh_all",""));
                    }
                })
                .error(new GlobleError())
                .build()
                .get();
        mCalls.add(call);
    }
}
