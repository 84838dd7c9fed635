/*
 * Hosts the main screen: a ViewPager2 of four fragments with swiping turned off, driven by a
 * bottom bar built by hand whose items are tagged with their index. Every tab change, whether
 * tapped or triggered through performClick by EventBus messages and push payloads, goes through
 * onClick, which keeps mCurrentIndex, the pager and each bean's check flag in step. On creation
 * the activity registers with EventBus, loads server settings into the Latte configurator and
 * preferences, and handles any push payload in the launch intent. onResume runs the update check
 * once.
 */
package com.tormevel.yrg;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import cn.bingoogolapple.badgeview.BGABadgeLinearLayoutCompat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.qualeza.latte.app.AccountManager;
import com.qualeza.latte.app.ConfigKeys;
import com.qualeza.latte.app.Latte;
import com.qualeza.latte.app.MessageEvent;
import com.qualeza.latte.delegates.ViewPager2Adapter;
import com.qualeza.latte.delegates.bottom.BottomTabBean;
import com.qualeza.latte.ec.DownHttpManager;
import com.qualeza.latte.ec.GlobleError;
import com.qualeza.latte.ec.main.delegate.PersonDelegate;
import com.qualeza.latte.ec.mine.delegate.FreezeIncomeDelegate;
import com.qualeza.latte.ec.shop.ShopHomeDelegateV2;
import com.qualeza.latte.ec.shop.ShopMemberRankDelegate;
import com.qualeza.latte.ec.sign.SignInActivity;
import com.qualeza.latte.ec.widget.UpdateAppPop;
import com.qualeza.latte.net.RestClient;
import com.qualeza.latte.util.ActivityManager;
import com.qualeza.latte.util.AppUtil;
import com.qualeza.latte.util.log.LatteLogger;
import com.qualeza.latte.util.storage.LattePreference;
import com.igexin.sdk.PushManager;
import com.joanzapata.iconify.widget.IconTextView;
import com.shuyu.gsyvideoplayer.player.PlayerFactory;
import com.shuyu.gsyvideoplayer.player.SystemPlayerManager;
import com.vector.update_app.UpdateAppBean;
import com.vector.update_app.UpdateAppManager;
import com.vector.update_app.UpdateCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import mall.weizhegou.service.wxapi.WXPayEntryActivity;

import me.jessyan.autosize.AutoSizeCompat;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import qiu.niorgai.StatusBarCompat;

import retrofit2.Call;

public class MainActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Window in milliseconds for the second back press that exits, read by onBackPressed.
     */
    private static final long WAIT_TIME = 2000L;
    /**
     * Index of the highlighted tab. It starts at 0, so the first build of the bar selects tab 0;
     * itemDataSet compares each index against it.
     */
    private int mCurrentIndex;
    private ViewPager2 mViewPager2;
    private ViewPager2Adapter mAdapter;
    private LinearLayoutCompat mNavigationView;
    private int mClickedColor = Color.RED;

    /**
     * Position i here, in beans and among the bar's children all refer to the same tab, so the
     * three lists must be filled in the same order.
     */
    List<Fragment> mFragments = new ArrayList<>();
    List<BottomTabBean> beans = new ArrayList<>();
    List<Drawable> mDrawables = new ArrayList<>();
    private List<Call> mCalls = new ArrayList<>();
    private boolean isRefresh = true;
    /**
     * One-shot flag so that only the first onResume of this instance checks for an update.
     */
    private boolean isCheckUpdate = true;
    /**
     * Time of the last back press that showed the toast. It starts at 0, so the first press always
     * lands far outside WAIT_TIME and only shows the toast.
     */
    private long TOUCH_TIME = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main2);
        // initView must run before dealPush below, because push handling clicks bar children that
        // initView creates.
        init();
        getSystemInit();
        initView();
        AutoSizeCompat.autoConvertDensityOfGlobal((super.getResources()));
        try {
            Intent intent = getIntent();
            Log.d("app", "onCreate: MainA");
            // Push data from a cold start arrives under "payload". Any exception, such as from
            // malformed JSON, is logged so the screen still opens.
            if (intent.hasExtra("payload")) {
                String data = intent.getStringExtra("payload");

                Log.d("app", "payload onCreate: " + data);
                if (!TextUtils.isEmpty(data)) {
                    dealPush(data);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    private void init() {
        // Registering here also delivers any sticky MessageEvent still stored, so a pay_success
        // posted before this activity existed is handled at startup.
        Latte.getConfigurator().withActivity(this);
        EventBus.getDefault().register(this);
        StatusBarCompat.translucentStatusBar(MainActivity.this, true);
        // The GSY video player is set to use the system media player backend.
        PlayerFactory.setPlayManager(SystemPlayerManager.class);

    }

    private void initView() {
        mClickedColor = ContextCompat.getColor(this, R.color.ec_color_fc0d5e);

        // This order fixes the tab indices 0 to 3 that the hard-coded getChildAt(0), (1) and (2)
        // calls elsewhere rely on.
        mFragments.add(new ShopHomeDelegateV2());
        mFragments.add(new FreezeIncomeDelegate());
        mFragments.add(new ShopMemberRankDelegate());
        mFragments.add(new PersonDelegate());

        mViewPager2 = findViewById(R.id.viewPager);
        mNavigationView = findViewById(R.id.navigationBottom);

        mAdapter = new ViewPager2Adapter(MainActivity.this, mFragments);
        mViewPager2.setAdapter(mAdapter);
        // With swiping off, pages change only through the bar.
        mViewPager2.setUserInputEnabled(false);

        // This colour serves as the selected colour for both the icon and the title of every tab.
        int normalColorHome = ContextCompat.getColor(this, R.color.ec_color_fc0d5e);
        int normalColor = ContextCompat.getColor(this, R.color.ec_color_text_60646b);
        ContextCompat.getColor(this, R.color.item_white_txt_FFFFFF);
        int normalColorIcon = ContextCompat.getColor(this, R.color.ec_color_text_60646b);

        beans.add(new BottomTabBean("{icon-7ca}", normalColorHome, "{icon-7cf}", normalColorIcon, "工作台", normalColorHome, normalColor, "tabbar_user.json"));
        beans.add(new BottomTabBean("{icon-7ce}", normalColorHome, "{icon-7cd}", normalColorIcon, "业绩", normalColorHome, normalColor, "tabbar_user.json"));
        beans.add(new BottomTabBean("{icon-755}", normalColorHome, "{icon-754}", normalColorIcon, "运营官", normalColorHome, normalColor, "tabbar_user.json"));
        beans.add(new BottomTabBean("{icon-7cb}", normalColorHome, "{icon-7cc}", normalColorIcon, "我的", normalColorHome, normalColor, "tabbar_user.json"));

        int size = beans.size();
        for (int i = 0; i < size; i++) {
            // Inflating with a root attaches the new item to mNavigationView, so the item just
            // added is child i as long as the container starts empty.
            LayoutInflater.from(this).inflate(R.layout.bottom_item_image_text_layout, mNavigationView);
            BGABadgeLinearLayoutCompat childView = (BGABadgeLinearLayoutCompat) mNavigationView.getChildAt(i);
            // onClick reads this tag back to learn which page to show.
            childView.setTag(i);
            childView.setOnClickListener(this);
            itemDataSet(i, childView);
        }

        ((RecyclerView) mViewPager2.getChildAt(0)).setItemViewCacheSize(mFragments.size());
    }

    @Override
    public void onClick(View v) {
        // The tag is the Integer set in initView. Views clicked through performClick take the same
        // path.
        int index = (int) v.getTag();

        // Subscribers learn about the tab choice before the page switches.
        EventBus.getDefault().post(new MessageEvent<>("click_navigation", index));

        // false jumps straight to the page without a scroll animation.
        mViewPager2.setCurrentItem(index, false);
        // This must be set before the loop below, because itemDataSet compares each index with it.
        mCurrentIndex = index;

        if (mNavigationView != null) {
            int navigationNum = mNavigationView.getChildCount();

            // Every tab is restyled, not just the old and new ones, so no stale highlight can
            // remain.
            for (int i = 0; i < navigationNum; i++) {
                BGABadgeLinearLayoutCompat childView = (BGABadgeLinearLayoutCompat) mNavigationView.getChildAt(i);
                itemDataSet(i, childView);
            }
        }
    }


    /**
     * Styles one bar item from its bean and records the selection in the bean. After a tap on tab
     * 2, index 2 gets the selected icon text and colours, while 0, 1 and 3 get the unselected
     * ones.
     */
    private void itemDataSet(int index, View childView) {
        IconTextView iconWidget = (IconTextView) childView.findViewById(R.id.main_menu_icon);
        AppCompatTextView titleWidget = (AppCompatTextView) childView.findViewById(R.id.main_menu_text);
        BottomTabBean bottomTabBean = beans.get(index);

        if (index == mCurrentIndex) {
            bottomTabBean.setCheck(true);
            iconWidget.setVisibility(View.VISIBLE);
            iconWidget.setText(bottomTabBean.getIconTextSelect());
            iconWidget.setTextColor(bottomTabBean.getIconColorSelect());
            titleWidget.setText(bottomTabBean.getTitle());
            titleWidget.setTextColor(bottomTabBean.getTextcolorselect());
            bottomTabBean.getAnimationJson();
        } else {
            bottomTabBean.setCheck(false);
            iconWidget.setVisibility(View.VISIBLE);
            iconWidget.setText(bottomTabBean.getIconTextUnSelect());
            iconWidget.setTextColor(bottomTabBean.getIconColorUnSelect());
            titleWidget.setText(bottomTabBean.getTitle());
            titleWidget.setTextColor(bottomTabBean.getTextColorUnSelect());
        }
    }


    /**
     * Restores each item to its bean's icon as background and a fixed grey title, treating child 0
     * as an image view and child 1 as a text view.
     */
    private void resetColor() {
        if (mNavigationView != null) {
            int navigationNum = mNavigationView.getChildCount();
            for (int i = 0; i < navigationNum; i++) {
                BGABadgeLinearLayoutCompat childView = (BGABadgeLinearLayoutCompat) mNavigationView.getChildAt(i);
                ((AppCompatImageView) childView.getChildAt(0)).setBackgroundDrawable(beans.get(i).getIcon());
                ((AppCompatTextView) childView.getChildAt(1)).setTextColor(Color.parseColor("#60646B"));
            }
        }
    }


    @Override
    protected void onDestroy() {
        mViewPager2.registerOnPageChangeCallback(null);
        mNavigationView.setOnClickListener(null);
        // Balances the register call in init, so the bus stops holding and calling this destroyed
        // activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Sticky subscriber for pay_success. removeStickyEvent returns true only while this exact
     * event is still stored. For a live post, onMessageEvent, which has higher priority, removes
     * it first, so WXPayEntryActivity is started once.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageEventSticky(MessageEvent event) {
        if (event.getAction().equals("pay_success") && EventBus.getDefault().removeStickyEvent(event)) {
            Intent it = new Intent(this, WXPayEntryActivity.class);
            it.putExtra("finish", "finish");
            startActivity(it);
        }
    }

    /**
     * Main-thread dispatcher keyed on the event's action string. Its maximum priority puts it
     * ahead of other MessageEvent subscribers on the same thread mode.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, priority = Integer.MAX_VALUE)
    public void onMessageEvent(MessageEvent event) {

        String action = event.getAction();

        if (event.getAction().equals("pay_success")) {
            EventBus.getDefault().removeStickyEvent(event);
            Intent it = new Intent(this, WXPayEntryActivity.class);
            it.putExtra("finish", "finish");
            startActivity(it);
        } else if (action.equals("logout")) {
            // On logout the tab at index 2 loses its badge and is hidden, every other activity is
            // closed unless this one is already on top, the push alias is cleared before unbinding
            // so the unbind happens once, and tab 0 is selected.
            hideBGA();
            if (!(ActivityManager.getInstance().getTopActivity() instanceof MainActivity)) {
                ActivityManager.getInstance().finishAllActivities(MainActivity.class);
            }

            String pushAlias = AccountManager.getPushAlias();
            if (!TextUtils.isEmpty(pushAlias)) {
                AccountManager.setPushAlias("");
                PushManager.getInstance().unBindAlias(this, pushAlias, true);
            }

            // performClick routes through onClick, so the pager, the highlight and the
            // click_navigation event all update together.
            mNavigationView.getChildAt(0).performClick();


        } else if ("vip_success".equals(event.getAction())) {
            Intent it = new Intent(this, WXPayEntryActivity.class);
            it.putExtra("finish", "finish");
            startActivity(it);
        } else if (event.getAction().equals("balance_success")) {
            Intent it = new Intent(this, WXPayEntryActivity.class);
            it.putExtra("finish", "finish");
            startActivity(it);
        } else if ("main_index".equals(action)) {

            if (!(ActivityManager.getInstance().getTopActivity() instanceof MainActivity)) {
                ActivityManager.getInstance().finishAllActivities(MainActivity.class);
            }

            // The data must be an Integer tab index. -1 means stay on the current tab.
            int index = (int) event.getData();
            if (index != -1) {
                mNavigationView.getChildAt(index).performClick();

            }
        } else if ("sort".equals(action)) {
            // This switches to tab 1, then posts sort_index as sticky so a subscriber that
            // registers later still receives the type.
            int type = (int) event.getData();
            mNavigationView.getChildAt(1).performClick();
            EventBus.getDefault().postSticky(new MessageEvent<>("sort_index", type));
        } else if ("hid_yun".equals(action)) {
            // The data must be a Boolean. true shows the tab at index 2 and false hides it.
            boolean show = (boolean) event.getData();
            showYun(show);
        } else if (action.equals("sign_in")) {
            isRefresh = true;
            // After a one-second delay, the stored push alias is bound and the device's client id
            // is reported. The Handler uses this thread's looper, which is the main one because of
            // ThreadMode.MAIN.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    String pushAlias = AccountManager.getPushAlias();
                    PushManager.getInstance().bindAlias(MainActivity.this, pushAlias);
                    messageTag();
                }
            }, 1000);
        } else if (event.getAction().equals("logout_token")) {
            hideBGA();
            startActivity(new Intent(this, SignInActivity.class));

        } else if ("cart_num".equals(action) || action.equals("shop_cart_all_change")) {
            // cart count changes need no handling here
        } else if ("finish".equals(action)) {
            ExampleApp.finish();
        } else if ("logout_other_device".equals(action)) {
            String content = (String) event.getData();
            // Opens the routed popup, passing on the server's message text.
            ARouter.getInstance().build("/mine/sign/oher/pop").withString("content", content).navigation();

        } else if ("background_to_foreground".equals(action)) {
            // Settings are reloaded whenever the app returns to the foreground.
            getSystemInit();
        }
    }

    /**
     * Clears the badge on the tab at index 2 and removes that tab from the bar, as on logout.
     */
    private void hideBGA() {
        BGABadgeLinearLayoutCompat childView = (BGABadgeLinearLayoutCompat) mNavigationView.getChildAt(2);
        childView.hiddenBadge();
        mNavigationView.getChildAt(2).setVisibility(View.GONE);
    }

    private void showYun(boolean show) {
        if (show) {
            mNavigationView.getChildAt(2).setVisibility(View.VISIBLE);
        } else {
            mNavigationView.getChildAt(2).setVisibility(View.GONE);
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Density is reapplied on every resume in case another screen changed it.
        AutoSizeCompat.autoConvertDensityOfGlobal((super.getResources()));
        if (isCheckUpdate) {
            isCheckUpdate = false;
            diyUpdate();
        }
    }


    @Override
    public Resources getResources() {
        AutoSizeCompat.autoConvertDensityOfGlobal((super.getResources()));
        return super.getResources();
    }

    @Override
    public void onBackPressed() {
        // Example: with TOUCH_TIME at 10000, a press at 11500 gives 1500 < 2000 and exits. A press
        // at 12500 instead shows the toast and moves TOUCH_TIME to 12500.
        if ((System.currentTimeMillis() - TOUCH_TIME) < WAIT_TIME) {
            ExampleApp.finish();
        } else {
            TOUCH_TIME = System.currentTimeMillis();
            Toast.makeText(getApplicationContext(), "双击退出" + Latte.getApplicationContext().getString(R.string.app_name), Toast.LENGTH_SHORT).show();
        }

    }

    private void diyUpdate() {
        HashMap<String, String> params = new HashMap<>();
        // The endpoint is built from the current API host, which getSystemInit may have replaced.
        // It is requested as a GET with no parameters.
        String url = String.valueOf((Object) Latte.getConfiguration(ConfigKeys.API_HOST)) + "v1/public/labour-app-update";
        new UpdateAppManager
                .Builder()
                //必须设置，当前Activity
                .setActivity(this)
                //必须设置，实现httpManager接口的对象
                .setHttpManager(new DownHttpManager())
                //必须设置，更新地址
                .setUpdateUrl(url)
                .setPost(false)
                .setParams(params)
                .build()
                .checkNewApp(new UpdateCallback() {
                    /**
                     * 解析json,自定义协议
                     *
                     * @param json 服务器返回的json
                     * @return UpdateAppBean
                     */
                    @Override
                    protected UpdateAppBean parseJson(String json) {
                        UpdateAppBean updateAppBean = new UpdateAppBean();
                        try {
                            LatteLogger.d("update:" + json);
                            // If any lookup or parse here throws, the exception is logged and the
                            // bean is returned with only the fields set before the failure.
                            JSONObject jsonObject = JSON.parseObject(json).getJSONObject("data");
                            int newVersion = jsonObject.getIntValue("version_number");
                            int code = AppUtil.getAppVersionCode(ActivityManager.getInstance().getTopActivity());
                            String versionName = AppUtil.getAppVersionName(ActivityManager.getInstance().getTopActivity());
                            String content = jsonObject.getString("content");
                            if (!TextUtils.isEmpty(content)) content = content.replace("\\n", "\n");
                            String url = jsonObject.getString("download_url");
                            String marketHost = jsonObject.getString("market_url");
                            int isForce = jsonObject.getIntValue("force");


                            updateAppBean
                                    //（必须）是否更新Yes,No
                                    .setUpdate(newVersion > code ? "Yes" : "No")
                                    .setNewVersion(versionName)
                                    // 强制更新标志借用 targetSize 传递
                                    .setTargetSize(String.valueOf(isForce))
                                    //（必须）下载地址
                                    .setApkFileUrl(TextUtils.isEmpty(marketHost) ? url : marketHost)
                                    //（必须）更新内容
                                    .setUpdateLog(content)
                                    //是否强制更新，可以不设置
                                    .setConstraint(false);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return updateAppBean;
                    }

                    /**
                     * 有新版本
                     *
                     * @param updateApp        版本实体
                     * @param updateAppManager AppManager
                     */
                    @Override
                    public void hasNewApp(UpdateAppBean updateApp, UpdateAppManager updateAppManager) {
                        showDiyDialog(updateApp, updateAppManager);
                    }

                    /**
                     * 无新版本
                     *
                     * @param error 错误信息
                     */
                    @Override
                    public void noNewApp(String error) {
                    }

                    @Override
                    public void onBefore() {
                    }

                    @Override
                    public void onAfter() {
                    }
                });
    }


    /**
     * Shows the update popup. Any force flag other than the string "0", null included, makes the
     * popup mandatory: it is told it is forced and the back press is disabled. Outside taps never
     * dismiss it.
     */
    private void showDiyDialog(UpdateAppBean updateAppBean, final UpdateAppManager updateAppManager) {
        //设置强制更新
        String force = updateAppBean.getTargetSize();
        String content = updateAppBean.getUpdateLog();
        content = TextUtils.isEmpty(content) ? "" : content;
        // The title uses the installed version name as read from the top activity.
        String title = AppUtil.getAppVersionName(ActivityManager.getInstance().getTopActivity());


        UpdateAppPop pop = new UpdateAppPop(this, "新版本:" + title, content, updateAppBean.getApkFileUrl(), !"0".equals(force));
        pop.setOutSideDismiss(false);
        if (!"0".equals(force)) {
            pop.setBackPressEnable(false);
        }
        pop.showPopupWindow();
    }


    /**
     * Fetches server settings and applies them to the Latte configurator and app preferences. It
     * is called on creation and on background_to_foreground. Errors are ignored, so earlier values
     * stay in place.
     */
    private void getSystemInit() {
        RestClient.builder()
                .url("v1/index/labour-init-system")
                .success(response -> {
                    JSONObject data = JSON.parseObject(response).getJSONObject("data");
                    String apiDomain = data.getString("domain_name");
                    String apiDomainShare = data.getString("share_domain_name");
                    String riskDomainShare = data.getString("share_domain_name");

                    if (!TextUtils.isEmpty(apiDomain)) {
                        // A slash is appended so relative paths such as "v1/..." join directly
                        // onto the host.
                        Latte.getConfigurator().withApiHost(apiDomain + "/");
                    }

                    if (!TextUtils.isEmpty(apiDomainShare)) {
                        Latte.getConfigurator().withShareHost(apiDomainShare + "/");
                    } else {
                        // This falls back to API_HOST, which the step above may have just
                        // replaced, so the two steps must stay in this order.
                        Latte.getConfigurator().withShareHost((String) Latte.getConfiguration(ConfigKeys.API_HOST));
                    }

                    if (!TextUtils.isEmpty(riskDomainShare)) {
                        Latte.getConfigurator().withRiskShare(riskDomainShare + "/");
                    } else {
                        Latte.getConfigurator().withRiskShare((String) Latte.getConfiguration(ConfigKeys.API_HOST));
                    }


                    int wechatLoginSwitch = data.getIntValue("wechat_login_switch");
                    // Any nonzero value enables the feature. The flag is stored as the string
                    // "true" or "false".
                    boolean isLoginWechat = wechatLoginSwitch != 0;

                    Latte.getConfigurator().withWechatLogin(String.valueOf(isLoginWechat));

                    int registerSwitch = data.getIntValue("register_switch");
                    boolean isRegister = registerSwitch != 0;
                    Latte.getConfigurator().withRegisterSwitch(String.valueOf(isRegister));
                    String wechat_app_id = "";
                    String wechat_secret = "";
                    String wechat_mch_id = "";

                    // If client_config is absent or malformed, the exception is logged and the
                    // three values stay empty strings, which are still written below.
                    try {
                        JSONObject wechat_config = data.getJSONObject("client_config");
                        wechat_app_id = wechat_config.getString("app_id");
                        wechat_secret = wechat_config.getString("app_secret");
                        wechat_mch_id = wechat_config.getString("mch_no");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    String shareType = data.getString("share_type");
                    Latte.getConfigurator().withShareChannel(shareType);

                    // apply() writes asynchronously, so the preferences are updated without
                    // blocking the main thread.
                    LattePreference.getAppPreference().edit()
                            .putString("share_img", data.getString("share_img"))
                            .putString("share_title", data.getString("share_title"))
                            .putString("share_content", data.getString("share_content"))
                            .putString("appid", wechat_app_id)
                            .putString("appsecret", wechat_secret)
                            .putString("mchno", wechat_mch_id)
                            .apply();
                })
                .error(new GlobleError() {
                    @Override
                    public void onError(int code, String msg) {

                    }
                })
                .build()
                .get();
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Pushes delivered to a running instance carry their JSON under "data". dealPush ignores
        // null or empty values.
        String data = intent.getStringExtra("data");

        dealPush(data);
    }

    /**
     * Handles two payload shapes. One with text_type selects a bar tab or opens a routed screen,
     * and unknown codes are ignored. Otherwise a type of "link" opens the web view, but only for
     * http or https URLs.
     */
    private void dealPush(String data) {
        if (!TextUtils.isEmpty(data)) {
            JSONObject object = JSON.parseObject(data);
            if (object.containsKey("text_type")) {
                int text_type = object.getIntValue("text_type");
                object.getString("sound_type");
                object.getJSONObject("ext");
                switch (text_type) {
                    // 99 selects tab 1 and 96 selects tab 0, both through onClick.
                    case 99:
                        mNavigationView.getChildAt(1).performClick();
                        break;
                    case 96:
                        mNavigationView.getChildAt(0).performClick();
                        break;
                    // 97 and 98 open routed screens.
                    case 97:
                        ARouter.getInstance()
                                .build("/shop/team/list")
                                .navigation();
                        break;
                    case 98:
                        ARouter.getInstance()
                                .build("/mine/mine/withdraw/list")
                                .navigation();
                    default:
                        break;
                }
            } else if ("link".equals(object.getString("type"))) {
                String url = object.getString("content");
                String title = object.getString("title");
                // The scheme check keeps non-web URLs out of the web view.
                if (isWebUrl(url)) {
                    ARouter.getInstance().build("/activity/webview").withString("title", title).withString("url", url).navigation();
                }
            }
        }
    }

    private static boolean isWebUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        String scheme = Uri.parse(url.trim()).getScheme();
        return "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme);
    }


    /**
     * Reports the push client id kept in the app profile to the server in a raw POST. It runs one
     * second after sign-in.
     */
    private void messageTag() {
        String cid = LattePreference.getCustomAppProfile("cid");
        RestClient.builder()
                .url("v1/message/set-tag")
                .params("cid", cid)
                .raw()
                .build()
                .postRaw();
    }

}
