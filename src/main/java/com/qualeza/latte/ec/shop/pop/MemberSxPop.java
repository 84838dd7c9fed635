/*
 * Shows a filter popup for member records with two single-choice level lists and two date-range
 * filters, all filled from one JSON object passed in at construction. The constructor builds the
 * lists from the user_level and target_user_level arrays and both date filters from the same
 * date_item array. It then calls initListener, which wires item toggling and date validation. Date
 * validation stores the chosen times and sets interrupt or interruptO when only one end of a range
 * is filled. Pressing the confirm view collects the selected level ids and, if neither flag is
 * set, dismisses the popup and passes the four times and two ids to the commit listener.
 */
package com.qualeza.latte.ec.shop.pop;

import android.content.Context;
import android.graphics.Color;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import cc.shinichi.library.tool.ui.ToastUtil;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenvotix.latte.ec.R;
import com.qualeza.latte.ec.main.BaseHeightPopWindow;
import com.qualeza.latte.ui.entiy.CommonOb;
import com.qualeza.latte.ui.recycler.MultipleItemEntity;
import com.qualeza.latte.ui.widget.filter.FilterTimeBean;
import com.qualeza.latte.ui.widget.filter.FilterWidget;
import com.qualeza.latte.util.EmptyUtils;
import com.hjq.shape.view.ShapeTextView;

import java.util.ArrayList;
import java.util.List;

public class MemberSxPop extends BaseHeightPopWindow {

    private RecyclerView recyclerType, recyclerType2;
    /**
     * These hold the start and end times last reported by each filter's confirm callback; they
     * stay null until that callback runs and are passed unchanged to the commit listener.
     */
    private String created_at_start;
    private String created_at_end;
    private String audit_start_at;
    private String audit_end_at;
    private JSONObject jsonObject;
    private Context context;
    /**
     * Set while the application-time range has exactly one end filled, and blocks the commit until
     * a later callback clears it; interruptO does the same for the audit-time range.
     */
    private boolean interrupt=false;
    private boolean interruptO=false;

    private ChooseTypeAdpter sqAdapter;
    private ChooseTypeAdpter shAdapter;
    FilterWidget mSearchFillter_1;
    FilterWidget mSearchFillter_2;
    /**
     * Optional; when null, a valid commit still dismisses the popup but reports nothing.
     */
    private OnCommitListener commitListener;


    /**
     * The click lambdas read the filter widgets and adapters only when clicked, so assigning those
     * fields further down the constructor is enough.
     */
    public MemberSxPop(Context context, JSONObject jsonObject) {
        super(context);
        this.context = context;
        this.jsonObject = jsonObject;
        setContentView(R.layout.pop_member_sq_layout);
        findViewById(R.id.iconBack).setOnClickListener((v) -> {
            if (isShowing()) {
                dismiss();
            }
        });
        findViewById(R.id.tvRight).setOnClickListener((v) -> {

            // Both filters get onSurePre before the flags are checked, so any date callbacks it
            // triggers have already updated the times and interrupt flags by the check at the end
            // of this handler.
            if (null != mSearchFillter_1) {
                mSearchFillter_1.onSurePre();
            }
            if (null != mSearchFillter_2) {
                mSearchFillter_2.onSurePre();
            }
            // Takes the ID of the first item whose STATUS is 1; the click handlers keep at most
            // one such item, so the first is the only one. With no selection, sqId stays the empty
            // string, never null.
            String sqId = "";
            if (null != sqAdapter) {
                List<MultipleItemEntity> data = sqAdapter.getData();
                int size = data == null ? 0 : data.size();
                boolean haveChoose = false;
                for (int i = 0; i < size; i++) {
                    MultipleItemEntity entity = data.get(i);
                    // Unboxing fails with a NullPointerException if an item has no STATUS field;
                    // byKeyItemList always sets it to 0.
                    int field_status = entity.getField(CommonOb.MultipleFields.STATUS);
                    if (field_status == 1) {
                        haveChoose = true;
                        sqId = entity.getField(CommonOb.MultipleFields.ID);
                        break;
                    }
                }
                if (!haveChoose) {
                    sqId = "";
                }
            }
            // Same scan for the audit-level list, giving shId.
            String shId = "";
            if (null != shAdapter) {
                List<MultipleItemEntity> data = shAdapter.getData();
                int size = data == null ? 0 : data.size();
                boolean haveChoose = false;
                for (int i = 0; i < size; i++) {
                    MultipleItemEntity entity = data.get(i);
                    int field_status = entity.getField(CommonOb.MultipleFields.STATUS);
                    if (field_status == 1) {
                        haveChoose = true;
                        shId = entity.getField(CommonOb.MultipleFields.ID);
                        break;
                    }
                }
                if (!haveChoose) {
                    shId = "";
                }
            }

            // Commits only when neither date range is half filled; if blocked, the popup stays
            // open and the earlier toast names the missing end. Example: start set and end empty
            // makes interrupt true, so nothing is sent.
            if (!interrupt&&!interruptO){
                if (isShowing()) {
                    dismiss();
                }
                if (commitListener!=null){
                    commitListener.onCommitApply(created_at_start,created_at_end,audit_start_at,audit_end_at,sqId,shId);
                }
            }


        });

        recyclerType = (RecyclerView) findViewById(R.id.recyclerType);
        recyclerType2 = (RecyclerView) findViewById(R.id.recyclerType2);
        mSearchFillter_1 = (FilterWidget)findViewById(R.id.fillterWidget_1);
        mSearchFillter_2 = (FilterWidget)findViewById(R.id.fillterWidget_2);



        //申请等级
        sqAdapter = new ChooseTypeAdpter(new ArrayList<>());
        //审核等级
        shAdapter = new ChooseTypeAdpter(new ArrayList<>());

        // The adapters start empty and are attached before any data, so both lists exist even when
        // no JSON is given.
        recyclerType.setAdapter(sqAdapter);
        recyclerType2.setAdapter(shAdapter);


        // When EmptyUtils reports the JSON empty, the lists stay empty and the filters get no time
        // options, but initListener still registers every listener.
        if (EmptyUtils.isNotEmpty(jsonObject)){

            sqAdapter.setNewData(byKeyItemList("user_level"));

            shAdapter.setNewData(byKeyItemList("target_user_level"));

            // Both filters read the same date_item array, but each call builds a new list of new
            // beans, so the two filters share no FilterTimeBean objects.
            List<FilterTimeBean> filterTimeBeans = byKeyItemDateList("date_item");
            List<FilterTimeBean> filterOrderTimeBeans = byKeyItemDateList("date_item");

            mSearchFillter_1.initTimeTypeDateAndTitler(filterTimeBeans,"申请时间","自定义搜索时段");
            mSearchFillter_2.initTimeTypeDateAndTitler(filterOrderTimeBeans,"审核时间","自定义搜索时段");
        }

        // Must run after the adapters and filter widgets are assigned, since initListener
        // dereferences all four without null checks.
        initListener();
    }

    /**
     * Registers the single-choice toggles for both level lists and the date-range validators for
     * both filters.
     */
    private void initListener() {
        sqAdapter.setOnItemClickListener((adapter, view, position) -> {

            if (null != sqAdapter) {
                List<MultipleItemEntity> data = sqAdapter.getData();
                int size = data == null ? 0 : data.size();

                // Makes the list single-choice with deselect: the clicked item flips between 0 and
                // 1 and every other item is reset to 0. Example: statuses [1,0,0], click position
                // 1 gives [0,1,0]; clicking position 1 again gives [0,0,0].
                for (int i = 0; i < size; i++) {
                    MultipleItemEntity entity = data.get(i);

                    if (i == position)
                    {
                        int field_status = entity.getField(CommonOb.MultipleFields.STATUS);
                        if (field_status==1){
                            entity.setField(CommonOb.MultipleFields.STATUS, 0);
                        } else {
                            entity.setField(CommonOb.MultipleFields.STATUS, 1);
                        }
                    }else {
                        entity.setField(CommonOb.MultipleFields.STATUS, 0);
                    }
                }


                // A full refresh is used because up to two rows change styling: the old selection
                // and the new one.
                sqAdapter.notifyDataSetChanged();

            }

        });

        // Same toggle rule for the audit-level list.
        shAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (null != shAdapter) {


                List<MultipleItemEntity> data = shAdapter.getData();
                int size = data == null ? 0 : data.size();

                for (int i = 0; i < size; i++) {
                    MultipleItemEntity entity = data.get(i);

                    if (i == position)
                    {
                        int field_status = entity.getField(CommonOb.MultipleFields.STATUS);
                        if (field_status==1){
                            entity.setField(CommonOb.MultipleFields.STATUS, 0);
                        } else {
                            entity.setField(CommonOb.MultipleFields.STATUS, 1);
                        }
                    }else {
                        entity.setField(CommonOb.MultipleFields.STATUS, 0);
                    }
                }


                shAdapter.notifyDataSetChanged();

            }
        });


        // The four branches cover every empty/non-empty combination: both set or both empty clears
        // interrupt, while exactly one set raises it and shows a toast naming the missing end.
        mSearchFillter_1.setOnFiltterSureClickLisenter((startExpand,endExpand,startTime,endTime,startDate,endDate) -> {
            created_at_start=startTime;
            created_at_end=endTime;

            if (EmptyUtils.isNotEmpty(created_at_start)&&EmptyUtils.isNotEmpty(created_at_end)){
                interrupt=false;
            }else if (EmptyUtils.isEmpty(created_at_start)&&EmptyUtils.isEmpty(created_at_end)){
                interrupt=false;
            }else if (EmptyUtils.isNotEmpty(created_at_start)&&EmptyUtils.isEmpty(created_at_end)){
                interrupt=true;
                ToastUtil.getInstance()._short(context,"请填写申请结束时间");
            }else if (EmptyUtils.isEmpty(created_at_start)&&EmptyUtils.isNotEmpty(created_at_end)){
                interrupt=true;
                ToastUtil.getInstance()._short(context,"请填写申请开始时间");
            }
        });

        // Same rule for the audit-time range, driving interruptO.
        mSearchFillter_2.setOnFiltterSureClickLisenter((startExpand,endExpand,startTime,endTime,startDate,endDate) -> {
            audit_start_at=startTime;
            audit_end_at=endTime;

            if (EmptyUtils.isNotEmpty(audit_start_at)&&EmptyUtils.isNotEmpty(audit_end_at)){
                interruptO=false;
            }else if (EmptyUtils.isEmpty(audit_start_at)&&EmptyUtils.isEmpty(audit_end_at)){
                interruptO=false;
            }else if (EmptyUtils.isNotEmpty(audit_start_at)&&EmptyUtils.isEmpty(audit_end_at)){
                interruptO=true;
                ToastUtil.getInstance()._short(context,"请填写审核结束时间");
            }else if (EmptyUtils.isEmpty(audit_start_at)&&EmptyUtils.isNotEmpty(audit_end_at)){
                interruptO=true;
                ToastUtil.getInstance()._short(context,"请填写审核开始时间");
            }
        });
    }


    /**
     * Each array element with a non-empty value object becomes a FilterTimeBean from its key, its
     * label and the value's begin_date and end_date; other elements are skipped. A missing array
     * yields an empty list.
     */
    private List<FilterTimeBean> byKeyItemDateList(String key) {

        JSONArray jsonArray = jsonObject.getJSONArray(key);


        int size = jsonArray == null ? 0 : jsonArray.size();
        List<FilterTimeBean> filterTimeBeans = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            // This local shadows the field, so inside the loop jsonObject means the current array
            // element.
            JSONObject jsonObject = jsonArray.getJSONObject(i);
            MultipleItemEntity entity = MultipleItemEntity.builder().build();
            entity.setField(CommonOb.MultipleFields.STATUS, 0);
            entity.setField(CommonOb.MultipleFields.ID, jsonObject.getString("key"));
            entity.setField(CommonOb.MultipleFields.TEXT, jsonObject.getString("label"));
            JSONObject join_date = jsonObject.getJSONObject("value");
            if (EmptyUtils.isNotEmpty(join_date)){
                entity.setField(CommonOb.ExtendFields.EXTEND_1, join_date.getLongValue("begin_at"));
                entity.setField(CommonOb.ExtendFields.EXTEND_2, join_date.getLongValue("end_at"));
                entity.setField(CommonOb.ExtendFields.EXTEND_3, join_date.getString("begin_date"));
                entity.setField(CommonOb.ExtendFields.EXTEND_4, join_date.getString("end_date"));
                FilterTimeBean filterTimeBean = new FilterTimeBean(jsonObject.getString("key"),jsonObject.getString("label"),join_date.getString("begin_date"),join_date.getString("end_date"),false);
                filterTimeBeans.add(filterTimeBean);
            }

        }

        return filterTimeBeans;
    }

    /**
     * Builds one unselected item per array element, with key as ID and value as the shown text.
     * The STATUS of 0 set here is what the selection scan and the click toggle rely on, and a
     * missing array yields an empty list.
     */
    private List<MultipleItemEntity> byKeyItemList(String key) {

        JSONArray jsonArray = jsonObject.getJSONArray(key);


        int size = jsonArray == null ? 0 : jsonArray.size();
        List<MultipleItemEntity> multipleItemEntities = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            JSONObject jsonObject = jsonArray.getJSONObject(i);
            MultipleItemEntity entity = MultipleItemEntity.builder().build();
            entity.setField(CommonOb.MultipleFields.STATUS, 0);
            entity.setField(CommonOb.MultipleFields.ID, jsonObject.getString("key"));
            entity.setField(CommonOb.MultipleFields.TEXT, jsonObject.getString("value"));
            multipleItemEntities.add(entity);
        }

        return multipleItemEntities;
    }



    /**
     * The listener is read only at click time, so it can be set any time before the user confirms.
     */
    public void setCommitListener(OnCommitListener commitListener) {
        this.commitListener = commitListener;
    }

    public interface OnCommitListener{
        /**
         * sqId and shId are empty strings when no level is chosen; the time strings may be null if
         * a filter's confirm callback never ran.
         */
        void onCommitApply(String created_at_start, String created_at_end, String audit_start_at, String audit_end_at,String sqId,String shId);
    }

    /**
     * Renders each level as a tag whose background and text colour follow STATUS: 0 gets the
     * unselected styling and any other value the selected styling.
     */
    private class ChooseTypeAdpter extends BaseQuickAdapter<MultipleItemEntity, BaseViewHolder> {

        public ChooseTypeAdpter(List<MultipleItemEntity> data) {
            super(R.layout.item_choose_type_layout, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, MultipleItemEntity item) {

            if (EmptyUtils.isEmpty(item)){
                return;
            }

            ShapeTextView shapeTextView = helper.getView(R.id.item_text);


            //是否选中
            int field_status = item.getField(CommonOb.MultipleFields.STATUS);
            if (field_status == 0) {
                shapeTextView.getShapeDrawableBuilder().setSolidColor(Color.parseColor("#F7F7F7")).buildBackgroundDrawable();
                shapeTextView.setTextColor(ContextCompat.getColor(mContext, R.color.ec_text_666666));
            } else {
                shapeTextView.getShapeDrawableBuilder().setSolidColor(Color.parseColor("#0D00A0E9")).buildBackgroundDrawable();
                shapeTextView.setTextColor(ContextCompat.getColor(mContext, R.color.ec_color_00a0e9));
            }


            // Missing or empty text is set explicitly to empty, so a recycled view never keeps an
            // earlier row's label.
            String field_text = item.getField(CommonOb.MultipleFields.TEXT);
            if (EmptyUtils.isNotEmpty(field_text)) {
                shapeTextView.setText(field_text);
            } else {
                shapeTextView.setText("");
            }
        }
    }
}
