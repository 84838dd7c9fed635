/*
 * Lays out every adapter item in one horizontal row, with each item starting partway across the
 * previous one so they overlap. On every layout pass, onLayoutChildren scraps the current views
 * and lays out all items again from left to right.
 */
package com.qualeza.latte.ec.widget;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Description：LayoutManager :使用比例关系来让item重叠起来，可以重写里面的方法定制化。
 */

public class OverlapManager extends RecyclerView.LayoutManager {




    /**
     * Auto-measure lets RecyclerView size itself from the laid-out children, so a wrap_content row
     * fits the overlapped items.
     */
    public OverlapManager() {
        //自动测量模式
        setAutoMeasureEnabled(true);
    }

    //指定默认LayoutParams
    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT);
    }


    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        //解除已经添加的View
        detachAndScrapAttachedViews(recycler);

        //定义水平方向的偏移量
        int offsetX = 0           ;
        //取出每个view布局
        for (int i = 0; i < getItemCount(); i++) {
            //从recycler中取出view
            View child = recycler.getViewForPosition(i);

            //将View加入到RecyclerView中
            addView(child);

            //完成测量
            measureChildWithMargins(child, 0, 0);

            //确定控件之间的偏移
            int childWidth = getDecoratedMeasuredWidth(child);
            int childHeight = getDecoratedMeasuredHeight(child);
            // Every child is placed at top 0 and keeps its own measured height.
            layoutDecorated(child, offsetX, 0, offsetX + childWidth, childHeight);

            // The next item starts at 52% of this item's width, so it covers the other 48%. With
            // 100 px children, the left edges are 0, 52 and 104.
            offsetX+= (int) (childWidth*0.52);
        }
    }






}
