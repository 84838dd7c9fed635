/*
 * Binds one shortcut cell. NAME is the label, IMAGE_URL carries a ready Drawable that is used as
 * the icon background, and NUMBER together with the optional TAG flag decides the badge on the
 * layoutPic container.
 */
package com.qualeza.latte.ec.shop.adapter;

import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import cn.bingoogolapple.badgeview.BGABadgeLinearLayoutCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenvotix.latte.ec.R;
import com.qualeza.latte.ui.entiy.CommonOb;
import com.qualeza.latte.ui.recycler.MultipleItemEntity;

import java.util.List;

public class ShopHomeBottomAdapter extends BaseQuickAdapter<MultipleItemEntity, BaseViewHolder> {
    public ShopHomeBottomAdapter(int layoutResId, List<MultipleItemEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, MultipleItemEntity entity) {

        AppCompatImageView imageView = holder.getView(R.id.ivImage);
        AppCompatTextView textView = holder.getView(R.id.tvText);
        BGABadgeLinearLayoutCompat layout = holder.getView(R.id.layoutPic);

        String textStr = entity.getField(CommonOb.MultipleFields.NAME);
        Drawable image = entity.getField(CommonOb.MultipleFields.IMAGE_URL);
        textView.setText(textStr);
        imageView.setBackgroundDrawable(image);

        // The badge is changed only when the entity has a TAG key. Without that key, the layout
        // keeps whatever badge it already had.
        int msgCount = entity.getField(CommonOb.MultipleFields.NUMBER);
        if (entity.containsKey(CommonOb.MultipleFields.TAG)) {
            boolean isUpdateIcon = entity.getField(CommonOb.MultipleFields.TAG);
            // When TAG is true, any positive count shows a plain dot. When TAG is false, the count
            // itself is shown as text.
            if (isUpdateIcon) {
                if (msgCount > 0) {
                    layout.showCirclePointBadge();
                } else {
                    layout.hiddenBadge();
                }
            } else {
                if (msgCount > 0) {
                    // Counts above 99 are capped: 150 shows "99+", 99 shows "99", and 0 or less
                    // hides the badge.
                    if (msgCount >99) {
                        layout.showTextBadge("99+");
                    } else {
                        layout.showTextBadge(String.valueOf(msgCount));
                    }
                } else {
                    layout.hiddenBadge();
                }
            }
        }
    }
}
