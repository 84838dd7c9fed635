/*
 * Each outer row binds one spec entity into a title and a nested flexbox list of value tags that
 * ValueAdapter shows. The row entity's STATUS is the only record of which value is chosen: convert
 * copies it onto the beans' selected flags, and a click writes the new index back to STATUS before
 * it tells the listener. Because the choice lives in the entity, a row that is scrolled away and
 * bound again shows the same tag.
 */
package com.qualeza.latte.ec.detail;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.qualeza.latte.ec.bean.StandardListBean;
import com.qualeza.latte.ui.recycler.MultipleFields;
import com.qualeza.latte.ui.recycler.MultipleItemEntity;
import com.zenvotix.latte.ec.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品规格列表：每行一个规格（TITLE 名称、ID 规格 id、TEXT 可选值、STATUS 选中下标），可选值以标签排列，单选
 */
public class StandardAdapter extends BaseQuickAdapter<MultipleItemEntity, BaseViewHolder> {
    private OnStandardClickListener mListener;

    public interface OnStandardClickListener {
        /**
         * The bean's parentAttributeId is the id of the row it belongs to.
         */
        void onStandardClick(StandardListBean standardListBean);
    }

    public StandardAdapter(int layoutResId, List<MultipleItemEntity> data) {
        super(layoutResId, data);
    }

    public void setOnStandardClickListener(OnStandardClickListener listener) {
        mListener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, final MultipleItemEntity item) {
        final String title = item.getField(MultipleFields.TITLE);
        // ID and STATUS are read into int, so both must be set on every row entity, or unboxing
        // throws.
        final int attrId = item.getField(MultipleFields.ID);
        final List<StandardListBean> values = item.getField(MultipleFields.TEXT);
        final int selected = item.getField(MultipleFields.STATUS);
        // Every bean is rewritten on each bind, and a STATUS outside 0..size-1, such as -1, leaves
        // all the tags unselected.
        for (int i = 0, size = values.size(); i < size; i++) {
            StandardListBean bean = values.get(i);
            bean.setParentAttributeId(attrId);
            bean.setSelected(i == selected);
        }
        helper.setText(R.id.tvStandardTitle, title);

        RecyclerView recyclerView = helper.getView(R.id.recyclerStandardValue);
        // A recycled row keeps its inner list, so the layout manager is set only once per view.
        if (!(recyclerView.getLayoutManager() instanceof FlexboxLayoutManager)) {
            recyclerView.setLayoutManager(new FlexboxLayoutManager(mContext));
        }
        final ValueAdapter valueAdapter;
        if (recyclerView.getAdapter() instanceof ValueAdapter) {
            valueAdapter = (ValueAdapter) recyclerView.getAdapter();
            // The inner adapter gets a new list of the same bean objects, so flags set through
            // values show in the tags.
            valueAdapter.setNewData(new ArrayList<>(values));
        } else {
            valueAdapter = new ValueAdapter(new ArrayList<>(values));
            recyclerView.setAdapter(valueAdapter);
        }
        // The listener is set on every bind because it captures this row's item and values; a
        // reused inner adapter would otherwise keep the previous row's.
        valueAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                int current = item.getField(MultipleFields.STATUS);
                // Tapping the selected tag does nothing, so a row can't be cleared by tapping.
                if (position == current) {
                    return;
                }
                // With STATUS 0, tapping position 2 sets STATUS to 2, flags bean 2 and passes
                // values.get(2) to the listener.
                item.setField(MultipleFields.STATUS, position);
                for (int i = 0, size = values.size(); i < size; i++) {
                    values.get(i).setSelected(i == position);
                }
                // The whole inner list is redrawn so that the previously selected tag loses its
                // outline too.
                valueAdapter.notifyDataSetChanged();
                if (mListener != null) {
                    mListener.onStandardClick(values.get(position));
                }
            }
        });
    }

    /**
     * The value tags of one row; the selected one is outlined in red.
     */
    private static class ValueAdapter extends BaseQuickAdapter<StandardListBean, BaseViewHolder> {

        ValueAdapter(List<StandardListBean> data) {
            super(R.layout.item_good_standard_value, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, StandardListBean item) {
            AppCompatTextView tvValue = helper.getView(R.id.tvStandardValue);
            tvValue.setText(item.getAttribute_value());
            if (item.isSelected()) {
                tvValue.setBackgroundResource(R.drawable.tag_good_detail_selected_bg);
                tvValue.setTextColor(ContextCompat.getColor(mContext, R.color.ec_text_red_c20114));
            } else {
                tvValue.setBackgroundResource(R.drawable.tag_unselected_bg);
                tvValue.setTextColor(ContextCompat.getColor(mContext, R.color.ec_text_333333));
            }
        }
    }
}
