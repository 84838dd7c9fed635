/*
 * Runs the member earnings screen. On start it asks the server for profit statistics, fills the
 * balance, the withdrawn-total text and the last-withdrawal notice, and builds three list pages
 * (all, income, expense) behind a tab strip bound to a ViewPager2. If the response marks the
 * member as an agent, it opens the agent earnings screen and closes itself instead of showing the
 * data. The same response sets isIdAuth, which decides whether the withdraw button asks for
 * real-name verification or opens withdrawal. Sign-in, withdrawal and verification events only set
 * isRefresh, and the next onResume fetches the statistics again.
 */
package com.qualeza.latte.ec.mine.delegate;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.badgeview.BGABadgeIconTextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zenvotix.latte.ec.R;
import com.zenvotix.latte.ec.R2;
import com.qualeza.latte.app.MessageEvent;
import com.qualeza.latte.delegates.BaseActivity;
import com.qualeza.latte.delegates.ViewPager2Helper;
import com.qualeza.latte.ec.GlobleError;
import com.qualeza.latte.ec.cart.adapter.SortPagerAdapter;
import com.qualeza.latte.ec.config.PayUtil;
import com.qualeza.latte.net.RestClient;
import com.qualeza.latte.net.callback.ISuccess;
import com.qualeza.latte.ui.widget.BoldTextPagerTitleView;
import com.google.android.material.appbar.AppBarLayout;
import com.joanzapata.iconify.widget.IconTextView;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import retrofit2.Call;

@Route(path = "/shop/money/home")
public class ShopMoneyManagerActivity extends BaseActivity {

    @BindView(R2.id.tvTitle)
    AppCompatTextView mTvTitle;
    @BindView(R2.id.iconBack)
    IconTextView mIconBack;
    @BindView(R2.id.tvRight)
    AppCompatTextView mTvRight;
    @BindView(R2.id.iconRight)
    BGABadgeIconTextView mIconRight;
    @BindView(R2.id.layoutToolbar)
    RelativeLayout mLayoutToolbar;
    @BindView(R2.id.tvNoticeTitle)
    AppCompatTextView mTvNoticeTitle;
    @BindView(R2.id.layoutNotice)
    LinearLayoutCompat mLayoutNotice;
    @BindView(R2.id.tvMoneyTitle)
    AppCompatTextView mTvMoneyTitle;
    @BindView(R2.id.tvTotalMoney)
    AppCompatTextView mTvTotalMoney;
    @BindView(R2.id.btnRecharge)
    AppCompatTextView mBtnRecharge;
    @BindView(R2.id.tvMoney)
    AppCompatTextView mTvMoney;
    @BindView(R2.id.iv1)
    AppCompatImageView mIv1;
    @BindView(R2.id.magicIndicator)
    MagicIndicator mMagicIndicator;
    @BindView(R2.id.layoutMagicIndicator)
    LinearLayoutCompat mLayoutMagicIndicator;
    @BindView(R2.id.magic_indicator_line)
    View mMagicIndicatorLine;
    @BindView(R2.id.appbar)
    AppBarLayout mAppbar;
    @BindView(R2.id.viewPager)
    ViewPager2 mViewPager;
    /**
     * Tab titles, filled by initTitles before initMagicIndicator runs, because the navigator
     * adapter reads both the size and the entries of this list.
     */
    private List<String> mTitles = new ArrayList<>();
    /**
     * Page fragments at the same indexes as mTitles, handed to the pager adapter.
     */
    private List<Fragment> mDelegates = new ArrayList<>();
    /**
     * True when the server asks for real-name verification before a withdrawal. It starts true, so
     * a tap before the statistics arrive shows the verification prompt.
     */
    private boolean isIdAuth = true;

    @Override
    public int setLayout() {
        return R.layout.activity_shop_money_manager;
    }

    @Override
    protected void onBindView(Bundle savedInstanceState) {
        setStatusBarHeight(mLayoutToolbar);
        mTvTitle.setText("收益管理");
        // getStatics only starts an asynchronous request, so the pages and tabs are built at once.
        // initTitles must come before initMagicIndicator because the tab adapter counts mTitles.
        getStatics();
        initTitles();
        initMagicIndicator();
    }

    @OnClick({R2.id.iconBack})
    void onBackClick() {
        onBackPressed();
    }

    @OnClick(R2.id.btnRecharge)
    void onRechargeClick() {
        // Set from need_real_name_auth == 1 in getStatics; a value of 0 or a missing key lets the
        // withdrawal go ahead.
        if (isIdAuth) {
            new AlertDialog.Builder(mContext)
                    .setTitle("温馨提示")
                    .setMessage("您需要进行实名认证才可以使用提现功能")
                    .setNegativeButton("取消", null)
                    .setPositiveButton("去认证", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            // After verification succeeds, the ID_AUTH_SUCCESS event marks this
                            // screen for refresh, so isIdAuth is read again on return.
                            ARouter.getInstance().build("/shop/my/id").navigation();
                        }
                    })
                    .create().show();
        } else {
            goToWithDraw();
        }
    }

    private void goToWithDraw() {
        // Opens the withdrawal route with two int extras, pathType 1 and index 0.
        ARouter.getInstance().build("/pay/mine/withdraw")
                .withInt("pathType", 1)
                .withInt("index", 0)
                .navigation();
    }

    private void initTitles() {
        // Clearing first keeps titles and fragments paired at three entries each, even if this
        // method runs again.
        mTitles.clear();
        mDelegates.clear();
        mTitles.add("全部");
        mTitles.add("收入");
        mTitles.add("支出");

        // Each list fragment gets its own first argument (-1, 1, 2) matching the title at the same
        // index; the second argument is 0 for all three.
        ShopMoneyListDelegate allDelegate = ShopMoneyListDelegate.newInstance(-1, 0);
        ShopMoneyListDelegate incomeDelegate = ShopMoneyListDelegate.newInstance(1, 0);
        ShopMoneyListDelegate expenseDelegate = ShopMoneyListDelegate.newInstance(2, 0);


        mDelegates.add(allDelegate);
        mDelegates.add(incomeDelegate);
        mDelegates.add(expenseDelegate);



        SortPagerAdapter adapter = new SortPagerAdapter(this, mDelegates);
        mViewPager.setAdapter(adapter);
        ((RecyclerView) mViewPager.getChildAt(0)).setItemViewCacheSize(mTitles.size());
        // Swiping is off, so pages change only through the tab clicks set below.
        mViewPager.setUserInputEnabled(false);
    }

    private void initMagicIndicator() {
        //设置drawable
        mMagicIndicator.setBackground(ContextCompat.getDrawable(mContext, R.drawable.raduis_16_ec_ffffff_t_l_f_bg));
        // Adjust mode is off, so tabs keep their own width and the strip can scroll instead of
        // splitting the width evenly.
        CommonNavigator commonNavigator = new CommonNavigator(_mActivity);
        commonNavigator.setAdjustMode(false);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                return mTitles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                SimplePagerTitleView tv = new BoldTextPagerTitleView(context);
                tv.setNormalColor(ContextCompat.getColor(_mActivity, R.color.ec_color_text_202124));
                tv.setSelectedColor(ContextCompat.getColor(_mActivity, R.color.ec_color_fc0d5e));
                tv.setText(mTitles.get(index));
                tv.getContentLeft();
                // 16 pt of side padding, converted to pixels by AutoSize so the spacing follows
                // its screen scaling.
                int padingTv = AutoSizeUtils.pt2px(context, 16);
                tv.setPadding(padingTv, 0, padingTv, 0);
                tv.setTextSize(TypedValue.COMPLEX_UNIT_PT, 14);
                tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // false switches pages without the scroll animation.
                        mViewPager.setCurrentItem(index, false);
                    }
                });
                return tv;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the underline at the fixed 12 pt width set below, not at the
                // width of the title.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineWidth(AutoSizeUtils.pt2px(context, 12));
                indicator.setLineHeight(AutoSizeUtils.pt2px(context, 2));
                indicator.setRoundRadius(AutoSizeUtils.pt2px(context, 2));
                indicator.setColors(ContextCompat.getColor(_mActivity, R.color.ec_text_red_c20114));
                return indicator;
            }
        });
        mMagicIndicator.setNavigator(commonNavigator);
        // Keeps the tab selection and the underline in step with the current page.
        ViewPager2Helper.bind(mMagicIndicator, mViewPager);
    }

    private void getStatics() {
        // fastjson's getIntValue and getDoubleValue return 0 for a missing key. A response without
        // is_agent is therefore handled as non-agent, and missing amounts become 0.
        retrofit2.Call call = RestClient.builder()
                .url("v2/member-profit/index")
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        JSONObject jsonObject = JSON.parseObject(response).getJSONObject("data");
                        int is_agent = jsonObject.getIntValue("is_agent"); //1 是代理
                        if (is_agent == 1) { //代理
                            // Agents use a separate screen, so this one finishes right after
                            // routing there.
                            ARouter.getInstance().build("/shop/money/agent").navigation();
                            finish();
                        } else { //非代理
                            double balance = jsonObject.getDoubleValue("balance");
                            double freeze = jsonObject.getDoubleValue("freeze");
                            double cash_success_total = jsonObject.getDoubleValue("cash_success_total");
                            String cash_success_total_desc = jsonObject.getString("cash_success_total_desc");
                            int need_idauth = jsonObject.getIntValue("need_real_name_auth");
                            isIdAuth = need_idauth == 1 ? true : false;
                            String last_cash_notice = jsonObject.getString("last_cash_notice");
                            String balanceStr = PayUtil.formatToNumber(balance, 2);
                            String freezeStr = PayUtil.formatToNumber(freeze, 2);
                            String cash_success_totalStr = PayUtil.formatToNumber(cash_success_total, 2);
                            // The withdrawn-total line shows the server's ready-made description
                            // text, not a formatted number.
                            mTvMoney.setText(cash_success_total_desc);
                            // The balance is shown after formatToNumber with 2 as the digits
                            // argument.
                            mTvTotalMoney.setText(balanceStr);
                            mTvNoticeTitle.setText(last_cash_notice);
                            // getString returns null for a missing key, and TextUtils.isEmpty
                            // treats null like an empty string, so either case hides the notice
                            // bar.
                            if (!TextUtils.isEmpty(last_cash_notice)) {
                                mLayoutNotice.setVisibility(View.VISIBLE);
                            } else {
                                mLayoutNotice.setVisibility(View.GONE);
                            }
                        }

                    }
                })
                .error(new GlobleError())
                .build()
                .get();
        // Registered in the inherited mCalls list along with the activity's other requests.
        mCalls.add(call);
    }

    /**
     * Set by onMessageEvent and cleared in onResume, so several events before the user returns
     * cause only one fetch.
     */
    private boolean isRefresh;

    @Override
    protected void onResume() {
        super.onResume();
        if (isRefresh) {
            isRefresh = false;
            getStatics();
        }
    }

    @Override
    public void onMessageEvent(MessageEvent event) {
        super.onMessageEvent(event);
        //签到/提现成功 刷新
        String action = event.getAction();
        // Sign-in, withdrawal success and verification success can change the amounts or the
        // verification flag, so each one marks the screen for refresh.
        if (action.equals("sign_in")
                || action.equals("withdraw_success")
                || "ID_AUTH_SUCCESS".equals(action)) {
            isRefresh = true;
        }
    }
}
