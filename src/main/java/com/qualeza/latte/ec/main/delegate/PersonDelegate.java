/*
 * Shows the signed-in member's profile in a pull-to-refresh screen. getMemberInfo requests member
 * info, fills the avatar, nickname and id views, posts a "hid_yun" event and writes the reply into
 * the first locally stored UserProfile. That request runs on bind, on every pull-to-refresh, and
 * on the next onResume after a "sign_in" or "click_navigation" event. The id field is shared: the
 * reply sets it, and the two copy listeners and the avatar click read it. The info and avatar
 * clicks read the first stored profile before routing.
 */
package com.qualeza.latte.ec.main.delegate;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zenvotix.latte.ec.R;
import com.zenvotix.latte.ec.R2;
import com.qualeza.latte.app.AccountManager;
import com.qualeza.latte.app.MessageEvent;
import com.qualeza.latte.delegates.BaseFragment;
import com.qualeza.latte.ec.GlobleRefreshError;
import com.qualeza.latte.ec.ImageOptionUtils;
import com.qualeza.latte.ec.database.DatabaseManager;
import com.qualeza.latte.ec.database.UserProfile;
import com.qualeza.latte.ec.mine.delegate.SettingSuggestDelegate;
import com.qualeza.latte.ec.sign.SignInActivity;
import com.qualeza.latte.net.RestClient;
import com.qualeza.latte.net.callback.ISuccess;
import com.qualeza.latte.ui.image.GlideApp;
import com.hjq.toast.ToastUtils;
import com.joanzapata.iconify.widget.IconTextView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;

/**
 * 个人中心
 */
public class PersonDelegate extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {
    @BindView(R2.id.ivAvatar)
    AppCompatImageView mIvAvatar;
    @BindView(R2.id.iconCopy)
    IconTextView mIconCopy;
    @BindView(R2.id.tvNickName)
    AppCompatTextView mTvNickName;
    @BindView(R2.id.tvID)
    AppCompatTextView mTvID;
    @BindView(R2.id.layoutInfo)
    LinearLayoutCompat mLayoutInfo;
    @BindView(R2.id.layoutTask)
    LinearLayoutCompat mLayoutTask;
    @BindView(R2.id.layoutWithDraw)
    LinearLayoutCompat mLayoutWithDraw;
    @BindView(R2.id.layoutAuth)
    LinearLayoutCompat mLayoutAuth;
    @BindView(R2.id.btnExit)
    AppCompatTextView mBtnExit;
    @BindView(R2.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * Member id from the last successful reply; it stays 0 until then, so copying or opening
     * settings before the first reply uses 0.
     */
    private int id;

    /**
     * Set by onMessageEvent and cleared in onResume, so several events before one resume still
     * cause only one reload.
     */
    private boolean isRefresh;

    @Override
    public Object setLayout() {
        return R.layout.delegate_persona;
    }


    @Override
    public void onBindView(Bundle saveInstanceState, View rootView) {

        // Pull-to-refresh calls onRefresh, which re-requests member info; the spinner is stopped
        // when the reply or the error arrives.
        mSwipeRefreshLayout.setOnRefreshListener(this);
        // Asynchronous: until the reply arrives the views keep whatever the layout shows.
        getMemberInfo();
        // Copies the current id as plain text, e.g. id 42 puts "42" on the clipboard under the
        // label "id：", then shows a toast.
        mTvID.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //获取ClipboardManager实例 1
                ClipboardManager cma = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                //创建一个新的文本clip对象 2
                ClipData clipData = ClipData.newPlainText("id：", String.valueOf(id));
                //把clip对象放在剪贴板中 3
                cma.setPrimaryClip(clipData);
                ToastUtils.show("id复制成功");
            }
        });
        // Same copy action as the id text, so tapping either the icon or the id text copies the
        // id.
        mIconCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //获取ClipboardManager实例 1
                ClipboardManager cma = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                //创建一个新的文本clip对象 2
                ClipData clipData = ClipData.newPlainText("id：", String.valueOf(id));
                //把clip对象放在剪贴板中 3
                cma.setPrimaryClip(clipData);
                ToastUtils.show("id复制成功");

            }
        });
    }

    @OnClick(R2.id.layoutTask)
    void onTaskClick() {
        ARouter.getInstance().build("/mine/mine/protool").navigation();
    }

    @OnClick(R2.id.layoutInfo)
    void onInfoClick() {
        // Any exception from the DAO is printed and the click then does nothing.
        try {
            List<UserProfile> profiles = DatabaseManager.getInstance().getDao().loadAll();
            // With no stored profile the click does nothing.
            if (profiles.size() > 0) {
                // A non-zero getIsRealID value routes to "/shop/my/id"; a zero value routes to
                // "/shop/my/id/detail".
                if (profiles.get(0).getIsRealID() != 0) {
                    ARouter.getInstance().build("/shop/my/id").navigation();
                } else {
                    ARouter.getInstance().build("/shop/my/id/detail").navigation();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick(R2.id.layoutWithDraw)
    void onAuthClick() {
        startActivity(SettingSuggestDelegate.newInstance(mContext));
    }

    @OnClick(R2.id.layoutAuth)
    void onUserMannagerClick() {
        ARouter.getInstance().build("/mine/new/account/manager").navigation();
    }

    @OnClick(R2.id.btnExit)
    void onExitClick() {
        // Order: the sign state is cleared, every stored profile is deleted, then the sign-in
        // screen starts; this fragment itself is not closed here.
        AccountManager.setSignState(false);
        DatabaseManager.getInstance().getDao().deleteAll();
        startActivity(SignInActivity.newInstance(mContext));
    }

    private void getMemberInfo() {
        // The success callback stops the refresh spinner first, then reads data.member and
        // data.memberProfile outside any try, so the parsing expects both objects to be present;
        // the error handler receives the same SwipeRefreshLayout.
        final Call call = RestClient.builder()
                .url("v1/member/member-infonew")
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        // The binding sets this field to null on unbind, so a reply that arrives
                        // afterwards skips the spinner.
                        if (mSwipeRefreshLayout != null) {
                            mSwipeRefreshLayout.setRefreshing(false);
                        }
                        JSONObject userData = JSON.parseObject(response);
                        JSONObject data = userData.getJSONObject("data");
                        JSONObject member = data.getJSONObject("member");
                        String avatar = data.getJSONObject("memberProfile").getString("avatar");
                        String userName = member.getString("username");
                        // getIntValue yields 0 for an absent key, so a missing type or id becomes
                        // 0.
                        int type = member.getIntValue("type");
                        id = member.getIntValue("id");
                        mTvNickName.setText(userName);
                        mTvID.setText("id:" + id);
                        GlideApp.with(mContext)
                                .load(avatar)
                                .apply(ImageOptionUtils.getCircleAvatarOptions())
                                .into(mIvAvatar);
                        int team_id = member.getIntValue("team_id");
                        // Posts true when the member's id equals its team_id, e.g. id 42 and
                        // team_id 42 gives true, while team_id 7 gives false.
                        EventBus.getDefault().post(new MessageEvent<>("hid_yun", id == team_id));

                        // The extra block and the database write run after the views are updated,
                        // so a failure here leaves the screen showing the new data while the
                        // stored profile keeps the old data.
                        try {
                            JSONObject extra = data.getJSONObject("extra");
                            int goodsQrcodePosition = extra.getIntValue("goods_qrcode_position");
                            int showBalance = extra.getIntValue("show_balance");
                            List<UserProfile> profiles = DatabaseManager.getInstance().getDao().loadAll();
                            // Only the first stored row is updated, and no row is inserted when
                            // the table is empty.
                            if (profiles.size() > 0) {
                                UserProfile userProfile = profiles.get(0);
                                userProfile.setAvatar(avatar);
                                userProfile.setName(userName);
                                userProfile.setUserId(id);
                                userProfile.setType(type);
                                userProfile.setShareStyle(goodsQrcodePosition);
                                DatabaseManager.getInstance().getDao().update(userProfile);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                })
                .error(new GlobleRefreshError(mSwipeRefreshLayout))
                .build()
                .get();
        // The call is added to mCalls, a collection inherited from BaseFragment.
        mCalls.add(call);
    }

    @OnClick(R2.id.ivAvatar)
    void onAvatarClick() {
        try {
            List<UserProfile> profiles = DatabaseManager.getInstance().getDao().loadAll();
            if (profiles.size() > 0) {
                // The type comes from the stored profile and the id from the last reply, so both
                // can be stale or 0.
                int type = profiles.get(0).getType();
                ARouter.getInstance().build("/shop/setting")
                        .withInt("type", type)
                        .withInt("id", id)
                        .navigation();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh simply repeats the member request.
        getMemberInfo();
    }

    @Override
    public void onMessageEvent(MessageEvent event) {
        super.onMessageEvent(event);
        String action = event.getAction();
        // These actions only mark the screen as stale; the reload waits until onResume.
        if (action.equals("sign_in") ||
                action.equals("click_navigation")) {
            isRefresh = true;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isRefresh) {
            // The flag is cleared before the request, so a later resume without a new event does
            // not reload.
            isRefresh = false;
            getMemberInfo();
        }
    }
}
