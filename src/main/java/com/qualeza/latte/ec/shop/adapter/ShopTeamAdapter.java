/*
 * Binds each shop-member row of item_shop_fan_v from a MultipleItemEntity: avatar, name, time, id,
 * two order figures, phone, direct text, status tag and member-level badge. Every value is read
 * from MultipleFields and ExtendFields keys on each bind. Each view whose visibility depends on
 * the data is set on both branches, so a recycled holder never keeps an earlier row's state. Two
 * click handlers are attached on each bind: one flips the privacy flag in the entity and rebinds
 * the row, and the other copies the user id.
 */
package com.qualeza.latte.ec.shop.adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenvotix.latte.ec.R;
import com.qualeza.latte.ec.ImageOptionUtils;
import com.qualeza.latte.ui.entiy.CommonOb;
import com.qualeza.latte.ui.image.GlideApp;
import com.qualeza.latte.ui.recycler.MultipleItemEntity;
import com.hjq.toast.ToastUtils;
import com.joanzapata.iconify.widget.IconTextView;

import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class ShopTeamAdapter extends BaseQuickAdapter<MultipleItemEntity, BaseViewHolder> {


    public ShopTeamAdapter(List<MultipleItemEntity> data) {
        super(R.layout.item_shop_fan_v, data);
    }

    @Override
    protected void convert(final BaseViewHolder holder, final MultipleItemEntity entity) {

        final AppCompatImageView ivImage = holder.getView(R.id.ivImage);
        final AppCompatTextView tvName = holder.getView(R.id.tvName);
        final AppCompatTextView tvTime = holder.getView(R.id.tvTime);
        final AppCompatTextView tvId = holder.getView(R.id.tvId);
        final AppCompatTextView tvOrderMoney = holder.getView(R.id.tvOrderMoney);
        final AppCompatTextView tvOrderNumber = holder.getView(R.id.tvOrderNumber);
        final AppCompatTextView tvTag = holder.getView(R.id.tvTag);

        final AppCompatTextView tvDirect = holder.getView(R.id.tvDirect);
        final TextView tvPhone = holder.getView(R.id.tvPhone);
        final IconTextView iconPriRec = holder.getView(R.id.iconPriRec);

        final String imageUrl = entity.getField(CommonOb.MultipleFields.IMAGE_URL);
        final String time = entity.getField(CommonOb.MultipleFields.TIME);
        final String title = entity.getField(CommonOb.MultipleFields.TITLE);
        final String id = entity.getField(CommonOb.MultipleFields.ID);
        final String name = entity.getField(CommonOb.MultipleFields.NAME);
        final String text = entity.getField(CommonOb.MultipleFields.TEXT);
        final String number = entity.getField(CommonOb.MultipleFields.NUMBER);
        final String price = entity.getField(CommonOb.MultipleFields.PRICE);
        String phone = entity.getField(CommonOb.ExtendFields.EXTEND_2);
        final String phone2 = entity.getField(CommonOb.ExtendFields.EXTEND_98);
        String direct = entity.getField(CommonOb.ExtendFields.EXTEND_3);
        // EXTEND_4 and EXTEND_99 are unboxed to primitive boolean, so both must be set on every
        // entity; EXTEND_4 picks both the privacy icon and the phone field shown.
        boolean isPrivacy = entity.getField(CommonOb.ExtendFields.EXTEND_4);
        iconPriRec.setText(isPrivacy ? "{icon-7a3}" : "{icon-7a2}");
        boolean isTeam = entity.getField(CommonOb.ExtendFields.EXTEND_99);


        // The corner radius is 4 pt converted to pixels for the current screen.
        GlideApp.with(mContext)
                .load(imageUrl)
                .apply(ImageOptionUtils.getRoundOptions(AutoSizeUtils.pt2px(mContext, 4)))
                .into(ivImage);
        tvName.setText(title);
        tvTime.setText(time);

        tvId.setText("用户id：" + id);

        // The team flag swaps what the two figure views hold. For a team row with price 12.5 and
        // number 3, tvOrderNumber shows 订单总额：¥12.5 and tvOrderMoney shows 团队人数：3. For any other
        // row, tvOrderMoney holds the total and tvOrderNumber shows 订单数：3.
        if (isTeam) {
            tvOrderNumber.setText("订单总额：¥" + price);
            tvOrderMoney.setText("团队人数：" + number);
        } else {

            tvOrderMoney.setText("订单总额：¥" + price);
            tvOrderNumber.setText("订单数：" + number);
        }
        // A true privacy flag shows EXTEND_2 and a false one shows EXTEND_98, so tapping
        // iconPriRec alternates the row between the two values.
        tvPhone.setText(isPrivacy ? phone : phone2);

        // EXTEND_1 and EXTEND_5 are unboxed to primitive boolean, so a null value throws here.
        final boolean extendFields1 = entity.getField(CommonOb.ExtendFields.EXTEND_1);
        final boolean extendFields5 = entity.getField(CommonOb.ExtendFields.EXTEND_5);

        // Toggling reads the flag again from the entity rather than the captured isPrivacy, so
        // repeated taps alternate even before the row rebinds.
        holder.setOnClickListener(R.id.iconPriRec, v -> {
            boolean isPrivacy1 = entity.getField(CommonOb.ExtendFields.EXTEND_4);

            entity.setField(CommonOb.ExtendFields.EXTEND_4, !isPrivacy1);
            // setData writes the entity back at the holder's layout position and notifies the
            // adapter, so convert runs again and redraws the icon and phone from the flipped flag.
            setData(holder.getLayoutPosition(), entity);

        });
        // Copies the raw id captured at bind time, not the 用户id-prefixed label, then confirms with
        // a 复制成功 toast.
        holder.setOnClickListener(R.id.iconCopy, v -> {
            // 将文本内容放到系统剪贴板里。
            ClipboardManager cm = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);

            cm.setPrimaryClip(ClipData.newPlainText("用户ID", id));
            ToastUtils.show("复制成功");
        });
        tvDirect.setText(direct);
        // TextUtils.isEmpty treats null and an empty string alike, so either one hides tvDirect.
        if (TextUtils.isEmpty(direct)) {
            tvDirect.setVisibility(View.GONE);
        } else {
            tvDirect.setVisibility(View.VISIBLE);
        }

        // EXTEND_1 takes priority: when both flags are true only 待回归 is shown, and 新 appears only
        // when EXTEND_1 is false.
        if (extendFields1) {
            tvTag.setVisibility(View.VISIBLE);
            tvTag.setText("待回归");
        } else if (extendFields5) {
            tvTag.setVisibility(View.VISIBLE);
            tvTag.setText("新");
        } else {
            tvTag.setVisibility(View.GONE);
        }

        final AppCompatImageView ivMemberLevel = holder.getView(R.id.iv_member_level);
        final String memberLevel = entity.getField(CommonOb.ExtendFields.EXTEND_6);

        // The literal sits on the left of each equals call, so a null or unknown EXTEND_6 falls
        // through to hiding the badge. 30 and 31 pick the gold and silver icons, and 52 and 55
        // pick their admin variants.
        if ("30".equals(memberLevel)) {
            ivMemberLevel.setBackgroundResource(R.drawable.icon_member_level_gold);
            ivMemberLevel.setVisibility(View.VISIBLE);
        } else if ("31".equals(memberLevel)) {
            ivMemberLevel.setBackgroundResource(R.drawable.icon_member_level_silver);
            ivMemberLevel.setVisibility(View.VISIBLE);
        } else if ("52".equals(memberLevel)) {
            ivMemberLevel.setBackgroundResource(R.drawable.icon_member_level_gold_admin);
            ivMemberLevel.setVisibility(View.VISIBLE);
        } else if ("55".equals(memberLevel)) {
            ivMemberLevel.setBackgroundResource(R.drawable.icon_member_level_silver_admin);
            ivMemberLevel.setVisibility(View.VISIBLE);
        } else {
            ivMemberLevel.setVisibility(View.GONE);
        }

    }
}
