/*
 * Shows a row of overlapping round avatars inside a PileView inflated from a layout.
 * setAvertImages shortens the list when it is longer than the visible count and clears the pile.
 * It then inflates one round image view per URL and loads each through Glide, cropped to a circle
 * with a white border of width 1. The view at index 5 shows a "more" icon in place of its avatar.
 */
package com.qualeza.latte.ec.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.zenvotix.latte.ec.R;
import com.qualeza.latte.ec.ImageOptionUtils;
import com.qualeza.latte.ui.image.GlideApp;

import java.util.List;

import jp.wasabeef.glide.transformations.CropCircleWithBorderTransformation;

/**
 * 叠加显示的头像列表
 */

public class PileAvertView extends LinearLayout {
    PileView pileView;

    /**
     * Default number of avatars used by the one-argument setAvertImages.
     */
    public static final int VISIBLE_COUNT = 6;
    private Context context = null;

    public PileAvertView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public PileAvertView(Context context) {
        this(context, null);
        this.context = context;
    }


    private void initView() {
        View rootView = LayoutInflater.from(context).inflate(R.layout.layout_group_pile_avert, this);
        pileView = (PileView) rootView.findViewById(R.id.pile_view);

    }

    /**
     * Same as the two-argument form with VISIBLE_COUNT, which is 6.
     */
    public void setAvertImages(List<String> imgs) {
        setAvertImages(imgs, VISIBLE_COUNT);
    }


    public void setAvertImages(List<String> list, int visibleCount) {
        List<String> imgs = list;
        if (list.size() > visibleCount) {
            imgs = list.subList(list.size() - 1 - visibleCount, list.size() - 1);
        }

        // Clearing first lets repeated calls replace the avatars instead of adding to them.
        pileView.removeAllViews();
        for (int i = 0; i < imgs.size(); i++) {
            AppCompatImageView imageView = (AppCompatImageView) LayoutInflater.from(context).inflate(R.layout.item_group_round_avert, pileView, false);
            GlideApp.with(context)
                    .load(imgs.get(i))
                    .apply(ImageOptionUtils.getCircleAvatarOptions()
                            .transform(new CropCircleWithBorderTransformation(1, Color.parseColor("#FFFFFF")))
                    )
                    .into(imageView);

            // Index 5 is fixed and does not depend on visibleCount. The second Glide request into
            // the same view replaces the avatar load, so the sixth slot shows the more icon.
            if (i == 5) {
                //第6个显示更多图标
                GlideApp.with(context)
                        .load(R.drawable.icon_flow_more)
                        .apply(ImageOptionUtils.getCircleAvatarOptions()
                                .transform(new CropCircleWithBorderTransformation(1, Color.parseColor("#FFFFFF")))
                        )
                        .into(imageView);
            }

            // Views are added in list order, and the PileView decides how they overlap.
            pileView.addView(imageView);
        }

    }

}
