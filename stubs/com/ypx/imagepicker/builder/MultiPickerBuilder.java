/*
 * Stand-in for YImagePicker (com.ypx.yimagepicker), which no registry here serves.
 * Collects the selection rules and starts the pick. The grid, preview, camera-button and original
 * switches set how the library's own picker screen looks; this stand-in hands the pick to the
 * system's picker and applies the rules to what comes back: count, mime types, video length,
 * one video at most, images or videos only, shielded items, and the crop.
 */
package com.ypx.imagepicker.builder;

import android.app.Activity;

import com.ypx.imagepicker.PickerFragment;
import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.bean.MimeType;
import com.ypx.imagepicker.bean.selectconfig.CropConfig;
import com.ypx.imagepicker.data.OnImagePickCompleteListener;
import com.ypx.imagepicker.presenter.IPickerPresenter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumSet;
import java.util.Set;

public class MultiPickerBuilder {

    /** The rules of one pick, read by PickerFragment. */
    public static class Config {
        public IPickerPresenter presenter;
        public int maxCount = 9;
        public int columnCount = 4;
        public Set<MimeType> mimeTypes = MimeType.ofAll();
        public boolean showCamera;
        public boolean preview = true;
        public boolean previewVideo = true;
        public boolean videoSinglePick = true;
        public boolean singlePickImageOrVideoType;
        public boolean singlePickWithAutoComplete;
        public boolean original;
        public boolean defaultOriginal;
        public int selectMode;
        public long maxVideoDuration;
        public long minVideoDuration;
        public ArrayList<ImageItem> lastImageList;
        public ArrayList<ImageItem> shieldList;
        public boolean singleCropCutNeedTop;
        /** Non-null when the picked image is to be cropped. */
        public CropConfig cropConfig;
    }

    private final Config mConfig = new Config();
    private final CropConfig mCropConfig = new CropConfig();

    public MultiPickerBuilder(IPickerPresenter presenter) {
        mConfig.presenter = presenter;
    }

    public MultiPickerBuilder setMaxCount(int maxCount) {
        mConfig.maxCount = maxCount;
        return this;
    }

    public MultiPickerBuilder setColumnCount(int columnCount) {
        mConfig.columnCount = columnCount;
        return this;
    }

    public MultiPickerBuilder mimeTypes(Set<MimeType> mimeTypes) {
        mConfig.mimeTypes = EnumSet.copyOf(mimeTypes);
        return this;
    }

    public MultiPickerBuilder filterMimeTypes(MimeType... mimeTypes) {
        mConfig.mimeTypes.removeAll(Arrays.asList(mimeTypes));
        return this;
    }

    public MultiPickerBuilder showCamera(boolean showCamera) {
        mConfig.showCamera = showCamera;
        return this;
    }

    public MultiPickerBuilder setPreview(boolean preview) {
        mConfig.preview = preview;
        return this;
    }

    public MultiPickerBuilder setPreviewVideo(boolean previewVideo) {
        mConfig.previewVideo = previewVideo;
        return this;
    }

    /** At most one video in a pick. */
    public MultiPickerBuilder setVideoSinglePick(boolean videoSinglePick) {
        mConfig.videoSinglePick = videoSinglePick;
        return this;
    }

    /** A pick holds images only or videos only, as its first item. */
    public MultiPickerBuilder setSinglePickImageOrVideoType(boolean singlePickImageOrVideoType) {
        mConfig.singlePickImageOrVideoType = singlePickImageOrVideoType;
        return this;
    }

    public MultiPickerBuilder setSinglePickWithAutoComplete(boolean singlePickWithAutoComplete) {
        mConfig.singlePickWithAutoComplete = singlePickWithAutoComplete;
        return this;
    }

    public MultiPickerBuilder setOriginal(boolean original) {
        mConfig.original = original;
        return this;
    }

    public MultiPickerBuilder setDefaultOriginal(boolean defaultOriginal) {
        mConfig.defaultOriginal = defaultOriginal;
        return this;
    }

    public MultiPickerBuilder setSelectMode(int selectMode) {
        mConfig.selectMode = selectMode;
        return this;
    }

    /** Longest video accepted, in ms (0: no limit). */
    public MultiPickerBuilder setMaxVideoDuration(long duration) {
        mConfig.maxVideoDuration = duration;
        return this;
    }

    /** Shortest video accepted, in ms. */
    public MultiPickerBuilder setMinVideoDuration(long duration) {
        mConfig.minVideoDuration = duration;
        return this;
    }

    public MultiPickerBuilder setLastImageList(ArrayList<ImageItem> imageList) {
        mConfig.lastImageList = imageList;
        return this;
    }

    /** Items that cannot be picked again. */
    public MultiPickerBuilder setShieldList(ArrayList<ImageItem> shieldList) {
        mConfig.shieldList = shieldList;
        return this;
    }

    public MultiPickerBuilder cropSaveInDCIM(boolean saveInDCIM) {
        mCropConfig.saveInDCIM(saveInDCIM);
        return this;
    }

    public MultiPickerBuilder setSingleCropCutNeedTop(boolean needTop) {
        mConfig.singleCropCutNeedTop = needTop;
        return this;
    }

    public MultiPickerBuilder setCropRatio(int x, int y) {
        mCropConfig.setCropRatio(x, y);
        return this;
    }

    public MultiPickerBuilder cropRectMinMargin(int margin) {
        mCropConfig.setCropRectMargin(margin);
        return this;
    }

    public MultiPickerBuilder cropStyle(int style) {
        mCropConfig.setCropStyle(style);
        return this;
    }

    public MultiPickerBuilder cropGapBackgroundColor(int color) {
        mCropConfig.setCropGapBackgroundColor(color);
        return this;
    }

    public void pick(Activity activity, OnImagePickCompleteListener listener) {
        PickerFragment.pick(activity, mConfig, listener);
    }

    /** Picks one image and crops it; the item's getCropUrl() is the cropped file. */
    public void crop(Activity activity, OnImagePickCompleteListener listener) {
        mConfig.maxCount = 1;
        mConfig.mimeTypes.retainAll(MimeType.ofImage());
        mConfig.cropConfig = mCropConfig;
        PickerFragment.pick(activity, mConfig, listener);
    }
}
