/*
 * Hosts the withdrawal screen, with a toolbar that has a detail button and a ViewPager2 of
 * fragments. onBindView sets the toolbar text, turns off swiping and calls initView. initView adds
 * both tab titles but only the account-withdrawal fragment. A later call to setTopTab(1) adds the
 * balance fragment as the second page, attaches a tab strip built from titles, binds it to the
 * pager and turns swiping back on. Until that call, titles has two entries and fragments has one.
 * The pathType and withMethod fields are filled from the Intent and passed into the fragments when
 * they are created.
 */
package com.qualeza.latte.ec.mine.delegate;

import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.zenvotix.latte.ec.R;
import com.zenvotix.latte.ec.R2;
import com.qualeza.latte.app.MessageEvent;
import com.qualeza.latte.delegates.BaseActivity;
import com.qualeza.latte.delegates.ViewPager2Helper;
import com.qualeza.latte.ec.bean.TimeChooseBean;
import com.qualeza.latte.ec.cart.adapter.SortPagerAdapter;
import com.qualeza.latte.ec.widget.TimeChooseWindow;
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
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * 提现
 */
@Route(path = "/pay/mine/withdraw")
public class MineWithDrawActivityV extends BaseActivity {

    @BindView(R2.id.tvTitle)
    AppCompatTextView mTvTitle;
    @BindView(R2.id.iconBack)
    IconTextView mIconBack;
    @BindView(R2.id.tvRight)
    AppCompatTextView mTvRight;
    @BindView(R2.id.iconRight)
    IconTextView mIconRight;
    @BindView(R2.id.layoutToolbar)
    RelativeLayout mLayoutToolbar;
    @BindView(R2.id.toolbar)
    Toolbar mToolbar;

    @BindView(R2.id.magicIndicator)
    MagicIndicator mMagicIndicator;
    @BindView(R2.id.viewPager)
    ViewPager2 mViewPager;
    @BindView(R2.id.layoutTop)
    View mLayoutTop;


    private int type = 3;
    private String id = "";
    //银行卡名字
    private String cardName = "微信";
    //绑定的银行卡号
    private String cardNumber = "";
    //绑定手机号的token
    private String token = "";
    //真实名字
    private String realName = "";
    private List<TimeChooseBean> mBeans = new ArrayList<>();
    private TimeChooseWindow mWindow;
    private String result = "";
    private int actucalColor;
    private int normalColor;
    private int errorCount;
    private double cash_min_amount;
    private boolean has_password;
    private double amount;
    private int is_open_tax = 0;
    /**
     * Filled from the "pathType" extra, and keeps 0 when the extra is absent. Both fragments
     * receive this value.
     */
    @Autowired(name = "pathType")
    int pathType;
    /**
     * The injector replaces this "" default with null when no "withMethod" extra is present, and
     * the value goes to MineWithDrawMoneyDelegate unchanged.
     */
    @Autowired(name = "withMethod")
    String withMethod = "";
    private int taxColor;
    private String tax_rate = "";
    private String service_rate = "";
    /**
     * Filled from the "index" extra. setTopTab and getTitleView each declare a parameter with the
     * same name, so neither of them reads this field.
     */
    @Autowired(name = "index")
    int index;
    double money;

    @OnClick(R2.id.iconBack)
    void onBackClick() {
        onBackPressed();
    }

    @OnClick(R2.id.tvRight)
    void onRightClick() {
        startActivity(WithdrawListDelegate.newInstance(mContext));
    }


    @Override
    public boolean isLightStatusBar() {
        return true;
    }

    @Override
    public int setLayout() {
        return R.layout.delegate_mine_withdraw_v;
    }

    @Override
    public void onBindView(Bundle savedInstanceState) {
        mTvTitle.setText("提现");
        mTvRight.setText("明细");
        mTvRight.setVisibility(View.VISIBLE);
        setStatusBarHeight(mLayoutToolbar);
        // Swiping stays off while the pager holds only the account page. setTopTab(1) turns it on
        // after adding the second page.
        mViewPager.setUserInputEnabled(false);
        initView();
    }

    /**
     * Holds both tab titles after initView, even though fragments has only one entry until
     * setTopTab(1) runs.
     */
    List<String> titles = new ArrayList<>();
    /**
     * Handed to SortPagerAdapter in initView. setTopTab appends to this same list and then calls
     * notifyDataSetChanged on the pager's adapter.
     */
    List<Fragment> fragments = new ArrayList();


    /**
     * Appends to titles and fragments without clearing them, so it relies on both lists being
     * empty when it is first called.
     */
    public void initView() {
        titles.add("转出到账户");
        titles.add("转出到余额");
        // pathType and withMethod must already hold their injected values here, because the
        // fragment takes them when it is created.
        MineWithDrawMoneyDelegate mineWithDrawMoneyDelegate = MineWithDrawMoneyDelegate.newInstance(mContext, pathType, withMethod);
        fragments.add(mineWithDrawMoneyDelegate);
        SortPagerAdapter sortPagerAdapter = new SortPagerAdapter(this, fragments);

        mViewPager.setAdapter(sortPagerAdapter);
        mViewPager.setCurrentItem(0);
    }

    /**
     * Only index 1 has an effect. It adds the balance page after the account page and shows the
     * tab strip; any other value leaves the screen unchanged.
     */
    public void setTopTab(int index) {
        if (index == 1) {
            MineWithDrawBalanceDelegate mineWithDrawBalanceDelegate = MineWithDrawBalanceDelegate.newInstance(mContext, pathType);
            fragments.add(mineWithDrawBalanceDelegate);

            CommonNavigator commonNavigator = new CommonNavigator(mContext);
            commonNavigator.setAdapter(new CommonNavigatorAdapter() {
                @Override
                public int getCount() {
                    // The count comes from titles, so both tabs appear as soon as the navigator is
                    // attached.
                    return titles.size();
                }

                @Override
                public IPagerTitleView getTitleView(Context context, final int index) {
                    SimplePagerTitleView v = new ColorTransitionPagerTitleView(context);
                    v.setNormalColor(ContextCompat.getColor(context, R.color.ec_color_text_202124));
                    v.setSelectedColor(ContextCompat.getColor(context, R.color.ec_color_00a0e9));
                    v.setText(titles.get(index));
                    v.getContentLeft();
                    // The unit is pixels, matching the pixel value pt2px returns.
                    v.setTextSize(TypedValue.COMPLEX_UNIT_PX, AutoSizeUtils.pt2px(context, 15));
                    v.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (mViewPager != null) {
                                // Passing false jumps straight to the page without a smooth scroll
                                // animation.
                                mViewPager.setCurrentItem(index, false);
                            }
                        }
                    });
                    return v;
                }

                @Override
                public IPagerIndicator getIndicator(Context context) {
                    LinePagerIndicator indicator = new LinePagerIndicator(context);
                    // In MODE_EXACTLY the underline uses the fixed width set below, 24 pt
                    // converted to pixels, rather than the width of the title.
                    indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                    indicator.setRoundRadius(AutoSizeUtils.pt2px(context, 2));
                    indicator.setLineWidth(AutoSizeUtils.pt2px(context, 24));
                    indicator.setLineHeight(AutoSizeUtils.pt2px(context, 2));
                    indicator.setColors(ContextCompat.getColor(context, R.color.ec_color_00a0e9));
                    return indicator;
                }
            });
            mLayoutTop.setVisibility(View.VISIBLE);
            mMagicIndicator.setNavigator(commonNavigator);
            ViewPager2Helper.bind(mMagicIndicator, mViewPager);
            mViewPager.setUserInputEnabled(true);
            // Tells the adapter that its backing list grew, so the pager can show the newly added
            // balance page.
            mViewPager.getAdapter().notifyDataSetChanged();
        }

    }

    @Override
    public void onMessageEvent(MessageEvent event) {
        event.getAction();
    }
}
