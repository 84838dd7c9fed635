/*
 * Shows the member's saved addresses as a paged, searchable list loaded from
 * "v1/member-address/list", with a confirm-then-delete flow and a set-default action. The paging
 * state (page, mCurrentCount) and the search text (keywords) are shared fields. Every fresh load
 * first resets page to 1 and mCurrentCount to 0, then calls getAddressList. Load-more requests
 * reuse the current page counter without resetting it. The adapter is built empty in onBindView
 * but attached to the RecyclerView only inside the first successful list response. Bus actions for
 * sign-in, address updates and deletion trigger a full reload after a 500 ms delay.
 */
package com.qualeza.latte.ec.cart.delegate;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenvotix.latte.ec.R;
import com.zenvotix.latte.ec.R2;
import com.qualeza.latte.app.MessageEvent;
import com.qualeza.latte.delegates.BaseActivity;
import com.qualeza.latte.ec.ContentStatus;
import com.qualeza.latte.ec.GlobleError;
import com.qualeza.latte.ec.GlobleRecyclerError;
import com.qualeza.latte.ec.cart.AddressListDataConverter;
import com.qualeza.latte.ec.cart.adapter.AddressManagerAdapter;
import com.qualeza.latte.net.RestClient;
import com.qualeza.latte.net.callback.ISuccess;
import com.qualeza.latte.ui.entiy.CommonOb;
import com.qualeza.latte.ui.recycler.MultipleFields;
import com.qualeza.latte.ui.recycler.MultipleItemEntity;
import com.qualeza.latte.ui.recycler.MultipleViewHolder;
import com.hjq.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * 地址管理页面
 *
 */
public class AddressManagerDelegate extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * The view fields below are assigned by the _ViewBinding constructor using their resource ids,
     * and unbind sets them back to null.
     */
    @BindView(R2.id.tvTitle)
    AppCompatTextView mTvTitle = null;
    @BindView(R2.id.layoutToolbar)
    RelativeLayout mLayoutToolbar = null;
    @BindView(R2.id.recyclerView)
    RecyclerView mRecyclerView = null;
    @BindView(R2.id.layoutAdd)
    LinearLayoutCompat mLayoutAdd = null;
    @BindView(R2.id.et_search_view)
    AppCompatEditText mEtSearchView = null;

    /**
     * Next page number to request. It is incremented only after a response that added items and is
     * reset to 1 for every search or reload.
     */
    private int page = 1;
    /**
     * Page size sent as "pageNum" with every list request.
     */
    private int pageNum = 10;
    private LinearLayoutManager linearLayoutManager = null;
    private AddressListDataConverter converter = null;
    private AddressManagerAdapter adapter = null;
    /**
     * Number of items held by the adapter after the last load, compared against the server's total
     * to decide whether more pages exist; for example, with count 23 and pageNum 10, three pages
     * give 23 and the next request ends load-more.
     */
    private int mCurrentCount = 0;
    /**
     * Guards the one-time adapter setup done inside the first successful list response.
     */
    private boolean isSetting = false;
    /**
     * Search filter sent with every list request; an empty string is sent until the user types.
     */
    private String keywords = "";

    /**
     * Reads the field text and resets paging so that page 1 of the new results replaces the
     * current list instead of being appended.
     */
    @OnClick(R2.id.iconSearch)
    void onIconSearchClick() {
        keywords = mEtSearchView.getText().toString();
        page = 1;
        mCurrentCount = 0;
        getAddressList();
    }


    @OnClick(R2.id.iconBack)
    public void onBackClick() {
        finish();
    }

    @OnClick(R2.id.layoutAdd)
    public void onAddressAddClick() {
        // Opens the add screen in create mode with id 0; this list reloads only through the
        // actions handled in onMessageEvent.
        startActivity(AddressAddDelegate.newInstance(mContext, ContentStatus.CREATE, 0));
    }

    public static Intent newInstance(Context context) {
        return new Intent(context, AddressManagerDelegate.class);
    }

    @Override
    public int setLayout() {
        return R.layout.delegate_user_address;
    }


    @Override
    public void onBindView(Bundle savedInstanceState) {
        setStatusBarHeight(mLayoutToolbar);
        mTvTitle.setText("地址管理");
        // The keyboard search action does the same reset-and-reload as the search icon and then
        // hides the keyboard. Returning true consumes the action, and other actions return false
        // so the default handling still runs.
        mEtSearchView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    keywords = mEtSearchView.getText().toString();
                    //搜索
                    page = 1;
                    mCurrentCount = 0;
                    getAddressList();
                    hideSoftKeyboard();
                    return true;
                }
                return false;
            }
        });
        mEtSearchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every keystroke updates keywords, but only an emptied field triggers a reload,
                // so clearing the text brings back the unfiltered list; non-empty text waits for
                // an explicit search.
                keywords = s.toString();
                if (TextUtils.isEmpty(keywords)) {
                    //搜索
                    page = 1;
                    mCurrentCount = 0;
                    getAddressList();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        linearLayoutManager = new LinearLayoutManager(mContext);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        // The adapter starts empty and stays detached from the RecyclerView until getAddressList
        // succeeds for the first time.
        adapter = AddressManagerAdapter.create(new ArrayList<>());
        adapter.setShowIcon(true);
        adapter.setParentDelegate(this);
        getAddressList();
    }

    /**
     * 删除地址
     * @param id
     * @param position
     */
    private void delete(int id, int position) {
        // Sends a GET with the address id while showing a loader, and on success removes the row
        // at the position captured when the confirmation dialog was opened.
        Call call = RestClient.builder()
                .url("v1/member-address/del")
                .loader(_mActivity)
                .params("id", id)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        showMessage("删除地址成功");
                        adapter.remove(position);
                    }
                }).error(new GlobleError()).build().get();
        // The call is kept in the inherited mCalls list together with every other request this
        // screen makes.
        mCalls.add(call);
    }


    /**
     * 设置默认地址
     *
     * @param id
     */
    public void setDef(MultipleViewHolder helper, int id) {
        // Posts the id as a raw body. On success, only the holder's row gets TAG and DEFAULT set
        // to true, and both flags are cleared on every other item; for example, with three rows
        // and current position 1, rows 0 and 2 become false and row 1 becomes true. Each row is
        // notified so that it redraws.
        Call call = RestClient.builder()
                .url("v1/member-address/set-def")
                .params("id", id)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        ToastUtils.show("设置默认地址成功");
                        // The position is read when the response arrives, so it reflects any rows
                        // removed or added since the click.
                        int current = helper.getAdapterPosition();
                        List<MultipleItemEntity> datas = adapter.getData();
                        int index = 0;
                        for (MultipleItemEntity item : datas) {
                            if (current != index) {
                                item.setField(MultipleFields.TAG, false);
                                item.setField(CommonOb.AddressListFields.DEFAULT, false);
                                adapter.notifyItemChanged(index);
                            } else {
                                item.setField(MultipleFields.TAG, true);
                                item.setField(CommonOb.AddressListFields.DEFAULT, true);
                                adapter.notifyItemChanged(index);

                            }
                            index++;

                        }

                    }
                }).error(new GlobleError()).raw().build().postRaw();
        mCalls.add(call);
    }

    /**
     * Requests one page using the shared page, pageNum and keywords. Whether the result replaces
     * or extends the list depends on page, and whether paging stops depends on mCurrentCount
     * versus the returned total.
     */
    private void getAddressList() {
        Call call = RestClient.builder()
                .url("v1/member-address/list")
                .params("page", page)
                .params("pageNum", pageNum)
                .params("keywords", keywords)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        if (adapter != null) {
                            // Done only once: attaches the adapter, registers this activity for
                            // load-more with a preload distance of 4 rows from the end, and sets
                            // the empty view.
                            if (!isSetting) {
                                isSetting = true;
                                converter = new AddressListDataConverter();
                                mRecyclerView.setAdapter(adapter);
                                adapter.setOnLoadMoreListener(AddressManagerDelegate.this, mRecyclerView);
                                adapter.setPreLoadNumber(4);
                                adapter.setEmptyView(R.layout.empty_list_order, mRecyclerView);
                            }
                            JSONObject jsonObject = JSON.parseObject(response);
                            // Total number of matching addresses on the server, read from
                            // data.count.
                            int count = jsonObject.getJSONObject("data").getIntValue("count");
                            // Nothing more to fetch. On a fresh load (page 1, mCurrentCount 0)
                            // this is reached only when count is 0, and the list is then cleared
                            // so the empty view shows.
                            if (mCurrentCount >= count) {
                                adapter.loadMoreEnd(true);

                                if (page == 1) {
                                    adapter.setNewData(new ArrayList<>());
                                    adapter.disableLoadMoreIfNotFullPage(mRecyclerView);
                                }
                            } else {
                                // More items remain, so the page is converted. Page 1 replaces the
                                // data, and later pages are appended.
                                ArrayList<MultipleItemEntity> list = new AddressListDataConverter()
                                        .setJsonData(response)
                                        .convert();
                                if (page == 1) {
                                    adapter.setNewData(list);
                                    // Turns load-more off when the first page does not fill the
                                    // screen, so a short list does not keep asking for pages.
                                    adapter.disableLoadMoreIfNotFullPage(mRecyclerView);
                                } else {
                                    adapter.addData(list);
                                }
                                // The new count is taken from the adapter's size, not from count,
                                // so the next comparison reflects what is actually displayed.
                                mCurrentCount = adapter.getData().size();
                                adapter.loadMoreComplete();
                                page++;
                            }


                        }


                    }
                }).error(new GlobleRecyclerError(adapter)).build().get();
        mCalls.add(call);
    }

    @Override
    public boolean useRxBus() {
        return true;
    }

    @Override
    public void onMessageEvent(MessageEvent event) {
        super.onMessageEvent(event);
        String action = event.getAction();
        // These three actions reload the list from page 1 after a 500 ms delay. Any other action
        // only reaches the superclass handler.
        if ("sign_in".equals(action) || "update_address".equals(action) || "member-address/del".equals(action)) {
            //延迟500毫秒后重新加载列表
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    page = 1;
                    mCurrentCount = 0;
                    getAddressList();
                }
            }, 500);
        }
    }

    @Override
    public void onDestroy() {
        // Clears the search-field listener before the base class tears down.
        mEtSearchView.setOnEditorActionListener(null);
        mEtSearchView.addTextChangedListener(null);
        super.onDestroy();
    }

    /**
     * Called by the adapter near the end of the list; it fetches the page number currently held in
     * page.
     */
    @Override
    public void onLoadMoreRequested() {

        getAddressList();
    }

    /**
     * Asks for confirmation first. Cancel only dismisses the dialog, and confirm dismisses it and
     * then calls delete with the id and row position passed in.
     */
    public void deleteAddress(int id, int layoutPosition) {
        new AlertDialog.Builder(mContext)
                .setMessage("是否删除该收货地址？")
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        delete(id, layoutPosition);

                    }
                })
                .create().show();
    }
}
