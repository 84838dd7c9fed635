/*
 * Shows a single-choice list popup over a list of MultipleItemEntity rows. Tapping a row marks
 * only that row's STATUS true and remembers its TITLE and ID. A row with TAG 1 refuses selection
 * and shows a toast instead. The confirm button passes the remembered title and id to
 * OnGetClickGet. It does not close the popup. If nothing was picked, it passes a null title and
 * -1.
 */
package com.qualeza.latte.ec.mine.dialog;

import android.content.Context;
import android.graphics.Color;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenvotix.latte.ec.R;
import com.qualeza.latte.app.Latte;
import com.qualeza.latte.ui.entiy.CommonOb;
import com.qualeza.latte.ui.recycler.MultipleItemEntity;
import com.qualeza.latte.util.EmptyUtils;
import com.hjq.toast.ToastUtils;
import com.joanzapata.iconify.widget.IconTextView;

import java.util.ArrayList;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class ListChoosePopupWindow extends BasePopupWindow {

    private List<MultipleItemEntity> data;

    private OnGetClickGet onGetClickGet;

    private String typeName;

    private String title;

    /**
     * Stays -1 until the first valid pick; title stays null until then as well.
     */
    private int selectedId = -1;

    private Context mContext;

    public ListChoosePopupWindow(Context context, List<MultipleItemEntity> data,String typeName) {
        super(context);
        // Content is inflated before initView because initView looks up views. The data and
        // typeName assignments also come before initView, which reads both.
        setContentView(createPopupById(R.layout.dialog_list_choose));
        this.mContext = context;
        this.data = data;
        this.typeName = typeName;
        initView();
    }

    private void initView(){
        AppCompatTextView titleTv = findViewById(R.id.list_title);
        RecyclerView idList = findViewById(R.id.list_list);
        AppCompatTextView sure = findViewById(R.id.list_sure);
        // Reads title and selectedId at tap time, so the callback gets the latest pick.
        sure.setOnClickListener(v -> {
            if (onGetClickGet != null){
                onGetClickGet.getReason(title,selectedId);
            }
        });

        ListAdapter listAdapter= new ListAdapter(R.layout.item_dialog_choose_item,data);
        idList.setLayoutManager(new LinearLayoutManager(mContext));
        idList.setAdapter(listAdapter);
        listAdapter.setOnItemClickListener((adapter, view, position) -> {
            List<MultipleItemEntity> myData = listAdapter.getData();

            List<MultipleItemEntity> list = new ArrayList<>();

            int size =myData==null ? 0:myData.size();

            // TAG 1 marks a disabled row; returning here keeps the earlier selection and its
            // STATUS flags untouched.
            int tag = myData.get(position).getField(CommonOb.CommonFields.TAG);

            if (tag==1){
                ToastUtils.show("当前类型不可选取");
                return;
            }

            // Example with three rows and a tap at position 1: rows 0 and 2 get STATUS false, and
            // row 1 gets true and supplies title and selectedId. The same entity objects are
            // changed in place and collected into a new list.
            for (int i = 0;i<size;i++){
                MultipleItemEntity entity = myData.get(i);
                if (i!=position){
                    entity.setField(CommonOb.MultipleFields.STATUS, false);
                } else {
                    // 选中内容
                    title = entity.getField(CommonOb.CommonFields.TITLE);
                    selectedId = entity.getField(CommonOb.CommonFields.ID);
                    // 更新
                    entity.setField(CommonOb.MultipleFields.STATUS, true);
                }
                list.add(entity);
            }

            // Replacing the adapter's data rebinds the rows, so convert redraws every selection
            // icon.
            listAdapter.setNewData(list);
        });

        // When typeName is empty, the title view keeps the text from the layout.
        if (EmptyUtils.isNotEmpty(typeName)){
            titleTv.setText(typeName);
        }
    }

    /**
     * Non-static so convert can use mContext for colors.
     */
    private class ListAdapter  extends BaseQuickAdapter<MultipleItemEntity, BaseViewHolder> {

        public ListAdapter(int layoutResId, List<MultipleItemEntity> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, MultipleItemEntity item) {
            if (EmptyUtils.isEmpty(item)) {
                return;
            }
            String afTitle = item.getField(CommonOb.CommonFields.TITLE);
            String afOnlyTips =item.getField(CommonOb.CommonFields.SUBTITLE);
            // Every item must carry STATUS and TAG values, since both are unboxed into primitives.
            boolean isSel = item.getField(CommonOb.MultipleFields.STATUS);

            AppCompatTextView title = helper.getView(R.id.item_list_dialog_title);
            AppCompatTextView onlyTips = helper.getView(R.id.item_list_dialog_subTitle);
            IconTextView selIcon = helper.getView(R.id.iconSelect);

            int tag = item.getField(CommonOb.CommonFields.TAG);

            if (EmptyUtils.isNotEmpty(afTitle)){
                title.setText(afTitle);
            }
            if (EmptyUtils.isNotEmpty(afOnlyTips)){
                onlyTips.setText(afOnlyTips);
            }

            // Picks the selected or unselected icon and color from STATUS.
            if (isSel) {
                selIcon.setText("{icon-648}");
                selIcon.setTextColor(ContextCompat.getColor(mContext, R.color.ec_text_red_c20114));
            } else {
                selIcon.setText("{icon-647}");
                selIcon.setTextColor(ContextCompat.getColor(Latte.getApplicationContext(), R.color.ec_gray_cdcdcd));
            }

            // Runs after the STATUS branch on purpose: a TAG 1 row overrides the icon and color
            // set above with its disabled look, whatever its STATUS.
            if (tag!=1){
                title.setTextColor(mContext.getResources().getColor(R.color.ec_text_333333));
            } else {
                selIcon.setText("{icon-72b}");
                selIcon.setTextColor(Color.parseColor("#D8D8D8"));
                title.setTextColor(mContext.getResources().getColor(R.color.ec_text_999999));

            }

        }

    }



    public void setOnGetClickGet(OnGetClickGet onGetClickGet) {
        this.onGetClickGet = onGetClickGet;
    }

    /**
     * sel is the chosen row's TITLE and selId its ID, or null and -1 when nothing was picked.
     */
    public interface OnGetClickGet{
        void getReason(String sel,int selId);
    }

}
