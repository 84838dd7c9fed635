/*
 * Multi-type list adapter for the customer-service chat screen. init maps each item type to a
 * layout, and convert sends a row to one renderer per pair of types. The text, image and video
 * pairs share a renderer, and only the second type of each pair also draws a read marker. Question
 * rows hold a nested list whose taps call back into the ServiceDelegate, either to connect to a
 * service agent or to post the chosen question and load the follow-up questions.
 */
package com.qualeza.latte.ec.message;

import android.graphics.Color;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cc.shinichi.library.ImagePreview;

import cn.jzvd.JZDataSource;
import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.danikula.videocache.HttpProxyCacheServer;
import com.zenvotix.latte.ec.R;
import com.qualeza.latte.app.ConfigKeys;
import com.qualeza.latte.app.Latte;
import com.qualeza.latte.ec.ImageOptionUtils;
import com.qualeza.latte.ui.image.GlideApp;
import com.qualeza.latte.ui.recycler.MultipleFields;
import com.qualeza.latte.ui.recycler.MultipleItemEntity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class ServiceAdapter extends BaseMultiItemQuickAdapter<MultipleItemEntity, BaseViewHolder> {

    /**
     * Held weakly so the adapter does not keep the delegate alive; every use checks get() for null
     * first.
     */
    private WeakReference<ServiceDelegate> mServiceDelegate = null;

    public ServiceAdapter(List<MultipleItemEntity> data, ServiceDelegate delegate) {
        super(data);
        this.mServiceDelegate = new WeakReference<>(delegate);
        init();
    }

    private void init() {
        addItemType(84, R.layout.layout_service_left_text);
        addItemType(83, R.layout.layout_service_left_image);
        addItemType(85, R.layout.layout_service_left_video);
        addItemType(86, R.layout.layout_service_right_text);
        addItemType(87, R.layout.layout_service_right_image);
        addItemType(88, R.layout.layout_service_right_video);
        addItemType(89, R.layout.layout_service_time);
        addItemType(91, R.layout.layout_service_questioon);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultipleItemEntity item) {
        // Types without a case fall to default and are left unbound. Those not registered in init
        // also have no layout.
        switch (helper.getItemViewType()) {

            case 84:
            case 86:
                showText(helper, item);
                break;
            case 83:
            case 87:
                showImage(helper, item);
                break;
            case 85:
            case 88:
                showVideo(helper, item);
                break;
            case 89:
                showTime(helper, item);
                break;
            case 91:
                showQuestion(helper, item);
                break;
            default:
                break;
        }
    }

    /**
     * BANNERS here holds a list of question entities, not a URL as it does in the image and video
     * rows. The nested adapter and listener are rebuilt on every bind.
     */
    private void showQuestion(BaseViewHolder helper, MultipleItemEntity item) {


        final AppCompatImageView mIvAvatar = helper.getView(R.id.ivAvatar);
        final String imageAvatarUrl = item.getField(MultipleFields.IMAGE_URL);
        GlideApp.with(mContext)
                .load(imageAvatarUrl)
                .apply(ImageOptionUtils.getCircleAvatarOptions())
                .into(mIvAvatar);


        final AppCompatTextView tvText = helper.getView(R.id.tvText);
        final String text = item.getField(MultipleFields.TITLE);
        final int status = item.getField(MultipleFields.STATUS);
        tvText.setText(text);
        final RecyclerView mRecyclerView = helper.getView(R.id.recyclerQuestion);
        final LinearLayoutManager manager = new LinearLayoutManager(mContext);
        mRecyclerView.setLayoutManager(manager);
        final ArrayList<MultipleItemEntity> banners = item.getField(MultipleFields.BANNERS);
        final ServiceQuestionAdapter mAdapter = new ServiceQuestionAdapter(R.layout.item_service_question_item, banners);
        mRecyclerView.setAdapter(mAdapter);
        // A STATUS of 4 removes the click listener, so a recycled holder cannot keep a listener
        // from an earlier bind.
        if (status == 4) {
            mAdapter.setOnItemClickListener(null);
        } else {
            mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    final MultipleItemEntity entity = (MultipleItemEntity) adapter.getData().get(position);
                    final int questionId = entity.getField(MultipleFields.ID);
                    // An ID of -1 marks the entry that connects to a service agent instead of
                    // asking a question.
                    if (questionId == -1) {
                        if (mServiceDelegate.get() != null) {
                            mServiceDelegate.get().connectService();
                        }
                    } else {
                        // The time comes from the outer question row (item), while the text comes
                        // from the tapped entry. addQuestionRightItem runs before getQuestions, so
                        // the chosen question is posted before the follow-ups are requested.
                        final long questionTime = item.getField(MultipleFields.TIME);
                        final String questionText = entity.getField(MultipleFields.TEXT);
                        if (mServiceDelegate.get() != null) {
                            mServiceDelegate.get().addQuestionRightItem(questionText, questionTime);
                            mServiceDelegate.get().getQuestions(status, questionId);
                        }
                    }
                }
            });
        }
    }

    private void showTime(BaseViewHolder helper, MultipleItemEntity item) {
        final AppCompatTextView tvText = helper.getView(R.id.tvText);
        final String time = item.getField(MultipleFields.TEXT);
        tvText.setText(time);
    }

    private void showVideo(BaseViewHolder helper, MultipleItemEntity item) {
        // Only type 88 has a read marker. A STATUS of 1 shows "已读" in the grey resource colour,
        // and any other value shows "未读" in a fixed ARGB colour.
        if (88 == item.getItemType()) {
            final int status = item.getField(MultipleFields.STATUS);
            final AppCompatTextView tvRead = helper.getView(R.id.tvRead);
            if (status == 1) {
                tvRead.setText("已读");
                tvRead.setTextColor(ContextCompat.getColor(mContext, R.color.ec_text_999999));
            } else {
                tvRead.setText("未读");
                tvRead.setTextColor(Color.parseColor("#FF2882C7"));
            }
        }
        final AppCompatImageView mIvAvatar = helper.getView(R.id.ivAvatar);
        final String imageAvatarUrl = item.getField(MultipleFields.IMAGE_URL);
        GlideApp.with(mContext)
                .load(imageAvatarUrl)
                .apply(ImageOptionUtils.getCircleAvatarOptions())
                .into(mIvAvatar);

        // In video rows BANNERS holds the video URL as a single string.
        final String url = item.getField(MultipleFields.BANNERS);
        final JzvdStd jzvdStd = helper.getView(R.id.videoPlayer);
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        // The URL is routed through the shared HttpProxyCacheServer from the Latte configuration,
        // so playback goes through its local cache URL.
        HttpProxyCacheServer proxy = ((HttpProxyCacheServer) Latte.getConfiguration(ConfigKeys.VIDEO_CACHE));
        String proxyUrl = proxy.getProxyUrl(url);

        map.put("高清", proxyUrl);
        map.put("标清", proxyUrl);
        map.put("普清", proxyUrl);
        JZDataSource jzDataSource = new JZDataSource(map, "");
        jzDataSource.looping = true;
        // All three quality entries hold the same proxy URL. Index 2 selects the third entry,
        // "普清", and looping replays the clip.
        jzDataSource.currentUrlIndex = 2;

        jzvdStd.setUp(jzDataSource, Jzvd.SCREEN_NORMAL);
        final AppCompatTextView tvNickName = helper.getView(R.id.tvNickName);
        final String nickName = item.getField(MultipleFields.NAME);
        tvNickName.setText(nickName);
        // Long presses on the player reach the adapter's child long-click listener, which the
        // owner must set.
        helper.addOnLongClickListener(R.id.videoPlayer);

    }

    private void showImage(BaseViewHolder helper, MultipleItemEntity item) {

        // Same read-marker rule as the video row, for type 87 only.
        if (87 == item.getItemType()) {
            final int status = item.getField(MultipleFields.STATUS);
            final AppCompatTextView tvRead = helper.getView(R.id.tvRead);
            if (status == 1) {
                tvRead.setText("已读");
                tvRead.setTextColor(ContextCompat.getColor(mContext, R.color.ec_text_999999));
            } else {
                tvRead.setText("未读");
                tvRead.setTextColor(Color.parseColor("#FF2882C7"));
            }
        }
        final AppCompatImageView mIvAvatar = helper.getView(R.id.ivAvatar);
        final String imageAvatarUrl = item.getField(MultipleFields.IMAGE_URL);
        GlideApp.with(mContext)
                .load(imageAvatarUrl)
                .apply(ImageOptionUtils.getCircleAvatarOptions())
                .into(mIvAvatar);

        final AppCompatImageView mIvImage = helper.getView(R.id.ivImage);
        // In image rows BANNERS holds the picture URL as a single string; the same string is
        // loaded here and handed to the full-screen preview on click.
        final String picture = item.getField(MultipleFields.BANNERS);

        GlideApp.with(mContext)
                .asBitmap()
                .load(picture)
                .apply(ImageOptionUtils.getNormalOptions().fitCenter())
                .into(mIvImage);
        mIvImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showImageBig(picture);
            }
        });
        // As in the video row, long presses on the image go to the adapter's child long-click
        // listener.
        helper.addOnLongClickListener(R.id.ivImage);
        final AppCompatTextView tvNickName = helper.getView(R.id.tvNickName);
        final String nickName = item.getField(MultipleFields.NAME);
        tvNickName.setText(nickName);


    }

    private void showText(BaseViewHolder helper, MultipleItemEntity item) {
        final AppCompatImageView mIvAvatar = helper.getView(R.id.ivAvatar);
        final AppCompatTextView tvText = helper.getView(R.id.tvText);
        final String imageAvatarUrl = item.getField(MultipleFields.IMAGE_URL);
        final String text = item.getField(MultipleFields.TEXT);
        final AppCompatTextView tvNickName = helper.getView(R.id.tvNickName);
        final String nickName = item.getField(MultipleFields.NAME);
        tvNickName.setText(nickName);
        // Only type 86 has a read marker. A STATUS of 1 shows "已读", a STATUS of -1 hides the
        // marker, and any other value shows "未读".
        if (86 == item.getItemType()) {
            final int status = item.getField(MultipleFields.STATUS);
            final AppCompatTextView tvRead = helper.getView(R.id.tvRead);
            if (status == 1) {
                // Visibility is set again in both shown branches because a recycled holder may
                // still have the marker hidden from an earlier -1 row.
                tvRead.setVisibility(View.VISIBLE);
                tvRead.setText("已读");
                tvRead.setTextColor(ContextCompat.getColor(mContext, R.color.ec_text_999999));
            } else if (status == -1) {
                tvRead.setVisibility(View.GONE);
            } else {
                tvRead.setVisibility(View.VISIBLE);
                tvRead.setText("未读");
                tvRead.setTextColor(Color.parseColor("#FF2882C7"));
            }

        }
        GlideApp.with(mContext)
                .load(imageAvatarUrl)
                .apply(ImageOptionUtils.getCircleAvatarOptions())
                .into(mIvAvatar);
        tvText.setText(text);
    }

    /**
     * Opens a full-screen preview of the single picture URL, using the adapter's context.
     */
    public void showImageBig(String picture) {
        ImagePreview.getInstance()
                .setContext(mContext)
                .setImage(picture)
                .setShowIndicator(false) // 是否显示滚动指示器
                .setLoadStrategy(ImagePreview.LoadStrategy.NetworkAuto) // 加载策略
                .setShowCloseButton(true) // 是否显示关闭按钮
                .setEnableDragClose(true) // 是否启用上拉下拉关闭
                .start();
    }
}
