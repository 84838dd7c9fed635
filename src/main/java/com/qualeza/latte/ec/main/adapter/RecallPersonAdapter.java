/*
 * Binds a person row with a name, an avatar and an id, and skips rows whose entity is empty.
 */
package com.qualeza.latte.ec.main.adapter;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenvotix.latte.ec.R;
import com.qualeza.latte.ec.ImageOptionUtils;
import com.qualeza.latte.ui.entiy.CommonOb;
import com.qualeza.latte.ui.image.GlideApp;
import com.qualeza.latte.ui.recycler.MultipleItemEntity;
import com.qualeza.latte.util.EmptyUtils;

import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class RecallPersonAdapter extends BaseQuickAdapter<MultipleItemEntity, BaseViewHolder> {
    public RecallPersonAdapter(List<MultipleItemEntity> data) {
        super(R.layout.item_recall_person_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultipleItemEntity item) {
        if(EmptyUtils.isEmpty(item)){
            return;
        }
        String name = item.getField(CommonOb.MultipleFields.NAME);
        String image_url = item.getField(CommonOb.MultipleFields.IMAGE_URL);
        String id = item.getField(CommonOb.CommonFields.ID);
        AppCompatImageView iv_img = helper.getView(R.id.item_recall_person_img);
        AppCompatTextView tv_name = helper.getView(R.id.item_recall_person_text);
        AppCompatTextView tv_id = helper.getView(R.id.item_recall_person_id);
        // The name and id are written only when non-empty; otherwise their text views are left as
        // they are.
        if(EmptyUtils.isNotEmpty(name)){
            tv_name.setText(name);
        }
        // The avatar is loaded through Glide with rounded corners of 4pt, converted to pixels by
        // AutoSizeUtils.
        GlideApp.with(mContext).load(image_url).apply(ImageOptionUtils.getRoundOptions(AutoSizeUtils.pt2px(mContext,4))).into(iv_img);
        if(EmptyUtils.isNotEmpty(id)){
            // The id is shown after a literal prefix, so id 42 appears as "id:   42".
            tv_id.setText("id:   "+id);
        }
    }
}
