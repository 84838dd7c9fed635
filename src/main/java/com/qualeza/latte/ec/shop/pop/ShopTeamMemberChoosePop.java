/*
 * A full-screen popup lets the user toggle tags in up to two groups and reports the choice through
 * OnChooseListener. Each group is filled by initType or initType2, which must run after
 * construction and before the user acts; a group given a null or empty list stays hidden and has
 * no adapter. Taps flip a bean's status between 1 (selected) and 2, and a per-group counter keeps
 * at least one tag selected. The first group is reduced to one numeric level and the second to a
 * comma-joined id string. The confirm button picks which callback gets them by which groups exist.
 */
package com.qualeza.latte.ec.shop.pop;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenvotix.latte.ec.R;
import com.qualeza.latte.ec.config.ChooseTagBean;
import com.qualeza.latte.ec.widget.TextBoldView;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.hjq.toast.ToastUtils;
import com.joanzapata.iconify.widget.IconTextView;

import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

import razerdp.basepopup.BasePopupWindow;

public class ShopTeamMemberChoosePop extends BasePopupWindow {
    RecyclerView mRecyclerType, mRecyclerType2;
    TextBoldView mTvOrderTypeTitle, mTvOrderTypeTitle2;
    /**
     * Adapters for the first and second group. Each stays null until its init method gets a
     * non-empty list, and the confirm handler branches on which of them are non-null.
     */
    private TagAdapter2 adapterOutCome, adapterOutCome2;
    /**
     * Count of tags with status 1 in the first group. It is seeded with the number of items
     * passed in with status 1.
     */
    int selectedNumber = 0;
    /**
     * Same count for the second group, seeded by initType2 and kept up to date by its tap handler.
     */
    int selectedNumber2 = 0;
    private ConstraintLayout layoutContent;
    RelativeLayout mLayoutToolbar;
    IconTextView mIconBack;
    IconTextView mIconRight;
    Toolbar mToolbar;
    AppCompatTextView mTvRight;
    AppCompatTextView mTvSplit;
    AppCompatTextView mTvTitle;

    /**
     * May be null; taps then still toggle tags but nothing is reported, and confirm only
     * dismisses.
     */
    OnChooseListener mListener;

    /**
     * Binds views from the layout and wires the two buttons. Both tag groups stay empty until
     * initType and initType2 are called. The toolbar gets a top margin of the status bar height so
     * the header sits below it.
     */
    public ShopTeamMemberChoosePop(Context context,ShopTeamMemberChoosePop.OnChooseListener listener) {
        super(context);
        setContentView(createPopupById(R.layout.dialog_shop_team_member_choose));
        this.mListener=listener;
        layoutContent = findViewById(R.id.layoutContent);
        mRecyclerType = findViewById(R.id.recyclerType);
        mRecyclerType2 = findViewById(R.id.recyclerType2);
        mTvOrderTypeTitle = findViewById(R.id.tvOrderTypeTitle);
        mTvOrderTypeTitle2 = findViewById(R.id.tvOrderTypeTitle2);
        mLayoutToolbar = findViewById(R.id.layoutToolbar);
        initViewClick();
        setStatusBarHeight(mLayoutToolbar, context);
    }

    /**
     * Back dismisses without reporting. When a listener is set, confirm reads the current statuses
     * and calls one listener method: onChooseChange when both groups exist, onLevelChange when
     * only the first does, onMemberLevelChange when only the second does, and none when neither
     * does. It then dismisses.
     */
    public void initViewClick() {
        mIconBack = findViewById(R.id.iconBack);
        mIconBack.setOnClickListener(view -> {
            dismiss();
        });

        mTvRight = findViewById(R.id.tvRight);
        mTvRight.setOnClickListener((v) -> {
            if (mListener != null) {
                if(adapterOutCome!=null&&adapterOutCome2!=null){
                    List<ChooseTagBean> data = adapterOutCome2.getData();
                    StringBuilder stringBuilder = new StringBuilder();
                    String store = "";
                    if(data!=null){
                        for(ChooseTagBean bean:data){
                            if(bean.getStatus()==1){
                                stringBuilder.append(bean.getId()).append(",");
                            }
                        }
                        // Drops the trailing comma, so ids "3" and "7" become "3,7". If no item
                        // has status 1, the builder is empty and store stays empty.
                        store = stringBuilder.length() > 0 ? stringBuilder.substring(0, stringBuilder.length() - 1) : "";
                    }
                    // Level ends as the id of the last selected tag in list order, or 0 when every
                    // tag is selected. Example: ids 1, 2, 3 with statuses 1, 2, 1 give 3, and all
                    // three at 1 give 0. Ids in this group must be integer strings, or parseInt
                    // throws NumberFormatException.
                    int Level = 0;
                    if(adapterOutCome!=null){
                        List<ChooseTagBean> data2 = adapterOutCome.getData();
                        if(data2!=null){
                            boolean isAll=true;
                            for(ChooseTagBean bean:data2){
                                if(bean.getStatus()==1){
                                    Level = Integer.parseInt(bean.getId());
                                }else{
                                    isAll= false;
                                }
                            }
                            // With no tag selected, Level also stays 0, so 0 covers both all and
                            // none.
                            Level = isAll ? 0 : Level;
                        }
                    }
                    mListener.onChooseChange(Level,store);

                }else if(adapterOutCome!=null){
                    int Level = 0;
                    List<ChooseTagBean> data2 = adapterOutCome.getData();
                    if(data2!=null){
                        boolean isAll=true;
                        for(ChooseTagBean bean:data2){
                            if(bean.getStatus()==1){
                                Level = Integer.parseInt(bean.getId());
                            }else{
                                isAll= false;
                            }
                        }
                        Level = isAll ? 0 : Level;
                    }
                    mListener.onLevelChange(Level);
                }else if(adapterOutCome2!=null){
                    List<ChooseTagBean> data = adapterOutCome2.getData();
                    StringBuilder stringBuilder = new StringBuilder();
                    String store = "";
                    if(data!=null){
                        for(ChooseTagBean bean:data){
                            if(bean.getStatus()==1){
                                stringBuilder.append(bean.getId()).append(",");
                            }
                        }
                        store = stringBuilder.length() > 0 ? stringBuilder.substring(0, stringBuilder.length() - 1) : "";
                    }
                    mListener.onMemberLevelChange(store);
                }else{
                    dismiss();
                    return;
                }
            }

            dismiss();
        });
    }


    /**
     * Shows the first group as wrapping rows of tags and builds a new adapter from listData. With
     * null or empty input, the title and list are hidden and any adapter from an earlier call is
     * kept.
     */
    public void initType(Context mContext, List<ChooseTagBean> listData) {
        if (listData != null && listData.size() > 0) {
            mTvOrderTypeTitle.setVisibility(View.VISIBLE);
            mRecyclerType.setVisibility(View.VISIBLE);
            FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(mContext);
            layoutManager.setFlexDirection(FlexDirection.ROW);
            layoutManager.setFlexWrap(FlexWrap.WRAP);
            layoutManager.setJustifyContent(JustifyContent.FLEX_START);
            layoutManager.setAlignItems(AlignItems.STRETCH);
            ((SimpleItemAnimator) mRecyclerType.getItemAnimator()).setSupportsChangeAnimations(false);
            mRecyclerType.setLayoutManager(layoutManager);

            // Seeds the counter from the incoming statuses so the at-least-one rule holds from the
            // first tap.
            selectedNumber = listData != null ? countSelected(listData) : 0;
            adapterOutCome = new TagAdapter2(listData);
            mRecyclerType.setAdapter(adapterOutCome);
            adapterOutCome.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Walks the list to find the tapped position and flips that bean. Status 1
                    // goes to 2 unless it is the last selected tag; in that case a toast is shown
                    // and the handler returns before reporting. Any other status goes to 1.
                    int index = 0;
                    for (ChooseTagBean bean : (List<ChooseTagBean>) adapter.getData()) {
                        if (position == index) {
                            if (bean.getStatus() == 1) {//已选择
                                if (selectedNumber == 1) {
                                    ToastUtils.show("请至少选择一个");
                                    return;
                                }
                                bean.setStatus(2);
                                adapter.setData(index, bean);
                                selectedNumber--;
                            } else {
                                bean.setStatus(1);
                                adapter.setData(index, bean);
                                selectedNumber++;
                            }
                        }
                        index++;
                    }
                    // Reports after every accepted tap, using the same level rule as confirm.
                    // Example: ids 1 and 2 both selected, then tapping 2 to unselect it, leaves
                    // level 1.
                    if (mListener != null) {
                        boolean isAll=true;
                        int level = 0;
                        for(ChooseTagBean bean:adapterOutCome.getData()){
                            if(bean.getStatus()==1){
                                level = Integer.parseInt(bean.getId());
                            }else{
                                isAll=false;
                            }
                        }
                        // 全部选中时返回0
                        level = isAll ? 0 : level;
                        mListener.onLevelChange(level);
                    }
                }
            });
        } else {
            mTvOrderTypeTitle.setVisibility(View.GONE);
            mRecyclerType.setVisibility(View.GONE);
        }
    }

    /**
     * Same setup as initType, but for the second group. It is tracked by selectedNumber2 and
     * reported as a comma-joined id string instead of a level.
     */
    public void initType2(Context mContext, List<ChooseTagBean> listData) {
        if (listData != null && listData.size() > 0) {
            mTvOrderTypeTitle2.setVisibility(View.VISIBLE);
            mRecyclerType2.setVisibility(View.VISIBLE);
            FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(mContext);
            layoutManager.setFlexDirection(FlexDirection.ROW);
            layoutManager.setFlexWrap(FlexWrap.WRAP);
            layoutManager.setJustifyContent(JustifyContent.FLEX_START);
            layoutManager.setAlignItems(AlignItems.STRETCH);
            ((SimpleItemAnimator) mRecyclerType2.getItemAnimator()).setSupportsChangeAnimations(false);
            mRecyclerType2.setLayoutManager(layoutManager);

            selectedNumber2 = listData != null ? countSelected(listData) : 0;
            adapterOutCome2 = new TagAdapter2(listData);
            mRecyclerType2.setAdapter(adapterOutCome2);
            adapterOutCome2.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    int index = 0;
                    for (ChooseTagBean bean : (List<ChooseTagBean>) adapter.getData()) {
                        if (position == index) {
                            if (bean.getStatus() == 1) {//已选择
                                if (selectedNumber2 == 1) {
                                    ToastUtils.show("请至少选择一个");
                                    return;
                                }
                                bean.setStatus(2);
                                adapter.setData(index, bean);
                                selectedNumber2--;
                            } else {
                                bean.setStatus(1);
                                adapter.setData(index, bean);
                                selectedNumber2++;
                            }
                        }
                        index++;
                    }
                    // After each accepted tap, joins the ids of all selected tags in list order.
                    // For example, ids 4, 5 and 9 with 5 unselected give "4,9".
                    if (mListener != null) {
                        List<ChooseTagBean> data = adapterOutCome2.getData();
                        StringBuilder stringBuilder = new StringBuilder();
                        for(ChooseTagBean bean:data){
                            if(bean.getStatus()==1){
                                stringBuilder.append(bean.getId()).append(",");
                            }
                        }
                        // The at-least-one rule in the toggle above keeps this builder non-empty,
                        // so the comma trim is safe here. It relies on the counter being seeded
                        // with the items selected when the list was passed in.
                        String store = stringBuilder.substring(0, stringBuilder.length() - 1);
                        mListener.onMemberLevelChange(store);
                    }
                }
            });
        } else {
            mRecyclerType2.setVisibility(View.GONE);
            mTvOrderTypeTitle2.setVisibility(View.GONE);
        }
    }

    /**
     * Counts beans with status 1; used to seed each group's counter.
     */
    private static int countSelected(List<ChooseTagBean> list) {
        int count = 0;
        for (ChooseTagBean bean : list) {
            if (bean.getStatus() == 1) {
                count++;
            }
        }
        return count;
    }

    /**
     * Renders one tag per bean. The style depends only on status, so setData on a tapped item is
     * enough to restyle it.
     */
    class TagAdapter2 extends BaseQuickAdapter<ChooseTagBean, BaseViewHolder> {
        public TagAdapter2(List<ChooseTagBean> data) {
            super(R.layout.fixbox_sale_order_tag_v, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, ChooseTagBean item) {
            AppCompatTextView tvTag = helper.getView(R.id.tvTag);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) tvTag.getLayoutParams();
            // Adds a 5pt end margin so tags in a wrapped row are spaced apart.
            lp.setMarginEnd(AutoSizeUtils.pt2px(mContext, 5));
            tvTag.setText(item.getValue());
            // These defaults apply to any status other than 1 or 2. Status 2 uses the same
            // background but a different text colour.
            int bg = R.drawable.tag_unselected_bg;
            int textColor = ContextCompat.getColor(mContext, R.color.ec_color_text_b8babf);
            switch (item.getStatus()) {
                case 1:
                    bg = R.drawable.tag_good_detail_selected_bg;
                    textColor = ContextCompat.getColor(mContext, R.color.ec_color_fc0d5e);
                    break;
                case 2:
                    bg = R.drawable.tag_unselected_bg;
                    textColor = ContextCompat.getColor(mContext, R.color.ec_color_text_60646b);
                    break;
            }
            tvTag.setBackgroundResource(bg);
            tvTag.setTextColor(textColor);
        }
    }


    /**
     * Returns the system status bar height, looked up by resource name, plus 10pt. If the platform
     * has no such dimen, a fixed 30dp is returned instead.
     */
    public int getStatusBarTitle(Context context) {
        int result = 0;
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId) + AutoSizeUtils.pt2px(context, 10);
        } else {
            //如果没有找到，则以各种手机密度来设定默认高度。
            result = AutoSizeUtils.dp2px(context, 30);
        }
        return result;
    }


    /**
     * Sets the view's top margin to getStatusBarTitle when its layout params are one of the four
     * listed types. Any other type leaves the view unchanged.
     */
    public void setStatusBarHeight(View view, Context context) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams instanceof Toolbar.LayoutParams) {
            ((Toolbar.LayoutParams) layoutParams).setMargins(0, getStatusBarTitle(context), 0, 0);
        } else if (layoutParams instanceof LinearLayoutCompat.LayoutParams) {
            ((LinearLayoutCompat.LayoutParams) layoutParams).setMargins(0, getStatusBarTitle(context), 0, 0);
        } else if (layoutParams instanceof ConstraintLayout.LayoutParams) {
            ((ConstraintLayout.LayoutParams) layoutParams).setMargins(0, getStatusBarTitle(context), 0, 0);
        } else if (layoutParams instanceof RecyclerView.LayoutParams) {
            ((RecyclerView.LayoutParams) layoutParams).setMargins(0, getStatusBarTitle(context), 0, 0);
        }
    }


    /**
     * Callers must implement onChooseChange; the other two methods default to doing nothing. A
     * listener that skips them therefore ignores per-tap updates, and also ignores confirms where
     * only one group exists.
     */
    public interface OnChooseListener {
        void onChooseChange(int userLevel, String cardTypeStr);

        default void onMemberLevelChange(String storeMarks){

        }

        default void onLevelChange(int level){

        }
    }
}
