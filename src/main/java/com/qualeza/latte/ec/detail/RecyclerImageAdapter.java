/*
 * Binds each entity of item type 6 to one image view and loads its IMAGE_URL into it with Glide;
 * entities of any other type are left unbound by convert.
 */
package com.qualeza.latte.ec.detail;

import androidx.appcompat.widget.AppCompatImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.qualeza.latte.ec.ImageOptionUtils;
import com.qualeza.latte.ui.image.GlideApp;
import com.qualeza.latte.ui.recycler.MultipleFields;
import com.qualeza.latte.ui.recycler.MultipleItemEntity;
import com.qualeza.latte.ui.recycler.MultipleViewHolder;
import com.zenvotix.latte.ec.R;

import java.util.List;

/**
 * 图片列表（ImageDelegate）：类型 6 的条目，每行一张按宽度等比缩放的图片
 */
public class RecyclerImageAdapter extends BaseMultiItemQuickAdapter<MultipleItemEntity, MultipleViewHolder> {

    public RecyclerImageAdapter(List<MultipleItemEntity> data) {
        super(data);
        // The base adapter picks the layout from each entity's getItemType, so only type 6 has
        // one.
        addItemType(6, R.layout.item_image);
    }

    @Override
    protected void convert(MultipleViewHolder holder, MultipleItemEntity entity) {
        if (entity.getItemType() == 6) {
            final AppCompatImageView imageView = holder.getView(R.id.img_rv_item);
            final String url = entity.getField(MultipleFields.IMAGE_URL);
            // Lets the view's height follow the loaded image's aspect ratio instead of keeping a
            // fixed size.
            imageView.setAdjustViewBounds(true);
            // Glide ties the request to mContext and replaces any earlier load on the same view
            // when the holder is reused.
            GlideApp.with(mContext)
                    .load(url)
                    .apply(ImageOptionUtils.getWidthOptions())
                    .into(imageView);
        }
    }
}
