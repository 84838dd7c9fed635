/*
 * Binds one team-list row from a MultipleItemEntity: a circular avatar from IMAGE_URL plus four
 * labelled text lines for the title, ID, region and time.
 */
package com.qualeza.latte.ec.mine.adapter;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenvotix.latte.ec.R;
import com.qualeza.latte.ec.ImageOptionUtils;
import com.qualeza.latte.ui.image.GlideApp;
import com.qualeza.latte.ui.recycler.MultipleFields;
import com.qualeza.latte.ui.recycler.MultipleItemEntity;

import java.util.List;

public class MineTeamWzgAdapter extends BaseQuickAdapter<MultipleItemEntity, BaseViewHolder> {


    public MineTeamWzgAdapter(int layoutResId, List<MultipleItemEntity> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, MultipleItemEntity item) {

        AppCompatImageView shopPhoto = helper.getView(R.id.ivAvatar);




            AppCompatTextView tvName = helper.getView(R.id.tvName);
            AppCompatTextView tvID = helper.getView(R.id.tvID);
            AppCompatTextView tvAddress = helper.getView(R.id.tvAddress);
            AppCompatTextView tvRegisterTime = helper.getView(R.id.tvRegisterTime);


        // TITLE, not NAME, feeds tvName, and TEXT feeds the region line.
        String title=   item.getField(MultipleFields.TITLE);
        String url = item.getField(MultipleFields.IMAGE_URL);
        String id = item.getField(MultipleFields.ID);
        String text = item.getField(MultipleFields.TEXT);
        String time = item.getField(MultipleFields.TIME);

        // The avatar uses the same circle-avatar options as MineTeam2ListAdapter.
        GlideApp
                .with(mContext)
                .load(url)
                .apply(ImageOptionUtils.getCircleAvatarOptions())
                .into(shopPhoto);

        tvName.setText(title);
        // Labels are prefixed in code with a full-width colon; for example, id 1024 shows as
        // ID：1024.
        tvID.setText("ID："+id);
        tvAddress.setText("地区："+text);
        tvRegisterTime.setText("时间："+time);
    }

}
