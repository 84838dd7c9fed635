/*
 * Binds hot-search text items and uses the first draw of each bound item to call
 * LaunchTimer.endRecord.
 */
package com.qualeza.latte.ec.main.adapter;

import android.view.ViewTreeObserver;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenvotix.latte.ec.R;
import com.qualeza.latte.ec.LaunchTimer;
import com.qualeza.latte.ui.recycler.MultipleFields;
import com.qualeza.latte.ui.recycler.MultipleItemEntity;

import java.util.List;

public class IndexHotSearchAdapter extends BaseQuickAdapter<MultipleItemEntity, BaseViewHolder> {
    public IndexHotSearchAdapter(int layoutResId, @Nullable List<MultipleItemEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, MultipleItemEntity item) {
        final AppCompatTextView tvText = holder.getView(R.id.tvText);
        final String text = item.getField(MultipleFields.TEXT);
        tvText.setText(text);
        // A one-shot pre-draw listener that removes itself, calls endRecord and lets the frame
        // draw. Each bind adds a new one, so endRecord runs once per bound item, not once per
        // list.
        tvText.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                tvText.getViewTreeObserver().removeOnPreDrawListener(this);
                LaunchTimer.endRecord();
                return true;
            }
        });
    }
}
