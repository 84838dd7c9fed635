/*
 * Builds ConvenientBanner pages that show one image each. Every holder creates a FIT_XY
 * AppCompatImageView in createView, then UpdateUI loads the item's IMAGE_URL with Glide, caching
 * to disk, without animation, cropped and with rounded bottom corners. createView must run before
 * UpdateUI, because it assigns both the image view and the context used to size the corners.
 */
package com.qualeza.latte.ec.main;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.qualeza.latte.ui.image.GlideApp;
import com.qualeza.latte.ui.recycler.MultipleFields;
import com.qualeza.latte.ui.recycler.MultipleItemEntity;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class IndexBannerHolderCreator implements CBViewHolderCreator<IndexBannerHolderCreator.IndexImageHolder> {
    /**
     * Shared by every holder from this creator; it keeps whichever context the most recent
     * createView received.
     */
    private Context mContext;


    @Override
    public IndexImageHolder createHolder() {
        return new IndexImageHolder();
    }


    public class IndexImageHolder implements Holder<MultipleItemEntity> {
        private AppCompatImageView mImageView = null;

        private final RequestOptions BANNER_OPTIONS = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .dontAnimate()
                .centerCrop();

        @Override
        public View createView(Context context) {
            mContext = context;

            mImageView = new AppCompatImageView(context);
            mImageView.setScaleType(ImageView.ScaleType.FIT_XY);
            return mImageView;
        }

        @Override
        public void UpdateUI(Context context, int position, MultipleItemEntity data) {
            final String url = data.getField(MultipleFields.IMAGE_URL);
            GlideApp.with(context)
                    .load(url)
                    .apply(BANNER_OPTIONS.transform(
                            new RoundedCornersTransformation(AutoSizeUtils.pt2px(mContext,20), 0, RoundedCornersTransformation.CornerType.BOTTOM)))
                    .into(mImageView);
        }
    }
}
