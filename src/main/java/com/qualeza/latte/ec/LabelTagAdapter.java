/*
 * Draws each entity of a flow-layout tag list as a rounded, colored text label built entirely in
 * code. Each entity supplies the label text under MultipleFields.NAME and two color strings, the
 * background under ColorFields.TITLE and the text color under ColorFields.VALUE. All sizes pass
 * through AutoSizeUtils so they scale with the screen.
 */
package com.qualeza.latte.ec;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import com.qualeza.latte.ui.recycler.MultipleFields;
import com.qualeza.latte.ui.recycler.MultipleItemEntity;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class LabelTagAdapter extends TagAdapter<MultipleItemEntity> {
    private Context mContext;
    private List<MultipleItemEntity> mDatas;

    public LabelTagAdapter(Context context, List<MultipleItemEntity> datas) {
        super(datas);
        mContext = context;
        mDatas = datas;
    }

    @Override
    public View getView(FlowLayout parent, int position, MultipleItemEntity entiy) {
        // Each call builds a new view and reuses nothing from earlier calls.
        AppCompatTextView tv = new AppCompatTextView(mContext);
        String tagName = entiy.getField(MultipleFields.NAME);
        String tegBgColor = entiy.getField(ColorFields.TITLE);
        String tegColor = entiy.getField(ColorFields.VALUE);
        tv.setText(tagName);
        // Color.parseColor throws on a string it cannot parse, such as an empty one, so both color
        // fields must hold values like "#fc0d5e".
        tv.setTextColor(Color.parseColor(tegColor));
        // The 10 pt size is already converted to pixels, so it is set with COMPLEX_UNIT_PX to
        // avoid scaling it a second time.
        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, AutoSizeUtils.pt2px(mContext, 10));
        GradientDrawable shapeDrawable = new GradientDrawable();
        shapeDrawable.setColor(Color.parseColor(tegBgColor));
        shapeDrawable.setCornerRadius(AutoSizeUtils.pt2px(mContext, 3));
        tv.setBackgroundDrawable(shapeDrawable);
        // The 3 pt value is used for the corner radius, the top and bottom padding and the right
        // margin, while the left and right padding is 5 pt.
        int pads = AutoSizeUtils.pt2px(mContext, 3);
        int padsLR = AutoSizeUtils.pt2px(mContext, 5);
        tv.setPadding(padsLR, pads, padsLR, pads);
        ViewGroup.LayoutParams viewParam = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The plain wrap-content params are wrapped in MarginLayoutParams so that a 3 pt right
        // margin separates each tag from the next.
        ViewGroup.MarginLayoutParams marginLayoutParams = new ViewGroup.MarginLayoutParams(viewParam);
        marginLayoutParams.rightMargin = pads;
        tv.setLayoutParams(marginLayoutParams);
        return tv;
    }
}
