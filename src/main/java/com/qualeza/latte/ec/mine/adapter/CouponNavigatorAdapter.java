/*
 * Supplies MagicIndicator's CommonNavigator with one tab title per string in the titles list and a
 * single underline indicator, and links tab taps to a ViewPager2. The navigator asks getCount for
 * the number of tabs, then calls getTitleView for each index and getIndicator for the line. Every
 * size passes through AutoSizeUtils.pt2px, so it is given in pt and scales with the screen. The
 * titles list is kept by reference, so the tab count follows that list's current size.
 */
package com.qualeza.latte.ec.mine.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.viewpager2.widget.ViewPager2;

import com.zenvotix.latte.ec.R;

import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class CouponNavigatorAdapter extends CommonNavigatorAdapter {

    ViewPager2 mViewPager;
    /**
     * Context used for colour lookups and pt-to-px conversion. It is separate from the context the
     * navigator passes into each callback, which is used only to construct the views.
     */
    Context _mActivity;
    List<String> mTitles;

    public CouponNavigatorAdapter(Context mActivity, ViewPager2 viewPager, List<String> titles){
        this._mActivity = mActivity;
        this.mViewPager = viewPager;
        this.mTitles = titles;
    }

    @Override
    public int getCount() {
        // The list must not be null. Its size is the tab count, so every index passed to
        // getTitleView falls in 0 to size minus 1.
        return mTitles.size();
    }

    @Override
    public IPagerTitleView getTitleView(Context context, int index) {
        // ColorTransitionPagerTitleView blends between the normal and selected colours as the
        // pager scrolls, instead of switching at once.
        SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
        simplePagerTitleView.setNormalColor(ContextCompat.getColor(_mActivity, R.color.ec_color_text_202124));
        simplePagerTitleView.setSelectedColor(ContextCompat.getColor(_mActivity, R.color.ec_color_fc0d5e));
        simplePagerTitleView.setText(mTitles.get(index));
        simplePagerTitleView.getContentLeft();
        // 30pt of horizontal padding on each side and none vertically. The text size below is also
        // in points (COMPLEX_UNIT_PT), not sp.
        simplePagerTitleView.setPadding(AutoSizeUtils.pt2px(_mActivity,30),0, AutoSizeUtils.pt2px(_mActivity,30),0);
        simplePagerTitleView.getPaint().setFakeBoldText(true);
        simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PT,15);

        simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passing false turns off smooth scrolling, so a tap jumps straight to the page.
                // The index is the one captured when this title view was created.
                mViewPager.setCurrentItem(index, false);
            }
        });
        return simplePagerTitleView;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        // MODE_EXACTLY gives the line the fixed width from setLineWidth (24pt), centred under the
        // tab, rather than matching the title or tab width.
        indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
        indicator.setLineWidth(AutoSizeUtils.pt2px(_mActivity,24));
        indicator.setLineHeight(AutoSizeUtils.pt2px(_mActivity,2));
        indicator.setRoundRadius(AutoSizeUtils.pt2px(_mActivity,2));
        indicator.setColors(ContextCompat.getColor(_mActivity, R.color.ec_color_fc0d5e));
        return indicator;
    }
}
