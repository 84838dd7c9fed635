/*
 * Bottom popup that lists the member's addresses and lets one be picked. The constructor inflates
 * the layout and wires the list, close and add-address controls, then fetches addresses at once
 * with a single GET. Each JSON item becomes a MultipleItemEntity through buildAddress, and the
 * whole list replaces the adapter's data. EventBus registration lasts from onShowing to onDismiss;
 * in that window an "update_address" event reloads the list, so an address saved from the add
 * screen appears without reopening the popup.
 */
package com.qualeza.latte.ec.main;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qualeza.latte.app.MessageEvent;
import com.qualeza.latte.ec.ContentStatus;
import com.qualeza.latte.ec.GlobleError;
import com.qualeza.latte.ec.cart.delegate.AddressAddDelegate;
import com.qualeza.latte.ec.main.adapter.AddressListRecallAdapter;
import com.qualeza.latte.net.RestClient;
import com.qualeza.latte.net.callback.ISuccess;
import com.qualeza.latte.ui.entiy.CommonOb;
import com.qualeza.latte.ui.recycler.MultipleItemEntity;
import com.zenvotix.latte.ec.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

/**
 * 领奖时选择收货地址的底部弹窗：点击地址发送 "choose_address"（地址行），也可新增地址
 */
public class RecallChooseAddressPop extends BasePopupWindow {
    /**
     * Addresses loaded in one request; the picker does not page.
     */
    private static final int PAGE_SIZE = 100;

    /**
     * Kept to launch the add-address screen and to inflate the empty view when a response arrives.
     */
    private final Context mContext;
    private final AddressListRecallAdapter mAdapter;
    private final RecyclerView mRecyclerView;

    public RecallChooseAddressPop(Context context) {
        super(context);
        mContext = context;
        // The content must be set before the findViewById calls below, which search inside it.
        setContentView(createPopupById(R.layout.pop_recall_choose_address));
        setPopupGravity(Gravity.BOTTOM);

        mRecyclerView = findViewById(R.id.recyclerRecallAddress);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mAdapter = new AddressListRecallAdapter(new ArrayList<>());
        mRecyclerView.setAdapter(mAdapter);
        // Only taps on clickable child views of a row reach here; the id check makes the address
        // block, and no other child, choose the address.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.item_address_content) {
                    MultipleItemEntity item = (MultipleItemEntity) adapter.getItem(position);
                    // The screen that opened this popup dismisses it when the event arrives.
                    EventBus.getDefault().post(new MessageEvent<MultipleItemEntity>("choose_address", item));
                }
            }
        });

        findViewById(R.id.iconRecallClose).setOnClickListener(v -> dismiss());
        // Opens the add screen in create mode with id 0 and leaves the popup open, so if it is
        // still showing, the new address arrives through the update_address reload.
        findViewById(R.id.tvRecallAddAddress).setOnClickListener(v ->
                mContext.startActivity(AddressAddDelegate.newInstance(mContext, ContentStatus.CREATE, 0)));
        // The request starts at construction, before show, so the response can fill the list
        // either before or after the popup appears.
        getAddressList();
    }

    private void getAddressList() {
        RestClient.builder()
                .url("v1/member-address/list")
                .params("page", 1)
                .params("pageNum", PAGE_SIZE)
                .params("keywords", "")
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        // A missing data object or items array yields an empty list instead of an
                        // error: for {"data":{}} the loop runs zero times and the empty view is
                        // set.
                        JSONObject data = JSON.parseObject(response).getJSONObject("data");
                        JSONArray items = data == null ? null : data.getJSONArray("items");
                        List<MultipleItemEntity> list = new ArrayList<>();
                        for (int i = 0, size = items == null ? 0 : items.size(); i < size; i++) {
                            list.add(buildAddress(items.getJSONObject(i)));
                        }
                        // setNewData replaces all rows, so a reload after update_address does not
                        // append duplicates.
                        mAdapter.setNewData(list);
                        if (list.isEmpty()) {
                            View emptyView = LayoutInflater.from(mContext).inflate(R.layout.empty_list_order, mRecyclerView, false);
                            AppCompatTextView tvText = emptyView.findViewById(R.id.tvText);
                            tvText.setText("暂无收货地址，请先新增地址");
                            mAdapter.setEmptyView(emptyView);
                        }
                    }
                })
                .error(new GlobleError())
                .build()
                .get();
    }

    /**
     * One row with the keys AddressListRecallAdapter reads (the default flag under
     * CommonFields.TAG) and the address id under MultipleFields.ID for the confirm step.
     */
    private MultipleItemEntity buildAddress(JSONObject item) {
        // fastjson's getIntValue gives 0 for a missing key, so a row with no id gets id 0 and one
        // with no is_default counts as not default; is_default 1 or 2 both give true.
        return MultipleItemEntity.builder()
                .setField(CommonOb.MultipleFields.ITEM_TYPE, 1)
                .setField(CommonOb.MultipleFields.ID, item.getIntValue("id"))
                .setField(CommonOb.CommonFields.TAG, item.getIntValue("is_default") != 0)
                .setField(CommonOb.AddressListFields.NAME, item.getString("name"))
                .setField(CommonOb.AddressListFields.PHONE, item.getString("phone"))
                .setField(CommonOb.AddressListFields.FULL_ADDRESS, item.getString("full_address"))
                .setField(CommonOb.AddressListFields.DETAIL_ADDRESS, item.getString("address"))
                .setField(CommonOb.ExtendFields.EXTEND_1, item.getString("address_tag_desc"))
                .setField(CommonOb.ExtendFields.EXTEND_2, item.getString("relation_tag_desc"))
                .build();
    }

    @Override
    public void onShowing() {
        super.onShowing();
        // EventBus throws if an object registers twice, so the check lets the popup be shown again
        // without failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDismiss() {
        // Leaving the bus here ends update_address reloads once the popup is dismissed.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDismiss();
    }

    /**
     * An address added or edited while this popup is open shows up in the list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddressChanged(MessageEvent event) {
        // While registered this popup also receives its own choose_address posts; the action check
        // ignores them and every action but update_address.
        if ("update_address".equals(event.getAction())) {
            getAddressList();
        }
    }
}
