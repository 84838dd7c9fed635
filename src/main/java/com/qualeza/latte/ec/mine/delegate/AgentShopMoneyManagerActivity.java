/*
 * Shows an agent's shop earnings. It fetches summary figures from the server, shows the WeChat and
 * Alipay balances with withdraw entry points, and hosts three ShopMoneyListDelegate pages switched
 * by a MagicIndicator tab bar. A user whose response does not mark them as an agent is routed to
 * another earnings screen, and this activity closes. Message events only raise a flag, and the
 * summary is fetched again on the next onResume.
 */
package com.qualeza.latte.ec.mine.delegate;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.util.TypedValue;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;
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
import com.qualeza.latte.net.RestClient;
import com.qualeza.latte.net.callback.ISuccess;
import com.qualeza.latte.ui.widget.BoldTextPagerTitleView;
import com.qualeza.latte.util.EmptyUtils;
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

/**
 * 代理商店铺收益管理
 */
@Route(path = "/shop/money/agent")
public class AgentShopMoneyManagerActivity extends BaseActivity {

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
    /**
     * 公告
     */
    @BindView(R2.id.layoutNotice)
    LinearLayoutCompat mLayoutNotice;
    @BindView(R2.id.magicIndicator)
    MagicIndicator mMagicIndicator;
    @BindView(R2.id.magic_indicator_line)
    View mMagicIndicatorLine;
    @BindView(R2.id.layoutMagicIndicator)
    LinearLayoutCompat mLayoutMagicIndicator;
    @BindView(R2.id.appbar)
    AppBarLayout mAppbar;
    @BindView(R2.id.viewPager)
    ViewPager2 mViewPager;

    @BindView(R2.id.tvNoticeTitle)
    AppCompatTextView mTvNoticeTitle;

    /**
     * mTitles and mDelegates are parallel lists: tab index i shows title i and page i, so both
     * must be filled in the same order.
     */
    private List<String> mTitles = new ArrayList<>();
    private List<Fragment> mDelegates = new ArrayList<>();

    /**
     * Set by message events and consumed by onResume, so a refresh waits until the screen is
     * visible again and runs once per flag.
     */
    private boolean isRefresh;


    @Override
    public int setLayout() {
        return R.layout.activity_shop_money_manager_agent;
    }

    @Override
    protected void onBindView(Bundle savedInstanceState) {
        // Pads the toolbar layout by the status bar height.
        setStatusBarHeight(mLayoutToolbar);
        mTvTitle.setText("收益管理");

        // The request is asynchronous, so the summary views fill in later and the tabs are built
        // without waiting for it.
        getStatics();
        // Must run before initMagicIndicator, whose navigator reads mTitles.size() to decide how
        // many tabs to draw.
        initTitles();
        initMagicIndicator();
    }

    @OnClick(R2.id.iconBack)
    void onBackClick() {
        onBackPressed();
    }


    private void goToWithDraw() {
        ARouter.getInstance().build("/pay/mine/withdraw").withInt("pathType", 1).withInt("index", 0).navigation();
    }

    private void initTitles() {
        // Clearing first means a repeated call rebuilds the three tabs instead of appending three
        // more.
        mTitles.clear();
        mDelegates.clear();

        mTitles.add("全部");
        mTitles.add("微信");
        mTitles.add("支付宝");

        // Each page gets the same first argument (-1) and a different second argument (0, 8 or 7)
        // in tab order.
        ShopMoneyListDelegate allDelegate = ShopMoneyListDelegate.newInstance(-1, 0);
        ShopMoneyListDelegate weiXinDelegate = ShopMoneyListDelegate.newInstance(-1, 8);
        ShopMoneyListDelegate aliPayDelegate = ShopMoneyListDelegate.newInstance(-1, 7);

        mDelegates.add(allDelegate);
        mDelegates.add(weiXinDelegate);
        mDelegates.add(aliPayDelegate);

        SortPagerAdapter adapter = new SortPagerAdapter(this, mDelegates);
        mViewPager.setAdapter(adapter);
        ((RecyclerView) mViewPager.getChildAt(0)).setItemViewCacheSize(mTitles.size());
        // Swiping is off, so pages change only through the tab titles.
        mViewPager.setUserInputEnabled(false);

    }

    private void initMagicIndicator() {
        mMagicIndicator.setBackground(ContextCompat.getDrawable(mContext, R.drawable.raduis_16_ec_ffffff_t_l_f_bg));
        CommonNavigator mCommonNavigator = new CommonNavigator(_mActivity);
        // With adjust mode off, tabs keep their own widths instead of being stretched to share the
        // bar evenly.
        mCommonNavigator.setAdjustMode(false);
        mCommonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mTitles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new BoldTextPagerTitleView(context);
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(_mActivity, R.color.ec_color_text_202124));
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(_mActivity, R.color.ec_color_fc0d5e));
                simplePagerTitleView.setText(mTitles.get(index));
                simplePagerTitleView.getContentLeft();
                // Sizes are given in pt and converted to px through AutoSize, so the 16pt side
                // padding scales with the screen adaptation.
                int px16 = AutoSizeUtils.pt2px(context, 16);
                simplePagerTitleView.setPadding(px16, 0, px16, 0);
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PT, 14);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Jumps without smooth scrolling, so tapping the third tab from the first
                        // does not slide through the middle page.
                        mViewPager.setCurrentItem(index, false);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the underline at the fixed 12pt width below each title,
                // whatever the title's length.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineWidth(AutoSizeUtils.pt2px(context, 12));
                indicator.setLineHeight(AutoSizeUtils.pt2px(context, 2));
                indicator.setRoundRadius(AutoSizeUtils.pt2px(context, 2));
                indicator.setColors(ContextCompat.getColor(_mActivity, R.color.ec_text_red_c20114));
                return indicator;
            }
        });
        mMagicIndicator.setNavigator(mCommonNavigator);
        // Links tab selection and page changes in both directions, so the indicator follows the
        // ViewPager2.
        ViewPager2Helper.bind(mMagicIndicator, mViewPager);
    }


    /**
     * Starts true and is replaced when the summary arrives; while true, tapping a balance shows
     * the verification dialog instead of opening the withdraw page.
     */
    boolean isIdAuth = true;

    private void getStatics() {


        Call call = RestClient.builder()
                .url("v2/member-profit/index")
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(final String response) {
                        JSONObject jsonobj = JSON.parseObject(response);
                        JSONObject data = jsonobj.getJSONObject("data");

                        // getIntValue yields 0 for a missing key, so only an explicit 1 keeps the
                        // user here; any other value redirects and finishes.
                        int is_agent = data.getIntValue("is_agent");

                        if (is_agent == 1) {
                            init(data);
                        } else {
                            ARouter.getInstance().build("/shop/money/home").navigation();
                            finish();
                        }
                    }

                    private void init(JSONObject data) {

                        final int needRealNameAuth = data.getIntValue("need_real_name_auth");
                        // need_real_name_auth equal to 1 sets the flag that the balance taps
                        // check, so a later refresh can switch a balance tap from the dialog to
                        // withdraw.
                        isIdAuth = needRealNameAuth == 1;
                        String mAliMoneyStr = data.getString("ali_money");
                        final String mWxMoneyStr = data.getString("wx_money");
                        String mCashing = data.getString("cash_success_total_desc");
                        final AppCompatTextView shopCapitalDescNew = findViewById(R.id.shop_capital_desc_new);
                        // The total description replaces the layout's text only when non-empty;
                        // otherwise whatever text the view already holds stays.
                        if (EmptyUtils.isNotEmpty(mCashing)) {
                            shopCapitalDescNew.setText(mCashing);
                        }

                        final AppCompatTextView shopCapitalWxMoney = findViewById(R.id.shop_capital_wx_money);
                        final AppCompatTextView shopCapitalZfbMoney = findViewById(R.id.shop_capital_zfb_money);

                        SpannableString aliVzhi = new SpannableString("¥" + mAliMoneyStr);
                        // Shrinks only the first character, the currency sign, to 65 percent, so
                        // "¥12.50" shows a smaller ¥ beside full-size digits.
                        aliVzhi.setSpan(new RelativeSizeSpan(0.65f), 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        shopCapitalZfbMoney.setText(aliVzhi);


                        SpannableString wxVzhi = new SpannableString("¥" + mWxMoneyStr);
                        wxVzhi.setSpan(new RelativeSizeSpan(0.65f), 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        shopCapitalWxMoney.setText(wxVzhi);

                        // Both balance taps share one gate: the dialog leads to the ID page, and
                        // otherwise withdraw opens with withMethod "1" here and "2" for Alipay.
                        shopCapitalWxMoney.setOnClickListener(v -> {
                            if (isIdAuth) {
                                new AlertDialog.Builder(mContext)
                                        .setTitle("温馨提示")
                                        .setMessage("您需要进行实名认证才可以使用提现功能")
                                        .setNegativeButton("取消", null)
                                        .setPositiveButton("去认证", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                ARouter.getInstance().build("/shop/my/id").navigation();
                                            }
                                        })
                                        .create().show();
                            } else {
                                ARouter.getInstance().build("/pay/mine/withdraw").withInt("pathType", 1).withInt("index", 0).withString("withMethod", "1").navigation();

                            }
                        });

                        shopCapitalZfbMoney.setOnClickListener(v -> {
                            if (isIdAuth) {
                                new AlertDialog.Builder(mContext)
                                        .setTitle("温馨提示")
                                        .setMessage("您需要进行实名认证才可以使用提现功能")
                                        .setNegativeButton("取消", null)
                                        .setPositiveButton("去认证", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                ARouter.getInstance().build("/shop/my/id").navigation();
                                            }
                                        })
                                        .create().show();
                            } else {
                                ARouter.getInstance().build("/pay/mine/withdraw").withInt("pathType", 1).withInt("index", 0).withString("withMethod", "2").navigation();

                            }
                        });

                        // The two extra withdraw views forward their taps with performClick, so
                        // they pass through the same verification check as the balances.
                        findViewById(R.id.shop_capital_wx_tx).setOnClickListener(v -> shopCapitalWxMoney.performClick());

                        findViewById(R.id.shop_capital_zfb_tx).setOnClickListener(v -> shopCapitalZfbMoney.performClick());

                        String lastCashNotice = data.getString("last_cash_notice");

                        mTvNoticeTitle.setText(lastCashNotice);

                        // The notice bar shows only when last_cash_notice has text, so an empty or
                        // missing notice hides it entirely.
                        if (!TextUtils.isEmpty(lastCashNotice)) {
                            mLayoutNotice.setVisibility(View.VISIBLE);
                        } else {
                            mLayoutNotice.setVisibility(View.GONE);
                        }


                    }
                })
                .error(new GlobleError())
                .build()
                .get();
        // The call is added to mCalls, a list kept by the base activity.
        mCalls.add(call);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is reset before fetching, so one event causes a single refresh even if the
        // screen resumes again before the response.
        if (isRefresh) {
            isRefresh = false;
            getStatics();
        }
    }

    @Override
    public void onMessageEvent(MessageEvent event) {
        super.onMessageEvent(event);
        String msg = event.getAction();
        // Sign-in, a finished withdrawal or completed ID verification can change the figures, so
        // any of them marks the summary for a refresh.
        if (msg.equals("sign_in") || msg.equals("withdraw_success") || "ID_AUTH_SUCCESS".equals(msg)) {
            isRefresh = true;
        }
    }
}
