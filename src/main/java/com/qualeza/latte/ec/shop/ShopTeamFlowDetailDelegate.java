/*
 * Shows browsing statistics for one goods item and a paged list of browsing records. onBindView
 * wires the list, then issues two GET requests to the same endpoint with the same goods_id.
 * get_data_type 1 fills the header (counts, image, title and two prices), and get_data_type 2
 * fills one page of the list. page holds the next page to fetch: pull-to-refresh resets it to 1
 * and reloads both requests, while the adapter's load-more callback fetches the next page. The
 * invalid flag disables the share button and shows a status mark.
 */
package com.qualeza.latte.ec.shop;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.badgeview.BGABadgeIconTextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenvotix.latte.ec.R;
import com.zenvotix.latte.ec.R2;
import com.qualeza.latte.GlobleSmartRefreshError;
import com.qualeza.latte.delegates.BaseActivity;
import com.qualeza.latte.ec.GlobleError;
import com.qualeza.latte.ec.ImageOptionUtils;
import com.qualeza.latte.ec.shop.adapter.ShopTeamFlowDetailAdapter;
import com.qualeza.latte.ec.shop.convert.TeamDetailFlowConvert;
import com.qualeza.latte.ec.widget.TextBoldView;
import com.qualeza.latte.net.RestClient;
import com.qualeza.latte.ui.image.GlideApp;
import com.qualeza.latte.util.EmptyUtils;
import com.joanzapata.iconify.widget.IconTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import me.jessyan.autosize.utils.AutoSizeUtils;

import retrofit2.Call;

@Route(path = "/shop/flow/detail")
public class ShopTeamFlowDetailDelegate extends BaseActivity implements OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R2.id.iconBack)
    IconTextView mIconBack;
    @BindView(R2.id.iconRight)
    BGABadgeIconTextView mIconRight;
    @BindView(R2.id.tvTitle)
    AppCompatTextView mTvTitle;
    @BindView(R2.id.tvRight)
    AppCompatTextView mTvRight;
    @BindView(R2.id.layoutToolbar)
    RelativeLayout mLayoutToolbar;
    @BindView(R2.id.toolbar)
    Toolbar mToolbar;
    @BindView(R2.id.item_team_detail_img)
    AppCompatImageView mItemTeamDetailImg;
    @BindView(R2.id.item_team_detail_title)
    TextBoldView mItemTeamDetailTitle;
    @BindView(R2.id.item_team_detail_store_desc)
    AppCompatTextView mItemTeamDetailStoreDesc;
    @BindView(R2.id.item_team_detail_brow)
    AppCompatTextView mItemTeamDetailBrow;
    @BindView(R2.id.item_team_detail_number)
    AppCompatTextView mItemTeamDetailNumber;
    @BindView(R2.id.item_team_detail_success)
    AppCompatTextView mItemTeamDetailSuccess;
    @BindView(R2.id.item_team_detail_list)
    RecyclerView mItemTeamDetailList;
    @BindView(R2.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R2.id.item_team_detail_shop_desc)
    AppCompatTextView mItemTeamDetailShopDesc;
    @BindView(3546)
    AppCompatImageView mItemTeamShopImgMark;
    @BindView(R2.id.item_team_shop_statue)
    AppCompatTextView mItemTeamShopStatue;
    @BindView(R2.id.item_team_detail_cl)
    ConstraintLayout mItemTeamDetailCl;
    @BindView(R2.id.item_team_detail_share)
    AppCompatTextView mItemTeamDetailShare;
    @BindView(R2.id.item_team_detail_share_cl)
    ConstraintLayout mItemTeamDetailShareCl;
    @BindView(R2.id.item_team_detail_shop)
    AppCompatTextView mItemTeamDetailShop;
    @BindView(R2.id.item_team_detail_store)
    AppCompatTextView mItemTeamDetailStore;
    /**
     * Package-visible so the ARouter injector in this package can fill good_id from the "goods_id"
     * extra and invalid from the "invalid" extra. invalid stays false when that extra is missing.
     */
    String good_id;
    boolean invalid = false;
    private ShopTeamFlowDetailAdapter mAdapter;
    /**
     * Next list page to request. It starts at 1 and advances only after a non-empty response.
     */
    private int page = 1;
    /**
     * Guards the one-time list setup done in the first successful list response.
     */
    boolean isSetting = false;

    @Override
    public int setLayout() {
        return R.layout.activity_shop_team_flow_detail_layout;
    }

    @Override
    protected void onBindView(Bundle savedInstanceState) {
        setStatusBarHeight(mLayoutToolbar);
        mTvTitle.setText("浏览商品");
        mAdapter = new ShopTeamFlowDetailAdapter(R.layout.item_people_flow, new ArrayList<>());
        mItemTeamDetailList.setLayoutManager(new LinearLayoutManager(mContext));
        mItemTeamDetailList.setAdapter(mAdapter);
        smartRefreshLayout.setOnRefreshListener(this);
        // The two requests are independent, so header and list responses may arrive in either
        // order.
        getGoodsDetail();

        getGoodsListFlow();
        // invalid is read only here, so it must be set before onBindView runs for the share button
        // to reflect it.
        shareInvalid();
    }

    /**
     * Toggles the share button and its status mark together. When invalid is true, the button is
     * disabled and greyed, and the mark and status text are shown. Otherwise the button is enabled
     * with white text and both marks are hidden.
     */
    private void shareInvalid() {
        if (invalid) {
            mItemTeamDetailShare.setEnabled(false);
            mItemTeamDetailShare.setTextColor(ContextCompat.getColor(mContext, R.color.ec_color_text_202124));
            mItemTeamDetailShare.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.raduis_8_ec_f5f5f5));
            mItemTeamShopImgMark.setVisibility(View.VISIBLE);
            mItemTeamShopStatue.setVisibility(View.VISIBLE);
        } else {
            mItemTeamDetailShare.setEnabled(true);
            mItemTeamDetailShare.setTextColor(ContextCompat.getColor(mContext, R.color.item_white_txt_FFFFFF));
            mItemTeamDetailShare.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.drawable_top_bg_left_right));
            mItemTeamShopImgMark.setVisibility(View.GONE);
            mItemTeamShopStatue.setVisibility(View.GONE);
        }
    }

    @OnClick(R2.id.iconBack)
    public void onClick() {
        finish();
    }

    @OnClick(R2.id.item_team_detail_share)
    public void onClickToShareGoods() {
        // good_id must be a decimal integer string. For example, "42" passes 42 as "id", while a
        // null or non-numeric value makes Integer.valueOf throw NumberFormatException.
        ARouter.getInstance()
                .build("/share/platform")
                .withInt("id", Integer.valueOf(good_id))
                .navigation();
    }

    private void getGoodsDetail() {
        Call call = RestClient.builder()
                .url("v1/visitors/product-browsing-detail")
                .params("get_data_type", 1)
                .params("goods_id", good_id)
                .success(s -> {
                    // All header values come from the "data" object of the response; the counts
                    // sit directly under it and the goods fields sit under its "goods" child.
                    JSONObject jsonObject = JSON.parseObject(s).getJSONObject("data");
                    String dealNum = jsonObject.getString("deal_num");
                    String browNum = jsonObject.getString("brow_num");
                    String orderNum = jsonObject.getString("order_num");
                    // Each count is written only when non-empty, so a missing value leaves the
                    // layout's default text. For example, deal_num "5" shows "成交人数：5人".
                    if (EmptyUtils.isNotEmpty(dealNum)) {
                        mItemTeamDetailSuccess.setText("成交人数：" + dealNum + "人");
                    }
                    if (EmptyUtils.isNotEmpty(browNum)) {
                        mItemTeamDetailBrow.setText("浏览人数：" + browNum + "人");
                    }
                    if (EmptyUtils.isNotEmpty(orderNum)) {
                        mItemTeamDetailNumber.setText("成单量：" + orderNum + "单");
                    }
                    if (EmptyUtils.isNotEmpty(jsonObject)) {
                        JSONObject goodsObject = jsonObject.getJSONObject("goods");
                        String title = goodsObject.getString("title");
                        String thumb = goodsObject.getString("thumb");
                        String shopPrice = goodsObject.getString("shop_price");
                        String storePrice = goodsObject.getString("store_price");
                        goodsObject.getString("status_name");
                        // The thumbnail is centre-cropped to fill the view and given 4pt rounded
                        // corners on all sides, converted to pixels for the current screen.
                        GlideApp.with(mContext)
                                .load(thumb)
                                .apply(ImageOptionUtils.getNormalOptions()
                                .transforms(new CenterCrop(),
                                        new RoundedCornersTransformation(AutoSizeUtils.pt2px(mContext, 4), 0, RoundedCornersTransformation.CornerType.ALL),
                                        new CenterCrop()))
                                .into(mItemTeamDetailImg);
                        if (EmptyUtils.isNotEmpty(title)) {
                            mItemTeamDetailTitle.setText(title);
                        }
                        // Prices are shown as returned, prefixed with "¥"; for example, shop_price
                        // "19.90" becomes "¥19.90".
                        if (EmptyUtils.isNotEmpty(shopPrice)) {
                            mItemTeamDetailShopDesc.setText("¥" + shopPrice);
                        }
                        if (EmptyUtils.isNotEmpty(storePrice)) {
                            mItemTeamDetailStoreDesc.setText("¥" + storePrice);
                        }
                    }
                })
                .error(new GlobleError())
                .build()
                .get();
        // The call is registered in mCalls, a list held by the base activity.
        mCalls.add(call);
    }

    private void getGoodsListFlow() {
        Call call = RestClient.builder()
                .url("v1/visitors/product-browsing-detail")
                .params("get_data_type", 2)
                .params("goods_id", good_id)
                .params("page", page)
                .success(s -> {
                    if (smartRefreshLayout != null) {
                        smartRefreshLayout.finishRefresh();
                    }
                    if (mAdapter != null) {
                        // Done once: the adapter is set again, the load-more listener is attached
                        // to the list, and the empty-order layout becomes the empty view. Later
                        // refreshes skip this.
                        if (!isSetting) {
                            isSetting = true;
                            mItemTeamDetailList.setAdapter(mAdapter);
                            mAdapter.setOnLoadMoreListener(this, mItemTeamDetailList);
                            View view = LayoutInflater.from(mContext).inflate(R.layout.empty_list_order, null);
                            mAdapter.setEmptyView(view);
                        }

                        List list = new TeamDetailFlowConvert().setJsonData(s).convert();
                        // An empty page ends load-more. On page 1, empty data is set so the empty
                        // view shows. On a later page, the loaded rows stay and page is not
                        // advanced.
                        if (list.size() == 0) {
                            mAdapter.loadMoreEnd();
                            if (page == 1) {
                                mAdapter.setNewData(new ArrayList<>());
                                // BaseQuickAdapter turns load-more off when the first page does
                                // not fill the visible list, so a short first page never triggers
                                // a second request.
                                mAdapter.disableLoadMoreIfNotFullPage(mItemTeamDetailList);
                            }
                        } else {
                            if (page == 1) {
                                mAdapter.setNewData(list);
                                mAdapter.disableLoadMoreIfNotFullPage(mItemTeamDetailList);
                            } else {
                                // Pages after the first are appended. For example, page 2 adds its
                                // rows below page 1, and page then becomes 3.
                                mAdapter.addData(list);
                            }
                            mAdapter.loadMoreComplete();
                            // Incremented only on a non-empty result, so a failed or empty
                            // load-more asks for the same page next time.
                            page++;
                        }
                    }
                }).error(new GlobleSmartRefreshError(smartRefreshLayout) {
                    @Override
                    public void onError(int code, String msg) {
                        // After the base error handling, the adapter's load-more is also marked
                        // failed so it stops its loading state.
                        super.onError(code, msg);
                        if (mAdapter != null) {
                            mAdapter.loadMoreFail();
                        }
                    }
                })
                .build()
                .get();
        mCalls.add(call);
    }

    @Override
    public void onLoadMoreRequested() {
        // Requests the page number currently held in page, which the last successful non-empty
        // response advanced.
        getGoodsListFlow();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Reset before both requests so the list request asks for page 1, and its result replaces
        // the rows through setNewData instead of appending.
        page = 1;
        getGoodsDetail();
        getGoodsListFlow();
    }
}
