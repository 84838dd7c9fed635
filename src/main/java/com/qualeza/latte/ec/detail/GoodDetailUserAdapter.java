/*
 * Shows a short row of user avatars on a product detail screen. Items of type 1 get a circular
 * avatar loaded from their IMAGE_URL field, while type 2 inflates its own layout and has nothing
 * bound to it. Instances come only from the two static create methods: one takes a ready list, the
 * other uses the result of a DataConverter's convert().
 */
package com.qualeza.latte.ec.detail;

import androidx.appcompat.widget.AppCompatImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.zenvotix.latte.ec.R;
import com.qualeza.latte.ec.ImageOptionUtils;
import com.qualeza.latte.ui.image.GlideApp;
import com.qualeza.latte.ui.recycler.DataConverter;
import com.qualeza.latte.ui.recycler.MultipleFields;
import com.qualeza.latte.ui.recycler.MultipleItemEntity;
import com.qualeza.latte.ui.recycler.MultipleViewHolder;

import java.util.List;

public class GoodDetailUserAdapter extends BaseMultiItemQuickAdapter<MultipleItemEntity, MultipleViewHolder> {

    private GoodDetailUserAdapter(List<MultipleItemEntity> data) {
        super(data);
        init();
    }

    public static GoodDetailUserAdapter create(List<MultipleItemEntity> data) {
        return new GoodDetailUserAdapter(data);
    }

    public static GoodDetailUserAdapter create(DataConverter converter) {
        return new GoodDetailUserAdapter(converter.convert());
    }

    /**
     * Maps each item type to its layout. It runs inside the constructor, so the mapping exists
     * before the first row is created.
     */
    private void init() {
        //模拟用户
        addItemType(1, R.layout.item_good_detail_user_avatar);
        addItemType(2, R.layout.item_good_detail_user_avatar_more);
    }

    @Override
    protected void convert(MultipleViewHolder holder, MultipleItemEntity entity) {
        final int itemType = entity.getItemType();
        switch (itemType) {
            case 1:
                final AppCompatImageView avatar = holder.getView(R.id.ivAvatar);
                final String avatarUrl = entity.getField(MultipleFields.IMAGE_URL);
                GlideApp.with(mContext)
                        .load(avatarUrl)
                        .apply(ImageOptionUtils.getCircleAvatarOptions())
                        .into(avatar);
                break;
            // Type 2 rows bind no data, so whatever their layout shows stays fixed.
            case 2:
                break;
            default:
                break;
        }
    }
}
