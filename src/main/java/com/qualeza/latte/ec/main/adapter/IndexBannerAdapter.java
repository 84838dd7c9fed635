/*
 * A plain RecyclerView adapter for banner images. Each row inflates the layout id passed to the
 * constructor and loads the item's IMAGE_URL with rounded corners of 10pt. The list is stored by
 * reference, so addDatas and the caller share the same list, and an optional callback reports the
 * bound position and item when an image is clicked.
 */
package com.qualeza.latte.ec.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvotix.latte.ec.R;
import com.qualeza.latte.ec.ImageOptionUtils;
import com.qualeza.latte.ec.widget.TouchAppImageView;
import com.qualeza.latte.ui.image.GlideApp;
import com.qualeza.latte.ui.recycler.MultipleFields;
import com.qualeza.latte.ui.recycler.MultipleItemEntity;

import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class IndexBannerAdapter extends RecyclerView.Adapter<IndexBannerAdapter.IndexBannerHolder> {

    /**
     * Captured from the parent in onCreateViewHolder. onBindViewHolder relies on it, which works
     * because a holder is created before it is bound.
     */
    private Context mContext;

    public void setTouchListener(TouchAppImageView.TouchListener touchListener) {
        mTouchListener = touchListener;
    }

    private TouchAppImageView.TouchListener mTouchListener;

    private List<MultipleItemEntity> mDataView;
    private int layoutId;

    public IndexBannerAdapter(List<MultipleItemEntity> mData, int layoutId) {
        mDataView = mData;
        this.layoutId = layoutId;
    }

    public MultipleItemEntity getData(int position) {

        return mDataView.get(position);
    }

    public interface IndexBannerClickLisener {
        void onItemClick(int position, MultipleItemEntity itemEntity);
    }

    public IndexBannerClickLisener getLisenter() {
        return mLisenter;
    }


    public void setLisenter(IndexBannerClickLisener lisenter) {
        mLisenter = lisenter;
    }

    private IndexBannerClickLisener mLisenter;

    /**
     * Appends items and announces only the new range. With 3 items and 2 added, start is 3 and two
     * insertions are reported, so earlier rows are not rebound.
     */
    public void addDatas(List<MultipleItemEntity> data) {
        int start = mDataView.size();
        mDataView.addAll(data);
        notifyItemRangeInserted(start, data.size());
    }

    @NonNull
    @Override
    public IndexBannerHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        View view = LayoutInflater.from(mContext).inflate(layoutId, parent, false);
        return new IndexBannerHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull IndexBannerHolder holder, int position) {
        final MultipleItemEntity itemEntity = mDataView.get(position);
        final String url = itemEntity.getField(MultipleFields.IMAGE_URL);
        GlideApp.with(mContext)
                .load(url)
                .apply(ImageOptionUtils.getRoundOptions( AutoSizeUtils.pt2px(mContext,10)))
                .into(holder.ivIamge);

        // The click handler is attached only if a callback is already set when the row binds; a
        // callback set later reaches only rows bound after that.
        if (mLisenter != null) {
            holder.ivIamge.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    mLisenter.onItemClick(position, itemEntity);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mDataView.size();
    }

    class IndexBannerHolder extends RecyclerView.ViewHolder{

           TouchAppImageView ivIamge;

        public IndexBannerHolder(@NonNull View itemView) {
            super(itemView);
          // The inflated layout must contain a TouchAppImageView with id ivImage.
          ivIamge = itemView.findViewById(R.id.ivImage);

        }
    }
}
