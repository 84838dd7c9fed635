/*
 * Banner page holder that inflates item_index_global_shop, keeps references to its image, title,
 * intro and price views, and in UpdateUI writes an item's TEXT field to the intro view and its
 * TITLE field to the title view. createView must run first, since it is where the view references
 * are assigned.
 */
package com.qualeza.latte.ec.main;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.zenvotix.latte.ec.R;
import com.qualeza.latte.ui.recycler.MultipleFields;
import com.qualeza.latte.ui.recycler.MultipleItemEntity;

public class IndexSubjectHolder implements Holder<MultipleItemEntity> {
    private AppCompatImageView mImageView = null;

    private AppCompatTextView mTvTitle = null;

    private AppCompatTextView mTvInfo = null;

    private AppCompatTextView mTvPrice = null;
    private static final RequestOptions BANNER_OPTIONS = new RequestOptions()
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .dontAnimate()
            .centerCrop();

    @Override
    public View createView(Context context) {
        // With a null parent, the layout root's own layout params are not applied against a
        // container.
        View view = LayoutInflater.from(context).inflate(R.layout.item_index_global_shop,null);


        // These ids must exist in item_index_global_shop, or the lookups return null and the later
        // setText calls fail.
        mTvTitle = (AppCompatTextView) view.findViewById(R.id.tvTitle);
        mImageView = (AppCompatImageView) view.findViewById(R.id.ivImage);
        mTvInfo = (AppCompatTextView) view.findViewById(R.id.tvIntro);
        mTvPrice = (AppCompatTextView) view.findViewById(R.id.tvSubPrice);
        return view;
    }

    @Override
    public void UpdateUI(Context context, int position, MultipleItemEntity data) {
        final String url = data.getField(MultipleFields.IMAGE_URL);
        final String subTitle = data.getField(MultipleFields.TITLE);
        final String mText = data.getField(MultipleFields.TEXT);

        final double price = data.getField(GoodFields.SHOP_PRICE);

        mTvInfo.setText(mText);
        mTvTitle.setText(subTitle);
    }
}
