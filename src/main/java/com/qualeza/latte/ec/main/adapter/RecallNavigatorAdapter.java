/*
 * Supplies the tab title views for a MagicIndicator CommonNavigator from a list of entities. Each
 * position gets an inflated view showing the entity's title and, when present, its subtitle.
 * Selection is driven through the FragmentContainerHelper passed in. When a tab is reported
 * selected or deselected, its root view gains or loses a rounded background. A tap first tells the
 * helper which page was chosen and then forwards the position and entity to an optional click
 * listener.
 */
package com.qualeza.latte.ec.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.zenvotix.latte.ec.R;
import com.qualeza.latte.ui.entiy.CommonOb;
import com.qualeza.latte.ui.recycler.MultipleItemEntity;
import com.qualeza.latte.util.EmptyUtils;

import java.util.List;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

public class RecallNavigatorAdapter  extends CommonNavigatorAdapter {
    private List<MultipleItemEntity> list;
    private Context mContext;
    private AppCompatTextView nvTitleTv;
    private int mCurrentSelect =0;
    private OnRecallTitleClickListener listener;
    private FragmentContainerHelper fragmentContainerHelper;

    public RecallNavigatorAdapter(Context mContext, List<MultipleItemEntity> list,FragmentContainerHelper fragmentContainerHelper) {
        this.mContext = mContext;
        this.list = list;
        this.fragmentContainerHelper = fragmentContainerHelper;
    }

    @Override
    public int getCount() {
        // A null list counts as no tabs, so no title view is ever requested.
        return list == null ? 0 : list.size();
    }
    @Override
    public IPagerTitleView getTitleView(Context context, final int pos) {
        // Views are built from the constructor's context rather than the context passed to this
        // method.
        CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(mContext);
        LayoutInflater from = LayoutInflater.from(mContext);
        View view = from.inflate(R.layout.item_recall_navigator, null);
        ConstraintLayout nvRootView = view.findViewById(R.id.item_recall_nv_root);
        nvTitleTv = view.findViewById(R.id.item_recall_nv_title);
        AppCompatTextView nvSubTv = view.findViewById(R.id.item_recall_nv_sub);
        // A null entity still yields a tab, just without text, and it is passed as null to the
        // click listener.
        MultipleItemEntity multipleItemEntity = list.get(pos);
        if(EmptyUtils.isNotEmpty(multipleItemEntity)){
            String tile = multipleItemEntity.getField(CommonOb.CommonFields.TITLE);
            String subTitle = multipleItemEntity.getField(CommonOb.CommonFields.SUBTITLE);
            nvTitleTv.setText(tile);
            if(EmptyUtils.isNotEmpty(subTitle)){
                nvSubTv.setText(subTitle);
                nvSubTv.setVisibility(View.VISIBLE);
            }else {
                nvSubTv.setVisibility(View.GONE);
            }
        }
        commonPagerTitleView.setContentView(view);
        // Only selection toggling changes the look. The leave and enter callbacks are empty, so
        // nothing changes gradually while paging.
        commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
            @Override
            public void onSelected(int index, int totalCount) {
                nvRootView.setBackground(ContextCompat.getDrawable(mContext,R.drawable.raduis_15_ec_000000));
            }

            @Override
            public void onDeselected(int index, int totalCount) {
                nvRootView.setBackground(null);

            }

            @Override
            public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {

            }

            @Override
            public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {

            }
        });
        commonPagerTitleView.setOnClickListener(v->{
            // The helper is told first, without smooth scrolling, so the selected tab updates
            // before the listener runs.
            fragmentContainerHelper.handlePageSelected(pos, false);
            if(listener!=null){
                listener.onTitleClick(pos,multipleItemEntity);
            }
        });
        return commonPagerTitleView;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        // Returning null supplies no indicator, so selection shows only through the title
        // backgrounds.
        return null;
    }

    /**
     * Setting a listener is optional; without one, taps still change the selected tab through the
     * helper.
     */
    public void setListener(OnRecallTitleClickListener listener) {
        this.listener = listener;
    }

    public  interface  OnRecallTitleClickListener{
        void onTitleClick(int position,MultipleItemEntity item);
    }
}
