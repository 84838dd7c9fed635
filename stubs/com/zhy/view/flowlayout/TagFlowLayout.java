/*
 * Stand-in for FlowLayout (com.zhy:flowlayout-lib), which no registry here serves.
 * A FlowLayout filled from a TagAdapter; tapping a tag checks or unchecks it, and
 * getSelectedList() gives the checked positions.
 */
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.HashSet;
import java.util.Set;

public class TagFlowLayout extends FlowLayout implements TagAdapter.OnDataChangedListener {

    private TagAdapter mTagAdapter;
    private final Set<Integer> mSelectedView = new HashSet<>();

    public TagFlowLayout(Context context) {
        this(context, null);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TagFlowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setAdapter(TagAdapter adapter) {
        mTagAdapter = adapter;
        mTagAdapter.setOnDataChangedListener(this);
        mSelectedView.clear();
        changeAdapter();
    }

    public TagAdapter getAdapter() {
        return mTagAdapter;
    }

    @SuppressWarnings("unchecked")
    private void changeAdapter() {
        removeAllViews();
        TagAdapter adapter = mTagAdapter;
        Set<Integer> preChecked = adapter.getPreCheckedList();
        for (int i = 0; i < adapter.getCount(); i++) {
            View tagView = adapter.getView(this, i, adapter.getItem(i));
            TagView tagViewContainer = new TagView(getContext());
            tagView.setDuplicateParentStateEnabled(true);
            // 标签的外边距交给外层容器
            if (tagView.getLayoutParams() instanceof MarginLayoutParams) {
                MarginLayoutParams tagParams = (MarginLayoutParams) tagView.getLayoutParams();
                MarginLayoutParams params = new MarginLayoutParams(tagParams);
                tagViewContainer.setLayoutParams(params);
                tagView.setLayoutParams(new LayoutParams(tagParams.width, tagParams.height));
            } else if (tagView.getLayoutParams() != null) {
                tagViewContainer.setLayoutParams(new MarginLayoutParams(tagView.getLayoutParams()));
            } else {
                tagViewContainer.setLayoutParams(generateDefaultLayoutParams());
            }
            tagViewContainer.addView(tagView);
            addView(tagViewContainer);
            if (preChecked.contains(i)) {
                tagViewContainer.setChecked(true);
                mSelectedView.add(i);
            }
            final int position = i;
            // Taps toggle without any limit, because this stub has no max_select attribute,
            // setMaxSelectCount, OnTagClickListener or OnSelectListener; in the library, a
            // max_select of 1 moves the check to the tapped tag. Checked positions are also not
            // kept across saved instance state, unlike the library.
            tagViewContainer.setOnClickListener(v -> {
                TagView child = (TagView) v;
                child.toggle();
                if (child.isChecked()) {
                    mSelectedView.add(position);
                } else {
                    mSelectedView.remove(position);
                }
            });
        }
    }

    /** The checked positions. */
    public Set<Integer> getSelectedList() {
        return new HashSet<>(mSelectedView);
    }

    @Override
    public void onChanged() {
        mSelectedView.clear();
        changeAdapter();
    }
}
