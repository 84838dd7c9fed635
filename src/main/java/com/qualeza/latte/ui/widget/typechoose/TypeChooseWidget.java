/*
 * Drop-down list of type options with one highlighted choice. Tapping a row stores its index,
 * redraws the rows so the highlight moves, hides the widget and passes that option to the
 * listener. Tapping the shadow hides the widget with no callback. setDatas replaces the options
 * and moves the highlight back to the first row.
 */
package com.qualeza.latte.ui.widget.typechoose;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qualeza.latte.ui.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 下拉的类型选择列表：点击某项回调 onItemSelect 并收起，点击阴影处收起
 */
public class TypeChooseWidget extends FrameLayout {
    private TypeAdapter mAdapter;
    private TypeChooseClickListener mListener;
    /**
     * Index of the chosen option, shown highlighted; the first option is chosen at the start.
     */
    private int mSelectedIndex = 0;

    public interface TypeChooseClickListener {
        void onItemSelect(TypeChooseBean typeChooseBean);

        /**
         * Lets a screen answer its search box through the same listener; this widget does not
         * call it itself.
         */
        default void onSearchClick(String keyWords, boolean empty) {
        }
    }

    public TypeChooseWidget(Context context) {
        super(context);
        init(context);
    }

    public TypeChooseWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TypeChooseWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_type_choose_widget, this, false);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerTypeChoose);
        View shadow = view.findViewById(R.id.viewTypeChooseShadow);
        addView(view);

        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // Starts empty; rows appear only after setDatas.
        mAdapter = new TypeAdapter(new ArrayList<>());
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Stored before the redraw so convert sees the new choice.
                mSelectedIndex = position;
                // A whole-list refresh, because both the old row and the new row change color.
                mAdapter.notifyDataSetChanged();
                // Hidden before the callback, so the listener can show it again if it wants.
                setVisibility(GONE);
                if (mListener != null) {
                    mListener.onItemSelect(mAdapter.getItem(position));
                }
            }
        });
        shadow.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes without changing the choice or calling the listener.
                setVisibility(GONE);
            }
        });
    }

    public void setDatas(List<TypeChooseBean> datas) {
        // The list is copied, so later changes to the caller's list don't reach the adapter; datas
        // must not be null. The highlight returns to index 0 even for an empty list.
        mSelectedIndex = 0;
        mAdapter.setNewData(new ArrayList<>(datas));
    }

    public void setListener(TypeChooseClickListener listener) {
        mListener = listener;
    }

    private class TypeAdapter extends BaseQuickAdapter<TypeChooseBean, BaseViewHolder> {

        TypeAdapter(List<TypeChooseBean> data) {
            super(R.layout.item_type_choose, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, TypeChooseBean item) {
            AppCompatTextView tvType = helper.getView(R.id.tvTypeChooseName);
            tvType.setText(item.getKey());
            // TypeChooseBean does not override equals, so indexOf finds this exact object; each
            // bind scans the whole list.
            boolean selected = getData().indexOf(item) == mSelectedIndex;
            tvType.setTextColor(ContextCompat.getColor(mContext, selected ? R.color.ec_text_red_c20114 : R.color.ec_text_333333));
        }
    }
}
