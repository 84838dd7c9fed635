/*
 * Shows the member's saved addresses in a paged list, filtered by a keyword, and lets the user
 * pick one. onBindView reads the two intent flags and connects the search view, pull-to-refresh
 * and load-more to this activity. It then calls getAddressList for page 1. Refresh, search and the
 * listed address events reset page and mCurrentCount before reloading, while load-more reuses
 * whatever page the last success left behind. Picking a row goes through chooseAddress, which
 * either opens the edit screen or posts the chosen row on EventBus and closes. Deletes update the
 * adapter in place without a reload.
 */
package com.qualeza.latte.ec.mine.delegate;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenvotix.latte.ec.R;
import com.qualeza.latte.GlobleSmartRefreshRecyclerError;
import com.qualeza.latte.app.MessageEvent;
import com.qualeza.latte.delegates.BaseActivity;
import com.qualeza.latte.ec.ContentStatus;
import com.qualeza.latte.ec.GlobleError;
import com.qualeza.latte.ec.cart.AddressListDataConverter;
import com.qualeza.latte.ec.cart.delegate.AddressAddDelegate;
import com.qualeza.latte.ec.widget.SearchWithClearView;
import com.qualeza.latte.net.RestClient;
import com.qualeza.latte.ui.entiy.CommonOb;
import com.qualeza.latte.ui.recycler.MultipleItemEntity;
import com.qualeza.latte.util.EmptyUtils;
import com.joanzapata.iconify.widget.IconTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;

/**
 * 选择收货地址（路由 /order/address/list/new）：搜索、下拉刷新、分页的地址列表，可新增、编辑、删除。
 * 点一条地址发出选中事件并关闭：售后寄回（isComeSale）发 "action_sales_come_adrress"，
 * 其他发 "choose_address"；跨境（flag）要求地址带身份证号
 */
@Route(path = "/order/address/list/new")
public class AddressListDelegateV extends BaseActivity implements OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener, SearchWithClearView.OnSearchViewListener {

    @BindView(R.id.tvTitle)
    AppCompatTextView mTvTitle;
    @BindView(R.id.iconBack)
    IconTextView mIconBack;
    @BindView(R.id.tvRight)
    AppCompatTextView mTvRight;
    @BindView(R.id.layoutToolbar)
    RelativeLayout mLayoutToolbar;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.et_search_view)
    SearchWithClearView mEtSearchView;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.addLayout)
    AppCompatTextView mAddLayoutTv;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.iconRight)
    IconTextView mIconRight;

    /**
     * 跨境商品的地址需要身份证号
     */
    private boolean isCrossBorder = false;
    /**
     * 从售后寄回页进入
     */
    private boolean isComeSale = false;
    /**
     * Next page to request. Only the success handler of getAddressList advances it, so after a
     * failed request the next load-more asks for the same page again.
     */
    private int page = 1;
    /**
     * Page size, sent as the "pageNum" parameter.
     */
    private int pageNum = 10;
    /**
     * Search term sent with every list request. It stays an empty string until a search is made,
     * and onSearchClick never sets it to null.
     */
    private String keywords = "";
    /**
     * 已显示的条数，不小于服务端 count 时不再加载
     */
    private int mCurrentCount = 0;
    /**
     * Created in onBindView. The list success callback returns early while it is still null.
     */
    private AddressAdapter mAdapter = null;

    @OnClick(R.id.iconBack)
    void onClick() {
        finish();
    }

    @OnClick(R.id.addLayout)
    void onAddAddress() {
        // Opens the add screen in create mode with id 0, since no address exists yet. The list
        // reloads only if one of the actions checked in onMessageEvent arrives.
        startActivity(AddressAddDelegate.newInstance(mContext, ContentStatus.CREATE, 0));
    }

    @Override
    public int setLayout() {
        return R.layout.delegate_address_list_v;
    }

    @Override
    protected void onBindView(@Nullable Bundle savedInstanceState) {
        setStatusBarHeight(mLayoutToolbar);
        mTvTitle.setText("选择收货地址");
        mTvRight.setVisibility(View.GONE);
        mIconRight.setVisibility(View.GONE);
        // The "flag" extra switches on the cross-border id-card check in chooseAddress. Both
        // extras default to false when absent.
        isCrossBorder = getIntent().getBooleanExtra("flag", false);
        isComeSale = getIntent().getBooleanExtra("isComeSale", false);

        mEtSearchView.setSearchHint("搜索姓名/手机号");
        mEtSearchView.setListener(this);
        smartRefreshLayout.setOnRefreshListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new AddressAdapter(new ArrayList<>());
        mRecyclerView.setAdapter(mAdapter);
        // BaseQuickAdapter calls onLoadMoreRequested when the user scrolls near the end. With a
        // preload number of 4, it fires while four items are still below the visible area.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        mAdapter.setPreLoadNumber(4);
        View emptyView = LayoutInflater.from(mContext).inflate(R.layout.empty_list_order, null);
        ((AppCompatTextView) emptyView.findViewById(R.id.tvText)).setText("暂无收货地址");
        // Shown by the adapter whenever its data list is empty, including after a page-1 response
        // with no rows.
        mAdapter.setEmptyView(emptyView);
        getAddressList();
    }

    /**
     * 选中地址：跨境时没有身份证号先去补全
     */
    private void chooseAddress(MultipleItemEntity item) {
        // For a cross-border order, an address with an empty id card opens the edit screen for
        // that id and leaves this page open. In every other case the whole row entity is posted as
        // the payload, and the page closes.
        final int id = item.getField(CommonOb.MultipleFields.ID);
        final String idCard = item.getField(CommonOb.AddressListFields.IDCARD);
        if (isCrossBorder && EmptyUtils.isEmpty(idCard)) {
            showMessage("跨境商品的收货地址需要填写身份证号");
            startActivity(AddressAddDelegate.newInstance(mContext, ContentStatus.UPDATE, id));
            return;
        }
        EventBus.getDefault().post(new MessageEvent<>(isComeSale ? "action_sales_come_adrress" : "choose_address", item));
        finish();
    }

    /**
     * Asks for confirmation first. The row is removed locally only after the server reports
     * success. position comes from getAdapterPosition at click time and is -1 when the holder is
     * detached. The bounds check skips the removal in that case, and also when the list has shrunk
     * before the response arrives.
     */
    private void deleteAddress(int id, int position) {
        new AlertDialog.Builder(mContext)
                .setMessage("是否删除该收货地址？")
                .setNegativeButton("取消", (dialog, which) -> dialog.dismiss())
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        Call call = RestClient.builder()
                                .url("v1/member-address/del")
                                .loader(_mActivity)
                                .params("id", id)
                                .success(response -> {
                                    showMessage("删除地址成功");
                                    if (position >= 0 && position < mAdapter.getData().size()) {
                                        mAdapter.remove(position);
                                        // Keeps the count equal to the rows shown, so the paging
                                        // comparison in getAddressList sees one fewer row.
                                        mCurrentCount = mAdapter.getData().size();
                                    }
                                })
                                .error(new GlobleError())
                                .build()
                                .get();
                        mCalls.add(call);
                    }
                })
                .create()
                .show();
    }

    /**
     * 第 page 页，每页 pageNum 条；第一页替换列表，之后追加
     */
    private void getAddressList() {
        // Snapshot of the requested page. The callback decides between replace and append from
        // this value, not from the field, which onRefresh may reset while the request is in
        // flight.
        final int tempPage = page;
        Call call = RestClient.builder()
                .url("v1/member-address/list")
                .params("page", page)
                .params("pageNum", pageNum)
                .params("keywords", keywords)
                .success(response -> {
                    if (smartRefreshLayout != null) {
                        smartRefreshLayout.finishRefresh();
                    }
                    if (mAdapter == null) {
                        return;
                    }
                    // count is the server's total for the current keyword. Example with pageNum 10
                    // and count 23: page 1 shows 10 rows, page 2 shows 20, and page 3 shows 23,
                    // which calls loadMoreEnd(true) and sets page to 4.
                    int count = JSON.parseObject(response).getJSONObject("data").getIntValue("count");
                    // On later pages, once everything is already shown, the response is neither
                    // converted nor appended and page is not advanced.
                    if (tempPage != 1 && mCurrentCount >= count) {
                        mAdapter.loadMoreEnd(true);
                        return;
                    }
                    ArrayList<MultipleItemEntity> list = new AddressListDataConverter()
                            .setJsonData(response)
                            .convert();
                    if (tempPage == 1) {
                        // Page 1 replaces the data, so a refresh or search drops the old rows.
                        // disableLoadMoreIfNotFullPage turns load-more off when the first page
                        // does not fill the screen.
                        mAdapter.setNewData(list);
                        mAdapter.disableLoadMoreIfNotFullPage(mRecyclerView);
                    } else {
                        mAdapter.addData(list);
                    }
                    mCurrentCount = mAdapter.getData().size();
                    if (mCurrentCount >= count) {
                        // Passing true to loadMoreEnd hides the load-more footer instead of
                        // showing an end message.
                        mAdapter.loadMoreEnd(true);
                    } else {
                        mAdapter.loadMoreComplete();
                    }
                    // Advances from the snapshot, so the next load-more requests the page after
                    // the one just shown.
                    page = tempPage + 1;
                })
                .error(new GlobleSmartRefreshRecyclerError(mAdapter, smartRefreshLayout))
                .build()
                .get();
        mCalls.add(call);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Also called directly by search and by events. The refreshLayout argument is not read.
        // Resetting both fields makes the next response replace the list and restart the count.
        page = 1;
        mCurrentCount = 0;
        getAddressList();
    }

    @Override
    public void onLoadMoreRequested() {
        getAddressList();
    }

    @Override
    public void onSearchClick(String keyWords, boolean empty) {
        // A null keyword becomes an empty string so the request parameter is always set. The empty
        // flag is not read.
        keywords = keyWords == null ? "" : keyWords;
        hideSoftKeyboard();
        onRefresh(smartRefreshLayout);
    }

    @Override
    public void onMessageEvent(MessageEvent event) {
        super.onMessageEvent(event);
        String action = event.getAction();
        // 新增、编辑或删除地址后重新加载
        if ("sign_in".equals(action) || "update_address".equals(action) || "member-address/del".equals(action)) {
            // Runs onRefresh 500 ms later through a Handler, rather than inside the event
            // callback.
            new Handler().postDelayed(() -> onRefresh(smartRefreshLayout), 500);
        }
    }

    @Override
    protected void onDestroy() {
        if (mEtSearchView != null) {
            // Drops this activity from the search view's listener before the base class tears
            // down.
            mEtSearchView.setListener(null);
        }
        super.onDestroy();
    }

    /**
     * 地址行：姓名电话、完整地址、默认标记，编辑、删除，点行选中
     */
    private class AddressAdapter extends BaseQuickAdapter<MultipleItemEntity, BaseViewHolder> {

        AddressAdapter(List<MultipleItemEntity> data) {
            // Every row uses the single layout item_address_list.
            super(R.layout.item_address_list, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, MultipleItemEntity item) {
            final String name = item.getField(CommonOb.AddressListFields.NAME);
            final String phone = item.getField(CommonOb.AddressListFields.PHONE);
            final String address = item.getField(CommonOb.AddressListFields.FULL_ADDRESS);
            final boolean isDef = item.getField(CommonOb.AddressListFields.DEFAULT);
            final int id = item.getField(CommonOb.MultipleFields.ID);
            helper.setText(R.id.tvName, name + "  " + phone);
            helper.setText(R.id.tvAddress, address);
            helper.getView(R.id.tvDefault).setVisibility(isDef ? View.VISIBLE : View.GONE);
            // The selection icon is always hidden in this list. Picking a row is done by tapping
            // the content area instead.
            helper.getView(R.id.iconSelect).setVisibility(View.GONE);
            helper.getView(R.id.iconEdit).setOnClickListener(v ->
                    startActivity(AddressAddDelegate.newInstance(mContext, ContentStatus.UPDATE, id)));
            // The position is read when the tap happens, not at bind time, so earlier removals do
            // not leave it stale.
            helper.getView(R.id.right).setOnClickListener(v -> deleteAddress(id, helper.getAdapterPosition()));
            // The whole entity is passed so chooseAddress can read the id and id card and post the
            // row itself.
            helper.getView(R.id.content).setOnClickListener(v -> chooseAddress(item));
        }
    }
}
