/*
 * Message-center screen, reachable at the ARouter path "/message/home". Each time it resumes, it
 * fetches a summary from "v1/message/index" and fills the wuliu, fuwu and xitong cards from the
 * response's "logistics", "service" and "system" objects. A card is hidden when its object is
 * empty. Otherwise it shows the latest content, the time and an unread badge. Tapping a card
 * routes to the message list with the matching type constant, and the back icon goes through
 * onBackPressed.
 */
package com.qualeza.latte.ec.message;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.badgeview.BGABadgeIconTextView;
import cn.bingoogolapple.badgeview.BGABadgeTextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zenvotix.latte.ec.R;
import com.zenvotix.latte.ec.R2;
import com.qualeza.latte.delegates.BaseActivity;
import com.qualeza.latte.ec.GlobleError;
import com.qualeza.latte.ec.widget.TextBoldView;
import com.qualeza.latte.net.RestClient;
import com.qualeza.latte.net.callback.ISuccess;
import com.qualeza.latte.util.EmptyUtils;
import com.joanzapata.iconify.widget.IconTextView;

import retrofit2.Call;

@Route(path = "/message/home")
public class MessageHomeActivityV extends BaseActivity {
    @BindView(R2.id.iconBack)
    IconTextView mIconBack;
    @BindView(R2.id.tvTitle)
    AppCompatTextView mTvTitle;
    @BindView(R2.id.tvRight)
    AppCompatTextView mTvRight;
    @BindView(R2.id.iconRight)
    BGABadgeIconTextView mIconRight;
    @BindView(R2.id.layoutToolbar)
    RelativeLayout mLayoutToolbar;
    @BindView(R2.id.toolbar)
    Toolbar mToolbar;
    @BindView(R2.id.msg_wuliu_title)
    TextBoldView mMsgWuliuTitle;
    @BindView(R2.id.msg_wuliu_content)
    AppCompatTextView mMsgWuliuContent;
    @BindView(R2.id.msg_wuliu_time)
    AppCompatTextView mMsgWuliuTime;
    @BindView(R2.id.msg_wuliu_icon)
    AppCompatImageView mMsgWuliuIcon;
    @BindView(R2.id.msg_wuliu_count)
    BGABadgeTextView mMsgWuliuCount;
    @BindView(R2.id.msg_wuliu_cl)
    ConstraintLayout mMsgWuliuCl;
    @BindView(R2.id.msg_fuwu_cl)
    ConstraintLayout mMsgFuwuCl;
    @BindView(R2.id.msg_fuwu_title)
    TextBoldView mMsgFuwuTitle;
    @BindView(R2.id.msg_fuwu_content)
    AppCompatTextView mMsgFuwuContent;
    @BindView(R2.id.msg_fuwu_time)
    AppCompatTextView mMsgFuwuTime;
    @BindView(R2.id.msg_fuwu_icon)
    AppCompatImageView mMsgFuwuIcon;
    @BindView(R2.id.msg_fuwu_count)
    BGABadgeTextView mMsgFuwuCount;
    @BindView(R2.id.msg_kefu_cl)
    ConstraintLayout mMsgKefuCl;
    @BindView(R2.id.msg_kefu_title)
    TextBoldView mMsgKefuTitle;
    @BindView(R2.id.msg_kefu_content)
    AppCompatTextView mMsgKefuContent;
    @BindView(R2.id.msg_kefu_time)
    AppCompatTextView mMsgKefuTime;
    @BindView(R2.id.msg_kefu_icon)
    AppCompatImageView mMsgKefuIcon;
    @BindView(R2.id.msg_kefu_count)
    BGABadgeTextView mMsgKefuCount;
    @BindView(R2.id.msg_split)
    View mMsgSplit;
    @BindView(R2.id.msg_xitong_title)
    TextBoldView mMsgXitongTitle;
    @BindView(R2.id.msg_xitong_content)
    AppCompatTextView mMsgXitongContent;
    @BindView(R2.id.msg_xitong_time)
    AppCompatTextView mMsgXitongTime;
    @BindView(R2.id.msg_xitong_icon)
    AppCompatImageView mMsgXitongIcon;
    @BindView(R2.id.msg_xitong_count)
    BGABadgeTextView mMsgXitongCount;
    @BindView(R2.id.msg_xitong_cl)
    ConstraintLayout mMsgXitongCl;

    /**
     * Sent as the int extra "type" to the list route: wuliu maps to TYPE_ORDER, fuwu to
     * TYPE_SERVICE and xitong to TYPE_SYSTEM.
     */
    public static final int TYPE_ORDER = 1;
    public static final int TYPE_SERVICE = 2;
    public static final int TYPE_SYSTEM = 3;


    @Override
    public int setLayout() {
        return R.layout.activity_message_home_v;
    }

    @Override
    protected void onBindView(@Nullable Bundle savedInstanceState) {
        // Only static setup happens here. Card contents load in onResume, so they are fetched
        // again whenever the screen returns, for example after the user reads messages in the
        // list.
        setStatusBarHeight(mLayoutToolbar);
        mTvTitle.setText("消息中心");
    }

    @OnClick({R2.id.iconBack})
    public void onClick() {
        // Uses onBackPressed, so the back icon and the system back key take the same path.
        onBackPressed();
    }


    @OnClick(R2.id.msg_wuliu_cl)
    public void onClickToWuliu() {
        // The list screen receives the card's category only through the int extra "type".
        ARouter.getInstance().build("/message//list").withInt("type", TYPE_ORDER).navigation();
    }

    @OnClick(R2.id.msg_kefu_cl)
    public void onClickToKeufu() {

    }

    @OnClick(R2.id.msg_fuwu_cl)
    public void onClickTofuwuliu() {
        ARouter.getInstance().build("/message//list").withInt("type", TYPE_SERVICE).navigation();

    }

    @OnClick(R2.id.msg_xitong_cl)
    public void onClickToXitong() {
        ARouter.getInstance().build("/message//list").withInt("type", TYPE_SYSTEM).navigation();

    }


    private void getMessageList() {
        // Sends api_version 3.0 and shows a loader tied to _mActivity. The handler below runs only
        // on success, and errors go to GlobleError.
        Call getCall=RestClient.builder()
                .url("v1/message/index")
                .loader(_mActivity)
                .params("api_version", "3.0")
                .success(new ISuccess() {
                             @Override
                             public void onSuccess(String response) {
                                 // The response must carry a "data" object; if it is missing,
                                 // obj_data is null and the next reads throw. Each of the three
                                 // category objects inside may be absent or empty.
                                 JSONObject object = JSON.parseObject(response);
                                 JSONObject obj_data = object.getJSONObject("data");

                                 JSONObject obj_wuliu = obj_data.getJSONObject("logistics");
                                 JSONObject obj_service = obj_data.getJSONObject("service");
                                 JSONObject obj_system = obj_data.getJSONObject("system");


                                 // Visibility is set on both branches because the same views are
                                 // reused across onResume calls. A card shown by an earlier load
                                 // is hidden again once its category comes back empty.
                                 if (EmptyUtils.isEmpty(obj_wuliu)) {
                                     mMsgWuliuCl.setVisibility(View.GONE);
                                 } else {

                                     String content = obj_wuliu.getString("message_content");
                                     String time = obj_wuliu.getString("message_time");
                                     // message_count decides whether a badge appears, and
                                     // message_count_format is the text shown in it. A count of 0
                                     // hides the badge even when formatted text is present, and a
                                     // count of 3 shows whatever formatted string the server sent.
                                     String count = obj_wuliu.getString("message_count_format");
                                     int messageCount = obj_wuliu.getIntValue("message_count");

                                     if (messageCount > 0) {
                                         mMsgWuliuCount.showTextBadge(count);
                                     } else {
                                         mMsgWuliuCount.hiddenBadge();
                                     }
                                     // Empty content or time leaves the earlier text in place
                                     // rather than clearing it, so a reload with a blank field
                                     // keeps the older value.
                                     if(EmptyUtils.isNotEmpty(content)){
                                         mMsgWuliuContent.setText(content);
                                     }
                                     if(EmptyUtils.isNotEmpty(time)){
                                         mMsgWuliuTime.setText(time);
                                     }
                                     // Made visible only after its fields are filled, so a card
                                     // hidden by an earlier load reappears with current values.
                                     mMsgWuliuCl.setVisibility(View.VISIBLE);
                                 }

                                 // Same handling as the logistics card, applied to the service
                                 // object and the fuwu views.
                                 if (EmptyUtils.isEmpty(obj_service)) {
                                     mMsgFuwuCl.setVisibility(View.GONE);
                                 } else {
                                     String content = obj_service.getString("message_content");
                                     String time = obj_service.getString("message_time");
                                     String count = obj_service.getString("message_count_format");
                                     int messageCount = obj_service.getIntValue("message_count");

                                     // The badge is hidden explicitly when the count drops to 0,
                                     // because a badge from an earlier load would otherwise stay
                                     // visible.
                                     if (messageCount > 0) {
                                         mMsgFuwuCount.showTextBadge(count);
                                     } else {
                                         mMsgFuwuCount.hiddenBadge();
                                     }

                                     if(EmptyUtils.isNotEmpty(content)){
                                         mMsgFuwuContent.setText(content);
                                     }
                                     if(EmptyUtils.isNotEmpty(time)){
                                         mMsgFuwuTime.setText(time);
                                     }

                                     mMsgFuwuCl.setVisibility(View.VISIBLE);
                                 }

                                 // Same handling again, for the system object and the xitong
                                 // views.
                                 if (EmptyUtils.isEmpty(obj_system)) {
                                     mMsgXitongCl.setVisibility(View.GONE);
                                 } else {
                                     String content = obj_system.getString("message_content");
                                     String time = obj_system.getString("message_time");
                                     String count = obj_system.getString("message_count_format");
                                     int messageCount = obj_system.getIntValue("message_count");

                                     if (messageCount > 0) {
                                         mMsgXitongCount.showTextBadge(count);
                                     } else {
                                         mMsgXitongCount.hiddenBadge();
                                     }

                                     if(EmptyUtils.isNotEmpty(content)){
                                         mMsgXitongContent.setText(content);
                                     }

                                     if(EmptyUtils.isNotEmpty(time)){
                                         mMsgXitongTime.setText(time);
                                     }

                                     mMsgXitongCl.setVisibility(View.VISIBLE);

                                 }


                             }
                         }
                )
                .error(new GlobleError())
                .build()
                .get();
        // The Call is added to mCalls, a BaseActivity field, which keeps a handle on this request.
        mCalls.add(getCall);
    }

    @Override
    protected void onResume() {
        super.onResume();

        getMessageList();
    }
}
