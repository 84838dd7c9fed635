/*
 * Shows a full-screen date-range filter popup with start and end fields, each backed by its own
 * year-month-day wheel picker. The constructor works out a default range running from one year ago
 * to today and hides the unused status and type sections. It then binds views and click handlers
 * through initViewClick, moves the toolbar below the status bar, and builds both pickers before
 * applying the caller's range. mStartDay and mEndDay are the shared state: the pickers write them,
 * the delete icon resets them to the default range, and the confirm button checks them and passes
 * them to OnChooseListener before dismissing. Dates travel as yyyy-MM-dd strings throughout.
 */
package com.qualeza.latte.ec.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.zenvotix.latte.ec.R;
import com.qualeza.latte.util.TimeUtils;
import com.hjq.toast.ToastUtils;
import com.joanzapata.iconify.widget.IconTextView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import me.jessyan.autosize.utils.AutoSizeUtils;

import razerdp.basepopup.BasePopupWindow;

/**
 * 时间区间筛选弹窗
 */
public class ShopMoneyChoosePop extends BasePopupWindow {

    AppCompatTextView mTvSplit;

    TextBoldView mTvDefineTimeTitle;

    TextBoldView mTvOrderStatusTitle;

    TextBoldView mTvOrderTypeTitle;
    private ConstraintLayout layoutContent;
    private TimePickerView startPicker;
    private TimePickerView endPicker;

    RecyclerView mRecyclerStatus;

    RecyclerView mRecyclerType;

    Toolbar mToolbar;
    IconTextView mIconBack;

    IconTextView mIconRight;

    AppCompatTextView mTvTitle;

    AppCompatTextView mTvRight;

    IconTextView mIconDelete;

    AppCompatTextView mTvStartTime;

    RelativeLayout mLayoutToolbar;

    LinearLayoutCompat mTvStartLine;

    AppCompatTextView mTvEndTime;

    LinearLayoutCompat mTvEndLine;

    /**
     * The current selection as yyyy-MM-dd strings, or empty. The pickers, the constructor and the
     * delete icon write it; the confirm button and the picker openers read it.
     */
    private String mEndDay = "";
    private String mStartDay = "";
    /**
     * The default range, computed once in the constructor: today and the same date one year
     * earlier.
     */
    private String mFirstStartTime = "";
    private String mFirstEndTime = "";

    OnChooseListener mListener;

    LinearLayoutCompat mLayoutStartTime, mLayoutEndTime;

    /**
     * Colors for the highlighted state, where the label text and the underline share
     * selectLineColor, and for the placeholder state.
     */
    private int selectLineColor, normalLineColor, normalTextColor;


    public ShopMoneyChoosePop(Context context, String startDay, String endDay, OnChooseListener listener) {
        super(context);
        setContentView(createPopupById(R.layout.dialog_shop_sales_order_choose));
        mListener = listener;
        Calendar now = Calendar.getInstance();
        mFirstEndTime = TimeUtils.date2String(now.getTime(), "yyyy-MM-dd");
        // Calendar adjusts a day that does not exist, so a leap day maps to the last day of
        // February of the previous year.
        now.add(Calendar.YEAR, -1);
        mFirstStartTime = TimeUtils.date2String(now.getTime(), "yyyy-MM-dd");
        // Must be found before the pickers are built, because both use it as their decor view.
        layoutContent = (ConstraintLayout) findViewById(R.id.layoutContent);
        mRecyclerStatus = (RecyclerView) findViewById(R.id.recyclerStatus);
        mRecyclerType = (RecyclerView) findViewById(R.id.recyclerType);

        mRecyclerStatus.setVisibility(View.GONE);
        mRecyclerType.setVisibility(View.GONE);
        mLayoutToolbar = (RelativeLayout) findViewById(R.id.layoutToolbar);
        selectLineColor = ContextCompat.getColor(context, R.color.ec_color_fc0d5e);
        normalLineColor = Color.parseColor("#D8D8D8");
        normalTextColor = ContextCompat.getColor(context, R.color.ec_color_text_b8babf);


        AppCompatTextView mTvOrderStatusTitle = findViewById(R.id.tvOrderStatusTitle);
        AppCompatTextView tvOrderTypeTitle = findViewById(R.id.tvOrderTypeTitle);
        mTvOrderStatusTitle.setVisibility(View.GONE);
        tvOrderTypeTitle.setVisibility(View.GONE);
        // Must run before initSatrtTime, initEndTime and the text applied below, since it assigns
        // mTvStartTime, mTvEndTime and the line views those use.
        initViewClick();
        // mLayoutToolbar is the view pushed down by the status bar height.
        setStatusBarHeight(mLayoutToolbar, context);
        initSatrtTime(context);
        initEndTime(context);
        mStartDay = startDay;
        mEndDay = endDay;
        // The labels stay as placeholders only when the caller passes exactly the default range;
        // otherwise each non-empty side is shown and highlighted. For example, a start equal to
        // the default start with a different end still enters the block, so both sides get
        // highlighted.
        if (!mFirstStartTime.equals(startDay) || !mFirstEndTime.equals(mEndDay)) {
            if (!TextUtils.isEmpty(mStartDay)) {
                mTvStartTime.setText(mStartDay);
                mTvStartTime.setTextColor(selectLineColor);
                mTvStartLine.setBackgroundColor(selectLineColor);
            }
            if (!TextUtils.isEmpty(mEndDay)) {
                mTvEndTime.setText(mEndDay);
                mTvEndTime.setTextColor(selectLineColor);
                mTvEndLine.setBackgroundColor(selectLineColor);
            }
        }

    }


    AppCompatTextView mTv1;

    public void initViewClick() {

        mIconDelete = (IconTextView) findViewById(R.id.iconDelete);
        mTvStartTime = (AppCompatTextView) findViewById(R.id.tvStartTime);
        mTvEndTime = (AppCompatTextView) findViewById(R.id.tvEndTime);

        mTvStartLine = (LinearLayoutCompat) findViewById(R.id.tvStartLine);
        mTvEndLine = (LinearLayoutCompat) findViewById(R.id.tvEndLine);
        // The reset puts the default one-year range back into the state, not empty strings, while
        // the labels return to placeholders, so confirming afterwards reports that default range.
        mIconDelete.setOnClickListener(view -> {
            mStartDay = mFirstStartTime;
            mEndDay = mFirstEndTime;
            mTvStartTime.setText("开始时间");
            mTvEndTime.setText("结束时间");
            mTvEndLine.setBackgroundColor(normalLineColor);
            mTvStartLine.setBackgroundColor(normalLineColor);
            mTvStartTime.setTextColor(normalTextColor);
            mTvEndTime.setTextColor(normalTextColor);
        });
        mIconBack = (IconTextView) findViewById(R.id.iconBack);
        mIconBack.setOnClickListener(view -> {
            dismiss();
        });
        mTvRight = (AppCompatTextView) findViewById(R.id.tvRight);
        mTvRight.setOnClickListener(view -> {
            if (mListener != null) {
                // Only a half-filled range is rejected; a range with both sides empty passes and
                // reaches the listener as two empty strings.
                if (!TextUtils.isEmpty(mStartDay) && TextUtils.isEmpty(mEndDay)) {
                    ToastUtils.show("请选择结束时间");
                    return;
                }
                if (TextUtils.isEmpty(mStartDay) && !TextUtils.isEmpty(mEndDay)) {
                    ToastUtils.show("请选择开始时间");
                    return;
                }
                mListener.onChooseChange(mStartDay, mEndDay);
            }
            // Dismisses even when no listener is set, but the early returns skip this after a
            // failed check.
            dismiss();
        });
        mLayoutStartTime = (LinearLayoutCompat) findViewById(R.id.layoutStartTime);
        mLayoutEndTime = (LinearLayoutCompat) findViewById(R.id.layoutEndTime);
        mLayoutEndTime.setOnClickListener(view -> {
            // Preloads the picker with the current end date so the wheel opens on it; an empty
            // value leaves the picker's own date as it was.
            if (!TextUtils.isEmpty(mEndDay)) {
                Date endDate = TimeUtils.string2Date(mEndDay, "yyyy-MM-dd");
                Calendar endCalendar = Calendar.getInstance();
                endCalendar.setTime(endDate);
                endPicker.setDate(endCalendar);
            }
            endPicker.show();
        });
        mLayoutStartTime.setOnClickListener(view -> {
            if (!TextUtils.isEmpty(mStartDay)) {
                Date startDate = TimeUtils.string2Date(mStartDay, "yyyy-MM-dd");
                Calendar startCalendar = Calendar.getInstance();
                startCalendar.setTime(startDate);
                startPicker.setDate(startCalendar);
            }
            startPicker.show();
        });


    }

    /**
     * 获取状态栏高度
     */
    public int getStatusBarTitle(Context ctx) {
        int result = 0;
        int resourceId =
                ctx.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when the android status_bar_height dimen is not found, and that
        // selects the 30dp fallback.
        if (resourceId > 0) {
            result = ctx.getResources().getDimensionPixelSize(resourceId);
            // For example, a 63px status bar plus 10pt that converts to 30px gives a 93px top
            // margin.
            result = result + AutoSizeUtils.pt2px(ctx, 10);
        } else {
            result = AutoSizeUtils.dp2px(ctx, 30);
        }
        return result;
    }


    public void setStatusBarHeight(View v, Context ctx) {
        // Only Toolbar, LinearLayoutCompat, ConstraintLayout and RecyclerView params get the top
        // margin; any other LayoutParams type is left unchanged.
        ViewGroup.LayoutParams lp = v.getLayoutParams();
        if (lp instanceof Toolbar.LayoutParams) {
            ((Toolbar.LayoutParams) lp).setMargins(0, getStatusBarTitle(ctx), 0, 0);
        } else if (lp instanceof LinearLayoutCompat.LayoutParams) {
            ((LinearLayoutCompat.LayoutParams) lp).setMargins(0, getStatusBarTitle(ctx), 0, 0);
        } else if (lp instanceof ConstraintLayout.LayoutParams) {
            ((ConstraintLayout.LayoutParams) lp).setMargins(0, getStatusBarTitle(ctx), 0, 0);
        } else if (lp instanceof RecyclerView.LayoutParams) {
            ((RecyclerView.LayoutParams) lp).setMargins(0, getStatusBarTitle(ctx), 0, 0);
        }


    }


    private void initSatrtTime(Context context) {
        // The callback stores the picked date as yyyy-MM-dd, replacing any earlier value, and
        // highlights the start label and its underline.
        startPicker = new TimePickerBuilder(context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // The format keeps only the date part, which matches the year, month and day
                // columns the builder enables.
                mStartDay = TimeUtils.date2String(date, new SimpleDateFormat("yyyy-MM-dd"));
                mTvStartTime.setText(mStartDay);
                mTvStartTime.setTextColor(selectLineColor);
                mTvStartLine.setBackgroundColor(selectLineColor);
            }
        })
                //年月日时分秒 的显示与否，不设置则默认全部显示
                .setType(new boolean[]{true, true, true, false, false, false})
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("完成")//确认按钮文字
                .setTitleText("选择开始时间")
                .setTitleSize(15)//标题文字大小
                .setSubCalSize(13)//确定和取消文字大小
                .setContentTextSize(16)//滚轮文字大小
                .setDecorView(layoutContent)
                .setOutSideColor(ContextCompat.getColor(context, R.color.picture_color_transparent))
                .setCancelColor(ContextCompat.getColor(context, com.qualeza.latte.ui.R.color.ec_text_666666))
                .setSubmitColor(ContextCompat.getColor(context, com.qualeza.latte.ui.R.color.ec_text_red_c20114))
                .setTitleColor(ContextCompat.getColor(context, com.qualeza.latte.ui.R.color.ec_text_333333))
                .setTextColorCenter(ContextCompat.getColor(context, com.qualeza.latte.ui.R.color.ec_text_red_c20114))//设置选中项的颜色
                .setTextColorOut(ContextCompat.getColor(context, com.qualeza.latte.ui.R.color.ec_text_666666))//设置没有被选中项的颜色
                .setLabel("", "", "", "时", "分", "秒")//默认设置为年月日时分秒
                .isCenterLabel(false).build();

    }

    /**
     * Works like initSatrtTime but for the end field: it writes mEndDay and the end label and uses
     * its own title.
     */
    private void initEndTime(Context context) {
        endPicker = new TimePickerBuilder(context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                mEndDay = TimeUtils.date2String(date, new SimpleDateFormat("yyyy-MM-dd"));
                mTvEndTime.setText(mEndDay);
                mTvEndTime.setTextColor(selectLineColor);
                mTvEndLine.setBackgroundColor(selectLineColor);
            }
        })
                //年月日时分秒 的显示与否，不设置则默认全部显示
                .setType(new boolean[]{true, true, true, false, false, false})
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("完成")//确认按钮文字
                .setTitleText("选择结束时间")
                .setTitleSize(15)//标题文字大小
                .setSubCalSize(13)//确定和取消文字大小
                .setContentTextSize(16)//滚轮文字大小
                .setDecorView(layoutContent)
                .setOutSideColor(ContextCompat.getColor(context, R.color.picture_color_transparent))
                .setCancelColor(ContextCompat.getColor(context, com.qualeza.latte.ui.R.color.ec_text_666666))
                .setSubmitColor(ContextCompat.getColor(context, com.qualeza.latte.ui.R.color.ec_text_red_c20114))
                .setTitleColor(ContextCompat.getColor(context, com.qualeza.latte.ui.R.color.ec_text_333333))
                .setTextColorCenter(ContextCompat.getColor(context, com.qualeza.latte.ui.R.color.ec_text_red_c20114))//设置选中项的颜色
                .setTextColorOut(ContextCompat.getColor(context, com.qualeza.latte.ui.R.color.ec_text_666666))//设置没有被选中项的颜色
                .setLabel("", "", "", "时", "分", "秒")//默认设置为年月日时分秒
                .isCenterLabel(false).build();

    }


    /**
     * Called from the confirm button with two yyyy-MM-dd strings, which are either both filled or
     * both empty.
     */
    public interface OnChooseListener {
        void onChooseChange(String startTime, String endTime);
    }
}
