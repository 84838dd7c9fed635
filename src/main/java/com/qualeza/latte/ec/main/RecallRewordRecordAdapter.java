/*
 * Draws one prize row from a MultipleItemEntity built by RecallRewordListActivity.buildItem. It
 * loads a cropped, rounded cover image and sets the title, time, count and status text. The row's
 * status then picks how the submit button looks and when the coloured tips line is shown. Taps on
 * the submit button are passed to the activity's child-click handler, which acts by the same
 * status values.
 */
package com.qualeza.latte.ec.main;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;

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

import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class RecallRewordRecordAdapter extends BaseQuickAdapter<MultipleItemEntity, BaseViewHolder> {


    public RecallRewordRecordAdapter(int layoutResId, List<MultipleItemEntity> data) {
        super(layoutResId, data);
    }

    /**
     * Runs for each row as it is bound, so every branch must set the visibility it needs; recycled
     * holders keep what the last row left.
     */
    @Override
    protected void convert(BaseViewHolder helper, MultipleItemEntity item) {
        AppCompatImageView ivGoodThumb = helper.getView(R.id.ivGoodThumb);
        String cover = item.getField(CommonOb.ExtendFields.EXTEND_2);
        // The crop size is 70 pt turned into pixels for the screen, and it fills all four slots of
        // the format string.
        int size = AutoSizeUtils.pt2px(mContext, 70);
        String url = String.format(mContext.getString(R.string.String_image_url_crop_info), size, size, size, size);
        // The crop parameters are appended straight after the cover URL.
        String goodThumb = cover + url;
        GlideApp.with(mContext)
                .load(goodThumb)
                .apply(ImageOptionUtils.getRoundOptions((int) AutoSizeUtils.pt2px(mContext, 4)))
                .into(ivGoodThumb);
        String goodTitle = item.getField(CommonOb.ExtendFields.EXTEND_1);
        helper.setText(R.id.tvGoodTitle, goodTitle);
        String time = item.getField(CommonOb.MultipleFields.TIME);
        helper.setText(R.id.tvTime, time);
        String cancelAt = item.getField(CommonOb.ExtendFields.EXTEND_4);
        String tips = item.getField(CommonOb.MultipleFields.TEXT);
        // These int fields are always set by buildItem, so unboxing them gets a value.
        int prizeType = item.getField(CommonOb.ExtendFields.EXTEND_7);
        int awardNum = item.getField(CommonOb.ExtendFields.EXTEND_3);
        // The count is shown with an "x" prefix; for example, 2 becomes "x2".
        helper.setText(R.id.tvNumber, "x" + awardNum);
        String statusName = item.getField(CommonOb.ExtendFields.EXTEND_5);
        helper.setText(R.id.tvStatus, statusName);
        int orderId = item.getField(CommonOb.ExtendFields.EXTEND_6);
        int status = item.getField(CommonOb.MultipleFields.STATUS);
        AppCompatTextView tvSubmit = helper.getView(R.id.tvSubmit);
        AppCompatTextView tvInfo = helper.getView(R.id.tvInfo);
        ForegroundColorSpan colorSpan = null;
        SpannableString spannableString = null;
        // With null or empty tips, spannableString stays null and the tips line is hidden below.
        if (!TextUtils.isEmpty(tips)) {
            spannableString = new SpannableString(tips);
        }
        // Only statuses 0 and 3 set a colour span, so only they can show the tips line. Status 1
        // shows the view-order button only when there is an order id, and status 2 hides the
        // button.
        switch (status) {
            case 0:
                colorSpan = new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.ec_color_ff7800));
                tvSubmit.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.ec_shape_order_list_pay_bg));
                tvSubmit.setTextColor(ContextCompat.getColor(mContext, R.color.item_white_txt_FFFFFF));
                tvSubmit.setText("选择收货地址");
                tvSubmit.setVisibility(View.VISIBLE);
                break;
            case 1:
                tvSubmit.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.order_list_btn_gray));
                tvSubmit.setTextColor(ContextCompat.getColor(mContext, R.color.ec_color_text_60646b));
                tvSubmit.setText("查看订单");
                // With order_id missing, getIntValue gave 0, so the button stays hidden.
                if (orderId > 0) {
                    tvSubmit.setVisibility(View.VISIBLE);
                } else {
                    tvSubmit.setVisibility(View.GONE);
                }
                break;
            case 2:
                tvSubmit.setVisibility(View.GONE);
                break;
            case 3:
                colorSpan = new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.ec_color_text_919499));
                tvSubmit.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.ec_shape_login_sure_unuse));
                tvSubmit.setTextColor(ContextCompat.getColor(mContext, R.color.ec_color_text_b8babf));
                tvSubmit.setText("选择收货地址");
                tvSubmit.setVisibility(View.VISIBLE);
                break;
        }
        // The tips line shows only when all of these hold: status 0 or 3, non-empty tips, and
        // prize type 4. For example, status 0 with tips and prize type 1 hides it.
        if (null != colorSpan && null != spannableString && spannableString.length() > 0) {
            // The span covers the whole tips text.
            spannableString.setSpan(colorSpan, 0, tips.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            tvInfo.setText(spannableString);
            if (prizeType == 4) {
                tvInfo.setVisibility(View.VISIBLE);
            } else {
                tvInfo.setVisibility(View.GONE);
            }
        } else {
            tvInfo.setVisibility(View.GONE);
        }

        // Tapping tvSubmit goes to the listener the activity set with setOnItemChildClickListener,
        // together with this row's position.
        helper.addOnClickListener(R.id.tvSubmit);
    }
}
