/*
 * Binds each row of item_shop_fan_v_v from a MultipleItemEntity: circular avatar, name, id, price,
 * three count fields, a remark, a tag, two team-dependent captions and a nested list of store
 * tags. Values are read from MultipleFields and ExtendFields keys on every bind, and visibility is
 * set on both branches so recycled rows are fully redrawn. The remark area opens
 * StoreRemarkAddDialog, and the copy icon puts the user id on the clipboard.
 */
package com.qualeza.latte.ec.shop.adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenvotix.latte.ec.R;
import com.qualeza.latte.ec.ImageOptionUtils;
import com.qualeza.latte.ec.shop.pop.StoreRemarkAddDialog;
import com.qualeza.latte.ec.widget.TextBoldView;
import com.qualeza.latte.ui.entiy.CommonOb;
import com.qualeza.latte.ui.image.GlideApp;
import com.qualeza.latte.ui.recycler.MultipleItemEntity;
import com.hjq.toast.ToastUtils;

import java.util.List;

public class ShopTeamAdapterVV extends BaseQuickAdapter<MultipleItemEntity, BaseViewHolder> {
    public ShopTeamAdapterVV(List<MultipleItemEntity> data) {
        super(R.layout.item_shop_fan_v_v, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, MultipleItemEntity entity) {
        final AppCompatImageView ivImage = holder.getView(R.id.ivImage);
        final TextBoldView tvName = holder.getView(R.id.tvName);
        final AppCompatTextView tvId = holder.getView(R.id.tvId);
        final AppCompatTextView tvOrderMoney = holder.getView(R.id.tv_order_money);
        final AppCompatTextView tvOrderNumber = holder.getView(R.id.tv_order_number);

        final AppCompatTextView tvGoodNumber = holder.getView(R.id.tv_good_number);
        final AppCompatTextView tvUserNumber = holder.getView(R.id.tv_user_number);
        final AppCompatTextView tvTag = holder.getView(R.id.tvTag);

        final AppCompatTextView tvRemark = holder.getView(R.id.tv_remark);
        final AppCompatTextView tvDirect = holder.getView(R.id.tvDirect);

        final AppCompatTextView tv_3 = holder.getView(R.id.tv_3);
        final AppCompatTextView tv_4 = holder.getView(R.id.tv_4);

        final RecyclerView recyclerView = holder.getView(R.id.recyclerView);


        final String imageUrl = entity.getField(CommonOb.MultipleFields.IMAGE_URL);
        final String title = entity.getField(CommonOb.MultipleFields.TITLE);
        final String id = entity.getField(CommonOb.MultipleFields.ID);
        final String price = entity.getField(CommonOb.MultipleFields.PRICE);


        final String direct = entity.getField(CommonOb.ExtendFields.EXTEND_3);
        final String remark = entity.getField(CommonOb.ExtendFields.EXTEND_2);


        final String extendField7 = entity.getField(CommonOb.ExtendFields.EXTEND_7);
        final String extendField8 = entity.getField(CommonOb.ExtendFields.EXTEND_8);
        final String extendField9 = entity.getField(CommonOb.ExtendFields.EXTEND_9);
        // EXTEND_99 here and EXTEND_1 below are unboxed to primitive boolean, so both must be set
        // on every entity.
        final boolean isTeam = entity.getField(CommonOb.ExtendFields.EXTEND_99);

        tvOrderMoney.setText("￥" + price);
        // An empty or null remark shows the placeholder 备注 in ec_text_999999, while a real remark
        // uses ec_color_text_202124; the dialog callback below applies the same rule.
        tvRemark.setText(TextUtils.isEmpty(remark) ? "备注" : remark);

        if (!TextUtils.isEmpty(remark)) {
            tvRemark.setTextColor(ContextCompat.getColor(mContext, R.color.ec_color_text_202124));
        } else {
            tvRemark.setTextColor(ContextCompat.getColor(mContext, R.color.ec_text_999999));
        }

        // EXTEND_7, EXTEND_8 and EXTEND_9 are shown exactly as stored, and their captions come
        // from tv_3 and tv_4.
        tvGoodNumber.setText(extendField7);
        tvUserNumber.setText(extendField8);
        tvOrderNumber.setText(extendField9);


        GlideApp.with(mContext)
                .load(imageUrl)
                .apply(ImageOptionUtils.getCircleAvatarOptions())
                .into(ivImage);
        tvName.setText(title);
        tvId.setText("ID:" + id);
        // Team rows caption the figures 订单商品数 and 成交用户, while other rows use 最近成单 and 最近访问.
        if (isTeam) {

            tv_3.setText("订单商品数");
            tv_4.setText("成交用户");
        } else {
            tv_3.setText("最近成单");
            tv_4.setText("最近访问");
        }

        // EXTEND_6 holds a list of tag entities in this row type. A new TagChooseListAdapter is
        // attached on each bind, and a null or empty list hides the nested RecyclerView.
        final List<MultipleItemEntity> tagList = entity.getField(CommonOb.ExtendFields.EXTEND_6);

        if (tagList != null && tagList.size() > 0) {
            recyclerView.setVisibility(View.VISIBLE);
            recyclerView.setAdapter(new TagChooseListAdapter(tagList));
        } else {
            recyclerView.setVisibility(View.GONE);
        }

        final boolean extendFields1 = entity.getField(CommonOb.ExtendFields.EXTEND_1);
        holder.setOnClickListener(R.id.iconCopy, v -> {
            // 将文本内容放到系统剪贴板里。
            ClipboardManager cm = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);

            cm.setPrimaryClip(ClipData.newPlainText("用户ID", id));
            ToastUtils.show("复制成功");
        });

        // tvTag carries the EXTEND_3 text, while tvDirect is only shown or hidden by EXTEND_1;
        // each branch sets the view's visibility.
        if (TextUtils.isEmpty(direct)) tvTag.setVisibility(View.GONE);
        else {
            tvTag.setText(direct);
            tvTag.setVisibility(View.VISIBLE);

        }
        if (extendFields1)
            tvDirect.setVisibility(View.VISIBLE);
        else
            tvDirect.setVisibility(View.GONE);

        int f2 = entity.getField(CommonOb.ExtendFields.EXTEND_98);
        // setGone with false sets the view to GONE, so frame_hehuoren is hidden on every row.
        holder.setGone(R.id.frame_hehuoren, false);
        holder.addOnClickListener(R.id.layout_remark);

        // The handler reads EXTEND_2 at click time rather than using the bind-time remark, so the
        // dialog is pre-filled with any remark saved earlier through it.
        holder.setOnClickListener(R.id.layout_remark, new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                new StoreRemarkAddDialog(mContext,
                        id,
                        (String) entity.getField(CommonOb.ExtendFields.EXTEND_2),
                        new StoreRemarkAddDialog.UseTagAddListener() {

                            @Override
                            public void onSuccess(String cateId, String cateName) {
                                // The entity's EXTEND_2 and the visible text both update on
                                // success, so a rebind shows the new value.
                                entity.setField(CommonOb.ExtendFields.EXTEND_2, cateName);
                                tvRemark.setText(TextUtils.isEmpty(cateName) ? "备注" : cateName);
                                tvRemark.setTextColor(ContextCompat.getColor(mContext, TextUtils.isEmpty(cateName) ? R.color.ec_text_999999 : R.color.ec_color_text_202124));
                            }
                        }
                ).showPopupWindow();
            }

        });

    }
}
