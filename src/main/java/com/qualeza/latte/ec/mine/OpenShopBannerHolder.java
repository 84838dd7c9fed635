/*
 * Shows one banner page as an image loaded from a URL string. createView builds a plain
 * AppCompatImageView and keeps it. UpdateUI loads the entity's IMAGE_URL into that view through
 * GlideApp. The static options object is shared by every holder and is never changed after it is
 * built.
 */
package com.qualeza.latte.ec.mine;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.qualeza.latte.ui.image.GlideApp;
import com.qualeza.latte.ui.recycler.MultipleFields;
import com.qualeza.latte.ui.recycler.MultipleItemEntity;

public class OpenShopBannerHolder implements Holder<MultipleItemEntity>{
    private AppCompatImageView mImageView =null;
    /**
     * Corner radius of 15 is in pixels; CenterCrop runs before RoundedCorners, so the corners are
     * cut after the crop and are kept.
     */
    private static final RequestOptions BANNER_OPTIONS=
            new RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .transform(new CenterCrop(), new RoundedCorners(15))
                    .dontAnimate();
    @Override
    public View createView(Context context) {
        // The view is built in code, with no layout file and no layout parameters.
        mImageView = new AppCompatImageView(context);

        return mImageView;
    }

    @Override
    public void UpdateUI(Context context, int position, MultipleItemEntity data) {
        // Unlike MemberCenterDialogHolder, this holder needs a String in IMAGE_URL, because the
        // value is passed to Glide as the load model.
        final String uri = data.getField(MultipleFields.IMAGE_URL);
        // DiskCacheStrategy.ALL caches both the downloaded source and the cropped, rounded result.
        // dontAnimate turns off transition animation when the image appears.
        GlideApp.with(context)
                .load(uri)
                .apply(BANNER_OPTIONS)
                .into(mImageView);
    }
}
