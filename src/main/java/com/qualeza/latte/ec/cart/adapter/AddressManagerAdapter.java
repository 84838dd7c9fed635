/*
 * Binds rows of an address management list in which TAG marks the default address, shown as a
 * coloured icon glyph. Tapping the icon on an unselected row passes the holder and id to the
 * parent AddressManagerDelegate's setDef; the handler itself changes neither TAG nor the icon. The
 * edit icon and the row body both open AddressAddDelegate in UPDATE status for the item's id, and
 * the "right" view asks the delegate to delete the address by id and layout position. The delegate
 * is held weakly and must be set through setParentDelegate before clicks arrive.
 */
package com.qualeza.latte.ec.cart.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.zenvotix.latte.ec.R;
import com.qualeza.latte.app.Latte;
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

public class AddressManagerAdapter extends BaseMultiItemQuickAdapter<MultipleItemEntity, MultipleViewHolder> {

    /**
     * Starts null and is read in every click handler without a null check on the reference itself,
     * so setParentDelegate must be called first. After garbage collection, get() returns null and
     * the clicks do nothing.
     */
    private WeakReference<AddressManagerDelegate> mParentDelegate = null;
    /**
     * A flag exposed only through its getter and setter.
     */
    private boolean isShowIcon=false;

    public boolean isShowIcon() {
        return isShowIcon;
    }

    public void setShowIcon(boolean showIcon) {
        isShowIcon = showIcon;
    }

    /**
     * Private; callers go through create, and init registers the row layout before binding.
     */
    private AddressManagerAdapter(List<MultipleItemEntity> data) {
        super(data);
        init();
    }
    private void init() {
        // Item type 1, mapped to item_address_list, is the only type registered.
        addItemType(1, R.layout.item_address_list);


    }

    public static AddressManagerAdapter create(List<MultipleItemEntity> data) {
        return new AddressManagerAdapter(data);
    }

    /**
     * The converter's output, computed once at creation, becomes the adapter's data.
     */
    public static AddressManagerAdapter create(DataConverter converter) {
        return new AddressManagerAdapter(converter.convert());
    }
    public void setParentDelegate(AddressManagerDelegate parentDelegate) {
        mParentDelegate = new WeakReference<>(parentDelegate);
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
        final boolean select=item.getField(MultipleFields.TAG);
        final boolean isDef = item.getField(CommonOb.AddressListFields.DEFAULT);
        // ID and TAG are unboxed into primitives, so every item must carry both fields.
        final int id = item.getField(MultipleFields.ID);
        tvName.setText(name+"  "+phone);
        tvAddress.setText(address);
        // Selected rows get one glyph in red; the others get a second glyph in light grey.
        if(select){
            iconSelect.setText("{icon-648}");
            iconSelect.setTextColor(ContextCompat.getColor(Latte.getApplicationContext(), R.color.ec_text_red_c20114));
        }else{
            iconSelect.setText("{icon-647}");
            iconSelect.setTextColor(ContextCompat.getColor(Latte.getApplicationContext(),R.color.ec_gray_cdcdcd));
        }
        iconSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // TAG is read from the item at click time, not from the value captured at bind
                // time.
                boolean isSelect=item.getField(MultipleFields.TAG);
                // only a non-default address can be made the default
                if(!isSelect){
                    // This local shadows the outer id but reads the same field.
                    int id=item.getField(MultipleFields.ID);
                    if(mParentDelegate.get()!=null){
                        mParentDelegate.get().setDef(helper,id);
                    }
                }
            }
        });

        iconEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mParentDelegate.get()!=null){
                    mParentDelegate.get().startActivity(AddressAddDelegate.newInstance(mContext, ContentStatus.UPDATE,id));
                }

            }
        });
        helper.getView(R.id.right).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mParentDelegate.get()!=null){
                    // The layout position is passed so the delegate can locate the displayed row
                    // to remove.
                    mParentDelegate.get().deleteAddress(id,helper.getLayoutPosition());
                }

            }
        });
        helper.getView(R.id.content).setOnClickListener(new View.OnClickListener() {
            // A tap on the row body behaves the same as the edit icon.
            @Override
            public void onClick(View v) {
                if(mParentDelegate.get()!=null){
                    mParentDelegate.get().startActivity(AddressAddDelegate.newInstance(mContext, ContentStatus.UPDATE,id));
                }

            }
        });
    }
}
