/*
 * Fills one nested row with a buyer's circular avatar, nickname and goods name, and shows an extra
 * label only when the entity carries an EXTEND_9 value.
 */
package com.qualeza.latte.ec.mine.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenvotix.latte.ec.R;
import com.qualeza.latte.ec.EmptyUtils;
import com.qualeza.latte.ec.ImageOptionUtils;
import com.qualeza.latte.ec.ViewConfig;
import com.qualeza.latte.ui.entiy.CommonOb;
import com.qualeza.latte.ui.image.GlideApp;
import com.qualeza.latte.ui.recycler.MultipleFields;
import com.qualeza.latte.ui.recycler.MultipleItemEntity;

import java.util.List;

public class MineOrderTeamChildAdapter extends BaseQuickAdapter<MultipleItemEntity, BaseViewHolder> {

    public MineOrderTeamChildAdapter(int layoutResId, List<MultipleItemEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, MultipleItemEntity item) {
        AppCompatImageView appCompatImageView=holder.getView(R.id.ivAvatar);
        AppCompatTextView tvNickName=holder.getView(R.id.tvNickName);
        AppCompatTextView tvGoodName=holder.getView(R.id.tvGoodName);
        AppCompatTextView tvRepai=holder.getView(R.id.tvRepai);
        String imageUrl= item.getField(MultipleFields.IMAGE_URL);
        String nickName= item.getField(MultipleFields.NAME);
        String goodName= item.getField(MultipleFields.TITLE);
        tvNickName.setText(nickName);
        tvGoodName.setText(goodName);
        // Glide loads the avatar asynchronously and applies the shared circular avatar options
        // before setting it on the image view.
        GlideApp.with(mContext).load(imageUrl).apply(ImageOptionUtils.getCircleAvatarOptions()).into(appCompatImageView);
        String type=item.getField(CommonOb.ExtendFields.EXTEND_9);
        // Visibility is set in both branches because holders are recycled; without the GONE
        // branch, a row with no type would keep a label shown for an earlier item. A non-empty
        // type is passed with the label view to ViewConfig.rootInPlatFormType, which fills it.
        if (EmptyUtils.isNotEmpty(type)){
            tvRepai.setVisibility(View.VISIBLE);
                ViewConfig.rootInPlatFormType(mContext, type,"", tvRepai);
        }else{
            tvRepai.setVisibility(View.GONE);
        }
    }
}
