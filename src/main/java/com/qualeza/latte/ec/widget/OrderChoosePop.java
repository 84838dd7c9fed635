/*
 * A full-screen order filter popup where the user sets a date range, a preset time-range tag and
 * an order-type tag, then hands the choices back through OnChooseListener. The constructor
 * inflates the layout, binds the views, builds two date pickers and both tag lists, and shows
 * whatever dates it holds. The range lives in mStartDay and mEndDay, and the chosen tags live in
 * mInCome and mOutCome. Choosing a time tag fills both dates from dateObject, while picking a date
 * by hand clears any time tag. Confirming sends all four values to the listener.
 */
package com.qualeza.latte.ec.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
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

/**
 * 进货，销售订单筛选
 */
public class OrderChoosePop extends BasePopupWindow {

    /**
     * Both pickers are built in the constructor, so the click handlers that show them always find
     * them ready.
     */
    private TimePickerView startPicker;
    private TimePickerView endPicker;
    IconTextView mIconBack;
    IconTextView mIconRight;
    Toolbar mToolbar;
    AppCompatTextView mTv1;
    RelativeLayout mLayoutToolbar;
    /**
     * 结束时间
     */
    private String mEndDay = "";
    /**
     * 开始时间
     */
    private String mStartDay = "";
    private ConstraintLayout layoutContent;
    OnChooseListener mListener;
    RecyclerView mRecyclerStatus;
    RecyclerView mRecyclerType;
    /**
     * 选中时间类型
     */
    private ChooseTagBean mInCome;
    /**
     * 选中进销存类型
     */
    private ChooseTagBean mOutCome;
    IconTextView mIconDelete;
    AppCompatTextView mTvTitle;
    AppCompatTextView mTvRight;
    AppCompatTextView mTvStartTime;
    AppCompatTextView mTvEndTime;
    /**
     * This is the highlight colour for both the underline and the date text once a date is set.
     */
    private int selectLineColor;
    private int normalLineColor;
    LinearLayoutCompat mLayoutStartTime;
    LinearLayoutCompat mLayoutEndTime;
    private TagAdapter2 adapterOutCome;
    private TagAdapter adapterIncome;
    /**
     * 订单类型
     */
    TextBoldView mTvOrderTypeTitle;
    /**
     * 订单状态
     */
    TextBoldView mTvOrderStatusTitle;
    private int normalTextColor;
    /**
     * 自定义时间
     */
    TextBoldView mTvDefineTimeTitle;
    AppCompatTextView mTvSplit;
    /**
     * This maps each time-tag id to an object holding "begin" and "end" date strings, which
     * timeTypeConvertTime reads.
     */
    private JSONObject dateObject;
    /**
     * 开始线
     */
    LinearLayoutCompat mTvStartLine;
    /**
     * 结束线
     */
    LinearLayoutCompat mTvEndLine;

    public OrderChoosePop(Context context, String startDay, String endDay, ChooseTagBean inCome,
                          ChooseTagBean outCome, JSONObject dateObject, OnChooseListener listener) {
        super(context);

        // The content view has to be set before any findViewById call below.
        setContentView(createPopupById(R.layout.dialog_shop_order_choose));
        mListener = listener;
        mInCome = inCome;
        mOutCome = outCome;
        this.dateObject = dateObject;

        mStartDay = startDay;
        mEndDay = endDay;
        // layoutContent must be found before initSatrtTime, which attaches the start picker to it.
        layoutContent = findViewById(R.id.layoutContent);
        mRecyclerStatus = findViewById(R.id.recyclerStatus);
        mRecyclerType = findViewById(R.id.recyclerType);
        mLayoutToolbar = findViewById(R.id.layoutToolbar);
        selectLineColor = ContextCompat.getColor(context, R.color.ec_color_fc0d5e);
        normalLineColor = Color.parseColor("#D8D8D8");
        normalTextColor = ContextCompat.getColor(context, R.color.ec_color_text_b8babf);
        // Views are bound first because showTime, the picker callbacks and clearTimeType all write
        // to them.
        initViewClick();
        setStatusBarHeight(mLayoutToolbar, context);
        //初始化开始时间控件
        initSatrtTime(context);
        initEndTime(context);
        // initStatus may replace the passed start and end days with the range of a preselected
        // time tag, so showTime runs last to display the final values. initStatus also creates
        // adapterIncome, which clearTimeType needs.
        initStatus(context);
        initType(context);
        showTime();
    }

    /**
     * Only non-empty dates are written and highlighted. An empty date leaves whatever text and
     * colours the view already has.
     */
    public void showTime(){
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

    /**
     * 控件绑定
     */
    public void initViewClick() {
        mIconDelete = findViewById(R.id.iconDelete);
        mTvStartTime = findViewById(R.id.tvStartTime);
        mTvEndTime = findViewById(R.id.tvEndTime);
        mTvStartLine = findViewById(R.id.tvStartLine);
        mTvEndLine = findViewById(R.id.tvEndLine);
        // The delete icon resets both dates to empty and restores the grey placeholder text and
        // underline.
        mIconDelete.setOnClickListener(view -> {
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
        mIconBack.setOnClickListener(view -> {
            dismiss();
        });
        mTvRight = findViewById(R.id.tvRight);
        // Confirming needs both dates or neither. If only one side is set, a toast appears and the
        // early return keeps the popup open. With no listener, the popup just closes.
        mTvRight.setOnClickListener(view -> {
            if (mListener != null) {
                if (!TextUtils.isEmpty(mStartDay) && TextUtils.isEmpty(mEndDay)) {
                    ToastUtils.show("请选择结束时间");
                    return;
                }
                if (TextUtils.isEmpty(mStartDay) && !TextUtils.isEmpty(mEndDay)) {
                    ToastUtils.show("请选择开始时间");
                    return;
                }
                mListener.onChooseChange(mStartDay, mEndDay, mInCome, mOutCome);
            }
            dismiss();
        });
        mLayoutStartTime = findViewById(R.id.layoutStartTime);
        mLayoutEndTime = findViewById(R.id.layoutEndTime);


        mLayoutEndTime.setOnClickListener(view -> {
            endPicker.show();
        });
        mLayoutStartTime.setOnClickListener(view -> {
            startPicker.show();
        });


    }

    /**
     * Builds the preset time-range tag list from an asset file, falling back to an empty array.
     * The tags wrap across rows and are spread with space between them.
     */
    public void initStatus(Context context) {
        FlexboxLayoutManager flm = new FlexboxLayoutManager(context);
        flm.setFlexDirection(FlexDirection.ROW);
        //设置是否换行
        flm.setFlexWrap(FlexWrap.WRAP);
        flm.setJustifyContent(JustifyContent.SPACE_BETWEEN);
        //侧轴方向拉伸填充
        flm.setAlignItems(AlignItems.STRETCH);

        ((SimpleItemAnimator) mRecyclerStatus.getItemAnimator()).setSupportsChangeAnimations(false);
        // Change animations are turned off on the line above, so the per-item setData refresh on
        // every tap redraws tags without the change animation.
        mRecyclerStatus.setLayoutManager(flm);
        List<ChooseTagBean> tags = JSON.parseArray(AssetsUtils.getStringFromFileEx(context, null, "shop_order_choose_time.json", "[]"), ChooseTagBean.class);
        // If the caller passed a time tag, the matching asset entry is swapped for that object so
        // its status carries over. Its range is then loaded into the dates. Any exception here,
        // such as a missing id, is printed, and the list is still shown.
        try {
            if (mInCome != null) {
                int count = 0;
                for (ChooseTagBean tag : tags) {
                    if (tag.getId().equals(mInCome.getId())) {
                        tags.set(count, mInCome);
                        timeTypeConvertTime();
                    }
                    count++;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        adapterIncome = new TagAdapter(tags);
        mRecyclerStatus.setAdapter(adapterIncome);
        // This gives single-choice toggle behaviour. Tapping the selected tag (status 1) unselects
        // it and clears mInCome, but the dates it filled are kept. Tapping another tag selects it,
        // unselects every other tag, loads its range from dateObject and shows it.
        adapterIncome.setOnItemClickListener((baseQuickAdapter, view, i) -> {
            //条目点击事件
            int count = 0;
            List<ChooseTagBean> data = baseQuickAdapter.getData();
            for (ChooseTagBean bean : data) {
                if (i == count) {
                    if (bean.getStatus() == 1) {
                        bean.setStatus(2);
                        baseQuickAdapter.setData(count, bean);
                        mInCome = null;
                    } else {
                        bean.setStatus(1);
                        baseQuickAdapter.setData(count, bean);
                        mInCome = bean;
                        timeTypeConvertTime();
                        showTime();
                    }
                } else {
                    bean.setStatus(2);
                    baseQuickAdapter.setData(count, bean);
                }
                count++;
            }

        });
    }

    /**
     * 时间类型 转换成时间
     */
    public void timeTypeConvertTime() {
        // This requires mInCome to be non-null and dateObject to hold an object under that tag's
        // id. It overwrites both dates with that object's "begin" and "end" values.
        JSONObject jsonObject = dateObject.getJSONObject(mInCome.getId());
        mStartDay = jsonObject.getString("begin");
        mEndDay = jsonObject.getString("end");
    }

    /**
     * Builds the order-type tag list in the same way as initStatus, but the tags are packed from
     * the start of each row, and a selection does not touch the dates.
     */
    public void initType(Context context) {
        FlexboxLayoutManager flm = new FlexboxLayoutManager(context);
        flm.setFlexDirection(FlexDirection.ROW);
        //设置是否换行
        flm.setFlexWrap(FlexWrap.WRAP);
        flm.setJustifyContent(JustifyContent.FLEX_START);
        //侧轴方向拉伸填充
        flm.setAlignItems(AlignItems.STRETCH);

        ((SimpleItemAnimator) mRecyclerType.getItemAnimator()).setSupportsChangeAnimations(false);
        mRecyclerType.setLayoutManager(flm);
        List<ChooseTagBean> tags = JSON.parseArray(AssetsUtils.getStringFromFileEx(context, null, "shop_sale_order_choose_type.json", "[]"), ChooseTagBean.class);
        try {
            // A passed order-type tag replaces its matching asset entry so its selected status is
            // kept. Errors are printed and otherwise ignored.
            if (mOutCome != null) {
                int count = 0;
                for (ChooseTagBean tag : tags) {
                    if (tag.getId().equals(mOutCome.getId())) {
                        tags.set(count, mOutCome);
                    }
                    count++;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        adapterOutCome = new TagAdapter2(tags);
        mRecyclerType.setAdapter(adapterOutCome);
        // This is the same single-choice toggle as the time tags. Tapping the selected tag clears
        // mOutCome, and tapping another tag makes it the only selected one.
        adapterOutCome.setOnItemClickListener((baseQuickAdapter, view, i) -> {
            //条目点击事件
            int count = 0;
            List<ChooseTagBean> data = baseQuickAdapter.getData();
            for (ChooseTagBean bean : data) {
                if (i == count) {
                    if (bean.getStatus() == 1) {
                        bean.setStatus(2);
                        baseQuickAdapter.setData(count, bean);
                        mOutCome = null;
                    } else {
                        bean.setStatus(1);
                        baseQuickAdapter.setData(count, bean);
                        mOutCome = bean;
                    }
                } else {
                    bean.setStatus(2);
                    baseQuickAdapter.setData(count, bean);
                }
                count++;
            }

        });
    }

    /**
     * 获取状态栏的高度
     */
    public int getStatusBarTitle(Context context) {
        // Returns the system status bar height plus 10 pt. getIdentifier returns 0 when the
        // resource is not found, and then a fixed 30 dp is used instead.
        int statusBarHeight1 = -1;
        //获取status_bar_height资源的ID
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            //根据资源ID获取响应的尺寸值
            statusBarHeight1 = context.getResources().getDimensionPixelSize(resourceId) + AutoSizeUtils.pt2px(context, 10);
        } else {
            statusBarHeight1 = AutoSizeUtils.dp2px(context, 30f);
        }
        return statusBarHeight1;
    }

    /**
     * 动态设置状态栏高度
     */
    public void setStatusBarHeight(View view, Context context) {
        // Pushes the view down by the status bar height as a top margin. This only happens for the
        // four layout param types checked here; any other type is left as it is.
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp instanceof Toolbar.LayoutParams) {
            Toolbar.LayoutParams toolbarLayoutParams = (Toolbar.LayoutParams) lp;
            toolbarLayoutParams.setMargins(0, getStatusBarTitle(context), 0, 0);
        } else if (lp instanceof LinearLayoutCompat.LayoutParams) {
            LinearLayoutCompat.LayoutParams params = (LinearLayoutCompat.LayoutParams) lp;
            params.setMargins(0, getStatusBarTitle(context), 0, 0);
        } else if (lp instanceof ConstraintLayout.LayoutParams) {
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) lp;
            params.setMargins(0, getStatusBarTitle(context), 0, 0);
        } else if (lp instanceof RecyclerView.LayoutParams) {
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) lp;
            params.setMargins(0, getStatusBarTitle(context), 0, 0);
        }

    }

    /**
     * Builds the start-date picker, showing year, month and day columns only. A chosen date is
     * stored as yyyy-MM-dd and highlighted. The time tag is then cleared, because a hand-picked
     * date replaces the preset range.
     */
    private void initSatrtTime(Context context) {
        startPicker = new TimePickerBuilder(context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                mStartDay = TimeUtils.date2String(date, new SimpleDateFormat("yyyy-MM-dd"));
                mTvStartTime.setText(mStartDay);
                mTvStartTime.setTextColor(selectLineColor);
                mTvStartLine.setBackgroundColor(selectLineColor);
                clearTimeType();
            }
        }).setType(new boolean[]{true, true, true, false, false, false})//是否显示年月日时分秒
                .setCancelText("取消")
                .setSubmitText("完成")
                .setTitleText("选择开始时间")
                .setTitleSize(15)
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
        Dialog dialog = startPicker.getDialog();
        // When the picker has a dialog, its container is stretched to full width at the bottom,
        // and the window slides in from the bottom.
        if (dialog != null) {

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            startPicker.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = dialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(com.bigkoo.pickerview.R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
            }
        }
    }

    /**
     * Builds the end-date picker with the same columns and format as the start picker. A chosen
     * date is highlighted and clears the time tag in the same way.
     */
    private void initEndTime(Context context) {
        endPicker = new TimePickerBuilder(context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                mEndDay = TimeUtils.date2String(date, new SimpleDateFormat("yyyy-MM-dd"));
                mTvEndTime.setText(mEndDay);
                mTvEndTime.setTextColor(selectLineColor);
                mTvEndLine.setBackgroundColor(selectLineColor);
                clearTimeType();
            }
        }).setType(new boolean[]{true, true, true, false, false, false})//是否显示年月日时分秒
                .setCancelText("取消")
                .setSubmitText("完成")
                .setTitleText("选择结束时间")
                .setTitleSize(15)
                .setSubCalSize(13)
                .setDecorView(layoutContent)
                .setOutSideColor(ContextCompat.getColor(context, R.color.picture_color_transparent))
                .setContentTextSize(16)
                .setDecorView((ViewGroup) getContentView())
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
     * Drops the chosen time tag and marks every time tag unselected (status 2), refreshing each
     * position. It depends on adapterIncome, which initStatus creates in the constructor.
     */
    private void clearTimeType(){
        mInCome = null;
        int count = 0;
        for (ChooseTagBean bean : adapterIncome.getData()) {
            bean.setStatus(2);
            adapterIncome.setData(count, bean);
            count++;
        }
    }


    /**
     * startDay and endDay are either both empty or both set. inCome and outCome are null when no
     * tag of that kind is selected.
     */
    public interface OnChooseListener {
        void onChooseChange(String startDay, String endDay, ChooseTagBean inCome, ChooseTagBean outCome);
    }

    /**
     * Renders a time tag by its status. Status 1 gets the selected background and highlight
     * colour, and 2 gets the unselected look. Any other value also gets the unselected background,
     * but with lighter grey text.
     */
    class TagAdapter extends BaseQuickAdapter<ChooseTagBean, BaseViewHolder> {

        public TagAdapter(@Nullable List<ChooseTagBean> data) {
            super(R.layout.fixbox_sale_order_tag_v, data);

        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, ChooseTagBean item) {
            //状态 1选中   2未选中
            AppCompatTextView textView = helper.getView(R.id.tvTag);
            textView.setText(item.getValue());

            int background;
            int textColor;
            switch (item.getStatus()) {
                case 1:
                    background = R.drawable.tag_good_detail_selected_bg;
                    textColor = ContextCompat.getColor(mContext, R.color.ec_color_fc0d5e);
                    break;
                case 2:
                    background = R.drawable.tag_unselected_bg;
                    textColor = ContextCompat.getColor(mContext, R.color.ec_color_text_60646b);
                    break;

                default:
                    background = R.drawable.tag_unselected_bg;
                    textColor = ContextCompat.getColor(mContext, R.color.ec_color_text_b8babf);
                    break;

            }

            textView.setBackgroundResource(background);
            textView.setTextColor(textColor);
        }
    }

    /**
     * Renders an order-type tag with the same status styling as TagAdapter. It also adds a 5 pt
     * end margin between tags.
     */
    class TagAdapter2 extends BaseQuickAdapter<ChooseTagBean, BaseViewHolder> {

        public TagAdapter2(@Nullable List<ChooseTagBean> data) {
            super(R.layout.fixbox_sale_order_tag_v, data);

        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, ChooseTagBean item) {
            //状态 1选中   2未选中
            AppCompatTextView textView = helper.getView(R.id.tvTag);
            // The cast holds because FlexboxLayoutManager's layout params extend
            // RecyclerView.LayoutParams.
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) textView.getLayoutParams();
            lp.setMarginEnd(AutoSizeUtils.pt2px(mContext, 5));
            textView.setText(item.getValue());

            int background;
            int textColor;
            switch (item.getStatus()) {
                case 1:
                    background = R.drawable.tag_good_detail_selected_bg;
                    textColor = ContextCompat.getColor(mContext, R.color.ec_color_fc0d5e);
                    break;
                case 2:
                    background = R.drawable.tag_unselected_bg;
                    textColor = ContextCompat.getColor(mContext, R.color.ec_color_text_60646b);
                    break;

                default:
                    background = R.drawable.tag_unselected_bg;
                    textColor = ContextCompat.getColor(mContext, R.color.ec_color_text_b8babf);
                    break;

            }

            textView.setBackgroundResource(background);
            textView.setTextColor(textColor);
        }
    }

}
