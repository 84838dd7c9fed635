/*
 * A time-range filter panel in which the user either taps one preset (such as today or the current
 * week) in a horizontal list or picks a custom start and end day with two date pickers. The two
 * modes exclude each other: picking a preset clears the custom days, and picking a custom day
 * deselects every preset. State lives in the adapter's beans (isSelected) and in the timeType,
 * timeTypeTitle, day-string and Date fields. setData pushes a prior choice into the view, and the
 * confirm button or onSurePre reads that state back into the listener's onSureClick.
 */
package com.qualeza.latte.ui.widget.filter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qualeza.latte.ui.R;
import com.qualeza.latte.util.EmptyUtils;
import com.qualeza.latte.util.TimeUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Inflates its own layout, so it can be added without child views; the widget acts as its own
 * click listener for the date rows and buttons and as the preset list's item-click listener.
 */
public class FilterWidget extends FrameLayout implements View.OnClickListener, BaseQuickAdapter.OnItemClickListener {
    private Context mContext;
    AppCompatTextView mTvTitle;
    LinearLayoutCompat mLayoutChoose;
    AppCompatTextView mTvSure;
    AppCompatTextView mTvReset;
    LinearLayoutCompat mLayoutEndTime;
    LinearLayoutCompat mTvEndLine;
    AppCompatTextView mTvEndTime;

    AppCompatTextView mTv1;
    LinearLayoutCompat mLayoutStartTime;
    LinearLayoutCompat mTvStartLine;
    AppCompatTextView mTvStartTime;
    AppCompatTextView mTvDefineTimeTitle;
    RecyclerView mRecyclerView;
    AppCompatTextView mLayoutBottom;

    private FilterTimeAdapterV adapter;

    private TimePickerView startPicker;

    private TimePickerView endPicker;
    /**
     * Optional. Every callback checks it for null, so with no listener, confirm and the bottom
     * area only hide the panel.
     */
    private OnFiltterSureClickLisenter mListener;
    /**
     * Code of the selected preset; an empty string means no preset is chosen and the custom day
     * range applies.
     */
    private  String timeType="";
    /**
     * These three colours are fixed in init. The select colour marks a chosen day label and
     * underline, and the gray colours mark the placeholder state.
     */
    private int grayLineColor=0;
    private int selectLineColor=0;
    private int grayTextColor=0;
    public void setOnFiltterSureClickLisenter(OnFiltterSureClickLisenter lisenter){
        this.mListener = lisenter;
    }

    /**
     * Custom range as Date objects, paired with the yyyy-MM-dd strings below. Both pairs are
     * cleared to null or "" by resetDefineTime.
     */
    private  Date mEndDate;
    private  Date mStartDate;
    private  String mEndDay="";
    private  String mStartDay="";
    private  String timeTypeTitle="";
    public FilterWidget(Context context) {
        super(context);
        init(context);
    }

    public FilterWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public FilterWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Wires views, colours, both pickers and the preset list. The pickers are built here before
     * any tap can reach onClick, which calls show on them.
     */
    private void init(Context context) {
        this.mContext = context;
        // Inflated with no parent and attached later with addView, so layout params from the root
        // of the XML are not applied against this FrameLayout.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_filler_widget, null);
        mTvTitle =  view.findViewById(R.id.tvTimeTitle);
        mLayoutChoose =  view.findViewById(R.id.layoutChoose);
        mTvSure =  view.findViewById(R.id.tvSure);
        mTvReset =  view.findViewById(R.id.tvReset);
        mLayoutEndTime =  view.findViewById(R.id.layoutEndTime);
        mTvEndLine =  view.findViewById(R.id.tvEndLine);
        mTvEndTime =  view.findViewById(R.id.tvEndTime);
        mTv1 =  view.findViewById(R.id.tv1);
        mLayoutStartTime =  view.findViewById(R.id.layoutStartTime);
        mTvStartLine =  view.findViewById(R.id.tvStartLine);
        mTvStartTime =  view.findViewById(R.id.tvStartTime);
        mTvDefineTimeTitle = view.findViewById(R.id.tvDefineTimeTitle);
        mRecyclerView =  view.findViewById(R.id.recycler);
        mLayoutBottom =  view.findViewById(R.id.layoutBottom);

        mLayoutStartTime.setOnClickListener(this);
        mLayoutEndTime.setOnClickListener(this);
        mTvReset.setOnClickListener(this);
        mTvSure.setOnClickListener(this);
        grayLineColor = Color.parseColor("#D8D8D8");
        grayTextColor =  ContextCompat.getColor(context,R.color.ec_text_333333);
        selectLineColor=  ContextCompat.getColor(context,R.color.app_main);


        // These are the non-dialog pickers. initTimeTypeDateAndTitler later replaces both with
        // dialog-mode pickers.
        initStartTime();

        initEndTime();

        // The bottom area acts as a dismiss: it hides the panel without reading any selection and
        // notifies onBottomClick.
        mLayoutBottom.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                setVisibility(GONE);
                if (mListener!=null){
                    mListener.onBottomClick();
                }
            }
        });

        addView(view);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        // Starts with the built-in presets from initDate. initTimeTypeData appends to them, and
        // initTimeTypeDateAndTitler replaces them.
        adapter = new FilterTimeAdapterV(initDate());

        // Change animations are switched off after this, so the per-row setData refreshes in the
        // selection loops redraw in place instead of cross-fading.
        mRecyclerView.setAdapter(adapter);

        (( SimpleItemAnimator )mRecyclerView.getItemAnimator()).setSupportsChangeAnimations( false );
        adapter.setOnItemClickListener(this);
    }

    /**
     * Shows only the year, month and day columns; the labels for the hidden hour, minute and
     * second columns have no effect. On confirm it stores the day and clears every preset.
     */
    private void initStartTime() {
        //时间选择器
        startPicker = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                mStartDate = date;
                mStartDay =  TimeUtils.date2String(date, new SimpleDateFormat("yyyy-MM-dd"));

                // Selecting a custom day drops any preset, keeping the two modes exclusive; the
                // end day set earlier is kept.
                resetTypeTime();

                mTvStartTime.setText(mStartDay);
                mTvStartTime.setTextColor(selectLineColor);
                mTvStartLine.setBackgroundColor(selectLineColor);
            }
        }).setType(new boolean[]{true, true, true, false, false, false})
                .setCancelText("取消").setSubmitText("完成").setTitleText("选择开始时间")
                .setTitleSize(15).setSubCalSize(13).setContentTextSize(16)
                .setCancelColor(ContextCompat.getColor(mContext,R.color.ec_text_666666))
                .setSubmitColor(ContextCompat.getColor(mContext,R.color.ec_text_red_c20114))
                .setTitleColor(ContextCompat.getColor(mContext,R.color.ec_text_333333))
                .setTextColorCenter(ContextCompat.getColor(mContext,R.color.ec_text_red_c20114))
                .setTextColorOut(ContextCompat.getColor(mContext,R.color.ec_text_666666))
                .setLabel("", "", "", "时", "分", "秒").isCenterLabel(false)
                .build();
    }

    /**
     * Mirror of initStartTime for the end day: it stores mEndDate and mEndDay and highlights the
     * end label and underline.
     */
    private void initEndTime() {
        endPicker = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                mEndDate = date;
                mEndDay =  TimeUtils.date2String(date, new SimpleDateFormat("yyyy-MM-dd"));

                resetTypeTime();

                mTvEndTime.setText(mEndDay);
                mTvEndTime.setTextColor(selectLineColor);
                mTvEndLine.setBackgroundColor(selectLineColor);
            }
        }).setType(new boolean[]{true, true, true, false, false, false})
                .setCancelText("取消").setSubmitText("完成").setTitleText("选择结束时间")
                .setTitleSize(15).setSubCalSize(13).setContentTextSize(16)
                .setCancelColor(ContextCompat.getColor(mContext,R.color.ec_text_666666))
                .setSubmitColor(ContextCompat.getColor(mContext,R.color.ec_text_red_c20114))
                .setTitleColor(ContextCompat.getColor(mContext,R.color.ec_text_333333))
                .setTextColorCenter(ContextCompat.getColor(mContext,R.color.ec_text_red_c20114))
                .setTextColorOut(ContextCompat.getColor(mContext,R.color.ec_text_666666))
                .setLabel("", "", "", "时", "分", "秒").isCenterLabel(false)
                .build();
    }
    /**
     * Restores a prior choice. An empty timeType means the custom range applies, so startDay and
     * endDay are shown; otherwise the preset with that code is selected and the day arguments are
     * ignored.
     */
    public  void setData(String timeType,String timeTypeTitle,String startDay, String endDay){
        this.timeType = timeType;
        this.timeTypeTitle= timeTypeTitle;
        if (TextUtils.isEmpty(timeType)){
            // resetTypeTime also blanks timeTypeTitle, so the title passed in does not survive
            // this branch. timeType is already empty here.
            resetTypeTime();

            mStartDay = startDay;
            mEndDay = endDay;

            // Both days are parsed with the same yyyy-MM-dd pattern that the pickers write, so a
            // value produced by onSureClick round-trips.
            mStartDate =  TimeUtils.string2Date(startDay, new SimpleDateFormat("yyyy-MM-dd"));
            mEndDate =  TimeUtils.string2Date(mEndDay, new SimpleDateFormat("yyyy-MM-dd"));

            // An empty day falls back to the gray placeholder. For example, startDay "2020-01-05"
            // with endDay "" highlights only the start row.
            if (!TextUtils.isEmpty(mStartDay)){
                mTvStartTime.setText(mStartDay);
                mTvStartTime.setTextColor(selectLineColor);
                mTvStartLine.setBackgroundColor(selectLineColor);
            }else{
                mTvStartTime.setText("开始时间");
                mTvStartTime.setTextColor(grayTextColor);
                mTvStartLine.setBackgroundColor(grayLineColor);
            }

            if (!TextUtils.isEmpty(mEndDay)){
                mTvEndTime.setText(mEndDay);
                mTvEndTime.setTextColor(selectLineColor);
                mTvEndLine.setBackgroundColor(selectLineColor);
            }else{
                mTvEndTime.setText("结束时间");
                mTvEndTime.setTextColor(grayTextColor);
                mTvEndLine.setBackgroundColor(grayLineColor);
            }
        }else{
            // Custom-day fields are left untouched in this branch, so any custom range chosen
            // earlier stays stored beside the preset.
            List<FilterTimeBean> data = adapter.getData();
            int size = data.size();
            boolean found = false;
            for (int i = 0; i < size; i++) {
                FilterTimeBean bean = data.get(i);
                // Only the first preset whose timeType matches is selected. Every other preset
                // is cleared, so with no match none stays selected.
                // bean.timeType must not be null or equals throws.
                boolean match = !found && bean.timeType.equals(timeType);
                bean.isSelected = match;
                adapter.setData(i,bean);
                found = found || match;
            }
        }


    }

    /**
     * Confirm path for the embedded mode, where the reset, confirm and bottom buttons are hidden.
     * Unlike the tvSure click, it also takes begin and end from the selected preset, and it does
     * not hide the panel.
     */
    public void onSurePre() {
       if (mListener!=null){
           List<FilterTimeBean> data = adapter.getData();
           int size = data.size();
           // If several beans were selected, the last one wins. If none is selected, timeType and
           // the custom day strings pass through unchanged.
           for (int i = 0; i < size; i++) {
               FilterTimeBean bean = data.get(i);
               if (bean.isSelected){
                   timeType = bean.timeType;
                   timeTypeTitle= bean.timeTypeTitle;

                   mStartDay = bean.begin;
                   mEndDay = bean.end;

               }
           }

           // mStartDate and mEndDate are not taken from the preset, so they carry whatever the
           // custom pickers last set, or null.
           mListener.onSureClick(timeType,timeTypeTitle,mStartDay,mEndDay,mStartDate,mEndDate);
       }
    }

    /**
     * 重置自定义时间的选择
     */
    private void resetDefineTime() {

        // Restores the placeholder look for both rows and clears the stored custom range. It
        // leaves the preset selection alone; callers pair it with resetTypeTime when both must go.
        mTvEndLine.setBackgroundColor(grayLineColor);
        mTvStartLine.setBackgroundColor(grayLineColor);

        mTvEndTime.setTextColor(grayTextColor);
        mTvStartTime.setTextColor(grayTextColor);


        mStartDay = "";
        mEndDay = "";
        mEndDate=null;
        mStartDate=null;
        mTvStartTime.setText("开始时间");
        mTvEndTime.setText("结束时间");



    }
    /**
     * Deselects every preset row and refreshes it, then clears the preset code and title. After
     * this, confirm reports the custom range only.
     */
    private void resetTypeTime() {
       List<FilterTimeBean> data = adapter.getData();
        int size = data.size();
        for (int i = 0; i < size; i++) {
            FilterTimeBean bean = data.get(i);
            bean.isSelected = false;

            adapter.setData(i,bean);
        }

        timeType="";
        timeTypeTitle="";

    }


    /**
     * onResetClick and onBottomClick have empty defaults, so an implementer only has to supply
     * onSureClick.
     */
    public interface OnFiltterSureClickLisenter {
        void onSureClick(String timeType,String timeTypeTitle,String startDay, String endDay, Date mStartDate, Date mEndDate);

        default void onResetClick() {
        }
        default  void  onBottomClick(){};
    }

    /**
     * Adds the given presets after the ones already in the list; the built-in presets stay.
     */
    public void initTimeTypeData(List<FilterTimeBean> data) {
        adapter.addData(data);
    }

    /**
     * Swaps in a new preset list and switches the widget to embedded use. Titles are changed only
     * when non-empty, and the hidden buttons mean results must be pulled with onSurePre.
     */
    public void initTimeTypeDateAndTitler(List<FilterTimeBean> data, String title, String defineTitle) {
        adapter.setNewData(data);
        if (EmptyUtils.isNotEmpty(title)){
            mTvTitle.setText(title);
        }

        if (EmptyUtils.isNotEmpty(defineTitle)){
            mTvDefineTimeTitle.setText(defineTitle);
        }

        // With reset, confirm and bottom hidden, the only ways out are onSurePre and reSetView,
        // called from outside.
        mTvReset.setVisibility(GONE);
        mTvSure.setVisibility(GONE);
        mLayoutBottom.setVisibility(GONE);
       //初始化开始 结束 时间选择器
        initStartTime(true);
        // Rebuilds both pickers in dialog mode, replacing those from init. Their callbacks also
        // clear the opposite day if its row still shows a placeholder.
        initEndTime(true);

    }

    /**
     * Dialog-mode start picker. The extra step drops a stale end day whenever the end row still
     * shows its placeholder text.
     */
    private void initStartTime(boolean isDailog) {
        //时间选择器
        startPicker = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                mStartDate = date;
                mStartDay =  TimeUtils.date2String(date, new SimpleDateFormat("yyyy-MM-dd"));
                 // The end placeholder text is the marker that no end day is chosen. A real date
                 // string never contains it, so a chosen end day is kept.
                 if (mTvEndTime!=null && mTvEndTime.getText().toString().contains("结束")){
                     mEndDate = null;
                     mEndDay = "";
                 }

                resetTypeTime();

                mTvStartTime.setText(mStartDay);
                mTvStartTime.setTextColor(selectLineColor);
                mTvStartLine.setBackgroundColor(selectLineColor);
            }
        }).setType(new boolean[]{true, true, true, false, false, false})
                .setCancelText("取消").setSubmitText("完成").setTitleText("选择开始时间")
                .setTitleSize(15).isDialog(isDailog).setSubCalSize(13).setContentTextSize(16)
                .setCancelColor(ContextCompat.getColor(mContext,R.color.ec_text_666666))
                .setSubmitColor(ContextCompat.getColor(mContext,R.color.ec_text_red_c20114))
                .setTitleColor(ContextCompat.getColor(mContext,R.color.ec_text_333333))
                .setTextColorCenter(ContextCompat.getColor(mContext,R.color.ec_text_red_c20114))
                .setTextColorOut(ContextCompat.getColor(mContext,R.color.ec_text_666666))
                .setLabel("", "", "", "时", "分", "秒").isCenterLabel(false)
                .build();
    }

    /**
     * Dialog-mode end picker, mirroring initStartTime(boolean): it stores the day, clears presets
     * and drops a start day whose row still shows its placeholder.
     */
    private void initEndTime(boolean isDailog) {
        endPicker = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                mEndDate = date;
                mEndDay =  TimeUtils.date2String(date, new SimpleDateFormat("yyyy-MM-dd"));
                if (mTvStartTime!=null && mTvStartTime.getText().toString().contains("开始")){
                    mStartDate = null;
                    mStartDay = "";
                }

                resetTypeTime();

                mTvEndTime.setText(mEndDay);
                mTvEndTime.setTextColor(selectLineColor);
                mTvEndLine.setBackgroundColor(selectLineColor);
            }
        }).setType(new boolean[]{true, true, true, false, false, false})
                .setCancelText("取消").setSubmitText("完成").setTitleText("选择结束时间")
                .setTitleSize(15).setSubCalSize(13).isDialog(isDailog).setContentTextSize(16)
                .setCancelColor(ContextCompat.getColor(mContext,R.color.ec_text_666666))
                .setSubmitColor(ContextCompat.getColor(mContext,R.color.ec_text_red_c20114))
                .setTitleColor(ContextCompat.getColor(mContext,R.color.ec_text_333333))
                .setTextColorCenter(ContextCompat.getColor(mContext,R.color.ec_text_red_c20114))
                .setTextColorOut(ContextCompat.getColor(mContext,R.color.ec_text_666666))
                .setLabel("", "", "", "时", "分", "秒").isCenterLabel(false)
                .build();
    }

    @Override
    public void onClick(View view) {
        // Dispatches on view id, since this one listener is shared by the two day rows, reset and
        // confirm.
        int id = view.getId();
        if (id == R.id.layoutStartTime) {
            startPicker.show(view);
        } else if (id == R.id.layoutEndTime) {
            endPicker.show(view);

        } else if (id == R.id.tvReset) {
            // Both resets together clear custom days and presets, so a confirm that follows
            // reports empty strings and null Dates.
            resetDefineTime();
            resetTypeTime();
            if (mListener!=null){
                mListener.onResetClick();
            }
        } else if (id == R.id.tvSure) {
            // The panel hides even with no listener set.
            setVisibility(GONE);
            if (mListener!=null){
                List<FilterTimeBean> data = adapter.getData();
                int size = data.size();
                // Only the preset code and title are taken here. Unlike onSurePre, the day strings
                // stay as the custom pickers left them.
                for (int i = 0; i < size; i++) {
                    FilterTimeBean bean = data.get(i);
                    if (bean.isSelected){
                        timeType = bean.timeType;
                        timeTypeTitle= bean.timeTypeTitle;
                    }
                }
                mListener.onSureClick(timeType,timeTypeTitle,mStartDay,mEndDay,mStartDate,mEndDate
                );
            }
        }
    }

    /**
     * External reset without the onResetClick callback.
     */
    public void reSetView() {
        resetDefineTime();
        resetTypeTime();
    }

    /**
     * Builds the default presets, all unselected with empty begin and end. The list order
     * yesterday, today, current week, current month sets the display order.
     */
    private List<FilterTimeBean>  initDate() {
        List<FilterTimeBean> data = new ArrayList<>();

        FilterTimeBean filterTimeBean2 = new FilterTimeBean("total","累计","","",false);
        FilterTimeBean filterTimeBean = new FilterTimeBean("yesterday","昨日","","",false);

        FilterTimeBean filterTimeBean3 = new FilterTimeBean("today","今日","","",false);
        FilterTimeBean filterTimeBean4 = new FilterTimeBean("current_week","本周","","",false);
        FilterTimeBean filterTimeBean5 = new FilterTimeBean("current_month","本月","","",false);


        data.add(filterTimeBean);
        data.add(filterTimeBean3);
        data.add(filterTimeBean4);
        data.add(filterTimeBean5);
        return data;
    }

    /**
     * Tapping a row clears the custom range and toggles that row while deselecting the rest. For
     * example, tapping an already selected row at position 2 leaves no row selected.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
         resetDefineTime();

        List data = adapter.getData();
        int size = data.size();
        for (int i = 0; i < size; i++) {
            FilterTimeBean bean = (FilterTimeBean) data.get(i);
            if (position == i) {

                // Toggling rather than setting lets a second tap undo the choice, which falls back
                // to the now-empty custom range.
                bean.isSelected = !bean.isSelected;


            } else {
                bean.isSelected = false;

            }
            adapter.setData(i,bean);

        }

}
}
