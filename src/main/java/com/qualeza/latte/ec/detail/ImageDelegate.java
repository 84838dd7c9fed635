/*
 * Shows a vertical list of images whose URLs arrive through the fragment arguments. create()
 * stores the list in a Bundle under ARG_PICTURES. onBindView, which runs once the bound
 * RecyclerView exists, sets a LinearLayoutManager. It then builds one type-6 item per URL and
 * hands them to a RecyclerImageAdapter.
 */
package com.qualeza.latte.ec.detail;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zenvotix.latte.ec.R;
import com.zenvotix.latte.ec.R2;
import com.qualeza.latte.delegates.LatteDelegate;
import com.qualeza.latte.ui.recycler.MultipleFields;
import com.qualeza.latte.ui.recycler.MultipleItemEntity;

import java.util.ArrayList;

public class ImageDelegate extends LatteDelegate {

    private static final String ARG_PICTURES = "ARG_PICTURES";

    @BindView(R2.id.rv_image_container)
    RecyclerView mRecyclerView=null;

    @Override
    public Object setLayout() {
        return R.layout.delegate_image;
    }

    private void initImages() {
        // The arguments are expected to come from create(). If the key holds no list, images is
        // null and no adapter is attached, so the screen shows nothing.
        final ArrayList<String> images = getArguments().getStringArrayList(ARG_PICTURES);
        final ArrayList<MultipleItemEntity> entities = new ArrayList<>();

        if (images != null) {
            for (int i = 0, len = images.size(); i < len; i++) {
                final String image = images.get(i);
                final MultipleItemEntity entity = MultipleItemEntity.builder()
                        .setItemType(6)
                        .setField(MultipleFields.IMAGE_URL, image)
                        .build();
                entities.add(entity);
            }

            final RecyclerImageAdapter adapter = new RecyclerImageAdapter(entities);
            mRecyclerView.setAdapter(adapter);
        }
    }

    public static ImageDelegate create(ArrayList<String> images) {
        final Bundle args = new Bundle();
        args.putStringArrayList(ARG_PICTURES, images);
        final ImageDelegate delegate = new ImageDelegate();
        delegate.setArguments(args);
        return delegate;
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, View rootView) {
        final LinearLayoutManager manager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(manager);
        // Runs only after view binding has filled mRecyclerView and the layout manager has been
        // set.
        initImages();
    }
}
