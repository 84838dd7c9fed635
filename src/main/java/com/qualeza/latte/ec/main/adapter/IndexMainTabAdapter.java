/*
 * Binds category tab cells, each made of an icon loaded from IMAGE_URL and a name from NAME.
 */
package com.qualeza.latte.ec.main.adapter;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenvotix.latte.ec.R;
import com.qualeza.latte.ec.ImageOptionUtils;
import com.qualeza.latte.ui.image.GlideApp;
import com.qualeza.latte.ui.recycler.MultipleFields;
import com.qualeza.latte.ui.recycler.MultipleItemEntity;

import java.util.List;

public class IndexMainTabAdapter extends BaseQuickAdapter<MultipleItemEntity, BaseViewHolder> {

    public IndexMainTabAdapter(int layoutResId, @Nullable List<MultipleItemEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, MultipleItemEntity item) {
        final AppCompatImageView appCompatImageView = holder.getView(R.id.ivImage);
        final AppCompatTextView tvText = holder.getView(R.id.tvText);
        final String imageUrl = item.getField(MultipleFields.IMAGE_URL);
        final String categoryName = item.getField(MultipleFields.NAME);
        tvText.setText(categoryName);
        // circleCrop is added on top of the normal preset, so the icon is cropped to a circle
        // while the preset's other settings still apply.
        GlideApp.with(mContext)
                .load(imageUrl)
                .apply(ImageOptionUtils.getNormalOptions().circleCrop())
                .into(appCompatImageView);

    }
}
