/*
 * A centred confirmation popup built from one address row, which shows the name, phone and full
 * address and, when the row carries a prize row, that prize's name, quantity and cover image. Its
 * two buttons both dismiss it and post an EventBus MessageEvent, so the result reaches whatever
 * subscribes to those two keys and not the caller. Taps outside do not close it, so one of the two
 * buttons must be used.
 */
package com.qualeza.latte.ec.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.qualeza.latte.app.MessageEvent;
import com.qualeza.latte.ec.ImageOptionUtils;
import com.qualeza.latte.ui.entiy.CommonOb;
import com.qualeza.latte.ui.image.GlideApp;
import com.qualeza.latte.ui.recycler.MultipleItemEntity;
import com.qualeza.latte.util.EmptyUtils;
import com.zenvotix.latte.ec.R;

import org.greenrobot.eventbus.EventBus;

import razerdp.basepopup.BasePopupWindow;

/**
 * 奖品收货地址确认弹窗：确认后发送 "lottery_address_choose"（地址 id），重新选择发送 "lottery_address_choose_again"
 */
public class LotteryAddressSurePop extends BasePopupWindow {

    /**
     * @param address a row of the address list; its BANNERS field holds the prize row
     */
    public LotteryAddressSurePop(Context context, MultipleItemEntity address) {
        super(context);
        setContentView(createPopupById(R.layout.pop_lottery_address_sure));
        setPopupGravity(Gravity.CENTER);
        // With outside taps disabled the popup only closes through the two buttons, so one of the
        // two events is always posted before it goes away.
        setOutSideDismiss(false);

        AppCompatTextView tvName = findViewById(R.id.tvLotteryName);
        AppCompatTextView tvPhone = findViewById(R.id.tvLotteryPhone);
        AppCompatTextView tvAddress = findViewById(R.id.tvLotteryAddress);
        AppCompatImageView ivPrize = findViewById(R.id.ivLotteryPrize);
        AppCompatTextView tvPrize = findViewById(R.id.tvLotteryPrize);

        // textOf shows a missing field as empty text rather than the word "null".
        tvName.setText(textOf(address.getField(CommonOb.AddressListFields.NAME)));
        tvPhone.setText(textOf(address.getField(CommonOb.AddressListFields.PHONE)));
        tvAddress.setText(textOf(address.getField(CommonOb.AddressListFields.FULL_ADDRESS)));

        // BANNERS is read only when the row has that key; otherwise the prize views are hidden
        // below.
        Object prizeField = address.containsKey(CommonOb.MultipleFields.BANNERS) ? address.getField(CommonOb.MultipleFields.BANNERS) : null;
        // A null value or any other type also fails this check, so the prize line and image are
        // hidden rather than cast.
        if (prizeField instanceof MultipleItemEntity) {
            // The prize row as RecallRewordListActivity builds it: EXTEND_1 name, EXTEND_2 cover,
            // EXTEND_3 quantity.
            MultipleItemEntity prize = (MultipleItemEntity) prizeField;
            Object num = prize.getField(CommonOb.ExtendFields.EXTEND_3);
            String name = textOf(prize.getField(CommonOb.ExtendFields.EXTEND_1));
            // A name of "Cup" with quantity 2 shows "Cup x2"; with no quantity only "Cup" is
            // shown.
            tvPrize.setText(num == null ? name : name + " x" + num);
            String cover = textOf(prize.getField(CommonOb.ExtendFields.EXTEND_2));
            // An empty cover hides the image view so no blank space is kept for it.
            if (EmptyUtils.isNotEmpty(cover)) {
                GlideApp.with(context).load(cover).apply(ImageOptionUtils.getNormalOptions()).into(ivPrize);
                ivPrize.setVisibility(View.VISIBLE);
            } else {
                ivPrize.setVisibility(View.GONE);
            }
        } else {
            tvPrize.setVisibility(View.GONE);
            ivPrize.setVisibility(View.GONE);
        }

        // Read once when the popup is built; a null id is posted as is on confirm.
        final Object addressId = address.getField(CommonOb.MultipleFields.ID);
        findViewById(R.id.tvLotterySure).setOnClickListener(v -> {
            // Dismissed before posting so a subscriber that opens another screen or popup does not
            // find this one still showing.
            dismiss();
            EventBus.getDefault().post(new MessageEvent<>("lottery_address_choose", addressId));
        });
        findViewById(R.id.tvLotteryChange).setOnClickListener(v -> {
            dismiss();
            // The choose-again event carries no payload; subscribers act on its key alone.
            EventBus.getDefault().post(new MessageEvent<>("lottery_address_choose_again", null));
        });
    }

    private static String textOf(Object value) {
        return value == null ? "" : String.valueOf(value);
    }
}
