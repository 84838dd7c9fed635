/*
 * Builds a two-tab screen of MineShopPingListFrag pages, ongoing first and ended second, in a
 * ViewPager2 whose tab strip is a MagicIndicator CommonNavigator. The same mPages list feeds both
 * the pager adapter and the search listener, so a keyword submitted from the keyboard reaches both
 * pages at once.
 */
package com.qualeza.latte.ec.ping;

import android.os.Bundle;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.zenvotix.latte.ec.R;
import com.qualeza.latte.delegates.BaseActivity;
import com.qualeza.latte.delegates.ViewPager2Helper;
import com.qualeza.latte.ec.cart.adapter.SortPagerAdapter;
import com.qualeza.latte.ec.mine.adapter.CouponNavigatorAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

/**
 * 我的拼团：工作台的“我的拼团”入口打开；进行中、已结束各一页，搜索框按商品名称筛选两页
 */
@Route(path = "/activity//ping/mine/open_list")
public class MineShopPingListActivity extends BaseActivity {

    /**
     * The order here is the tab order and must match the title list given to
     * CouponNavigatorAdapter: index 0 is "进行中" and index 1 is "已结束". The search listener casts
     * every entry to MineShopPingListFrag, so only pages of that type may be added.
     */
    private final List<Fragment> mPages = new ArrayList<>();

    @Override
    public int setLayout() {
        return R.layout.activity_mine_shop_ping_list;
    }

    @Override
    protected void onBindView(@Nullable Bundle savedInstanceState) {
        setStatusBarHeight(findViewById(R.id.layoutToolbar));
        ((AppCompatTextView) findViewById(R.id.tvTitle)).setText("我的拼团");
        findViewById(R.id.iconBack).setOnClickListener(v -> finish());

        // The ING page is added first because it sits under the first title.
        mPages.add(MineShopPingListFrag.newInstance(MineShopPingListFrag.COLLECT_TYPE_ING));
        mPages.add(MineShopPingListFrag.newInstance(MineShopPingListFrag.COLLECT_TYPE_PRE));
        final ViewPager2 viewPager = findViewById(R.id.viewPager);
        viewPager.setAdapter(new SortPagerAdapter(this, mPages));
        final MagicIndicator indicator = findViewById(R.id.magicIndicator);
        final CommonNavigator navigator = new CommonNavigator(mContext);
        // Adjust mode makes the navigator split its width evenly between the two titles instead of
        // scrolling.
        navigator.setAdjustMode(true);
        navigator.setAdapter(new CouponNavigatorAdapter(mContext, viewPager, Arrays.asList("进行中", "已结束")));
        indicator.setNavigator(navigator);
        ViewPager2Helper.bind(indicator, viewPager);

        // 搜索：两页都按商品名称重新加载
        final EditText search = findViewById(R.id.etSearchView);
        // The text is trimmed, so whitespace-only input reaches the pages as an empty keyword.
        search.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                for (Fragment page : mPages) {
                    ((MineShopPingListFrag) page).setKeywords(v.getText().toString().trim());
                }
            }
            // Returning false leaves the action unconsumed, so the TextView's default handling for
            // the action still runs after the pages are updated.
            return false;
        });
    }
}
