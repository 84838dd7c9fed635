/*
 * Draws the progress track of a refund as a timeline. Type 1 rows are bound by show1; type 99 has
 * its own layout but no case in convert, so its view is inflated and left as the layout defines
 * it. TIME, TITLE and DESC are shown only when not empty, with TITLE and DESC parsed as HTML. The
 * icon on the first row depends on the STATUS text.
 */
package com.qualeza.latte.ec.mine.adapter;

import android.text.Html;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.zenvotix.latte.ec.R;
import com.qualeza.latte.ui.entiy.CommonOb;
import com.qualeza.latte.ui.recycler.MultipleItemEntity;
import com.qualeza.latte.ui.recycler.MultipleViewHolder;
import com.qualeza.latte.util.EmptyUtils;

import java.util.List;

/**
 * 退款进度轨迹
 */

public class ReturnProgressAdapter extends BaseMultiItemQuickAdapter<MultipleItemEntity, MultipleViewHolder> {

    private ReturnProgressAdapter(List<MultipleItemEntity> data) {
        super(data);
        init();
    }

    public static ReturnProgressAdapter create(List<MultipleItemEntity> list) {
        return new ReturnProgressAdapter(list);
    }

    private void init() {
        addItemType(1, R.layout.item_return_progress);
        addItemType(99, R.layout.item_empty_progrss_line);
    }

    @Override
    protected void convert(MultipleViewHolder helper, MultipleItemEntity item) {
        int type = item.getItemType();

        switch (type) {
            case 1:
                show1(helper, item);
                break;
        }
    }

    private void show1(MultipleViewHolder helper, MultipleItemEntity item) {
        String tag = item.getField(CommonOb.MultipleFields.TITLE);
        String time = item.getField(CommonOb.MultipleFields.TIME);
        String status = item.getField(CommonOb.MultipleFields.STATUS);
        String desc = item.getField(CommonOb.ShopCartItemFields.DESC);

        // -1 marks an absent STATUS; it matches neither 3 nor 4, so row 0 then gets the open icon.
        // A non-empty STATUS must be integer text, otherwise Integer.valueOf throws
        // NumberFormatException.
        int statusInt = -1;
        if (EmptyUtils.isNotEmpty(status)) {
            statusInt = Integer.valueOf(status);
        }

        AppCompatTextView tvTitle = helper.getView(R.id.tvTitle);
        AppCompatTextView tvName = helper.getView(R.id.tvName);
        AppCompatTextView tvTime = helper.getView(R.id.tvTime);
        AppCompatImageView iconLocation = helper.getView(R.id.iconLocation);
        helper.getView(R.id.tvSplit);

        if (EmptyUtils.isNotEmpty(time)) {
            tvTime.setText(time);
            tvTime.setVisibility(View.VISIBLE);
        } else {
            tvTime.setVisibility(View.INVISIBLE);
        }
        // An empty TITLE skips setText, so a recycled row keeps the title of the item it showed
        // before.
        if(EmptyUtils.isNotEmpty(tag)){
            tvTitle.setText(Html.fromHtml(tag));
        }
        if (EmptyUtils.isNotEmpty(desc)) {
            tvName.setText(Html.fromHtml(desc));
            tvName.setVisibility(View.VISIBLE);
        } else {
            tvName.setVisibility(View.GONE);
        }
        // Example: row 0 with STATUS "3" or "4" gets icon_return_close, and with "2" or no status
        // gets icon_return_open. Every other row gets icon_return_normal whatever its status.
        if (helper.getAdapterPosition() == 0) {
            if (statusInt == 3 || statusInt == 4) {
                iconLocation.setImageResource(R.drawable.icon_return_close);
            } else {
                iconLocation.setImageResource(R.drawable.icon_return_open);
            }

        } else {
            iconLocation.setImageResource(R.drawable.icon_return_normal);
        }
    }
}
