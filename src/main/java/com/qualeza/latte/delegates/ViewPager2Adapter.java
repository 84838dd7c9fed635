/*
 * Serves a fixed list of fragments to ViewPager2, one page for each entry, in list order.
 */
package com.qualeza.latte.delegates;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

/**
 * ViewPager2 的 Fragment 适配器，页面来自传入的列表
 */
public class ViewPager2Adapter extends FragmentStateAdapter {

    /**
     * Held as passed, not copied; a null list gives zero pages.
     */
    private final List<Fragment> mFragments;

    public ViewPager2Adapter(@NonNull FragmentActivity activity, List<Fragment> fragments) {
        super(activity);
        this.mFragments = fragments;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Returns the instance from the list rather than a new one, so position must lie between 0
        // and size minus 1.
        return mFragments.get(position);
    }

    @Override
    public int getItemCount() {
        return mFragments == null ? 0 : mFragments.size();
    }
}
