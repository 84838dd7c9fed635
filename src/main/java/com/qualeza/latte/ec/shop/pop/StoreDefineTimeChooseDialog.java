/*
 * A full-screen popup lets the user pick a start date and an end date with two wheel pickers, and
 * hands both strings to OnSelectedListener on confirm. The constructor builds both pickers up
 * front, and tapping a date row shows its picker. A picked date is stored as yyyy-MM-dd text,
 * shown in its row, and marked with the app's main colour. Back dismisses without reporting.
 */
package com.qualeza.latte.ec.shop.pop;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.zenvotix.latte.ec.R;
import com.qualeza.latte.util.TimeUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

import me.jessyan.autosize.utils.AutoSizeUtils;

import razerdp.basepopup.BasePopupWindow;

public class StoreDefineTimeChooseDialog extends BasePopupWindow {


    private TimePickerView startPicker;
    private TimePickerView endPicker;
    OnSelectedListener listener;
    TextView tvStartTime;
    TextView tvEndTime;
    LinearLayoutCompat tvStartLine;
    LinearLayoutCompat tvEndLine;
    Context mContext;
    /**
     * Together with endTime, null until its picker's callback runs; passed to the listener as it
     * stands.
     */
    String startTime;
    String endTime;
    /**
     * Main app colour, read in the constructor; used on a row's text and line once a date has been
     * picked for it.
     */
    private int selectLineColor=0;
    public StoreDefineTimeChooseDialog(Context context, OnSelectedListener listener) {
        super(context);
        setContentView(createPopupById(R.layout.dialog_define_time_choose));
        // Stored before initStartTime and initEndTime run, since both build their pickers and look
        // up colours from it.
        this.mContext=context;
        selectLineColor = ContextCompat.getColor(context, com.qualeza.latte.ui.R.color.app_main);
        RelativeLayout toolbar = findViewById(R.id.layoutToolbar);
        tvStartTime = findViewById(R.id.tvStartTime);
        tvEndTime = findViewById(R.id.tvEndTime);
        tvStartLine = findViewById(R.id.tvStartLine);
        tvEndLine = findViewById(R.id.tvEndLine);
        ViewGroup.LayoutParams layoutParams = toolbar.getLayoutParams();
        // Moves the toolbar below the status bar only when its params are Toolbar.LayoutParams;
        // otherwise the margin stays as laid out.
        if (layoutParams instanceof Toolbar.LayoutParams) {
            ((Toolbar.LayoutParams) layoutParams).setMargins(0, getStatusBarTitle(), 0, 0);
        }

        this.listener=listener;
        // Confirm passes the current strings, either of which may be null if that side was never
        // picked, and dismisses in every case.
        findViewById(R.id.tvRight).setOnClickListener(v -> {
            if (listener != null) {
                listener.selectedComplete(startTime,endTime);
            }
            dismiss();
        });

        findViewById(R.id.iconBack).setOnClickListener(v -> {
            dismiss();
        });

        // Both pickers are built at the end of the constructor, before any row can be tapped, so
        // startPicker and endPicker are set by the time these handlers run.
        findViewById(R.id.layoutStartTime).setOnClickListener(v -> {
            startPicker.show();
        });
        findViewById(R.id.layoutEndTime).setOnClickListener(v -> {
            endPicker.show();
        });
        initStartTime();
        initEndTime();
    }

    /**
     * Builds the start picker. The type array shows the year, month and day columns and hides
     * hour, minute and second. The callback zero-pads month and day through the MM and dd pattern.
     */
    private void initStartTime() {
        startPicker = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // The string set here is the one confirm later passes on.
                StoreDefineTimeChooseDialog.this.startTime= TimeUtils.date2String(date, new SimpleDateFormat("yyyy-MM-dd"));
                tvStartTime.setText(startTime);
                tvStartTime.setTextColor(selectLineColor);
                tvStartLine.setBackgroundColor(selectLineColor);
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("完成")//确定按钮文字
                .setTitleText("选择开始时间")//标题文字
                .setTitleSize(15)//标题文字大小
                .setSubCalSize(13)//确定和取消文字大小
                .setContentTextSize(16)//滚轮文字大小
                .isDialog(true)//是否显示为对话框样式
                .setCancelColor(ContextCompat.getColor(mContext, R.color.ec_text_666666))//取消按钮文字颜色
                .setSubmitColor(ContextCompat.getColor(mContext, R.color.ec_text_red_c20114))//确定按钮文字颜色
                .setTitleColor(ContextCompat.getColor(mContext, R.color.ec_color_text_b8babf))//标题文字颜色
                .setTextColorCenter(ContextCompat.getColor(mContext, R.color.ec_text_red_c20114))//选中项文字颜色
                .setTextColorOut(ContextCompat.getColor(mContext, R.color.ec_text_666666))//其他文字颜色
                .setLabel("", "", "", "时", "分", "秒")
        .isCenterLabel(false).build();
    }

    /**
     * Same as the start picker, but for the end row and the endTime field.
     */
    private void initEndTime() {

        endPicker = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                StoreDefineTimeChooseDialog.this.endTime= TimeUtils.date2String(date, new SimpleDateFormat("yyyy-MM-dd"));
                tvEndTime.setText(endTime);
                tvEndTime.setTextColor(selectLineColor);
                tvEndLine.setBackgroundColor(selectLineColor);
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("完成")//确定按钮文字
                .setTitleText("选择结束时间")//标题文字
                .setTitleSize(15)//标题文字大小
                .setSubCalSize(13)//确定和取消文字大小
                .setContentTextSize(16)//滚轮文字大小
                .isDialog(true)//是否显示为对话框样式
                .setCancelColor(ContextCompat.getColor(mContext, R.color.ec_text_666666))//取消按钮文字颜色
                .setSubmitColor(ContextCompat.getColor(mContext, R.color.ec_text_red_c20114))//确定按钮文字颜色
                .setTitleColor(ContextCompat.getColor(mContext, R.color.ec_color_text_b8babf))//标题文字颜色
                .setTextColorCenter(ContextCompat.getColor(mContext, R.color.ec_text_red_c20114))//选中项文字颜色
                .setTextColorOut(ContextCompat.getColor(mContext, R.color.ec_text_666666))//其他文字颜色
                .setLabel("", "", "", "时", "分", "秒")//设置空字符串以隐藏单位提示   hide label
        .isCenterLabel(false).build();
    }

    /**
     * Status bar height plus 10pt, or 30dp when the platform dimen is not found, measured with the
     * stored context.
     */
    public int getStatusBarTitle() {
        int result = 0;
        int resourceId = mContext.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = mContext.getResources().getDimensionPixelSize(resourceId) + AutoSizeUtils.pt2px(mContext, 10);
        } else {
            //如果没有找到，则以各种手机密度来设定默认高度。
            result = AutoSizeUtils.dp2px(mContext, 30);
        }
        return result;
    }


    /**
     * Receives the two yyyy-MM-dd strings, either of which may be null.
     */
    public interface OnSelectedListener {
        void selectedComplete(String startTime,String endTime);
    }
}
