/*
 * Pager title view that keeps the parent's selection colouring and also makes the selected title
 * bold, going back to the normal typeface when another tab is selected.
 */
package com.qualeza.latte.ui.widget;

import android.content.Context;
import android.graphics.Typeface;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * 选中时文字加粗的指示器标题
 */
public class BoldTextPagerTitleView extends SimplePagerTitleView {

    public BoldTextPagerTitleView(Context context) {
        super(context);
    }

    @Override
    public void onSelected(int index, int totalCount) {
        super.onSelected(index, totalCount);
        // Set after super, so the bold typeface is applied on top of whatever the parent changes
        // on selection.
        setTypeface(Typeface.DEFAULT_BOLD);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        super.onDeselected(index, totalCount);
        setTypeface(Typeface.DEFAULT);
    }
}
