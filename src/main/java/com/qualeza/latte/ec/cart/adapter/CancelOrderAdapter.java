/*
 * Binds a list of cancellation reasons, each showing its title and an icon whose glyph and colour
 * follow the item's TAG flag. Tapping the icon toggles that item's TAG and updates the icon at
 * once. Turning an item on clears TAG on every other item and requests a redraw of each, so a new
 * pick replaces the previous one. The selection lives only in the items' TAG fields.
 */
package com.qualeza.latte.ec.cart.adapter;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.zenvotix.latte.ec.R;
import com.qualeza.latte.app.Latte;
import com.qualeza.latte.ui.recycler.DataConverter;
import com.qualeza.latte.ui.recycler.MultipleFields;
import com.qualeza.latte.ui.recycler.MultipleItemEntity;
import com.qualeza.latte.ui.recycler.MultipleViewHolder;
import com.joanzapata.iconify.widget.IconTextView;

import java.util.List;

public class CancelOrderAdapter extends BaseMultiItemQuickAdapter<MultipleItemEntity, MultipleViewHolder> {

    /**
     * Private; instances come from the two create factories, and init registers the row layout.
     */
    private CancelOrderAdapter(List<MultipleItemEntity> data) {
        super(data);
        init();
    }
    public static CancelOrderAdapter create(List<MultipleItemEntity> data) {
        return new CancelOrderAdapter(data);
    }
    public static CancelOrderAdapter create(DataConverter converter) {
        return new CancelOrderAdapter(converter.convert());
    }


    private void init() {
        // The single registered type, 1, maps to item_cancel_order.
        addItemType(1, R.layout.item_cancel_order);

    }

    @Override
    protected void convert(MultipleViewHolder helper, final MultipleItemEntity item) {
        // Items of any other type get no binding at all.
        if(item.getItemType()==1){
            final String title = item.getField(MultipleFields.TITLE);
            // TAG is unboxed, so every type-1 item must carry it.
            final  boolean select=item.getField(MultipleFields.TAG);
            helper.setText(R.id.tvTitle, title);
            final IconTextView iconSelect=helper.getView(R.id.iconSelect);
            if(select){
                iconSelect.setText("{icon-648}");
                iconSelect.setTextColor(ContextCompat.getColor(mContext, R.color.ec_text_red_c20114));
            }else{
                iconSelect.setText("{icon-647}");
                iconSelect.setTextColor(ContextCompat.getColor(mContext, R.color.ec_text_666666));
            }
            iconSelect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The current TAG is read from the item, since other rows' clicks may have
                    // cleared it after this row was bound.
                    boolean isSelect=item.getField(MultipleFields.TAG);
                    if(isSelect){
                        item.setField(MultipleFields.TAG, false);
                        iconSelect.setText("{icon-647}");
                        iconSelect.setTextColor(ContextCompat.getColor(Latte.getApplicationContext(),R.color.ec_text_666666));
                    }else{
                        item.setField(MultipleFields.TAG, true);
                        iconSelect.setText("{icon-648}");
                        iconSelect.setTextColor(ContextCompat.getColor(Latte.getApplicationContext(), R.color.ec_text_red_c20114));
                        // deselect every other reason so only one stays selected
                        int position=helper.getAdapterPosition();
                        int index=0;
                        for (MultipleItemEntity itemEntity : mData) {
                            if(position!=index){
                                itemEntity.setField(MultipleFields.TAG, false);
                                notifyItemChanged(index);
                            }
                            index++;
                        }
                    }
                }
            });
        }

    }
}
