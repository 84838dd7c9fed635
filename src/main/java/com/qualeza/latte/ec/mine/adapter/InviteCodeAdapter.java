/*
 * Shows one invite code per row with its order number and creation time. When STATUS is true, the
 * row also shows who used the code and when. Tapping the code shows a toast and copies the code to
 * the system clipboard.
 */
package com.qualeza.latte.ec.mine.adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenvotix.latte.ec.R;
import com.qualeza.latte.ui.recycler.MultipleFields;
import com.qualeza.latte.ui.recycler.MultipleItemEntity;
import com.hjq.toast.ToastUtils;

import java.util.List;

public class InviteCodeAdapter extends BaseQuickAdapter<MultipleItemEntity, BaseViewHolder> {

    public InviteCodeAdapter(int layoutResId, List<MultipleItemEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, MultipleItemEntity item) {

        AppCompatTextView _tvTitle = holder.getView(R.id.tvTitle);
        AppCompatTextView _tvValue = holder.getView(R.id.tvValue);
        AppCompatTextView _tvOrderName = holder.getView(R.id.tvOrderNumber);
        AppCompatTextView _tvUser = holder.getView(R.id.tvUser);
        AppCompatTextView _tvCreateTime = holder.getView(R.id.tvCreateTime);
        AppCompatTextView _tvUseTime = holder.getView(R.id.tvUseTime);

        // STATUS is unboxed to boolean, so every entity must carry it. TAG holds the use time and
        // NAME the user; both are displayed only for used codes.
        boolean useStatus = item.getField(MultipleFields.STATUS);
        String inviteCode = item.getField(MultipleFields.TEXT);
        String user = item.getField(MultipleFields.NAME);
        String createTime = item.getField(MultipleFields.TIME);
        String useTime = item.getField(MultipleFields.TAG);

        _tvOrderName.setText("订单号：" + (String) item.getField(MultipleFields.TITLE));
        _tvCreateTime.setText("生成时间：" + createTime);

        // Both branches set visibility and title colour because holders are reused. A holder that
        // last showed a used code must hide the user and use-time views again before showing an
        // unused one.
        if (useStatus) {
            _tvUseTime.setVisibility(View.VISIBLE);
            _tvUseTime.setText("使用时间：" + useTime);
            _tvUser.setVisibility(View.VISIBLE);
            _tvUser.setText("使用人：" +user);

            _tvTitle.setText("已使用");
            _tvTitle.setTextColor(ContextCompat.getColor(mContext, R.color.ec_text_333333));
        } else {
            _tvUseTime.setVisibility(View.GONE);
            _tvUser.setVisibility(View.GONE);

            _tvTitle.setText("未使用");
            _tvTitle.setTextColor(ContextCompat.getColor(mContext, R.color.ec_text_red_c20114));
        }

        _tvValue.setText(inviteCode);

        // The listener is replaced on each bind and captures this row's inviteCode, so a recycled
        // holder never copies a previous row's code.
        _tvValue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The toast appears before the clipboard write runs, so it does not depend on the
                // copy succeeding.
                ToastUtils.show("复制邀请码:" + inviteCode + "成功");
                ClipboardManager cm = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                // 将文本内容放到系统剪贴板里。
                cm.setPrimaryClip(ClipData.newPlainText("邀请码", inviteCode));
            }
        });
    }
}
