/*
 * Binds rows of a money list, such as income, spending and fees, using two row layouts chosen by
 * item type. Code 620 binds a goods row with a thumbnail, and code 621 binds a plain budget row.
 * `convert` first fills the views both layouts share: the channel tag, its icon and the fee line.
 * It then sends the row to `showGood` or `showNormal` by type. Every field is read from the
 * `MultipleItemEntity` through `CommonOb` keys, and each branch clears or hides its view when a
 * value is missing, so a recycled row never shows stale data.
 */
package com.qualeza.latte.ec.mine.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.zenvotix.latte.ec.R;
import com.qualeza.latte.ec.ViewConfig;
import com.qualeza.latte.ui.entiy.CommonOb;
import com.qualeza.latte.ui.image.GlideApp;
import com.qualeza.latte.ui.recycler.MultipleItemEntity;
import com.qualeza.latte.ui.recycler.MultipleViewHolder;
import com.qualeza.latte.util.EmptyUtils;
import com.joanzapata.iconify.widget.IconTextView;

import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class ShopMoneyListAdapter extends BaseMultiItemQuickAdapter<MultipleItemEntity, MultipleViewHolder> {

    /**
     * The list passed in becomes the adapter's data, and `init` registers the layouts before any
     * row is bound. `BaseMultiItemQuickAdapter` needs a layout registered for every item type it
     * inflates.
     */
    public ShopMoneyListAdapter(List<MultipleItemEntity> data) {
        super(data);
        init();
    }

    private void init() {
        // Type 620 uses the goods layout and 621 the budget detail layout. An entity with any
        // other type has no layout registered here.
        addItemType(620, R.layout.item_shop_money_list_good);
        addItemType(621, R.layout.item_budget_detail_layout);
    }

    @Override
    protected void convert(MultipleViewHolder holder, MultipleItemEntity item) {
        // `convert` touches these ids before it dispatches by type, so both layouts must contain
        // them. An empty or null tag hides the icon and channel views. Otherwise both are shown
        // and the channel shows the tag text.
        String tag =   item.getField(CommonOb.MultipleFields.TAG);
        if (TextUtils.isEmpty(tag)) {
            holder.setGone(R.id.item_budget_detail_icon, false);
            holder.setGone(R.id.item_budget_detail_channel, false);
        } else {
            holder.setGone(R.id.item_budget_detail_icon, true);
            holder.setGone(R.id.item_budget_detail_channel, true);
            holder.setText(R.id.item_budget_detail_channel, tag);
            // A tag containing 支 gets one icon-font glyph, and every other non-empty tag gets the
            // other glyph.
            if (tag.contains("支")) {
                holder.setText(R.id.item_budget_detail_icon, "{icon-7e3}");
            } else {
                holder.setText(R.id.item_budget_detail_icon, "{icon-79e}");
            }
        }
        // 手续费
        TextView tvTax = holder.getView(R.id.tvTax);
        // The fee line shows only when the text parses to a number above zero. For example, "1.5"
        // shows 手续费：¥1.5 with the raw string kept, "0" hides the line, and "abc" makes
        // `Double.valueOf` throw, which the catch turns into hidden.
        try {
            String fee =   item.getField(CommonOb.ExtendFields.EXTEND_11);
            if (!TextUtils.isEmpty(fee) && Double.valueOf(fee) > 0) {
                tvTax.setVisibility(View.VISIBLE);
                tvTax.setText("手续费：¥" + fee);
            } else {
                tvTax.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            tvTax.setVisibility(View.GONE);
        }
        // Any type other than 620 and 621 gets only the shared views bound above.
        final int itemType = item.getItemType();
        switch (itemType) {
            case 620:
                showGood(holder, item);
                break;
            case 621:
                showNormal(holder, item);
                break;
            default:
                break;
        }
    }

    private void showGood(MultipleViewHolder holder, MultipleItemEntity data) {
        // When `EmptyUtils` reports the item empty, the method returns before touching any goods
        // view, so those views keep whatever the recycled holder last showed.
        if (EmptyUtils.isEmpty(data)) {
            return;
        }
        final AppCompatTextView title = holder.getView(R.id.item_budget_detail_title);
        final AppCompatTextView income = holder.getView(R.id.item_budget_detail_income);
        final AppCompatTextView order = holder.getView(R.id.item_budget_detail_order);
        final AppCompatTextView statue = holder.getView(R.id.item_budget_detail_statue);
        final AppCompatTextView time = holder.getView(R.id.item_budget_detail_time);
        final AppCompatImageView ivThumb = holder.getView(R.id.ivGoodThumb);

        final String imageUrl =   data.getField(CommonOb.MultipleFields.IMAGE_URL);
        final String goodName =   data.getField(CommonOb.ExtendFields.EXTEND_1);
        final String totalMoney =   data.getField(CommonOb.ExtendFields.EXTEND_2);
        final String orderSN =   data.getField(CommonOb.ExtendFields.EXTEND_3);
        final String orderTime =   data.getField(CommonOb.ExtendFields.EXTEND_4);
        final String sign =   data.getField(CommonOb.ExtendFields.EXTEND_6);
        final String status =   data.getField(CommonOb.ExtendFields.EXTEND_8);
        final String platformLabel =   data.getField(CommonOb.ExtendFields.EXTEND_9);
        // The thumbnail is 49 pt converted to pixels for this device. That pixel size fills all
        // four slots of the crop-info string resource, and the result is appended to the image URL
        // before Glide loads it.
        final int imgSize = AutoSizeUtils.pt2px(mContext, 49);
        final String urlSuffix = String.format(mContext.getString(R.string.String_image_url_crop_info), imgSize, imgSize, imgSize, imgSize);
        GlideApp.with(mContext).load(imageUrl + urlSuffix).into(ivThumb);
        // The title view goes to `ViewConfig` together with the platform label and goods name.
        // This method never sets title text directly, unlike `showNormal`.
        ViewConfig.rootInPlatFormTypeWithImage(mContext, platformLabel, goodName, title);
        // Amount and sign are set only when both exist; otherwise the view is cleared so a recycled
        // row does not keep its old text.
        if (EmptyUtils.isNotEmpty(totalMoney) && EmptyUtils.isNotEmpty(sign)) {
            income.setText(sign + totalMoney);
        } else {
            income.setText("");
        }
        // Only a sign of exactly "+" gives the main app colour. Null, "-" or any other sign gives
        // the dark text colour, even when the amount text was cleared above.
        if ("+".equals(sign)) {
            income.setTextColor(ContextCompat.getColor(mContext, R.color.app_main));
        } else {
            income.setTextColor(ContextCompat.getColor(mContext, R.color.ec_color_text_202124));
        }
        if (EmptyUtils.isNotEmpty(orderSN)) {
            order.setText("单号: " + orderSN);
        } else {
            order.setText("");
        }
        if (EmptyUtils.isNotEmpty(orderTime)) {
            time.setText(orderTime);
        } else {
            time.setText("");
        }
        // Status is hidden when empty here, unlike showNormal, which clears it but keeps the view
        // visible.
        if (EmptyUtils.isNotEmpty(status)) {
            statue.setText(status);
            statue.setVisibility(View.VISIBLE);
        } else {
            statue.setVisibility(View.GONE);
        }
        // The balance is set from `EXTEND_14`, or cleared when empty, in the same way as in
        // `showNormal`.
        AppCompatTextView tvBalance = holder.getView(R.id.item_budget_detail_balance);
        String balance =   data.getField(CommonOb.ExtendFields.EXTEND_14);
        if (EmptyUtils.isNotEmpty(balance)) {
            tvBalance.setText(balance);
        } else {
            tvBalance.setText("");
        }
    }


    private void showNormal(MultipleViewHolder holder, MultipleItemEntity data) {
        // This is the same empty-item guard as in `showGood`: an empty item leaves the recycled
        // views untouched.
        if (EmptyUtils.isEmpty(data)) {
            return;
        }
        AppCompatTextView title = holder.getView(R.id.item_budget_detail_title);
        AppCompatTextView income = holder.getView(R.id.item_budget_detail_income);
        AppCompatTextView order = holder.getView(R.id.item_budget_detail_order);
        AppCompatTextView statue = holder.getView(R.id.item_budget_detail_statue);
        AppCompatTextView time = holder.getView(R.id.item_budget_detail_time);
        IconTextView tvArrow = holder.getView(R.id.right_arrow);
        String titleText =   data.getField(CommonOb.ExtendFields.EXTEND_1);
        String textIncome =   data.getField(CommonOb.ExtendFields.EXTEND_2);
        String textOrder =   data.getField(CommonOb.ExtendFields.EXTEND_3);
        String textTime =   data.getField(CommonOb.ExtendFields.EXTEND_4);
        String sign =   data.getField(CommonOb.ExtendFields.EXTEND_6);
        String textStatue =   data.getField(CommonOb.ExtendFields.EXTEND_8);
        String platformLabel =   data.getField(CommonOb.ExtendFields.EXTEND_9);

        // The remark line appears only for non-empty text, with the prefix 备注：. Otherwise it is
        // hidden.
        AppCompatTextView tvRemark = holder.getView(R.id.tvRemark);
        String remark =   data.getField(CommonOb.ExtendFields.EXTEND_10);
        if (TextUtils.isEmpty(remark)) {
            tvRemark.setVisibility(View.GONE);
        } else {
            tvRemark.setText("备注：" + remark);
            tvRemark.setVisibility(View.VISIBLE);
        }

        // The right arrow shows only when the title contains 销售收入; a null or empty title hides it.
        if (!TextUtils.isEmpty(titleText) && titleText.contains("销售收入")) {
            tvArrow.setVisibility(View.VISIBLE);
        } else {
            tvArrow.setVisibility(View.GONE);
        }
        // The title comes straight from `EXTEND_1` here, with no platform label handling.
        if (EmptyUtils.isNotEmpty(titleText)) {
            title.setText(titleText);
        } else {
            title.setText("");
        }
        // The amount is the sign followed by the value, for example "-" and "12.00" give -12.00.
        // If either part is missing, the text is cleared.
        if (EmptyUtils.isNotEmpty(textIncome) && EmptyUtils.isNotEmpty(sign)) {
            income.setText(sign + textIncome);
        } else {
            income.setText("");
        }
        // The colour rule is the same as in `showGood`: only "+" uses the main app colour.
        if ("+".equals(sign)) {
            income.setTextColor(ContextCompat.getColor(mContext, R.color.app_main));
        } else {
            income.setTextColor(ContextCompat.getColor(mContext, R.color.ec_color_text_202124));
        }
        if (EmptyUtils.isNotEmpty(textOrder)) {
            order.setText("单号: " + textOrder);
        } else {
            order.setText("");
        }
        if (EmptyUtils.isNotEmpty(textTime)) {
            time.setText(textTime);
        } else {
            time.setText("");
        }
        if (EmptyUtils.isNotEmpty(textStatue)) {
            statue.setText(textStatue);
        } else {
            statue.setText("");
        }
        TextView tvTax = holder.getView(R.id.tvTax);
        AppCompatTextView tvBalance = holder.getView(R.id.item_budget_detail_balance);
        String balance =   data.getField(CommonOb.ExtendFields.EXTEND_14);
        if (EmptyUtils.isNotEmpty(balance)) {
            tvBalance.setText(balance);
        } else {
            tvBalance.setText("");
        }
        // 手续费
        try {
            // This applies the same fee rule as `convert`, for example "2" shows 手续费：¥2 and a
            // non-numeric value hides the line. A type 621 row therefore ends with the same fee
            // visibility that `convert` gave it.
            String fee =   data.getField(CommonOb.ExtendFields.EXTEND_11);
            if (!TextUtils.isEmpty(fee) && Double.valueOf(fee) > 0) {
                tvTax.setVisibility(View.VISIBLE);
                tvTax.setText("手续费：¥" + fee);
            } else {
                tvTax.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            tvTax.setVisibility(View.GONE);
        }
    }
}
