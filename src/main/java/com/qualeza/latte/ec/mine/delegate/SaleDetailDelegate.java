/*
 * Shows a member's earnings summary for one kind selected by an integer type, plus a separate
 * monthly breakdown, and lets the user narrow the summary by start and end day or choose another
 * month. The type comes from the fragment arguments set by newInstance and is read in onBindView,
 * which also builds the three date pickers. onLazyInitView fires the two GET requests, profit-data
 * for the summary and profit-detail for the month. Choosing a date in any picker stores it as a
 * formatted string field and immediately re-sends the matching request, whose success callback
 * writes the amounts into the bound views.
 */
package com.qualeza.latte.ec.mine.delegate;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.zenvotix.latte.ec.R;
import com.zenvotix.latte.ec.R2;
import com.qualeza.latte.delegates.LatteDelegate;
import com.qualeza.latte.ec.GlobleError;
import com.qualeza.latte.net.RestClient;
import com.qualeza.latte.net.callback.ISuccess;
import com.qualeza.latte.util.TimeUtils;
import com.joanzapata.iconify.widget.IconTextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import retrofit2.Call;

public class SaleDetailDelegate extends LatteDelegate {

    @BindView(R2.id.tvTitle)
    AppCompatTextView mTvTitle;
    @BindView(R2.id.iconBack)
    IconTextView mIconBack;
    @BindView(R2.id.tvRight)
    AppCompatTextView mTvRight;
    @BindView(R2.id.layoutToolbar)
    RelativeLayout mLayoutToolbar;
    @BindView(R2.id.toolbar)
    Toolbar mToolbar;
    @BindView(R2.id.ivCircle)
    AppCompatImageView mIvCircle;
    @BindView(R2.id.tvCircleValue)
    AppCompatTextView mTvCircleValue;
    @BindView(R2.id.tvCircleTitle)
    AppCompatTextView mTvCircleTitle;
    @BindView(R2.id.tvShopNumber)
    AppCompatTextView mTvShopNumber;
    @BindView(R2.id.layoutLeft)
    LinearLayoutCompat mLayoutLeft;
    @BindView(R2.id.tvVipNumber)
    AppCompatTextView mTvVipNumber;
    @BindView(R2.id.layoutTime)
    ConstraintLayout mLayoutTime;
    @BindView(R2.id.tvStartTime)
    AppCompatTextView mTvStartTime;
    @BindView(R2.id.tvEndTime)
    AppCompatTextView mTvEndTime;
    @BindView(R2.id.tvFreeZeeValue)
    AppCompatTextView mTvFreeZeeValue;
    @BindView(R2.id.tvFreeZeeTitle)
    AppCompatTextView mTvFreeZeeTitle;
    @BindView(R2.id.layoutMonth)
    ConstraintLayout mLayoutMonth;
    @BindView(R2.id.tvMonthTime)
    AppCompatTextView mTvMonthTime;
    @BindView(R2.id.tvMonthTotalMoney)
    AppCompatTextView mTvMonthTotalMoney;
    @BindView(R2.id.tvMonthDoneMoney)
    AppCompatTextView mTvMonthDoneMoney;
    @BindView(R2.id.tvMonthFrezeeMoney)
    AppCompatTextView mTvMonthFrezeeMoney;
    /**
     * Summary kind sent as the "type" query parameter; the success switch handles 1 to 4, and any
     * other value leaves the views as laid out.
     */
    private int type;
    /**
     * Day strings in yyyy-MM-dd form; they stay empty until a day is picked and are sent as empty
     * start_time and end_time until then.
     */
    private String mStartDay = "";
    private String mEndDay = "";
    private Date mStartDate = null;
    private Date mEndDate = null;

    /**
     * Null until onBindView builds them, so the click handlers below depend on onBindView having
     * run first.
     */
    private TimePickerView startPicker = null;
    private TimePickerView endPicker = null;
    private TimePickerView mTypePicker = null;

    @OnClick(R2.id.iconBack)
    void onBackClick() {
        getSupportDelegate().pop();
    }

    @OnClick(R2.id.tvStartTime)
    void onChooseStartTimeClick() {
        startPicker.show();
    }

    @OnClick(R2.id.tvEndTime)
    void onChooseEndTimeClick() {
        endPicker.show();
    }


    @OnClick(R2.id.tvMonthTime)
    void onMonthTimeClick() {
        mTypePicker.show();
    }

    /**
     * Puts the type under the "type" key, which is the exact key onBindView reads back.
     */
    public static SaleDetailDelegate newInstance(int type) {
        SaleDetailDelegate fragment = new SaleDetailDelegate();
        Bundle args = new Bundle();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_sale_detail;
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, View rootView) {
        // getInt returns 0 if the key is absent, and 0 matches no case in getData's switch.
        type = getArguments().getInt("type");
        mTvTitle.setText("收益");
        setStatusBarHeight(mLayoutToolbar);

        // The pickers are created here rather than on click, so each keeps its last selection
        // between openings.
        initSatrtTime();
        initEndTime();
        initType();
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Both requests go out together; the summary starts with empty date bounds and the month
        // request uses the current month set by initType.
        getData();
        getDataMonth();
    }

    /**
     * Always asks for page 1 with the current type and date bounds; each picker selection calls
     * this again, so the last response to arrive decides what is shown.
     */
    private void getData() {
        RestClient.builder()
                .url("v1/member/profit-data")
                .loader(_mActivity)
                .params("type", type)
                .params("page", 1)
                .params("start_time", mStartDay)
                .params("end_time", mEndDay)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        // fastjson's getDoubleValue yields 0 for a missing key, so absent amounts
                        // show as "¥0.0" instead of failing.
                        JSONObject data = JSON.parseObject(response).getJSONObject("data");
                        switch (type) {
                            // Types 1 and 2 hide the date range row, since they need no bounds;
                            // types 3 and 4 show it.
                            case 1:
                                //今日预估
                                mLayoutTime.setVisibility(View.GONE);
                                showInfo(data, "今日预估");
                                break;

                            case 2:
                                //今日结算
                                mLayoutTime.setVisibility(View.GONE);
                                showInfo(data, "今日结算");
                                break;

                            case 3:
                                //收益总额
                                mLayoutTime.setVisibility(View.VISIBLE);
                                showInfo(data, "总数");
                                break;
                            case 4:
                                //月结算
                                mLayoutMonth.setVisibility(View.VISIBLE);
                                mLayoutTime.setVisibility(View.VISIBLE);
                                // This reads the snake_case key freeze_money, while showInfo reads
                                // freezeMoney, so the two views can show different numbers.
                                double freezeMoney = data.getDoubleValue("freeze_money");
                                mTvFreeZeeValue.setText("¥" + freezeMoney);
                                mTvFreeZeeValue.setVisibility(View.VISIBLE);
                                mTvFreeZeeTitle.setVisibility(View.VISIBLE);
                                showInfo(data, "结算");

                                break;
                        }
                    }
                })
                .error(new GlobleError())
                .build()
                .get();
    }

    /**
     * Writes the three amounts and the caption into the circle area; a double is joined by Java's
     * default conversion, so 12.5 shows as "¥12.5" and 10 as "¥10.0". freezeMoney goes to the vip
     * view and settlementMoney to the shop view.
     */
    private void showInfo(JSONObject data, String title) {
        double totalMoney = data.getDoubleValue("totalMoney");
        double freezeMoney = data.getDoubleValue("freezeMoney");
        double settlementMoney = data.getDoubleValue("settlementMoney");
        mTvCircleTitle.setText(title);
        mTvVipNumber.setText("¥" + freezeMoney);
        mTvShopNumber.setText("¥" + settlementMoney);
        mTvCircleValue.setText("¥" + totalMoney);
    }


    /**
     * Builds the start-day picker; the end-day picker below mirrors it, differing only in its
     * title and in the fields it updates.
     */
    private void initSatrtTime() {
        startPicker = new TimePickerBuilder(getContext(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The day is stored both as a Date and as the yyyy-MM-dd string that getData
                // sends.
                mStartDate = date;
                mStartDay = TimeUtils.date2String(date, new SimpleDateFormat("yyyy-MM-dd"));
                mTvStartTime.setText(mStartDay);
                // Re-requests at once with the new start and whatever end is stored, which may
                // still be empty.
                getData();
            }
        }).setType(new boolean[]{true, true, true, false, false, false})
                .setCancelText("取消")
                .setSubmitText("完成")
                .setTitleText("选择开始时间")
                .setTitleSize(15)
                .setSubCalSize(13)
                .setContentTextSize(16)
                .setCancelColor(ContextCompat.getColor(getContext(), R.color.ec_text_666666))
                .setSubmitColor(ContextCompat.getColor(getContext(), R.color.ec_text_red_c20114))
                .setTitleColor(ContextCompat.getColor(getContext(), R.color.ec_text_333333))
                .setTextColorCenter(ContextCompat.getColor(getContext(), R.color.ec_text_red_c20114))
                .setTextColorOut(ContextCompat.getColor(getContext(), R.color.ec_text_666666))
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(true).build();
    }

    /**
     * Same layout as the start picker; a selection sets mEndDay and refreshes the summary.
     */
    private void initEndTime() {
        endPicker = new TimePickerBuilder(getContext(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                mEndDate = date;
                mEndDay = TimeUtils.date2String(date, new SimpleDateFormat("yyyy-MM-dd"));
                mTvEndTime.setText(mEndDay);
                getData();
            }
        }).setType(new boolean[]{true, true, true, false, false, false})
                .setCancelText("取消")
                .setSubmitText("完成")
                .setTitleText("选择结束时间")
                .setTitleSize(15)
                .setSubCalSize(13)
                .setContentTextSize(16)
                .setCancelColor(ContextCompat.getColor(getContext(), R.color.ec_text_666666))
                .setSubmitColor(ContextCompat.getColor(getContext(), R.color.ec_text_red_c20114))
                .setTitleColor(ContextCompat.getColor(getContext(), R.color.ec_text_333333))
                .setTextColorCenter(ContextCompat.getColor(getContext(), R.color.ec_text_red_c20114))
                .setTextColorOut(ContextCompat.getColor(getContext(), R.color.ec_text_666666))
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(true).build();
    }

    private int typeIndex = -1;

    private void initType() {
        List<String> types = new ArrayList<>();

        // Seeds the month label with today's month before any selection is made.
        Calendar calendar = Calendar.getInstance();
        // Calendar.MONTH is zero-based, so March reads 2 and becomes 3.
        int month = calendar.get(Calendar.MONTH) + 1;
        int year = calendar.get(Calendar.YEAR);
        // Month numbers below 10 get a leading zero, so 3 becomes "03" and 11 stays "11", which
        // keeps the yyyy-MM shape the picker callback also produces.
        mMonthDay = year + "-" + (month < 10 ? ("0" + month) : month);
        mTvMonthTime.setText(mMonthDay);

        mTypePicker = new TimePickerBuilder(getContext(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                mMonthDay = TimeUtils.date2String(date, new SimpleDateFormat("yyyy-MM"));
                mTvMonthTime.setText(mMonthDay);
                getDataMonth();
            }
        }).setType(new boolean[]{true, true, false, false, false, false})
                .setCancelText("取消")
                .setSubmitText("完成")
                .setTitleText("选择年月")
                .setTitleSize(15)
                .setSubCalSize(13)
                .setContentTextSize(16)
                .setCancelColor(ContextCompat.getColor(getContext(), R.color.ec_text_666666))
                .setSubmitColor(ContextCompat.getColor(getContext(), R.color.ec_text_red_c20114))
                .setTitleColor(ContextCompat.getColor(getContext(), R.color.ec_text_333333))
                .setTextColorCenter(ContextCompat.getColor(getContext(), R.color.ec_text_red_c20114))
                .setTextColorOut(ContextCompat.getColor(getContext(), R.color.ec_text_666666))
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(true).build();
    }


    /**
     * Current year-month string; initType sets it before onLazyInitView sends it.
     */
    private String mMonthDay = "";

    /**
     * Sends the selected month and fills the three monthly amount views, with missing keys shown
     * as "¥0.0".
     */
    private void getDataMonth() {
        Call call = RestClient.builder()
                .url("v1/member/profit-detail")
                .loader(_mActivity)
                .params("month", mMonthDay)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        JSONObject data = JSON.parseObject(response).getJSONObject("data");
                        double totalMoney = data.getDoubleValue("totalMoney");
                        double freezeMoney = data.getDoubleValue("freezeMoney");
                        double settlementMoney = data.getDoubleValue("settlementMoney");

                        mTvMonthTotalMoney.setText("¥" + totalMoney);
                        mTvMonthDoneMoney.setText("¥" + settlementMoney);
                        mTvMonthFrezeeMoney.setText("¥" + freezeMoney);

                    }
                })
                .error(new GlobleError())
                .build()
                .get();
        // The returned Call is added to the list inherited from LatteDelegate.
        mCalls.add(call);
    }
}
