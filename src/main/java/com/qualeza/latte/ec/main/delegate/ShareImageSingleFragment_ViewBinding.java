/*
 * Connects the fragment's view fields to the views of an inflated layout and releases them again.
 * The constructor looks up each field's view by its R.id in source and assigns it to the target's
 * matching field. findRequiredViewAsType fails when a view is missing or has another type, and the
 * quoted field name identifies which field is affected. unbind clears every field and the held
 * target, so the binding can be released only once.
 */
package com.qualeza.latte.ec.main.delegate;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvotix.latte.ec.R;

public class ShareImageSingleFragment_ViewBinding implements Unbinder {
    private ShareImageSingleFragment target;

    /**
     * Each lookup searches the given source view; the fragment's annotations use R2 ids while the
     * lookups here use R ids, so each field's pair of ids must name the same view.
     */
    public ShareImageSingleFragment_ViewBinding(ShareImageSingleFragment target, View source) {
        this.target = target;

        target.mGuidelineTop = Utils.findRequiredViewAsType(source, R.id.guidelineTop, "field 'mGuidelineTop'", Guideline.class);
        target.mGuidelineBottom = Utils.findRequiredViewAsType(source, R.id.guidelineBottom, "field 'mGuidelineBottom'", Guideline.class);
        target.mIvTitle = Utils.findRequiredViewAsType(source, R.id.ivTitle, "field 'mIvTitle'", AppCompatImageView.class);
        target.mIvTop = Utils.findRequiredViewAsType(source, R.id.ivTop, "field 'mIvTop'", AppCompatImageView.class);
        target.mTvShopPrice = Utils.findRequiredViewAsType(source, R.id.tvShopPrice, "field 'mTvShopPrice'", AppCompatTextView.class);
        target.mTvMarketPrice = Utils.findRequiredViewAsType(source, R.id.tvMarketPrice, "field 'mTvMarketPrice'", AppCompatTextView.class);
        target.mIvQr = Utils.findRequiredViewAsType(source, R.id.ivQr, "field 'mIvQr'", AppCompatImageView.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", AppCompatTextView.class);
        target.mTvSubTitle = Utils.findRequiredViewAsType(source, R.id.tvSubTitle, "field 'mTvSubTitle'", AppCompatTextView.class);
        target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'mTvTime'", AppCompatTextView.class);
        target.mLayoutTime = Utils.findRequiredViewAsType(source, R.id.layoutTime, "field 'mLayoutTime'", LinearLayoutCompat.class);
        target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'mIvAvatar'", AppCompatImageView.class);
        target.mTvNickName = Utils.findRequiredViewAsType(source, R.id.tvNickName, "field 'mTvNickName'", AppCompatTextView.class);
        target.mTvText = Utils.findRequiredViewAsType(source, R.id.tvText, "field 'mTvText'", AppCompatTextView.class);
        target.mLayoutMember = Utils.findRequiredViewAsType(source, R.id.layoutMember, "field 'mLayoutMember'", LinearLayoutCompat.class);
        target.mLayoutShare = Utils.findRequiredViewAsType(source, R.id.layoutShare, "field 'mLayoutShare'", ConstraintLayout.class);
        target.mIvQrAvatar = Utils.findRequiredViewAsType(source, R.id.ivQrAvatar, "field 'mIvQrAvatar'", AppCompatImageView.class);
    }

    /**
     * Nulls every bound field so the fragment stops referring to the layout's views after they are
     * released.
     */
    @Override
    public void unbind() {
        ShareImageSingleFragment target = this.target;
        // A second unbind finds target already null and throws instead of silently running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is cleared before the fields, so the guard above applies even if a later
        // step fails.
        this.target = null;

        target.mGuidelineTop = null;
        target.mGuidelineBottom = null;
        target.mIvTitle = null;
        target.mIvTop = null;
        target.mTvShopPrice = null;
        target.mTvMarketPrice = null;
        target.mIvQr = null;
        target.mTvTitle = null;
        target.mTvSubTitle = null;
        target.mTvTime = null;
        target.mLayoutTime = null;
        target.mIvAvatar = null;
        target.mTvNickName = null;
        target.mTvText = null;
        target.mLayoutMember = null;
        target.mLayoutShare = null;
        target.mIvQrAvatar = null;
    }
}
