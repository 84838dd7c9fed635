/*
 * Binds a team sales ranking row, showing a circular avatar, the member name, a rank label and an
 * order count. The first place is drawn in red and every other rank in grey.
 */
package com.qualeza.latte.ec.mine.adapter;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenvotix.latte.ec.R;
import com.qualeza.latte.ec.ImageOptionUtils;
import com.qualeza.latte.ui.image.GlideApp;
import com.qualeza.latte.ui.recycler.MultipleFields;
import com.qualeza.latte.ui.recycler.MultipleItemEntity;
import com.qualeza.latte.ui.recycler.MultipleViewHolder;

import java.util.List;

/**
 * 战队销售排行
 */
public class TeamSalesOrderListAdapter  extends BaseQuickAdapter<MultipleItemEntity, MultipleViewHolder> {

    /**
     * The caller supplies the row layout, and `convert` simply hands each item to
     * `showVisitorRegister`.
     */
    public TeamSalesOrderListAdapter(int layoutResId, List<MultipleItemEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(MultipleViewHolder holder, MultipleItemEntity data) {
        showVisitorRegister(holder, data);
    }

    private void showVisitorRegister(MultipleViewHolder holder, MultipleItemEntity data) {

        AppCompatImageView ivAvatar = holder.getView(R.id.ivAvatar);
        final String url =  data.getField(MultipleFields.IMAGE_URL);
        // The avatar is loaded through Glide with the shared circular-avatar options.
        GlideApp.with(mContext).load(url).apply(ImageOptionUtils.getCircleAvatarOptions()).into(ivAvatar);

        final String nameStr =  data.getField(MultipleFields.NAME);
        // These fields must be stored as Integer, or the unboxing throws.
        final int textNumber =  data.getField(MultipleFields.TEXT);
        final int titleNumber =  data.getField(MultipleFields.TITLE);

        final AppCompatTextView name = holder.getView(R.id.tvName);
        final AppCompatTextView rank = holder.getView(R.id.tvRank);
        final AppCompatTextView orderNumber = holder.getView(R.id.tvOrderNumber);

        // Only rank 1 gets the red colour. Every other rank, including 0 or a negative value, gets
        // the grey text colour.
        if (titleNumber == 1) {
            rank.setTextColor(ContextCompat.getColor(mContext, R.color.ec_text_red_c20114));
        } else {
            rank.setTextColor(ContextCompat.getColor(mContext, R.color.ec_text_333333));
        }
        // The rank prints as NO. plus the number, for example NO.3, and the order count follows
        // the label 出单量（单）：, for example 出单量（单）：12.
        rank.setText("NO." + titleNumber);
        orderNumber.setText("出单量（单）：" + textNumber);
        name.setText(nameStr);
    }
}
