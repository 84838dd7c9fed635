/*
 * Connects ShareTuanFragment's view fields to the views in a given root and clears them again. The
 * constructor looks up each view by ID and writes it straight into the fragment's fields, so the
 * fragment must not touch those fields before this runs. unbind reverses this and can run only
 * once.
 */
package com.qualeza.latte.ec.main.delegate;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvotix.latte.ec.R;
import com.joanzapata.iconify.widget.IconTextView;

public class ShareTuanFragment_ViewBinding implements Unbinder {
  private ShareTuanFragment target;

  /**
   * findRequiredViewAsType throws if the ID is missing from the layout or the view has a different
   * type; the quoted field name appears in that error message.
   */
  public ShareTuanFragment_ViewBinding(ShareTuanFragment target, View source) {
    this.target = target;

    target.mIvImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'mIvImage'", AppCompatImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", AppCompatTextView.class);
    target.mTvNumber = Utils.findRequiredViewAsType(source, R.id.tvNumber, "field 'mTvNumber'", AppCompatTextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'mTvPrice'", AppCompatTextView.class);
    target.mTvOriginalPrice = Utils.findRequiredViewAsType(source, R.id.tvOriginalPrice, "field 'mTvOriginalPrice'", AppCompatTextView.class);
    target.mTvTag = Utils.findRequiredViewAsType(source, R.id.tvTag, "field 'mTvTag'", AppCompatTextView.class);
    target.mLayoutTag = Utils.findRequiredViewAsType(source, R.id.layoutTag, "field 'mLayoutTag'", LinearLayoutCompat.class);
    target.mLayout1 = Utils.findRequiredViewAsType(source, R.id.layout1, "field 'mLayout1'", LinearLayoutCompat.class);
    target.mIconArrow1 = Utils.findRequiredViewAsType(source, R.id.iconArrow1, "field 'mIconArrow1'", IconTextView.class);
    target.mLayout2 = Utils.findRequiredViewAsType(source, R.id.layout2, "field 'mLayout2'", LinearLayoutCompat.class);
    target.mIconArrow2 = Utils.findRequiredViewAsType(source, R.id.iconArrow2, "field 'mIconArrow2'", IconTextView.class);
    target.mLayout3 = Utils.findRequiredViewAsType(source, R.id.layout3, "field 'mLayout3'", LinearLayoutCompat.class);
    target.mIconArrow3 = Utils.findRequiredViewAsType(source, R.id.iconArrow3, "field 'mIconArrow3'", IconTextView.class);
    target.mLayout4 = Utils.findRequiredViewAsType(source, R.id.layout4, "field 'mLayout4'", LinearLayoutCompat.class);
    target.mIvQr = Utils.findRequiredViewAsType(source, R.id.ivQr, "field 'mIvQr'", AppCompatImageView.class);
    target.mLayoutQr = Utils.findRequiredViewAsType(source, R.id.layoutQr, "field 'mLayoutQr'", LinearLayoutCompat.class);
    // mLayoutShare is declared as a plain View, so it is looked up without a type check.
    target.mLayoutShare = Utils.findRequiredView(source, R.id.layoutShare, "field 'mLayoutShare'");
  }

  @Override
  public void unbind() {
    ShareTuanFragment target = this.target;
    // The target is set to null on the first call, so a second call fails here instead of clearing
    // the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field stops the fragment from holding on to a view hierarchy that has already
    // been released.
    target.mIvImage = null;
    target.mTvTitle = null;
    target.mTvNumber = null;
    target.mTvPrice = null;
    target.mTvOriginalPrice = null;
    target.mTvTag = null;
    target.mLayoutTag = null;
    target.mLayout1 = null;
    target.mIconArrow1 = null;
    target.mLayout2 = null;
    target.mIconArrow2 = null;
    target.mLayout3 = null;
    target.mIconArrow3 = null;
    target.mLayout4 = null;
    target.mIvQr = null;
    target.mLayoutQr = null;
    target.mLayoutShare = null;
  }
}
