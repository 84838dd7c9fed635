/*
 * Binds one team-member row from a MultipleItemEntity. It shows a circular avatar loaded through
 * GlideApp, the name, a prefixed registration time, and a WeChat ID that falls back to a
 * placeholder when absent. Both the copy icon and the WeChat text put that ID on the system
 * clipboard, or show a toast when there is none. The adapter's mContext from BaseQuickAdapter
 * serves image loading, the clipboard service and starting the dialer.
 */
package com.qualeza.latte.ec.mine.adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenvotix.latte.ec.R;
import com.qualeza.latte.ec.ImageOptionUtils;
import com.qualeza.latte.ui.image.GlideApp;
import com.qualeza.latte.ui.recycler.MultipleFields;
import com.qualeza.latte.ui.recycler.MultipleItemEntity;
import com.qualeza.latte.ui.recycler.MultipleViewHolder;
import com.hjq.toast.ToastUtils;
import com.joanzapata.iconify.widget.IconTextView;

import java.util.List;

public class MineTeam2ListAdapter extends BaseQuickAdapter<MultipleItemEntity, MultipleViewHolder> {


    public MineTeam2ListAdapter(int layoutResId, List<MultipleItemEntity> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(MultipleViewHolder helper, MultipleItemEntity item) {

        AppCompatImageView shopPhoto = helper.getView(R.id.ivAvatar);


            // Glide loads the IMAGE_URL field into ivAvatar with the shared circle-avatar request
            // options from ImageOptionUtils.
            String url = item.getField(MultipleFields.IMAGE_URL);
            GlideApp
                    .with(mContext)
                    .load(url)
                    .apply(ImageOptionUtils.getCircleAvatarOptions())
                    .into(shopPhoto);

            String name = item.getField(MultipleFields.NAME);
            String time = item.getField(MultipleFields.TIME);
            String wx = item.getField(MultipleFields.TEXT);
            String status = item.getField(MultipleFields.STATUS);


            AppCompatTextView tvName = helper.getView(R.id.tvName);
            AppCompatTextView tvWx = helper.getView(R.id.tvWx);
            AppCompatTextView tvRegisterTime = helper.getView(R.id.tvRegisterTime);
            IconTextView iconTextView = helper.getView(R.id.iconPhone);
            tvName.setText(name);
            tvRegisterTime.setText("注册时间：" + time);
            // TextUtils.isEmpty treats null and "" alike, so a missing TEXT field shows 微信号：未填写
            // rather than the text null.
            tvWx.setText("微信号："+(TextUtils.isEmpty(wx)?"未填写":wx));
        // The listener captures wx from this bind, and each bind installs a fresh listener, so a
        // recycled row copies the ID of the item now bound to it.
        helper.getView(R.id.iconCopy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(wx)){
                    ToastUtils.show("没有可以复制的微信号");
                }else {
                    // The clip is plain text labelled 微信号; the empty check above keeps an empty
                    // clip from replacing what the user had copied.
                    ClipboardManager mClipboardManager = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                    mClipboardManager.setPrimaryClip(ClipData.newPlainText("微信号", wx));
                    ToastUtils.show("复制微信号成功");
                }
            }
        });
        // Tapping the WeChat text runs the same empty check and copy as the copy icon.
        tvWx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(wx)){
                    ToastUtils.show("没有可以复制的微信号");
                }else {
                    ClipboardManager mClipboardManager = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                    mClipboardManager.setPrimaryClip(ClipData.newPlainText("微信号", wx));
                    ToastUtils.show("复制微信号成功");
                }
            }
        });


    }

    /**
     * Opens the dialer with the number pre-filled via ACTION_DIAL and a tel: URI, so the user
     * still confirms the call and no call permission is needed; startActivity throws if no app
     * handles the intent.
     */
    public void callPhone(String phoneNum) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phoneNum);
        intent.setData(data);
        mContext.startActivity(intent);
    }
}
