/*
 * Binds review-style rows for one registered item type, each with a circular avatar and several
 * text fields. Every value is a constant written in convert(): the same image URL, name, info,
 * content, time, like count and comment count. The entity passed in is never read, so every row
 * looks the same. Instances come from the two create methods; the converter version uses the
 * converter's convert() result as its list.
 */
package com.qualeza.latte.ec.detail;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.zenvotix.latte.ec.R;
import com.qualeza.latte.ec.ImageOptionUtils;
import com.qualeza.latte.ui.image.GlideApp;
import com.qualeza.latte.ui.recycler.DataConverter;
import com.qualeza.latte.ui.recycler.MultipleItemEntity;
import com.qualeza.latte.ui.recycler.MultipleViewHolder;
import com.joanzapata.iconify.widget.IconTextView;

import java.util.List;

public class PrasizeAdapter extends BaseMultiItemQuickAdapter<MultipleItemEntity, MultipleViewHolder> {

    private PrasizeAdapter(List<MultipleItemEntity> data) {
        super(data);
        init();
    }

    public static PrasizeAdapter create(List<MultipleItemEntity> data) {
        return new PrasizeAdapter(data);
    }

    public static PrasizeAdapter create(DataConverter converter) {
        return new PrasizeAdapter(converter.convert());
    }

    private void init() {
        //模拟用户
        addItemType(1, R.layout.item_prasize_item_picture);
    }

    @Override
    protected void convert(MultipleViewHolder holder, MultipleItemEntity entity) {

        final AppCompatImageView avatar = holder.getView(R.id.ivAvatar);
        GlideApp.with(mContext)
                .load("https://ss0.bdstatic.com/70cFuHSh_Q1YnxGkpoWK1HF6hhy/it/u=1091628847,41930541&fm=27&gp=0.jpg")
                .apply(ImageOptionUtils.getCircleAvatarOptions())
                .into(avatar);

        final AppCompatTextView name = holder.getView(R.id.tvName);
        final AppCompatTextView info = holder.getView(R.id.tvInfo);
        final AppCompatTextView content = holder.getView(R.id.tvContent);
        final AppCompatTextView time = holder.getView(R.id.tvTime);
        final AppCompatTextView prasizeNumber = holder.getView(R.id.tvPrasizeNumber);
        final AppCompatTextView commentNumber = holder.getView(R.id.tvCommentNumber);
        final IconTextView iconComment = holder.getView(R.id.iconComment);
        final IconTextView iconPrasize = holder.getView(R.id.iconPrasize);


        final String nameStr="Lumen";
        final String infoStr="学生/深圳";
        final String contentStr="拿来看也没看就洗了，发现有些不对劲，吊牌都没有，洗的时 候还有泡沫，细看领口有一处缝补的痕迹，虽然是的……";
        final String timeStr="一周前";
        final String prasizeNumberStr="1000";
        final String commentNumberStr="12";


        // The counts are set as ready-made strings, so no number formatting happens here.
        name.setText(nameStr);
        info.setText(infoStr);
        content.setText(contentStr);
        time.setText(timeStr);
        prasizeNumber.setText(prasizeNumberStr);
        commentNumber.setText(commentNumberStr);
    }
}
