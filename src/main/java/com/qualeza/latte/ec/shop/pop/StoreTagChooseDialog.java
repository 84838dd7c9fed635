/*
 * Shows a popup of tag chips loaded from the "v2/group-owner/filter-tags" endpoint, lets the user
 * toggle any number of them, and reports the chosen tag ids as one comma-separated string. The
 * constructor builds the wrapping flexbox list and wires the confirm, back and item-click
 * handlers, then starts the request, whose success callback replaces the adapter data. Each item's
 * boolean STATUS field holds its selected state, and item clicks, setSelectedIds and the confirm
 * handler all read or write it.
 */
package com.qualeza.latte.ec.shop.pop;

import android.content.Context;
import android.text.TextUtils;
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
import com.qualeza.latte.ec.EmptyUtils;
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
import java.util.Arrays;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

import razerdp.basepopup.BasePopupWindow;

public class StoreTagChooseDialog extends BasePopupWindow {

    RecyclerView recyclerView;
    /**
     * Holds the tag items; each carries TAG (display name), ID and a boolean STATUS that marks
     * selection.
     */
    TagChooseAdapter adapter1;
    Context mContext;
    OnSelectedListener listener;

    /**
     * Marks as selected exactly the items whose ID appears in the comma-separated list and clears
     * every other item, so it acts only on items already loaded into the adapter; for "3,7" the
     * items with ids 3 and 7 turn on and the rest turn off. Null or empty input returns early and
     * leaves the current marks as they are.
     */
    public void setSelectedIds(String ids){
        //逗号分隔的标签id
        if (TextUtils.isEmpty(ids)){
            return;
        }
        List<String> strings = Arrays.asList(ids.split(","));
        if (adapter1!=null){
            int index=0;
            for (MultipleItemEntity item : adapter1.getData()) {
                // Ids are compared as exact strings, so " 7" with a leading space does not match
                // an item whose id is "7".
                if (strings.contains((String)item.getField(CommonOb.MultipleFields.ID))){
                    item.setField(CommonOb.MultipleFields.STATUS,true);
                }else {
                    item.setField(CommonOb.MultipleFields.STATUS,false);
                }
                // Writes the item back at its position so the adapter refreshes that chip.
                adapter1.setData(index,item);
                ++index;
            }
        }
    }

    public StoreTagChooseDialog(Context context, OnSelectedListener listener) {
        super(context);
        setContentView(createPopupById(R.layout.dialog_store_tag_choose));
        mContext = context;
        RelativeLayout toolbar = (RelativeLayout) findViewById(R.id.layoutToolbar);
        ViewGroup.LayoutParams layoutParams = toolbar.getLayoutParams();
        // The status-bar top margin is applied only when the toolbar's layout params are
        // Toolbar.LayoutParams; with any other params type the margins stay as the layout defines
        // them.
        if (layoutParams instanceof Toolbar.LayoutParams){
            Toolbar.LayoutParams lp=(Toolbar.LayoutParams)layoutParams;
            //顶部留出状态栏高度
            lp.setMargins(0,getStatusBarTitle(),0,0);
        }
        this.listener = listener;
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView1);
        // Row direction with wrapping lays the chips out left to right and starts a new line once
        // a row fills the width.
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(context);
        layoutManager.setFlexDirection(FlexDirection.ROW);
        layoutManager.setFlexWrap(FlexWrap.WRAP);
        layoutManager.setJustifyContent(JustifyContent.FLEX_START);
        recyclerView.setLayoutManager(layoutManager);
        // Starts empty; getList's response fills it later.
        adapter1 = new TagChooseAdapter(new ArrayList<>());
        recyclerView.setAdapter(adapter1);

        // Confirm collects the ids of the selected items in list order, joined by commas: ids 3
        // and 7 selected give "3,7", and nothing selected gives "". The popup is dismissed whether
        // or not a listener was given.
        findViewById(R.id.tvRight).setOnClickListener(view -> {
            if (listener!=null){
                List<MultipleItemEntity> data = adapter1.getData();
                StringBuffer stringBuffer = new StringBuffer();
                for (MultipleItemEntity item : data) {
                    boolean field = item.getField(CommonOb.MultipleFields.STATUS);
                    if (field){
                        stringBuffer.append((String) item.getField(CommonOb.MultipleFields.ID));
                        stringBuffer.append(",");
                    }
                }
                if (EmptyUtils.isEmpty(stringBuffer.toString())){
                    listener.selectedComplete("");
                }else {
                    // Drops the trailing comma that the loop appends after every id.
                    String substring = stringBuffer.substring(0, stringBuffer.length() - 1);
                    listener.selectedComplete(substring);
                }

            }
            dismiss();
        });
        findViewById(R.id.iconBack).setOnClickListener(view -> dismiss());

        //获取列表数据
        getList();

        // Tapping a chip flips its STATUS; there is no limit on how many can be selected.
        adapter1.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MultipleItemEntity item = adapter1.getItem(position);
                boolean field = item.getField(CommonOb.MultipleFields.STATUS);
                item.setField(CommonOb.MultipleFields.STATUS,!field);
                adapter1.setData(position,item);
            }
        });
    }

    /**
     * Requests the tag list and turns each entry's tag_name and tag_id into an unselected item. A
     * missing "data" array yields an empty list, which still replaces the adapter contents.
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
        // A zero identifier means the system exposes no such dimension, so a fixed 30dp fallback
        // is returned instead.
        if (id > 0) {
            // Status bar height plus 10pt of extra spacing, in pixels.
            return mContext.getResources().getDimensionPixelSize(id) + AutoSizeUtils.pt2px(mContext,10);
        }
        return AutoSizeUtils.dp2px(mContext,30);
    }

    /**
     * Receives the comma-separated ids of the chosen tags, or "" when none are chosen.
     */
    public interface OnSelectedListener{
        void selectedComplete(String tagIds);
    }
}
