/*
 * Fills one banner page. createView inflates banner_member_center and keeps its image view and two
 * text views. UpdateUI then copies an image resource, a title and a text from a MultipleItemEntity
 * into those views. createView must run first, because the view fields stay null until it does.
 */
package com.qualeza.latte.ec.mine;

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

public class MemberCenterDialogHolder implements Holder<MultipleItemEntity>{
    private AppCompatImageView mImageView =null;
    private AppCompatTextView mTvTitle =null;
    private AppCompatTextView mTvInfo =null;
    private static final RequestOptions BANNER_OPTIONS=
            new RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .dontAnimate()
                    .centerCrop();
    @Override
    public View createView(Context context) {
        // Inflating with a null parent means the root element's layout_ attributes are not
        // applied.
        final View view = LayoutInflater.from(context).inflate(R.layout.banner_member_center,null);
        mTvTitle = (AppCompatTextView) view.findViewById(R.id.tvTitle);
        mImageView = (AppCompatImageView) view.findViewById(R.id.ivTop);
        mTvInfo = (AppCompatTextView) view.findViewById(R.id.tvInfo);

        return view;
    }

    @Override
    public void UpdateUI(Context context, int position, MultipleItemEntity data) {
        // IMAGE_URL is read as an int and used as a background resource, so entities for this
        // holder must store a drawable resource id there, not a URL string.
        final int imageRes = data.getField(MultipleFields.IMAGE_URL);
        final String title = data.getField(MultipleFields.TITLE);
        final String text = data.getField(MultipleFields.TEXT);

        mImageView.setBackgroundResource(imageRes);
        mTvInfo.setText(text);
        mTvTitle.setText(title);
    }
}
