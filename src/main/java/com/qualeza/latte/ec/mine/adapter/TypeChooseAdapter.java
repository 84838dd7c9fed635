/*
 * Binds a list of single-text choices. Each row's TITLE field goes into text_single, which is then
 * styled left and vertically centred, with dark text, normal weight and a left inset.
 */
package com.qualeza.latte.ec.mine.adapter;

import android.graphics.Typeface;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenvotix.latte.ec.R;
import com.qualeza.latte.ui.recycler.MultipleFields;
import com.qualeza.latte.ui.recycler.MultipleItemEntity;

import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class TypeChooseAdapter extends BaseQuickAdapter<MultipleItemEntity, BaseViewHolder> {

    public TypeChooseAdapter(int layoutResId, List<MultipleItemEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultipleItemEntity item) {
        String title = item.getField(MultipleFields.TITLE);
        AppCompatTextView textSingle = helper.getView(R.id.text_single);
        textSingle.setText(title);
        // Each bind sets every style attribute, so a reused holder looks the same whatever it
        // showed before.
        textSingle.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        textSingle.setTextColor(ContextCompat.getColor(mContext, R.color.ec_text_333333));
        // AutoSizeUtils.pt2px turns 12 pt into device pixels, and that inset applies to the left
        // side only.
        textSingle.setPadding(AutoSizeUtils.pt2px(mContext,12), 0, 0, 0);
        textSingle.getPaint().setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
    }
}
