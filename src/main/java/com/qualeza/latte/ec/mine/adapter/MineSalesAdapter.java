/*
 * Renders a mixed list of sales, order, balance, withdrawal, split and team-member rows from
 * MultipleItemEntity objects, picking each row's layout from its integer item type. When the
 * adapter is built, init registers each type with its layout. convert then dispatches each bound
 * row to one show method, which reads the entity's fields and fills the views. Many fields are
 * unboxed straight into int or double, so the entity must hold exactly that boxed type for its row
 * type or binding throws. Taps on order numbers, flow numbers and team panels are registered as
 * child clicks for the adapter's owner to handle.
 */
package com.qualeza.latte.ec.mine.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.zenvotix.latte.ec.R;
import com.qualeza.latte.ec.ColorFields;
import com.qualeza.latte.ec.ImageOptionUtils;
import com.qualeza.latte.ec.mine.MineTeamMemberFields;
import com.qualeza.latte.ec.mine.SalesFields;
import com.qualeza.latte.ui.image.GlideApp;
import com.qualeza.latte.ui.recycler.MultipleFields;
import com.qualeza.latte.ui.recycler.MultipleItemEntity;
import com.qualeza.latte.ui.recycler.MultipleViewHolder;
import com.joanzapata.iconify.widget.IconTextView;

import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class MineSalesAdapter  extends BaseMultiItemQuickAdapter<MultipleItemEntity, MultipleViewHolder> {

    /**
     * Private, so instances come only from create. init must run here, before any row is bound,
     * because the type-to-layout map it builds is what the base adapter uses to inflate rows.
     */
    private MineSalesAdapter(List<MultipleItemEntity> data) {
        super(data);
        init();
    }

    /**
     * Factory for owners of the adapter; the list passed in becomes the adapter's data.
     */
    public static MineSalesAdapter create(List<MultipleItemEntity> data) {
        return new MineSalesAdapter(data);
    }

    /**
     * Registers each item type with its layout. Types 10 and 75 share item_split, but only 75 has
     * a case in convert.
     */
    private void init() {
        addItemType(22, R.layout.item_mine_sales_top);
         addItemType(82, R.layout.item_mine_orders_top);

         addItemType(79, R.layout.item_mine_balance_top);
        addItemType(10, R.layout.item_split);
        addItemType(75, R.layout.item_split);

        addItemType(9, R.layout.item_index_title);

        addItemType(80, R.layout.item_team_member_title);

        addItemType(23,R.layout.item_mine_sales);
        addItemType(60,R.layout.item_mine_balance);
        addItemType(61,R.layout.item_mine_withdraw);
        addItemType(81,R.layout.item_mine_team_member);

    }

    @Override
    protected void convert(MultipleViewHolder holder, MultipleItemEntity entity) {
        // Each case hands the holder to one show method. An item type with no case, such as 10,
        // falls to default, and this adapter does not touch its views.
        final int itemType = entity.getItemType();
        switch (itemType) {
            case 9:
                showTitle(holder, entity);
                break;
            case 22:
                showTop(holder, entity);
                break;
            case 82:
                showOrderTop(holder, entity);
                break;
            case 79:
                showBalanceTop(holder, entity);
                break;
            case 23:
                showBottom(holder, entity);
                break;
            case 61:
                showWithdraw(holder, entity);
                break;
            case 60:
                showBalance(holder, entity);
                break;
            case 81:
                showTeamMember(holder, entity);
                break;
            case 75:
                showSplit(holder, entity);
                break;
            case 80:
                showMemberTitle(holder, entity);
                break;
            default:
                break;
        }
    }

    /**
     * Order counters are ints, unlike showTop's doubles; SalesFields values must be Integer for
     * this type or the unboxing throws.
     */
    private void showOrderTop(MultipleViewHolder holder, MultipleItemEntity entity) {
        AppCompatTextView tvDayGet = holder.getView(R.id.tvDayGet);
        AppCompatTextView tvDayGoods = holder.getView(R.id.tvDayGoods);
        AppCompatTextView tvTotalGet = holder.getView(R.id.tvTotalGet);
        AppCompatTextView tvTotalGoodGet = holder.getView(R.id.tvTotalGoodGet);
        AppCompatTextView tvYestdayGet = holder.getView(R.id.tvYestdayGet);
        AppCompatTextView tvYestdayGoodGet = holder.getView(R.id.tvYestdayGoodGet);
        AppCompatTextView tvNewPeople = holder.getView(R.id.tvNewPeople);
        AppCompatTextView tvNewPeopleGood = holder.getView(R.id.tvNewPeopleGood);
        // The four captions are set in code on every bind rather than taken from the layout.
        AppCompatTextView tv1 = holder.getView(R.id.tv1);
        AppCompatTextView tv2 = holder.getView(R.id.tv2);
        AppCompatTextView tv3 = holder.getView(R.id.tv3);
        AppCompatTextView tv4 = holder.getView(R.id.tv4);
        tv1.setText("累计订单(单）");
        tv2.setText("今日订单(单）");
        tv3.setText("本周订单(单）");
        tv4.setText("本月订单(单）");
        // Each count is unboxed from the entity, so a missing field throws a NullPointerException
        // before any view is set.
        final int todaySales = entity.getField(SalesFields.TODAY_SALES);
        final int todayGoodSales = entity.getField(SalesFields.TODAY_GOOD_SALES);
        final int weekSales = entity.getField(SalesFields.WEEK_SALES);
        final int weekGoodSales = entity.getField(SalesFields.WEEK_GOOD_SALES);
        final int monthSales = entity.getField(SalesFields.MONTH_SALES);
        final int monthGoodSales = entity.getField(SalesFields.MONTH_GOOD_SALES);
        final int totalSales = entity.getField(SalesFields.TOTAL_SALES);
        final int totalGoodSales = entity.getField(SalesFields.TOTAL_GOOD_SALES);

        // Values go to views by position, not by view name. tvDayGet gets the total count,
        // tvTotalGet today's, tvYestdayGet the week's and tvNewPeople the month's, and each goods
        // count goes in the matching second view. For example, totalSales 120 shows as 120 in
        // tvDayGet.
        tvDayGet.setText(String.valueOf(totalSales));
        tvDayGoods.setText(String.valueOf(totalGoodSales));
        tvTotalGet.setText(String.valueOf(todaySales));
        tvTotalGoodGet.setText(String.valueOf(todayGoodSales));
        tvYestdayGet.setText(String.valueOf(weekSales));
        tvYestdayGoodGet.setText(String.valueOf(weekGoodSales));
        tvNewPeople.setText(String.valueOf(monthSales));
        tvNewPeopleGood.setText(String.valueOf(monthGoodSales));
    }

    /**
     * Fills a team member row with the avatar, join time, nickname and the TAG text as the member
     * type; all four fields are read as String.
     */
    private void showTeamMember(MultipleViewHolder holder, MultipleItemEntity entity) {
        AppCompatImageView ivAvatar = holder.getView(R.id.ivAvatar);
        AppCompatTextView tvNickName = holder.getView(R.id.tvNickName);
        AppCompatTextView tvTime = holder.getView(R.id.tvTime);
        AppCompatTextView tvTypeName = holder.getView(R.id.tvTypeName);
        final String imageUrl = entity.getField(MultipleFields.IMAGE_URL);
        final String time = entity.getField(MultipleFields.TIME);
        final String tag = entity.getField(MultipleFields.TAG);
        final String name = entity.getField(MultipleFields.NAME);
        // The avatar loads asynchronously with the circular avatar options while the text fields
        // are set right away.
        GlideApp.with(mContext).load(imageUrl).apply(ImageOptionUtils.getCircleAvatarOptions()).into(ivAvatar);
        tvTime.setText(time);
        tvNickName.setText(name);
        tvTypeName.setText(tag);
    }

    private void showBalanceTop(MultipleViewHolder holder, MultipleItemEntity entity) {
        AppCompatTextView tvVipNumber = holder.getView(R.id.tvVipNumber);
        AppCompatTextView tvShopNumber = holder.getView(R.id.tvShopNumber);
        AppCompatTextView tvTotal = holder.getView(R.id.tvTotal);
        AppCompatTextView tvNewPeople = holder.getView(R.id.tvNewPeople);

        // All four counts must be Integer in the entity; for example, a total of 12 renders as
        // 总人数12人.
        final int vipNumber = entity.getField(MineTeamMemberFields.VIP_NUMBER);
        final int shopNumber = entity.getField(MineTeamMemberFields.SHOP_NUMBER);
        final int total = entity.getField(MineTeamMemberFields.TOTAL_NUMBER);
        final int newPeople = entity.getField(MineTeamMemberFields.NEW_NUMBER);

        tvNewPeople.setText(String.valueOf(newPeople));
        tvTotal.setText("总人数" + String.valueOf(total) + "人");
        tvShopNumber.setText(String.valueOf(shopNumber));
        tvVipNumber.setText(String.valueOf(vipNumber));

        // layoutLeft and layoutRight are reported as child clicks, so the adapter's owner decides
        // what each panel opens.
        holder.addOnClickListener(R.id.layoutLeft);
        holder.addOnClickListener(R.id.layoutRight);
    }

    private void showMemberTitle(MultipleViewHolder holder, MultipleItemEntity entity) {
        AppCompatTextView tvTime = holder.getView(R.id.tvTime);
        AppCompatTextView tvTitle = holder.getView(R.id.tvTitle);
        final String time = entity.getField(MultipleFields.TIME);
        // TEXT holds an int count here, while other row types store a String under TEXT; with 3
        // the title reads 本月新增队员（3）.
        final int text = entity.getField(MultipleFields.TEXT);
        tvTime.setText(time);
        tvTitle.setText("本月新增队员（" + text + "）");

        // Both the time label and the arrow view are registered, so a tap on either reaches the
        // same child click handler with its own view id.
        holder.addOnClickListener(R.id.tvTime);
        holder.addOnClickListener(R.id.iconArrow);
    }

    private void showSplit(MultipleViewHolder holder, MultipleItemEntity entity) {
        final int topR = entity.getField(MultipleFields.LEFT);
        final int bottomR = entity.getField(MultipleFields.RIGHT);
        // The height in pt comes from the NAME field as an int and is converted by AutoSizeUtils
        // into pixels for the current screen.
        final int height = entity.getField(MultipleFields.NAME);
        AppCompatTextView split = holder.getView(R.id.split);
        // The cast assumes the split view is the row's root, whose parent is the RecyclerView;
        // with any other parent the LayoutParams are of another class and the cast throws.
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) split.getLayoutParams();
        params.height = AutoSizeUtils.pt2px(mContext, height);
        split.setLayoutParams(params);
        split.setBackgroundResource(R.drawable.shape_split_white_f0_white);
    }

    /**
     * Withdrawal row: every field is a String, and the price is shown as given after a ¥ sign, so
     * its number format comes from the entity.
     */
    private void showWithdraw(MultipleViewHolder holder, MultipleItemEntity entity) {
        final String title = entity.getField(MultipleFields.TITLE);
        final String orderNumber = entity.getField(MultipleFields.TEXT);
        final String time = entity.getField(MultipleFields.TIME);
        final String status = entity.getField(MultipleFields.STATUS);
        final String price = entity.getField(MultipleFields.PRICE);
        final String remark = entity.getField(MultipleFields.TAG);

        AppCompatTextView tvTitle = holder.getView(R.id.tvTitle);
        AppCompatTextView tvValue = holder.getView(R.id.tvValue);
        AppCompatTextView tvOrderNumber = holder.getView(R.id.tvOrderNumber);
        AppCompatTextView tvTime = holder.getView(R.id.tvTime);
        AppCompatTextView tvStatus = holder.getView(R.id.tvStatus);
        AppCompatTextView tvRemark = holder.getView(R.id.tvRemark);

        tvTime.setText(time);
        tvValue.setText("¥" + price);
        tvTitle.setText(title);
        tvOrderNumber.setText("单号：" + orderNumber);
        tvStatus.setText(status);
        // The remark line is hidden when the remark is null or empty. Visibility is set in both
        // branches because holders are recycled.
        if (TextUtils.isEmpty(remark)) {
            tvRemark.setVisibility(View.GONE);
        } else {
            tvRemark.setVisibility(View.VISIBLE);
            tvRemark.setText("备注：" + remark);
        }
    }

    /**
     * Balance row: here STATUS and TAG are ints and PRICE is a double, while the withdrawal row
     * stores Strings under them, so the same MultipleFields keys carry different types per row
     * type.
     */
    private void showBalance(MultipleViewHolder holder, MultipleItemEntity entity) {
        final String title = entity.getField(MultipleFields.TITLE);
        final String orderNumber = entity.getField(MultipleFields.TEXT);
        final String time = entity.getField(MultipleFields.TIME);
        final String remark = entity.getField(MultipleFields.NAME);
        final String goodsName = entity.getField(MultipleFields.BANNERS);
        final int status = entity.getField(MultipleFields.STATUS);
        final int type = entity.getField(MultipleFields.TAG);
        final double price = entity.getField(MultipleFields.PRICE);

        AppCompatTextView tvTitle = holder.getView(R.id.tvTitle);
        AppCompatTextView tvValue = holder.getView(R.id.tvValue);
        AppCompatTextView tvOrderNumber = holder.getView(R.id.tvOrderNumber);
        AppCompatTextView tvTime = holder.getView(R.id.tvTime);
        AppCompatTextView tvRemark = holder.getView(R.id.tvRemark);
        AppCompatTextView tvGoodsName = holder.getView(R.id.tvGoodsName);
        final IconTextView iconType = holder.getView(R.id.iconType);

        tvTime.setText("结算时间：" + time);
        if (TextUtils.isEmpty(remark)) {
            tvRemark.setVisibility(View.GONE);
        } else {
            tvRemark.setVisibility(View.VISIBLE);
            tvRemark.setText("备注：" + remark);
        }

        if (TextUtils.isEmpty(goodsName)) {
            tvGoodsName.setVisibility(View.GONE);
        } else {
            tvGoodsName.setVisibility(View.VISIBLE);
            tvGoodsName.setText("产品名称：" + goodsName);
        }

        // Colors are looked up from resources on each bind. Type 1 shows the amount with a minus
        // sign in dark text, and any other type shows it with a plus sign in red. For example,
        // price 12.5 shows as -12.5 with type 1 and +12.5 with type 2, and a whole amount keeps
        // its decimal, as in 10.0.
        final int value_dark = ContextCompat.getColor(mContext, R.color.ec_text_333333);
        final int value_red = ContextCompat.getColor(mContext, R.color.ec_text_red_c20114);
        if (type == 1) {
            tvValue.setText("-" + String.valueOf(price));
            tvValue.setTextColor(value_dark);
        } else {
            tvValue.setText("+" + price);
            tvValue.setTextColor(value_red);
        }
        tvTitle.setText(title);
        tvOrderNumber.setText("订单号：" + orderNumber);
        // Each status from 1 to 6 picks its own icon and color; any other value, including 0, gets
        // the same icon as 6 but in grey.
        switch (status) {
            case 1:
                iconType.setText("{icon-66c}");
                iconType.setTextColor(Color.parseColor("#54D4B6"));
                break;
            case 2:
                iconType.setText("{icon-662}");
                iconType.setTextColor(Color.parseColor("#6371F3"));
                break;
            case 3:
                iconType.setText("{icon-666}");
                iconType.setTextColor(Color.parseColor("#F4BC1E"));
                break;
            case 4:
                iconType.setText("{icon-600}");
                iconType.setTextColor(Color.parseColor("#FF5555"));
                break;
            case 5:
                iconType.setText("{icon-664}");
                iconType.setTextColor(Color.parseColor("#0EB7E8"));
                break;
            case 6:
                iconType.setText("{icon-613}");
                iconType.setTextColor(Color.parseColor("#F9150F"));
                break;
            default:
                iconType.setText("{icon-613}");
                iconType.setTextColor(Color.parseColor("#999999"));
                break;
        }
    }

    /**
     * Amounts here are doubles, so the same SalesFields keys must hold Double for type 22 rows and
     * Integer for type 82 rows. As in showOrderTop, tvDayGet shows the total and tvTotalGet
     * today's figure, and String.valueOf prints 1500 as 1500.0.
     */
    private void showTop(MultipleViewHolder holder, MultipleItemEntity entity) {
        AppCompatTextView tvDayGet = holder.getView(R.id.tvDayGet);
        AppCompatTextView tvTotalGet = holder.getView(R.id.tvTotalGet);
        AppCompatTextView tvYestdayGet = holder.getView(R.id.tvYestdayGet);
        AppCompatTextView tvNewPeople = holder.getView(R.id.tvNewPeople);
        final double todaySales = entity.getField(SalesFields.TODAY_SALES);
        final double weekSales = entity.getField(SalesFields.WEEK_SALES);
        final double monthSales = entity.getField(SalesFields.MONTH_SALES);
        final double totalSales = entity.getField(SalesFields.TOTAL_SALES);

        tvDayGet.setText(String.valueOf(totalSales));
        tvTotalGet.setText(String.valueOf(todaySales));
        tvYestdayGet.setText(String.valueOf(weekSales));
        tvNewPeople.setText(String.valueOf(monthSales));
    }

    private void showTextText(MultipleViewHolder holder, MultipleItemEntity entity) {
        AppCompatTextView tvTitle = holder.getView(R.id.tvTitle);
        AppCompatTextView tvValue = holder.getView(R.id.tvValue);
        final String title = entity.getField(MultipleFields.TITLE);
        final String text = entity.getField(MultipleFields.TEXT);
        final int color = entity.getField(ColorFields.VALUE);
        tvTitle.setText(title);
        tvValue.setText(text);
        tvValue.setTextColor(ContextCompat.getColor(mContext, color));
    }
    /**
     * Order row: the goods name fills the title view, and tvTime shows the buyer after its
     * caption.
     */
    private void showBottom(MultipleViewHolder holder, MultipleItemEntity entity) {
        final String title = entity.getField(MultipleFields.TITLE);
        final String orderNumber = entity.getField(MultipleFields.TEXT);
        final String flowNumber = entity.getField(MultipleFields.BANNERS);
        final String time = entity.getField(MultipleFields.TIME);
        final String goodsName = entity.getField(MultipleFields.NAME);
        final String buyerName = entity.getField(MultipleFields.TAG);
        final double orderPrice = entity.getField(MultipleFields.PRICE);

        AppCompatTextView tvTitle = holder.getView(R.id.tvTitle);
        AppCompatTextView tvValue = holder.getView(R.id.tvValue);
        AppCompatTextView tvOrderNumber = holder.getView(R.id.tvOrderNumber);
        AppCompatTextView tvTime = holder.getView(R.id.tvTime);
        AppCompatTextView tvOrderPrice = holder.getView(R.id.tvOrderPrice);
        AppCompatTextView tvFlowNumber = holder.getView(R.id.tvFlowNumber);

        tvTime.setText("下单人："+buyerName);
        tvOrderPrice.setText("订单金额："+orderPrice);
        tvTitle.setText(goodsName);
        tvOrderNumber.setText("订单号：" + orderNumber+"(点击复制)");
        // The flow number line is hidden when the value is null or empty and shown otherwise; both
        // branches set visibility because holders are recycled.
        if (TextUtils.isEmpty(flowNumber)) {
            tvFlowNumber.setVisibility(View.GONE);
        } else {
            tvFlowNumber.setVisibility(View.VISIBLE);
        }

        tvFlowNumber.setText("物流号：" + flowNumber+"(点击复制)");

        // Both number views report child clicks with their own view ids, for the adapter's owner
        // to act on.
        holder.addOnClickListener(R.id.tvFlowNumber);
        holder.addOnClickListener(R.id.tvOrderNumber);
    }
    /**
     * Section title row: only the title comes from the entity, while the more label is always set
     * to 查看更多.
     */
    private void showTitle(MultipleViewHolder holder, MultipleItemEntity entity) {
        final String title = entity.getField(MultipleFields.TITLE);
        AppCompatTextView tvTitle = holder.getView(R.id.tvTitle);
        AppCompatTextView tvMore = holder.getView(R.id.tvMore);
        IconTextView iconArrow = holder.getView(R.id.iconArrow);
        tvTitle.setText(title);
        tvMore.setText("查看更多");
    }
}
