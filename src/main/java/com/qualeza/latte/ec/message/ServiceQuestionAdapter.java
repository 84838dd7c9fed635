/*
 * Shows each row's TEXT field in the tvText view, colored by the string stored under
 * ColorFields.VALUE.
 */
package com.qualeza.latte.ec.message;

import android.graphics.Color;

import androidx.appcompat.widget.AppCompatTextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenvotix.latte.ec.R;
import com.qualeza.latte.ec.ColorFields;
import com.qualeza.latte.ui.recycler.MultipleFields;
import com.qualeza.latte.ui.recycler.MultipleItemEntity;

import java.util.List;

public class ServiceQuestionAdapter extends BaseQuickAdapter<MultipleItemEntity, BaseViewHolder> {

    public ServiceQuestionAdapter(int layoutResId, List<MultipleItemEntity> data) {
        super(layoutResId, data);
    }



    @Override
    protected void convert(final BaseViewHolder baseViewHolder, MultipleItemEntity entity) {
        AppCompatTextView textView = baseViewHolder.getView(R.id.tvText);
        textView.setText((String)entity.getField(MultipleFields.TEXT));
        // parseColor accepts strings such as "#RRGGBB", "#AARRGGBB" or a known color name; a
        // missing or malformed value throws during row binding.
        textView.setTextColor(Color.parseColor((String)entity.getField(ColorFields.VALUE)));
    }
}
