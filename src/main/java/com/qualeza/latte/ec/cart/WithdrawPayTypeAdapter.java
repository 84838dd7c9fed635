/*
 * Binds each payment-type row from a MultipleItemEntity: a Drawable stored under IMAGE_URL becomes
 * the icon's background, TITLE is parsed as HTML with a custom tag handler into the label, and the
 * boolean STATUS shows or hides the arrow.
 */
package com.qualeza.latte.ec.cart;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenvotix.latte.ec.R;
import com.qualeza.latte.ui.entiy.CommonOb;
import com.qualeza.latte.ui.recycler.MultipleItemEntity;
import com.qualeza.latte.util.html.CustomerTagHandler;
import com.qualeza.latte.util.html.HtmlParser;
import com.joanzapata.iconify.widget.IconTextView;

import java.util.List;

public class WithdrawPayTypeAdapter extends BaseQuickAdapter<MultipleItemEntity, BaseViewHolder> {

    public WithdrawPayTypeAdapter(int layoutResId, List<MultipleItemEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, MultipleItemEntity item) {
        IconTextView iconTextView = helper.getView(R.id.iconWxArrow);
        AppCompatTextView textView = helper.getView(R.id.tvLabel);
        IconTextView tvIcon = helper.getView(R.id.tvIcon);

        // Despite the key's name, this field is read as a Drawable, so entities must store one
        // here.
        Drawable drawable = item.getField(CommonOb.MultipleFields.IMAGE_URL);
        tvIcon.setBackground(drawable);
        textView.setText(HtmlParser.buildSpannedText(item.getField(CommonOb.MultipleFields.TITLE), new CustomerTagHandler(mContext)));
        // The field is unboxed into a primitive, so each row's entity must carry a Boolean under
        // STATUS.
        boolean status = item.getField(CommonOb.MultipleFields.STATUS);
        // GONE rather than INVISIBLE, so hidden arrows take no space in the row.
        if (status) {
            iconTextView.setVisibility(View.VISIBLE);
        } else {
            iconTextView.setVisibility(View.GONE);
        }
    }
}
