/*
 * Runs the PLUS membership screen. It greets the first stored user profile by name, highlights
 * part of a headline, shows a three-column grid of six membership benefits and loads a two-column
 * list of member goods from the server. Joining goes through a WeChat mini program payment; on
 * success it broadcasts a vip_success event on EventBus and closes the screen. The benefit name
 * and icon arrays filled in onBindView are shared with initDialog, which builds a banner dialog
 * from the same pairs.
 */
package com.qualeza.latte.ec.mine.delegate;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ToxicBakery.viewpager.transforms.AccordionTransformer;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenvotix.latte.ec.R;
import com.zenvotix.latte.ec.R2;
import com.qualeza.latte.app.MessageEvent;
import com.qualeza.latte.delegates.BaseActivity;
import com.qualeza.latte.ec.GlobleError;
import com.qualeza.latte.ec.database.DatabaseManager;
import com.qualeza.latte.ec.database.UserProfile;
import com.qualeza.latte.ec.main.GoodFields;
import com.qualeza.latte.ec.mine.MemberCenterDialogCreator;
import com.qualeza.latte.ec.mine.adapter.CenterMainTabAdapter;
import com.qualeza.latte.ec.mine.adapter.MemberCenterAdadpter;
import com.qualeza.latte.net.RestClient;
import com.qualeza.latte.net.callback.ISuccess;
import com.qualeza.latte.ui.recycler.MultipleFields;
import com.qualeza.latte.ui.recycler.MultipleItemEntity;
import com.qualeza.latte.util.log.LatteLogger;
import com.qualeza.latte.wechat.LatteWeChat;
import com.qualeza.latte.wechat.callbacks.IWeChatSignInCallback;
import com.joanzapata.iconify.widget.IconTextView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;

public class MemberCenterDelegate extends BaseActivity {
    @BindView(R2.id.iconBack)
    IconTextView mIconBack;
    @BindView(R2.id.tvTitle)
    AppCompatTextView mTvTitle;
    @BindView(R2.id.layoutToolbar)
    RelativeLayout mLayoutToolbar;
    @BindView(R2.id.tvNickName)
    AppCompatTextView mTvNickName;
    @BindView(R2.id.tvMemberLevel)
    AppCompatTextView mTvMemberLevel;
    @BindView(R2.id.recyclerPower)
    RecyclerView mRecyclerPower;
    @BindView(R2.id.tvPowerTitle)
    AppCompatTextView mTvPowerTitle;
    @BindView(R2.id.tvPowerFooter)
    AppCompatTextView mTvPowerFooter;
    @BindView(R2.id.recyclerTask)
    RecyclerView mRecyclerTask;

    @OnClick(R2.id.iconBack)
    void onBackClick() {
        finish();
    }

    @OnClick(R2.id.tv_join)
    void onJoinClick() {
        // The callback is registered before the mini program is opened, so the result, which
        // carries user info on success, reaches this screen.
        LatteWeChat.getInstance()
                .onSignSuccess(new IWeChatSignInCallback() {
                    @Override
                    public void onSignInSuccess(String userInfo) {
                        LatteLogger.d("wxmini", userInfo);
                        // Other screens learn of the purchase through this event, and the userInfo
                        // string is passed on as received.
                        EventBus.getDefault().post(new MessageEvent<String>("vip_success", userInfo));
                        finish();
                    }

                    @Override
                    public void onSignFail(String message) {
                        LatteLogger.d("wxmini", message);
                        // Any failure shows one fixed message; the message from WeChat is only
                        // logged.
                        showMessage("购买失败");
                    }
                })
                .openMiniProgramePay("pages/Vip/getVip/getVip?isApp=1");
    }

    public static Intent newInstance(Context context) {
        return new Intent(context, MemberCenterDelegate.class);
    }

    /**
     * Set in onBindView and used by initDialog, so initDialog must run after onBindView.
     */
    private LayoutInflater mInflater = null;
    private AlertDialog mDialog = null;

    @Override
    public int setLayout() {
        return R.layout.delegate_member_center;
    }

    @Override
    public void onBindView(Bundle savedInstanceState) {
        setStatusBarHeight(mLayoutToolbar);

        mInflater = LayoutInflater.from(this);

        mTvTitle.setText("PLUS会员");

        // Only the first stored profile is used; with none stored, the nickname view keeps its
        // layout text.
        List<UserProfile> list = DatabaseManager.getInstance().getDao().loadAll();
        int size = list.size();
        if (size > 0) {
            UserProfile userProfile = list.get(0);
            String name = userProfile.getName();
            mTvNickName.setText("亲爱的" + name);
        }

        String text = "加入PLUS会员，立享六大特权";
        SpannableString spannableString = new SpannableString(text);
        // The indices count characters of the headline. Positions 11 to 14 hold the last four
        // characters (六大特权), and the end index 15 is exclusive and equals the text length. A new
        // headline needs new indices, or setSpan can throw.
        spannableString.setSpan(
                new ForegroundColorSpan(Color.parseColor("#A27318")),
                11,
                15,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        );

        mTvMemberLevel.setText(spannableString);

        // Three columns, so the six benefits fill two rows.
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        mRecyclerPower.setLayoutManager(manager);


        List<MultipleItemEntity> entities = new ArrayList<>();
        names = new String[]{"会员专享价", "赠优惠券", "免邮免税", "超值活动", "免费试用", "0元抢购"};
        drwables = new int[]{
                R.mipmap.icon_member_1,
                R.mipmap.icon_member_2,
                R.mipmap.icon_member_3,
                R.mipmap.icon_member_4,
                R.mipmap.icon_member_5,
                R.mipmap.icon_member_6
        };
        // The loop runs over names but also indexes drwables, so both arrays must keep the same
        // length and order.
        for (int i = 0; i < names.length; i++) {
            MultipleItemEntity entity = MultipleItemEntity.builder()
                    .setField(MultipleFields.IMAGE_URL, drwables[i])
                    .setField(MultipleFields.NAME, names[i])
                    .build();
            entities.add(entity);
        }
        CenterMainTabAdapter mTypeAdapter = new CenterMainTabAdapter(R.layout.item_member_center_tab_layout, entities);
        mRecyclerPower.setAdapter(mTypeAdapter);
        // Clicks on a benefit are received but do nothing.
        mTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });

        getGoods();
    }

    /**
     * Assigned in onBindView; null until then.
     */
    private String[] names = null;
    private int[] drwables = null;

    private void showTabInfoDialog(int position) {
        // Shows the dialog only if initDialog has created it and it is not already open; otherwise
        // the call does nothing.
        if (null != mDialog && !mDialog.isShowing()) {
            mDialog.show();
        }
    }

    private void initDialog() {
        View views = mInflater.inflate(R.layout.dialog_member_center, null);
        ConvenientBanner convenientBanner = views.findViewById(R.id.convenientBanner);
        List<MultipleItemEntity> bannerList = new ArrayList<>();
        // Each banner page pairs benefit i's name and icon with one fixed introduction text.
        for (int i = 0; i < names.length; i++) {
            MultipleItemEntity multipleItemEntity = MultipleItemEntity.builder()
                    .setField(MultipleFields.TEXT, "这个是介绍内容")
                    .setField(MultipleFields.IMAGE_URL, drwables[i])
                    .setField(MultipleFields.TITLE, names[i])
                    .build();
            bannerList.add(multipleItemEntity);
        }
        // Pages flip every 3000 ms and loop from the last back to the first; the two drawables
        // mark the normal and the current page dot.
        convenientBanner.setPages(
                new MemberCenterDialogCreator(),
                bannerList)
                .setPageIndicator(new int[]{R.drawable.dot_normal, R.drawable.dot_member_foucus})
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                .setPageTransformer(new AccordionTransformer())
                .startTurning(3000)
                .setCanLoop(true);

        // The dialog is created but not shown here; showTabInfoDialog shows it.
        mDialog = new AlertDialog.Builder(this)
                .setView(views)
                .create();
    }

    private void getGoods() {
        Call call = RestClient.builder()
                .url("v1/index/member-goods")
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        List<MultipleItemEntity> goodList = new ArrayList<>();
                        JSONObject result = JSON.parseObject(response);
                        JSONObject data = result.getJSONObject("data");
                        JSONArray newer = data.getJSONArray("newer");
                        // Each element of data.newer becomes one cell of the goods grid.
                        for (int index = 0; index < newer.size(); index++) {
                            JSONObject jsonObject = newer.getJSONObject(index);
                            String thumb = jsonObject.getString("thumb");
                            String title = jsonObject.getString("title");
                            String subtitle = jsonObject.getString("subtitle");


                            double shop_price = jsonObject.getDoubleValue("shop_price");

                            int id = jsonObject.getIntValue("id");

                            int is_new = jsonObject.getIntValue("is_new");
                            int is_boom = jsonObject.getIntValue("is_boom");

                            // is_new wins over is_boom: an item with both flags set to 1 gets 新,
                            // and one with neither gets an empty tag.
                            String tag = "";
                            if (is_new == 1) {
                                tag = "新";
                            } else if (is_boom == 1) {
                                tag = "爆";
                            }
                            // An empty label list is stored for every item.
                            ArrayList<String> listLables = new ArrayList<>();

                            MultipleItemEntity multipleItemEntity = MultipleItemEntity.builder()
                                    .setField(MultipleFields.TITLE, title)
                                    .setField(MultipleFields.TEXT, subtitle)
                                    .setField(GoodFields.SHOP_PRICE, shop_price)
                                    .setField(MultipleFields.IMAGE_URL, thumb)
                                    .setField(MultipleFields.TAG, tag)
                                    .setField(MultipleFields.LEFT, 12)
                                    .setField(MultipleFields.RIGHT,
                                            index % 2 != 0 ? 0 : 12)
                                    .setField(MultipleFields.ID, id)
                                    .setField(GoodFields.LIST_LABLE, listLables)
                                    .build();
                            goodList.add(multipleItemEntity);
                        }

                        // A new adapter and two-column layout manager are built on every
                        // successful reply, so a repeated load replaces the previous list rather
                        // than appending to it.
                        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 2);
                        MemberCenterAdadpter adadpter = new MemberCenterAdadpter(R.layout.item_index_guess_love_item, goodList);
                        mRecyclerTask.setAdapter(adadpter);
                        mRecyclerTask.setLayoutManager(gridLayoutManager);
                    }
                })
                .error(new GlobleError())
                .build()
                .get();
        // The pending call is recorded in the inherited mCalls list.
        mCalls.add(call);
    }
}
