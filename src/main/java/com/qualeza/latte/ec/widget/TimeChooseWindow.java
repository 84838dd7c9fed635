/*
 * Shows a popup list of time filter options and reports the tapped one. The constructor inflates
 * the list layout, makes its RecyclerView wrap its content height on a white background, and binds
 * each option's picker text through TimeAdapter. The same list reference is kept in mDatas and
 * given to the adapter, so a tapped adapter position maps straight to the matching item. A tap is
 * passed to the listener from setListener, if one is set, and then the popup closes.
 */
package com.qualeza.latte.ec.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenvotix.latte.ec.R;
import com.qualeza.latte.ec.bean.TimeChooseBean;

import java.util.List;

import razerdp.basepopup.BasePopupWindow;

/**
 * 时间筛选弹窗
 */
public class TimeChooseWindow extends BasePopupWindow {

    /**
     * Optional receiver of the chosen option; when it is null, a tap only closes the popup.
     */
    private onItemClickListener mListener;

    /**
     * This is the same list object the adapter shows, so an adapter position indexes it directly.
     */
    private List<TimeChooseBean> mDatas;

    public interface onItemClickListener{
        void onItemClick(int position, TimeChooseBean item);
    }

    public void setListener(onItemClickListener listener) {
        mListener = listener;
    }

    public TimeChooseWindow(Context context,List<TimeChooseBean> datas) {
        super(context);
        setContentView(createPopupById(R.layout.delegate_list_content));
        mDatas = datas;
        RecyclerView recyclerView = findViewById(R.id.rv_list_content);
        ViewGroup.LayoutParams layoutParams = recyclerView.getLayoutParams();
        // The height is forced to wrap content, whatever the layout sets, so the popup is only as
        // tall as its rows.
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        recyclerView.setLayoutParams(layoutParams);
        recyclerView.setBackgroundColor(ContextCompat.getColor(context,R.color.white));
        LinearLayoutManager manager = new LinearLayoutManager(context);
        TimeAdapter adapter = new TimeAdapter(R.layout.item_time_choose,datas);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
               if (mListener != null){
                   // Position 2 returns mDatas.get(2), the row the user tapped, because the
                   // adapter was built on this same list.
                   mListener.onItemClick(position,mDatas.get(position));
               }
               // The popup closes after every tap, whether or not a listener is set.
               dismiss(true);
            }
        });
    }

    private static class TimeAdapter extends BaseQuickAdapter<TimeChooseBean, BaseViewHolder> {

        public TimeAdapter(int layoutResId, List<TimeChooseBean> datas) {
            super(layoutResId, datas);
        }

        @Override
        protected void convert(BaseViewHolder helper, TimeChooseBean item) {
            AppCompatTextView mTextView = helper.getView(R.id.tvText);
            // Each row shows only the option's picker text in tvText.
            mTextView.setText(item.getPickerViewText());
        }
    }

}
