/*
 * Builds Glide RequestOptions presets for the app's image loads, and each call returns a new
 * object, so a caller can chain more settings onto it. Every preset prefers RGB_565 decoding,
 * which uses two bytes per pixel instead of four, and caches only the transformed resource on
 * disk. Every preset except blur shows a placeholder while loading.
 */
package com.qualeza.latte.ec;

import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.zenvotix.latte.R;

import jp.wasabeef.glide.transformations.BlurTransformation;

public class ImageOptionUtils {
    /**
     * 不规则正常图片
     */
    public static RequestOptions getNormalOptions() {
        return new RequestOptions()
                .format(DecodeFormat.PREFER_RGB_565)
                .centerCrop()//是在图片上下左右切割
                .placeholder(R.mipmap.core_icon_default)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
    }

    /**
     * Same settings as getNormalOptions, but with the avatar placeholder; the builder calls set
     * independent options, so their order does not change the result.
     */
    public static RequestOptions getNormalAvatorOptions() {
        return new RequestOptions()
                .centerCrop()
                .placeholder(R.mipmap.core_icon_default_avatar)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .format(DecodeFormat.PREFER_RGB_565);
    }

    /**
     * 等比例缩放到imageview的宽度
     */
    public static RequestOptions getWidthOptions() {
        // centerInside shrinks a larger image to fit inside the view, never enlarges a smaller
        // one, and crops nothing.
        return new RequestOptions()
                .format(DecodeFormat.PREFER_RGB_565)
                .placeholder(R.mipmap.core_icon_default)
                .centerInside()
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
    }

    /**
     * 模糊成高斯模糊背景图
     */
    public static RequestOptions blur() {
        // BlurTransformation(12, 1) blurs with radius 12 at sampling 1, so the image is not scaled
        // down before blurring. With no placeholder, the target stays empty until the blurred
        // image is ready.
        return new RequestOptions()
                .format(DecodeFormat.PREFER_RGB_565)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .apply(RequestOptions.bitmapTransform(new BlurTransformation(12, 1)));
    }

    /**
     * 图片生成有圆角
     *
     * @param size 圆角的半径
     */
    public static RequestOptions getRoundOptions(int size) {
        // CenterCrop runs before RoundedCorners, so the corners are cut after the crop and are
        // kept.
        return new RequestOptions()
                .format(DecodeFormat.PREFER_RGB_565)
                .transform(new CenterCrop(), new RoundedCorners(size))
                .placeholder(R.mipmap.core_icon_default)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
    }

    public static RequestOptions getCircleAvatarOptions() {
        // CircleCrop crops to a centered circle on its own, so no separate centerCrop is needed
        // here.
        return new RequestOptions()
                .format(DecodeFormat.PREFER_RGB_565)
                .placeholder(R.mipmap.core_icon_default_avatar)
                .transform(new CircleCrop())
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
    }
}
