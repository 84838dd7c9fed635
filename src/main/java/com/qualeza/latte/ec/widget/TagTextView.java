/*
 * Renders a title as one line of text whose leading tags are drawn as rounded badge images. Each
 * public set method first builds the plain string: an optional pay prefix, then every tag name,
 * then the content. It then lays an image span over each tag's character range, where each image
 * is a bitmap snapshot of a laid-out view. getLastLength supplies each tag's start offset, and
 * convertViewToBitmap turns each inflated badge into a bitmap. The bold flag from setBold is read
 * only when a set method runs, so call setBold first.
 */
package com.qualeza.latte.ec.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;

import com.qualeza.latte.ec.CenterAlignImageSpan;
import com.zenvotix.latte.ec.R;
import com.qualeza.latte.ui.entiy.CommonOb;
import com.qualeza.latte.ui.recycler.MultipleItemEntity;
import com.qualeza.latte.util.EmptyUtils;
import com.joanzapata.iconify.widget.IconTextView;

import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

/**
 * 描述：自定义上下中居中view
 */

public class TagTextView extends AppCompatTextView {

    /**
     * Kept from the constructor for inflating layouts, resolving resources and converting pt to px
     * inside the set methods; every constructor assigns it.
     */
    private Context mContext;
    /**
     * Reassigned to the badge text view of each tag as the loops run, so afterwards it holds only
     * the last tag's view.
     */
    private AppCompatTextView tv_tag;
    /**
     * Text of the pay badge; its length fixes the offset of every tag that follows, so changing it
     * moves every tag span with it.
     */
    private String tag = "先用后付";
    /**
     * Rebuilt from scratch on each set call, so text never accumulates between calls.
     */
    private StringBuffer content_buffer;
    private View view;
    /**
     * Defaults to true, so text is fake-bold unless setBold(false) is called before a set method.
     */
    private boolean isBold = true;


    public TagTextView(Context context) {
        super(context);
        this.mContext = context;
    }

    public TagTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
    }

    public TagTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
    }

    /**
     * Shows content with tag badges and, when burnPay is 1 or 15, an extra pay badge at the very
     * front. Example: names New and Hot, content Shirt and burnPay 1 give tag + space +
     * NewHotShirt. The pay image covers the tag characters, New covers the three characters after
     * the space and Hot the three after that. Any other burnPay skips the prefix, and offsets
     * start at zero. tagsList must not be null, and each item that passes the empty check needs a
     * non-null NAME.
     */
    public void setContentAndTagWithPay(String content, int burnPay, List<MultipleItemEntity> tagsList) {
        content_buffer = new StringBuffer();
        if (burnPay == 1||burnPay == 15) {
            // The trailing space keeps the pay badge apart from the first tag and is counted by
            // the +1 offset further down.
            content_buffer.append(tag).append(" ");
        }
        // Items rejected by EmptyUtils.isNotEmpty are skipped here and in getLastLength alike, so
        // the text and the span offsets stay in step.
        for (MultipleItemEntity tagItem : tagsList) {
            if (EmptyUtils.isNotEmpty(tagItem)) {

                String tagContent = tagItem.getField(CommonOb.MultipleFields.NAME);
                content_buffer.append(tagContent);
            }

        }
        content_buffer.append(content);
        final SpannableString spannableString = new SpannableString(content_buffer);
        if (burnPay == 1||burnPay == 15) {
            // Builds the pay badge in code as a horizontal row holding an icon view and the tag
            // text on the bg_zm_log background, then snapshots the row through its drawing cache.
            LinearLayoutCompat mLinearLayoutCompat = new LinearLayoutCompat(mContext);
            LinearLayoutCompat.LayoutParams paramsLayoutCompat = new LinearLayoutCompat.LayoutParams(
                    LinearLayoutCompat.LayoutParams.MATCH_PARENT,
                    LinearLayoutCompat.LayoutParams.WRAP_CONTENT);
            mLinearLayoutCompat.setLayoutParams(paramsLayoutCompat);
            mLinearLayoutCompat.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_zm_log));
            mLinearLayoutCompat.setOrientation(LinearLayoutCompat.HORIZONTAL);
            mLinearLayoutCompat.setGravity(Gravity.CENTER_VERTICAL);
            AppCompatTextView mAppCompatTextView = new AppCompatTextView(mContext);
            mAppCompatTextView.setText(tag);
            mAppCompatTextView.setTextSize(TypedValue.COMPLEX_UNIT_PT, 10);
            mAppCompatTextView.setTextColor(ContextCompat.getColor(mContext, R.color.item_white_txt_FFFFFF));
            mAppCompatTextView.setGravity(Gravity.CENTER_VERTICAL);
            mAppCompatTextView.setPadding(8, 5, 14, 5);
            IconTextView mIconTextView = new IconTextView(mContext);
            mIconTextView.setText("{icon-740}");
            mIconTextView.setTextSize(TypedValue.COMPLEX_UNIT_PT, 10);
            mIconTextView.setTextColor(ContextCompat.getColor(mContext, R.color.item_white_txt_FFFFFF));
            mIconTextView.setPadding(6, 0, 3, 0);
            LinearLayoutCompat.LayoutParams paramsCompat = new LinearLayoutCompat.LayoutParams(
                    LinearLayoutCompat.LayoutParams.WRAP_CONTENT,
                    LinearLayoutCompat.LayoutParams.WRAP_CONTENT);
            paramsCompat.leftMargin = 3;
            LinearLayoutCompat.LayoutParams paramsWrapContent = new LinearLayoutCompat.LayoutParams(
                    LinearLayoutCompat.LayoutParams.WRAP_CONTENT,
                    LinearLayoutCompat.LayoutParams.WRAP_CONTENT);
            mLinearLayoutCompat.addView(mIconTextView, paramsCompat);
            mLinearLayoutCompat.addView(mAppCompatTextView, paramsWrapContent);
            mLinearLayoutCompat.setDrawingCacheEnabled(true);
            // Unspecified measure specs let the row take its natural size; the layout call that
            // follows then gives it a real size, so getWidth and getHeight below return laid-out
            // values.
            mLinearLayoutCompat.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            // The layout width is the two children's measured widths added together, and the
            // height is the label's measured height.
            mLinearLayoutCompat.layout(0, 0, mAppCompatTextView.getMeasuredWidth() + mIconTextView.getMeasuredWidth(), mAppCompatTextView.getMeasuredHeight());
            // Copies the cached bitmap before the cache is destroyed on the next line.
            Bitmap bitmap = Bitmap.createBitmap(mLinearLayoutCompat.getDrawingCache());
            mLinearLayoutCompat.destroyDrawingCache();
            BitmapDrawable bd = new BitmapDrawable(bitmap);
            // The width gets 4pt more, converted to pixels, so a gap follows the badge; the height
            // is the row's own.
            bd.setBounds(0, 0, mLinearLayoutCompat.getWidth() + AutoSizeUtils.pt2px(mContext, 4), mLinearLayoutCompat.getHeight());
            CenterAlignImageSpan imageSpan = new CenterAlignImageSpan(bd, ImageSpan.ALIGN_CENTER);
            // The span covers only the tag characters, not the trailing space;
            // SPAN_EXCLUSIVE_INCLUSIVE lets text inserted at its end join the span.
            spannableString.setSpan(imageSpan, 0, tag.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        }
        // Second pass over the same list: each tag's name range in the string gets a badge image
        // of its own.
        for (int i = 0; i < tagsList.size(); i++) {
            MultipleItemEntity tagItem = tagsList.get(i);
            if (EmptyUtils.isNotEmpty(tagItem)) {
                String tagContent = tagItem.getField(CommonOb.MultipleFields.NAME);
                // Each tag inflates a fresh item_tag_layout, so the bitmaps do not share one view.
                View view = LayoutInflater.from(mContext).inflate(R.layout.item_tag_layout, null);
                tv_tag = (AppCompatTextView) view.findViewById(R.id.tv_tag);
                tv_tag.setText(tagContent);
                tv_tag.setTextSize(TypedValue.COMPLEX_UNIT_PT, 10);
                // EXTEND_1, EXTEND_2 and EXTEND_3 are used as background, text and stroke colors.
                // Color.parseColor throws IllegalArgumentException on a string it cannot read, so
                // these must be color strings such as #FF0000.
                String bakColor = tagItem.getField(CommonOb.ExtendFields.EXTEND_1);
                String txtColor = tagItem.getField(CommonOb.ExtendFields.EXTEND_2);
                String strokeColor = tagItem.getField(CommonOb.ExtendFields.EXTEND_3);
                GradientDrawable drawable = new GradientDrawable();
                drawable.setCornerRadius(AutoSizeUtils.pt2px(mContext, 2));
                // Each color is optional: without a stroke color there is no border, without a
                // background color no fill, and without a text color the layout's own text color
                // stays.
                if (EmptyUtils.isNotEmpty(strokeColor)) {
                    drawable.setStroke(AutoSizeUtils.pt2px(mContext, 1), Color.parseColor(strokeColor));
                }
                if (EmptyUtils.isNotEmpty(bakColor)) {
                    drawable.setColor(Color.parseColor(bakColor));
                }
                if (EmptyUtils.isNotEmpty(txtColor)) {
                    tv_tag.setTextColor(Color.parseColor(txtColor));
                }
                tv_tag.setBackgroundDrawable(drawable);
                tv_tag.setGravity(Gravity.CENTER_VERTICAL);
                // convertViewToBitmap lays the view out first, so view.getWidth and getHeight on
                // the following lines hold the badge's real size.
                Bitmap bitmap = convertViewToBitmap(view);
                BitmapDrawable bd = new BitmapDrawable(bitmap);//必须设置图片大小，否则不显示
                bd.setBounds(0, 0, view.getWidth() + AutoSizeUtils.pt2px(mContext, 4), view.getHeight());
                CenterAlignImageSpan imageSpan = new CenterAlignImageSpan(bd, ImageSpan.ALIGN_CENTER);
                int length = 0;
                // With the pay prefix every tag starts tag.length() + 1 characters later; the +1
                // is the space appended after the prefix.
                if (burnPay == 1 || burnPay == 15) {
                    length = getLastLength(tagsList, i) + tag.length() + 1;
                } else {
                    length = getLastLength(tagsList, i);
                }

                // SPAN_EXCLUSIVE_EXCLUSIVE keeps the image from growing over text inserted at
                // either edge of the tag.
                spannableString.setSpan(imageSpan, length, length + tagContent.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

        }


        // Fake bold is set on the paint after the text, so it applies to all plain text in the
        // view.
        setText(spannableString);
        if (isBold) {
            getPaint().setFakeBoldText(true);
        } else {
            getPaint().setFakeBoldText(false);
        }
        setGravity(Gravity.CENTER_VERTICAL);
    }

    /**
     * Works like setContentAndTagWithPay without the pay badge: tag names come first, then the
     * content, and each tag's range starts at getLastLength's offset. An empty tagsList shows just
     * the content with no spans.
     */
    public void setContentAndTag(String content, List<MultipleItemEntity> tagsList) {
        content_buffer = new StringBuffer();
        for (MultipleItemEntity tagItem : tagsList) {
            if (EmptyUtils.isNotEmpty(tagItem)) {
                String tagContent = tagItem.getField(CommonOb.MultipleFields.NAME);
                content_buffer.append(tagContent);
            }

        }
        content_buffer.append(content);
        final SpannableString spannableString = new SpannableString(content_buffer);
        for (int i = 0; i < tagsList.size(); i++) {
            MultipleItemEntity tagItem = tagsList.get(i);
            if (EmptyUtils.isNotEmpty(tagItem)) {
                String tagContent = tagItem.getField(CommonOb.MultipleFields.NAME);
                View view = LayoutInflater.from(mContext).inflate(R.layout.item_tag_layout, null);
                tv_tag = (AppCompatTextView) view.findViewById(R.id.tv_tag);
                tv_tag.setText(tagContent);
                tv_tag.setTextSize(TypedValue.COMPLEX_UNIT_PT, 10);
                String bakColor = tagItem.getField(CommonOb.ExtendFields.EXTEND_1);
                String txtColor = tagItem.getField(CommonOb.ExtendFields.EXTEND_2);
                String strokeColor = tagItem.getField(CommonOb.ExtendFields.EXTEND_3);
                GradientDrawable drawable = new GradientDrawable();
                drawable.setCornerRadius(AutoSizeUtils.pt2px(mContext, 2));
                if (EmptyUtils.isNotEmpty(strokeColor)) {
                    drawable.setStroke(AutoSizeUtils.pt2px(mContext, 1), Color.parseColor(strokeColor));
                }
                if (EmptyUtils.isNotEmpty(bakColor)) {
                    drawable.setColor(Color.parseColor(bakColor));
                }
                if (EmptyUtils.isNotEmpty(txtColor)) {
                    tv_tag.setTextColor(Color.parseColor(txtColor));
                }
                tv_tag.setBackgroundDrawable(drawable);
                tv_tag.setGravity(Gravity.CENTER_VERTICAL);
                Bitmap bitmap = convertViewToBitmap(view);
                BitmapDrawable bd = new BitmapDrawable(bitmap);//必须设置图片大小，否则不显示
                bd.setBounds(0, 0, view.getWidth() + AutoSizeUtils.pt2px(mContext, 4), view.getHeight());
                CenterAlignImageSpan imageSpan = new CenterAlignImageSpan(bd, ImageSpan.ALIGN_CENTER);
                int length = getLastLength(tagsList, i);
                spannableString.setSpan(imageSpan, length, length + tagContent.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

        }

        setText(spannableString);
        if (isBold) {
            getPaint().setFakeBoldText(true);
        } else {
            getPaint().setFakeBoldText(false);
        }
        setGravity(Gravity.CENTER_VERTICAL);
    }


    /**
     * 把一个视图转换成图片
     */
    private static Bitmap convertViewToBitmap(View view) {
        // Measures with unspecified specs, lays the view out at its measured size and builds the
        // drawing cache. The returned bitmap is the view's own cache, and the view keeps its
        // laid-out width and height for the caller.
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        view.buildDrawingCache();
        return view.getDrawingCache();
    }

    /**
     * Returns the start offset of the tag at position by summing the NAME lengths of the non-empty
     * items before it. Example: for items AB, an empty item, then CDE, position 2 gives 2 and
     * position 3 gives 5; position 0 always gives 0.
     */
    private int getLastLength(List<MultipleItemEntity> tags, int position) {
        int length = 0;
        for (int i = 0; i < position; i++) {
            MultipleItemEntity tagItem = tags.get(i);
            if (EmptyUtils.isNotEmpty(tagItem)) {
                length += ((String) tagItem.getField(CommonOb.MultipleFields.NAME)).length();
            }
        }
        return length;
    }

    /**
     * Takes effect on the next setContentAndTag or setContentAndTagWithPay call; it does not
     * change text already shown.
     */
    public void setBold(boolean bold) {
        this.isBold = bold;
    }
}
