/*
 * Full-screen filter popup that collects an optional date range and at most one tag from each of
 * two tag lists, then reports them through OnChooseListener when the right-hand toolbar action is
 * tapped. The constructor inflates the layout and looks up views. It then wires clicks, the two
 * date pickers and the two tag grids in a fixed order, and finally paints any dates passed in as
 * selected. The current choices live in mStartDay, mEndDay, mInCome and mOutCome, which the
 * pickers, the clear icon and the tag click handlers all overwrite. Tag lists are parsed from JSON
 * asset files, and a preselected bean replaces the parsed entry with the same id.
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
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.alibaba.fastjson.JSON;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenvotix.latte.ec.R;
import com.qualeza.latte.ec.AssetsUtils;
import com.qualeza.latte.ec.config.ChooseTagBean;
import com.qualeza.latte.util.TimeUtils;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.hjq.toast.ToastUtils;
import com.joanzapata.iconify.widget.IconTextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

import razerdp.basepopup.BasePopupWindow;

public class FreezeChoosePop extends BasePopupWindow {
    IconTextView mIconBack, mIconDelete;
    AppCompatTextView mTvStartTime, mTvEndTime, mTvTitle, mTv1, mTvSplit, mTvRight;
    RecyclerView mRecyclerStatus, mRecyclerType;
    LinearLayoutCompat mLayoutStartTime, mLayoutEndTime, mTvStartLine, mTvEndLine;
    RelativeLayout mLayoutToolbar;
    Toolbar mToolbar;
    TextBoldView mTvOrderStatusTitle, mTvDefineTimeTitle, mTvOrderTypeTitle;
    /**
     * Both pickers are built once in the constructor and reused; the date layouts' clicks only
     * show them.
     */
    private TimePickerView startPicker, endPicker;
    /**
     * adapterIncome drives mRecyclerStatus and adapterOutCome drives mRecyclerType.
     */
    private TagAdapter adapterIncome, adapterOutCome;
    OnChooseListener mListener;
    /**
     * Each date is either empty, meaning no date chosen, or a year-month-day string from a picker
     * or from the caller; every check on these uses TextUtils.isEmpty.
     */
    private String mEndDay = "", mStartDay = "";
    private ConstraintLayout layoutContent;
    /**
     * Currently selected tag from the status list, or null when none is selected; it can be the
     * very object the caller passed in, and tag clicks change its status field directly.
     */
    private ChooseTagBean mInCome;
    /**
     * Same role as mInCome, for the type list.
     */
    private ChooseTagBean mOutCome;
    /**
     * Highlight color shared by a chosen date's text and its underline.
     */
    private int selectLineColor;
    private int normalLineColor;
    private int normalTextColor;

    public FreezeChoosePop(Context context, String startDay, String endDay, ChooseTagBean income, ChooseTagBean outCome, OnChooseListener chooseListener) {
        super(context);
        setContentView(createPopupById(R.layout.dialog_shop_sales_order_choose));
        mListener = chooseListener;
        mInCome = income;
        mOutCome = outCome;
        mStartDay = startDay;
        mEndDay = endDay;
        // layoutContent must be found before the pickers are built, because both pickers use it as
        // their decor view.
        layoutContent = findViewById(R.id.layoutContent);
        mRecyclerStatus = findViewById(R.id.recyclerStatus);
        mRecyclerType = findViewById(R.id.recyclerType);
        mLayoutToolbar = findViewById(R.id.layoutToolbar);
        selectLineColor = ContextCompat.getColor(context, R.color.ec_color_fc0d5e);
        normalLineColor = Color.parseColor("#D8D8D8");
        normalTextColor = ContextCompat.getColor(context, R.color.ec_color_text_b8babf);
        // initViewClick must run first, because it looks up the date text views and underlines
        // that the picker callbacks and the block at the end of the constructor write to.
        initViewClick();
        // Gives the toolbar a top margin equal to getStatusBarTitle's value.
        setStatusBarHeight(mLayoutToolbar, context);
        initSatrtTime(context);
        initEndTime(context);
        initStatus(context);
        initType(context);
        // A date passed in is shown in the highlight color; an empty one leaves the layout's
        // default text and underline.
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

    public void initViewClick() {
        mIconDelete = findViewById(R.id.iconDelete);
        mTvStartTime = findViewById(R.id.tvStartTime);
        mTvEndTime = findViewById(R.id.tvEndTime);
        mTvStartLine = findViewById(R.id.tvStartLine);
        mTvEndLine = findViewById(R.id.tvEndLine);
        // Clearing resets only the two dates to their placeholders and unset state; the tag
        // selections stay as they are.
        mIconDelete.setOnClickListener(v -> {
            mStartDay = "";
            mTvStartTime.setTextColor(normalTextColor);
            mTvStartTime.setText("开始时间");
            mTvStartLine.setBackgroundColor(normalLineColor);
            mEndDay = "";
            mTvEndTime.setTextColor(normalTextColor);
            mTvEndTime.setText("结束时间");
            mTvEndLine.setBackgroundColor(normalLineColor);
        });
        mIconBack = findViewById(R.id.iconBack);
        mIconBack.setOnClickListener(v -> dismiss());
        mTvRight = findViewById(R.id.tvRight);
        // Confirm needs both dates or neither: with exactly one set it shows a toast and keeps the
        // popup open. With no listener it just dismisses.
        mTvRight.setOnClickListener(v -> {
            if (mListener != null) {
                if (!TextUtils.isEmpty(mStartDay) && TextUtils.isEmpty(mEndDay)) {
                    ToastUtils.show("请选择结束时间");
                    return;
                }
                if (TextUtils.isEmpty(mStartDay) && !TextUtils.isEmpty(mEndDay)) {
                    ToastUtils.show("请选择开始时间");
                    return;
                }
                // Either tag argument is null when nothing is selected in that list.
                mListener.onChooseChange(mStartDay, mEndDay, mInCome, mOutCome);
            }
            dismiss();
        });
        mLayoutStartTime = findViewById(R.id.layoutStartTime);
        mLayoutEndTime = findViewById(R.id.layoutEndTime);
        // The pickers are created later in the constructor, but clicks can only arrive after
        // construction, so both fields are set by then.
        mLayoutEndTime.setOnClickListener(v -> endPicker.show());
        mLayoutStartTime.setOnClickListener(v -> startPicker.show());

    }

    /**
     * Builds the status tag grid as a wrapping flex row with items spread across each line, filled
     * from the status asset. Change animations are switched off so the notify from each setData
     * redraws a tag in place without a crossfade.
     */
    public void initStatus(Context context) {
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(context);
        // 方向 -主轴为水平方向，起点在左端。
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        // 是否换行 - 按正常方向换行
        flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
        // 属性是用来设置平时我们所说的『Main Axis』的对齐方式的。
        flexboxLayoutManager.setJustifyContent(JustifyContent.SPACE_BETWEEN);
        // 属性是用来设置平时我们所说的『Cross Axis』的对齐方式的。
        flexboxLayoutManager.setAlignItems(AlignItems.STRETCH);
        ((SimpleItemAnimator) mRecyclerStatus.getItemAnimator()).setSupportsChangeAnimations(false);
        mRecyclerStatus.setLayoutManager(flexboxLayoutManager);
        // The asset holds a JSON array of ChooseTagBean, and each bean's status picks its look in
        // TagAdapter.
        String row = AssetsUtils.getStringFromFileEx(context, null, "shop_sale_order_choose_status.json", "[]");
        List<ChooseTagBean> chooseTags = JSON.parseArray(row, ChooseTagBean.class);
        try {
            int i = 0;
            // Swaps in the caller's selected bean for the entry with the same id, so the grid
            // shows its stored status and later taps change that same object. Index i tracks the
            // position because the for-each loop has none, and replacing an element leaves the
            // list's size unchanged. Any exception, such as a null id, is printed and the list is
            // used as parsed.
            if (mInCome != null) {
                for (ChooseTagBean chooseTagBean : chooseTags) {
                    if (chooseTagBean.getId().equals(mInCome.getId())) {
                        chooseTags.set(i, mInCome);
                    }
                    i++;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        adapterIncome = new TagAdapter(chooseTags);
        mRecyclerStatus.setAdapter(adapterIncome);
        adapterIncome.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Single-choice toggle over the whole list. Tapping the selected tag (status 1)
                // sets it to 2 and clears mInCome, and tapping any other tag sets it to 1 and
                // stores it, while every other tag is forced to 2. Example: with tags A, B, C and
                // A selected, tapping C leaves A=2, B=2, C=1 and mInCome=C.
                int pos = 0;
                for (ChooseTagBean bean : (List<ChooseTagBean>) adapter.getData()) {
                    if (position == pos) {
                        if (bean.getStatus() == 1) {
                            bean.setStatus(2);
                            // setData replaces the item and notifies that row, so convert redraws
                            // it with the new status.
                            adapter.setData(pos, bean);
                            mInCome = null;
                        } else {
                            bean.setStatus(1);
                            adapter.setData(pos, bean);
                            mInCome = bean;
                        }
                    } else {
                        bean.setStatus(2);
                        adapter.setData(pos, bean);
                    }
                    pos++;
                }
            }
        });
    }

    /**
     * Same as initStatus for the type list, except tags are packed from the start of each line
     * instead of spread out, and the selection goes to mOutCome.
     */
    public void initType(Context context) {
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(context);
        // 方向 -主轴为水平方向，起点在左端。
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        // 是否换行 - 按正常方向换行
        flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
        // 属性是用来设置平时我们所说的『Main Axis』的对齐方式的。
        flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
        // 属性是用来设置平时我们所说的『Cross Axis』的对齐方式的。
        flexboxLayoutManager.setAlignItems(AlignItems.FLEX_START);
        ((SimpleItemAnimator) mRecyclerType.getItemAnimator()).setSupportsChangeAnimations(false);
        mRecyclerType.setLayoutManager(flexboxLayoutManager);
        String row = AssetsUtils.getStringFromFileEx(context, null, "shop_sale_order_choose_type.json", "[]");
        List<ChooseTagBean> chooseTags = JSON.parseArray(row, ChooseTagBean.class);
        try {
            int i = 0;
            // Same id swap as in initStatus, using mOutCome.
            if (mOutCome != null) {
                for (ChooseTagBean chooseTagBean : chooseTags) {
                    if (chooseTagBean.getId().equals(mOutCome.getId())) {
                        chooseTags.set(i, mOutCome);
                    }
                    i++;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        adapterOutCome = new TagAdapter(chooseTags);
        mRecyclerType.setAdapter(adapterOutCome);
        adapterOutCome.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Same toggle as the status list, with the result stored in mOutCome.
                int pos = 0;
                for (ChooseTagBean bean : (List<ChooseTagBean>) adapter.getData()) {
                    if (position == pos) {
                        if (bean.getStatus() == 1) {
                            bean.setStatus(2);
                            adapter.setData(pos, bean);
                            mOutCome = null;
                        } else {
                            bean.setStatus(1);
                            adapter.setData(pos, bean);
                            mOutCome = bean;
                        }
                    } else {
                        bean.setStatus(2);
                        adapter.setData(pos, bean);
                    }
                    pos++;
                }
            }
        });
    }

    /**
     * 获得状态栏的高度
     *
     * @param context
     * @return
     */
    public int getStatusBarTitle(Context context) {
        // Looks up the platform dimension by name; an id of 0 means it was not found.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            // The platform status bar height plus 10pt converted to pixels; for example, a 24px
            // status bar plus the converted 10pt gives the top margin. Without the resource, a
            // fixed 30dp is used instead.
            return context.getResources().getDimensionPixelSize(resourceId) + AutoSizeUtils.pt2px(context, 10);
        }
        return AutoSizeUtils.dp2px(context, 30);
    }

    /**
     * Applies the status bar offset as a top margin; only the four listed layout param types are
     * handled, and any other type leaves the view as it is.
     */
    public void setStatusBarHeight(View view, Context context) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams instanceof Toolbar.LayoutParams) {
            ((Toolbar.LayoutParams) layoutParams).setMargins(0, getStatusBarTitle(context), 0, 0);
        } else if (layoutParams instanceof LinearLayoutCompat.LayoutParams) {
            ((LinearLayoutCompat.LayoutParams) layoutParams).setMargins(0, getStatusBarTitle(context), 0, 0);
        } else if (layoutParams instanceof ConstraintLayout.LayoutParams) {
            ((ConstraintLayout.LayoutParams) layoutParams).setMargins(0, getStatusBarTitle(context), 0, 0);
        } else if (layoutParams instanceof RecyclerView.LayoutParams) {
            ((RecyclerView.LayoutParams) layoutParams).setMargins(0, getStatusBarTitle(context), 0, 0);
        }
    }

    /**
     * Builds a year-month-day picker shown inside layoutContent; on confirm the date becomes
     * mStartDay and the start field is highlighted.
     */
    private void initSatrtTime(Context context) {
        // 时间选择器
        startPicker = new TimePickerBuilder(context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Formats to zero-padded year-month-day, with a new SimpleDateFormat created on
                // each selection.
                mStartDay = TimeUtils.date2String(date, new SimpleDateFormat("yyyy-MM-dd"));
                mTvStartTime.setText(mStartDay);
                mTvStartTime.setTextColor(selectLineColor);
                mTvStartLine.setBackgroundColor(selectLineColor);
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})// 只显示年月日
                .setCancelText("取消")
                .setSubmitText("完成")
                .setTitleText("选择开始时间")
                .setTitleSize(15)//标题文字大小
                .setSubCalSize(13)
                .setContentTextSize(16)
                .setDecorView(layoutContent)
                .setOutSideColor(ContextCompat.getColor(context, R.color.picture_color_transparent))
                .setCancelColor(ContextCompat.getColor(context, com.qualeza.latte.ui.R.color.ec_text_666666))
                .setSubmitColor(ContextCompat.getColor(context, com.qualeza.latte.ui.R.color.ec_text_red_c20114))
                .setTitleColor(ContextCompat.getColor(context, com.qualeza.latte.ui.R.color.ec_text_333333))
                .setTextColorCenter(ContextCompat.getColor(context, com.qualeza.latte.ui.R.color.ec_text_red_c20114))
                .setTextColorOut(ContextCompat.getColor(context, com.qualeza.latte.ui.R.color.ec_text_666666))
                .setLabel("", "", "", "时", "分", "秒")
                .isCenterLabel(false)
                .build();
    }

    /**
     * Mirror of initSatrtTime for the end date, writing mEndDay and highlighting the end field.
     */
    private void initEndTime(Context context) {
        // 时间选择器
        endPicker = new TimePickerBuilder(context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                mEndDay = TimeUtils.date2String(date, new SimpleDateFormat("yyyy-MM-dd"));
                mTvEndTime.setText(mEndDay);
                mTvEndTime.setTextColor(selectLineColor);
                mTvEndLine.setBackgroundColor(selectLineColor);

            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})// 只显示年月日
                .setCancelText("取消")
                .setSubmitText("完成")
                .setTitleText("选择结束时间")
                .setTitleSize(15)//标题文字大小
                .setDecorView(layoutContent)
                .setOutSideColor(ContextCompat.getColor(context, R.color.picture_color_transparent))
                .setSubCalSize(13)
                .setContentTextSize(16)

                .setCancelColor(ContextCompat.getColor(context, com.qualeza.latte.ui.R.color.ec_text_666666))
                .setSubmitColor(ContextCompat.getColor(context, com.qualeza.latte.ui.R.color.ec_text_red_c20114))
                .setTitleColor(ContextCompat.getColor(context, com.qualeza.latte.ui.R.color.ec_text_333333))
                .setTextColorCenter(ContextCompat.getColor(context, com.qualeza.latte.ui.R.color.ec_text_red_c20114))
                .setTextColorOut(ContextCompat.getColor(context, com.qualeza.latte.ui.R.color.ec_text_666666))
                .setLabel("", "", "", "时", "分", "秒")
                .isCenterLabel(false)
                .build();
    }

    /**
     * Renders one tag per ChooseTagBean; the item's status alone chooses its background and text
     * color.
     */
    class TagAdapter extends BaseQuickAdapter<ChooseTagBean, BaseViewHolder> {
        public TagAdapter(List<ChooseTagBean> data) {
            super(R.layout.fixbox_sale_order_tag_v, data);
        }

        @Override
        protected void convert(BaseViewHolder holder, ChooseTagBean item) {
            AppCompatTextView textView = holder.getView(R.id.tvTag);
            textView.setText(item.getValue());
            int bg = R.drawable.tag_unselected_bg;
            int color = ContextCompat.getColor(mContext, R.color.ec_color_text_b8babf);
            // Status 1 means selected and 2 means unselected with darker text; any other value
            // keeps the defaults above, which are the unselected background with lighter text.
            switch (item.getStatus()) {
                case 1:
                    bg = R.drawable.tag_good_detail_selected_bg;
                    color = ContextCompat.getColor(mContext, R.color.ec_color_fc0d5e);
                    break;
                case 2:
                    bg = R.drawable.tag_unselected_bg;
                    color = ContextCompat.getColor(mContext, R.color.ec_color_text_60646b);
                    break;
            }
            textView.setBackgroundResource(bg);
            textView.setTextColor(color);
        }
    }

    /**
     * 选择结果回调
     */
    public interface OnChooseListener {
        /**
         * 结果回调
         *
         * @param startTime   开始时间
         * @param endTime     结束时间
         */
        void onChooseChange(String startTime, String endTime, ChooseTagBean income, ChooseTagBean outCome);
    }
}
