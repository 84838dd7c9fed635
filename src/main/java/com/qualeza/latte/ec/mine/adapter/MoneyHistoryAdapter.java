/*
 * Renders a sectioned money history. Header rows show a time, a gained total with its number
 * coloured, and a used total. Item rows show one entry's title, time and signed amount.
 * BaseSectionQuickAdapter routes header beans to convertHead and the rest to convert, which
 * unwraps the MultipleItemEntity held in item.t.
 */
package com.qualeza.latte.ec.mine.adapter;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenvotix.latte.ec.R;
import com.qualeza.latte.ec.SizeOfIntUtils;
import com.qualeza.latte.ui.recycler.MultipleFields;
import com.qualeza.latte.ui.recycler.MultipleItemEntity;

import java.util.List;

public class MoneyHistoryAdapter extends BaseSectionQuickAdapter<MoneyHistorySectionBean, BaseViewHolder> {

    public MoneyHistoryAdapter(int layoutResId, int sectionHeadResId, List<MoneyHistorySectionBean> data) {
        super(layoutResId, sectionHeadResId, data);
    }


    @Override
    protected void convertHead(BaseViewHolder helper, MoneyHistorySectionBean item) {
        int get=item.getGet();
        int use=item.getUse();
        String time=item.getTime();
        AppCompatTextView tvTitle=helper.getView(R.id.tvTitle);
        AppCompatTextView  tvGet=helper.getView(R.id.tvGet);
        AppCompatTextView tvUse=helper.getView(R.id.tvUse);


        String getPeople = "获得：" + get;
        // The span starts just after the full-width colon: in 获得：120 the colon is at index 2, so
        // colouring begins at 3. Its end is 3 plus SizeOfIntUtils.sizeOfInt(get), and that end
        // must not pass the string's length or setSpan throws.
        SpannableString foregroundColorSpanBule = new SpannableString(getPeople);
        //高亮冒号后的数字
        foregroundColorSpanBule.setSpan(new ForegroundColorSpan(Color.parseColor("#D4B26E")), getPeople.indexOf("：") + 1, getPeople.indexOf("：") + 1 + SizeOfIntUtils.sizeOfInt(get), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


        tvTitle.setText(time);
        tvUse.setText( "使用：" +use);
        tvGet.setText(foregroundColorSpanBule);




    }
    @Override
    protected void convert(BaseViewHolder helper, MoneyHistorySectionBean item) {
        //item.t 为MultipleItemEntity
        showGround(helper, item.t);
    }


    private void showGround(BaseViewHolder helper, MultipleItemEntity item) {

        String title = item.getField(MultipleFields.TITLE);
        // STATUS holds the signed amount here and is unboxed to int, so the field must be present
        // as an Integer.
        int status = item.getField(MultipleFields.STATUS);
        String time = item.getField(MultipleFields.TIME);

        AppCompatTextView tvTitle = helper.getView(R.id.tvTitle);
        AppCompatTextView tvInfo = helper.getView(R.id.tvInfo);
        AppCompatTextView tvGroundNumber = helper.getView(R.id.tvGroundNumber);
        tvInfo.setText(time);
        tvTitle.setText(title);

        // Negative amounts already carry their minus sign and are greyed. Zero and positive
        // amounts get an explicit plus and the #D4B26E colour, so -5 shows as -5 in grey and 0
        // shows as +0.
        if (status < 0) {
            tvGroundNumber.setText(String.valueOf(status));
            tvGroundNumber.setTextColor(ContextCompat.getColor(mContext, R.color.ec_text_999999));
        } else {
            tvGroundNumber.setText("+" + String.valueOf(status));
            tvGroundNumber.setTextColor(Color.parseColor("#D4B26E"));
        }


    }

}
