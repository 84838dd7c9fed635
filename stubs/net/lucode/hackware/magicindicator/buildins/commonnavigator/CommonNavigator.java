/*
 * Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), because no registry here
 * serves that library. The tab strip: it lays the adapter's titles out in a row (equal widths in
 * adjust mode, else at their own widths in a horizontal scroller that keeps the selected title in
 * view), puts the indicator under them, and selects, deselects and fades the titles as the pager
 * moves.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import net.lucode.hackware.magicindicator.ScrollState;
import net.lucode.hackware.magicindicator.abs.IPagerNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IMeasurablePagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.ArrayList;
import java.util.List;

public class CommonNavigator extends FrameLayout implements IPagerNavigator {

    private static final int TITLE_UNKNOWN = 0;
    private static final int TITLE_SELECTED = 1;
    private static final int TITLE_DESELECTED = 2;

    /**
     * Where on screen the selected title's centre is scrolled to (0.5 = middle).
     */
    private static final float SCROLL_PIVOT_X = 0.5f;

    private HorizontalScrollView mScrollView;
    private LinearLayout mTitleContainer;
    private FrameLayout mIndicatorContainer;
    private IPagerIndicator mIndicator;

    private CommonNavigatorAdapter mAdapter;
    private boolean mAdjustMode;
    private boolean mSkimOver;
    private boolean mAttached;

    private final List<PositionData> mPositionDataList = new ArrayList<>();
    private int mCurrentIndex;
    private int mLastIndex;
    private int mScrollState = ScrollState.SCROLL_STATE_IDLE;
    private float mLastScrolledPosition;
    /**
     * Per title: selected or not, as last told to it.
     */
    private int[] mTitleStates = new int[0];
    /**
     * Per title: how selected it looks, 0..1, as last told through onEnter / onLeave.
     */
    private float[] mTitleProgress = new float[0];

    private final DataSetObserver mObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            notifyDataSetChanged();
        }

        @Override
        public void onInvalidated() {
        }
    };

    public CommonNavigator(Context context) {
        super(context);
    }

    public void setAdapter(CommonNavigatorAdapter adapter) {
        if (mAdapter == adapter) {
            return;
        }
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mObserver);
        }
        mAdapter = adapter;
        if (mAdapter != null) {
            mAdapter.registerDataSetObserver(mObserver);
        }
        if (mAttached) {
            init();
        }
    }

    public CommonNavigatorAdapter getAdapter() {
        return mAdapter;
    }

    /**
     * In adjust mode the titles share the width equally and nothing scrolls; applies from the
     * next build.
     */
    public void setAdjustMode(boolean adjustMode) {
        mAdjustMode = adjustMode;
    }

    public boolean isAdjustMode() {
        return mAdjustMode;
    }

    /**
     * When on, titles passed over while the pager jumps several pages fade in and out too;
     * when off only the titles left and entered do.
     */
    public void setSkimOver(boolean skimOver) {
        mSkimOver = skimOver;
    }

    public LinearLayout getTitleContainer() {
        return mTitleContainer;
    }

    public IPagerTitleView getPagerTitleView(int index) {
        if (mTitleContainer == null || index < 0 || index >= mTitleContainer.getChildCount()) {
            return null;
        }
        return (IPagerTitleView) mTitleContainer.getChildAt(index);
    }

    public IPagerIndicator getPagerIndicator() {
        return mIndicator;
    }

    // ---------------------------------------------------------------- IPagerNavigator

    @Override
    public void onAttachToMagicIndicator() {
        mAttached = true;
        init();
    }

    @Override
    public void onDetachFromMagicIndicator() {
        mAttached = false;
    }

    @Override
    public void notifyDataSetChanged() {
        if (mAttached) {
            init();
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        int count = getCount();
        if (count == 0) {
            return;
        }
        float current = position + positionOffset;
        boolean leftToRight = current >= mLastScrolledPosition;
        mLastScrolledPosition = current;
        // Titles passed over in a jump of several pages stay unselected unless skimming over.
        boolean jumping = !mSkimOver && mScrollState != ScrollState.SCROLL_STATE_IDLE
                && Math.abs(mCurrentIndex - mLastIndex) > 1;
        for (int i = 0; i < count; i++) {
            float target;
            if (i == position) {
                target = 1 - positionOffset;
            } else if (i == position + 1) {
                target = positionOffset;
            } else {
                target = 0;
            }
            if (jumping && i != mCurrentIndex && i != mLastIndex) {
                target = 0;
            }
            dispatchProgress(i, count, target, leftToRight);
        }
        if (mIndicator != null) {
            mIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
        scrollToFollow(position, positionOffset);
    }

    @Override
    public void onPageSelected(int position) {
        int count = getCount();
        if (count == 0) {
            // Not built yet: applied once the titles are there.
            mCurrentIndex = Math.max(0, position);
            return;
        }
        mLastIndex = mCurrentIndex;
        mCurrentIndex = Math.max(0, Math.min(position, count - 1));
        dispatchSelection(count);
        if (mIndicator != null) {
            mIndicator.onPageSelected(mCurrentIndex);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        mScrollState = state;
        if (state == ScrollState.SCROLL_STATE_IDLE) {
            mLastIndex = mCurrentIndex;
        }
        if (mIndicator != null) {
            mIndicator.onPageScrollStateChanged(state);
        }
    }

    // ---------------------------------------------------------------- building

    private int getCount() {
        if (mAdapter == null || mTitleContainer == null) {
            return 0;
        }
        return Math.min(mAdapter.getCount(), mTitleContainer.getChildCount());
    }

    /**
     * Builds the title row and the indicator from the adapter.
     */
    private void init() {
        removeAllViews();
        Context context = getContext();
        FrameLayout frame = new FrameLayout(context);
        mIndicatorContainer = new FrameLayout(context);
        mTitleContainer = new LinearLayout(context);
        mTitleContainer.setOrientation(LinearLayout.HORIZONTAL);
        frame.addView(mIndicatorContainer, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        frame.addView(mTitleContainer, new FrameLayout.LayoutParams(
                mAdjustMode ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        if (mAdjustMode) {
            mScrollView = null;
            addView(frame, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        } else {
            mScrollView = new HorizontalScrollView(context);
            mScrollView.setHorizontalScrollBarEnabled(false);
            mScrollView.setFillViewport(true);
            mScrollView.addView(frame, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
            addView(mScrollView, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }

        mIndicator = null;
        int count = mAdapter == null ? 0 : mAdapter.getCount();
        for (int i = 0; i < count; i++) {
            IPagerTitleView titleView = mAdapter.getTitleView(context, i);
            if (titleView instanceof View) {
                LinearLayout.LayoutParams lp;
                if (mAdjustMode) {
                    lp = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f);
                } else {
                    lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
                }
                mTitleContainer.addView((View) titleView, lp);
            }
        }
        if (mAdapter != null) {
            mIndicator = mAdapter.getIndicator(context);
            if (mIndicator instanceof View) {
                mIndicatorContainer.addView((View) mIndicator, new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
        }

        int built = getCount();
        mTitleStates = new int[built];
        mTitleProgress = new float[built];
        for (int i = 0; i < built; i++) {
            mTitleProgress[i] = -1;
        }
        if (mCurrentIndex >= built) {
            mCurrentIndex = Math.max(0, built - 1);
        }
        mLastIndex = mCurrentIndex;
        mLastScrolledPosition = mCurrentIndex;
        mPositionDataList.clear();
        // Shows the current selection at once; positions follow at layout.
        dispatchSelection(built);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (mAdapter == null || mTitleContainer == null) {
            return;
        }
        preparePositionData();
        if (mIndicator != null) {
            mIndicator.onPositionDataProvide(mPositionDataList);
        }
        // Every layout while idle selects the current title again here, while the library's
        // navigator does this only while setReselectWhenLayout is on, which it is by default.
        if (mScrollState == ScrollState.SCROLL_STATE_IDLE) {
            onPageSelected(mCurrentIndex);
            onPageScrolled(mCurrentIndex, 0f, 0);
        }
    }

    private void preparePositionData() {
        mPositionDataList.clear();
        int count = getCount();
        for (int i = 0; i < count; i++) {
            View v = mTitleContainer.getChildAt(i);
            PositionData data = new PositionData();
            data.mLeft = v.getLeft();
            data.mTop = v.getTop();
            data.mRight = v.getRight();
            data.mBottom = v.getBottom();
            if (v instanceof IMeasurablePagerTitleView) {
                IMeasurablePagerTitleView view = (IMeasurablePagerTitleView) v;
                data.mContentLeft = view.getContentLeft();
                data.mContentTop = view.getContentTop();
                data.mContentRight = view.getContentRight();
                data.mContentBottom = view.getContentBottom();
            } else {
                data.mContentLeft = data.mLeft;
                data.mContentTop = data.mTop;
                data.mContentRight = data.mRight;
                data.mContentBottom = data.mBottom;
            }
            mPositionDataList.add(data);
        }
    }

    // ---------------------------------------------------------------- titles

    private void dispatchSelection(int count) {
        for (int i = 0; i < count && i < mTitleStates.length; i++) {
            IPagerTitleView titleView = getPagerTitleView(i);
            if (titleView == null) {
                continue;
            }
            if (i == mCurrentIndex) {
                if (mTitleStates[i] != TITLE_SELECTED) {
                    mTitleStates[i] = TITLE_SELECTED;
                    titleView.onSelected(i, count);
                }
            } else if (mTitleStates[i] != TITLE_DESELECTED) {
                mTitleStates[i] = TITLE_DESELECTED;
                titleView.onDeselected(i, count);
            }
        }
    }

    private void dispatchProgress(int index, int count, float target, boolean leftToRight) {
        if (index >= mTitleProgress.length || mTitleProgress[index] == target) {
            return;
        }
        IPagerTitleView titleView = getPagerTitleView(index);
        if (titleView == null) {
            return;
        }
        float last = mTitleProgress[index];
        mTitleProgress[index] = target;
        if (last >= 0 && target > last) {
            titleView.onEnter(index, count, target, leftToRight);
        } else if (last < 0 && target > 0) {
            titleView.onEnter(index, count, target, leftToRight);
        } else {
            titleView.onLeave(index, count, 1 - target, leftToRight);
        }
    }

    /**
     * Keeps the selected title in view in scrolling mode.
     */
    private void scrollToFollow(int position, float positionOffset) {
        if (mScrollView == null || mPositionDataList.isEmpty()) {
            return;
        }
        int size = mPositionDataList.size();
        PositionData current = mPositionDataList.get(Math.max(0, Math.min(size - 1, position)));
        PositionData next = mPositionDataList.get(Math.max(0, Math.min(size - 1, position + 1)));
        // The pivot is fixed at the middle in this stub, while the library's CommonNavigator lets
        // setScrollPivotX move it (0.5 by default) and setEnablePivotScroll turn it off.
        float pivot = mScrollView.getWidth() * SCROLL_PIVOT_X;
        float scrollTo = current.horizontalCenter() - pivot;
        float nextScrollTo = next.horizontalCenter() - pivot;
        mScrollView.scrollTo((int) (scrollTo + (nextScrollTo - scrollTo) * positionOffset), 0);
    }
}
