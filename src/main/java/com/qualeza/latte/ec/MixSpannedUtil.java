/*
 * Static helpers that decorate text in a TextView or return styled SpannableStrings. They draw a
 * rounded badge over the start or end of a text, put a hot-tag icon in front of it, shrink the
 * currency sign and decimals of a price, strike text through, or badge a prefix. The mixText and
 * mixTextKefu methods change the view only for non-empty text; otherwise the view keeps its old
 * text.
 */
package com.qualeza.latte.ec;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.text.style.StrikethroughSpan;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.zenvotix.latte.ec.R;
import com.qualeza.latte.ec.config.span.KefuSpan;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class MixSpannedUtil {
    public static void mixText(Context context, String obj, AppCompatTextView textView) {
        // The arguments map to RadiusBackgroundSpan's fontSize, margin, radius, textColor and
        // bgColor: 12 pt text, a 10 px margin, 4 pt corners, and white text on the app_main color.
        RadiusBackgroundSpan span = new RadiusBackgroundSpan(AutoSizeUtils.pt2px(context, 12),10, AutoSizeUtils.pt2px(context, 4), ContextCompat.getColor(context, android.R.color.white), ContextCompat.getColor(context, R.color.app_main));
        // Math.min keeps the badge inside short text: "VIP" (length 3) is badged whole, while "Hot
        // deal" is badged only over its first four characters, "Hot ".
        if (EmptyUtils.isNotEmpty(obj)) {
            //拼接前缀字符串
            SpannableString spannableString = new SpannableString(obj);
            //替换背景
            spannableString.setSpan(span, 0, Math.min(4, obj.length()), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            textView.setText(spannableString);
        }
    }
    public static void mixText(Context context, String obj, AppCompatTextView textView,String position) {
        RadiusBackgroundSpan span = new RadiusBackgroundSpan(AutoSizeUtils.pt2px(context, 12),10, AutoSizeUtils.pt2px(context, 4), ContextCompat.getColor(context, android.R.color.white), ContextCompat.getColor(context, R.color.app_main));
        if (com.qualeza.latte.util.EmptyUtils.isNotEmpty(obj)) {
            //拼接前缀字符串
            SpannableString spannableString = new SpannableString(obj);
            //替换背景

            if ("right".equals(position)) {
                // With "right", the badge runs from just after the first space to the end, so
                // "Size XL" gets "XL". With no space, indexOf gives -1, the start becomes 0, and
                // the whole text is badged.
                spannableString.setSpan(span, obj.indexOf(" ")+1, obj.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                spannableString.setSpan(span, 0, Math.min(4, obj.length()), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }
            textView.setText(spannableString);
        }
    }

    public static void mixImgAndText(Context context, String obj, AppCompatTextView tvShop) {
        if (com.qualeza.latte.util.EmptyUtils.isEmpty(obj)) {
            return;
        }
        // The leading space is the character the icon replaces, so all of obj stays visible after
        // the icon.
        StringBuffer sbContent = new StringBuffer()
                .append(" ")
                .append(obj);
        //小图标
        SpannableString spanContent = new SpannableString(sbContent.toString());
        Drawable drawable = ContextCompat.getDrawable(context, R.mipmap.ec_icon_hot_tag);
        // An ImageSpan draws inside the drawable's bounds, so the bounds are set to its minimum
        // size; without them the icon would have no size.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        CenterAlignImageSpan imageSpan = new CenterAlignImageSpan(drawable);
        // The icon covers only the added space at index 0.
        spanContent.setSpan(imageSpan, 0, " ".length(), 1);
        tvShop.setText(spanContent);
    }

    public static SpannableString mixPrice(double info) {
        String RMBCharacter = "\u00a5";
        // Adding a double to a String uses Double.toString, so 12.5 gives the prefix plus "12.5"
        // and 12 gives the prefix plus "12.0".
        String priceStr = RMBCharacter + info;
        SpannableString spannableString = new SpannableString(priceStr);
        RelativeSizeSpan sizeSpanRMB = new RelativeSizeSpan(0.5f);
        RelativeSizeSpan sizeSpanPrice = new RelativeSizeSpan(0.5f);
        spannableString.setSpan(sizeSpanRMB, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        // The currency sign (0 to 1) and everything from the decimal point on are drawn at half
        // size, leaving the whole-number digits larger. For 12.5 the text has 5 characters and
        // ".5" spans 3 to 5.
        spannableString.setSpan(sizeSpanPrice, priceStr.indexOf("."), priceStr.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        return spannableString;
    }

    /**
     * 中间划线
     */
    public static SpannableString strikeContent(final String content) {
        if (!TextUtils.isEmpty(content)) {
            SpannableString spannableString = new SpannableString(content);
            spannableString.setSpan(new StrikethroughSpan(), 0, content.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            return spannableString;
        }
        // Null or empty input gives null, not an empty span.
        return null;
    }



    public static void mixTextKefu(Context context, String obj, String prefix, AppCompatTextView textView) {
        // Only the prefix gets the badge and obj stays plain. prefix must not be null, because its
        // length sets where the span ends.
        KefuSpan span = new KefuSpan(AutoSizeUtils.pt2px(context, 9),5, AutoSizeUtils.pt2px(context, 2), ContextCompat.getColor(context, R.color.ec_color_fc0d5e), Color.parseColor("#fc0d5e"),26, ContextCompat.getColor(context, R.color.ec_color_fc0d5e));
        if (com.qualeza.latte.util.EmptyUtils.isNotEmpty(obj)) {
            //拼接前缀字符串
            SpannableString spannableString = new SpannableString(prefix + obj);
            //替换背景
            spannableString.setSpan(span, 0, prefix.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            textView.setText(spannableString);
        }
    }
}
