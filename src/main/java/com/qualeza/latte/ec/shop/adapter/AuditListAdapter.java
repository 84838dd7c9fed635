/*
 * Binds each audit-application row of a RecyclerView list from a MultipleItemEntity: a rounded
 * avatar loaded through Glide, the name, an id label, a time, and a status line whose status part
 * is coloured. The integer STATUS field picks three colours and the button caption in one switch.
 * The stroke colour outlines a white background drawable for the button, the text colour goes to
 * the button caption, and the solid colour tints the status name through a span. The button's
 * clicks are registered with the base adapter, so the owner handles them through its child-click
 * listener.
 */
package com.qualeza.latte.ec.shop.adapter;

import android.graphics.drawable.GradientDrawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenvotix.latte.ec.R;
import com.qualeza.latte.ec.ImageOptionUtils;
import com.qualeza.latte.ui.DrawableUtil;
import com.qualeza.latte.ui.entiy.CommonOb;
import com.qualeza.latte.ui.image.GlideApp;
import com.qualeza.latte.ui.recycler.MultipleItemEntity;

import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class AuditListAdapter extends BaseQuickAdapter<MultipleItemEntity, BaseViewHolder> {
    public AuditListAdapter(List<MultipleItemEntity> data) {
        // All rows share the single item_shop_audit_list layout, and the list passed in becomes
        // the adapter's data.
        super(R.layout.item_shop_audit_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultipleItemEntity item) {
        AppCompatImageView headImage = helper.getView(R.id.ivAvatar);
        final String imageUrl = item.getField(CommonOb.MultipleFields.IMAGE_URL);
        // The corner radius is 5 pt converted to pixels, so the rounding scales with the
        // screen-size adapter.
        GlideApp.with(mContext)
                .load(imageUrl)
                .apply(ImageOptionUtils.getRoundOptions(AutoSizeUtils.pt2px(mContext,5)))
                .into(headImage);

        final AppCompatTextView tvType = helper.getView(R.id.tvBtn);
        final AppCompatTextView tvTitle = helper.getView(R.id.tvName);
        final String title = item.getField(CommonOb.MultipleFields.NAME);
        final String id = item.getField(CommonOb.MultipleFields.ID);
        // Null or empty names are written as an empty string, so every bind overwrites the text
        // left in a recycled row.
        tvTitle.setText(TextUtils.isEmpty(title) ? "" : title);
        AppCompatTextView tvID = helper.getView(R.id.tvID);
        // The id is concatenated as it is, so a null id would read as the text null after the
        // full-width colon.
        tvID.setText("id："+id);

        // The prefix ends in a full-width colon, which the span below uses to find where the
        // status name starts.
        String status = "申请状态：";
        status += item.getField(CommonOb.MultipleFields.STATUS_NAME);
        final String time = item.getField(CommonOb.MultipleFields.TIME);
        final AppCompatTextView tvStatus = helper.getView(R.id.tvStatus);
        // STATUS is unboxed to int, so the entity must hold a non-null Integer there or the bind
        // throws.
        final int stateStr = item.getField(CommonOb.MultipleFields.STATUS);
        int strokeColor;
        int textColor;
        int solidColor;
        String typeStr = "详情";
        // Only 0 gets the highlighted stroke and caption colour. Both 0 and 3 switch the caption
        // from the details text to the review text, and any value outside 0 to 3 falls through to
        // the same colours as 4.
        switch (stateStr) {
            case 0:
                strokeColor = ContextCompat.getColor(mContext, R.color.ec_color_fc0d5e);
                textColor = ContextCompat.getColor(mContext, R.color.ec_color_fc0d5e);
                typeStr = "审核";
                solidColor = ContextCompat.getColor(mContext, R.color.ec_color_text_60646b);
                break;
            case 1:
                strokeColor = ContextCompat.getColor(mContext, R.color.ec_color_bg_e5e5e5);
                textColor = ContextCompat.getColor(mContext, R.color.ec_color_text_60646b);
                solidColor = ContextCompat.getColor(mContext, R.color.ec_color_1890ff);
                break;
            case 2:
                strokeColor = ContextCompat.getColor(mContext, R.color.ec_color_bg_e5e5e5);
                textColor = ContextCompat.getColor(mContext, R.color.ec_color_text_60646b);
                solidColor = ContextCompat.getColor(mContext, R.color.ec_color_text_60646b);
                break;
            case 3:
                strokeColor = ContextCompat.getColor(mContext, R.color.ec_color_bg_e5e5e5);
                textColor = ContextCompat.getColor(mContext, R.color.ec_color_text_60646b);
                typeStr = "审核";
                solidColor = ContextCompat.getColor(mContext, R.color.ec_color_fc0d5e);
                break;
            default:
            case 4:
                strokeColor = ContextCompat.getColor(mContext, R.color.ec_color_bg_e5e5e5);
                textColor = ContextCompat.getColor(mContext, R.color.ec_color_text_60646b);
                solidColor = ContextCompat.getColor(mContext, R.color.ec_color_text_60646b);
                break;
        }

        // The drawable is rebuilt on every bind so the outline matches this row's status. The fill
        // is always white and only the stroke colour varies between cases.
        GradientDrawable backGround = DrawableUtil.generateStrokeDrawable(
                mContext,
                ContextCompat.getColor(mContext, R.color.item_white_txt_FFFFFF),
                strokeColor,
                1,
                AutoSizeUtils.pt2px(mContext, 2)
        );

        tvType.setText(typeStr);
        tvType.setBackgroundDrawable(backGround);
        tvType.setTextColor(textColor);

        SpannableString spanStr = new SpannableString(status);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(solidColor);
        // Worked example: the prefix is five characters with the colon at index 4, so the span
        // runs from index 5 to the end and covers just the status name. SPAN_EXCLUSIVE_INCLUSIVE
        // would also extend over text appended at the end.
        spanStr.setSpan(colorSpan, status.indexOf("：")+1, status.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        tvStatus.setText(spanStr);

        final AppCompatTextView tvTimeTips = helper.getView(R.id.tvTime);
        tvTimeTips.setText(time);

        // The button click is left to the base adapter's child-click callback rather than handled
        // inside this binding.
        helper.addOnClickListener(R.id.tvBtn);
    }
}
