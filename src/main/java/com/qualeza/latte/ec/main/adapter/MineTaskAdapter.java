/*
 * Binds each task row of a list: the row's MultipleItemEntity supplies title, price, description,
 * time and a status code, which are written into the row's text views. The two action views are
 * registered for child clicks, and then a switch on the status code restyles them: 0 gives a
 * filled red pill and an outlined red pill, 1 gives grey pills with the completed labels, and any
 * other code hides both.
 */
package com.qualeza.latte.ec.main.adapter;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenvotix.latte.ec.R;
import com.qualeza.latte.ui.recycler.MultipleFields;
import com.qualeza.latte.ui.recycler.MultipleItemEntity;

import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

/**
 * The caller chooses the row layout through the constructor, so that layout must contain every
 * view id looked up in convert.
 */
public class MineTaskAdapter extends BaseQuickAdapter<MultipleItemEntity, BaseViewHolder> {
    public MineTaskAdapter(int layoutResId, List<MultipleItemEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultipleItemEntity item) {
        AppCompatTextView tv_title = helper.getView(R.id.tvTitle2);
        AppCompatTextView tv_money = helper.getView(R.id.tvMoney);
        AppCompatTextView tv_info = helper.getView(R.id.tvInfo);
        AppCompatTextView tv_time = helper.getView(R.id.tvTime);
        AppCompatTextView tv_btn = helper.getView(R.id.tvBtn);
        AppCompatTextView tv_btn2 = helper.getView(R.id.tvUpload);
        String title = item.getField(MultipleFields.TITLE);
        // The PRICE field is unboxed, so a missing or non-Double value throws here before
        // any text is set.
        double money = item.getField(MultipleFields.PRICE);
        String info = item.getField(MultipleFields.TEXT);
        String time = item.getField(MultipleFields.TIME);
        // STATUS is unboxed the same way as PRICE, so every row must carry an Integer STATUS.
        int status = item.getField(MultipleFields.STATUS);
        tv_title.setText(title);
        tv_info.setText(info);
        tv_time.setText(time);
        // Concatenating a double keeps Java's decimal form, so a price of 5 is shown as 5.0元/单.
        tv_money.setText(money + "元/单");
        // These are registered on every bind because holders are reused. BaseQuickAdapter passes
        // taps on these ids to its item-child click listener, along with the row position.
        helper.addOnClickListener(R.id.tvUpload);
        helper.addOnClickListener(R.id.tvBtn);
        switch (status) {
            case 0:
                GradientDrawable drawable = new GradientDrawable();
                // The 25pt corner radius is converted to pixels by AutoSizeUtils, so the pill
                // shape follows the screen adaptation.
                drawable.setCornerRadius(AutoSizeUtils.pt2px(mContext, 25));
                drawable.setColor(ContextCompat.getColor(mContext, R.color.ec_text_red_c20114));
                tv_btn.setBackgroundDrawable(drawable);
                tv_btn.setVisibility(VISIBLE);
                tv_btn.setText("承接");
                tv_btn.setTextColor(Color.parseColor("#FFFFFFFF"));

                GradientDrawable drawable1 = new GradientDrawable();
                drawable1.setCornerRadius(AutoSizeUtils.pt2px(mContext, 25));
                // The stroke width of 1 is in pixels and no fill is set, so this button is drawn
                // as an outline over whatever lies behind it.
                drawable1.setStroke(1, ContextCompat.getColor(mContext, R.color.ec_text_red_c20114));
                tv_btn2.setBackgroundDrawable(drawable1);
                tv_btn2.setVisibility(VISIBLE);
                tv_btn2.setText("上传");
                tv_btn2.setTextColor(ContextCompat.getColor(mContext, R.color.ec_text_red_c20114));
                break;

            case 1:
                tv_btn.setVisibility(VISIBLE);
                GradientDrawable drawable2 = new GradientDrawable();
                drawable2.setCornerRadius(AutoSizeUtils.pt2px(mContext, 25));
                drawable2.setColor(Color.parseColor("#FFD5E1F5"));
                tv_btn.setBackgroundDrawable(drawable2);
                tv_btn.setText("已承接");
                tv_btn.setTextColor(Color.parseColor("#FF8B94A5"));

                GradientDrawable drawable3 = new GradientDrawable();
                drawable3.setCornerRadius(AutoSizeUtils.pt2px(mContext, 25));
                drawable3.setStroke(1, Color.parseColor("#FF8B94A5"));
                tv_btn2.setBackgroundDrawable(drawable3);
                tv_btn2.setVisibility(VISIBLE);
                tv_btn2.setText("已上传");
                tv_btn2.setTextColor(Color.parseColor("#FF8B94A5"));
                break;

            default:
                tv_btn.setVisibility(GONE);
                tv_btn2.setVisibility(GONE);
                break;
        }


        tv_btn.setVisibility(GONE);
        tv_btn2.setVisibility(GONE);

    }
}
