/*
 * Builds spanned titles that carry a platform label, either as a drawn badge bitmap or as coloured
 * text, and inflates the list empty view. The badge path runs from rootInPlatFormTypeWithImage to
 * createBadge. createBadge sizes a bitmap from the label's text metrics and pt-based padding, then
 * wraps it so an image span can sit over one placeholder character.
 */
package com.qualeza.latte.ec;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.zenvotix.latte.ec.R;

/**
 * Shared view setup for lists: the goods-source (platform) mark in front of a title, and the
 * empty view for adapters.
 */
public final class ViewConfig {

    private ViewConfig() {
    }

    /**
     * Shows the platform name as a red rounded badge image in front of the title. Without a
     * platform only the title is shown.
     */
    public static void rootInPlatFormTypeWithImage(Context context, Object platformType, String title, TextView textView) {
        // String.valueOf accepts any platform value, such as a number; null or blank gives an
        // empty label and a plain title.
        final String label = platformType == null ? "" : String.valueOf(platformType).trim();
        final String content = title == null ? "" : title;
        if (label.isEmpty()) {
            textView.setText(content);
            return;
        }
        // The leading space is the place the badge image takes.
        final SpannableString spannable = new SpannableString(" " + content);
        // The badge text is three quarters of the TextView's text size, e.g. 40px text gives 30px
        // badge text.
        final BitmapDrawable badge = createBadge(context, label, textView.getTextSize() * 0.75f);
        // The span covers index 0 to 1, exactly the placeholder space, so the title text itself is
        // untouched.
        spannable.setSpan(new CenterAlignImageSpan(badge), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spannable);
    }

    /**
     * Writes the platform name, in the badge colour, followed by the title if there is one; with
     * an empty title the view shows just the name.
     */
    public static void rootInPlatFormType(Context context, String platformType, String title, TextView textView) {
        final String label = platformType == null ? "" : platformType.trim();
        // For example, platformType " A " and title "Shoes" give "A Shoes", and only the first
        // character, the trimmed label, is coloured.
        final String text = EmptyUtils.isEmpty(title) ? label : label + " " + title;
        final SpannableString spannable = new SpannableString(text);
        spannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.ec_color_fc0d5e)),
                0, label.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spannable);
    }

    /**
     * Empty view for an adapter: the image and the text, with the optional second line under it.
     */
    public static View setEmptyView(Context context, String text, String subText, int imageRes) {
        final View emptyView = LayoutInflater.from(context).inflate(R.layout.empty_list_order, null);
        final TextView tvText = emptyView.findViewById(R.id.tvText);
        final ImageView ivImage = emptyView.findViewById(R.id.ivImage);
        if (tvText != null) {
            // A subtitle goes on a second line; views missing from the layout are tolerated.
            tvText.setText(EmptyUtils.isEmpty(subText) ? text : text + "\n" + subText);
        }
        // Resource 0 keeps whatever image the layout defines.
        if (ivImage != null && imageRes != 0) {
            ivImage.setImageResource(imageRes);
        }
        return emptyView;
    }

    private static BitmapDrawable createBadge(Context context, String label, float textSize) {
        final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(textSize);
        final Paint.FontMetrics metrics = paint.getFontMetrics();
        // Padding is at least 1px even when the pt value rounds down to 0.
        final int padH = Math.max(1, (int) Pt2px.pt2px(context, 4));
        final int padV = Math.max(1, (int) Pt2px.pt2px(context, 1));
        final int width = (int) Math.ceil(paint.measureText(label)) + padH * 2;
        // Height spans ascent to descent; e.g. if they are -28 and 7 with padV 6, the bitmap is 35
        // + 12 = 47px tall.
        final int height = (int) Math.ceil(metrics.descent - metrics.ascent) + padV * 2;
        final Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        final Canvas canvas = new Canvas(bitmap);
        final float radius = Pt2px.pt2px(context, 2);
        paint.setColor(ContextCompat.getColor(context, R.color.ec_color_fc0d5e));
        canvas.drawRoundRect(new RectF(0, 0, width, height), radius, radius, paint);
        paint.setColor(Color.WHITE);
        // ascent is negative, so padV - ascent places the baseline so that the glyph tops start
        // padV below the top of the bitmap.
        canvas.drawText(label, padH, padV - metrics.ascent, paint);
        final BitmapDrawable drawable = new BitmapDrawable(context.getResources(), bitmap);
        // A new BitmapDrawable has empty bounds; setting them to the bitmap size gives the
        // drawable the badge's size.
        drawable.setBounds(0, 0, width, height);
        return drawable;
    }
}
