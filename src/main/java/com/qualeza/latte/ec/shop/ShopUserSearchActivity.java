/*
 * Searches members by keyword and shows the results as a paged list with pull-to-refresh.
 * onBindView sets the title, wires the search box and calls initView, which builds the adapter and
 * at once requests page 1. Every request goes through onSearchUserInfoBuyTime. Refresh and new
 * searches reset page to 1, load-more reuses the current page, and a successful non-empty response
 * advances it. The nested adapter fills each row from a MultipleItemEntity built by
 * PersonSearchConvert.
 */
package com.qualeza.latte.ec.shop;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.badgeview.BGABadgeIconTextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenvotix.latte.ec.R;
import com.qualeza.latte.GlobleSmartRefreshRecyclerError;
import com.qualeza.latte.delegates.BaseActivity;
import com.qualeza.latte.ec.ImageOptionUtils;
import com.qualeza.latte.ec.shop.convert.PersonSearchConvert;
import com.qualeza.latte.ec.widget.SearchWithClearView;
import com.qualeza.latte.ec.widget.TextBoldView;
import com.qualeza.latte.net.RestClient;
import com.qualeza.latte.ui.entiy.CommonOb;
import com.qualeza.latte.ui.image.GlideApp;
import com.qualeza.latte.ui.recycler.MultipleItemEntity;
import com.qualeza.latte.util.EmptyUtils;
import com.joanzapata.iconify.widget.IconTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

import retrofit2.Call;

/**
 * Registered under this ARouter path, so other modules can open the screen by path rather than by
 * class.
 */
@Route(path = "/shop/shop/search")
public class ShopUserSearchActivity extends BaseActivity implements OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, SearchWithClearView.OnSearchViewListener {

    @BindView(R.id.iconBack)
    IconTextView mIconBack;

    BGABadgeIconTextView mIconRight;


    @OnClick(R.id.iconBack)
    void onBackClcik() {
        onBackPressed();
    }

    @Override
    public int setLayout() {
        return R.layout.activity_shop_user_search;
    }


    @BindView(R.id.tvTitle)
    AppCompatTextView mTvTitle;

    @BindView(R.id.layoutToolbar)
    View mLayoutToolbar;

    @BindView(R.id.toolbar)
    Toolbar mToolbar;


    /**
     * initView runs last and sends the first request, so the title, status bar padding and search
     * listener are in place before any results arrive.
     */
    @Override
    protected void onBindView(Bundle savedInstanceState) {
        mTvTitle.setText("查询");
        setStatusBarHeight(mLayoutToolbar);
        mEtSearchView.setListener(this);
        initView();
    }




    @BindView(R.id.ac_user_search_list)
    RecyclerView acUserSearchList;
    @BindView(R.id.ptr)
    SmartRefreshLayout mPtr;

    @BindView(R.id.et_search_view)
    SearchWithClearView mEtSearchView;


    private UserInfoSearchAdapter adapter;
    /**
     * 键盘搜索时用
     */
    private String mKeyWords = "";

    /**
     * Next page to request, starting at 1. It only advances after a non-empty page arrives, so an
     * empty or failed response leaves it unchanged, and a later load-more asks for the same page
     * again.
     */
    private int page = 1;
    private final int PAGE_SIZE = 10;


    private void initView() {
        adapter = new UserInfoSearchAdapter(new ArrayList<MultipleItemEntity>());
        acUserSearchList.setLayoutManager(new LinearLayoutManager(mContext));
        acUserSearchList.setAdapter(adapter);
        mPtr.setOnRefreshListener(this);

        // Load-more is attached to the RecyclerView, so the adapter calls onLoadMoreRequested when
        // the list is scrolled to its end.
        adapter.setOnLoadMoreListener(this, acUserSearchList);

        onSearchUserInfoBuyTime();
    }

    private void onSearchUserInfoBuyTime() {
        // The page number at send time is captured so the callback can drop a stale response. If a
        // refresh or new search resets page to 1 while a page 3 request is in flight, that
        // response sees 3 != 1 and returns without touching the list.
        final int tempPage = page;
        Call call = RestClient.builder()
                .url("v1/member-store/member-query")
                .loader(mContext)
                .params("page", page)
                .params("pageSize", PAGE_SIZE)
                .params("keywords", mKeyWords)
                .raw()
                .success(json -> {
                    if (tempPage != page) {
                        return;
                    }
                    if (mPtr != null) {
                        mPtr.finishRefresh();
                    }

                    PersonSearchConvert convert = new PersonSearchConvert();
                    convert.setJsonData(json);
                    List<MultipleItemEntity> data = convert.convert();
                    // A null list from the converter is treated as zero rows.
                    int size = data == null ? 0 : data.size();
                    if (size == 0) {
                        // Zero rows means no further pages, and page is not advanced. The list is
                        // replaced and the empty view shown only on page 1, so an empty later page
                        // keeps the rows already loaded.
                        adapter.loadMoreEnd(true);
                        if (page == 1) {
                            adapter.setNewData(data);
                            adapter.disableLoadMoreIfNotFullPage(acUserSearchList);
                            //空视图
                            View emptyView = LayoutInflater.from(mContext)
                                    .inflate(R.layout.empty_list_order, null);
                            AppCompatTextView tvText = emptyView.findViewById(R.id.tvText);
                            tvText.setText("暂无数据");
                            adapter.setEmptyView(emptyView);
                        }
                    } else {
                        // Page 1 replaces the list, so a new search or refresh discards old rows;
                        // later pages append. After pages 1 and 2 load, page is 3, and the next
                        // load-more appends page 3's rows.
                        if (page == 1) {
                            adapter.setNewData(data);
                            adapter.disableLoadMoreIfNotFullPage(acUserSearchList);
                        } else {
                            adapter.addData(data);
                        }

                        adapter.loadMoreComplete();
                        page++;
                    }
                })
                .error(new GlobleSmartRefreshRecyclerError(adapter, mPtr))
                .build()
                .get();
        // Each call is recorded in mCalls, a list held by BaseActivity.
        mCalls.add(call);
    }


    @Override
    public void onLoadMoreRequested() {
        onSearchUserInfoBuyTime();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        onSearchUserInfoBuyTime();
    }

    @Override
    public void onSearchClick(String keyWords, boolean isRealTimeSearch) {
        // The keyword is read from the search view itself; neither parameter of this callback is
        // used.
        mKeyWords = mEtSearchView.getKeywords();
        page = 1;
        onSearchUserInfoBuyTime();
    }


    private class UserInfoSearchAdapter extends BaseQuickAdapter<MultipleItemEntity, BaseViewHolder> {

        public UserInfoSearchAdapter(List<MultipleItemEntity> data) {
            super(R.layout.adapter_user_search_info, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, MultipleItemEntity item) {
            // An empty item returns early and leaves the row as it was last bound.
            if (EmptyUtils.isEmpty(item)) {
                return;
            }

            final AppCompatImageView mIvImg = helper.getView(R.id.ad_user_search_img);
            final TextBoldView mTvName = helper.getView(R.id.ad_user_search_name);
            final AppCompatTextView mTvId = helper.getView(R.id.ad_user_search_id);
            final AppCompatTextView mTvTag = helper.getView(R.id.ad_user_search_tag);
            final AppCompatTextView mTvTime = helper.getView(R.id.ad_user_search_time);
            final AppCompatTextView mTvBuy = helper.getView(R.id.ad_user_search_buy);

            String imgUrl = item.getField(CommonOb.MultipleFields.IMAGE_URL);
            String tag = item.getField(CommonOb.MultipleFields.TAG);

            // The avatar is loaded with Glide, with corners rounded by 8 pt converted to pixels
            // for the current screen.
            GlideApp.with(mContext)
                    .load(imgUrl)
                    .apply(ImageOptionUtils.getRoundOptions(AutoSizeUtils.pt2px(mContext, 8f)))
                    .into(mIvImg);


            String name = item.getField(CommonOb.MultipleFields.NAME);
            // Each text is cleared when its value is empty, so a recycled row does not keep the
            // text of an earlier item.
            if (EmptyUtils.isNotEmpty(name)) {
                mTvName.setText(name);
            } else {
                mTvName.setText("");
            }

            String buyTime = item.getField(CommonOb.MultipleFields.TIME);
            if (EmptyUtils.isNotEmpty(buyTime)) {
                mTvBuy.setText("下单时间:" + buyTime);
            } else {
                mTvBuy.setText("");
            }

            String time = item.getField(CommonOb.MultipleFields.TEXT);
            if (EmptyUtils.isNotEmpty(time)) {
                mTvTime.setText("注册时间:" + time);
            } else {
                mTvTime.setText("");
            }

            // STATUS is read as an int. A value of 1 selects drawable_bg_hy behind the tag, and
            // any other value selects drawable_bg_dz.
            int status = item.getField(CommonOb.MultipleFields.STATUS);
            if (status == 1) {
                mTvTag.setBackground(ContextCompat.getDrawable(mContext, R.drawable.drawable_bg_hy));
            } else {
                mTvTag.setBackground(ContextCompat.getDrawable(mContext, R.drawable.drawable_bg_dz));
            }
            if (EmptyUtils.isNotEmpty(tag)) {
                mTvTag.setText(tag);
            } else {
                mTvTag.setText("");
            }


            String id = item.getField(CommonOb.MultipleFields.ID);
            if (EmptyUtils.isNotEmpty(id)){
                mTvId.setText("id:   "+ id);
            } else {
                mTvId.setText("");
            }
        }
    }
}
