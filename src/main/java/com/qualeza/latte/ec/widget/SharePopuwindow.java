/*
 * Shows a popup with a horizontally scaled carousel of share cards, and turns the card in focus
 * into a bitmap for sharing or saving. The constructor inflates the layout, attaches a
 * ScaleLayoutManager and the ShareAdapter, and routes all five buttons to onClick. On a share or
 * save click, getBitmap asks the layout manager for the current position, finds that card's
 * layoutShare view and draws it into a new bitmap. That bitmap goes to the OnShareLisener and is
 * then recycled. Cancel only dismisses the popup.
 */
package com.qualeza.latte.ec.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenvotix.latte.ec.R;
import com.qualeza.latte.ec.ImageOptionUtils;
import com.qualeza.latte.ui.image.GlideApp;
import com.qualeza.latte.ui.recycler.MultipleFields;
import com.qualeza.latte.ui.recycler.MultipleItemEntity;
import com.qualeza.latte.ui.widget.viewpagerlayout.AutoPlayRecyclerView;
import com.qualeza.latte.ui.widget.viewpagerlayout.ScaleLayoutManager;
import com.qualeza.latte.util.ActivityManager;
import com.qualeza.latte.util.AppUtil;

import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import me.jessyan.autosize.utils.AutoSizeUtils;

import razerdp.basepopup.BasePopupWindow;

/**
 * @describe 分享Pop
 */

public class SharePopuwindow extends BasePopupWindow implements View.OnClickListener {

    private List<MultipleItemEntity> banners;
    /**
     * Set through setListener; when it is null, share and save clicks still render the card but
     * hand it to nobody.
     */
    OnShareLisener mListener;

    public void setListener(OnShareLisener listener) {
        mListener = listener;
    }

    AutoPlayRecyclerView mRecyclerView;
    ScaleLayoutManager mLayoutManager;
    private ShareAdapter mAdapter;

    public SharePopuwindow(Context context, List<MultipleItemEntity> banners) {
        super(context);
        setContentView(createPopupById(R.layout.dialog_share_grally));

        mRecyclerView = (AutoPlayRecyclerView) findViewById(R.id.recycler);

        // getBitmap later reads getCurrentPosition from this same instance to decide which card to
        // capture.
        mLayoutManager = new ScaleLayoutManager(context, 20);
        mRecyclerView.setLayoutManager(mLayoutManager);
        //初始化的适配器数据
        mAdapter = new ShareAdapter(R.layout.item_share_banner, banners); //item布局
        mRecyclerView.setAdapter(mAdapter);
        // Opens on the second card (index 1) rather than the first.
        mRecyclerView.scrollToPosition(1);

        AppCompatButton mBtnCancel = (AppCompatButton) findViewById(R.id.btnCancel);
        AppCompatTextView mTvWx = (AppCompatTextView) findViewById(R.id.tvWx);
        AppCompatImageView mIvWx = (AppCompatImageView) findViewById(R.id.ivWx);
        AppCompatTextView mTvBitmap = (AppCompatTextView) findViewById(R.id.tvBitmap);
        AppCompatImageView mIvBitmap = (AppCompatImageView) findViewById(R.id.ivBitmap);

        mBtnCancel.setOnClickListener(this);
        mTvWx.setOnClickListener(this);
        mIvWx.setOnClickListener(this);
        mTvBitmap.setOnClickListener(this);
        mIvBitmap.setOnClickListener(this);
        mRecyclerView.pause();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The text and icon ids of each action lead to the same branch, so tapping either behaves
        // the same.
        if (id == R.id.tvWx || id == R.id.ivWx) {
            Bitmap bitmap = getBitmap();
            if (mListener != null) {
                mListener.onShare(bitmap);
                // Recycled as soon as onShare returns, so the listener must finish with the
                // pixels, or copy them, before returning.
                bitmap.recycle();
            }
        } else if (id == R.id.tvBitmap || id == R.id.ivBitmap) {
            Bitmap bitmap1 = getBitmap();
            if (mListener != null) {
                mListener.onSave(bitmap1);
                bitmap1.recycle();
            }
        } else if (id == R.id.btnCancel) {
            dismiss();
        }
    }

    private Bitmap getBitmap() {
        int position = mLayoutManager.getCurrentPosition();
        // Looks up the layoutShare view inside the item at the focused position, so only that
        // subview is captured, not the whole item.
        View imageY = mAdapter.getViewByPosition(mRecyclerView, position, R.id.layoutShare);
        // Sized from the measured size, so a 600x900 card gives a 600x900 ARGB_8888 bitmap of
        // about 2.1 MB (4 bytes per pixel).
        Bitmap bitmap = Bitmap.createBitmap(imageY.getMeasuredWidth(), imageY.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        imageY.draw(new Canvas(bitmap));
        return bitmap;
    }

    private void onKeyShare(String url, String testMavLink) {

    }

    /**
     * Binds one share card per MultipleItemEntity, reading the image URLs and the name from the
     * entity's MultipleFields.
     */
    class ShareAdapter extends BaseQuickAdapter<MultipleItemEntity, BaseViewHolder> {
        public ShareAdapter(int layoutRid, List<MultipleItemEntity> data) {
            super(layoutRid, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, MultipleItemEntity item) {
            AppCompatImageView mImageView = helper.getView(R.id.image);
            AppCompatImageView mIvMini = helper.getView(R.id.ivMini);
            AppCompatImageView mIvAvatar = helper.getView(R.id.ivAvatar);
            String imageUrl = item.getField(MultipleFields.IMAGE_URL);
            // The main picture is center-cropped and then rounded only on its top corners, with a
            // 10pt radius converted to pixels.
            GlideApp.with(mContext).load(imageUrl).
                    apply(ImageOptionUtils.
                            getNormalOptions().
                            transforms(new CenterCrop(), new RoundedCornersTransformation(AutoSizeUtils.pt2px(mContext, 10), 0, RoundedCornersTransformation.CornerType.TOP))).into(mImageView);
            String angenyId = item.getField(MultipleFields.TITLE);
            String mVaMiniUrl = item.getField(MultipleFields.TEXT);
            // The TITLE field is loaded as the avatar image URL and TEXT as the small image URL,
            // both with the circular avatar options.
            GlideApp.with(mContext).load(angenyId).apply(ImageOptionUtils.getCircleAvatarOptions()).into(mIvAvatar);
            GlideApp.with(mContext).load(mVaMiniUrl).apply(ImageOptionUtils.getCircleAvatarOptions()).into(mIvMini);
            // The app name comes from the package of whichever activity ActivityManager reports on
            // top, so every card shows the same label.
            String appName = AppUtil.getAppName(AppUtil.getAppPackageName(ActivityManager.getInstance().getTopActivity()));
            helper.<AppCompatTextView>getView(R.id.tvAppName).setText(appName);
            AppCompatTextView mTvName = helper.getView(R.id.tvName);
            String mName = item.getField(MultipleFields.NAME);
            mTvName.setText(mName);
            // The avatar load above runs even for an empty URL; only visibility decides whether
            // the avatar is shown.
            if (TextUtils.isEmpty(angenyId)) {
                mIvAvatar.setVisibility(View.GONE);
            } else {
                mIvAvatar.setVisibility(View.VISIBLE);
            }
            if (TextUtils.isEmpty(mName)) {
                mTvName.setVisibility(View.GONE);
            } else {
                mTvName.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Both callbacks receive a bitmap that SharePopuwindow recycles right after the call returns.
     */
    public interface OnShareLisener {
        void onSave(Bitmap bitmap);

        void onShare(Bitmap bitmap);
    }
}
