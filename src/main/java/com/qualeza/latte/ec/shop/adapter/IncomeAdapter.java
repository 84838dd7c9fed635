/*
 * Binds an income list with four row types: time headers, last-month deduction notices, a top text
 * row and per-period income rows. convert dispatches on the holder's view type. Type 3 only has
 * its layout inflated and gets no binding. A tap on an income row either asks the parent
 * ShopIncomeDelegate to apply for doubling or opens the member profit page through ARouter. Header
 * rows register child clicks so the owner can react, and removeData lets the owner drop a
 * contiguous range of rows.
 */
package com.qualeza.latte.ec.shop.adapter;

import android.graphics.Color;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.zenvotix.latte.ec.R;
import com.qualeza.latte.ec.EmptyUtils;
import com.qualeza.latte.ec.shop.ShopIncomeDelegate;
import com.qualeza.latte.ui.entiy.CommonOb;
import com.qualeza.latte.ui.recycler.MultipleItemEntity;
import com.qualeza.latte.ui.recycler.MultipleViewHolder;
import com.hjq.shape.view.ShapeTextView;
import com.joanzapata.iconify.widget.IconTextView;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * 收益
 */

public class IncomeAdapter extends BaseMultiItemQuickAdapter<MultipleItemEntity,MultipleViewHolder> {

    public IncomeAdapter(List<MultipleItemEntity> data) {
        super(data);
        init();
    }

    /**
     * Held weakly so the adapter does not keep the parent delegate alive. setmParentDelegate must
     * be called before a state-0 row showing the doubling text is tapped, because the click
     * handler dereferences this field.
     */
    private WeakReference<ShopIncomeDelegate> mParentDelegate = null;
    private void init() {
        // These type numbers must match each entity's item type, since the multi-item base adapter
        // picks the layout from that type.
        addItemType(1, R.layout.item_income_time);
        addItemType(2, R.layout.item_income_title);
        addItemType(3, R.layout.item_income_text_top);
        addItemType(4, R.layout.item_income_text);
    }
    public void setmParentDelegate(ShopIncomeDelegate mParentDelegate) {
        this.mParentDelegate = new WeakReference<>(mParentDelegate);
    }

    @Override
    protected void convert(MultipleViewHolder holder, MultipleItemEntity item) {
        if (EmptyUtils.isEmpty(item)) {
            return;
        }
        // The view type comes from the entity's item type, so 1 binds a time header, 2 a deduction
        // notice and 4 an income row.
        final int type = holder.getItemViewType();
        switch (type) {
            case 1:
                showIcomeText(holder,item);
                break;
            case 2:
                showIcomePrice(holder,item);
                break;
            case 4:
                showIcomeInfo(holder,item);
                break;
                default:
                    break;
        }

    }

        /**
         * item_income
         * 基础信息
         * @param holder
         * @param item
         */
     private void showIcomeInfo(MultipleViewHolder holder,MultipleItemEntity item) {
         AppCompatTextView tvWithDrawTime = holder.getView(R.id.item_time_desc);
         AppCompatTextView tvWithStatue = holder.getView(R.id.item_order_desc);
         AppCompatTextView tvDrawMonry = holder.getView(R.id.item_price_desc);
         AppCompatTextView tvNoticeTime = holder.getView(R.id.item_statue_desc);
         AppCompatTextView price_fb = holder.getView(R.id.item_price_fb);
         View rl_click = holder.getView(R.id.item_click);
         //时间
         String tvtimedesc = item.getField(CommonOb.ExtendFields.EXTEND_7);
         // Each field is written, or set to an empty string when missing, so recycled rows never
         // show stale values.
         if (EmptyUtils.isNotEmpty(tvtimedesc)) {
             tvWithDrawTime.setText(tvtimedesc);
         } else {
             tvWithDrawTime.setText("");
         }
         //订单状态
         String tvstatuedesc = item.getField(CommonOb.ExtendFields.EXTEND_4);
         if (EmptyUtils.isNotEmpty(tvstatuedesc)) {
             tvWithStatue.setText(tvstatuedesc);
         } else {
             tvWithStatue.setText("");
         }
         //钱数
         String tvmorenydesc = item.getField(CommonOb.ExtendFields.EXTEND_1);
         if (EmptyUtils.isNotEmpty(tvmorenydesc)) {
             // The amount gets a yuan sign prefix, so "12.50" shows as "¥12.50".
             tvDrawMonry.setText("¥" + tvmorenydesc);
         } else {
             tvDrawMonry.setText("");
         }
         //状态
         final int stateCode = item.getField(CommonOb.ExtendFields.EXTEND_5);
         String tvnoticedesc = item.getField(CommonOb.ExtendFields.EXTEND_6);
         if (EmptyUtils.isNotEmpty(tvnoticedesc)) {
             tvNoticeTime.setText(tvnoticedesc);
         } else {
             // With no notice text, the label falls back to the view-details text.
             tvNoticeTime.setText("查看详情");
         }
         // The colour name maps to a hex value for cyan, red or grey. A missing or unknown name
         // keeps the default grey #999999.
         String colorStr = item.getField(CommonOb.ExtendFields.EXTEND_10);
         String color = "#999999";
         if(EmptyUtils.isNotEmpty(colorStr)){
             if(colorStr.equals("cyan")){
                 color = "#00a0e9";
             }else if (colorStr.equals("red")){
                 color = "#FC0D5E";
             }else if (colorStr.equals("grey")){
                 color = "#999999";
             }
         }
         // All three branches apply the same colour. The state only decides whether price_fb is
         // shown, which happens for state 1 alone.
         if(stateCode == 0){
             if(tvnoticedesc.contains("申请")){
                 tvNoticeTime.setTextColor(Color.parseColor(color));
             }else{
                 tvNoticeTime.setTextColor(Color.parseColor(color));
             }
             price_fb.setVisibility(View.GONE);
         }else if(stateCode == 1){
             price_fb.setVisibility(View.VISIBLE);
             tvNoticeTime.setTextColor(Color.parseColor(color));
         }else{
             price_fb.setVisibility(View.GONE);
             tvNoticeTime.setTextColor(Color.parseColor(color));
         }

         //间隔色
         if (holder.getLayoutPosition() % 2 == 0) {
             //双数选用 f5f5f5 色值
             holder.itemView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.ec_color_bg_f5f5f5));
         } else {
             //单数选用 fff 色值
             holder.itemView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
         }
         //查看详情
         final String uStartDay = item.getField(CommonOb.MultipleFields.TIME);
         // Both days are read from the same TIME field, so start_day and end_day always carry the
         // same value.
         final String uEndDay = item.getField(CommonOb.MultipleFields.TIME);
         // Only state 0 with notice text exactly equal to "申请翻倍" calls the parent's applyOver with
         // the day. Every other case opens the profit page with the same two extras.
         rl_click.setOnClickListener(v->{
             if(stateCode == 0){
                 if(tvnoticedesc.equals("申请翻倍")){
                     if(mParentDelegate.get()!=null) {
                         mParentDelegate.get().applyOver(uStartDay);
                     }
                 }else {
                     ARouter.getInstance().build("/shop/member/profit")
                             .withString("start_day", uStartDay)
                             .withString("end_day", uEndDay).navigation();
                 }
             }else if(stateCode == 1){
                 ARouter.getInstance().build("/shop/member/profit")
                         .withString("start_day",uStartDay)
                         .withString("end_day",uEndDay).navigation();
             }else{
                 ARouter.getInstance().build("/shop/member/profit")
                         .withString("start_day",uStartDay)
                         .withString("end_day",uEndDay).navigation();
             }
         });
     }

    /**
     * income_title
     * 上月收益消息
     * @param holder
     * @param item
     */
     private void showIcomePrice(MultipleViewHolder holder, MultipleItemEntity item){
         ShapeTextView tvPrice = holder.getView(R.id.income_title);

         final String textStr = item.getField(CommonOb.MultipleFields.TEXT);//数量
         // SUBTITLE is unboxed to double, so it must be non-null.
         final double deduction = item.getField(CommonOb.MultipleFields.SUBTITLE);//扣除收益
         // The notice appears only for a positive deduction. For example, a count of 3 and a
         // deduction of 12.5 name 3 orders and ¥12.5. Zero or negative values clear and hide the
         // notice.
         if(deduction>0.0) {
             tvPrice.setText("上月售后订单" + textStr + "笔,扣除收益¥" + deduction);
             tvPrice.setVisibility(View.VISIBLE);
         }else{
             tvPrice.setText("");
             tvPrice.setVisibility(View.GONE);
         }
     }

    /**
     * income_time
     * 时间信息处理
     * @param holder
     * @param item
     */
     private void showIcomeText(MultipleViewHolder holder,MultipleItemEntity item){
         AppCompatTextView tvTime = holder.getView(R.id.income_time);
         AppCompatTextView tvPrice = holder.getView(R.id.income_price);
         IconTextView imIcon = holder.getView(R.id.iconArrow);

         final String textStr = item.getField(CommonOb.MultipleFields.TEXT);

         if (EmptyUtils.isNotEmpty(textStr)) {
             tvTime.setText(textStr);
         } else {
             tvTime.setText("");
         }
         final String tvpricetitle =  item.getField(CommonOb.ExtendFields.EXTEND_3);
         final String tvpricedesc =  item.getField(CommonOb.ExtendFields.EXTEND_4);
         // Title and description are joined with a space, and a null part appears as the text
         // null.
         tvPrice.setText(tvpricetitle+" "+tvpricedesc);

         // STATUS is unboxed for the test, so it must be a non-null Boolean. True shows icon-7d2
         // and false shows icon-7d1.
         final Boolean stateCode = item.getField(CommonOb.MultipleFields.STATUS);//图标
         if(stateCode)
             imIcon.setText("{icon-7d2}");
         else
             imIcon.setText("{icon-7d1}");
         
         //监听
         holder.addOnClickListener(R.id.income_time);
         // The time text, the arrow and the whole header all report to the base adapter's
         // child-click listener, which leaves the reaction to the owner.
         holder.addOnClickListener(R.id.iconArrow);
         holder.addOnClickListener(R.id.item_income);
     }

    public void removeData(int index, int count) {
        // Removes count rows starting at index, walking from the last row down to the first so the
        // remaining indices stay valid. For example, index 2 with count 3 removes positions 4, 3
        // and then 2.
        int allCount = index + count;
        mData.subList(index, allCount);
        for (int i = allCount - 1; i >= index; i--) {
            mData.remove(i);
        }
        // One range notification covers the whole removal. index plus count must not exceed the
        // data size, or the removal throws.
        notifyItemRangeRemoved(index, count);
    }
}
