/*
 * Binds rows of a bank and payment list, each with a round icon, a title, a number line and a
 * select icon whose color marks the current choice. Rows with tag 3 use a local drawable and hide
 * the number line. Tapping the "right" area opens the unbind page for that row through the parent
 * delegate. Tapping "content" finishes the parent and posts a "bank_choose" event carrying the
 * row's entity over EventBus. setParentDelegate must be called before any click, since the
 * reference is null until then.
 */
package com.qualeza.latte.ec.mine.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenvotix.latte.ec.R;
import com.qualeza.latte.app.MessageEvent;
import com.qualeza.latte.ec.ImageOptionUtils;
import com.qualeza.latte.ec.mine.delegate.BankListDelegate;
import com.qualeza.latte.ec.mine.delegate.BankUnBindDelegate;
import com.qualeza.latte.ui.image.GlideApp;
import com.qualeza.latte.ui.recycler.MultipleFields;
import com.qualeza.latte.ui.recycler.MultipleItemEntity;
import com.qualeza.latte.ui.recycler.MultipleViewHolder;
import com.joanzapata.iconify.widget.IconTextView;

import java.lang.ref.WeakReference;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class BankListAdapter extends BaseQuickAdapter<MultipleItemEntity, MultipleViewHolder> {
    /**
     * Held weakly so the adapter does not keep the page alive. It is null until setParentDelegate
     * runs.
     */
    private WeakReference<BankListDelegate> mParentDelegate;

    public BankListAdapter(int layoutResId, List<MultipleItemEntity> data) {
        super(layoutResId, data);
    }


    public void setParentDelegate(BankListDelegate delegate) {
        this.mParentDelegate = new WeakReference<>(delegate);
    }

    @Override
    protected void convert(MultipleViewHolder helper, final MultipleItemEntity item) {

        AppCompatImageView ivImage = helper.getView(R.id.ivImage);
        AppCompatTextView tvTitle = helper.getView(R.id.tvTitle);
        AppCompatTextView tvNumber = helper.getView(R.id.tvNumber);
        IconTextView iconSelect = helper.getView(R.id.iconSelect);
        final  String id =item.getField(MultipleFields.ID);
        final  String title =item.getField(MultipleFields.TITLE);
        final  String info =item.getField(MultipleFields.TEXT);
        // STATUS must hold a Boolean, because it is unboxed.
        final boolean isSelect =item.getField(MultipleFields.STATUS);
        final int type=item.getField(MultipleFields.TAG);
        // For tag 3, IMAGE_URL holds an int drawable resource id. For other tags it holds a URL
        // string, so each branch reads it with its own type.
        if (type==3){
            final int imageRes =item.getField(MultipleFields.IMAGE_URL);
            GlideApp.with(mContext)
                    .load((imageRes))
                    .apply(ImageOptionUtils.getCircleAvatarOptions())
                    .into(ivImage);
            tvNumber.setVisibility(View.GONE);
        }else {
            final String url =  item.getField(MultipleFields.IMAGE_URL);
            GlideApp.with(mContext)
                    .load(url)
                    .apply(ImageOptionUtils.getCircleAvatarOptions())
                    .into(ivImage);
            tvNumber.setVisibility(View.VISIBLE);
        }

        tvTitle.setText(title);
        // The number text is set even when the view is hidden, so it is current if a recycled row
        // later shows it.
        tvNumber.setText(info);
        // Both branches set a color, so a recycled view never keeps the previous row's selection
        // color.
        if (isSelect) {
            iconSelect.setTextColor(ContextCompat.getColor(mContext,R.color.ec_text_red_c20114));
        }else {
            iconSelect.setTextColor(ContextCompat.getColor(mContext,R.color.ec_text_666666));
        }
        // A new listener is installed on each bind, so a click always uses this row's id, title
        // and info.
        helper.getView(R.id.right).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The page may have been collected, so get() is checked before use.
                if (mParentDelegate.get()!=null){
                    mParentDelegate.get().startActivity(BankUnBindDelegate.newInstance(mContext,id,title,info));
                }

            }
        });
        helper.getView(R.id.content).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mParentDelegate.get()!=null){
                    mParentDelegate.get().finish();
                }
                // Posted even when the parent page is gone. Subscribers match the "bank_choose"
                // key and receive the whole row entity.
                EventBus.getDefault().post(new MessageEvent<>("bank_choose",item));
            }
        });
    }
}
