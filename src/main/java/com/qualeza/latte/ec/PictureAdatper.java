/*
 * Multi-type RecyclerView adapter for a grid of picture and video cells. init maps six item types
 * to layouts, and convert sends each bound item to a binder by type. Types 1 and 5 load a picture
 * URL, type 2 loads a video cover, type 4 shows an add icon in a square a third of the screen
 * wide, and types 3 and 6 show a stored drawable or the add icon. The shared isShowDelete flag
 * decides whether picture and video cells show their delete icon. Taps on the image and delete
 * views are registered as child clicks for the caller to handle.
 */
package com.qualeza.latte.ec;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.zenvotix.latte.ec.R;
import com.qualeza.latte.ui.dimen.ScreenUtils;
import com.qualeza.latte.ui.entiy.CommonOb;
import com.qualeza.latte.ui.image.GlideApp;
import com.qualeza.latte.ui.recycler.DataConverter;
import com.qualeza.latte.ui.recycler.MultipleItemEntity;
import com.qualeza.latte.ui.recycler.MultipleViewHolder;
import com.qualeza.latte.ui.widget.SmallVideoPlayer;
import com.joanzapata.iconify.widget.IconTextView;

import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class PictureAdatper extends BaseMultiItemQuickAdapter<MultipleItemEntity, MultipleViewHolder> {
    /**
     * Read only at bind time, so a change shows on cells bound after it; cells already on screen
     * keep their state until the list is refreshed.
     */
    private boolean isShowDelete=false;

    /**
     * The constructor is private, so instances come only from the create factories.
     */
    private PictureAdatper(List<MultipleItemEntity> data) {
        super(data);
        init();
    }

    private void init() {

        // The binders rely on these layouts. Type 4 reads layoutItem, ivImage and iconDelete from
        // item_picture_picture, and type 2 reads video_thumb and iconDelete from the video layout.
        addItemType(3, R.layout.item_picture_picture);
        addItemType(6, R.layout.item_picture_picture_match);
        addItemType(4, R.layout.item_picture_picture);
        addItemType(1, R.layout.item_picture_picture);
        addItemType(2, R.layout.item_picture_video);
        addItemType(5, R.layout.item_picture_picture_match);
    }

    /**
     * 静态工厂方法
     */
    public static PictureAdatper create(List<MultipleItemEntity> data) {
        return new PictureAdatper(data);
    }

    public static PictureAdatper create(DataConverter converter) {
        // converter.convert() runs once here, and the adapter keeps the list it returns.
        return new PictureAdatper(converter.convert());
    }

    public boolean isShowDelete() {
        return isShowDelete;
    }

    public void setShowDelete(boolean showDelete) {
        isShowDelete = showDelete;
    }

    @Override
    protected void convert(MultipleViewHolder holder, MultipleItemEntity item) {

        // Types 1 and 5 bind the same way, as do 3 and 6; any other type falls to the default and
        // is bound as an add cell.
        switch (item.getItemType()) {
            case 4:
                showVideoAdd(holder, item);
                break;
            case 2:
                showVideo(holder, item);
                break;
            case 6:
            case 3:
                showAdd(holder, item);
                break;
            case 1:
                showPicture(holder, item);
                break;
            case 5:
                showPicture(holder, item);
                break;

            default:
                showAdd(holder, item);
        }
    }

    private void showVideoAdd(MultipleViewHolder holder, MultipleItemEntity item) {
        AppCompatImageView ivImage = holder.getView(R.id.ivImage);
        ConstraintLayout layoutItem = holder.getView(R.id.layoutItem);
        IconTextView iconDelete = holder.getView(R.id.iconDelete);
        iconDelete.setVisibility(View.GONE);
        ivImage.setBackgroundResource(R.mipmap.icon_picture_add);
        holder.addOnClickListener(R.id.ivImage);
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams)layoutItem.getLayoutParams();
        //宽高都设为屏幕宽度减去四个间距后的1/3
        int width = ScreenUtils.getScreenWidth(mContext);
        // Example: on a 1080 px screen where 12 pt is 36 px, the side is (1080 - 144) / 3 = 312
        // px; integer division drops any remainder.
        width = (width -AutoSizeUtils.pt2px(mContext,12) * 4) / 3;
        lp.height = width;
        lp.width = width;

        // The params are set again so the view requests a layout with the new size; changing the
        // fields alone does not start one.
        layoutItem.setLayoutParams(lp);
    }
    private void showVideo(MultipleViewHolder holder, MultipleItemEntity item) {
        IconTextView iconDelete = holder.getView(R.id.iconDelete);
        SmallVideoPlayer videoplayer = holder.getView(R.id.videoplayer);
        AppCompatImageView ivImage = holder.getView(R.id.video_thumb);

        String coverPath = item.getField(CommonOb.MultipleFields.IMAGE_URL);
        // The cover uses the normal options, so the default placeholder shows until the image
        // arrives.
        GlideApp.with(mContext)
                .load(coverPath)
                .apply(ImageOptionUtils.getNormalOptions())
                .into(ivImage);
        if (isShowDelete) {
            iconDelete.setVisibility(View.VISIBLE);
        } else {
            iconDelete.setVisibility(View.GONE);
        }
        // Both click listeners are registered even when the delete icon is hidden; a GONE view
        // takes no taps.
        holder.addOnClickListener(R.id.iconDelete);


        holder.addOnClickListener(R.id.ivImage);
    }

    private void showAdd(MultipleViewHolder holder, MultipleItemEntity item) {
        AppCompatImageView ivImage = holder.getView(R.id.ivImage);
        IconTextView iconDelete = holder.getView(R.id.iconDelete);
        iconDelete.setVisibility(View.GONE);
        holder.addOnClickListener(R.id.ivImage);
        if(item.containsKey(CommonOb.MultipleFields.IMAGE_URL)){
            // The value stored under IMAGE_URL is assigned to a Drawable here, so for types 3 and
            // 6 it must hold a Drawable. When the key is missing, the add icon is shown.
            Drawable background = item.getField(CommonOb.MultipleFields.IMAGE_URL);
            ivImage.setBackgroundDrawable(background);
        }else {
            ivImage.setBackgroundResource(R.mipmap.icon_picture_add);
        }
    }

    private void showPicture(MultipleViewHolder holder, MultipleItemEntity item) {
        AppCompatImageView ivImage = holder.getView(R.id.ivImage);
        IconTextView iconDelete = holder.getView(R.id.iconDelete);

        String imgPath = item.getField(CommonOb.MultipleFields.IMAGE_URL);
        // The picture URL is loaded center-cropped, with the default placeholder shown while it
        // loads.
        GlideApp.with(mContext)
                .load(imgPath)
                .apply(ImageOptionUtils.getNormalOptions())
                .into(ivImage);
        holder.addOnClickListener(R.id.ivImage);
        holder.addOnClickListener(R.id.iconDelete);
        if (isShowDelete) {
            iconDelete.setVisibility(View.VISIBLE);
        } else {
            iconDelete.setVisibility(View.GONE);
        }

    }
}
