/*
 * Customer-service chat screen. It first shows menus of questions fetched over REST. Once a
 * session id is known, it opens a WebSocket and hands this activity to EcSocketListener as its
 * ISocketConnectListener. The onOpen, onReceiveMessage, onClose and onReConnect callbacks then
 * drive the session. Incoming socket JSON is dispatched on its operation code into rows of one
 * shared ServiceAdapter list. Outgoing text, images and videos go through REST calls whose
 * responses build the sent row. History is paged with mLastId and mHistorySize and inserted at the
 * top of the list, and received media can be saved to public storage after a runtime permission
 * check.
 */
package com.qualeza.latte.ec.message;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.Jzvd;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.request.target.Target;
import com.zenvotix.latte.ec.R;
import com.zenvotix.latte.ec.R2;
import com.qualeza.latte.GlideEngine;
import com.qualeza.latte.app.ConfigKeys;
import com.qualeza.latte.app.Latte;
import com.qualeza.latte.app.MessageEvent;
import com.qualeza.latte.delegates.BaseActivity;
import com.qualeza.latte.ec.ApiMethod;
import com.qualeza.latte.ec.ColorFields;
import com.qualeza.latte.ec.GlobleError;
import com.qualeza.latte.ec.bean.ImMsgReadBean;
import com.qualeza.latte.ec.bean.SoketHistoryMessageBean;
import com.qualeza.latte.ec.database.DatabaseManager;
import com.qualeza.latte.ec.database.UserProfile;
import com.qualeza.latte.net.RestClient;
import com.qualeza.latte.net.callback.IError;
import com.qualeza.latte.net.callback.ISuccess;
import com.qualeza.latte.ui.image.GlideApp;
import com.qualeza.latte.ui.loader.LatteLoader;
import com.qualeza.latte.ui.recycler.MultipleFields;
import com.qualeza.latte.ui.recycler.MultipleItemEntity;
import com.qualeza.latte.ui.widget.BottomDialog;
import com.qualeza.latte.util.AppUtil;
import com.qualeza.latte.util.TimeUtils;
import com.qualeza.latte.util.file.FileUtil;
import com.qualeza.latte.util.log.LatteLogger;
import com.iceteck.silicompressorr.SiliCompressor;
import com.joanzapata.iconify.widget.IconTextView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URISyntaxException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

import retrofit2.Call;

/**
 * RuntimePermissions makes the permissions library generate ServiceDelegatePermissionsDispatcher,
 * which the download and permission-result methods below go through. Route registers this screen
 * under the given path for ARouter navigation.
 */
@RuntimePermissions
@Route(path = "/mine/mine/service/msg")
public class ServiceDelegate extends BaseActivity implements ISocketConnectListener, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R2.id.iconBack)
    IconTextView mIconBack;
    @BindView(R2.id.tvTitle)
    AppCompatTextView mTvTitle;
    @BindView(R2.id.tvRight)
    AppCompatTextView mTvRight;
    @BindView(R2.id.layoutToolbar)
    RelativeLayout mLayoutToolbar;
    @BindView(R2.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R2.id.iconMore)
    IconTextView mIconMore;
    @BindView(R2.id.et)
    AppCompatEditText mEditText;
    @BindView(R2.id.iconEmoji)
    IconTextView mIconEmoji;
    /**
     * Input bar for typing and sending. onConnectShow sets it VISIBLE when a service agent joins
     * the session.
     */
    @BindView(R2.id.layoutBottom)
    LinearLayoutCompat mLayoutBottom;
    /**
     * Pull-to-refresh is the trigger for loading an older page of history through onRefresh. It is
     * disabled at setup, enabled in onConnectShow, and disabled again once a short page shows
     * there is nothing older.
     */
    @BindView(R2.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * The single adapter holding every row: time rows, notices, question menus and chat messages.
     * Posted runnables check it for null before touching it.
     */
    private ServiceAdapter mServiceAdapter = null;
    // 与电商延伸的标识符
    private int orderId;
    /**
     * saleId, goodsId, type and orderId come from the launch extras. They are passed unchanged
     * into every EcSocketListener that initWebSocket creates.
     */
    private int saleId;
    private int goodsId;
    private int type;
    private int mSessionId;//存储于当前连接的对方的id

    // websocket相关
    private OkHttpClient okHttpClient;
    /**
     * Replaced each time initWebSocket runs. setMsgRead and loadHistoryMessage send on it, and the
     * close paths shut it with codes 1000 or 1001.
     */
    private WebSocket mWebSocket;
    private Request request;
    /**
     * Base socket address from the app configuration. initWebSocket appends the access token
     * directly to it to form the request URL.
     */
    private String webSocketUrl = Latte.getConfiguration(ConfigKeys.APP_IM_WS);
    private EcSocketListener mWebSocketListener;
    /**
     * Stays empty until initWebSocket reads the access token from the first stored UserProfile.
     * With no stored profile, the URL ends in an empty token.
     */
    private String token = "";
    //此处设置的是一次从服务器读取多少条条消息记录，可根据自己的项目情况，自己设置
    private int mHistorySize = 20;
    private int mLastId;     //历史消息的id从哪里读取
    /**
     * Allows only one disconnect notice and one reconnect attempt per connection. Operation 5
     * clears it and operation 4 sets it again when an agent joins.
     */
    private boolean isShowReconnect = true;
    /**
     * While true, back presses ask for confirmation before leaving. Operation 7 clears it so the
     * screen closes directly after the session ends.
     */
    private boolean isShowDialog = true;
    private String mAvatar;//用户的头像
    private List<Integer> mListIds = new ArrayList<>();
    /**
     * Timestamp of the previous history message processed. addHistoryTime compares against it to
     * decide where a time row goes. It starts at 0, so the first history message always gets a
     * time row.
     */
    private long lastHistoryTime = 0L;

    /**
     * Created lazily on the first tap of the more icon and reused afterwards.
     */
    private BottomDialog paramsDialog;
    private boolean isReconnect;

    /**
     * Parameter order here is type, orderId, goodsId, saleId. No "service" key is stored, so
     * onBindView reads a session id of 0 and opens no socket at start.
     */
    public static Intent newInstance(Context context,int type,int orderId, int goodsId, int saleId) {
        Intent intent = new Intent(context, ServiceDelegate.class);
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putInt("order", orderId);
        bundle.putInt("goods", goodsId);
        bundle.putInt("sale", saleId);
        intent.putExtra("bundle", bundle);
        return intent;
    }

    /**
     * Unlike the other overload, this one stores a "service" session id, and type comes last. A
     * non-zero service makes onBindView connect the socket and request history right away.
     */
    public static Intent newInstance(Context context, int service,int orderId,int goodsId, int saleId,int type) {
        Intent intent = new Intent(context, ServiceDelegate.class);
        Bundle bundle = new Bundle();
        bundle.putInt("service", service);
        bundle.putInt("order", orderId);
        bundle.putInt("goods", goodsId);
        bundle.putInt("type", type);
        bundle.putInt("sale", saleId);
        intent.putExtra("bundle", bundle);
        return intent;
    }

    /**
     * Confirms ending the session while it is still live. After operation 7 has ended it, the
     * screen just finishes.
     */
    @OnClick(R2.id.iconBack)
    void onBackClick() {
        if (isShowDialog) {
            showBackClosedialog();
        } else {
            finish();
        }
    }

    /**
     * The emoji icon is wired to send text, with the same empty-text check as the send button.
     */
    @OnClick(R2.id.iconEmoji)
    void onTextSend() {
        if (!TextUtils.isEmpty(mEditText.getText().toString())) {
            sendText();
        } else {
            showMessage("消息内容不能为空！");
        }
    }

    @OnClick(R2.id.tvSendMessage)
    void onSendMessage() {
        if (!TextUtils.isEmpty(mEditText.getText().toString())) {
            sendText();
        } else {
            showMessage("消息内容不能为空！");
        }
    }

    @OnClick(R2.id.iconMore)
    void onMoreClick() {
        showParams();
    }

    @Override
    public int setLayout() {
        return R.layout.delegate_service;
    }


    @Override
    public void onBindView(Bundle savedInstanceState) {
        // A missing bundle is replaced by an empty one, so every getInt below returns 0 instead of
        // failing.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        if (bundle == null) bundle = new Bundle();
        orderId = bundle.getInt("order");
        saleId = bundle.getInt("sale");
        goodsId = bundle.getInt("goods");
        type = bundle.getInt("type");
        mSessionId = bundle.getInt("service");
        setStatusBarHeight(mLayoutToolbar);
        mTvTitle.setText("客服");
        intitRecyclerView();
        // The keyboard's send action reuses the send button path and then hides the keyboard.
        // Returning true marks the action as handled.
        mEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    onSendMessage();
                    hideSoftKeyboard();
                    return true;
                }
                return false;
            }
        });
        // Only a known session id opens the socket at creation, with history set to true so onOpen
        // requests the first page. Otherwise the connection waits for connectService.
        if (mSessionId != 0) {
            initWebSocket(true);
        }
        // Step 1 with id 0 asks the reply endpoint for the first question menu. This runs whether
        // or not a socket was opened.
        getQuestions(1,0);
    }

    /**
     * Returns an empty string instead of null, so callers can use the avatar without checking it.
     */
    public String getAvatar() {
        return mAvatar == null ? "" : mAvatar;
    }

    public void setAvatar(String avatar) {
        this.mAvatar = avatar;
    }

    /**
     * 客服初始化服务
     */
    private void initWebSocket(boolean history) {
        // Stops the previous listener's heartbeat before a new listener replaces it. Without this,
        // a reconnect would leave the old one running.
        if (mWebSocketListener != null) {
            mWebSocketListener.onCancelHeat();
        }
        // Only the first stored UserProfile is read, for both token and avatar. An empty table
        // leaves the previous values in place.
        List<UserProfile> users = DatabaseManager.getInstance().getDao().loadAll();
        if (users.size() > 0) {
            token = users.get(0).getAccessToken();
            mAvatar = users.get(0).getAvatar();
        }
        //okHttpclient 为websocket 的连接提供环境
        HashMap<String, String> heads = new HashMap<>();
        // A fresh client with 30-second timeouts is built for every connection or reconnect.
        okHttpClient = new OkHttpClient.Builder()
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .connectTimeout(30, TimeUnit.SECONDS)
                .build();

        request = new Request.Builder()
                .url(webSocketUrl + token)
                .build();

        // The history flag travels with the listener and comes back in onOpen. That decides
        // whether opening the socket also requests a page of history.
        mWebSocketListener = new EcSocketListener(history, type, orderId, goodsId, saleId,mSessionId, this);
        mWebSocket = okHttpClient.newWebSocket(request, mWebSocketListener);
        // Shutting down this client's executor lets already submitted work finish but takes no new
        // tasks. That fits here, because each client serves this single socket.
        okHttpClient.dispatcher().executorService().shutdown();
    }

    /**
     * Appends the waiting-for-an-agent notice and scrolls to it. The notice is a type 89 row with
     * text and time only, the same shape used for time rows.
     */
    private void initServiceData() {
        /*添加等待分配客服的提示*/
        MultipleItemEntity itemEntity = MultipleItemEntity.builder()
                .setItemType(89)
                .setField(MultipleFields.TEXT, "正在为您分配客服,请耐心等待")
                .setField(MultipleFields.TIME, System.currentTimeMillis())
                .build();

        mServiceAdapter.addData(itemEntity);
        mRecyclerView.scrollToPosition(mServiceAdapter.getItemCount() - 1);
    }

    private void intitRecyclerView() {
        mSwipeRefreshLayout.setOnRefreshListener(this);
        // Offset 40 and trigger distance 20 set how far the list must be pulled. Refresh stays
        // disabled until an agent joins, so no history is requested before a session id exists.
        mSwipeRefreshLayout.setProgressViewOffset(false, 0, 40);
        mSwipeRefreshLayout.setDistanceToTriggerSync(20);
        mSwipeRefreshLayout.setEnabled(false);
        // The list always starts with one row showing the current time as yyyy-MM-dd HH:mm. Later
        // code relies on index 0 existing.
        MultipleItemEntity chatItem = MultipleItemEntity.builder()
                .setItemType(89)
                .setField(MultipleFields.TIME, new Date().getTime())
                .setField(MultipleFields.TEXT, TimeUtils.date2String(new Date(), new SimpleDateFormat("yyyy-MM-dd HH:mm")))
                .build();
        List<MultipleItemEntity> list = new ArrayList<>();
        list.add(chatItem);
        ServiceAdapter adapter = new ServiceAdapter(list, this);
        mServiceAdapter = adapter;
        mRecyclerView.setAdapter(adapter);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        mRecyclerView.setLayoutManager(manager);
        // ServiceClickListener gets this activity, which gives row clicks access to the public
        // methods here such as downPicture, downVideo, getQuestions and connectService.
        mRecyclerView.addOnItemTouchListener(new ServiceClickListener(this));
    }

    @Override
    public void onReceiveMessage(String text) {
        /*---------------消息接收相关--------------------
         * 1.解析消息,根据operation判断是什么消息
         * 2.如果是文本/图片/视频类消息,渲染进MultipleItemEntity,并且刷新界面
         */
        JSONObject allmessage = JSON.parseObject(text);
        // Every view change below is posted through runOnUiThread, because this callback is not
        // assumed to run on the main thread. Case 17 posts only the per-row setData calls.
        int operation = allmessage.getIntValue("operation");
        switch (operation) {
            case 1:
            case 3: {//收到客服消息
                JSONObject messageBody = allmessage.getJSONObject("body");
                // Messages for any other session are dropped. So a message that arrives before
                // mSessionId is set by operation 4 or the launch extras is ignored.
                if (messageBody.getIntValue("session_id") != mSessionId) {
                    return;
                }
                String serviceName = messageBody.getString("service_name");
                String serviceHeadUrl = messageBody.getString("service_avatar");
                int type = messageBody.getIntValue("type");
                List<Integer> list = new ArrayList<>();
                int id = messageBody.getIntValue("id");
                int senderType = messageBody.getIntValue("sender_type");
                // The message type picks the row. Type 1 is text, shown as a notice row when
                // sender_type is 3 and as type 84 otherwise. Type 2 is an image (83) and type 3 a
                // video (85), with the URL carried in the message.
                if (type == 1) {
                    if (senderType == 3) {
                        addNotificationTextItem(messageBody.getString("message"),System.currentTimeMillis(),89);
                    } else {
                        addTextItem(serviceHeadUrl, serviceName, messageBody.getString("message"), System.currentTimeMillis(), 84);
                    }
                } else if (type == 2) {
                    addImageItem(serviceHeadUrl, serviceName, messageBody.getString("message"), System.currentTimeMillis(), 83);
                } else if (type == 3) {
                    addVideoItem(serviceHeadUrl, serviceName, messageBody.getString("message"), System.currentTimeMillis(), 85);
                }
                // The received id is acknowledged right away with an operation 17 read message for
                // the current session. This happens even when the type matched no branch.
                list.add(id);
                setMsgRead(mSessionId, list);
                break;
            }
            case 4://客服接入
                // Re-enables the one-time disconnect handling for the new connection before
                // onConnectShow takes the new session id and loads history.
                isShowReconnect = true;
                onConnectShow(allmessage);
                break;
            case 5://连接断开,尝试重连
                _mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        allmessage.getJSONObject("body").getString("message");
                        if (mServiceAdapter != null) {
                            // The first disconnect adds a notice and reconnects. isShowReconnect
                            // becomes false, so repeated operation 5 messages are ignored until
                            // operation 4 arrives again.
                            if (isShowReconnect) {
                                addTime();
                                MultipleItemEntity itemEntity = MultipleItemEntity.builder()
                                        .setItemType(89)
                                        .setField(MultipleFields.TEXT, "您已断开连接, 正在尝试重连")
                                        .setField(MultipleFields.TIME, System.currentTimeMillis())
                                        .build();
                                mServiceAdapter.addData(itemEntity);
                                mRecyclerView.scrollToPosition(mServiceAdapter.getItemCount() - 1);
                                isShowReconnect = false;
                                // Reconnects without requesting history. History is reloaded only
                                // after the next operation 4 through onConnectShow.
                                initWebSocket(false);
                            }
                        }
                    }
                });
                break;
            case 7://会话结束
                // Cleared outside the posted runnable, so back handling stops asking for
                // confirmation as soon as this message is parsed.
                isShowDialog = false;
                _mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (mServiceAdapter != null) {
                            addTime();
                            MultipleItemEntity itemEntity = MultipleItemEntity.builder()
                                    .setItemType(89)
                                    .setField(MultipleFields.TEXT, "当前会话结束")
                                    .setField(MultipleFields.TIME, System.currentTimeMillis())
                                    .build();
                            mServiceAdapter.addData(itemEntity);
                            mRecyclerView.scrollToPosition(mServiceAdapter.getItemCount() - 1);
                            if (mWebSocketListener != null) {
                                mWebSocketListener.onCancelHeat();
                                // The heartbeat is stopped before the socket is closed with 1000,
                                // the normal-closure code.
                                mWebSocket.close(1000, "结束会话");
                            }
                        }
                    }
                });
                break;
            case 8: {//历史消息
                // last_id is stored as the cursor for the next loadHistoryMessage request. A
                // missing data array gives size 0 and goes down the last-page branch.
                JSONArray jsonArray = allmessage.getJSONObject("body").getJSONArray("data");
                mLastId = allmessage.getJSONObject("body").getIntValue("last_id");
                int size = jsonArray == null ? 0 : jsonArray.size();
                List<MultipleItemEntity> msgList = new ArrayList<>();
                List<Integer> listIds = new ArrayList<>();
                // Walks the server array from its last element to its first, so the last element
                // of the page becomes the first row of msgList. The whole list is later inserted
                // above the existing rows.
                for (int i = size - 1; i >= 0; i--) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    int messageType = jsonObject.getIntValue("type");
                    String message = jsonObject.getString("message");
                    long time = jsonObject.getLongValue("time");
                    int senderType = jsonObject.getIntValue("sender_type");
                    int isRead = jsonObject.getIntValue("is_read");
                    String senderName = jsonObject.getString("sender_name");
                    String senderAvatar = jsonObject.getString("sender_avatar");
                    int id = jsonObject.getIntValue("id");
                    // 添加时间消息
                    MultipleItemEntity itemEntity = addHistoryTime(time);
                    if (itemEntity != null)
                        msgList.add(itemEntity);
                    // The raw value is stored here, and addHistoryTime rescales it to milliseconds
                    // on the next call when it has ten digits or fewer.
                    lastHistoryTime = time;
                    if (isRead != 1)
                        listIds.add(id);
                    // The text row type depends on the sender. sender_type 2 gives 86, the same
                    // type sendText uses for this user's own messages. sender_type 3 gives the
                    // notice type 89, and anything else gives 84. Example: type 1 with sender_type
                    // 3 becomes a type 89 row.
                    if (messageType == 1) {
                        msgList.add(MultipleItemEntity.builder()
                                .setItemType(senderType == 2 ? 86 : senderType == 3 ? 89 : 84)
                                .setField(MultipleFields.IMAGE_URL, senderAvatar)
                                .setField(MultipleFields.TIME, time)
                                .setField(MultipleFields.TEXT, message)
                                .setField(MultipleFields.STATUS, isRead)
                                .setField(MultipleFields.NAME, TextUtils.isEmpty(senderName) ? "" : senderName)
                                .setField(MultipleFields.ID, id)
                                .build());
                    } else if (messageType == 2) {
                        // Image rows use 87 when sender_type is 2 and 83 otherwise, with the image
                        // URL in BANNERS rather than TEXT.
                        msgList.add(MultipleItemEntity.builder()
                                .setItemType(senderType == 2 ? 87 : 83)
                                .setField(MultipleFields.IMAGE_URL, senderAvatar)
                                .setField(MultipleFields.NAME, TextUtils.isEmpty(senderName) ? "" : senderName)
                                .setField(MultipleFields.TIME, time)
                                .setField(MultipleFields.BANNERS, message)
                                .setField(MultipleFields.STATUS, isRead)
                                .setField(MultipleFields.ID, id)
                                .build());
                    } else if (messageType == 3) {
                        // Video rows use 88 when sender_type is 2 and 85 otherwise, again with the
                        // URL in BANNERS.
                        msgList.add(MultipleItemEntity.builder()
                                .setItemType(senderType == 2 ? 88 : 85)
                                .setField(MultipleFields.IMAGE_URL, senderAvatar)
                                .setField(MultipleFields.NAME, TextUtils.isEmpty(senderName) ? "" : senderName)
                                .setField(MultipleFields.TIME, time)
                                .setField(MultipleFields.BANNERS, message)
                                .setField(MultipleFields.STATUS, isRead)
                                .setField(MultipleFields.ID, id)
                                .build());
                    }
                }
                // When data is missing or null, size is 0, so it also counts as the last page.
                // A page with fewer than mHistorySize (20) entries is treated as the last page.
                // Refresh is then switched off and the marker row "已展示所有消息" is prepended.
                if (size < mHistorySize) {
                    _mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (mServiceAdapter != null) {
                                if (mSwipeRefreshLayout != null && mSwipeRefreshLayout.isRefreshing()) {
                                    mSwipeRefreshLayout.setRefreshing(false);
                                }
                                // With refresh disabled, the user can no longer pull for older
                                // history once a short page has arrived.
                                mSwipeRefreshLayout.setEnabled(false);
                                if (mHistorySize > 0){
                                    // Index 0 exists because the adapter starts with the initial
                                    // time row. The check stops a second "all messages shown"
                                    // marker when a short page is handled more than once.
                                    MultipleItemEntity data = mServiceAdapter.getData().get(0);
                                    if (data.getItemType() != 89 || !"已展示所有消息".equals(data.getField(MultipleFields.TEXT))){
                                        MultipleItemEntity itemEntity = MultipleItemEntity.builder()
                                                .setItemType(89)
                                                .setField(MultipleFields.TEXT, "已展示所有消息")
                                                .setField(MultipleFields.IMAGE_URL, mAvatar)
                                                .setField(MultipleFields.TIME, System.currentTimeMillis())
                                                .build();
                                        // The marker goes to the front of msgList, so it sits
                                        // above the oldest messages after the insert.
                                        msgList.add(0,itemEntity);
                                    }
                                }
                                // The whole page, including any time rows, is inserted at position
                                // 0, keeping the rows already shown below it.
                                mServiceAdapter.addData(0, msgList);
                            }
                        }
                    });
                    return;
                }
                _mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (mServiceAdapter != null) {
                            if (mSwipeRefreshLayout != null && mSwipeRefreshLayout.isRefreshing()) {
                                mSwipeRefreshLayout.setRefreshing(false);
                            }
                            // A full page of 20 leaves refresh enabled, so the next pull asks for
                            // the page before mLastId.
                            mServiceAdapter.addData(0, msgList);
                        }
                    }
                });
                break;
            }
            case 12://客服离开
                _mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (mServiceAdapter != null) {
                            addTime();
                            MultipleItemEntity itemEntity = MultipleItemEntity.builder()
                                    .setItemType(89)
                                    .setField(MultipleFields.TEXT, "当前客服处于离开状态")
                                    .setField(MultipleFields.IMAGE_URL, mAvatar)
                                    .setField(MultipleFields.TIME, System.currentTimeMillis())
                                    .build();
                            mServiceAdapter.addData(itemEntity);
                            mRecyclerView.scrollToPosition(mServiceAdapter.getItemCount() - 1);
                        }
                    }
                });
                break;
            case 17: {//已读消息
                // The ids in msgIds are applied to outgoing message rows. Their STATUS goes from
                // 0, or a history is_read value, to 1.
                if (mServiceAdapter != null) {
                    JSONArray Ids = allmessage.getJSONObject("body").getJSONArray("msgIds");
                    int size1 = Ids == null ? 0 : Ids.size();
                    List<Integer> readIds = new ArrayList<>();
                    for (int i = 0; i < size1; i++) {
                        readIds.add(Ids.getInteger(i));
                    }
                    List<MultipleItemEntity> data = mServiceAdapter.getData();
                    int length = data.size();
                    for (int i = 0; i < length; i++) {
                        MultipleItemEntity itemEntity = data.get(i);
                        int itemType = itemEntity.getItemType();
                        // Only 86, 87 and 88 are updated. Those are the types given to sender_type
                        // 2 history rows and to messages sent from this screen. Rows without an ID
                        // field never match.
                        if (itemType == 86 || itemType == 87 || itemType == 88) {
                            if (readIds.contains(itemEntity.getField(MultipleFields.ID))) {
                                // The entity is changed in place at once. setData is then posted
                                // with a copy of the index, since the anonymous Runnable can
                                // capture only effectively final locals.
                                itemEntity.setField(MultipleFields.STATUS, 1);
                                int finalI = i;
                                _mActivity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        mServiceAdapter.setData(finalI, itemEntity);
                                    }
                                });
                            }
                        }
                    }
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * Appends a received video row. The video URL goes in BANNERS and a null or empty agent name
     * becomes "". A time row is added first when needed.
     */
    private void addVideoItem(String serviceHeadUrl, String serviceName, String message, long time, int itemType) {
        _mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mServiceAdapter != null) {
                    addTime();
                    MultipleItemEntity itemEntity = MultipleItemEntity.builder()
                            .setItemType(itemType)
                            .setField(MultipleFields.IMAGE_URL, serviceHeadUrl)
                            .setField(MultipleFields.TIME, time)
                            .setField(MultipleFields.NAME, TextUtils.isEmpty(serviceName) ? "" : serviceName)
                            .setField(MultipleFields.BANNERS, message)
                            .build();
                    mServiceAdapter.addData(itemEntity);
                    mRecyclerView.scrollToPosition(mServiceAdapter.getItemCount() - 1);
                }
            }
        });
    }

    /**
     * Appends a received image row built the same way as the video row, differing only in the item
     * type the caller passes.
     */
    private void addImageItem(String serviceHeadUrl, String serviceName, String message, long time, int itemType) {
        _mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mServiceAdapter != null) {
                    addTime();
                    MultipleItemEntity itemEntity = MultipleItemEntity.builder()
                            .setItemType(itemType)
                            .setField(MultipleFields.IMAGE_URL, serviceHeadUrl)
                            .setField(MultipleFields.TIME, time)
                            .setField(MultipleFields.NAME, TextUtils.isEmpty(serviceName) ? "" : serviceName)
                            .setField(MultipleFields.BANNERS, message)
                            .build();
                    mServiceAdapter.addData(itemEntity);
                    mRecyclerView.scrollToPosition(mServiceAdapter.getItemCount() - 1);
                }
            }
        });
    }

    /**
     * 添加一个新的文本信息 item 到集合中，并刷新，项目底部显示最新消息
     * itemType 为消息的条目类型
     */
    private void addTextItem(String serviceHeadUrl, String serviceName, String message, long time, int itemType) {
        _mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mServiceAdapter != null) {
                    addTime();
                    MultipleItemEntity itemEntity = MultipleItemEntity.builder()
                            .setItemType(itemType)
                            .setField(MultipleFields.IMAGE_URL, serviceHeadUrl)
                            .setField(MultipleFields.NAME, serviceName)
                            .setField(MultipleFields.TIME, time)
                            .setField(MultipleFields.TEXT, message)
                            .build();
                    mServiceAdapter.addData(itemEntity);
                    // Scrolling happens only while mRecyclerView is bound. The row is added to the
                    // adapter either way.
                    if (mRecyclerView != null){
                        mRecyclerView.scrollToPosition(mServiceAdapter.getData().size() - 1);
                    }
                }
            }
        });
    }

    /**
     * 添加一条通知消息 item 到集合中，并刷新，项目底部显示最新消息
     * itemType 为消息的条目类型
     */
    private void addNotificationTextItem(String message, long time, int itemType) {
        _mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mServiceAdapter != null) {
                    addTime();
                    // Notice rows get an empty IMAGE_URL and no name, because no agent information
                    // goes with them.
                    MultipleItemEntity itemEntity = MultipleItemEntity.builder()
                            .setItemType(itemType)
                            .setField(MultipleFields.IMAGE_URL, "")
                            .setField(MultipleFields.TIME, time)
                            .setField(MultipleFields.TEXT, message)
                            .build();
                    mServiceAdapter.addData(itemEntity);
                    mRecyclerView.scrollToPosition(mServiceAdapter.getData().size() - 1);
                }
            }
        });
    }

    /**
     * 消息显示时间,当距离上次消息时间大于10分钟,自动添加消息时间气泡,需要在添加消息之前调用
     */
    private void addTime(){
        List<MultipleItemEntity> data = mServiceAdapter.getData();
        if (data != null && data.size() > 0){
            // getField's result is unboxed into the long parameter of addTimeItem. A last row
            // without TIME gives null, and the unboxing throws, which is caught and logged so the
            // new message is still added.
            try {
                MultipleItemEntity itemEntity = data.get(data.size() - 1);
                Long lastTime = itemEntity.getField(MultipleFields.TIME);
                addTimeItem(lastTime);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }


    /**
     * Builds a time row for history only when this message is more than ten minutes after
     * lastHistoryTime. The label is the message's own time, not the current time. Returns null
     * otherwise.
     */
    private MultipleItemEntity addHistoryTime(long time) {
        // Values of ten digits or fewer are taken as seconds and scaled to milliseconds. Example:
        // 600 becomes 600000. lastHistoryTime of 0 has one digit and stays 0, so the first message
        // always qualifies.
        if (String.valueOf(time).length() <= 10) {
            time = time * 1000L;
        }
        if (String.valueOf(lastHistoryTime).length() <= 10) {
            lastHistoryTime = lastHistoryTime * 1000L;
        }
        // The limit is 600000 ms. Example: two messages 900000 ms apart give a difference greater
        // than 600000, so a time row is returned.
        if (time - lastHistoryTime > 1000 * 60 * 10) {
            return MultipleItemEntity.builder()
                    .setItemType(89)
                    .setField(MultipleFields.TEXT, TimeUtils.millis2String(time, new SimpleDateFormat("yyyy-MM-dd HH:mm")))
                    .setField(MultipleFields.IMAGE_URL, mAvatar)
                    .setField(MultipleFields.TIME, time)
                    .build();
        }
        return null;
    }

    /**
     * Handles an agent joining. It records the session id from the message, shows the input bar,
     * enables refresh, appends the agent greeting and requests the first page of history.
     */
    private void onConnectShow(JSONObject allmessage) {
        String serviceName = allmessage.getJSONObject("body").getString("service_name");
        String serviceHeadUrl = allmessage.getJSONObject("body").getString("service_avatar");
        // Set before the posted runnable runs, so incoming operation 1 and 3 messages for this
        // session pass the filter from now on.
        mSessionId = allmessage.getJSONObject("body").getIntValue("session_id");
        _mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // mLayoutBottom is the check for whether the views are still bound. Without it the
                // greeting row and history request are skipped.
                if (mLayoutBottom != null) {
                    mLayoutBottom.setVisibility(View.VISIBLE);
                    mSwipeRefreshLayout.setEnabled(true);
                    addTime();
                    MultipleItemEntity itemEntity = MultipleItemEntity.builder()
                            .setItemType(89)
                            .setField(MultipleFields.TEXT, "客服- " + serviceName + "为您服务")
                            .setField(MultipleFields.TIME, System.currentTimeMillis())
                            .build();
                    mServiceAdapter.addData(itemEntity);
                    mRecyclerView.scrollToPosition(mServiceAdapter.getItemCount() - 1);
                    loadHistoryMessage();
                }
            }
        });
    }

    /**
     * Sends an operation 17 read receipt listing message ids. The parameter hides the field of the
     * same name, so the id sent is the caller's. Time is in whole seconds.
     */
    public void setMsgRead(int mSessionId, List<Integer> listIds) {
        ImMsgReadBean bean = new ImMsgReadBean();
        bean.setTime(new Date().getTime() / 1000);
        bean.setOperation(17);
        ImMsgReadBean.BodyBean bodyBean = new ImMsgReadBean.BodyBean();
        bodyBean.setSession_id(mSessionId);
        bodyBean.setMsgIds(listIds);
        bean.setBody(bodyBean);
        String json = JSON.toJSONString(bean);
        mWebSocket.send(json);
        LatteLogger.d("history:" + json);
    }

    /**
     * Requests one page of history over the socket. It sends the current mLastId, which starts at
     * 0, and mHistorySize. The reply arrives as operation 8 and is prepended in onReceiveMessage.
     */
    public void loadHistoryMessage() {
        // The spinner is shown only when refresh is enabled. So a request sent from onOpen before
        // an agent joins shows no spinner.
        if (mSwipeRefreshLayout != null && mSwipeRefreshLayout.isEnabled()){
            mSwipeRefreshLayout.setRefreshing(true);
        }
        SoketHistoryMessageBean bean = new SoketHistoryMessageBean();
        bean.setTime(new Date().getTime() / 1000);
        bean.setOperation(8);
        SoketHistoryMessageBean.BodyBean bodyBean = new SoketHistoryMessageBean.BodyBean();
        bodyBean.setSession_id(mSessionId);
        bodyBean.setLast_id(mLastId);
        bodyBean.setSize(mHistorySize);
        bean.setBody(bodyBean);
        String string = JSON.toJSONString(bean);
        mWebSocket.send(string);
        LatteLogger.d("history:" + string);
    }

    /**
     * Stops the heartbeat when the socket closes. No reconnect is started here.
     */
    @Override
    public void onClose(int code, String reason) {
        if (mWebSocketListener != null)
            mWebSocketListener.onCancelHeat();
    }

    @Override
    public void onOpen(boolean history, Response response) {
        LatteLogger.d("onOpen:" + response.message());
        if (history) {
            loadHistoryMessage();
        }
    }

    @Override
    public void onFailure(Response response) {
        _mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
            }
        });
    }

    /**
     * Reconnects without requesting history, like the operation 5 path.
     */
    @Override
    public void onReConnect() {
        initWebSocket(false);
    }

    /**
     * Text is posted over REST, not the socket, to the session id as receiver. The outgoing row is
     * built from the server's response, so its message, time and id are those the server stored.
     */
    private void sendText() {
        Call call = RestClient.builder()
                .loader(_mActivity)
                .url(ApiMethod.IM_MEMBER_SEND_MESSAGE)
                .params("type",1)
                .params("receiver_id",mSessionId)
                .params("message",mEditText.getText().toString())
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        if (mRecyclerView != null){
                            JSONObject data = JSON.parseObject(response).getJSONObject("data");
                            addTime();
                            String senderName = data.containsKey("sender_name") ? data.getString("sender_name") : "";
                            MultipleItemEntity itemEntity = MultipleItemEntity.builder()
                                    .setItemType(86)
                                    .setField(MultipleFields.IMAGE_URL, mAvatar)
                                    .setField(MultipleFields.TEXT, data.getString("message"))
                                    .setField(MultipleFields.TIME, data.getLongValue("time"))
                                    .setField(MultipleFields.STATUS, 0)
                                    .setField(MultipleFields.NAME, senderName)
                                    .setField(MultipleFields.ID, data.getIntValue("id"))
                                    .build();
                            mServiceAdapter.addData(itemEntity);
                            mRecyclerView.scrollToPosition(mServiceAdapter.getItemCount() - 1);
                            // The input is cleared only after a successful send, so failed text
                            // stays in the box.
                            mEditText.setText("");
                        }
                    }
                })
                .error(new GlobleError())
                .raw()
                .build()
                .postRaw();
        mCalls.add(call);
    }

    /**
     * 发送视频
     * @param path 上传后的视频地址
     */
    private void sendVideo(String path){
        // Same flow as sendText with message type 3. The uploaded video URL becomes a type 88 row
        // with the URL in BANNERS.
        Call call = RestClient.builder()
                .loader(_mActivity)
                .url(ApiMethod.IM_MEMBER_SEND_MESSAGE)
                .params("type",3)
                .params("receiver_id",mSessionId)
                .params("message",path)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        if (mRecyclerView != null){
                            JSONObject data = JSON.parseObject(response).getJSONObject("data");
                            addTime();
                            String senderName = data.containsKey("sender_name") ? data.getString("sender_name") : "";
                            MultipleItemEntity itemEntity = MultipleItemEntity.builder()
                                    .setItemType(88)
                                    .setField(MultipleFields.IMAGE_URL, mAvatar)
                                    .setField(MultipleFields.BANNERS, data.getString("message"))
                                    .setField(MultipleFields.TIME, data.getLongValue("time"))
                                    .setField(MultipleFields.STATUS, 0)
                                    .setField(MultipleFields.NAME, senderName)
                                    .setField(MultipleFields.ID, data.getIntValue("id"))
                                    .build();
                            mServiceAdapter.addData(itemEntity);
                            mRecyclerView.scrollToPosition(mServiceAdapter.getItemCount() - 1);
                        }
                    }
                })
                .error(new GlobleError())
                .raw()
                .build()
                .postRaw();
        mCalls.add(call);
    }

    /**
     * 发送图片
     * @param path 上传后的图片地址
     */
    private void sendPicture(String path){
        // Same flow with message type 2. The uploaded image URL becomes a type 87 row.
        Call call = RestClient.builder()
                .loader(_mActivity)
                .url(ApiMethod.IM_MEMBER_SEND_MESSAGE)
                .params("type",2)
                .params("receiver_id",mSessionId)
                .params("message",path)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        if (mRecyclerView != null){
                            JSONObject data = JSON.parseObject(response).getJSONObject("data");
                            addTime();
                            String senderName = data.containsKey("sender_name") ? data.getString("sender_name") : "";
                            MultipleItemEntity itemEntity = MultipleItemEntity.builder()
                                    .setItemType(87)
                                    .setField(MultipleFields.IMAGE_URL, mAvatar)
                                    .setField(MultipleFields.BANNERS, data.getString("message"))
                                    .setField(MultipleFields.TIME, data.getLongValue("time"))
                                    .setField(MultipleFields.STATUS, 0)
                                    .setField(MultipleFields.NAME, senderName)
                                    .setField(MultipleFields.ID, data.getIntValue("id"))
                                    .build();
                            mServiceAdapter.addData(itemEntity);
                            mRecyclerView.scrollToPosition(mServiceAdapter.getItemCount() - 1);
                        }
                    }
                })
                .error(new GlobleError())
                .raw()
                .build()
                .postRaw();
        mCalls.add(call);
    }

    /**
     * Opens the image picker for one image with request code 188. Compression is on, and
     * onActivityResult reads the compressed path from the result.
     */
    private void pickerPicture() {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(3)// 最大图片选择数量
                .imageSpanCount(3)// 每行显示个数
                .loadImageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                .selectionMode(PictureConfig.SINGLE)// 多选 or 单选
                .previewImage(true)// 是否可预览图片
                .isCamera(true)// 是否显示拍照按钮
                .imageFormat(PictureMimeType.PNG)// 拍照保存图片格式后缀,默认jpeg
                .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                .sizeMultiplier(0.5f)// glide 加载图片大小 0~1之间 如设置 .glideOverride()无效
                .setOutputCameraPath("/CustomPath")// 自定义拍照保存路径
                .enableCrop(false)// 是否裁剪 true or false
                .compress(true)// 是否压缩 true or false
                .isGif(true)// 是否显示gif图片
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽 true or false
                .circleDimmedLayer(true)// 是否圆形裁剪 true or false
                .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                .previewEggs(true)// 预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中)
                .cropCompressQuality(60)// 裁剪压缩质量 默认90 int
                .minimumCompressSize(100)// 小于多少kb的图片不压缩
                .synOrAsy(true)// 同步true或异步false 压缩 默认同步
                .isDragFrame(true)
                .forResult(188);
    }

    /**
     * 选择视频
     */
    private void pickerVideo() {
        // Opens the video picker for one video with request code 1000. onActivityResult takes the
        // original path and uploadVideo compresses it.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofVideo())
                .maxSelectNum(3)// 最大图片选择数量
                .imageSpanCount(3)// 每行显示个数
                .loadImageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                .selectionMode(PictureConfig.SINGLE)// 多选 or 单选
                .previewImage(true)// 是否可预览图片
                .isCamera(true)// 是否显示拍照按钮
                .imageFormat(PictureMimeType.PNG)// 拍照保存图片格式后缀,默认jpeg
                .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                .sizeMultiplier(0.5f)// glide 加载图片大小 0~1之间 如设置 .glideOverride()无效
                .setOutputCameraPath("/CustomPath")// 自定义拍照保存路径
                .enableCrop(true)// 是否裁剪 true or false
                .compress(true)// 是否压缩 true or false
                .isGif(true)// 是否显示gif图片
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽 true or false
                .circleDimmedLayer(true)// 是否圆形裁剪 true or false
                .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                .previewEggs(true)// 预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中)
                .cropCompressQuality(60)// 裁剪压缩质量 默认90 int
                .minimumCompressSize(100)// 小于多少kb的图片不压缩
                .synOrAsy(true)// 同步true或异步false 压缩 默认同步
                .isDragFrame(true)
                .forResult(1000);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 188:
                    // Only the first selected image is uploaded. Type 1 makes upload call
                    // sendPicture with the first URL returned.
                    List<LocalMedia> localMedias = PictureSelector.obtainMultipleResult(data);
                    if (localMedias.size() > 0) {
                        String path = localMedias.get(0).getCompressPath();
                        List<String> list = new ArrayList<>();
                        list.add(path);
                        upload(list,1);
                    }
                    break;
                case 1000:
                    List<LocalMedia> localVideo = PictureSelector.obtainMultipleResult(data);
                    if (localVideo.size() > 0){
                        // The original video path is passed on, and uploadVideo compresses it
                        // before upload.
                        String videopath = localVideo.get(0).getPath();
                        uploadVideo(videopath);
                    }
                    break;
            }
        }
    }

    /**
     * Compresses the video on an IO thread into an app-named folder under Movies, uploads the
     * result, deletes the compressed copy and then sends the returned URL. A loader covers the
     * whole chain.
     */
    private void uploadVideo(String path) {
        LatteLoader.newInstace().showLoading(_mActivity);
        final String paths = path;
        // The folder is Movies plus the app name from AppUtil. It is created on the worker thread
        // if missing.
        final String destPathDir = Environment
                .getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES)
                .getAbsoluteFile() + "/" + AppUtil.getAppName(AppUtil.getAppPackageName(mContext));

        Observable.just(paths)
                .subscribeOn(Schedulers.io())
                .map(new Function<String, String>() {
                    @Override
                    public String apply(String s) throws Exception {
                        File fileDirection = new File(destPathDir);
                        if (!fileDirection.exists()) {
                            fileDirection.mkdirs();
                        }
                        String file = null;
                        try {
                            file = SiliCompressor.with(mContext).compressVideo(paths, destPathDir, 0, 0, 1100000);
                        } catch (URISyntaxException e) {
                            e.printStackTrace();
                        }
                        // A URISyntaxException leaves file null. A null from map makes RxJava 2
                        // emit a NullPointerException, so the error consumer runs and only stops
                        // the loader.
                        return file;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String o) throws Exception {
                        final String videoPath = o;
                        final List<String> files = new ArrayList<>();
                        files.add(o);
                        Call call = RestClient.builder()
                                .url("v1/index/upload-files")
                                .name("avatar")
                                .filePaths(files)
                                .success(new ISuccess() {
                                    @Override
                                    public void onSuccess(String response) {
                                        // The compressed copy is deleted and the loader stopped
                                        // before parsing. Only the first returned URL is sent, and
                                        // an empty data array sends nothing.
                                        FileUtil.delete(new File(videoPath));
                                        LatteLoader.newInstace().stopLoading();
                                        JSONArray data = JSON.parseObject(response).getJSONArray("data");
                                        int size = data == null ? 0 : data.size();
                                        if (size > 0){
                                            sendVideo(data.getString(0));
                                        }
                                    }
                                }).error(new GlobleError())
                                .build()
                                .uploads();
                        mCalls.add(call);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Any failure in compression or delivery just stops the loader. No message
                        // is shown.
                        LatteLoader.newInstace().stopLoading();
                    }
                });

    }

    /**
     * Uploads files under the form name "avatar" and sends the first returned URL as a picture
     * (type 1) or video (type 2). Parse errors are caught and logged.
     */
    private void upload(List<String> list,int type) {
        Call call = RestClient.builder()
                .url("v1/index/upload-files")
                .loader(_mActivity)
                .name("avatar")
                .filePaths(list)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        try {
                            JSONArray data  = JSON.parseObject(response).getJSONArray("data");
                            if (data.size() > 0){
                                if (type == 1){
                                    //发送图片
                                    String path = data.getString(0);
                                    sendPicture(path);
                                }else if (type == 2){
                                    sendVideo(data.getString(0));
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        // Any type other than 1 gets the video failure message.
                        if (type == 1){
                            showMessage("上传图片失败");
                        }else {
                            showMessage("上传视频失败");
                        }
                    }
                })
                .build()
                .uploads();
        mCalls.add(call);
    }

    /**
     * Builds the bottom dialog with picture and video options on first use. Each option dismisses
     * the dialog before opening its picker.
     */
    public void showParams() {
        if (paramsDialog == null) {
            paramsDialog = BottomDialog.create(getSupportFragmentManager());
            paramsDialog.setViewListener(new BottomDialog.ViewListener() {
                @Override
                public void bindView(View v) {
                    AppCompatTextView tvPicture = v.findViewById(R.id.tvPicture);
                    AppCompatTextView tvVideo = v.findViewById(R.id.tvVideo);
                    tvPicture.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            paramsDialog.dismiss();
                            pickerPicture();
                        }
                    });
                    tvVideo.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            paramsDialog.dismiss();
                            pickerVideo();
                        }
                    });
                }
            })
                    .setLayoutRes(R.layout.dialog_service_more)
                    .setDimAmount(0.7f)            // 灰色深度
                    .setCancelOutside(true)      // 点击dialog外部消失
                    .setTag("note")
                    .show();
        } else {
            // The reused dialog is shown only when it is not already added, which avoids adding
            // the same fragment twice.
            if (!paramsDialog.isAdded())
                paramsDialog.show();
        }
    }

    @Override
    public void onBackPressed() {
        // When the video player handles back itself, for example to leave full screen, it returns
        // true and nothing else happens.
        if (Jzvd.backPress()) {
            return;
        }
        if (isShowDialog) {
            showBackClosedialog();
        } else {
            super.onBackPressed();
        }
    }

    /*结束会话弹窗*/
    private void showBackClosedialog() {
        // Without a socket there is no live session to close, so the screen finishes at once.
        if (mWebSocket != null) {
            new AlertDialog.Builder(mContext)
                    .setMessage("温馨提示")
                    .setMessage("确定要结束当前会话？")
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    if (mWebSocket != null){
                        // The listener is told the session is closing before the socket closes
                        // with the normal code. The screen then finishes whichever way the check
                        // went.
                        mWebSocketListener.onCloseSession();
                        mWebSocket.close(1000, "会话结束");
                    }
                    finish();
                }
            }).create().show();
        } else {
            finish();
        }
    }

    /**
     * Fetches a step of the question menu from v1/customer/reply. Each returned element becomes
     * one type 91 row whose BANNERS field holds the list of option rows, appended at the bottom.
     */
    public void getQuestions(int step,int id){
        Call call = RestClient.builder()
                .url("v1/customer/reply")
                .params("step",step)
                .params("id",id)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        JSONArray data = JSON.parseObject(response).getJSONArray("data");
                        int dataSize = data == null ? 0 : data.size();
                        for (int i = 0; i < dataSize; i++) {
                            JSONObject jsonObject = data.getJSONObject(i);
                            int is_customer = jsonObject.getIntValue("is_customer");
                            int msg_type = jsonObject.getIntValue("msg_type");
                            boolean isLoading = jsonObject.getBooleanValue("loading");
                            boolean isFailed = jsonObject.getBooleanValue("failed");
                            JSONObject value = jsonObject.getJSONObject("msg_data");
                            int step  = value.getIntValue("step");
                            String title = value.getString("title");
                            JSONArray items = value.getJSONArray("items");
                            int itemSize = items == null ? 0 : items.size();
                            List<MultipleItemEntity> list = new ArrayList<MultipleItemEntity>();
                            for (int j = 0; j < itemSize; j++) {
                                JSONObject item = items.getJSONObject(j);
                                String content = item.getString("content");
                                int itemId = item.getIntValue("id");
                                // Each option keeps its id, text and step. Step 4 options get
                                // color #333333 and all other steps get #2882C7.
                                list.add(MultipleItemEntity.builder()
                                        .setField(MultipleFields.ID,itemId)
                                        .setField(MultipleFields.TEXT,content)
                                        .setField(MultipleFields.STATUS, step)
                                        .setField(ColorFields.VALUE, step == 4 ? "#333333" : "#2882C7")
                                        .build());
                            }
                            MultipleItemEntity item = MultipleItemEntity.builder()
                                    .setItemType(91)
                                    .setField(MultipleFields.TITLE, title)
                                    .setField(MultipleFields.BANNERS, list)
                                    .setField(MultipleFields.STATUS, step)
                                    .setField(MultipleFields.IMAGE_URL, "")
                                    .setField(MultipleFields.TIME, System.currentTimeMillis())
                                    .build();
                            // The row is added only while mRecyclerView is bound.
                            if (mRecyclerView != null){
                                mServiceAdapter.addData(item);
                                mRecyclerView.scrollToPosition(mServiceAdapter.getItemCount() - 1);
                            }
                        }
                    }
                })
                .error(new GlobleError())
                .build()
                .get();
        mCalls.add(call);
    }

    /**
     * Opens a socket without history and shows the waiting notice. The session id comes later with
     * operation 4, which then loads history through onConnectShow.
     */
    public void connectService(){
        initWebSocket(false);
        initServiceData();
    }

    /**
     * Adds the user's chosen question text as an outgoing type 86 row. A time row is added first
     * when the given time is more than ten minutes old.
     */
    public void addQuestionRightItem(String text, long time){
        addTimeItem(time);
        MultipleItemEntity item = MultipleItemEntity.builder()
                .setItemType(86)
                .setField(MultipleFields.TEXT, text)
                .setField(MultipleFields.IMAGE_URL, mAvatar)
                .setField(MultipleFields.TIME, System.currentTimeMillis())
                .setField(MultipleFields.STATUS,-1)
                .build();
        mServiceAdapter.addData(item);
        mRecyclerView.scrollToPosition(mServiceAdapter.getItemCount() - 1);
    }

    /**
     * Adds a time row labeled with the current time when the given time is more than ten minutes
     * before now. Ten-digit or shorter values are scaled from seconds first. Example: a last row
     * 900000 ms old gives a row, and one 300000 ms old does not.
     */
    private void addTimeItem(long time) {
        if (String.valueOf(time).length() <= 10) {
            time = time * 1000L;
        }
        long nowTime = new Date().getTime();
        // 距上条消息超过十分钟时插入时间
        if (nowTime - time > 1 * 1000 * 60 * 10) {
            MultipleItemEntity chatItem = MultipleItemEntity.builder()
                    .setItemType(89)
                    .setField(MultipleFields.TEXT, TimeUtils.date2String(new Date(), new SimpleDateFormat("yyyy-MM-dd HH:mm")))
                    .setField(MultipleFields.IMAGE_URL, mAvatar)
                    .setField(MultipleFields.TIME, new Date().getTime())
                    .build();
            mServiceAdapter.addData(chatItem);
            mRecyclerView.scrollToPosition(mServiceAdapter.getItemCount() - 1);
        }
    }

    /**
     * A pull loads the page before mLastId. Nothing happens when no socket exists, and the spinner
     * then keeps running.
     */
    @Override
    public void onRefresh() {
        if (mWebSocket != null){
            loadHistoryMessage();
        }
    }

    @Override
    public void onMessageEvent(MessageEvent event) {
        super.onMessageEvent(event);
        // After a sign_in event, the first question menu is requested again after 500 ms. It is
        // appended to the rows already shown.
        if (event.getAction().equals("sign_in")) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    getQuestions(1,0);
                }
            },500);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Jzvd.goOnPlayOnResume();
        // While this screen is in front, the video player uses portrait for both full screen and
        // normal mode.
        Jzvd.FULLSCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        Jzvd.NORMAL_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
    }

    @Override
    public void onPause() {
        super.onPause();
        Jzvd.goOnPlayOnPause();
        // On pause, the player's full-screen orientation goes back to sensor landscape and normal
        // mode stays portrait.
        Jzvd.FULLSCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE;
        Jzvd.NORMAL_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
    }

    @Override
    public void onDestroy() {
        // Video playback is released and the heartbeat stopped before the socket closes with 1001,
        // the going-away code. The editor listener is cleared before the base class tears down.
        Jzvd.releaseAllVideos();
        if (mWebSocketListener != null) {
            mWebSocketListener.onCancelHeat();
        }
        if (mWebSocket != null) {
            mWebSocket.close(1001, null);
        }
        mEditText.setOnEditorActionListener(null);
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the result to the generated dispatcher. It then calls downPicture1 or downVideo1,
        // or the denied or never-ask-again handlers.
        ServiceDelegatePermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @NeedsPermission({Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE})
    void downVideo1(final String url) {
        downLoadFile(url);
    }

    @NeedsPermission({Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE})
    void downPicture1(final String url) {
        // Saves an image into an app-named folder under Pictures and adds it to the media store.
        // The blocking Glide download runs on an IO thread, and the result or failure is shown on
        // the main thread.
        LatteLoader.newInstace().showLoading(mContext);
        Observable.just(url)
                .subscribeOn(Schedulers.io())
                .map(new Function<String, String>() {
                    @Override
                    public String apply(String s) throws Exception {
                        // get() blocks until Glide has the original-size file in its cache, which
                        // is why this runs on Schedulers.io().
                        File cacheTarget = GlideApp.with(mContext).load(s)
                                .downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).get();
                        File root = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsoluteFile();
                        File destDir = new File(root, AppUtil.getAppName(AppUtil.getAppPackageName(mContext)));
                        if (!destDir.exists()) {
                            destDir.mkdirs();
                        }
                        // nextInt(900) + 100 is always three digits, 100 to 999, and is appended
                        // to the millisecond clock to form the file name, e.g. the clock value
                        // followed by 457 and .jpg.
                        String fileName = System.currentTimeMillis() + String.valueOf((new Random().nextInt(900) + 100)) + ".jpg";
                        File file = new File(destDir, fileName);
                        if (file.exists()) {
                            return file.getAbsolutePath();
                        }
                        if (FileUtil.copyFileTo(cacheTarget, file)) {
                            String path = file.getAbsolutePath();
                            try {
                                // A failed copy skips registration, yet the path is still returned
                                // and reported as saved. A FileNotFoundException from the media
                                // store is only logged.
                                MediaStore.Images.Media.insertImage(mContext.getContentResolver(), path, fileName, null);
                                mContext.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(file.getPath()))));
                            } catch (FileNotFoundException e) {
                                e.printStackTrace();
                            }
                        }
                        return file.getAbsolutePath();
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        LatteLoader.newInstace().stopLoading();
                        showMessage("保存成功：" + s);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LatteLoader.newInstace().stopLoading();
                        showMessage("保存失败");
                    }
                });
    }

    @OnShowRationale({Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE})
    void saveShowRationale(PermissionRequest request) {
        showRationaleDialog(request);
    }

    @OnPermissionDenied({Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE})
    void onSavePerinissionDenied() {
        showMessage("不允许存储内容到sd卡");
    }

    @OnNeverAskAgain({Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE})
    void onSaveNeverAskAgain() {
        showMessage("永久拒绝存储权限");
    }

    /**
     * Public entry for saving an image. The generated dispatcher checks storage permission before
     * calling downPicture1.
     */
    public void downPicture(String path) {
        ServiceDelegatePermissionsDispatcher.downPicture1WithPermissionCheck(this, path);
    }

    public void downVideo(String path) {
        ServiceDelegatePermissionsDispatcher.downVideo1WithPermissionCheck(this, path);
    }

    /**
     * Downloads a video with a plain OkHttp call into an app-named folder under Movies, then asks
     * the media scanner to index it. Messages are shown at start, on success and on failure.
     */
    public <T> void downLoadFile(String path) {
        showMessage("开始下载");
        // The file name is the millisecond clock plus a three-digit random number and .mp4.
        String fileName = System.currentTimeMillis() + String.valueOf((new Random().nextInt(900) + 100)) + ".mp4";
        String saveDir = Environment
                .getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES)
                .getAbsoluteFile() + "/" + AppUtil.getAppName(AppUtil.getAppPackageName(mContext));
        File file = new File(saveDir, fileName);  //这个是保存的路径
        File dir = new File(saveDir);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // The name is new on each call, so this branch is normally taken. An existing file is
        // reported as downloaded without fetching anything.
        if (!file.exists()) {
            try {
                boolean newFile = file.createNewFile();
                Log.e("downloadFile", newFile + "");
            } catch (IOException e) {
                e.printStackTrace();
            }
            // A new default client is built for each download, separate from the socket client.
            Request down = new Request.Builder().url(path).build();
            OkHttpClient client = new OkHttpClient();
            okhttp3.Call call1 = client.newCall(down);
            call1.enqueue(new Callback() {
                @Override
                public void onFailure(okhttp3.Call call, IOException e) {
                    // 下载失败
                    showMessage("下载失败");
                    e.printStackTrace();
                }

                @Override
                public void onResponse(okhttp3.Call call, Response response) throws IOException {
                    InputStream is = null;
                    byte[] buf = new byte[2048];
                    int len = 0;
                    FileOutputStream fos = null;
                    try {
                        long total = response.body().contentLength();
                        is = response.body().byteStream();
                        fos = new FileOutputStream(file);
                        // Copies the body in 2048-byte chunks until read returns -1. Both streams
                        // are closed in finally, even when the copy fails.
                        while ((len = is.read(buf)) != -1) {
                            fos.write(buf, 0, len);
                        }
                        fos.flush();
                        // 加入相册显示
                        mContext.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
                        showMessage("下载成功：" + file.getAbsolutePath());
                    } catch (IOException e) {
                        showMessage("下载失败");
                        e.printStackTrace();
                    } finally {
                        try {
                            if (is != null)
                                is.close();
                            if (fos != null)
                                fos.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                }
            });
        } else {
            // Reached only when a file with the generated name already exists.
            showMessage("下载成功");
        }
    }
}
