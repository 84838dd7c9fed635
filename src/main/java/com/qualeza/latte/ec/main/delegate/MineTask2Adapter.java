/*
 * Binds one task row: a title in an expandable text view, a time string, and a nested three-column
 * grid of pictures built from the row's TEXT field, which here holds a list of entities. The
 * nested grid gets a white column divider and a bottom gap the first time its view is bound. Each
 * bind then attaches a fresh picture adapter with its delete control hidden. Tapping a grid cell
 * whose view type is 1 opens a full-screen preview built from every entity of item type 1 in that
 * row.
 */
package com.qualeza.latte.ec.main.delegate;

import android.app.Activity;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenvotix.latte.ec.R;
import com.qualeza.latte.ec.PictureAdatper;
import com.qualeza.latte.ec.Pt2px;
import com.qualeza.latte.ui.recycler.MultipleFields;
import com.qualeza.latte.ui.recycler.MultipleItemEntity;
import com.qualeza.latte.ui.recycler.MultipleViewHolder;
import com.qualeza.latte.ui.widget.ExpandableTextView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class MineTask2Adapter extends BaseQuickAdapter<MultipleItemEntity,MultipleViewHolder>{
    public MineTask2Adapter(int layoutResId, List<MultipleItemEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull MultipleViewHolder helper, MultipleItemEntity item) {
        String title = item.getField(MultipleFields.TITLE);
        ExpandableTextView expandableTextView = helper.getView(R.id.expandTextview);
        expandableTextView.setText(title);
        String time = item.getField(MultipleFields.TIME);
        AppCompatTextView tvTime = helper.getView(R.id.tvTime);
        tvTime.setText(time);
        // TEXT is read as a list of entities, not a string. It is captured as final because the
        // click listener below reads it after convert has returned.
        final List<MultipleItemEntity> items = item.getField(MultipleFields.TEXT);
        RecyclerView recyclerView = helper.getView(R.id.recyclerView);
        // A new three-column grid manager is set on every bind, so a recycled view lays out three
        // columns whatever it showed before.
        recyclerView.setLayoutManager(new GridLayoutManager(mContext,3));

        // Recycled views already carry their decorations
        if (recyclerView.getItemDecorationCount() == 0) {
            DividerItemDecoration divider = new DividerItemDecoration(mContext,
                    DividerItemDecoration.HORIZONTAL);
            ColorDrawable drawable = new ColorDrawable(ContextCompat.getColor(mContext, android.R.color.white));
            // The divider drawable is made 12 pt wide, converted to pixels, and zero tall.
            drawable.setBounds(0,0, (int) Pt2px.pt2px(mContext,12),0);
            divider.setDrawable(drawable);
            recyclerView.addItemDecoration(divider);
            recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    // Every picture cell gets a 10 pt bottom gap, converted to pixels, added after
                    // the offsets the base class sets.
                    outRect.bottom = AutoSizeUtils.pt2px(mContext,10);
                }
            });
        }
        PictureAdatper adatper = PictureAdatper.create(items);
        // The grid is display-only here, so the adapter's delete control is turned off before the
        // adapter is attached.
        adatper.setShowDelete(false);
        recyclerView.setAdapter(adatper);
        adatper.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // Only a clicked view with the ivImage id reacts; clicks on any other view do
                // nothing.
                if (view.getId() == R.id.ivImage) {
                        int type = adapter.getItemViewType(position);
                        if (type==1){
                            List<LocalMedia> selectList = new ArrayList<>();
                            // The preview list is rebuilt from the captured items on every tap, so
                            // it always matches the list this row was bound with.
                            int max = items.size();
                            for (int i = 0; i < max; i++) {
                                final MultipleItemEntity itemEntity = items.get(i);
                                if (itemEntity.getItemType()==1){

                                    final LocalMedia media = new LocalMedia();
                                    // Each preview entry copies only a fixed mime type and the
                                    // entity's IMAGE_URL path; no other field of the entity is
                                    // used.
                                    media.setMimeType(String.valueOf(1));
                                    media.setPath(itemEntity.getField(MultipleFields.IMAGE_URL));
                                    selectList.add(media);
                                }
                            }


                            // The context is cast to Activity, so this adapter must be created
                            // with an Activity context or the cast throws ClassCastException. The
                            // tapped grid position is passed as the starting index, so tapping
                            // position 0 opens the preview at its first entry.
                            PictureSelector.create((Activity) mContext)
                                    .themeStyle(R.style.picture_default_style)
                                    .openExternalPreview(position, selectList);
                        }
                }
            }
        });
    }
}
