/*
 * Binds rows of an address list from which the user picks one address, reading each row's values
 * from a MultipleItemEntity by field key. A tap on the row body posts a "choose_address"
 * MessageEvent carrying the item on the default EventBus, then finishes the parent
 * AddressManagerDelegate. The edit icon and the "right" view hand the item's id to that delegate,
 * to open AddressAddDelegate in UPDATE status or to delete the address. Turning the selection
 * toggle on clears TAG on every other item. The delegate is held weakly and has to be supplied
 * through setParentDelegate before any click arrives.
 */
package com.qualeza.latte.ec.cart.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.zenvotix.latte.ec.R;
import com.qualeza.latte.app.Latte;
import com.qualeza.latte.app.MessageEvent;
import com.qualeza.latte.ec.ContentStatus;
import com.qualeza.latte.ec.cart.delegate.AddressAddDelegate;
import com.qualeza.latte.ec.cart.delegate.AddressManagerDelegate;
import com.qualeza.latte.ui.entiy.CommonOb;
import com.qualeza.latte.ui.recycler.DataConverter;
import com.qualeza.latte.ui.recycler.MultipleFields;
import com.qualeza.latte.ui.recycler.MultipleItemEntity;
import com.qualeza.latte.ui.recycler.MultipleViewHolder;
import com.joanzapata.iconify.widget.IconTextView;

import java.lang.ref.WeakReference;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AddressListAdapter extends BaseMultiItemQuickAdapter<MultipleItemEntity, MultipleViewHolder> {

    /**
     * Held weakly, so the adapter does not keep the parent screen alive. It starts null, so
     * setParentDelegate must run before getParentDelegate or any click handler, since both
     * dereference it directly.
     */
    private WeakReference<AddressManagerDelegate> mParentDelegate = null;
    /**
     * Returns null once the delegate has been garbage collected.
     */
    public AddressManagerDelegate getParentDelegate() {
        return mParentDelegate.get();
    }

    public void setParentDelegate(AddressManagerDelegate parentDelegate) {
        mParentDelegate = new WeakReference<>(parentDelegate);
    }

    /**
     * Private, so instances come only from the create factories; init registers the layout before
     * any row is bound.
     */
    private AddressListAdapter(List<MultipleItemEntity> data) {
        super(data);
        init();
    }
    public static AddressListAdapter create(List<MultipleItemEntity> data) {
        return new AddressListAdapter(data);
    }
    /**
     * The converter is run once, here, and its result becomes the adapter's data list.
     */
    public static AddressListAdapter create(DataConverter converter) {
        return new AddressListAdapter(converter.convert());
    }


    private void init() {
        // Item type 1 is the only type registered, and it maps to item_address_list.
        addItemType(1, R.layout.item_address_list);

    }

    @Override
    protected void convert(MultipleViewHolder helper, MultipleItemEntity item) {
        final AppCompatTextView tvName = helper.getView(R.id.tvName);
        final AppCompatTextView tvAddress = helper.getView(R.id.tvAddress);

        final AppCompatTextView tvDefault = helper.getView(R.id.tvDefault);
        final IconTextView iconSelect = helper.getView(R.id.iconSelect);
        final IconTextView iconEdit= helper.getView(R.id.iconEdit);
        final String name = item.getField(CommonOb.AddressListFields.NAME);
        final String phone = item.getField(CommonOb.AddressListFields.PHONE);
        final String address = item.getField(CommonOb.AddressListFields.FULL_ADDRESS);
        // TAG and ID are unboxed into primitives, so every item must carry both fields.
        final boolean select=item.getField(MultipleFields.TAG);
        final boolean isDef = item.getField(CommonOb.AddressListFields.DEFAULT);
        final int id = item.getField(MultipleFields.ID);
        // Two spaces separate the name from the phone; for example "Ann" and "555" render as "Ann
        // 555".
        tvName.setText(name+"  "+phone);
        tvAddress.setText(address);
        iconSelect.setVisibility(View.GONE);
        // The colour follows TAG as it is at bind time: red when selected, grey otherwise.
        if(select){
            iconSelect.setTextColor(ContextCompat.getColor(Latte.getApplicationContext(), R.color.ec_text_red_c20114));
        }else{
            iconSelect.setTextColor(ContextCompat.getColor(Latte.getApplicationContext(),R.color.ec_text_666666));
        }
        iconSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // TAG is read again from the item rather than taken from select, because clicks on
                // other rows may have changed it since the bind.
                boolean isSelect=item.getField(MultipleFields.TAG);
                if(isSelect){
                    item.setField(MultipleFields.TAG, false);
                    iconSelect.setTextColor(ContextCompat.getColor(Latte.getApplicationContext(), R.color.ec_text_666666));
                }else{
                    item.setField(MultipleFields.TAG, true);
                    iconSelect.setTextColor(ContextCompat.getColor(Latte.getApplicationContext(), R.color.ec_text_red_c20114));
                    // deselect every other item so only one stays selected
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

        iconEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If the delegate has been collected, the click does nothing.
                if(mParentDelegate.get()!=null){
                    mParentDelegate.get().startActivity(AddressAddDelegate.newInstance(mContext, ContentStatus.UPDATE,id));
                }

            }
        });
        helper.getView(R.id.right).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mParentDelegate.get()!=null){
                    // The layout position is sent along with the id, so the delegate knows which
                    // displayed row to drop.
                    mParentDelegate.get().deleteAddress(id,helper.getLayoutPosition());
                }

            }
        });
        helper.getView(R.id.content).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The event is posted even when the delegate is gone; only the finish call depends
                // on the delegate still being reachable.
                EventBus.getDefault().post(new MessageEvent<MultipleItemEntity>("choose_address",item));
                if(mParentDelegate.get()!=null){
                    mParentDelegate.get().finish();
                }

            }
        });
    }
}
