/*
 * Multi-type adapter for an income screen. It maps item type codes to layouts, fills each row from
 * MultipleItemEntity fields, and routes taps to the delegate. Header taps call showRule with the
 * row's tag, and the "more" row calls showMore. The delegate is set through setDelegate and
 * cleared when the adapter is detached from its RecyclerView. Every click handler checks for null
 * first, so taps after that do nothing.
 */
package com.qualeza.latte.ec.mine.delegate;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.zenvotix.latte.ec.R;
import com.qualeza.latte.ec.ImageOptionUtils;
import com.qualeza.latte.ui.image.GlideApp;
import com.qualeza.latte.ui.recycler.MultipleFields;
import com.qualeza.latte.ui.recycler.MultipleItemEntity;
import com.qualeza.latte.ui.recycler.MultipleViewHolder;
import com.joanzapata.iconify.widget.IconTextView;

import java.util.List;

public class BaseServiceInComeAdapter extends BaseMultiItemQuickAdapter<MultipleItemEntity, MultipleViewHolder> {

    /**
     * Set from outside and cleared on detach; can be null whenever a row is bound.
     */
    private BaseServiceIncomeDelegate mDelegate;

    public void setDelegate(BaseServiceIncomeDelegate delegate) {
        this.mDelegate = delegate;
    }

    public BaseServiceInComeAdapter(List<MultipleItemEntity> data) {
        super(data);
        init();
    }

    /**
     * Codes 102 and 103 share one filling method, showHeader. Code 99 is the service header, 100 a
     * record row and 101 the "more" row.
     */
    private void init() {
        addItemType(99, R.layout.layout_header_base_service_income_3);
        addItemType(102, R.layout.layout_header_base_recommend_income_2);
        addItemType(103, R.layout.layout_header_base_total_income);
        addItemType(100, R.layout.item_base_service_income);
        addItemType(101, R.layout.item_base_service_more);
    }

    @Override
    protected void convert(MultipleViewHolder holder, MultipleItemEntity item) {
        // A type with no case here is left as its inflated layout.
        switch (item.getItemType()) {
            case 99:
                showHeaderService(holder, item);
                break;
            case 100:
                showItem(holder, item);
                break;
            case 102://推广收益
            case 103://所有收益
                showHeader(holder, item);
                break;
            case 101://加载更多
                LinearLayoutCompat layoutMore = holder.getView(R.id.layoutMore);
                // The listener is set again on every bind, because holders are reused across rows.
                layoutMore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (mDelegate != null) {
                            mDelegate.showMore();
                        }
                    }
                });
                break;
        }
    }

    private void showHeaderService(MultipleViewHolder holder, MultipleItemEntity item) {
        AppCompatTextView tvMember = holder.getView(R.id.tvMember);
        AppCompatTextView tvDirect = holder.getView(R.id.tvDirect);
        LinearLayoutCompat layoutMember = holder.getView(R.id.layoutMember);
        LinearLayoutCompat layoutDirect = holder.getView(R.id.layoutDirect);

        // Here TITLE and TEXT hold numbers, while showItem reads the same keys as strings, so what
        // a field holds depends on the item type.
        double price = item.getField(MultipleFields.TITLE);
        double memberPrice = item.getField(MultipleFields.TEXT);
        // TITLE goes to the tvDirect view and TEXT to the tvMember view.
        tvDirect.setText(String.valueOf(price));
        tvMember.setText(String.valueOf(memberPrice));
        // Both layouts open the same rule, chosen by this row's tag.
        final String tag=  item.getField(MultipleFields.TAG);
        layoutDirect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mDelegate != null) {
                    mDelegate.showRule(tag);
                }
            }
        });
        layoutMember.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mDelegate != null) {
                    mDelegate.showRule(tag);
                }
            }
        });
    }

    private void showItem(MultipleViewHolder holder, MultipleItemEntity item) {
        AppCompatImageView ivAvatar = holder.getView(R.id.ivAvatar);
        AppCompatTextView tvTitle = holder.getView(R.id.tvTitle);
        AppCompatTextView tvPrice = holder.getView(R.id.tvPrice);
        AppCompatTextView tvOrderNumber =   holder.getView(R.id.tvOrderNumber);
        AppCompatTextView tvGetPeople =   holder.getView(R.id.tvGetPeople);

        String imageUrl = item.getField(MultipleFields.IMAGE_URL);
        GlideApp.with(mContext)
                .load(imageUrl)
                .apply(ImageOptionUtils.getCircleAvatarOptions())
                .into(ivAvatar);
        String title = item.getField(MultipleFields.TITLE);
        String orderNumber = item.getField(MultipleFields.TEXT);
        String name = item.getField(MultipleFields.NAME);
        String status = item.getField(MultipleFields.STATUS);
        double price = item.getField(MultipleFields.PRICE);
        // In record rows TAG holds an int, whereas the header rows read it as a String.
        int type = item.getField(MultipleFields.TAG);
        tvTitle.setText("下单人："+title);
        tvOrderNumber.setText("订单号："+orderNumber);
        tvGetPeople.setText("收货人："+status+"["+name+"]");
        // A tag below 20 marks the amount as added, otherwise as subtracted. For example, a tag of
        // 12 with price 3.5 shows "+3.5", and a tag of 25 shows "-3.5".
        tvPrice.setText(type<20?"+"+price:"-"+price);

    }

    private void showHeader(MultipleViewHolder holder, MultipleItemEntity item) {
        AppCompatTextView tvTotalMoney = holder.getView(R.id.tvTotalMoney);
        AppCompatTextView tvDirectMoney = holder.getView(R.id.tvDirectMoney);
        AppCompatTextView tvGoldMoney = holder.getView(R.id.tvGoldMoney);
        AppCompatTextView tvSilverMoney = holder.getView(R.id.tvSilverMoney);

        AppCompatTextView tv1 = holder.getView(R.id.tv1);
        IconTextView iconHelp = holder.getView(R.id.iconHelp);

        // The amounts map as follows: TITLE to total, TEXT to direct, NAME to gold and PRICE to
        // silver.
        double titleNum = item.getField(MultipleFields.TITLE);
        double textNum = item.getField(MultipleFields.TEXT);
        double nameNum = item.getField(MultipleFields.NAME);
        double priceNum = item.getField(MultipleFields.PRICE);

        tvTotalMoney.setText(String.valueOf(titleNum));
        tvDirectMoney.setText(String.valueOf(textNum));
        tvGoldMoney.setText(String.valueOf(nameNum));
        tvSilverMoney.setText(String.valueOf(priceNum));

        final String tag= item.getField(MultipleFields.TAG);


        // The help icon and tv1 both open the rule for this row's tag.
        iconHelp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mDelegate != null) {
                    mDelegate.showRule(tag);
                }
            }
        });

        tv1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mDelegate != null) {
                    mDelegate.showRule(tag);
                }
            }
        });
    }
    /**
     * Dropping the delegate here means taps on rows that are still shown no longer reach it.
     */
    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        this.mDelegate = null;
    }
}
