/*
 * Binds coupon rows in a RecyclerView. Each row's item type picks one of six layouts and one of
 * six bind methods. The bind methods fill the title, TEXT, TIME and CONDITION fields and build the
 * same currency-prefixed amount label; they differ only in their extra controls. Type 1 rows keep
 * a selection flag in the entity's TAG field and keep it single-choice across the whole list:
 * selecting one row clears every other entry and asks the adapter to rebind it. Type 6 rows
 * register iconGet as a child click, so the listener the caller sets on the adapter handles that
 * tap.
 */
package com.qualeza.latte.ec.cart.adapter;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.zenvotix.latte.ec.R;
import com.qualeza.latte.app.Latte;
import com.qualeza.latte.ec.cart.FavourableConditionFields;
import com.qualeza.latte.ui.recycler.DataConverter;
import com.qualeza.latte.ui.recycler.MultipleFields;
import com.qualeza.latte.ui.recycler.MultipleItemEntity;
import com.qualeza.latte.ui.recycler.MultipleViewHolder;
import com.joanzapata.iconify.widget.IconTextView;

import java.util.List;

/**
 * Built only through the create factories. The list passed in becomes the adapter's backing data,
 * which the selection loop in showChooseEnable walks as mData.
 */
public class FavourableConditionAdapter extends BaseMultiItemQuickAdapter<MultipleItemEntity, MultipleViewHolder> implements OnItemClickListener {
    /**
     * init runs right after super, so the item types are registered before the adapter is attached
     * and asked for views.
     */
    private FavourableConditionAdapter(List<MultipleItemEntity> data) {
        super(data);
        init();
    }

    public static FavourableConditionAdapter create(List<MultipleItemEntity> data) {
        return new FavourableConditionAdapter(data);
    }

    /**
     * Calls converter.convert() once, at construction, and uses the returned list as the rows.
     */
    public static FavourableConditionAdapter create(DataConverter converter) {
        return new FavourableConditionAdapter(converter.convert());
    }

    private void init() {
        // Types 2, 4 and 5 share one layout, so their bind methods may only look up view ids that
        // this layout contains.
        addItemType(1, R.layout.item_favourable_condition_enable);
        addItemType(2, R.layout.item_favourable_condition_disenable);
        addItemType(3, R.layout.item_favourable_condition_mine_undo);
        addItemType(4, R.layout.item_favourable_condition_disenable);
        addItemType(5, R.layout.item_favourable_condition_disenable);
        addItemType(6, R.layout.item_favourable_condition_get);

    }

    @Override
    protected void convert(MultipleViewHolder holder, MultipleItemEntity item) {
        // The holder's view type comes from the entity's item type, so these cases have to use the
        // same numbers that init registers.
        switch (holder.getItemViewType()) {
            case 1:
                //可选的优惠券
                showChooseEnable(holder, item);
                break;
            case 2:
                //不可用优惠券
                showChooseDisEnable(holder, item);
                break;
            case 3:
                //未使用优惠券
                showUndo(holder, item);
                break;
            case 4:
                //已使用优惠券
                showDone(holder, item);
                break;
            case 5:
                //已过期优惠券
                showPast(holder, item);
                break;
            case 6:
                //可领取优惠券
                showGet(holder, item);
                break;
            default:
                break;
        }

    }

    private void showGet(MultipleViewHolder holder, MultipleItemEntity item) {
        //标题
        AppCompatTextView tvTitle = holder.getView(R.id.tvTitle);
        //发行方
        AppCompatTextView tvSystem = holder.getView(R.id.tvSystem);
        //截止时间
        AppCompatTextView tvTime = holder.getView(R.id.tvTime);
        //减免金额
        AppCompatTextView tvMinusPrice = holder.getView(R.id.tvMinusPrice);
        //使用条件
        AppCompatTextView tvCondition = holder.getView(R.id.tvCondition);
        //领取
        IconTextView iconGet = holder.getView(R.id.iconGet);
        String title = item.getField(MultipleFields.TITLE);
        String text = item.getField(MultipleFields.TEXT);
        String time = item.getField(MultipleFields.TIME);
        String condition = item.getField(FavourableConditionFields.CONDITION);
        // Unboxed to double at this line, so the entity must hold a non-null Double under
        // MINUS_PRICE or binding throws here.
        double minusPrice = item.getField(FavourableConditionFields.MINUS_PRICE);
        boolean tag = item.getField(MultipleFields.TAG);
        int id = item.getField(MultipleFields.ID);
        tvTime.setText(time);
        tvTitle.setText(title);
        tvSystem.setText(text);
        tvCondition.setText(condition);
        // Java prints the double in its default form, so 20.0 becomes "¥20.0" and 5.5 becomes
        // "¥5.5", with the currency sign at index 0.
        String price = "¥" + minusPrice;
        SpannableString sp = new SpannableString(price);
        // Shrinks only index 0, the currency sign, to 70% of the text size while the digits keep
        // full size. EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge out of the span.
        sp.setSpan(new RelativeSizeSpan(0.7f), 0, 1, Spanned
                .SPAN_EXCLUSIVE_EXCLUSIVE);
        tvMinusPrice.setText(sp);
        // Registers iconGet as a child-click view of the base adapter. Taps reach the item-child
        // click listener the caller sets on the adapter, together with this row's position, rather
        // than being handled here.
        holder.addOnClickListener(R.id.iconGet);

    }

    /**
     * Type 1 binding. The TAG field is the only selection state and lives in the entity, not the
     * view, so it survives view recycling and rebinding.
     */
    private void showChooseEnable(MultipleViewHolder helper, final MultipleItemEntity item) {
        //标题
        AppCompatTextView tvTitle = helper.getView(R.id.tvTitle);
        //发行方
        AppCompatTextView tvSystem = helper.getView(R.id.tvSystem);
        //截止时间
        AppCompatTextView tvTime = helper.getView(R.id.tvTime);
        //减免金额
        AppCompatTextView tvMinusPrice = helper.getView(R.id.tvMinusPrice);
        //使用条件
        AppCompatTextView tvCondition = helper.getView(R.id.tvCondition);
        //选择按钮
        IconTextView iconSelect = helper.getView(R.id.iconSelect);
        String title = item.getField(MultipleFields.TITLE);
        String text = item.getField(MultipleFields.TEXT);
        String time = item.getField(MultipleFields.TIME);
        String condition = item.getField(FavourableConditionFields.CONDITION);
        double minusPrice = item.getField(FavourableConditionFields.MINUS_PRICE);
        boolean tag = item.getField(MultipleFields.TAG);
        iconSelect.setVisibility(View.VISIBLE);
        tvTime.setText(time);
        tvTitle.setText(title);
        tvSystem.setText(text);
        tvCondition.setText(condition);
        String price = "¥" + minusPrice;
        SpannableString sp = new SpannableString(price);
        sp.setSpan(new RelativeSizeSpan(0.7f), 0, 1, Spanned
                .SPAN_EXCLUSIVE_EXCLUSIVE);
        tvMinusPrice.setText(sp);
        // Colour follows the stored flag on every bind. A row redrawn after another row's click
        // therefore shows the cleared state.
        if (tag) {
            iconSelect.setTextColor(ContextCompat.getColor(Latte.getApplicationContext(), R.color
                    .ec_text_red_c20114));
        } else {
            iconSelect.setTextColor(ContextCompat.getColor(Latte.getApplicationContext(), R.color
                    .ec_text_666666));
        }
        //设置选择按钮监听
        iconSelect.setOnClickListener(new View.OnClickListener() {

            // A new listener is set on every bind and replaces the old one, so the captured item
            // and iconSelect always belong to the row currently bound to this holder.
            @Override
            public void onClick(View view) {
                // Reads the flag again at tap time instead of using the bind-time copy, because
                // another row's click may have cleared it since this row was bound.
                boolean tag = item.getField(MultipleFields.TAG);
                // Tapping a selected coupon only deselects it and touches no other row, so the
                // list can end up with nothing selected.
                if (tag) {
                    item.setField(MultipleFields.TAG, false);
                    iconSelect.setTextColor(ContextCompat.getColor(Latte.getApplicationContext(), R
                            .color
                            .ec_text_666666));
                } else {
                    item.setField(MultipleFields.TAG, true);
                    iconSelect.setTextColor(ContextCompat.getColor(Latte.getApplicationContext(), R
                            .color
                            .ec_text_red_c20114));
                    // getAdapterPosition is taken at tap time, so it matches the row's current
                    // index in mData. Example: with three rows and a tap on row 1, rows 0 and 2
                    // get TAG false and are rebound, turning grey. Row 1 keeps the colour set just
                    // above without a notify of its own.
                    int pos = helper.getAdapterPosition();
                    int index = 0;
                    // The loop variable shadows the captured item, so inside the loop item means
                    // each list entry. The loop does not check item type, so every other entry has
                    // its TAG set to false.
                    for (MultipleItemEntity item : mData) {
                        if (pos != index) {
                            item.setField(MultipleFields.TAG, false);
                            notifyItemChanged(index);
                        }
                        index++;
                    }
                }
            }
        });

    }

    /**
     * Type 2 binding. It fills the shared text fields and the amount label only, with no control
     * or listener.
     */
    private void showChooseDisEnable(MultipleViewHolder holder, MultipleItemEntity item) {
        //标题
        AppCompatTextView tvTitle = holder.getView(R.id.tvTitle);
        //发行方
        AppCompatTextView tvSystem = holder.getView(R.id.tvSystem);
        //截止时间
        AppCompatTextView tvTime = holder.getView(R.id.tvTime);
        //减免金额
        AppCompatTextView tvMinusPrice = holder.getView(R.id.tvMinusPrice);
        //使用条件
        AppCompatTextView tvCondition = holder.getView(R.id.tvCondition);
        String title = item.getField(MultipleFields.TITLE);
        String text = item.getField(MultipleFields.TEXT);
        String time = item.getField(MultipleFields.TIME);
        String imageUrl = item.getField(MultipleFields.IMAGE_URL);
        String condition = item.getField(FavourableConditionFields.CONDITION);
        double minusPrice = item.getField(FavourableConditionFields.MINUS_PRICE);
        tvTime.setText(time);
        tvTitle.setText(title);
        tvSystem.setText(text);
        tvCondition.setText(condition);
        String price = "¥" + minusPrice;
        SpannableString sp = new SpannableString(price);
        sp.setSpan(new RelativeSizeSpan(0.7f), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvMinusPrice.setText(sp);
    }

    /**
     * Type 4 binding, identical to showChooseDisEnable and on the same layout.
     */
    private void showDone(MultipleViewHolder holder, MultipleItemEntity item) {
        //标题
        AppCompatTextView tvTitle = holder.getView(R.id.tvTitle);
        //发行方
        AppCompatTextView tvSystem = holder.getView(R.id.tvSystem);
        //截止时间
        AppCompatTextView tvTime = holder.getView(R.id.tvTime);
        //减免金额
        AppCompatTextView tvMinusPrice = holder.getView(R.id.tvMinusPrice);
        //使用条件
        AppCompatTextView tvCondition = holder.getView(R.id.tvCondition);
        String title = item.getField(MultipleFields.TITLE);
        String text = item.getField(MultipleFields.TEXT);
        String time = item.getField(MultipleFields.TIME);
        String imageUrl = item.getField(MultipleFields.IMAGE_URL);
        String condition = item.getField(FavourableConditionFields.CONDITION);
        double minusPrice = item.getField(FavourableConditionFields.MINUS_PRICE);
        tvTime.setText(time);
        tvTitle.setText(title);
        tvSystem.setText(text);
        tvCondition.setText(condition);
        String price = "¥" + minusPrice;
        SpannableString sp = new SpannableString(price);
        sp.setSpan(new RelativeSizeSpan(0.7f), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvMinusPrice.setText(sp);
    }

    /**
     * Type 5 binding, identical to showChooseDisEnable and on the same layout.
     */
    private void showPast(MultipleViewHolder holder, MultipleItemEntity item) {
        //标题
        AppCompatTextView tvTitle = holder.getView(R.id.tvTitle);
        //发行方
        AppCompatTextView tvSystem = holder.getView(R.id.tvSystem);
        //截止时间
        AppCompatTextView tvTime = holder.getView(R.id.tvTime);
        //减免金额
        AppCompatTextView tvMinusPrice = holder.getView(R.id.tvMinusPrice);
        //使用条件
        AppCompatTextView tvCondition = holder.getView(R.id.tvCondition);

        String title = item.getField(MultipleFields.TITLE);
        String text = item.getField(MultipleFields.TEXT);
        String time = item.getField(MultipleFields.TIME);
        String imageUrl = item.getField(MultipleFields.IMAGE_URL);
        String condition = item.getField(FavourableConditionFields.CONDITION);
        double minusPrice = item.getField(FavourableConditionFields.MINUS_PRICE);
        tvTime.setText(time);
        tvTitle.setText(title);
        tvSystem.setText(text);
        tvCondition.setText(condition);
        String price = "¥" + minusPrice;
        SpannableString sp = new SpannableString(price);
        sp.setSpan(new RelativeSizeSpan(0.7f), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvMinusPrice.setText(sp);
    }

    /**
     * Type 3 binding with the shared fields and amount label. Unlike showChooseEnable, it attaches
     * no click handling and reads no TAG.
     */
    private void showUndo(MultipleViewHolder holder, MultipleItemEntity item) {
        //标题
        AppCompatTextView tvTitle = holder.getView(R.id.tvTitle);
        //发行方
        AppCompatTextView tvSystem = holder.getView(R.id.tvSystem);
        //截止时间
        AppCompatTextView tvTime = holder.getView(R.id.tvTime);
        //减免金额
        AppCompatTextView tvMinusPrice = holder.getView(R.id.tvMinusPrice);
        //使用条件
        AppCompatTextView tvCondition = holder.getView(R.id.tvCondition);
        //选择按钮
        IconTextView iconSelect = holder.getView(R.id.iconSelect);
        String title = item.getField(MultipleFields.TITLE);
        String text = item.getField(MultipleFields.TEXT);
        String time = item.getField(MultipleFields.TIME);
        String condition = item.getField(FavourableConditionFields.CONDITION);
        double minusPrice = item.getField(FavourableConditionFields.MINUS_PRICE);
        tvTime.setText(time);
        tvTitle.setText(title);
        tvSystem.setText(text);
        tvCondition.setText(condition);
        String price = "¥" + minusPrice;
        SpannableString sp = new SpannableString(price);
        sp.setSpan(new RelativeSizeSpan(0.7f), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvMinusPrice.setText(sp);
    }

    /**
     * Makes the base adapter create MultipleViewHolder instances, the holder type every bind
     * method receives.
     */
    @Override
    protected MultipleViewHolder createBaseViewHolder(View view) {
        return MultipleViewHolder.create(view);
    }

    @Override
    public void onItemClick(int position) {

    }
}
