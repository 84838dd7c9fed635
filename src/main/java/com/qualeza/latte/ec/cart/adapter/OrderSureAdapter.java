/*
 * Builds the rows of an order-confirmation list, where each item's integer type picks both a row
 * layout and the method that fills it. init registers the layouts for types 1 to 5, 8 and 9.
 * convert sends each bound item to a show method, which reads that row's fields from the
 * MultipleItemEntity. Two pieces of state leave the adapter. Text typed into the type 9 remark row
 * is kept in mRemark and read back through getRemark. Toggling the switch of a type 5 row whose ID
 * is "yfx" reports that row's amount to the listener set with setOnInsuranceListener, so that
 * listener must be set before the switch is used.
 */
package com.qualeza.latte.ec.cart.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.CompoundButton;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.zenvotix.latte.ec.R;
import com.qualeza.latte.ec.ImageOptionUtils;
import com.qualeza.latte.ec.cart.OrderSureFields;
import com.qualeza.latte.ui.image.GlideApp;
import com.qualeza.latte.ui.recycler.DataConverter;
import com.qualeza.latte.ui.recycler.MultipleFields;
import com.qualeza.latte.ui.recycler.MultipleItemEntity;
import com.qualeza.latte.ui.recycler.MultipleViewHolder;

import java.util.List;

public class OrderSureAdapter extends BaseMultiItemQuickAdapter<MultipleItemEntity, MultipleViewHolder> {
    /**
     * Callbacks for the type 5 switch; info is the row's TEXT field, read as a double, so the
     * receiver gets the amount shown in brackets in the title.
     */
    public interface OnInsuranceListener {
        void onChecked(double info);

        void onUnChecked(double info);
    }
    /**
     * Read only inside the type 5 switch callback; it stays null until setOnInsuranceListener is
     * called.
     */
    private OnInsuranceListener mInsuranceListener;
    /**
     * Latest text typed into the remark box; null until the user edits it.
     */
    private String mRemark = null;




    /**
     * Private, so instances come from the create factories; init runs here so every layout is
     * registered before the first bind.
     */
    private OrderSureAdapter(List<MultipleItemEntity> data) {
        super(data);
        init();
    }

    public static OrderSureAdapter create(List<MultipleItemEntity> data) {
        return new OrderSureAdapter(data);
    }

    /**
     * Uses whatever list the converter builds as the adapter data.
     */
    public static OrderSureAdapter create(DataConverter converter) {
        return new OrderSureAdapter(converter.convert());
    }

    /**
     * Type 8 has a layout but no case in convert, so split rows are inflated and never bound.
     */
    private void init() {
        addItemType(1, R.layout.item_order_sure_good);
        addItemType(2, R.layout.item_text_text);
        addItemType(3, R.layout.item_text_text_icon);
        addItemType(4, R.layout.item_text_tag_text);
        addItemType(5, R.layout.item_text_text_switch);
        addItemType(8, R.layout.item_split);
        addItemType(9, R.layout.item_order_sure_remark);
    }

    @Override
    protected void convert(MultipleViewHolder holder, MultipleItemEntity item) {
        // Types without a case, such as 8, bind nothing.
        switch (item.getItemType()) {
            case 1:
                showGood(holder, item);
                break;
            case 2:
                showTextText(holder, item);
                break;
            case 3:
                showTextTextIcon(holder, item);
                break;
            case 4:
                showTextTagText(holder, item);
                break;
            case 5:
                showTextTextSwitch(holder, item);
                break;
            case 9:
                showRemark(holder, item);
                break;
        }
    }

    /**
     * Returns the edited remark, else the TEXT of the first type 9 row, or an empty string when
     * the list has none; the value can still be null if that row has no TEXT.
     */
    public String getRemark() {
        // Returns the text captured from the remark box when edited, otherwise the stored item
        // text.
        for (MultipleItemEntity datum : mData) {
            // Only the first type 9 row counts, because the loop returns as soon as it reaches
            // one.
            if (datum.getItemType()== 9){
                if (mRemark != null) {
                    return mRemark;
                }
                return (String) datum.getField(MultipleFields.TEXT);
            }

        }
        return "";
    }

    private void showRemark(MultipleViewHolder holder, MultipleItemEntity item) {
        AppCompatTextView tvTitle = holder.getView(R.id.tvTitle);
        AppCompatEditText edtRemark = holder.getView(R.id.edtRemark);
        String text = item.getField(MultipleFields.TEXT);
        // Edited text wins over the item's stored text, so a rebound remark row still shows what
        // the user typed.
        if (mRemark != null) {
            text = mRemark;
        }
        // The holder's view may be recycled, so the watcher from the last bind is kept as a tag
        // under the EditText's own id and removed here; otherwise watchers would stack on every
        // rebind.
        Object oldWatcher = edtRemark.getTag(R.id.edtRemark);
        if (oldWatcher instanceof TextWatcher) {
            edtRemark.removeTextChangedListener((TextWatcher) oldWatcher);
        }
        // The text is set before the new watcher is attached, so filling the box does not write
        // into mRemark; mRemark stays null until the user actually edits.
        edtRemark.setText(text);
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every keystroke replaces mRemark, and the value is shared by all remark rows of
                // this adapter.
                mRemark = s.toString();
            }
        };
        edtRemark.addTextChangedListener(watcher);
        edtRemark.setTag(R.id.edtRemark, watcher);
    }

    private void showTextTextSwitch(MultipleViewHolder holder, MultipleItemEntity item) {
        AppCompatTextView tvTitle = holder.getView(R.id.tvTitle);
        AppCompatTextView tvInfo = holder.getView(R.id.tvInfo);
        SwitchCompat switchButton = holder.getView(R.id.switchButton);
        String title = item.getField(MultipleFields.TITLE);
        // On this row type TEXT must hold a Double; it is unboxed here and appended to the title,
        // e.g. title "A" and info 2.5 give "A(¥2.5)".
        double info = item.getField(MultipleFields.TEXT);
        tvTitle.setText(title + "(¥" + info + ")");
        // A new listener replaces the old one on every bind, so the callback always closes over
        // the item currently bound to this row.
        switchButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                try {
                    // Only the row whose ID equals "yfx" notifies the listener; switches on other
                    // rows change state with no effect.
                    String id = item.getField(MultipleFields.ID);
                    if ("yfx".equals(id)) {
                        if (isChecked){
                            mInsuranceListener.onChecked(info);
                        }else{
                            mInsuranceListener.onUnChecked(info);
                        }

                    }
                } catch (Exception e) {
                    // Any exception from the ID cast or the listener call is printed, and the
                    // switch keeps its new state.
                    e.printStackTrace();
                }
            }
        });
    }

    private void showTextTagText(MultipleViewHolder holder, MultipleItemEntity item) {
        AppCompatTextView tvTitle = holder.getView(R.id.tvTitle);
        AppCompatTextView tvInfo = holder.getView(R.id.tvInfo);
        AppCompatTextView tvTag = holder.getView(R.id.tvTag);
        String title = item.getField(MultipleFields.TITLE);
        String info = item.getField(MultipleFields.TEXT);
        String tag = item.getField(MultipleFields.TAG);
        tvTitle.setText(title);
        tvInfo.setText(info);
        tvTag.setText(tag);
    }

    private void showTextTextIcon(MultipleViewHolder holder, MultipleItemEntity item) {
        AppCompatTextView tvTitle = holder.getView(R.id.tvTitle);
        AppCompatTextView tvInfo = holder.getView(R.id.tvInfo);
        String title = item.getField(MultipleFields.TITLE);
        String info = item.getField(MultipleFields.TEXT);
        String id = item.getField(MultipleFields.ID);
        tvTitle.setText(title);
        tvInfo.setText(info);
    }

    private void showTextText(MultipleViewHolder holder, MultipleItemEntity item) {
        AppCompatTextView tvTitle = holder.getView(R.id.tvTitle);
        AppCompatTextView tvInfo = holder.getView(R.id.tvInfo);
        String title = item.getField(MultipleFields.TITLE);
        String info = item.getField(MultipleFields.TEXT);
        tvTitle.setText(title);
        tvInfo.setText(info);
    }

    private void showGood(MultipleViewHolder holder, MultipleItemEntity item) {
        AppCompatTextView tvTitle = holder.getView(R.id.tvTitle);
        AppCompatTextView tvNumber = holder.getView(R.id.tvNumber);
        AppCompatTextView tvIntro = holder.getView(R.id.tvIntro);
        AppCompatTextView tvPrice = holder.getView(R.id.tvPrice);
        AppCompatImageView ivImage = holder.getView(R.id.ivImage);
        String title = item.getField(MultipleFields.TITLE);
        String intro = item.getField(MultipleFields.TEXT);
        // NUMBER must be an Integer and PRICE a Double; e.g. number 2 and price 19.9 show as "x2"
        // and "¥19.9".
        int number = item.getField(OrderSureFields.NUMBER);
        double price = item.getField(OrderSureFields.PRICE);
        String url = item.getField(MultipleFields.IMAGE_URL);
        tvIntro.setText(intro);
        tvNumber.setText("x" + number);
        tvTitle.setText(title);
        tvPrice.setText("¥" + price);
        // Loads the product image from IMAGE_URL with the shared normal Glide options into the
        // row's image view.
        GlideApp.with(mContext).load(url).apply(ImageOptionUtils.getNormalOptions()).into(ivImage);
    }

    public void setOnInsuranceListener(OnInsuranceListener listener){
        this.mInsuranceListener=listener;
    };


}
