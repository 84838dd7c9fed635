/*
 * Shows a row of buyer avatars followed by a count label. The library picks each row's layout from
 * the entity's item type: 7774 binds a circular, white-bordered avatar image and 7775 binds the
 * buyer-count text. Every avatar after the first gets a negative left margin, so it overlaps the
 * one before it.
 */
package com.qualeza.latte.ec.main.index;

import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.zenvotix.latte.ec.R;
import com.qualeza.latte.ec.ImageOptionUtils;
import com.qualeza.latte.ui.entiy.CommonOb;
import com.qualeza.latte.ui.image.GlideApp;
import com.qualeza.latte.ui.recycler.MultipleItemEntity;
import com.qualeza.latte.ui.recycler.MultipleViewHolder;
import com.qualeza.latte.util.EmptyUtils;

import java.util.List;

import jp.wasabeef.glide.transformations.CropCircleWithBorderTransformation;

public class RpPopAvatarAdapter extends BaseMultiItemQuickAdapter<MultipleItemEntity, MultipleViewHolder> {

    public RpPopAvatarAdapter(List<MultipleItemEntity> data) {
        super(data);
        // Item types are registered in the constructor, right after the list is handed to the
        // superclass, so they exist before any row is bound.
        init();
    }

    private void init() {
        addItemType(7774, R.layout.avatar_item_deep);
        addItemType(7775, R.layout.avatar_item_deep_text);
    }

    @Override
    protected void convert(MultipleViewHolder holder, MultipleItemEntity item) {
        switch (holder.getItemViewType()) {
            case 7774:
                showAvatarItem(holder, item);
                break;
            case 7775:
                showTextItem(holder, item);
                break;
            // An item type with no registered case binds nothing.
            default:
                break;
        }
    }

    private void showTextItem(MultipleViewHolder holder, MultipleItemEntity item) {
        if (EmptyUtils.isEmpty(item)) return;
        final AppCompatTextView itemText = holder.getView(R.id.avatar_pop_text);
        final String value = item.getField(CommonOb.CommonFields.TEXT);

        // The count text gets a fixed suffix appended, and nothing is set when the value is empty.
        if (EmptyUtils.isNotEmpty(value)) {
            itemText.setText(value + "人购买");
        }
    }

    private void showAvatarItem(MultipleViewHolder holder, MultipleItemEntity item) {
        if (EmptyUtils.isEmpty(item)) return;
        final AppCompatImageView avatarImage = holder.getView(R.id.avatar_pop_img);
        final String avatarUrl = item.getField(CommonOb.CommonFields.AVATAR);
        // The avatar URL is loaded with the shared circle-avatar options plus a white border
        // transformation of width 1.
        GlideApp.with(mContext).load(avatarUrl).apply(ImageOptionUtils.getCircleAvatarOptions()
                .transform(new CropCircleWithBorderTransformation(1, Color.parseColor("#FFFFFF"))))
                .into(avatarImage);
        final ConstraintLayout root = holder.getView(R.id.avatar_pop_root);

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Margins are in pixels. Position 0 sits flush, and positions 1, 2 and onward each shift
        // 20 px left, so avatar 1 overlaps the right 20 px of avatar 0.
        if (holder.getLayoutPosition() == 0) {
            layoutParams.setMargins(0, 0, 0, 0);
        } else {
            layoutParams.setMargins(-20, 0, 0, 0);

        }
        root.setLayoutParams(layoutParams);
    }
}
