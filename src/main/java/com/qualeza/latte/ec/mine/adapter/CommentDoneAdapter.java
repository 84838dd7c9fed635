/*
 * Shows a finished review as a list of typed rows: product header, star rating, title text,
 * images, videos and a time footer. init maps each type number to a layout, and convert dispatches
 * on the same numbers to one show method per type. Images and videos get a height derived from
 * screen width and their margins. A tapped image opens a full-screen preview, and videos stream
 * through the app's cache proxy. Instances come only from create, since the constructor is
 * private.
 */
package com.qualeza.latte.ec.mine.adapter;

import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import cc.shinichi.library.ImagePreview;

import cn.jzvd.JZDataSource;
import cn.jzvd.Jzvd;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.danikula.videocache.HttpProxyCacheServer;
import com.zenvotix.latte.ec.R;
import com.qualeza.latte.app.ConfigKeys;
import com.qualeza.latte.app.Latte;
import com.qualeza.latte.ec.ImageOptionUtils;
import com.qualeza.latte.ec.Pt2px;
import com.qualeza.latte.ec.main.TitleTextFields;
import com.qualeza.latte.ui.dimen.ScreenUtils;
import com.qualeza.latte.ui.image.GlideApp;
import com.qualeza.latte.ui.recycler.MultipleFields;
import com.qualeza.latte.ui.recycler.MultipleItemEntity;
import com.qualeza.latte.ui.recycler.MultipleViewHolder;
import com.qualeza.latte.ui.widget.SmallVideoPlayer;
import com.qualeza.latte.ui.widget.StarLayout;
import com.qualeza.latte.util.TimeUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class CommentDoneAdapter extends BaseMultiItemQuickAdapter<MultipleItemEntity, MultipleViewHolder> {

    private int screenWidth = 0;
    private int width12 = 0;
    private int width10 = 0;
    private int picWidth = 0;
    private int totalWidth = 0;

    private CommentDoneAdapter(List<MultipleItemEntity> data) {
        super(data);
        init();
    }

    /**
     * These type numbers must match the cases in convert. An entity of an unregistered type has no
     * layout to inflate.
     */
    private void init() {
        addItemType(72, R.layout.item_video_full);
        addItemType(73, R.layout.item_good_detail_comment_image);
        addItemType(9, R.layout.item_comment_star_layout);
        addItemType(1, R.layout.item_title);
        addItemType(67, R.layout.item_good_detail_comment_bottom);
        addItemType(52, R.layout.item_comment_good_info);
    }

    public static CommentDoneAdapter create(ArrayList<MultipleItemEntity> data) {
        return new CommentDoneAdapter(data);
    }


    @Override
    protected void convert(MultipleViewHolder holder, final MultipleItemEntity entity) {
        // Types without a case fall through to default and are left as inflated.
        switch (entity.getItemType()) {
            case 9:
                showStar(holder, entity);
                break;
            case 73:
                showImage(holder, entity);
                break;
            case 72:
                showVideo(holder, entity);
                break;
            case 1:
                showText(holder, entity);
                break;
            case 67:
                showCommentTime(holder, entity);
                break;
            case 52:
                showGoodInfo(holder, entity);
                break;
            default:
                break;
        }
    }

    private void showGoodInfo(MultipleViewHolder holder, MultipleItemEntity entity) {
        AppCompatTextView tvName = holder.getView(R.id.tvGoodName);
        AppCompatTextView tvInfo = holder.getView(R.id.tvGoodInfo);
        AppCompatImageView ivImage = holder.getView(R.id.ivImage);
        String imgUrl = entity.getField(MultipleFields.IMAGE_URL);
        String name = entity.getField(MultipleFields.TITLE);
        String info = entity.getField(MultipleFields.TEXT);
        tvName.setText(name);
        tvInfo.setText(info);
        GlideApp.with(mContext)
                .load(imgUrl)
                .apply(ImageOptionUtils.getNormalOptions())
                .into(ivImage);
    }

    /**
     * With a sub text, the whole string takes the sub color and then a span recolors the leading
     * content. For example, content "Size:" and sub "L" give "Size:L" with characters 0 to 5 in
     * the main color and "L" in the sub color. The size set in both branches is the main size.
     */
    private void showText(MultipleViewHolder holder, MultipleItemEntity entity){
        final AppCompatTextView tvTitle = (AppCompatTextView) holder.getView(R.id.tvTitle);
        String content = entity.getField(TitleTextFields.TEXT);
        String content2 = entity.getField(TitleTextFields.SUB_TEXT);
        // All five int fields must be present as Integers, because they are unboxed.
        int gravity=  entity.getField(TitleTextFields.GRIVATY);
        int color =  entity.getField(TitleTextFields.TEXT_COLOR);
        int color2 =  entity.getField(TitleTextFields.SUB_TEXT_COLOR);
        int size =  entity.getField(TitleTextFields.TEXT_SIZE);
        int size2 =  entity.getField(TitleTextFields.SUB_TEXT_SIZE);

        if (!TextUtils.isEmpty(content2)){
            tvTitle.setTextColor(color2);
            tvTitle.setTextSize(size);
            tvTitle.setGravity(gravity);
            SpannableString spStr = new SpannableString(content+content2);
            spStr.setSpan(new ForegroundColorSpan(color), 0, content.length(),Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            tvTitle.setText(spStr);
        }else {
            tvTitle.setTextColor(color);
            tvTitle.setTextSize(size);
            tvTitle.setGravity(gravity);
            tvTitle.setText(content);
        }
        // Sets the paint to normal weight whatever the layout or a recycled row set before.
        tvTitle.getPaint().setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        tvTitle.setPadding(0,0,(int)Pt2px.pt2px(mContext, 12),0);
    }
    private void showCommentTime(MultipleViewHolder holder, MultipleItemEntity entity) {
        AppCompatTextView tvTime = holder.getView(R.id.tvTime);
        // TIME holds seconds and is multiplied by 1000 for milliseconds. The L suffix keeps the
        // product in long range, e.g. 1,000,000,000 s becomes 1,000,000,000,000 ms.
        Long time = entity.getField(MultipleFields.TIME);
        String timeStr = TimeUtils.millis2String(time * 1000L, new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"));
        tvTime.setText(timeStr);
    }

    private void showStar(MultipleViewHolder holder, MultipleItemEntity entity) {
        StarLayout starLayout = holder.getView(R.id.startLayout);
        int starCount = entity.getField(MultipleFields.TEXT);
        // The star count comes from TEXT as an int.
        starLayout.setSelectCount(starCount);
        starLayout.setClick(false);
    }

    private void showImage(MultipleViewHolder holder, MultipleItemEntity entity) {
        AppCompatImageView ivImage = holder.getView(R.id.ivImage);
        final String imageUrl = entity.getField(MultipleFields.IMAGE_URL);

        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) ivImage.getLayoutParams();
        int l = entity.getField(MultipleFields.LEFT);
        int r = entity.getField(MultipleFields.RIGHT);

        int width = ScreenUtils.getScreenWidth(mContext);
        int left = (int) Pt2px.pt2px(mContext, l);
        int right = (int) Pt2px.pt2px(mContext, r);
        params.leftMargin = left;
        params.rightMargin = right;
        // Height is a quarter of the screen width less one right and four left margins. For
        // example, width 1080 with both margins 20 gives (1080 - 20 - 80) / 4 = 245px. Integer
        // division drops any remainder.
        params.height = (width - right - left * 4) / 4;
        // Adds 10pt below each image to space the rows.
        params.bottomMargin = AutoSizeUtils.pt2px(mContext, 10);
        ivImage.setLayoutParams(params);
        GlideApp.with(mContext)
                .load(imageUrl)
                .apply(ImageOptionUtils.getNormalOptions())
                .into(ivImage);
        // The listener captures this row's imageUrl, so each tap previews its own image.
        ivImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showImageBig(imageUrl, v);
            }
        });
    }

    private void showVideo(MultipleViewHolder holder, MultipleItemEntity entity) {
        SmallVideoPlayer videoPlayer = holder.getView(R.id.videoplayer);
        // The same URL feeds both the Glide thumbnail and the player source.
        final String url = entity.getField(MultipleFields.IMAGE_URL);
        //自定义设置宽高
        int l = entity.getField(MultipleFields.LEFT);
        int r = entity.getField(MultipleFields.RIGHT);

        int width = ScreenUtils.getScreenWidth(mContext);
        int left = (int) Pt2px.pt2px(mContext, l);
        int right = (int) Pt2px.pt2px(mContext, r);
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) videoPlayer.getLayoutParams();

        params.leftMargin = left;
        params.rightMargin = right;
        // Uses the same height formula as showImage, so videos and images line up in size.
        params.height = (width-right-left*4)/4;
        params.bottomMargin = AutoSizeUtils.pt2px(mContext, 10);
        videoPlayer.setLayoutParams(params);

        GlideApp.with(mContext)
                .load(url)
                .apply(ImageOptionUtils.getNormalOptions())
                .into(videoPlayer.thumbImageView);
        LinkedHashMap map = new LinkedHashMap<>();
        // The cache server comes from the app configuration. getProxyUrl turns the remote URL into
        // a local proxy address, which caches the video while it streams.
        HttpProxyCacheServer videoCacheServer = Latte.getConfiguration(ConfigKeys.VIDEO_CACHE);
        String proxyUrl = videoCacheServer.getProxyUrl(url);
        // All three quality labels point at the same proxied stream, so picking any label plays
        // the same video. LinkedHashMap keeps the labels in insertion order.
        map.put("高清", proxyUrl);
        map.put("标清", proxyUrl);
        map.put("普清", proxyUrl);

        videoPlayer.setUp(new JZDataSource(map, ""), Jzvd.SCREEN_NORMAL);
    }

    /**
     * Opens a single-image preview with no page indicator, network-based loading, a close button
     * and drag-to-close.
     */
    public void showImageBig(String url, View v) {

        // Uses the list's own context so the preview starts from the hosting activity.
        ImagePreview
                .getInstance()
                .setContext(mContext)
                .setImage(url)
                .setShowIndicator(false)
                .setLoadStrategy(ImagePreview.LoadStrategy.NetworkAuto)
                .setShowCloseButton(true)
                .setEnableDragClose(true)
                .start();

    }

}
