/*
 * Shows a profit list grouped by time, using two row types on one RecyclerView. Type 1 rows are
 * time headers with an arrow icon and clickable children. Type 2 rows show an order's goods,
 * buyer, settlement, order code and quantity. A goods row's own visibility follows a boolean
 * field, so a caller can hide or show rows by flipping the field and rebinding. Items of any other
 * type match no layout and are left unbound.
 */
package com.qualeza.latte.ec.shop.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.zenvotix.latte.ec.R;
import com.qualeza.latte.ec.EmptyUtils;
import com.qualeza.latte.ec.ImageOptionUtils;
import com.qualeza.latte.ui.entiy.CommonOb;
import com.qualeza.latte.ui.image.GlideApp;
import com.qualeza.latte.ui.recycler.MultipleItemEntity;
import com.qualeza.latte.ui.recycler.MultipleViewHolder;
import com.joanzapata.iconify.widget.IconTextView;

import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class ProfitAdapter extends BaseMultiItemQuickAdapter<MultipleItemEntity, MultipleViewHolder> {

    public ProfitAdapter(List<MultipleItemEntity> data) {
        super(data);
        // The item types must be registered before the adapter creates view holders, so init runs
        // in the constructor.
        init();
    }

    private void init() {
        addItemType(1, R.layout.item_profit_time);
        addItemType(2, R.layout.item_profit_goods);
    }

    @Override
    protected void convert(final MultipleViewHolder helper, MultipleItemEntity item) {
        if (EmptyUtils.isEmpty(item)) return;
        // The type comes from the entity itself, and it must be 1 or 2 to match the layouts
        // registered in init.
        final int itemType = item.getItemType();
        switch (itemType) {
            case 1:
                showTimeLayout(helper, item);
                break;
            case 2:
                showGoodsLayout(helper, item);
                break;
            default:
        }
    }

    private void showGoodsLayout(MultipleViewHolder helper, MultipleItemEntity item) {
        // The ids do not match their roles. item_shop_order_name is the circular avatar image and
        // item_shop_order_desc holds the buyer name, while ivImage holds the goods picture.
        AppCompatImageView ivImage = helper.getView(R.id.item_shop_order_name);
        AppCompatTextView tvTime = helper.getView(R.id.item_shop_order_desc);
        AppCompatTextView tvStatue = helper.getView(R.id.item_shop_order_statue);
        AppCompatImageView ivAvatar = helper.getView(R.id.ivImage);
        AppCompatTextView tvTitle = helper.getView(R.id.item_shop_order_title);
        AppCompatTextView tvDesc = helper.getView(R.id.item_shop_order_fee);
        AppCompatTextView tv_order_code = helper.getView(R.id.item_shop_order_subTitle);
        AppCompatTextView tvPrice = helper.getView(R.id.item_shop_order_money);
        String avatarUrl = item.getField(CommonOb.MultipleFields.AVATAR);
        GlideApp.with(mContext).load(avatarUrl).apply(ImageOptionUtils.getCircleAvatarOptions()).into(ivImage);

        String name = item.getField(CommonOb.MultipleFields.NAME);
        if (EmptyUtils.isNotEmpty(name)) {
            // Name, status and order code are cleared when missing, so a recycled row does not
            // keep older text.
            tvTime.setText(name);
        } else {
            tvTime.setText("");
        }
        // The status text is cleared when empty, like the name above.
        String statue = item.getField(CommonOb.MultipleFields.STATUS);
        if (EmptyUtils.isNotEmpty(statue)) {
            tvStatue.setText(statue);
        } else {
            tvStatue.setText("");
        }
        String imageUrl = item.getField(CommonOb.MultipleFields.IMAGE_URL);
        GlideApp.with(mContext).load(imageUrl).apply(ImageOptionUtils.getRoundOptions(AutoSizeUtils.pt2px(mContext, 4))).into(ivAvatar);

        String title = item.getField(CommonOb.MultipleFields.TITLE);
        if (EmptyUtils.isNotEmpty(title)) {
            tvTitle.setText(title);
        } else {
            tvTitle.setText("");
        }

        // Both extension fields are Strings. desc is read with contains, so this branch relies on
        // EXTEND_1 being present.
        String desc = item.getField(CommonOb.ExtendFields.EXTEND_1);
        String settlement=item.getField(CommonOb.ExtendFields.EXTEND_2);
        // When desc lacks the character 未, it is shown as a prefix before the amount. For example,
        // desc "X" with settlement "12.5" gives "X¥12.5", while a desc containing 未 gives just
        // "¥12.5".
        if (!desc.contains("未")){
            tvDesc.setText(desc+ "¥"+settlement);
        }else {
            tvDesc.setText("¥" + settlement);
        }
        String orderCode = item.getField(CommonOb.MultipleFields.ORDER_ID);// 订单号
        if (EmptyUtils.isNotEmpty(orderCode)) {
            tv_order_code.setText("订单号: " + orderCode);
        } else {
            tv_order_code.setText("");
        }
        // The NUMBER field is shown as a quantity, so "3" becomes "x3".
        String price = item.getField(CommonOb.MultipleFields.NUMBER);
        if (EmptyUtils.isNotEmpty(price)) {
            tvPrice.setText("x"+price);
        } else {
            tvPrice.setText("");
        }
        // The visibility is set on the whole row view, not on a child. It is a boolean read at
        // each bind, so rebinding after the field changes shows or hides the row.
        boolean isVisible = item.getField(CommonOb.ExtendFields.EXTEND_10);
        if (isVisible) {
            helper.itemView.setVisibility(View.VISIBLE);
        } else {
            helper.itemView.setVisibility(View.GONE);
        }
    }


    private void showTimeLayout(MultipleViewHolder helper, MultipleItemEntity item) {
        AppCompatTextView tvTime = helper.getView(R.id.profit_time);
        IconTextView itvIndicator = helper.getView(R.id.iconArrow);
        String timePeriod = item.getField(CommonOb.MultipleFields.TIME);
        // The time text is only written when present; an empty period leaves the TextView as it
        // was.
        if (EmptyUtils.isNotEmpty(timePeriod)) {
            tvTime.setText(timePeriod);
        }
        // For header rows the STATUS field is a boolean, whereas goods rows store a String under
        // the same key. It only chooses which Iconify glyph the arrow shows.
        boolean isShow = item.getField(CommonOb.MultipleFields.STATUS);
        if (isShow) {
            itvIndicator.setText("{icon-7d2}");
        } else {
            itvIndicator.setText("{icon-7d1}");
        }
        // Both the time text and the arrow are registered as child-click targets. Taps on either
        // reach the adapter's item-child-click listener instead of the row click.
        helper.addOnClickListener(R.id.profit_time);
        helper.addOnClickListener(R.id.iconArrow);
    }
}
