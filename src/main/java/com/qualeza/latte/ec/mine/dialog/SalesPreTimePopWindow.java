/*
 * Shows a time-slot picker with three day tabs, each listing the slots of one inner list of the
 * given list. The item supplies the three tab labels, and the first day's slots show at start.
 * Each tab click swaps the adapter's data and recolours the tabs. Picking a slot whose status is
 * not 1 stores its duration, start and formatted start, then closes the popup. Callers read these
 * values through the getters afterwards, and they stay null until such a pick.
 */
package com.qualeza.latte.ec.mine.dialog;

import android.content.Context;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvotix.latte.ec.R;
import com.qualeza.latte.ec.mine.adapter.PopSalePreTimeAdapter;
import com.qualeza.latte.ui.entiy.CommonOb;
import com.qualeza.latte.ui.recycler.MultipleItemEntity;
import com.qualeza.latte.util.EmptyUtils;
import com.qualeza.latte.util.TimeUtils;
import com.hjq.toast.ToastUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class SalesPreTimePopWindow extends BasePopupWindow {
    private RecyclerView dialogTimeList;
    private Context mContext;
    private List<List<MultipleItemEntity>> list;
    private PopSalePreTimeAdapter adapter;

    /**
     * These are set only by a slot click. fomatTime is the start run through TimeUtils parsing and
     * formatting with yyyy-MM-dd, durationTime is the slot's TIME field, and showTime is the start
     * as received.
     */
    private String fomatTime;
    private String durationTime;
    private List<MultipleItemEntity> timeList;
    private String showTime;

    public SalesPreTimePopWindow(Context mContext,  List<List<MultipleItemEntity>> list,  MultipleItemEntity item) {
        super(mContext);
        this.mContext = mContext;
        setContentView(createPopupById(R.layout.dialog_item_sales_pop));
        this.list=list;

        // A null list counts as zero days. Together with the null check below, this hands the
        // adapter an empty list instead of null when there are no days or the first day's list is
        // null.
        int times=list==null?0:list.size();
        String title = item.getField(CommonOb.CommonFields.TITLE);
        String text = item.getField(CommonOb.CommonFields.TEXT);
        String desc = item.getField(CommonOb.ShopCartItemFields.DESC);

        if(times!=0){
            timeList=list.get(0);
        }


        if(timeList==null){
            timeList=new ArrayList<>();
        }
        adapter = new PopSalePreTimeAdapter(R.layout.dialog_item_text, timeList);
        dialogTimeList = (RecyclerView) findViewById(R.id.dialog_time_list);
        AppCompatTextView timeOne = (AppCompatTextView) findViewById(R.id.dialog_time_one);
        AppCompatTextView timeTwo = (AppCompatTextView) findViewById(R.id.dialog_time_two);
        AppCompatTextView timeThree = (AppCompatTextView) findViewById(R.id.dialog_time_three);
        // A tab label that is empty keeps the layout's own text.
        if(EmptyUtils.isNotEmpty(title)){
            timeOne.setText(title);
        }

        if(EmptyUtils.isNotEmpty(text)){
            timeTwo.setText(text);
        }

        if(EmptyUtils.isNotEmpty(desc)){
            timeThree.setText(desc);
        }

        dialogTimeList.setLayoutManager(new LinearLayoutManager(mContext));
        dialogTimeList.setAdapter(adapter);


        findViewById(R.id.iconBack).setOnClickListener(v->{
            dismiss();
        });

        timeOne.setOnClickListener(v->{
            // Each tab shows its own day's slots; a day without slots shows an empty list.
            timeList=null;
            if(list!=null && list.size()>0){
               timeList=list.get(0);
            }
            adapter.setNewData(timeList);

            // The clicked tab gets the white background and highlight text colour, and
            // changeTextUiToOther gives the other two the unselected colours.
            changeTextUiToOther(timeTwo,timeThree);

            timeOne.setBackgroundColor(mContext.getResources().getColor(R.color.item_white_txt_FFFFFF));
            timeOne.setTextColor(mContext.getResources().getColor(R.color.ec_text_f92924));

        });

        timeTwo.setOnClickListener(v->{
            timeList=null;
            if(list!=null && list.size()>1){
                timeList=list.get(1);
            }
            adapter.setNewData(timeList);

            timeTwo.setBackgroundColor(mContext.getResources().getColor(R.color.item_white_txt_FFFFFF));
            timeTwo.setTextColor(mContext.getResources().getColor(R.color.ec_text_f92924));

            changeTextUiToOther(timeOne,timeThree);


        });

        timeThree.setOnClickListener(v->{
            timeList=null;
            if(list!=null && list.size()>2){
                timeList=list.get(2);
            }
            adapter.setNewData(timeList);

            timeThree.setBackgroundColor(mContext.getResources().getColor(R.color.item_white_txt_FFFFFF));
            timeThree.setTextColor(mContext.getResources().getColor(R.color.ec_text_f92924));
            changeTextUiToOther(timeOne,timeTwo);


        });

        adapter.setOnItemClickListener((adapter1, view, position) -> {
            // The adapter's current data is the active tab's list, so position indexes the slot on
            // the tab in view.
            MultipleItemEntity data = (MultipleItemEntity) adapter1.getData().get(position);
            int status=data.getField(CommonOb.MultipleFields.STATUS);
            // Status 1 marks a slot that cannot be chosen; the popup stays open and the times
            // keep their old values.
            if(status==1){
                ToastUtils.show("当前时间不可选取");
                return;
            }
            durationTime= data.getField(CommonOb.CommonFields.TIME);

            String timeStart = data.getField(CommonOb.CommonFields.TIME_START);
            // showTime keeps TIME_START as received, while fomatTime re-renders it through the
            // yyyy-MM-dd pattern.
            showTime = timeStart;
            Date date = TimeUtils.string2Date(timeStart,"yyyy-MM-dd");
            fomatTime = TimeUtils.date2String(date, "yyyy-MM-dd");

            if(isShowing()){
                dismiss();
            }
        });

        // Confirming only closes the popup. The getters report whatever the last accepted slot
        // click stored, or null if there was none.
        findViewById(R.id.dialog_time_sure).setOnClickListener(v->{
            if(isShowing()){
                dismiss();
            }
        });


    }

    /**
     * Paints both given tabs in the unselected text and background colours. Callers pass the two
     * tabs other than the one clicked.
     */
    private void changeTextUiToOther(AppCompatTextView viewOne,AppCompatTextView viewTwo) {
        viewOne.setTextColor(mContext.getResources().getColor(R.color.ec_text_333333));
        viewTwo.setTextColor(mContext.getResources().getColor(R.color.ec_text_333333));

        viewOne.setBackgroundColor(mContext.getResources().getColor(R.color.ec_text_f2f22));
        viewTwo.setBackgroundColor(mContext.getResources().getColor(R.color.ec_text_f2f22));
    }

    /**
     * Read this after the popup is dismissed; it is null if no selectable slot was picked.
     */
    public String getFomatTime() {
        return fomatTime;
    }

    public String getDurationTime() {
        return durationTime;
    }

    public String getShowTime() {
        return showTime;
    }
}
