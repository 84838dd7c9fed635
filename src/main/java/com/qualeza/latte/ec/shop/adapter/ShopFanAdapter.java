/*
 * Binds the rows of a fan list with avatar, name, time, user id, order totals and a phone line.
 * Each row has two actions. The privacy icon flips a boolean in the item and rebinds that
 * position, which swaps the icon and switches the phone line between two stored strings. The copy
 * icon puts the user id on the clipboard and shows a toast. The item is changed in place, so the
 * toggle lasts as long as the list holds that entity.
 */
package com.qualeza.latte.ec.shop.adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenvotix.latte.ec.R;
import com.qualeza.latte.ec.ImageOptionUtils;
import com.qualeza.latte.ui.entiy.CommonOb;
import com.qualeza.latte.ui.image.GlideApp;
import com.qualeza.latte.ui.recycler.MultipleItemEntity;
import com.qualeza.latte.ui.recycler.MultipleViewHolder;
import com.hjq.toast.ToastUtils;
import com.joanzapata.iconify.widget.IconTextView;

import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class ShopFanAdapter extends BaseQuickAdapter<MultipleItemEntity, MultipleViewHolder> {


    public ShopFanAdapter(int layoutResId, List<MultipleItemEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(MultipleViewHolder helper, MultipleItemEntity item) {
        // Unlike the other adapters here, there is no empty-item guard. A null item would fail at
        // the first getField.
        AppCompatImageView ivImage = helper.getView(R.id.ivImage);
        AppCompatTextView tvName = helper.getView(R.id.tvName);
        AppCompatTextView tvTime = helper.getView(R.id.tvTime);
        AppCompatTextView tvId = helper.getView(R.id.tvId);
        AppCompatTextView tvOrderMoney = helper.getView(R.id.tvOrderMoney);
        AppCompatTextView tvOrderNumber = helper.getView(R.id.tvOrderNumber);
        AppCompatTextView tvTag = helper.getView(R.id.tvTag);
        TextView tvPhone = helper.getView(R.id.tvPhone);
        IconTextView iconPriRec = helper.getView(R.id.iconPriRec);

        String imgUrl = item.getField(CommonOb.MultipleFields.IMAGE_URL);
        String time = item.getField(CommonOb.MultipleFields.TIME);
        String name = item.getField(CommonOb.MultipleFields.TITLE);
        String userId = item.getField(CommonOb.MultipleFields.ID);
        String userName = item.getField(CommonOb.MultipleFields.NAME);
        String levelText = item.getField(CommonOb.MultipleFields.TEXT);
        String orderTotal = item.getField(CommonOb.MultipleFields.NUMBER);
        String totalPrice = item.getField(CommonOb.MultipleFields.PRICE);
        String phone = item.getField(CommonOb.ExtendFields.EXTEND_2);
        String hasPhone = item.getField(CommonOb.ExtendFields.EXTEND_98);
        // A Boolean under EXTEND_4 is unboxed, so every item must carry it.
        boolean isPrivacy=item.getField(CommonOb.ExtendFields.EXTEND_4);
        // The privacy flag picks one of two Iconify glyphs for the toggle icon.
        iconPriRec.setText(isPrivacy?"{icon-7a3}":"{icon-7a2}");

        GlideApp.with(mContext)
                .load(imgUrl)
                .apply(ImageOptionUtils.getRoundOptions(AutoSizeUtils.pt2px(mContext, 4)))
                .into(ivImage);
        tvName.setText(name);
        tvTime.setText(time);
        tvId.setText("用户id：" + userId);
        tvOrderMoney.setText("订单总额：¥" + totalPrice);
        tvOrderNumber.setText("订单数：" + orderTotal);
        // The flag also chooses which of the two stored phone strings is shown: EXTEND_2 when
        // true, EXTEND_98 when false.
        tvPhone.setText(isPrivacy?phone:hasPhone);

        boolean isWaitOnline = item.getField(CommonOb.ExtendFields.EXTEND_1);
        // The tag's visibility follows the EXTEND_1 flag through setGone.
        helper.setGone(R.id.tvTag,isWaitOnline);
        helper.setOnClickListener(R.id.iconPriRec, v -> {
            // The flag is read again at click time rather than captured at bind time. A second tap
            // before rebinding therefore still toggles from the current value.
            boolean isPrivacy1 = item.getField(CommonOb.ExtendFields.EXTEND_4);
            item.setField(CommonOb.ExtendFields.EXTEND_4, !isPrivacy1);
            // setData replaces the item at the holder's current layout position and notifies that
            // position. convert then reruns and redraws the icon and phone line.
            this.setData(helper.getLayoutPosition(), item);
        });

        helper.setOnClickListener(R.id.iconCopy, v -> {
            /*将用户id复制*/
            ClipboardManager cm = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
            // The copied userId is the value captured at this bind. A null id would copy empty
            // clipboard text.
            ClipData textCd = ClipData.newPlainText("用户ID", userId);
            cm.setPrimaryClip(textCd);
            ToastUtils.show("复制成功");
        });


    }


}
