/*
 * Binds each MultipleItemEntity of an after-sale media list to a thumbnail cell. The TYPE field
 * chooses between the image branch and the video branch, and the URL field is loaded with Glide
 * into item_pic, with corners rounded by 4pt converted to pixels.
 */
package com.qualeza.latte.ec.mine.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenvotix.latte.ec.R;
import com.qualeza.latte.ec.ImageOptionUtils;
import com.qualeza.latte.ec.config.util.CutUtil;
import com.qualeza.latte.ui.entiy.CommonOb;
import com.qualeza.latte.ui.image.GlideApp;
import com.qualeza.latte.ui.recycler.MultipleItemEntity;
import com.qualeza.latte.util.EmptyUtils;

import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class OrderReturnPicListAdapter extends BaseQuickAdapter<MultipleItemEntity, BaseViewHolder> {


    public OrderReturnPicListAdapter(int layoutResId, List<MultipleItemEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, MultipleItemEntity item) {

        // An empty item returns before any view is touched, so a recycled cell keeps whatever it
        // showed last.
        if (EmptyUtils.isEmpty(item)) {
            return;
        }

        AppCompatImageView id_item_pic = holder.getView(R.id.item_pic);
        AppCompatImageView ivImage = holder.getView(R.id.ivImage);
        String path = item.getField(CommonOb.CommonFields.URL);
        // Only the exact string image selects this branch; a null, missing or different TYPE falls
        // through to the video branch.
        if ("image".equals((String) item.getField(CommonOb.CommonFields.TYPE))) {
            // ivImage is hidden here and shown in the else branch, so a recycled cell gets its
            // marker state set on every bind.
            ivImage.setVisibility(View.GONE);
            GlideApp.with(mContext)
                    .load(CutUtil.configPicWithSuffix(path, 100))
                    .apply(ImageOptionUtils.getRoundOptions(AutoSizeUtils.pt2px(mContext, 4)))
                    .into(id_item_pic);
        } else {
            // video: show the play marker and load a frame as the cover
            ivImage.setVisibility(View.VISIBLE);
            GlideApp.with(mContext)
                    .load(path + "?vframe/jpg/offset/1")
                    .apply(ImageOptionUtils.getRoundOptions(AutoSizeUtils.pt2px(mContext, 4)))
                    .into(id_item_pic);
        }

    }
}
