/*
 * Binds address rows of view type 1. Each row shows the full address in one view and a "name
 * phone" line split over two views. Up to three tag labels (default, blue, green) are shown, and
 * their margins and the info padding change with which tags are present. The split point comes
 * from a pre-draw callback, which estimates how many characters fit on a line and caches that
 * count in indexOfText, a value shared by every row. isOrderSure and isComeSales are kept through
 * getters and setters, and convert never reads them.
 */
package com.qualeza.latte.ec.mine.adapter;

import android.text.TextPaint;
import android.view.View;
import android.view.ViewTreeObserver;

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

public class AddressListNAdapter extends BaseMultiItemQuickAdapter<MultipleItemEntity, MultipleViewHolder> {
    private boolean isOrderSure;
    private boolean isComeSales=false;
    /**
     * Characters that fit on one line of tvInfo, with 0 meaning not yet measured. It is computed
     * only while it is 0 or less, then reused for every later row, so all rows are split as if
     * tvInfo had the width of the first one measured.
     */
    private int indexOfText;
    public  AddressListNAdapter(List<MultipleItemEntity> data) {
        super(data);
        // Registers the layout for item type 1 only. An entity of any other type has no layout in
        // this adapter.
        init();
    }
    @Override
    protected void convert(MultipleViewHolder helper, MultipleItemEntity item) {
        final AppCompatTextView tvName = (AppCompatTextView) helper.getView(R.id.item_address_name);
        final AppCompatTextView tvPhone = (AppCompatTextView) helper.getView(R.id.item_address_phone);
        final AppCompatTextView tvTagDefault = (AppCompatTextView) helper.getView(R.id.item_address_tag_default);
        final AppCompatTextView tvTagBlue = (AppCompatTextView) helper.getView(R.id.item_address_tag_blue);
        final AppCompatTextView tvTagGreen = (AppCompatTextView) helper.getView(R.id.item_address_tag_green);
        final AppCompatTextView tvInfo = (AppCompatTextView) helper.getView(R.id.item_address_info);
        final AppCompatTextView tvInfoL = (AppCompatTextView) helper.getView(R.id.item_address_info_l);
        final String name = item.getField(CommonOb.AddressListFields.NAME);
        final String phone = item.getField(CommonOb.AddressListFields.PHONE);
        // Stays empty unless both name and phone are present. An empty info makes showAddressInfo
        // clear both info views.
        String info = "";
        if (EmptyUtils.isNotEmpty(name)&&EmptyUtils.isNotEmpty(phone)) {
            // Joins the two with four spaces, e.g. name "A" and phone "123" give "A    123", 8
            // characters.
            info= new StringBuffer()
                    .append(name)
                    .append("    ")
                    .append(phone).toString();
        }
        // TAG must hold a Boolean here, because it is unboxed into a primitive.
        final boolean isTag = item.getField(CommonOb.CommonFields.TAG);
        final Object blue=item.getField(CommonOb.ExtendFields.EXTEND_1);
        final Object green=item.getField(CommonOb.ExtendFields.EXTEND_2);
        ConstraintLayout.LayoutParams paramsTgB = (ConstraintLayout.LayoutParams) tvTagBlue.getLayoutParams();
        ConstraintLayout.LayoutParams paramsTgG = (ConstraintLayout.LayoutParams) tvTagGreen.getLayoutParams();
        // With the default tag shown first, each colored tag gets a 4pt left margin to sit apart
        // from the tag before it.
        if (isTag){
            tvTagDefault.setVisibility(View.VISIBLE);
            if (EmptyUtils.isNotEmpty(blue)){
                tvTagBlue.setText((String) blue);
                paramsTgB.leftMargin= AutoSizeUtils.pt2px(mContext, 4);
                tvTagBlue.setLayoutParams(paramsTgB);
                tvTagBlue.setVisibility(View.VISIBLE);
            } else {
                tvTagBlue.setVisibility(View.GONE);
            }
            if (EmptyUtils.isNotEmpty(green)){
                tvTagGreen.setText((String) green);
                paramsTgG.leftMargin= AutoSizeUtils.pt2px(mContext, 4);
                tvTagGreen.setLayoutParams(paramsTgG);
                tvTagGreen.setVisibility(View.VISIBLE);
            } else {
                tvTagGreen.setVisibility(View.GONE);
            }
            tvInfo.setPadding(AutoSizeUtils.pt2px(mContext, 10),0,0,0);
        }else { //没有默认标签
            tvTagDefault.setVisibility(View.GONE);
            if (EmptyUtils.isNotEmpty(blue)){
                tvTagBlue.setText((String) blue);
                tvTagBlue.setVisibility(View.VISIBLE);
                // Blue is now the first tag, so its margin is reset to 0. Margins are set in every
                // branch because a recycled view keeps the previous row's layout params.
                paramsTgB.leftMargin= 0;
                tvTagBlue.setLayoutParams(paramsTgB);
                if (EmptyUtils.isNotEmpty(green)){
                    tvTagGreen.setText((String) green);
                    paramsTgG.leftMargin= AutoSizeUtils.pt2px(mContext, 4);
                    tvTagGreen.setLayoutParams(paramsTgG);
                    tvTagGreen.setVisibility(View.VISIBLE);
                } else {
                    tvTagGreen.setVisibility(View.GONE);
                }
                tvInfo.setPadding(AutoSizeUtils.pt2px(mContext, 10),0,0,0);
            } else {
                if (EmptyUtils.isNotEmpty(green)){
                    tvTagGreen.setText((String) green);
                    tvTagGreen.setVisibility(View.VISIBLE);
                    // Green alone is first, so it also starts with no margin.
                    paramsTgG.leftMargin= 0;
                    tvTagGreen.setLayoutParams(paramsTgG);
                    tvInfo.setPadding(AutoSizeUtils.pt2px(mContext, 10),0,0,0);
                } else {
                    tvTagGreen.setVisibility(View.GONE);
                    // No tag is visible, so the info line starts flush. Every other branch pads it
                    // 10pt to clear the tags.
                    tvInfo.setPadding(0,0,0,0);
                }
                tvTagBlue.setVisibility(View.GONE);
            }
        }
        // The full address goes into tvName, while name and phone go to the two info views through
        // the callback below.
        tvName.setText((String) item.getField(CommonOb.AddressListFields.FULL_ADDRESS));

        // The anonymous listener can only capture an effectively final local, so info is copied
        // here.
        final String finalInfo = info;
        // The split needs the measured width, which is 0 before layout, so the split runs in a
        // pre-draw callback. The listener removes itself after its first run, and returning
        // true lets drawing go on.
        tvInfo.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                tvInfo.getViewTreeObserver().removeOnPreDrawListener(this);
                //处理当第一个绘制的item是状态改变后的，如果不重新获取的话，此时indexOfText的值为0，导致后面的文字显示不出来
                if (indexOfText <= 0) {
                    indexOfText = getLineMaxNumber(finalInfo, tvInfo.getPaint(), (float) tvInfo.getMeasuredWidth());
                }
                // Runs for every bind, even when indexOfText was already cached, so recycled rows
                // are re-split with the cached count.
                showAddressInfo(tvInfo, tvInfoL, finalInfo);
                return true;
            }
        });
        // Registers these child views with the base adapter, so taps on copy, edit, delete and
        // content reach its item-child-click listener with the row position.
        helper.addOnClickListener(R.id.item_address_copy);
        helper.addOnClickListener(R.id.item_address_edited);
        helper.addOnClickListener(R.id.item_address_delete);
        helper.addOnClickListener(R.id.item_address_content);
    }
    private void showAddressInfo(AppCompatTextView tv, AppCompatTextView tvL,String info) {
        // If either info is empty or no width has been measured yet, both lines are cleared
        // instead.
        if (EmptyUtils.isNotEmpty(info)&&indexOfText>0){
            final int length = info.length();
            // Example: indexOfText 5 and info "A    123" (length 8) give "A    " on the first line
            // and "123" on the second. A length of 5 or less stays on one line.
            if (length > indexOfText) {
                String first = info.substring(0, indexOfText);
                String second = info.substring(indexOfText);
                tv.setText(first);
                tvL.setText(second);
                tvL.setVisibility(View.VISIBLE);
            }
            else {
                tv.setText(info);
                tvL.setVisibility(View.GONE);
            }
        }else {
            tv.setText("");
            tvL.setText("");
            tvL.setVisibility(View.GONE);
            tvL.setVisibility(View.GONE);
        }
    }
    private void init() {
        // Maps item type 1 to the address row layout.
        addItemType(1, R.layout.item_address_n_n_layout);
    }
    /**
     * 估算一行能显示的字符数
     *
     * @param testStr   text的内容
     * @param paint     画笔
     * @param maxWidth  textView允许字符串显示的最大宽度
     * @return 一行能显示的字符数，内容为空时为0
     */
    private int getLineMaxNumber(String testStr, TextPaint paint, float maxWidth) {
        if (EmptyUtils.isEmpty(testStr)){
            return 0;
        }
        int lineMaxNumber = 0;
        // Averages the width of one character over the whole string, e.g. 120px across 12
        // characters gives 10px each, and a 305px view then fits (int) 30.5 = 30. Mixed wide and
        // narrow characters make this an estimate only.
        float oneNumberWidth = paint.measureText(testStr) / testStr.length();
        lineMaxNumber = (int) (maxWidth / oneNumberWidth);
        return lineMaxNumber;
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
