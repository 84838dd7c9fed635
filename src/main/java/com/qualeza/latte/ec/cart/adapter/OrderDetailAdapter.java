/*
 * Binds the rows of an order detail list. Each MultipleItemEntity's item type picks a layout in
 * init and a bind method in convert. The rows are label-and-value lines, a section title, a spacer
 * sized from the entity, and product rows with image, quantity and price. Text rows whose ID is
 * "copy" copy their value to the system clipboard when the copy view is tapped. Product rows whose
 * EXTEND_9 field is the string "3" get a coloured tag drawn before the title by mixTextRepai,
 * which is public and static so it works without an adapter.
 */
package com.qualeza.latte.ec.cart.adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.zenvotix.latte.ec.R;
import com.qualeza.latte.ec.EmptyUtils;
import com.qualeza.latte.ec.ImageOptionUtils;
import com.qualeza.latte.ec.cart.OrderSureFields;
import com.qualeza.latte.ec.widget.MineOrderSpan;
import com.qualeza.latte.ui.entiy.CommonOb;
import com.qualeza.latte.ui.image.GlideApp;
import com.qualeza.latte.ui.recycler.DataConverter;
import com.qualeza.latte.ui.recycler.MultipleFields;
import com.qualeza.latte.ui.recycler.MultipleItemEntity;
import com.qualeza.latte.ui.recycler.MultipleViewHolder;
import com.hjq.toast.ToastUtils;

import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class OrderDetailAdapter extends BaseMultiItemQuickAdapter<MultipleItemEntity, MultipleViewHolder> {
    private OrderDetailAdapter(List<MultipleItemEntity> data) {
        super(data);
        init();
    }

    public static OrderDetailAdapter create(List<MultipleItemEntity> data) {
        return new OrderDetailAdapter(data);
    }

    public static OrderDetailAdapter create(DataConverter converter) {
        return new OrderDetailAdapter(converter.convert());
    }

    /**
     * Types 8 and 75 inflate the same split layout.
     */
    private void init() {
        addItemType(1, R.layout.item_order_sure_good);
        addItemType(2, R.layout.item_text_text);
        addItemType(7, R.layout.item_text_text_text);
        addItemType(8, R.layout.item_split);
        addItemType(6, R.layout.item_title);
        addItemType(75, R.layout.item_split);
    }

    @Override
    protected void convert(MultipleViewHolder holder, MultipleItemEntity entity) {
        // Switches on the entity's own item type, the same value the base adapter used to choose
        // the layout.
        int type = entity.getItemType();
        switch (type) {
            case 2:
                showTextText(holder, entity);
                break;
            case 7:
                showTextTextText(holder, entity);
                break;
            case 4:
                showTextTagText(holder, entity);
                break;
            case 3:
                showTextTextIcon(holder, entity);
                break;
            case 5:
                showTextTextSwitch(holder, entity);
                break;
            case 75:
                showSplit(holder, entity);
                break;
            case 6:
                showTitle(holder, entity);
                break;
            case 1:
                showGood(holder, entity);
                break;
            default:
                break;
        }
    }

    /**
     * 显示分割线
     *
     * @param holder
     * @param entity
     */
    private void showSplit(MultipleViewHolder holder, MultipleItemEntity entity) {
        // LEFT, RIGHT and NAME hold sizes in AutoSize pt units, with NAME carrying the height.
        // Each is unboxed to int, so each must be a non-null Integer.
        int left = entity.getField(MultipleFields.LEFT);
        int right = entity.getField(MultipleFields.RIGHT);
        int height = entity.getField(MultipleFields.NAME);
        AppCompatTextView split = holder.getView(R.id.split);
        // This cast needs split to be the root view of the row layout, because only a direct
        // RecyclerView child has RecyclerView.LayoutParams; otherwise it throws
        // ClassCastException.
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) split.getLayoutParams();
        // pt2px scales by the screen density that AutoSize works out. A NAME of 10 gives a spacer
        // 10 pt tall on any screen, and the margins convert the same way.
        params.height = AutoSizeUtils.pt2px(mContext, height);
        params.leftMargin = AutoSizeUtils.pt2px(mContext, left);
        params.rightMargin = AutoSizeUtils.pt2px(mContext, right);
        // All three values are reassigned and set back on every bind, so a reused split row takes
        // this entity's size instead of the previous one's.
        split.setLayoutParams(params);
    }

    /**
     * 展示标题
     *
     * @param holder
     * @param entity
     */
    private void showTitle(MultipleViewHolder holder, MultipleItemEntity entity) {
        //标题
        AppCompatTextView tvTitle = holder.getView(R.id.tvTitle);
        String title = entity.getField(MultipleFields.TITLE);
        tvTitle.setText(title);
    }

    /**
     * 展示开关类型 左字 右按钮
     *
     * @param holder
     * @param entity
     */
    private void showTextTextSwitch(MultipleViewHolder holder, MultipleItemEntity entity) {//标题
        AppCompatTextView tvTitle = holder.getView(R.id.tvTitle);
        AppCompatTextView tvInfo = holder.getView(R.id.tvInfo);
        // Title colour and right-aligned value gravity are applied in code on every bind, the same
        // way as in the other label-and-value binders.
        tvTitle.setTextColor(ContextCompat.getColor(mContext, R.color.ec_text_666666));
        tvInfo.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        String title = entity.getField(MultipleFields.TITLE);
        String info = entity.getField(MultipleFields.TEXT);
        tvTitle.setText(title);
        tvInfo.setText(info);
    }

    /**
     * 显示文字 文字 标签型
     *
     * @param holder
     * @param entity
     */
    private void showTextTagText(MultipleViewHolder holder, MultipleItemEntity entity) {
        //标题
        AppCompatTextView tvTitle = holder.getView(R.id.tvTitle);
        AppCompatTextView tvInfo = holder.getView(R.id.tvInfo);
        AppCompatTextView tvTag = holder.getView(R.id.tvTag);
        tvTitle.setTextColor(ContextCompat.getColor(mContext, R.color.ec_text_666666));
        tvInfo.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        String title = entity.getField(MultipleFields.TITLE);
        String info = entity.getField(MultipleFields.TEXT);
        // TAG is read as a String here, unlike the boolean TAG in the coupon adapter, so type 4
        // entities must store text under it.
        String tag = entity.getField(MultipleFields.TAG);
        tvTitle.setText(title);
        tvInfo.setText(info);
        tvTag.setText(tag);
    }

    /**
     * 展示文字 文字 图标类型
     *
     * @param holder
     * @param entity
     */
    private void showTextTextIcon(MultipleViewHolder holder, MultipleItemEntity entity) {
        //标题
        AppCompatTextView tvTitle = holder.getView(R.id.tvTitle);
        AppCompatTextView tvInfo = holder.getView(R.id.tvInfo);
        tvInfo.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        tvTitle.setTextColor(ContextCompat.getColor(mContext, R.color.ec_text_666666));
        String title = entity.getField(MultipleFields.TITLE);
        String info = entity.getField(MultipleFields.TEXT);
        String id = entity.getField(MultipleFields.ID);
        tvTitle.setText(title);
        tvInfo.setText(info);
    }

    /**
     * 显示文字 文字 类型
     *
     * @param holder
     * @param entity
     */
    private void showTextText(MultipleViewHolder holder, MultipleItemEntity entity) {
        //标题
        AppCompatTextView tvTitle = holder.getView(R.id.tvTitle);
        AppCompatTextView tvInfo = holder.getView(R.id.tvInfo);
        tvInfo.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        String title = entity.getField(MultipleFields.TITLE);
        String info = entity.getField(MultipleFields.TEXT);
        tvTitle.setTextColor(ContextCompat.getColor(mContext, R.color.ec_text_666666));
        tvTitle.setText(title);
        tvInfo.setText(info);
    }

    /**
     * 显示文字 文字 文字 类型
     *
     * @param holder
     * @param entity
     */
    private void showTextTextText(MultipleViewHolder holder, MultipleItemEntity entity) {
        //标题
        AppCompatTextView tvTitle = holder.getView(R.id.tvTitle);
        AppCompatTextView tvInfo = holder.getView(R.id.tvInfo);
        AppCompatTextView tvCopy = holder.getView(R.id.tvCopy);
        tvInfo.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        tvTitle.setTextColor(ContextCompat.getColor(mContext, R.color.ec_text_666666));
        String title = entity.getField(MultipleFields.TITLE);
        String info = entity.getField(MultipleFields.TEXT);
        String id = entity.getField(MultipleFields.ID);
        tvTitle.setText(title);
        tvInfo.setText(info);
        // Only an ID of exactly "copy" gets the copy action. The literal is compared first, so a
        // null ID falls into the else branch.
        if ("copy".equals(id)) {
            // The listener captures this bind's info, so the copied text is the value shown in
            // this row.
            tvCopy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ClipboardManager myClipboard = (ClipboardManager) mContext.getSystemService
                            (Context.CLIPBOARD_SERVICE);
                    // The second argument, the row's info text, is the clip's content; the first
                    // is only its label.
                    ClipData myClip = ClipData.newPlainText("订单编号", info);
                    myClipboard.setPrimaryClip(myClip);
                    ToastUtils.show("复制成功");
                }
            });
        } else {
            // Clearing is needed because holders are reused. Without it, a row whose ID is not
            // "copy" would keep an earlier row's handler and copy that row's value.
            tvCopy.setOnClickListener(null);
        }
    }

    /**
     * 展示商品订单
     *
     * @param holder
     * @param entity
     */
    private void showGood(MultipleViewHolder holder, MultipleItemEntity entity) {
        //标题
        AppCompatTextView tvTitle = holder.getView(R.id.tvTitle);
        //数量
        AppCompatTextView tvNumber = holder.getView(R.id.tvNumber);
        //规格
        AppCompatTextView tvIntro = holder.getView(R.id.tvIntro);
        //价格
        AppCompatTextView tvPrice = holder.getView(R.id.tvPrice);
        AppCompatTextView split1 = holder.getView(R.id.split1);
        //图片
        AppCompatImageView ivImage = holder.getView(R.id.ivImage);

        String title = entity.getField(MultipleFields.TITLE);
        String intro = entity.getField(MultipleFields.TEXT);
        // NUMBER and PRICE are unboxed to int and double, so both must be present as Integer and
        // Double.
        int number = entity.getField(OrderSureFields.NUMBER);
        double price = entity.getField(OrderSureFields.PRICE);
        String imageUrl = entity.getField(MultipleFields.IMAGE_URL);

        // Read as Object and tested with "3".equals, so only the String "3" matches. An Integer 3
        // or a null shows the plain title.
        Object paiType = entity.getField(CommonOb.ExtendFields.EXTEND_9);
        // A null or empty title sets empty text explicitly, so a reused row does not keep the
        // previous product's title.
        if (!TextUtils.isEmpty(title)) {
            if ("3".equals(paiType))  {
                // The leading space separates the tag from the title. For example, title "Tea"
                // becomes the four tag characters, a space, then "Tea", with the span over the
                // first four characters.
                mixTextRepai(mContext, " " + title, "热拍精选", tvTitle);
            } else {
                tvTitle.setText(title);
            }
        } else {
            tvTitle.setText("");
        }


        tvIntro.setText(intro);
        // Quantity 2 shows as "x2". The price uses Java's double text, so 12.5 gives "¥12.5" and
        // 12 gives "¥12.0".
        tvNumber.setText("x" + number);
        tvPrice.setText("¥" + price);
        // Glide loads the image asynchronously. Binding into ivImage replaces any request still
        // pending on that view from an earlier bind.
        GlideApp.with(mContext).load(imageUrl).apply(ImageOptionUtils.getNormalOptions())
                .into(ivImage);

    }

    /**
     * Puts strTag in front of content and draws strTag with MineOrderSpan, whose size arguments
     * are converted from pt so they scale with the screen.
     */
    public static void mixTextRepai(Context context, String content, String strTag,
                                    AppCompatTextView tvTitle) {
        MineOrderSpan tagSpan = new MineOrderSpan(AutoSizeUtils.pt2px(context, 12),
                10, AutoSizeUtils.pt2px(context, 4),
                ContextCompat.getColor(context, R.color.item_white_txt_FFFFFF),
                Color.parseColor("#F92924"));

        // When content is empty, nothing is set and the text view keeps whatever it showed before.
        if (EmptyUtils.isNotEmpty(content)) {
            SpannableString sbSpannableString = new SpannableString(strTag + content);
            // The span covers indexes 0 to strTag.length() - 1, which is the tag only.
            // INCLUSIVE_EXCLUSIVE would stretch it over text inserted at its start but not at its
            // end.
            sbSpannableString.setSpan(tagSpan, 0, strTag.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            tvTitle.setText(sbSpannableString);

        }

    }

}
