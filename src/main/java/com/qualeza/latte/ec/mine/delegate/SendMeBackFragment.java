/*
 * Pickup-booking tab of the send-back flow. The sale id and address id come from the fragment
 * arguments; onBindView wires up the time field and the commit button and fetches the bookable
 * slots right away. The response becomes up to three day lists plus one entity holding the day
 * labels, and both go to the time popup; closing the popup copies the chosen start time and range
 * into mMeetTime and mMeetTimeRange. Commit checks that an address and a time are set, posts the
 * pickup request, broadcasts "send_back" and closes the host activity. Tapping the time field
 * before any slots exist refetches them and opens the popup once the data arrives.
 */
package com.qualeza.latte.ec.mine.delegate;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zenvotix.latte.ec.R;
import com.qualeza.latte.app.MessageEvent;
import com.qualeza.latte.delegates.BaseFragment;
import com.qualeza.latte.ec.GlobleError;
import com.qualeza.latte.ec.mine.dialog.SalesPreTimePopWindow;
import com.qualeza.latte.net.RestClient;
import com.qualeza.latte.ui.entiy.CommonOb;
import com.qualeza.latte.ui.recycler.MultipleItemEntity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import razerdp.basepopup.BasePopupWindow;
import retrofit2.Call;

/**
 * 寄回页的“上门取件”：从可预约的日期和时段里选一个上门时间，按售后单和寄件地址预约取件；
 * 成功后发 "send_back" 事件并关闭寄回页（运费在售后详情里支付）
 */
public class SendMeBackFragment extends BaseFragment {

    private AppCompatTextView mTvTime;

    /**
     * Sent as object_id with both the slot query and the pickup request; it is 0 if the arguments
     * are absent.
     */
    private int saleId;
    /**
     * 寄件地址，创建时由寄回页给出
     */
    private int addressId;
    /**
     * 每天一组时段，最多三天，对应弹窗的三个日期页签
     */
    private final List<List<MultipleItemEntity>> mDays = new ArrayList<>();
    /**
     * 三个日期页签的文字（TITLE / TEXT / DESC），每次加载重建
     */
    private MultipleItemEntity mDayTitles = MultipleItemEntity.builder().build();
    /**
     * 选中的上门时段：开始时间和显示用的时段文字
     */
    private String mMeetTime = "";
    private String mMeetTimeRange = "";
    /**
     * Set when the user tapped the time field before slots had loaded, so the next successful
     * fetch opens the popup once and then clears the flag.
     */
    private boolean isShow;

    public static SendMeBackFragment newInstance(int saleId, int addressId) {
        final Bundle bundle = new Bundle();
        bundle.putInt("id", saleId);
        bundle.putInt("address_id", addressId);
        final SendMeBackFragment fragment = new SendMeBackFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public Object setLayout() {
        return R.layout.frag_send_me_back;
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, @NonNull View rootView) {
        if (getArguments() != null) {
            // These keys must match the ones written in newInstance; a missing key gives 0, and an
            // addressId of 0 blocks commit.
            saleId = getArguments().getInt("id", 0);
            addressId = getArguments().getInt("address_id", 0);
        }
        mTvTime = rootView.findViewById(R.id.tvTime);
        final AppCompatButton btnCommit = rootView.findViewById(R.id.btnCommit);
        mTvTime.setOnClickListener(v -> onTimeClick());
        btnCommit.setOnClickListener(v -> onCommitClick());
        getMeetTimes();
    }

    private void onTimeClick() {
        // If there are no slots yet, for example because the first fetch failed or returned no
        // days, fetch again and let the response open the popup.
        if (mDays.isEmpty()) {
            isShow = true;
            getMeetTimes();
            return;
        }
        // The popup is built fresh on every tap from the current day lists and labels.
        final SalesPreTimePopWindow pop = new SalesPreTimePopWindow(mContext, mDays, mDayTitles);
        pop.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                final String start = pop.getShowTime();
                final String range = pop.getDurationTime();
                // 选了不可用的时段时 start 为空，保持原来的选择
                if (!TextUtils.isEmpty(start) && mTvTime != null) {
                    mMeetTime = start;
                    mMeetTimeRange = TextUtils.isEmpty(range) ? "" : range;
                    // The label is the popup's formatted date, a space, then the range; with an
                    // empty range, only the date and a trailing space remain.
                    mTvTime.setText(pop.getFomatTime() + " " + mMeetTimeRange);
                }
            }
        });
        pop.showPopupWindow();
    }

    private void onCommitClick() {
        // The address is checked before the time, so with neither set only the address prompt
        // appears.
        if (addressId == 0) {
            showMessage("请选择寄件地址");
            return;
        }
        if (TextUtils.isEmpty(mMeetTime)) {
            showMessage("请选择上门时间");
            return;
        }
        // biz_type 2 matches the value sent by the slot query, and the Call is kept in mCalls with
        // the other calls.
        final Call call = RestClient.builder()
                .loader(mContext)
                .url("v1/logistics/pick")
                .params("object_id", saleId)
                .params("biz_type", 2)
                .params("is_assist", 1)
                .params("address_id", addressId)
                .params("meet_time", mMeetTime)
                .params("meet_time_range", mMeetTimeRange)
                .success(response -> {
                    showMessage("预约成功");
                    // The data string is what listeners receive with the "send_back" action.
                    EventBus.getDefault().post(new MessageEvent<>("send_back", "上门取件"));
                    // getActivity can be null if the fragment was detached before the response
                    // arrived.
                    if (getActivity() != null) {
                        getActivity().finish();
                    }
                })
                .error(new GlobleError())
                .raw()
                .build()
                .postRaw();
        mCalls.add(call);
    }

    /**
     * 可预约的上门时段：data[]{date_desc, times[]{time_range, start_time, status}}，
     * status 为 1 的时段不可选
     */
    private void getMeetTimes() {
        final Call call = RestClient.builder()
                .url("v1/logistics/pick-meet-time")
                .params("object_id", saleId)
                .params("biz_type", 2)
                .params("address_id", addressId)
                .success(response -> {
                    // A response without a data array counts as zero days, which clears any
                    // earlier slots.
                    final JSONArray days = JSON.parseObject(response).getJSONArray("data");
                    // Capped at three because only three label keys exist; five days in the
                    // response keep the first three, so titleKeys[i] never goes past index 2.
                    final int dayCount = days == null ? 0 : Math.min(days.size(), 3);
                    // Both containers are reset before filling, so a refetch never appends to old
                    // slots or keeps an old label.
                    mDays.clear();
                    mDayTitles = MultipleItemEntity.builder().build();
                    final Object[] titleKeys = {CommonOb.CommonFields.TITLE, CommonOb.CommonFields.TEXT, CommonOb.ShopCartItemFields.DESC};
                    for (int i = 0; i < dayCount; i++) {
                        final JSONObject day = days.getJSONObject(i);
                        // Day 0's label goes under TITLE, day 1's under TEXT and day 2's under
                        // DESC.
                        mDayTitles.setField(titleKeys[i], day.getString("date_desc"));
                        final JSONArray times = day.getJSONArray("times");
                        // A day without a times array is kept as an empty list, so that day still
                        // gets its own entry.
                        final int timeCount = times == null ? 0 : times.size();
                        final List<MultipleItemEntity> slots = new ArrayList<>();
                        for (int j = 0; j < timeCount; j++) {
                            final JSONObject time = times.getJSONObject(j);
                            final MultipleItemEntity slot = MultipleItemEntity.builder().build();
                            slot.setField(CommonOb.CommonFields.TIME, time.getString("time_range"));
                            slot.setField(CommonOb.CommonFields.TIME_START, time.getString("start_time"));
                            // Status is stored per slot as an int; slots with status 1 are still
                            // listed, just not selectable.
                            slot.setField(CommonOb.MultipleFields.STATUS, time.getIntValue("status"));
                            slots.add(slot);
                        }
                        mDays.add(slots);
                    }
                    // Only a fetch started from a tap opens the popup; the fetch from onBindView
                    // just fills in the data.
                    if (isShow && mTvTime != null) {
                        isShow = false;
                        // If the refetch still finds no days, a message is shown instead of
                        // calling onTimeClick, which would otherwise start yet another fetch.
                        if (mDays.isEmpty()) {
                            showMessage("暂无可预约的上门时间");
                        } else {
                            onTimeClick();
                        }
                    }
                })
                .error(new GlobleError())
                .build()
                .get();
        mCalls.add(call);
    }
}
