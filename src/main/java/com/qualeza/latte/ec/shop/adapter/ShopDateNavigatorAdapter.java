/*
 * Supplies the title views for a MagicIndicator CommonNavigator built from a list of ShopDateType
 * entries, and draws no indicator. A tap on a title moves the FragmentContainerHelper selection
 * and notifies the listener. It then re-styles every title through setTitleBackground. A title
 * whose status is 1 gets bold text and a faint tinted background. Its corners are rounded only on
 * the outer ends of the strip.
 */
package com.qualeza.latte.ec.shop.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.zenvotix.latte.ec.R;
import com.qualeza.latte.ec.database.ShopDateType;
import com.qualeza.latte.ui.DrawableUtil;

import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class ShopDateNavigatorAdapter extends CommonNavigatorAdapter {
    /**
     * Holds the context used for colours and pt-to-px conversion; it need not be an Activity.
     */
    Context _mActivity;
    /**
     * The list is held by reference, not copied. Changes made to it, such as status updates in the
     * listener, show up at the next restyle.
     */
    List<ShopDateType> mTitles;
    FragmentContainerHelper helper;
    OnTitleClickListener mListener;
    /**
     * Kept so the click handler can reach title views that already exist by index.
     */
    CommonNavigator commonNavigator;
    /**
     * The corner radius is 4pt converted to pixels once, at construction.
     */
    float mRadius;

    public ShopDateNavigatorAdapter(CommonNavigator commonNavigator, FragmentContainerHelper helper, Context context, List<ShopDateType> mTitles, OnTitleClickListener listener) {
        this._mActivity = context;
        this.helper = helper;
        this.mTitles = mTitles;
        this.mListener = listener;
        this.commonNavigator = commonNavigator;
        mRadius = AutoSizeUtils.pt2px(context,4);
    }

    @Override
    public int getCount() {
        // The list is read as is; a null list throws here.
        return mTitles.size();
    }

    @Override
    public SimplePagerTitleView getTitleView(Context context, int index) {

        final ShopDateType title = mTitles.get(index);
        final SimplePagerTitleView titleView = new ColorTransitionPagerTitleView(context);
        titleView.setNormalColor(ContextCompat.getColor(_mActivity, R.color.ec_color_text_60646b));

        titleView.setSelectedColor(ContextCompat.getColor(_mActivity, R.color.ec_color_fc0d5e));
        titleView.setText(title.getDesc());
        titleView.getContentLeft();
        // A 30pt horizontal padding on each side, converted to pixels, spaces out the titles.
        titleView.setPadding(AutoSizeUtils.pt2px(_mActivity, 30), 0, AutoSizeUtils.pt2px(_mActivity, 30), 0);
        setTitleBackground(index, title, titleView);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PT, 12);
        titleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selection is moved first, then the listener runs, then every title is
                // restyled. Restyling last lets any status change the listener makes be drawn at
                // once.
                helper.handlePageSelected(index);
                if (mListener != null) {
                    mListener.onTitleClick(index, title);
                }
                int size = mTitles.size();
                // Every title is restyled, not just the tapped one, because the previously styled
                // title must lose its background.
                for (int i = 0; i < size; i++) {
                    setTitleBackground(i, mTitles.get(i), commonNavigator.getPagerTitleView(i));
                }
            }
        });
        return titleView;
    }



    public interface OnTitleClickListener {
        void onTitleClick(int index, ShopDateType type);
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        // Returning null means the navigator draws no underline indicator; selection is shown only
        // by text colour and background.
        return null;
    }

    /**
     * The titleView must be a SimplePagerTitleView, since it is cast without a check.
     */
    public void setTitleBackground(int pos, ShopDateType type, IPagerTitleView titleView) {
        SimplePagerTitleView simplePagerTitleView = (SimplePagerTitleView) titleView;
        if (type.getStatus() == 1) {
            simplePagerTitleView.getPaint().setFakeBoldText(true);
            GradientDrawable drawableNormal;
            // Position 0 is tested before the last position. A strip with a single title therefore
            // gets only the first-title radii.
            if (pos == 0) {
                // Under GradientDrawable's corner-radii order (top-left, top-right, bottom-right,
                // bottom-left, as x,y pairs), this rounds the left corners and the next case
                // rounds the right ones. Middle titles stay square.
                drawableNormal = DrawableUtil.generateDrableRadii(Color.parseColor("#FB0D5E"), new float[]{mRadius, mRadius, 0, 0, 0, 0, mRadius, mRadius});
            } else if (pos == mTitles.size() - 1) {
                drawableNormal = DrawableUtil.generateDrableRadii(Color.parseColor("#FB0D5E"), new float[]{0, 0, mRadius, mRadius, mRadius, mRadius, 0, 0});
            } else {
                drawableNormal = DrawableUtil.generateDrableRadii(Color.parseColor("#FB0D5E"), new float[]{0, 0, 0, 0, 0, 0, 0, 0});
            }
            // An alpha of 13 out of 255 is about 0.05 opacity, as the note says.
            drawableNormal.setAlpha(13);//0.05
            simplePagerTitleView.setBackground(drawableNormal);
        } else {
            simplePagerTitleView.getPaint().setFakeBoldText(false);
            // Titles with any status other than 1 lose both the bold text and the background.
            simplePagerTitleView.setBackground(null);
        }
    }
}
