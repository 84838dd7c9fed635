/*
 * Shows a list of protocol titles and opens a detail screen with a protocol's content when its row
 * is tapped. On bind it prepares the toolbar, refresh layout and adapter, then posts a request for
 * the list; each pull-to-refresh repeats the same request. A successful response is parsed into
 * entities that carry a title and text, and these replace the adapter's rows. Failures go to a
 * shared error handler that is given the adapter and the refresh layout. Each network call is
 * added to mCalls from the base activity.
 */
package com.qualeza.latte.ec.mine.delegate;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenvotix.latte.ec.R;
import com.zenvotix.latte.ec.R2;
import com.qualeza.latte.GlobleSmartRefreshRecyclerError;
import com.qualeza.latte.delegates.BaseActivity;
import com.qualeza.latte.net.RestClient;
import com.qualeza.latte.net.callback.ISuccess;
import com.qualeza.latte.ui.entiy.CommonOb;
import com.qualeza.latte.ui.recycler.MultipleItemEntity;
import com.qualeza.latte.util.EmptyUtils;
import com.joanzapata.iconify.widget.IconTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * Registered under this path so it can be opened by path through ARouter.
 */
@Route(path = "/mine/mine/protool")
public class ProtocolListDeleagate extends BaseActivity implements OnRefreshListener {

    protected ProtocolAdapter adapter;

    @BindView(R2.id.iconBack)
    IconTextView iconBack;
    @BindView(R2.id.tvTitle)
    AppCompatTextView tvTitle;
    @BindView(R2.id.tvRight)
    AppCompatTextView tvRight;
    @BindView(R2.id.layoutToolbar)
    RelativeLayout layoutToolbar;
    @BindView(R2.id.toolbar)
    Toolbar toolbar;
    @BindView(R2.id.protocol_list)
    RecyclerView protocolList;
    @BindView(R2.id.swipeRefreshLayout)
    SmartRefreshLayout mSwipeRefreshLayout;

    /**
     * Starts empty and is handed to the adapter; each response builds a fresh list rather than
     * filling this one.
     */
    private List<MultipleItemEntity> list = new ArrayList<>();


    @Override
    public int setLayout() {
        return R.layout.activity_protocol_list_layout;
    }

    @Override
    protected void onBindView(Bundle savedInstanceState) {

        setStatusBarHeight(layoutToolbar);

        mSwipeRefreshLayout.setOnRefreshListener(this);

        tvTitle.setText("协议与条款");

        adapter = new ProtocolAdapter(R.layout.item_protocol_layout, list);

        protocolList.setLayoutManager(new LinearLayoutManager(mContext));
        protocolList.setAdapter(adapter);

        // Loads the data straight away instead of waiting for a pull-to-refresh.
        getProtocolTip();
    }

    private void getProtocolTip() {

        // Requests page 1 with a page size of 1000, so up to 1000 protocols arrive in one call and
        // no later page is ever requested.
        Call protocolCall = RestClient.builder()
                .url("v1/protocol/get-protocol-list")
                .params("page", 1)
                .params("page_size", 1000)
                .raw() //发起Restful请求，参数全部为json
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        // The null check covers a response that arrives after unbind() has nulled
                        // the bound views.
                        if (mSwipeRefreshLayout != null) {
                            mSwipeRefreshLayout.finishRefresh();
                        }
                        JSONObject obj = JSON.parseObject(response);//解析Json返回属性
                        JSONArray infoAry = obj.getJSONArray("data");
                        int count = 0;

                        // A missing data array counts as zero items, so the adapter is emptied
                        // rather than left showing old rows.
                        if (infoAry == null) {
                            count = 0;
                        } else {
                            count = infoAry.size();
                        }
                        List<MultipleItemEntity> list = new ArrayList<>();
                        for (int i = 0; i < count; i++) {
                            JSONObject jobj = infoAry.getJSONObject(i);
                            final MultipleItemEntity entiy = MultipleItemEntity.builder().build();
                            entiy.setField(CommonOb.CommonFields.TITLE,jobj.getString("protocol_name"));
                            entiy.setField(CommonOb.CommonFields.TEXT,jobj.getString("protocol_content"));
                            list.add(entiy);
                        }
                        // Replaces rather than appends, so a refresh never duplicates rows.
                        adapter.replaceData(list);

                    }
                })
                .error(new GlobleSmartRefreshRecyclerError(adapter, mSwipeRefreshLayout))
                .build()
                .postRaw();
        // Every request, including each refresh, adds another call to mCalls.
        mCalls.add(protocolCall);

    }

    @OnClick(R2.id.iconBack)
    public void onViewClicked() {
        this.finish();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        getProtocolTip();
    }


    private class ProtocolAdapter extends BaseQuickAdapter<MultipleItemEntity, BaseViewHolder> {
        public ProtocolAdapter(int layoutResId, List<MultipleItemEntity> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder holder, final MultipleItemEntity item) {
            // The first row sets the split view differently from all later rows. The check runs
            // before the empty-item return, so every row gets it.
            if (holder.getLayoutPosition() == 0) {
                holder.setGone(R.id.split, true);
            } else {
                holder.setGone(R.id.split, false);
            }
            if (EmptyUtils.isEmpty(item)) return;

            String title = item.getField(CommonOb.CommonFields.TITLE);
            AppCompatTextView txt = holder.getView(R.id.item_protocol_text);
            // An empty title leaves the text view as it was, which for a recycled row is the
            // previous item's title.
            if (EmptyUtils.isNotEmpty(title)) {
                txt.setText(title);
            }
            // The listener is replaced on each bind, so it always opens the item currently shown
            // and passes that item's title and text into the detail intent.
            holder.getView(R.id.item_protocol).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ProtocolListDeleagate.this.startActivity(AuthDetailCotentDelegate.newInstance(mContext,(String)item.getField(CommonOb.CommonFields.TITLE),(String)item.getField(CommonOb.CommonFields.TEXT)));
                }
            });
        }
    }
}
