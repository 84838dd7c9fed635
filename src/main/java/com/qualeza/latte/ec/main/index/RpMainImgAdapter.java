/*
 * Shows image tiles in three widths. Each image's height is scaled to keep its aspect ratio, and
 * Glide is asked to load it at that size. All three registered types go to one binder, which
 * varies only the target width.
 */
package com.qualeza.latte.ec.main.index;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenvotix.latte.ec.R;
import com.qualeza.latte.ui.entiy.CommonOb;
import com.qualeza.latte.ui.image.GlideApp;
import com.qualeza.latte.ui.recycler.MultipleItemEntity;
import com.qualeza.latte.util.EmptyUtils;

import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class RpMainImgAdapter extends BaseMultiItemQuickAdapter<MultipleItemEntity, BaseViewHolder> {

    public RpMainImgAdapter(List<MultipleItemEntity> data) {
        super(data);
        init();

    }

    private void init() {

        // The three item types share one binder and differ only in layout and target width.
        addItemType(15151501,R.layout.rp_main_img_style_1);
        addItemType(15151502,R.layout.rp_main_img_style_2);
        addItemType(15151503,R.layout.rp_main_img_style_3);

    }

    @Override
    protected void convert(BaseViewHolder holder, MultipleItemEntity entity) {
        if(EmptyUtils.isEmpty(entity)){
            return;
        }
        switch (entity.getItemType()){
            case 15151501:
            case 15151502:
            case 15151503:
                showItemStyle(holder,entity);
                break;
            default:
                break;
        }

    }

    private void showItemStyle(BaseViewHolder holder, MultipleItemEntity entity) {
        if(EmptyUtils.isEmpty(entity)){
            return;
        }
        AppCompatImageView ivImage = holder.getView(R.id.rp_item_main_img);
        String image_url = entity.getField(CommonOb.MultipleFields.IMAGE_URL);

        // EXTEND_14 and EXTEND_13 carry the source image's height and width, which give the ratio
        // below.
        int imgHeight = entity.getField(CommonOb.ExtendFields.EXTEND_14);//图片的高度
        int imgWidth = entity.getField(CommonOb.ExtendFields.EXTEND_13);//图片宽度


        int itemType = entity.getItemType();
        int tw = 0;
        // Target widths are 304 pt for 15151501, 146 pt for 15151502 and 91 pt for any other type,
        // converted to pixels.
        if(itemType == 15151501) {
            tw = AutoSizeUtils.pt2px(mContext, 304);
        }
        else if(itemType == 15151502) {
            tw = AutoSizeUtils.pt2px(mContext, 146);
        }
        else {
            tw = AutoSizeUtils.pt2px(mContext, 91);
        }
        // The height keeps the source ratio. Float division avoids truncation, e.g. tw 600, width
        // 750 and height 300 give 600/750 = 0.8, and 0.8 × 300 = 240, where integer division would
        // yield 0.
        int th = (int)(((float) tw / imgWidth) * imgHeight);

        GlideApp.with(mContext)
                .load(image_url)
                .apply(new RequestOptions()
                        .override(tw, th))
                .into(ivImage);

    }

}
