/*
 * Fills banner pages that show either a still image or a looping video. createView inflates one
 * layout holding both an image view and a video player and keeps them in fields. UpdateUI must run
 * after createView because it uses those fields, and it hides whichever view the item type does
 * not need. Video items load a thumbnail from the same URL with a frame query added. When the
 * configured cache server is available, playback goes through its proxy URL.
 */
package com.qualeza.latte.ui.banner;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import cn.jzvd.JZDataSource;
import cn.jzvd.Jzvd;

import com.bigkoo.convenientbanner.holder.Holder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.danikula.videocache.HttpProxyCacheServer;
import com.qualeza.latte.app.ConfigKeys;
import com.qualeza.latte.app.Latte;
import com.qualeza.latte.ui.R;
import com.qualeza.latte.ui.entiy.CommonOb;
import com.qualeza.latte.ui.image.GlideApp;
import com.qualeza.latte.ui.recycler.MultipleItemEntity;
import com.qualeza.latte.ui.widget.JzvdStdVolumeAfterFullscreen;

import java.util.LinkedHashMap;

public class MutileBannerHolder implements Holder<MultipleItemEntity> {
    /**
     * Shared by image and video-thumbnail loads: full disk caching, no transition, centre crop.
     */
    private static final RequestOptions BANNER_OPTIONS = new RequestOptions()
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .dontAnimate()
            .centerCrop();

    private AppCompatImageView mImageView = null;
    private JzvdStdVolumeAfterFullscreen mJzvdStd = null;

    @Override
    public View createView(Context context) {
        final View view = LayoutInflater.from(context).inflate(R.layout.layout_good_banner, null);
        mImageView = (AppCompatImageView) view.findViewById(R.id.ivImage);
        mJzvdStd = (JzvdStdVolumeAfterFullscreen) view.findViewById(R.id.videoplayer);
        return view;
    }

    @Override
    public void UpdateUI(Context context, int position, MultipleItemEntity data) {
        final String url = data.getField(CommonOb.MultipleFields.IMAGE_URL);
        // 72 为视频类型条目
        if (data.getItemType() == 72) {
            GlideApp.with(context)
                    .load(url + "?vframe/jpg/offset/1")
                    .apply(BANNER_OPTIONS)
                    .into(mJzvdStd.thumbImageView);
            mImageView.setVisibility(View.GONE);

            LinkedHashMap<String, String> map = new LinkedHashMap<>();
            // Starts as the plain URL so that playback still has a source if the proxy lookup
            // fails.
            String proxyPath = url;
            try {
                HttpProxyCacheServer proxy = Latte.getConfiguration(ConfigKeys.VIDEO_CACHE);
                proxyPath = proxy.getProxyUrl(url);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // All three quality labels point to the same path, so choosing any quality plays the
            // same stream.
            map.put("高清", proxyPath);
            map.put("标清", proxyPath);
            map.put("普清", proxyPath);
            JZDataSource jzDataSource = new JZDataSource(map, "");
            jzDataSource.looping = true;
            // LinkedHashMap keeps insertion order, so index 2 selects the third entry, "普清".
            jzDataSource.currentUrlIndex = 2;
            mJzvdStd.setUp(jzDataSource, Jzvd.SCREEN_NORMAL);

        } else {
            mJzvdStd.setVisibility(View.GONE);
            GlideApp.with(context)
                    .load(url)
                    .apply(BANNER_OPTIONS)
                    .into(mImageView);
        }
    }

    private void isOpenVoiceVideo(boolean isOpenVoice) {
    }

}
