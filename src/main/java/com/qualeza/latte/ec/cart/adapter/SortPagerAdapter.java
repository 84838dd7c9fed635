/*
 * Feeds a fixed list of fragments to a ViewPager2, one page per list entry.
 */
package com.qualeza.latte.ec.cart.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

public class SortPagerAdapter extends FragmentStateAdapter {

    private List<Fragment> mDataList;

    public SortPagerAdapter(@NonNull FragmentActivity fragmentActivity, List<Fragment> mDataList) {
        super(fragmentActivity);
        this.mDataList = mDataList;

    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Returns the instance already held in the list at that index rather than creating a new
        // fragment.
        return mDataList.get(position);
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }
}
