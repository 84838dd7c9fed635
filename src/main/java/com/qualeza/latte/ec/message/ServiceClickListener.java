/*
 * Handles long presses on the child views of rows in a recycler list. A long press on the video
 * player or on the image view opens a confirmation dialog, and confirming it passes the row's
 * BANNERS field to the delegate's video or picture download method. The delegate is held weakly,
 * so this listener does not keep it alive, and each confirm handler checks it before use. Item
 * clicks, item long clicks and plain child clicks do nothing.
 */
package com.qualeza.latte.ec.message;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.SimpleClickListener;
import com.zenvotix.latte.ec.R;
import com.qualeza.latte.ui.recycler.MultipleFields;
import com.qualeza.latte.ui.recycler.MultipleItemEntity;

import java.lang.ref.WeakReference;

class ServiceClickListener extends SimpleClickListener {
    /**
     * May return null from get() once the delegate has been collected, which is why every use goes
     * through a null check.
     */
    WeakReference<ServiceDelegate> mServiceDelegate;
    public ServiceClickListener(ServiceDelegate serviceDelegate) {
       this.mServiceDelegate = new WeakReference<>(serviceDelegate);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public void onItemLongClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {


    }

    /**
     * The row entity is read before any dialog opens and captured by the confirm handlers, so the
     * URL always comes from the row that was pressed. A view id other than the two below gets no
     * dialog.
     */
    @Override
    public void onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {
        int id = view.getId();
        MultipleItemEntity itemEntity = (MultipleItemEntity) adapter.getItem(position);
        if (id == R.id.videoPlayer) {
            new AlertDialog.Builder(view.getContext()).setMessage("是否确认下载该视频？")
                    .setPositiveButton("下载", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // The string stored under BANNERS is what gets passed on as the
                            // download URL.
                            String picUrl = itemEntity.getField(MultipleFields.BANNERS);
                            // If the delegate has been collected while the dialog was open,
                            // confirming only closes the dialog.
                            if (null != mServiceDelegate.get())
                            mServiceDelegate.get().downVideo(picUrl);
                        }
                    })
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
        }  else if (id == R.id.ivImage) {
            // Builder.show() creates the dialog and shows it, so this branch behaves the same as
            // the create().show() call above.
            new AlertDialog.Builder(view.getContext()).setMessage("是否确认下载该图片？")
                    .setPositiveButton("下载", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            String picUrl = itemEntity.getField(MultipleFields.BANNERS);
                            if (null != mServiceDelegate.get())
                            mServiceDelegate.get().downPicture(picUrl);
                        }
                    })
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).show();
        }
    }
}
