/*
 * Shows a pager of receipt images, one ShareOrderReceiptFragment per URL received in the data
 * extra, with a row of indicator dots kept in step with the selected page. Pages are overlapped by
 * a negative-margin transformer so neighbours peek in from the sides. Saving asks for storage
 * permission, then captures each fragment's bitmap, writes it to a file, posts a close event
 * carrying status and finishes.
 */
package com.qualeza.latte.ec.shop;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.Manifest;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.zenvotix.latte.ec.R;
import com.zenvotix.latte.ec.R2;
import com.qualeza.latte.PermissionInterceptor;
import com.qualeza.latte.app.MessageEvent;
import com.qualeza.latte.delegates.BaseActivity;
import com.qualeza.latte.delegates.ViewPager2Adapter;
import com.qualeza.latte.ec.widget.ShareBitmapLayout;
import com.qualeza.latte.ui.PermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.hjq.shape.view.ShapeTextView;
import com.hjq.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/order/share")
public class ShareOrderReceiptActivity extends BaseActivity   {
    @BindView(R2.id.view_page)
    ViewPager2 viewPager2;
    @BindView(R2.id.magic_indicator)
    LinearLayout magicIndicator;
    @BindView(R2.id.tv_save)
    ShapeTextView tvSave;

    /**
     * Image URLs, one per page; list order sets page order and each fragment's index.
     */
    @Autowired(name = "data")
    ArrayList<String> data = new ArrayList<>();
    /**
     * Not used for display; only forwarded in the close event after saving.
     */
    @Autowired
    int status;

    public int getCurrentIndex() {
        return viewPager2.getCurrentItem();
    }

    /**
     * Built once in onBindView; the adapter, dots and save loop all read this list.
     */
    private List<Fragment> fragments = new ArrayList<>();

    @Override
    public int setLayout() {
        return R.layout.activity_share_order_receipt;
    }

    @Override
    protected void onBindView(Bundle savedInstanceState) {
        // An empty list yields no pages and no dots.
        if (data.size() > 0) {
            int index = 0;
            for (String url : data) {
                // Index matches pager position: the third URL becomes page 2.
                ShareOrderReceiptFragment fragment = ShareOrderReceiptFragment.newInstance(url, index);
                fragments.add(fragment);
                index++;
            }
        }

        init();
    }

    private void init() {
        // Tapping the root area closes the screen.
        findViewById(R.id.layout_root).setOnClickListener(v -> {
            finish();
        });
        int size = fragments.size();
        for (int i = 0; i < size; i++) {
            // One dot per fragment; only the first starts selected since the pager opens on page
            // 0.
            View indicator = View.inflate(this, R.layout.share_pop_dot_layout, null);
            AppCompatImageView dot = indicator.findViewById(R.id.share_indicator_dot);
            if (i == 0) {
                dot.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.share_indicator_selector));
            } else {
                dot.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.share_indicator_unselect));
            }
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            magicIndicator.addView(indicator, params);
        }

        ViewPager2Adapter adapter = new ViewPager2Adapter(this, fragments);
        viewPager2.setAdapter(adapter);
        // ViewPager2's first child is its internal RecyclerView; caching as many item views as
        // there are pages keeps every page alive.
        RecyclerView recyclerView = (RecyclerView) viewPager2.getChildAt(0);
        recyclerView.setItemViewCacheSize(size);
        // All pages kept off screen too, so getShareBitmap can capture pages that are not visible.
        viewPager2.setOffscreenPageLimit(fragments.size());
        viewPager2.setClipToPadding(false);
        // A margin of -290pt puts each neighbouring page 290pt from the current one, so neighbours
        // overlap it and show at the edges.
        viewPager2.setPageTransformer(new MarginPageTransformer(-AutoSizeUtils.pt2px(mContext, 290)));
        viewPager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Dots are reselected by index: position 2 selects the third dot and clears all
                // others.
                for (int i = 0; i < magicIndicator.getChildCount(); i++) {
                    LinearLayout parent = (LinearLayout) magicIndicator.getChildAt(i);
                    // Relies on the dot being the first child of each inflated
                    // share_pop_dot_layout root.
                    AppCompatImageView dot = (AppCompatImageView) parent.getChildAt(0);
                    dot.setBackgroundDrawable(ContextCompat.getDrawable(mContext, i == position
                            ? R.drawable.share_indicator_selector : R.drawable.share_indicator_unselect));
                }
            }
        });
        // Posted so a second layout pass runs after the adapter and transformer have been applied.
        viewPager2.post(() -> {
            viewPager2.requestLayout();
        });
        // 调整 dot 坐标
        magicIndicator.setTranslationY(AutoSizeUtils.pt2px(mContext, -80));
        // Moved up by the same 80pt as the dots so both stay in line.
        tvSave.setTranslationY(AutoSizeUtils.pt2px(mContext, -80));

        findViewById(R.id.layout_root).setOnClickListener(v -> {
            finish();
        });
    }


    @OnClick(R2.id.tv_save)
    public void save() {
        // Shown right away, before the permission result is known.
        ToastUtils.show("图片下载中，可到相册查看");
        XXPermissions.with(this)
                .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .interceptor(new PermissionInterceptor(this, "下载图片到相册，需要您授予本应用存储权限"))
                .request(new PermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        // Nothing is saved unless every requested permission was granted.
                        if (all) {
                            for (Fragment fragment : fragments) {
                                Bitmap bitmap = null;
                                if (fragment instanceof ShareOrderReceiptFragment) {
                                    ShareOrderReceiptFragment receiptFragment = ((ShareOrderReceiptFragment) fragment);
                                    // Ears are hidden before capture so they do not appear in the
                                    // saved image.
                                    receiptFragment.setEarVisible(false);
                                    bitmap = receiptFragment.getShareBitmap();
                                }
                                // Pages whose capture returns null are skipped; the rest are still
                                // saved.
                                if (bitmap != null) {
                                    new ShareBitmapLayout(mContext).createShareFileByUtil(mContext, bitmap, "");
                                }
                            }
                            // Sent only after the save loop, carrying the status received at
                            // launch.
                            EventBus.getDefault().post(new MessageEvent("close_share_order_receipt_activity", status));
                            finish();
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        super.onDenied(permissions, never);

                    }
                });
    }
}
