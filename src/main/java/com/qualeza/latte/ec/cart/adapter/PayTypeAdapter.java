/*
 * Binds one payment-method row per item. The name is rendered as HTML, and the icon is loaded from
 * a URL with a per-item fallback drawable. The balance line appears only when there is text for
 * it. A selection glyph is chosen from the item's selectable and checked flags, and the separator
 * is hidden on the last row.
 */
package com.qualeza.latte.ec.cart.adapter;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenvotix.latte.ec.R;
import com.qualeza.latte.ec.ImageOptionUtils;
import com.qualeza.latte.ui.entiy.CommonOb;
import com.qualeza.latte.ui.image.GlideApp;
import com.qualeza.latte.ui.recycler.MultipleItemEntity;
import com.joanzapata.iconify.widget.IconTextView;

import java.util.List;

public class PayTypeAdapter extends BaseQuickAdapter<MultipleItemEntity, BaseViewHolder> {
    public PayTypeAdapter(int layoutResId, @Nullable List<MultipleItemEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultipleItemEntity item) {
        AppCompatTextView tvTypeName = helper.getView(R.id.tvTypeName);
        AppCompatTextView split = helper.getView(R.id.split);
        AppCompatTextView tvBalance = helper.getView(R.id.tvBalance);
        IconTextView iconBalance = helper.getView(R.id.iconBalance);
        AppCompatImageView iconType = helper.getView(R.id.iconType);
        String title = item.getField(CommonOb.MultipleFields.TITLE);
        String iconUrl = item.getField(CommonOb.ExtendFields.EXTEND_10);
        // On this adapter IMAGE_URL holds a Drawable, not a URL; it becomes Glide's error image if
        // loading iconUrl fails.
        Drawable error = item.getField(CommonOb.MultipleFields.IMAGE_URL);
        GlideApp.with(mContext).load(iconUrl).apply(ImageOptionUtils.getNormalOptions().error(error)).into(iconType);
        String balance = item.getField(CommonOb.MultipleFields.TEXT);
        // TAG and STATUS must hold Booleans here; both are unboxed straight into primitives.
        boolean selectable = item.getField(CommonOb.MultipleFields.TAG);
        tvTypeName.setText(Html.fromHtml(title));
        // A null or empty balance hides the balance view entirely instead of showing a blank line.
        if (TextUtils.isEmpty(balance)) {
            tvBalance.setVisibility(View.GONE);
        } else {
            tvBalance.setVisibility(View.VISIBLE);
            tvBalance.setText(balance);
        }
        boolean checked = item.getField(CommonOb.MultipleFields.STATUS);
        // Three glyph states: selectable and checked gives icon-648 in the accent color,
        // selectable and unchecked gives a grey icon-647, and not selectable gives a larger, very
        // light icon-602 with the title color left as it is.
        if (selectable) {
            if (checked) {
                iconBalance.setTextColor(ContextCompat.getColor(mContext, R.color.ec_color_fc0d5e));
                iconBalance.setText("{icon-648}");
                tvTypeName.setTextColor(ContextCompat.getColor(mContext, R.color.ec_text_333333));
            } else {
                iconBalance.setTextColor(Color.parseColor("#CCCCCC"));
                iconBalance.setText("{icon-647}");
                tvTypeName.setTextColor(ContextCompat.getColor(mContext, R.color.ec_text_666666));
            }
            iconBalance.setTextSize(18);
        } else {
            iconBalance.setTextColor(Color.parseColor("#FFF3F3F3"));
            iconBalance.setTextSize(22);
            iconBalance.setText("{icon-602}");
        }
        // The separator is hidden only when the layout position equals the last data index; e.g.
        // with three items, position 2 loses its split.
        if (helper.getLayoutPosition() == getData().size() - 1) {
            split.setVisibility(View.GONE);
        } else {
            split.setVisibility(View.VISIBLE);
        }
    }
}
