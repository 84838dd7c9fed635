/*
 * Shows a popup with one date-range filter, built from the date_item array of the JSON object
 * given at construction, and reports the chosen range through a listener. The filter's confirm
 * callback stores the start and end times and sets interrupt when exactly one of them is filled.
 * Pressing the confirm view runs the filter's onSurePre first, then calls the listener only while
 * interrupt is clear; unlike MemberSxPop, this handler does not dismiss the popup.
 */
package com.qualeza.latte.ec.shop.pop;

import android.content.Context;

import cc.shinichi.library.tool.ui.ToastUtil;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zenvotix.latte.ec.R;
import com.qualeza.latte.ui.entiy.CommonOb;
import com.qualeza.latte.ui.recycler.MultipleItemEntity;
import com.qualeza.latte.ui.widget.filter.FilterTimeBean;
import com.qualeza.latte.ui.widget.filter.FilterWidget;
import com.qualeza.latte.util.EmptyUtils;

import java.util.ArrayList;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class MemberTdSxPop extends BasePopupWindow {

    /**
     * The last range reported by the filter callback; null until that callback runs.
     */
    private String created_at_start;
    private String created_at_end;
    private JSONObject jsonObject;
    private Context context;
    /**
     * True while the range has exactly one end filled.
     */
    private boolean interrupt = false;
    private FilterWidget mSearchFillter;


    private OnCommitListener commitListener;

    public MemberTdSxPop(Context context, JSONObject jsonObject) {
        super(context);
        this.context = context;
        this.jsonObject = jsonObject;
        setContentView(R.layout.pop_member_td_layout);

        // Looked up before the click handler is registered, since the handler calls onSurePre on
        // it with no null check.
        mSearchFillter = (FilterWidget) findViewById(R.id.fillterWidget);

        findViewById(R.id.iconBack).setOnClickListener((v) -> {
            if (isShowing()) {
                dismiss();
            }
        });

        findViewById(R.id.tvRight).setOnClickListener((v) -> {
            // Runs before the interrupt check, so any callback it triggers has already updated the
            // times and the flag.
            mSearchFillter.onSurePre();

            if (!interrupt) {
                if (commitListener != null) {
                    commitListener.onCommitApply(created_at_start, created_at_end);
                }
            }
        });

        // With empty JSON the filter gets no time options, but the validator below is still
        // registered.
        if (EmptyUtils.isNotEmpty(jsonObject)) {
            List<FilterTimeBean> filterTimeBeans = byKeyItemDateList("date_item");
            mSearchFillter.initTimeTypeDateAndTitler(filterTimeBeans,"调整时间","自定义搜索时段");
        }

        // Both filled or both empty clears interrupt, and one without the other sets it and shows
        // a toast naming the missing end. Example: start set with end empty blocks the commit.
        mSearchFillter.setOnFiltterSureClickLisenter((startExpand, endExpand, startTime, endTime, startDate, endDate) -> {
            created_at_start = startTime;
            created_at_end = endTime;

            if (EmptyUtils.isNotEmpty(created_at_start) && EmptyUtils.isNotEmpty(created_at_end)) {
                interrupt = false;
            } else if (EmptyUtils.isEmpty(created_at_start) && EmptyUtils.isEmpty(created_at_end)) {
                interrupt = false;
            } else if (EmptyUtils.isNotEmpty(created_at_start) && EmptyUtils.isEmpty(created_at_end)) {
                interrupt = true;
                ToastUtil.getInstance()._short(context, "请填写申请结束时间");
            } else if (EmptyUtils.isEmpty(created_at_start) && EmptyUtils.isNotEmpty(created_at_end)) {
                interrupt = true;
                ToastUtil.getInstance()._short(context, "请填写申请开始时间");
            }
        });


    }


    /**
     * Same conversion as in MemberSxPop: each element with a non-empty value object becomes a
     * FilterTimeBean from key, label, begin_date and end_date, others are skipped, and a missing
     * array yields an empty list.
     */
    private List<FilterTimeBean> byKeyItemDateList(String key) {

        JSONArray jsonArray = jsonObject.getJSONArray(key);


        int size = jsonArray == null ? 0 : jsonArray.size();
        List<FilterTimeBean> filterTimeBeans = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            // This local shadows the field, so inside the loop jsonObject is the current array
            // element.
            JSONObject jsonObject = jsonArray.getJSONObject(i);
            MultipleItemEntity entity = MultipleItemEntity.builder().build();
            entity.setField(CommonOb.MultipleFields.STATUS, 0);
            entity.setField(CommonOb.MultipleFields.ID, jsonObject.getString("key"));
            entity.setField(CommonOb.MultipleFields.TEXT, jsonObject.getString("label"));
            JSONObject join_date = jsonObject.getJSONObject("value");
            if (EmptyUtils.isNotEmpty(join_date)) {
                entity.setField(CommonOb.ExtendFields.EXTEND_1, join_date.getLongValue("begin_at"));
                entity.setField(CommonOb.ExtendFields.EXTEND_2, join_date.getLongValue("end_at"));
                entity.setField(CommonOb.ExtendFields.EXTEND_3, join_date.getString("begin_date"));
                entity.setField(CommonOb.ExtendFields.EXTEND_4, join_date.getString("end_date"));
                FilterTimeBean filterTimeBean = new FilterTimeBean(jsonObject.getString("key"), jsonObject.getString("label")
                        , join_date.getString("begin_date"), join_date.getString("end_date"), false);
                filterTimeBeans.add(filterTimeBean);
            }

        }

        return filterTimeBeans;
    }


    public void setCommitListener(OnCommitListener commitListener) {
        this.commitListener = commitListener;
    }

    public interface OnCommitListener {
        /**
         * Either argument may be null if the filter callback has not run yet.
         */
        void onCommitApply(String created_at_start, String created_at_end);
    }
}
