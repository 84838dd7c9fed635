/*
 * Binds the items of a subject banner strip using two registered layouts. Type 3 is a product cell
 * with an image, title and price, and type 97 uses a separate layout with no item data set. The
 * cases in convert must match the types registered in init.
 */
package com.qualeza.latte.ec.main.adapter;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.zenvotix.latte.ec.R;
import com.qualeza.latte.ec.ImageOptionUtils;
import com.qualeza.latte.ui.image.GlideApp;
import com.qualeza.latte.ui.recycler.MultipleFields;
import com.qualeza.latte.ui.recycler.MultipleItemEntity;
import com.qualeza.latte.ui.recycler.MultipleViewHolder;

import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class IndexSubjectItemAdapter extends BaseMultiItemQuickAdapter<MultipleItemEntity, MultipleViewHolder> {
    public IndexSubjectItemAdapter(List<MultipleItemEntity> data) {
        super(data);
        init();
    }


    private void init() {


        addItemType(3, R.layout.item_index_subject_banner_item);
        addItemType(97, R.layout.item_index_subject_banner_item_more);


    }

    @Override
    protected void convert(MultipleViewHolder multipleViewHolder, MultipleItemEntity item) {
        switch (item.getItemType()) {
            case 3:
                final String image = item.getField(MultipleFields.IMAGE_URL);
                final String title = item.getField(MultipleFields.TITLE);
                // PRICE is unboxed to double, so a type-3 item without it throws; the price prints
                // as, for example, ¥9.9 or ¥10.0.
                final double price = item.getField(MultipleFields.PRICE);
                AppCompatImageView appCompatImageView = multipleViewHolder.getView(R.id.ivImage);
                AppCompatTextView tvTitle = multipleViewHolder.getView(R.id.tvTitle);
                AppCompatTextView tvPrice = multipleViewHolder.getView(R.id.tvPrice);
                multipleViewHolder.getView(R.id.layoutItem);


                // The image gets 5pt corners, converted to pixels by AutoSizeUtils, through a
                // RoundedCorners transform applied on top of the normal preset.
                GlideApp.with(mContext)
                        .load(image)
                        .apply(ImageOptionUtils.getNormalOptions().transform(new RoundedCorners(AutoSizeUtils.pt2px(mContext, 5))))
                        .into(appCompatImageView);
                tvTitle.setText(title);
                tvPrice.setText("¥" + price);

                break;
            // Type 97 rows show whatever their layout defines, and nothing item-specific is set.
            case 97:
                multipleViewHolder.getView(R.id.layoutItem);

                break;
        }
    }


}
