/*
 * Message-center screen that loads the per-category message summary every time it resumes. The
 * summary is converted into rows by MessageTypeDataConverter and shown through a new
 * MessageTypeAdapter. Tapping a row navigates to the info_system route, passing the row's view
 * type as "type". Sign-in and mark-all-read events also trigger a reload.
 */
package com.qualeza.latte.ec.message;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenvotix.latte.ec.R;
import com.zenvotix.latte.ec.R2;
import com.qualeza.latte.app.MessageEvent;
import com.qualeza.latte.delegates.BaseActivity;
import com.qualeza.latte.ec.GlobleError;
import com.qualeza.latte.net.RestClient;
import com.qualeza.latte.net.callback.ISuccess;
import com.qualeza.latte.ui.recycler.DataConverter;
import com.joanzapata.iconify.widget.IconTextView;

import retrofit2.Call;

public class MessageTypeActivity extends BaseActivity {
    @BindView(R2.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R2.id.tvTitle)
    AppCompatTextView mTvTitle;
    @BindView(R2.id.iconBack)
    IconTextView mIconBack;
    /**
     * The binder overwrites this null initial value when the views are bound.
     */
    @BindView(R2.id.layoutToolbar)
    View mLayoutToolbar = null;

    @Override
    public int setLayout() {
        return R.layout.delegate_message;
    }

    @Override
    public void onBindView(Bundle savedInstanceState) {
        setStatusBarHeight(mLayoutToolbar);
        mTvTitle.setText("消息中心");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching in onResume reloads the counts after coming back from a category list.
        getMessage();
    }

    @OnClick(R2.id.iconBack)
    void onBackClick() {
        finish();
    }

    /**
     * This shows a loader while it fetches. On success it builds a new layout manager, converter
     * and adapter each time, replacing the previous adapter.
     */
    private void getMessage() {
        Call call = RestClient.builder()
                .url("v1/message/index")
                .loader(_mActivity)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        final LinearLayoutManager manager = new LinearLayoutManager(mContext);
                        mRecyclerView.setLayoutManager(manager);

                        final DataConverter converter = new MessageTypeDataConverter();
                        converter.setJsonData(response);
                        final MessageTypeAdapter adapter = MessageTypeAdapter.create(converter);

                        mRecyclerView.setAdapter(adapter);
                        adapter.setOnItemClickListener(mItemClickListener);
                    }
                })
                .error(new GlobleError())
                .build().get();
        mCalls.add(call);
    }

    private BaseQuickAdapter.OnItemClickListener mItemClickListener = new BaseQuickAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            // The row's view type, which comes from each entity's item type, is what gets sent as
            // the "type" extra.
            final int type = adapter.getItemViewType(position);
            ARouter.getInstance().build("/pages/info_system/info_system").withInt("type", type).navigation();
        }
    };

    @Override
    public void onMessageEvent(MessageEvent event) {
        super.onMessageEvent(event);
        // After sign-in the reload waits 500 ms before fetching. The mark-all-read event from
        // MessageListWithTypeActivity reloads right away.
        if (event.getAction().equals("sign_in")) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    getMessage();
                }
            }, 500);
        } else if (event.getAction().equals("message_num_refresh_all")) {
            getMessage();
        }
    }
}
