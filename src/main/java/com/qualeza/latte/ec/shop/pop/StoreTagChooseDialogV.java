/*
 * Shows a popup with four tag sections whose items the caller supplies through setData1 to
 * setData4, and returns the picks from all four when confirmed. The first three sections are
 * single-choice: selecting an item clears any other selected item in the same section. The fourth
 * allows any number of selections. The constructor sets the status-bar margin, then initView
 * creates the four flexbox lists, their adapters and click handlers, which must exist before the
 * setters or the confirm handler run. Each item's STATUS field is the selection flag that the
 * confirm handler reads back: it passes one id per single-choice section and a comma-separated id
 * string for the fourth.
 */
package com.qualeza.latte.ec.shop.pop;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenvotix.latte.ec.R;
import com.qualeza.latte.ec.shop.adapter.TagChooseAdapter;
import com.qualeza.latte.net.RestClient;
import com.qualeza.latte.net.callback.ISuccess;
import com.qualeza.latte.ui.entiy.CommonOb;
import com.qualeza.latte.ui.recycler.MultipleItemEntity;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

import razerdp.basepopup.BasePopupWindow;

public class StoreTagChooseDialogV extends BasePopupWindow {

    /**
     * Adapters 1 to 3 back the single-choice sections and adapter 4 the multi-choice one; all are
     * created in initView.
     */
    TagChooseAdapter adapter1;
    TagChooseAdapter adapter2;
    TagChooseAdapter adapter3;
    TagChooseAdapter adapter4;

    RecyclerView recyclerView1;
    RecyclerView recyclerView2;
    RecyclerView recyclerView3;
    RecyclerView recyclerView4;
    Context mContext;
    OnSelectedListener listener;

    public StoreTagChooseDialogV(Context context, OnSelectedListener listener) {
        super(context);
        setContentView(createPopupById(R.layout.dialog_store_tag_choose_v));
        mContext = context;
        RelativeLayout toolbar = (RelativeLayout) findViewById(R.id.layoutToolbar);
        ViewGroup.LayoutParams layoutParams = toolbar.getLayoutParams();
        // The toolbar gets a top margin of getStatusBarTitle pixels only when its layout params
        // are Toolbar.LayoutParams; otherwise its margins are left unchanged.
        if (layoutParams instanceof Toolbar.LayoutParams){
            Toolbar.LayoutParams lp=(Toolbar.LayoutParams)layoutParams;
            //顶部留出状态栏高度
            lp.setMargins(0,getStatusBarTitle(),0,0);
        }
        this.listener = listener;
        // Must run before anything else touches the adapters or RecyclerViews, since it creates
        // them and the click handlers depend on them.
        initView();

        // Confirm first collects the fourth section's selected ids into a comma-separated string:
        // ids 5 and 9 give "5,9", and none gives "".
        findViewById(R.id.tvRight).setOnClickListener(view -> {
            if (listener!=null){
                List<MultipleItemEntity> data4 = adapter4.getData();
                StringBuffer stringBuffer = new StringBuffer();
                for (MultipleItemEntity item : data4) {
                    boolean field = item.getField(CommonOb.MultipleFields.STATUS);
                    if (field){
                        stringBuffer.append((String) item.getField(CommonOb.MultipleFields.ID));
                        stringBuffer.append(",");
                    }
                }
                String f4ids="";
                if (stringBuffer.length()>0){
                    f4ids= stringBuffer.substring(0, stringBuffer.length() - 1);
                }

                // "0" stands for no selection in this section; if more than one item were marked,
                // the last marked one in list order would win, though the click handler keeps at
                // most one marked.
                String s1="0";
                for (MultipleItemEntity item : adapter1.getData()) {
                    boolean field = item.getField(CommonOb.MultipleFields.STATUS);
                    if (field){
                        s1= item.getField(CommonOb.MultipleFields.ID);
                    }
                }

                String s2="0";
                for (MultipleItemEntity item : adapter2.getData()) {
                    boolean field = item.getField(CommonOb.MultipleFields.STATUS);
                    if (field){
                        s2= item.getField(CommonOb.MultipleFields.ID);
                    }
                }

                String s3="0";
                for (MultipleItemEntity item : adapter3.getData()) {
                    boolean field = item.getField(CommonOb.MultipleFields.STATUS);
                    if (field){
                        s3= item.getField(CommonOb.MultipleFields.ID);
                    }
                }

                // For example, with id 2 picked in the first section, nothing picked in the second
                // and third, and ids 5 and 9 in the fourth, the listener receives ("2", "0", "0",
                // "5,9").
                listener.selectedComplete(s1,s2,s3,f4ids);


            }
            // Dismisses even when no listener was given.
            dismiss();
        });
        findViewById(R.id.iconBack).setOnClickListener(view -> dismiss());


    }

    /**
     * Shows the section title tv_1 and its list only when data has items. An empty list hides both
     * and leaves the adapter's previous items in place. data must be non-null, since size() is
     * called on it directly.
     */
    public void setData1(List<MultipleItemEntity> data){
        if (data.size()>0){
            findViewById(R.id.tv_1).setVisibility(View.VISIBLE);
            recyclerView1.setVisibility(View.VISIBLE);
            adapter1.setNewData(data);
        }else {
            findViewById(R.id.tv_1).setVisibility(View.GONE);
            recyclerView1.setVisibility(View.GONE);
        }
    }

    /**
     * Same rule as setData1, applied to section 2 and its title tv_2.
     */
    public void setData2(List<MultipleItemEntity> data){
        if (data.size()>0){
            findViewById(R.id.tv_2).setVisibility(View.VISIBLE);
            recyclerView2.setVisibility(View.VISIBLE);
            adapter2.setNewData(data);
        }else {
            findViewById(R.id.tv_2).setVisibility(View.GONE);
            recyclerView2.setVisibility(View.GONE);
        }
    }

    /**
     * Same rule as setData1, applied to section 3 and its title tv_3.
     */
    public void setData3(List<MultipleItemEntity> data){
        if (data.size()>0){
            findViewById(R.id.tv_3).setVisibility(View.VISIBLE);
            recyclerView3.setVisibility(View.VISIBLE);
            adapter3.setNewData(data);
        }else {
            findViewById(R.id.tv_3).setVisibility(View.GONE);
            recyclerView3.setVisibility(View.GONE);
        }
    }

    /**
     * Same rule as setData1, applied to section 4 and its title tv_4, whose items are
     * multi-choice.
     */
    public void setData4(List<MultipleItemEntity> data){
        if (data.size()>0){
            findViewById(R.id.tv_4).setVisibility(View.VISIBLE);
            recyclerView4.setVisibility(View.VISIBLE);
            adapter4.setNewData(data);
        }else {
            findViewById(R.id.tv_4).setVisibility(View.GONE);
            recyclerView4.setVisibility(View.GONE);
        }
    }

    /**
     * Sets up four lists the same way. Each RecyclerView gets its own FlexboxLayoutManager laying
     * chips in wrapping rows, because a layout manager can be attached to only one RecyclerView,
     * and each gets a fresh empty adapter.
     */
    private void initView(){
        recyclerView1 = (RecyclerView) findViewById(R.id.recyclerView1);
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(mContext);
        layoutManager.setFlexDirection(FlexDirection.ROW);
        layoutManager.setFlexWrap(FlexWrap.WRAP);
        layoutManager.setJustifyContent(JustifyContent.FLEX_START);
        recyclerView1.setLayoutManager(layoutManager);
        adapter1 = new TagChooseAdapter(new ArrayList<>());
        recyclerView1.setAdapter(adapter1);

        recyclerView2 = (RecyclerView) findViewById(R.id.recyclerView2);
        FlexboxLayoutManager layoutManager2 = new FlexboxLayoutManager(mContext);
        layoutManager2.setFlexDirection(FlexDirection.ROW);
        layoutManager2.setFlexWrap(FlexWrap.WRAP);
        layoutManager2.setJustifyContent(JustifyContent.FLEX_START);
        recyclerView2.setLayoutManager(layoutManager2);
        adapter2 = new TagChooseAdapter(new ArrayList<>());
        recyclerView2.setAdapter(adapter2);

        recyclerView3 = (RecyclerView) findViewById(R.id.recyclerView3);
        FlexboxLayoutManager layoutManager3 = new FlexboxLayoutManager(mContext);
        layoutManager3.setFlexDirection(FlexDirection.ROW);
        layoutManager3.setFlexWrap(FlexWrap.WRAP);
        layoutManager3.setJustifyContent(JustifyContent.FLEX_START);
        recyclerView3.setLayoutManager(layoutManager3);
        adapter3 = new TagChooseAdapter(new ArrayList<>());
        recyclerView3.setAdapter(adapter3);

        recyclerView4 = (RecyclerView) findViewById(R.id.recyclerView4);
        FlexboxLayoutManager layoutManager4 = new FlexboxLayoutManager(mContext);
        layoutManager4.setFlexDirection(FlexDirection.ROW);
        layoutManager4.setFlexWrap(FlexWrap.WRAP);
        layoutManager4.setJustifyContent(JustifyContent.FLEX_START);
        recyclerView4.setLayoutManager(layoutManager4);
        adapter4 = new TagChooseAdapter(new ArrayList<>());
        recyclerView4.setAdapter(adapter4);

        //同一兄弟类只能选1项
        adapter1.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Flips the tapped item first. If the item has just become selected (field was
                // false), every other selected item in this section is cleared; deselecting leaves
                // the others untouched. For example, with item 0 selected, tapping item 2 turns
                // item 2 on and item 0 off, and tapping item 2 again leaves nothing selected.
                MultipleItemEntity item = adapter1.getItem(position);
                boolean field = item.getField(CommonOb.MultipleFields.STATUS);
                item.setField(CommonOb.MultipleFields.STATUS,!field);
                adapter1.setData(position,item);
                if (!field){
                    int index=0;
                    for (MultipleItemEntity item1 : adapter1.getData()) {
                        // Skips the tapped position so the newly selected item stays on; only
                        // items that are currently on get rewritten.
                        if (index!=position && (boolean)item1.getField(CommonOb.MultipleFields.STATUS)){
                            item1.setField(CommonOb.MultipleFields.STATUS,false);
                            adapter1.setData(index,item1);
                        }
                        ++index;
                    }
                }

            }
        });
        adapter2.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Same single-choice toggle as section 1, applied to section 2.
                MultipleItemEntity item = adapter2.getItem(position);
                boolean field = item.getField(CommonOb.MultipleFields.STATUS);
                item.setField(CommonOb.MultipleFields.STATUS,!field);
                adapter2.setData(position,item);
                if (!field){
                    int index=0;
                    for (MultipleItemEntity item1 : adapter2.getData()) {
                        if (index!=position && (boolean)item1.getField(CommonOb.MultipleFields.STATUS)){
                            item1.setField(CommonOb.MultipleFields.STATUS,false);
                            adapter2.setData(index,item1);
                        }
                        ++index;
                    }
                }

            }
        });
        adapter3.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Same single-choice toggle as section 1, applied to section 3.
                MultipleItemEntity item = adapter3.getItem(position);
                boolean field = item.getField(CommonOb.MultipleFields.STATUS);
                item.setField(CommonOb.MultipleFields.STATUS,!field);
                adapter3.setData(position,item);
                if (!field){
                    int index=0;
                    for (MultipleItemEntity item1 : adapter3.getData()) {
                        if (index!=position && (boolean)item1.getField(CommonOb.MultipleFields.STATUS)){
                            item1.setField(CommonOb.MultipleFields.STATUS,false);
                            adapter3.setData(index,item1);
                        }
                        ++index;
                    }
                }

            }
        });
        adapter4.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Section 4 only toggles the tapped item, so any number of items may be selected.
                MultipleItemEntity item = adapter4.getItem(position);
                boolean field = item.getField(CommonOb.MultipleFields.STATUS);
                item.setField(CommonOb.MultipleFields.STATUS,!field);
                adapter4.setData(position,item);
            }
        });

    }

    /**
     * Requests the tag list and fills only the first section's adapter, building an unselected
     * item from each entry's tag_name and tag_id; a missing "data" array gives an empty list.
     * Unlike setData1, it does not change the section's visibility.
     */
    private void getList() {
        RestClient.builder()
                .url("v2/group-owner/filter-tags")
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        JSONObject jsonObject = JSON.parseObject(response);
                        JSONArray array = jsonObject.getJSONArray("data");
                        int size = array != null ? array.size() : 0;
                        List<MultipleItemEntity> list=new ArrayList<>();
                        for (int i=0;i<size;++i){
                            JSONObject object = array.getJSONObject(i);
                            String id = object.getString("tag_id");
                            list.add(MultipleItemEntity.builder().setField(CommonOb.MultipleFields.TAG,object.getString("tag_name"))
                                    .setField(CommonOb.MultipleFields.ID,id).setField(CommonOb.MultipleFields.STATUS,false).build());
                        }
                        adapter1.setNewData(list);
                    }
                })
                .build()
                .get()
        ;
    }

    /**
     * 获取通知栏高度
     */
    public   int getStatusBarTitle() {
        //根据资源ID获取响应的尺寸值
        int id = mContext.getResources().getIdentifier("status_bar_height", "dimen","android");
        // A non-zero id gives the system status bar height plus 10pt of spacing; otherwise a fixed
        // 30dp is returned.
        if (id > 0) {
            return mContext.getResources().getDimensionPixelSize(id) + AutoSizeUtils.pt2px(mContext,10);
        }
        return AutoSizeUtils.dp2px(mContext,30);
    }

    /**
     * u1 to u3 carry the single id chosen in sections 1 to 3, or "0" where none is chosen; tagIds
     * carries section 4's ids joined by commas, or "".
     */
    public interface OnSelectedListener{
        void selectedComplete(String u1,String u2,String u3,String tagIds);
    }
}
