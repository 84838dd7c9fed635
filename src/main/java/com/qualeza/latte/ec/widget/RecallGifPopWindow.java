/*
 * Popup that shows a reward item from a MultipleItemEntity: its image, its name, and a button
 * whose label depends on the entity TYPE. Tapping the button opens the recall reward list route
 * through ARouter and passes GOODS_ID as the int extra "id". If the entity is empty, only the bare
 * layout is shown, with no data and no click handler.
 */
package com.qualeza.latte.ec.widget;

import android.content.Context;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zenvotix.latte.ec.R;
import com.qualeza.latte.ui.entiy.CommonOb;
import com.qualeza.latte.ui.image.GlideApp;
import com.qualeza.latte.ui.recycler.MultipleItemEntity;
import com.qualeza.latte.util.EmptyUtils;

import razerdp.basepopup.BasePopupWindow;

public class RecallGifPopWindow extends BasePopupWindow {
    private Context context;
    public RecallGifPopWindow(Context context, MultipleItemEntity entity) {
        super(context);
        this.context=context;
        setContentView(createPopupById(R.layout.pop_recall_gif_layout));
        // The early return leaves the inflated layout showing with its default content.
        if (EmptyUtils.isEmpty(entity)){
            return;
        }
        String name = entity.getField(CommonOb.MultipleFields.NAME);
        String imageUrl = entity.getField(CommonOb.MultipleFields.IMAGE_URL);
        String goodsId = entity.getField(CommonOb.MultipleFields.GOODS_ID);
        AppCompatImageView imageView=(AppCompatImageView) findViewById(R.id.item_recall_pop_img);
        AppCompatTextView t=(AppCompatTextView) findViewById(R.id.item_recall_pop_button);
        AppCompatTextView name_recall=(AppCompatTextView) findViewById(R.id.item_recall_name);
        int type = entity.getField(CommonOb.MultipleFields.TYPE);
        // Type 4 asks the user to choose a delivery address. Every other type shows a plain accept
        // label.
        if (type==4){
            t.setText("选择收货地址");
        }else {
            t.setText("开心收下");
        }
        // goodsId is parsed with Integer.valueOf only when the button is tapped, so a null or
        // non-numeric id throws at that moment.
        findViewById(R.id.item_recall_pop_button).setOnClickListener(view -> ARouter
                .getInstance()
                .build("/shop/shop/recall/reword/list")
                .withInt("id",Integer.valueOf(goodsId))
                .navigation());
        GlideApp.with(context).load(imageUrl).into(imageView);
        // An empty name leaves the layout's own text in place.
        if (EmptyUtils.isNotEmpty(name)){
            name_recall.setText(name);
        }

    }

}
