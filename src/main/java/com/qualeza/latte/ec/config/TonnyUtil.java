/*
 * Styles text already set on a TextView: each span method reads the current text, adds color,
 * strike-through or size spans at a given index or at the first ":", "¥", "." or search string,
 * and sets the result back, so it must run after the text is assigned. A null view or empty text
 * leaves the view untouched. tonnyPriByAddress rewrites the text instead of styling it, and
 * doubleTrans prints a double without a trailing ".0".
 */
package com.qualeza.latte.ec.config;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StrikethroughSpan;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.zenvotix.latte.ec.R;
import com.qualeza.latte.util.EmptyUtils;

public class TonnyUtil {

    public static void tonnyCrossBorderStyle(Context mContext, int position, AppCompatTextView appCompatTextView) {

        if (appCompatTextView == null)
            return;

        String text = appCompatTextView.getText().toString();
        if(EmptyUtils.isNotEmpty(text)){

            SpannableString spannableString = new SpannableString(text);


            // Colors characters 0 up to position, exclusive: for "Hello world" and position 5 only
            // "Hello" changes; position must lie within the text length or setSpan throws.
            if (position != -1) {
                ForegroundColorSpan color = new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.ec_color_text_202124));
                spannableString.setSpan(color,  0,position, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }

            appCompatTextView.setText(spannableString);
        }



    }

    /**
     * 设置指定文字的颜色
     */
    public static void tonnyColorStyle(Context mContext,AppCompatTextView tvGoodDetailHotPrice, String highlightStr,String color) {
        if (tvGoodDetailHotPrice ==null)
            return;
        String text = tvGoodDetailHotPrice.getText().toString();
        if (EmptyUtils.isNotEmpty(text)){

            SpannableString spannableString = new SpannableString(text);
            ForegroundColorSpan c = new ForegroundColorSpan(Color.parseColor(color));
            // Only the first occurrence is colored: for "Price 99" and "99" the span covers 6 to
            // 8. Color.parseColor throws IllegalArgumentException for a string it cannot parse.
            int position = text.indexOf(highlightStr);
            if (position != -1){
                spannableString.setSpan(c,position,position+highlightStr.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }
            tvGoodDetailHotPrice.setText(spannableString);
        }
    }

    public static void tonnyPriByAddress(Context mContext, TextView addressTv) {
        if (addressTv ==null)
            return;
        String text = addressTv.getText().toString();
        if (EmptyUtils.isNotEmpty(text)){

            // Masks everything before the first "*" with one star per character and adds the
            // address label: "ABC*12" becomes the label followed by "****12". Text without "*"
            // stays as it is, and a second call would mask the label and add another.
            int position = text.indexOf("*");
            if (position != -1){
                StringBuffer buffer = new StringBuffer();
                String temTx = text.substring(0, position);
                String tempStar = text.substring(position, text.length());
                buffer.append("地址       ");
                for (int i = 0;i< temTx.length();i++){
                    buffer.append("*");
                }
                buffer.append(tempStar);

                addressTv.setText(buffer.toString());
            }
        }
    }

    public static void tonnyShopperMoneyStyle(Context mContext, AppCompatTextView tvGoodDetailHotPrice) {

        if (tvGoodDetailHotPrice == null)
            return;

        String text = tvGoodDetailHotPrice.getText().toString();

        if(EmptyUtils.isNotEmpty(text)){

            SpannableString spannableString = new SpannableString(text);

            // The label up to and including the first ":" is colored and everything from the first
            // "¥" to the end is struck through: "Price:¥12" colors 0 to 6 and strikes 6 to 9.
            int position = text.indexOf(":");
            if (position != -1) {
                ForegroundColorSpan color = new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.ec_text_333333));
                spannableString.setSpan(color, 0, position+1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }

            int position2 = text.indexOf("¥");
            if (position2 != -1) {
                StrikethroughSpan strikethroughSpan = new StrikethroughSpan();
                spannableString.setSpan(strikethroughSpan, position2,text.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                tvGoodDetailHotPrice.setText(spannableString);
            } else {
                tvGoodDetailHotPrice.setText(spannableString);
            }
        }



    }
    public static void tonnyShopPriceStyle(Context mContext, AppCompatTextView tvGoodDetailHotPrice) {

        if (tvGoodDetailHotPrice == null)
            return;

        String text = tvGoodDetailHotPrice.getText().toString();


        if(EmptyUtils.isNotEmpty(text)){

            SpannableString spannableString = new SpannableString(text);

            // Strikes everything from the first "¥" to the end, with no label coloring.
            int position2 = text.indexOf("¥");
            if (position2 != -1) {
                StrikethroughSpan strikethroughSpan = new StrikethroughSpan();
                spannableString.setSpan(strikethroughSpan, position2,text.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                tvGoodDetailHotPrice.setText(spannableString);
            } else {
                tvGoodDetailHotPrice.setText(spannableString);
            }
        }



    }

    public static void tonnyShopCartMoneyStyle(Context mContext, AppCompatTextView tvGoodDetailHotPrice) {

        if (tvGoodDetailHotPrice == null)
            return;

        String text = tvGoodDetailHotPrice.getText().toString();


        if(EmptyUtils.isNotEmpty(text)){

            SpannableString spannableString = new SpannableString(text);

            int position = text.indexOf(":");
            if (position != -1) {
                ForegroundColorSpan color = new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.ec_text_333333));
                spannableString.setSpan(color, 0, position+1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }

            // In "Total:¥12.50" the label 0 to 6 is colored, "¥" at 6 shrinks to 65%, and ".50"
            // from 9 to the end shrinks too; the "." search covers the whole text, so a period in
            // the label would start the shrink there.
            int position2 = text.indexOf("¥");
            if (position2 != -1) {
                RelativeSizeSpan relativeSizeSpan = new RelativeSizeSpan(0.65f);
                spannableString.setSpan(relativeSizeSpan, position2,position2+1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }

            int decimalPosition = text.indexOf(".");
            if (decimalPosition != -1) {
                RelativeSizeSpan relativeSizeSpan = new RelativeSizeSpan(0.65f);
                spannableString.setSpan(relativeSizeSpan, decimalPosition,text.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            }

            tvGoodDetailHotPrice.setText(spannableString);
        }



    }

    /**
     * Double转String
     */
    public static String doubleTrans(double d){
        // Math.round returns a long, so whole values print without ".0": 3.0 gives "3", 3.5 gives
        // "3.5", and 1e10 gives "10000000000". Values beyond the long range round to
        // Long.MAX_VALUE, differ from d, and keep Double's form, such as "1.0E20".
        if(Math.round(d)-d ==0){
            return String.valueOf((long)d);
        }
        return String.valueOf(d);
    }
}
