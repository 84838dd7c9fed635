/*
 * Multi-type adapter for the message-center rows. Item types 1 to 5 all use the same item_message
 * layout. Each row shows its title and text, and shows the round badge only when its STATUS value
 * is above zero.
 */
package com.qualeza.latte.ec.message;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.zenvotix.latte.ec.R;
import com.qualeza.latte.ui.recycler.DataConverter;
import com.qualeza.latte.ui.recycler.MultipleFields;
import com.qualeza.latte.ui.recycler.MultipleItemEntity;
import com.qualeza.latte.ui.recycler.MultipleViewHolder;

import java.util.List;

public class MessageTypeAdapter extends BaseMultiItemQuickAdapter<MultipleItemEntity, MultipleViewHolder> {
    private MessageTypeAdapter(List<MultipleItemEntity> data) {
        super(data);
        init();
    }

    public static MessageTypeAdapter create(List<MultipleItemEntity> data) {
        return new MessageTypeAdapter(data);
    }

    /**
     * The converter's convert result is passed straight in as the initial row list.
     */
    public static MessageTypeAdapter create(DataConverter converter) {
        return new MessageTypeAdapter(converter.convert());
    }

    private void init() {
        // Registering all five types lets rows with any of these item types bind to item_message.
        // An item type outside 1 to 5 has no registered layout here.
        addItemType(3, R.layout.item_message);
        addItemType(2, R.layout.item_message);
        addItemType(1, R.layout.item_message);
        addItemType(4, R.layout.item_message);
        addItemType(5, R.layout.item_message);
    }

    @Override
    protected void convert(MultipleViewHolder holder, MultipleItemEntity item) {
        final AppCompatTextView tvType = holder.getView(R.id.tvType);
        final AppCompatTextView tvInfo = holder.getView(R.id.tvInfo);
        final AppCompatImageView iconCircle = holder.getView(R.id.iconCircle);
        final AppCompatImageView iconType = holder.getView(R.id.iconType);

        final String imageUrl = item.getField(MultipleFields.IMAGE_URL);
        final String type = item.getField(MultipleFields.TITLE);
        final String text = item.getField(MultipleFields.TEXT);
        final int tag = item.getField(MultipleFields.STATUS);

        tvType.setText(type);
        tvInfo.setText(text);
        // A STATUS of 0 or below hides the badge, while for example 3 shows it. The number itself
        // is not displayed.
        if (tag <= 0) {
            iconCircle.setVisibility(View.GONE);
        } else {
            iconCircle.setVisibility(View.VISIBLE);
        }
    }

}
