/*
 * Draws an order's logistics track as a vertical timeline with two row styles, registered as item
 * types 1 and 2 and each mapped to its own layout. convert routes each entity by getItemType to
 * show1 or show2; both read TITLE, NAME and TIME, but only show1 displays NAME. The first row is
 * drawn in a highlighted style, and in type 2 the last row swaps its connecting lines so the
 * timeline ends at that node. Instances come only from create, since the constructor is private.
 */
package com.qualeza.latte.ec.mine.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.zenvotix.latte.ec.R;
import com.qualeza.latte.ui.entiy.CommonOb;
import com.qualeza.latte.ui.recycler.MultipleItemEntity;
import com.qualeza.latte.ui.recycler.MultipleViewHolder;
import com.joanzapata.iconify.widget.IconTextView;

import java.util.List;

/**
 * 订单物流轨迹Adapter
 */

public class ProgressAdapter extends BaseMultiItemQuickAdapter<MultipleItemEntity, MultipleViewHolder> {

    private ProgressAdapter(List<MultipleItemEntity> data) {
        super(data);
        // init runs right after super so the type-to-layout map is filled before any view is
        // requested.
        init();
    }

    public static ProgressAdapter create(List<MultipleItemEntity> list) {
        return new ProgressAdapter(list);
    }

    /**
     * Only types 1 and 2 get layouts, and convert handles only these two, so an entity of any
     * other type receives no binding.
     */
    private void init() {
        addItemType(1, R.layout.item_progress);
        addItemType(2, R.layout.item_progress_2);
    }

    @Override
    protected void convert(MultipleViewHolder helper, MultipleItemEntity item) {
        int type = item.getItemType();

        switch (type) {
            case 1:
                show1(helper, item);
                break;
            case 2:
                show2(helper, item);
                break;
        }
    }

    private void show1(MultipleViewHolder helper, MultipleItemEntity item) {
        String word = item.getField(CommonOb.MultipleFields.TITLE);
        String name = item.getField(CommonOb.MultipleFields.NAME);
        String time = item.getField(CommonOb.MultipleFields.TIME);

        AppCompatTextView tvTitle = helper.getView(R.id.tvTitle);
        AppCompatTextView tvName = helper.getView(R.id.tvName);
        AppCompatTextView tvTime = helper.getView(R.id.tvTime);
        IconTextView iconLocation = helper.getView(R.id.iconLocation);
        helper.getView(R.id.tvSplit);

        tvTime.setText(time);
        tvTitle.setText(word);
        tvName.setText(name);

        // Row 0 gets the red colour and icon size 18; every later row gets grey and size 16. Both
        // branches set all three values, so a recycled row drops its old styling.
        if (helper.getAdapterPosition() == 0) {
            int color = ContextCompat.getColor(mContext, R.color.ec_text_red_c20114);
            tvTitle.setTextColor(color);
            iconLocation.setTextColor(color);
            iconLocation.setTextSize(18);
        } else {
            int color = ContextCompat.getColor(mContext, R.color.ec_gray_c2c2c2);
            tvTitle.setTextColor(ContextCompat.getColor(mContext, R.color.ec_text_666666));
            iconLocation.setTextColor(color);
            iconLocation.setTextSize(16);
        }

        // Made visible on every bind, so tvName shows even if a recycled view had it hidden.
        tvName.setVisibility(View.VISIBLE);
    }

    private void show2(MultipleViewHolder helper, MultipleItemEntity item) {
        String word = item.getField(CommonOb.MultipleFields.TITLE);
        String name = item.getField(CommonOb.MultipleFields.NAME);
        String time = item.getField(CommonOb.MultipleFields.TIME);

        AppCompatTextView tvTitle = helper.getView(R.id.tvTitle);
        AppCompatTextView tvTime = helper.getView(R.id.tvTime);
        View iconLocation = helper.getView(R.id.iconLocation);
        View iconLocationBg = helper.getView(R.id.iconLocationBg);
        View tvSplit = helper.getView(R.id.tvSplit);
        View tvSplit2 = helper.getView(R.id.tvSplit2);
        View tvSplitBottom = helper.getView(R.id.tvSplitBottom);

        tvTime.setText(time);
        tvTitle.setText(word);
        // Uses getLayoutPosition while show1 uses getAdapterPosition; both give 0 for the first
        // row when no change is pending.
        if (helper.getLayoutPosition() == 0) {
            tvTitle.setTextColor(ContextCompat.getColor(mContext, R.color.ec_color_text_202124));
            tvTime.setTextColor(ContextCompat.getColor(mContext, R.color.ec_text_666666));
            iconLocation.setBackgroundResource(R.drawable.circle_white);
            iconLocationBg.setVisibility(View.VISIBLE);

        } else {
            tvTitle.setTextColor(ContextCompat.getColor(mContext, R.color.ec_color_text_919499));
            tvTime.setTextColor(ContextCompat.getColor(mContext, R.color.ec_color_text_919499));
            iconLocation.setBackgroundResource(R.drawable.circle_b8babf);
            iconLocationBg.setVisibility(View.INVISIBLE);
        }

        // the last node ends the timeline line
        if (helper.getLayoutPosition() == mData.size() - 1) {
            // With five items, position 4 hides tvSplit and tvSplitBottom and shows tvSplit2,
            // while positions 0 to 3 do the reverse. A one-item list is both first and last, so
            // that row gets both the highlight and the end style.
            tvSplit.setVisibility(View.GONE);
            tvSplitBottom.setVisibility(View.GONE);
            tvSplit2.setVisibility(View.VISIBLE);
        } else {
            tvSplit.setVisibility(View.VISIBLE);
            tvSplitBottom.setVisibility(View.VISIBLE);
            tvSplit2.setVisibility(View.GONE);
        }
    }
}
