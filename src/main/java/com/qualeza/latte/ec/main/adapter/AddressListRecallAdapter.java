/*
 * Binds address rows for a multi-type list in which item type 1 is the only registered type. Each
 * bind fills in the address text, decides which tag views show and sets their margins, then waits
 * for a pre-draw pass so the name-and-phone line can be split across two text views using the
 * measured width. The split point indexOfText belongs to the adapter, not to a row: the first
 * pre-draw that yields a positive value fixes it, and every later row reuses it.
 */
package com.qualeza.latte.ec.main.adapter;

import android.text.TextPaint;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.zenvotix.latte.ec.R;
import com.qualeza.latte.ui.entiy.CommonOb;
import com.qualeza.latte.ui.recycler.MultipleItemEntity;
import com.qualeza.latte.ui.recycler.MultipleViewHolder;
import com.qualeza.latte.util.EmptyUtils;

import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class AddressListRecallAdapter extends BaseMultiItemQuickAdapter<MultipleItemEntity, MultipleViewHolder> {
    /**
     * How many characters fit on the first info line; 0 means not yet measured. It is shared by
     * all rows and is never reset once it is positive.
     */
    private int indexOfText;
    private boolean isOrderSure;
    private boolean isComeSales = false;

    public AddressListRecallAdapter(List<MultipleItemEntity> data) {
        super(data);
        init();
    }

    @Override
    protected void convert(MultipleViewHolder holder, MultipleItemEntity item) {
        final AppCompatTextView tvName = holder.getView(R.id.item_address_name);
        final AppCompatTextView tvPhone = holder.getView(R.id.item_address_phone);
        final AppCompatTextView tvTagDefault = holder.getView(R.id.item_address_tag_default);
        final AppCompatTextView tvTagBlue = holder.getView(R.id.item_address_tag_blue);
        final AppCompatTextView tvTagGreen = holder.getView(R.id.item_address_tag_green);
        final AppCompatTextView tvInfo = holder.getView(R.id.item_address_info);
        final AppCompatTextView tvInfo2 = holder.getView(R.id.item_address_info_l);
        String name = item.getField(CommonOb.AddressListFields.NAME);
        String phone = item.getField(CommonOb.AddressListFields.PHONE);
        // Stays empty unless both name and phone are present, and an empty value makes
        // showAddressInfo blank both info lines. For example, name Ann and phone 555 give "Ann
        // 555", ten characters with four spaces between them.
        String nameAndPhone = "";
        if(EmptyUtils.isNotEmpty(name)&&EmptyUtils.isNotEmpty(phone)){
            StringBuffer namePhoneBuffer = new StringBuffer();
            namePhoneBuffer.append(name);
            namePhoneBuffer.append("    ");
            namePhoneBuffer.append(phone);
            nameAndPhone = namePhoneBuffer.toString();
        }
        // Unboxed, so an item without TAG throws rather than treating the row as
        // non-default.
        boolean isDefaultAddress = item.getField(CommonOb.CommonFields.TAG);
        Object addressTag1 =item.getField(CommonOb.ExtendFields.EXTEND_1) ;
        Object addressTag2 = item.getField(CommonOb.ExtendFields.EXTEND_2);
        // The casts require the tag views to sit in a ConstraintLayout. Each branch that shows a
        // tag writes its margin, so a recycled row does not keep a margin left over from an
        // earlier item.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) tvTagBlue.getLayoutParams();
        ConstraintLayout.LayoutParams layoutParams1 = (ConstraintLayout.LayoutParams) tvTagGreen.getLayoutParams();
        // Default row: the default badge comes first, so each visible extra tag gets a 4pt left
        // gap, and the info text is padded by 10pt even when there are no extra tags.
        if (isDefaultAddress) {
            tvTagDefault.setVisibility(View.VISIBLE);
            if (EmptyUtils.isNotEmpty(addressTag1)) {
                // Tag values are cast to String, so a non-String EXTEND_1 or EXTEND_2 value fails
                // here.
                tvTagBlue.setText((String)addressTag1);
                layoutParams.leftMargin = AutoSizeUtils.pt2px(mContext,4);
                tvTagBlue.setLayoutParams(layoutParams);
                tvTagBlue.setVisibility(View.VISIBLE);
            } else {
                tvTagBlue.setVisibility(View.GONE);
            }
            if (EmptyUtils.isNotEmpty(addressTag2)) {
                tvTagGreen.setText((String)addressTag2);
                layoutParams1.leftMargin = AutoSizeUtils.pt2px(mContext,4);
                tvTagGreen.setLayoutParams(layoutParams1);
                tvTagGreen.setVisibility(View.VISIBLE);
            } else {
                tvTagGreen.setVisibility(View.GONE);
            }

            tvInfo.setPadding(AutoSizeUtils.pt2px(mContext, 10), 0, 0, 0);
        } else {
            // Non-default row: whichever tag shows first sits flush with a 0 margin, and a green
            // tag that follows a blue one gets a 4pt gap.
            tvTagDefault.setVisibility(View.GONE);
            if (EmptyUtils.isNotEmpty(addressTag1)) {
                tvTagBlue.setText((String)addressTag1);
                tvTagBlue.setVisibility(View.VISIBLE);
                layoutParams.leftMargin = 0;
                tvTagBlue.setLayoutParams(layoutParams);
                if (EmptyUtils.isNotEmpty(addressTag2)) {
                    tvTagGreen.setText((String)addressTag2);
                    layoutParams1.leftMargin = AutoSizeUtils.pt2px(mContext,4);
                    tvTagGreen.setLayoutParams(layoutParams1);
                    tvTagGreen.setVisibility(View.VISIBLE);
                } else {
                    tvTagGreen.setVisibility(View.GONE);
                }
                tvInfo.setPadding(AutoSizeUtils.pt2px(mContext, 10), 0, 0, 0);
            } else {
                if (EmptyUtils.isNotEmpty(addressTag2)) {
                    tvTagGreen.setText((String)addressTag2);
                    tvTagGreen.setVisibility(View.VISIBLE);
                    layoutParams1.leftMargin = 0;
                    tvTagGreen.setLayoutParams(layoutParams1);
                    tvInfo.setPadding(AutoSizeUtils.pt2px(mContext, 10), 0, 0, 0);
                } else {
                    tvTagGreen.setVisibility(View.GONE);
                    // No badge and no tags, so the info text loses its left padding.
                    tvInfo.setPadding(0, 0, 0, 0);
                }
                tvTagBlue.setVisibility(View.GONE);
            }

        }
        // This view receives the full address field; the name goes into the combined info line
        // instead.
        tvName.setText((String) item.getField(CommonOb.AddressListFields.FULL_ADDRESS));
        // nameAndPhone is reassigned above, so the anonymous listener cannot capture it directly;
        // this final copy can be captured.
        final String finalNameAndPhone = nameAndPhone;
        // A listener is added on every bind and removes itself before its first draw. Measuring
        // here is needed because getMeasuredWidth is 0 before layout.
        tvInfo.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
            // The listener is removed first so the split runs once for each registration, and
            // returning true lets this frame draw.
            tvInfo.getViewTreeObserver().removeOnPreDrawListener(this);
            // The split is measured only while no positive value exists, so later rows reuse the
            // first result even when their text or width differ. An empty string yields 0, which
            // leaves the value unset for the next row to measure.
            if (indexOfText <= 0) {
                indexOfText = getLineMaxNumber(finalNameAndPhone, tvInfo.getPaint(), tvInfo.getMeasuredWidth());
            }
            showAddressInfo(tvInfo, tvInfo2, finalNameAndPhone);
           return true;
            }
        });


        holder.addOnClickListener(R.id.item_address_content);
    }

    private void showAddressInfo(@NonNull AppCompatTextView tvInfo,@NonNull AppCompatTextView tvInfo2,String nameAndPhone){
        // Needs both text and a positive split point, otherwise both lines are blanked and the
        // second is hidden. For example, a split of 30 with a 35-character string puts the first
        // 30 characters on tvInfo and the last 5 on tvInfo2; a string of 30 characters or fewer
        // stays on one line.
        if (EmptyUtils.isNotEmpty(nameAndPhone) && indexOfText > 0) {
            int totalCharLength = nameAndPhone.length();
            if (totalCharLength > indexOfText) {
                String substring = nameAndPhone.substring(0, indexOfText);
                String substring2 = nameAndPhone.substring(indexOfText);
                tvInfo.setText(substring);
                tvInfo2.setText(substring2);
                tvInfo2.setVisibility(View.VISIBLE);
            } else {
                tvInfo.setText(nameAndPhone);
                tvInfo2.setVisibility(View.GONE);
            }
        } else {
            tvInfo.setText("");
            tvInfo2.setText("");
            tvInfo2.setVisibility(View.GONE);
            tvInfo2.setVisibility(View.GONE);
        }
    }

    private void init() {
        // Items of type 1 inflate this layout.
        addItemType(1, R.layout.item_address_n_n_layout_recall);
    }

    // Estimates how many characters fit on one line from the average character width
    private int getLineMaxNumber(String content, TextPaint textPaint, float visibleWidth) {
        if (EmptyUtils.isEmpty(content)) {
            return 0;
        }
        // For example, a width of 300px and a 20-character string measuring 200px give an average
        // of 10px, so 30 characters fit; the int cast drops any fraction.
        return (int) (visibleWidth / (textPaint.measureText(content) / content.length()));
    }
    public boolean isOrderSure() {
        return isOrderSure;
    }

    public void setOrderSure(boolean orderSure) {
        isOrderSure = orderSure;
    }

    public boolean isComeSales() {
        return isComeSales;
    }

    public void setComeSales(boolean comeSales) {
        isComeSales = comeSales;
    }
}
