/*
 * Binds two kinds of group-order rows into a RecyclerView. Each MultipleItemEntity carries an item
 * type, and convert sends type 2231 to the in-progress layout and 2232 to the finished layout.
 * Both binders read fields that MineShopPingListFrag packs into the entity. They load the goods
 * thumbnail with rounded corners and the avatars as circles through Glide, and show a divider only
 * on the first row. The in-progress row also registers its two share views as child-click targets,
 * and the click itself is handled by whoever sets the adapter's item-child listener.
 */
package com.qualeza.latte.ec.ping;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.zenvotix.latte.ec.R;
import com.qualeza.latte.ec.ImageOptionUtils;
import com.qualeza.latte.ui.entiy.CommonOb;
import com.qualeza.latte.ui.image.GlideApp;
import com.qualeza.latte.ui.recycler.MultipleItemEntity;
import com.qualeza.latte.ui.recycler.MultipleViewHolder;
import com.qualeza.latte.util.TimeUtils;

import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class MineShopPingListAdapter extends BaseMultiItemQuickAdapter<MultipleItemEntity, MultipleViewHolder> {


    public MineShopPingListAdapter(List<MultipleItemEntity> data) {
        super(data);
        init();
    }

    private void init() {
        // These type numbers must match the values the fragment passes to setItemType, so that
        // each row gets one of these two layouts.
        addItemType(2231, R.layout.item_shop_ping_doing);
        addItemType(2232, R.layout.item_shop_ping_done);
    }

    @Override
    protected void convert(MultipleViewHolder helper, MultipleItemEntity item) {
        int viewType = item.getItemType();
        switch (viewType) {
            case 2231:
                showDoing(helper, item);
                break;
            case 2232:
                showDone(helper, item);
                break;
            // Any other type is left unbound.
            default:
                break;
        }
    }

    private void showDone(final MultipleViewHolder holder, MultipleItemEntity item) {
        AppCompatTextView split1 = (AppCompatTextView) holder.getView(R.id.split1);

        // Uses the layout position, so only the row shown first displays split1; every other
        // position sets it back to GONE, which matters when a first-row holder is recycled further
        // down.
        int pos = holder.getLayoutPosition();
        if (pos == 0) {
            split1.setVisibility(View.VISIBLE);
        } else {
            split1.setVisibility(View.GONE);
        }

        ImageView thumbView = (ImageView) holder.getView(R.id.item_mine_pt_img);

        ImageView avatarView1 = (ImageView) holder.getView(R.id.ivPingAvatar1);
        ImageView avatarView2 = (ImageView) holder.getView(R.id.ivPingAvatar2);


        String imgUrl = item.getField(CommonOb.MultipleFields.IMAGE_URL);

        // Each member's data arrives in extend fields in the order the fragment sets them.
        // EXTEND_1 to EXTEND_3 hold the first member's order number, avatar and nickname; EXTEND_4
        // to EXTEND_6 hold the second member's avatar, order number and nickname.
        String avatar1 = item.getField(CommonOb.ExtendFields.EXTEND_2);
        String userName1 = item.getField(CommonOb.ExtendFields.EXTEND_3);
        String orderSn1 = item.getField(CommonOb.ExtendFields.EXTEND_1);

        String avatar2 = item.getField(CommonOb.ExtendFields.EXTEND_4);
        String userName2 = item.getField(CommonOb.ExtendFields.EXTEND_6);
        String orderSn2 = item.getField(CommonOb.ExtendFields.EXTEND_5);

        holder.setText(R.id.tvUserName1, userName1);
        holder.setText(R.id.tvUserName2, userName2);
        holder.setText(R.id.tvOrderSn1, "订单号：" + orderSn1);
        holder.setText(R.id.tvOrderSn2, "订单号：" + orderSn2);

        // EXTEND_9 holds the uid from follow_user_info and EXTEND_10 the uid from user_info; the
        // fragment reads them with getIntValue, which yields 0 when the key is absent.
        int uid2 = item.getField(CommonOb.ExtendFields.EXTEND_9);
        int uid1 = item.getField(CommonOb.ExtendFields.EXTEND_10);

        // A member's name, order number and avatar are shown only when that uid is positive; for
        // example, uid2 of 0 hides all three second-member views while the first member stays
        // visible.
        holder.setGone(R.id.tvUserName2, uid2 > 0);
        holder.setGone(R.id.tvOrderSn2, uid2 > 0);
        holder.setGone(R.id.ivPingAvatar2, uid2 > 0);

        holder.setGone(R.id.tvUserName1, uid1 > 0);
        holder.setGone(R.id.tvOrderSn1, uid1 > 0);
        holder.setGone(R.id.ivPingAvatar1, uid1 > 0);

        String title = item.getField(CommonOb.MultipleFields.TITLE);
        GlideApp.with(mContext)
                .load(imgUrl).apply(ImageOptionUtils.getRoundOptions(AutoSizeUtils.pt2px(mContext, 4)))
                .into(thumbView);
        holder.setText(R.id.item_mine_pt_goods_title, title);

        GlideApp.with(mContext)
                .load(avatar1).apply(ImageOptionUtils.getCircleAvatarOptions())
                .into(avatarView1);

        GlideApp.with(mContext)
                .load(avatar2).apply(ImageOptionUtils.getCircleAvatarOptions())
                .into(avatarView2);


        // Stays 0 unless the status is success or fail, and is applied to the status text below.
        int fontColor = 0;

        TextView statusView = holder.getView(R.id.item_mine_pt_desc);
        TextView tvReject = holder.getView(R.id.item_mine_pt_goods_reason);

        int status = item.getField(CommonOb.MultipleFields.STATUS);
        String statusName = item.getField(CommonOb.ExtendFields.EXTEND_98);
        // Success uses the colour resource and hides the reason; fail uses orange and shows the
        // remark as the reason; any other status only hides the reason.
        if (status == PingRecordStatus.STATUS_SUCCESS) {
            fontColor = ContextCompat.getColor(mContext, R.color.ec_color_fc0d5e);
            tvReject.setVisibility(View.GONE);
        } else if (status == PingRecordStatus.STATUS_FAIL) {
            fontColor = Color.parseColor("#FF7800");
            tvReject.setVisibility(View.VISIBLE);
        } else {
            tvReject.setVisibility(View.GONE);
        }
        // The remark is written whether or not its view is visible.
        String remark = item.getField(CommonOb.ExtendFields.EXTEND_7);
        tvReject.setText(remark);
        statusView.setText(statusName);
        statusView.setTextColor(fontColor);

        // pin_success_at is shown as received, without formatting.
        String pinTime = item.getField(CommonOb.ExtendFields.EXTEND_99);
        holder.setText(R.id.item_mine_pt_time, "拼团时间：" + pinTime);
    }

    private void showDoing(final MultipleViewHolder holder, MultipleItemEntity item) {
        // Same first-row divider rule as the finished layout, applied to the view named split.
        AppCompatTextView split = (AppCompatTextView) holder.getView(R.id.split);

        if (holder.getLayoutPosition() == 0) {
            split.setVisibility(View.VISIBLE);
        } else {
            split.setVisibility(View.GONE);
        }

        ImageView thumbView = (ImageView) holder.getView(R.id.ivGoodThumb);
        ImageView avatarView = (ImageView) holder.getView(R.id.ivPingAvatar);


        String imgUrl = item.getField(CommonOb.MultipleFields.IMAGE_URL);
        String avatar = item.getField(CommonOb.ExtendFields.EXTEND_2);
        String orderSn = item.getField(CommonOb.ExtendFields.EXTEND_1);
        String title = item.getField(CommonOb.MultipleFields.TITLE);

        GlideApp.with(mContext)
                .load(imgUrl).apply(ImageOptionUtils.getRoundOptions(AutoSizeUtils.pt2px(mContext, 4)))
                .into(thumbView);
        holder.setText(R.id.tvGoodTitle, title);
        holder.setText(R.id.tvOrderSn, "订单号：" + orderSn);

        GlideApp.with(mContext)
                .load(avatar).apply(ImageOptionUtils.getCircleAvatarOptions())
                .into(avatarView);


        // TIME starts from diff_time, and the fragment's countdown lowers it by one every 1000 ms
        // and rebinds the rows, so this text keeps updating.
        long timess = item.getField(CommonOb.MultipleFields.TIME);
        holder.setText(R.id.tvTime, TimeUtils.convertTime(timess));

        // NUMBER is how many more people are needed; for example, 2 gives 还差2人.
        int num = item.getField(CommonOb.MultipleFields.NUMBER);
        holder.setText(R.id.tv3, "还差" + num + "人");

        // Both share views report clicks to the fragment's item-child listener, which opens the
        // share route.
        holder.addOnClickListener(R.id.iconShare);
        holder.addOnClickListener(R.id.tvShare);
    }
}
