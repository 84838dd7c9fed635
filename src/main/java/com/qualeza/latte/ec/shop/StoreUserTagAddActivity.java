/*
 * Shows two wrapping tag lists for the member given by mid and lets the user toggle which of the
 * owner's custom tags that member carries. getList fetches the tags panel. It fills adapter1 with
 * the member's current tags and adapter2 with the owner's custom tags, marking a custom tag
 * selected when its id is among the current ones. When the server asks, adapter2 also gets a
 * leading create entry with id "-1". Tapping a custom tag posts a delete or add, tapping the "-1"
 * entry opens a dialog, and each success reloads the panel. initRecyclerView must run before
 * getList, because the response handler writes to both adapters.
 */
package com.qualeza.latte.ec.shop;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenvotix.latte.ec.R;
import com.zenvotix.latte.ec.R2;
import com.qualeza.latte.delegates.BaseActivity;
import com.qualeza.latte.ec.shop.adapter.TagChooseAdapter;
import com.qualeza.latte.ec.shop.pop.StoreUseTagAddDialog;
import com.qualeza.latte.net.RestClient;
import com.qualeza.latte.net.callback.ISuccess;
import com.qualeza.latte.ui.entiy.CommonOb;
import com.qualeza.latte.ui.recycler.MultipleItemEntity;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.joanzapata.iconify.widget.IconTextView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

@Route(path = "/shop/user/tag/add")
public class StoreUserTagAddActivity extends BaseActivity {
/**
 * Read from the launching intent's "mid" extra when the ARouter injector runs, and sent as a
 * parameter on every request here.
 */
@Autowired(name = "mid")
String mid;

@BindView(R2.id.recyclerView1)
RecyclerView recyclerView1;
@BindView(R2.id.recyclerView2)
RecyclerView recyclerView2;
@BindView(R2.id.iconBack)
IconTextView mIconBack;

@BindView(R2.id.layoutToolbar)
RelativeLayout mLayoutToolbar;
@BindView(R2.id.toolbar)
Toolbar mToolbar;
@BindView(R2.id.tvTitle)
AppCompatTextView mTvTitle;
@BindView(R2.id.tvRight)
AppCompatTextView tvRight;
/**
 * adapter1 holds the member's current tags and adapter2 the owner's custom tags; both are created
 * in initRecyclerView.
 */
TagChooseAdapter adapter1, adapter2;
/**
 * Lets onResume skip its first call and leave the first load to onBindView; later resumes, such as
 * returning from the manager screen, reload the panel.
 */
boolean isFirst=true;
@Override
public int setLayout() {
    return R.layout.activity_store_user_tag_add;
}

@Override
protected void onBindView(Bundle savedInstanceState) {
    mTvTitle.setText("自定义标签");
    tvRight.setText("确认");
    tvRight.setVisibility(View.VISIBLE);
    // Both the confirm button and the back icon only close the screen, since each tag change is
    // already sent to the server when it is tapped.
    tvRight.setOnClickListener(view -> finish());
    mIconBack.setOnClickListener(view -> finish());
    setStatusBarHeight(mLayoutToolbar);
    // The adapters must exist before getList, whose response handler writes to both of them.
    initRecyclerView();
    getList();
}


@Override
protected void onResume() {
    super.onResume();
    if (isFirst){
        isFirst=false;
    }else{
        getList();
    }

}

/**
 * Loads the tags panel for mid and replaces the data of both adapters; the request's Call is added
 * to mCalls.
 */
private void getList(){
    Call call = RestClient.builder()
            .url("v2/group-owner/tags-panel")
            .params("mid", mid)
            .success(new ISuccess() {
                @Override
                public void onSuccess(String response) {
                    JSONObject jsonObject = JSON.parseObject(response);
                    JSONObject jsonData = jsonObject.getJSONObject("data");
                    //已选标签
                    JSONArray currMemberTags = jsonData.getJSONArray("curr_member_tags");
                    //自定义标签
                    JSONArray selfOwnerTags = jsonData.getJSONArray("self_owner_tags");

                    // A missing array counts as empty, so that list is cleared instead of the loop
                    // failing.
                    int tag_size = null == currMemberTags ? 0 : currMemberTags.size();
                    JSONObject jsonObject1;
                    List<MultipleItemEntity> items = new ArrayList<>();
                    // Ids of the current tags, used below to mark which custom tags are selected.
                    List<String> tag1id = new ArrayList<>();
                    for (int i = 0; i < tag_size; i++) {
                        jsonObject1 = currMemberTags.getJSONObject(i);

                        // Current tags are always shown as selected, and each one's record_id is
                        // kept under NUMBER.
                        MultipleItemEntity entity = MultipleItemEntity.builder()
                          .setField(CommonOb.MultipleFields.TAG, jsonObject1.getString("tag_name"))
                          .setField(CommonOb.MultipleFields.NUMBER, jsonObject1.getString("record_id"))
                          .setField(CommonOb.MultipleFields.ID, jsonObject1.getString("tag_id"))
                                .setField(CommonOb.MultipleFields.STATUS,true)
                                .build();
                        tag1id.add(jsonObject1.getString("tag_id"));
                        items.add(entity);
                    }
                    adapter1.setNewData(items);

                    // getIntValue gives 0 when the key is absent, so the create entry appears only
                    // when the server sends 1.
                    int show_add_btn = jsonData.getIntValue("show_add_btn");
                    //自定义标签
                    int tag_size2 = null == selfOwnerTags ? 0 : selfOwnerTags.size();
                    JSONObject jsonObject2;
                    List<MultipleItemEntity> items2 = new ArrayList<>();

                    if (show_add_btn==1){
                        // The "-1" id is the marker the click handler checks, so that tapping this
                        // entry opens the create dialog instead of toggling a tag.
                        MultipleItemEntity entity = MultipleItemEntity.builder()
                          .setField(CommonOb.MultipleFields.TAG, "新建标签")
                               .setField(CommonOb.MultipleFields.ID,"-1")
                                .setField(CommonOb.MultipleFields.STATUS,true)
                                .build();

                        items2.add(entity);
                    }
                    for (int i = 0; i < tag_size2; i++) {
                        jsonObject2 = selfOwnerTags.getJSONObject(i);
                        String tag_id = jsonObject2.getString("tag_id");
                        // A custom tag is selected when its id is among the current ids. For
                        // example, current ids ["3","7"] mark custom tag "7" selected and "5" not;
                        // contains compares strings, so the ids must match exactly as sent.
                        MultipleItemEntity entity = MultipleItemEntity.builder()
                                .setField(CommonOb.MultipleFields.TAG, jsonObject2.getString("tag_name"))
                                .setField(CommonOb.MultipleFields.ID, tag_id)
                                .setField(CommonOb.MultipleFields.STATUS,tag1id.contains(tag_id))
                                .build();

                        items2.add(entity);
                    }
                    adapter2.setNewData(items2);
                }
            }).build().get();
    mCalls.add(call);
}
@OnClick(R2.id.tv_manager)
public void onManagerClick(){
    // Opens the tag manager screen; changes made there show here through the reload in onResume.
    ARouter.getInstance().build("/shop/user/tag/manager").navigation();
}
/**
 * Each list gets its own FlexboxLayoutManager that lays items left to right and wraps them onto
 * new rows. A layout manager can be attached to only one RecyclerView, so two are created.
 */
private void initRecyclerView() {
    FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(this);
    //横向展示
    flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
    //设置允许自动换行
    flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
    flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
    recyclerView1.setLayoutManager(flexboxLayoutManager);
    FlexboxLayoutManager flexboxLayoutManager2 = new FlexboxLayoutManager(this);
    //横向展示
    flexboxLayoutManager2.setFlexDirection(FlexDirection.ROW);
    //设置允许自动换行
    flexboxLayoutManager2.setFlexWrap(FlexWrap.WRAP);
    flexboxLayoutManager2.setJustifyContent(JustifyContent.FLEX_START);
    recyclerView2.setLayoutManager(flexboxLayoutManager2);
    adapter1 = new TagChooseAdapter(new ArrayList<>());
    adapter2=new TagChooseAdapter(new ArrayList<>());
    recyclerView1.setAdapter(adapter1);
    recyclerView2.setAdapter(adapter2);

    //点击事件
    adapter2.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view1, int position) {
            // Reads the tapped entry from adapter2, which is the only adapter given a click
            // listener here.
            MultipleItemEntity multipleItemEntity = adapter2.getItem(position);
            String tag_id = multipleItemEntity.getField(CommonOb.MultipleFields.ID);
            if ("-1".equals(tag_id)){
                // When the dialog reports success, the panel is reloaded so the new tag appears in
                // adapter2.
                new StoreUseTagAddDialog(mContext, null,null,new StoreUseTagAddDialog.UseTagAddListener() {
                    @Override
                    public void onSuccess(String tag_id, String tag_title) {
                        getList();
                    }
                }).showPopupWindow();

            }else{
                // A selected tag is removed from the member and an unselected one is added. The
                // change shows only after getList reloads, because the entity is not updated
                // locally.
                Boolean status = multipleItemEntity.getField(CommonOb.MultipleFields.STATUS);//true=选中

                if (status) {
                    tagOperateDel(tag_id);
                } else {
                    tagOperateAdd(tag_id);
                }
            }
        }
    });

}
/**
 * 删除标签关系
 */
private void tagOperateDel(String tag_ids) {
    // Sends mid and the single tapped id under del_ids to the tags-operate endpoint while a loader
    // shows, then reloads so the tag appears unselected.
    RestClient.builder()
            .loader(mContext)
            .url("v2/group-owner/tags-operate")
            .params("mid", mid)
            .params("del_ids", tag_ids)
            .raw()
            .success(new ISuccess() {
                @Override
                public void onSuccess(String response) {
                    getList();

                }
            }).build().postRaw();
}

/**
 * 新加标签关系
 */
private void tagOperateAdd(String tag_ids) {
    // Works like tagOperateDel but sends the id under add_ids, and the reload then shows the tag
    // as selected.
    RestClient.builder()
            .loader(mContext)
            .url("v2/group-owner/tags-operate")
            .params("mid", mid)
            .params("add_ids", tag_ids)
            .raw()
            .success(new ISuccess() {
                @Override
                public void onSuccess(String response) {

                        getList();


                }
            })

            .build().postRaw();
}
}
