/*
 * Fragment for the message centre. On binding it sets the title, hides the back icon and requests
 * the message summary. Each successful response is turned into rows by MessageTypeDataConverter
 * and shown through a new MessageTypeAdapter. Tapping a row routes to the info_system page, and
 * "sign_in" or "message_num_refresh_all" events repeat the request.
 */
package com.qualeza.latte.ec.message;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenvotix.latte.ec.R;
import com.zenvotix.latte.ec.R2;
import com.qualeza.latte.app.MessageEvent;
import com.qualeza.latte.delegates.BaseFragment;
import com.qualeza.latte.ec.GlobleError;
import com.qualeza.latte.net.RestClient;
import com.qualeza.latte.net.callback.ISuccess;
import com.qualeza.latte.ui.recycler.DataConverter;
import com.joanzapata.iconify.widget.IconTextView;

import retrofit2.Call;

public class MessageTypeDelegate extends BaseFragment {
    @BindView(R2.id.iconBack)
    IconTextView mIconBack;
    @BindView(R2.id.tvTitle)
    AppCompatTextView mTvTitle;
    @BindView(R2.id.recyclerView)
    RecyclerView mRecyclerView;
    /**
     * The initial null is replaced when the view binding assigns the toolbar view.
     */
    @BindView(R2.id.layoutToolbar)
    View mLayoutToolbar = null;
    public static MessageTypeDelegate newInstance() {
        return new MessageTypeDelegate();
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_message;
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        setStatusBarHeight(mLayoutToolbar);
        mTvTitle.setText("消息中心");
        mIconBack.setVisibility(View.GONE);
        getMessage();
    }

    /**
     * Every success builds a fresh converter and adapter, so a repeated call replaces the list
     * rather than adding to it. The pending Call is kept in the inherited mCalls list.
     */
    private void getMessage() {
        Call call = RestClient.builder().url("v1/message/index").loader(_mActivity)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        // The layout manager and adapter are set only once a response arrives. The
                        // list stays empty until then, and also when the request fails and
                        // GlobleError handles it.
                        final LinearLayoutManager manager = new LinearLayoutManager(mContext);
                        mRecyclerView.setLayoutManager(manager);
                        final DataConverter converter = new MessageTypeDataConverter();
                        converter.setJsonData(response);
                        final MessageTypeAdapter adapter = MessageTypeAdapter.create(converter);
                        mRecyclerView.setAdapter(adapter);
                        adapter.setOnItemClickListener(mItemClickListener);
                    }
                }).error(new GlobleError()).build().get();
        mCalls.add(call);
    }
    private BaseQuickAdapter.OnItemClickListener mItemClickListener = new BaseQuickAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            // Passes the clicked row's view type as the "type" extra, so the routed page learns
            // which category was tapped.
            ARouter.getInstance().build("/pages/info_system/info_system").withInt("type", adapter.getItemViewType(position)).navigation();
        }
    };

    @Override
    public void onMessageEvent(MessageEvent messageEvent) {
        super.onMessageEvent(messageEvent);
        // Both actions trigger the same full reload; the base handler above still sees every event
        // first.
        if(messageEvent.getAction().equals("sign_in")){
            getMessage();
        }else if (messageEvent.getAction().equals("message_num_refresh_all")) {
            getMessage();
        }


    }
}
