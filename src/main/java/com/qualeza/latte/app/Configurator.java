/*
 * Gathers app-wide settings into one static map keyed by ConfigKeys, filled through chained with*
 * calls on the single instance that Holder keeps. configure() adds the Android log adapter,
 * registers the collected icon fonts and only then sets CONFIG_READY to true. getConfiguration
 * throws until that has happened. Icon fonts and interceptors build up in static lists, and the
 * map holds the interceptor list object itself. Web events and toast setup skip the map and go
 * straight to EventManager and ToastUtils.
 */
package com.qualeza.latte.app;

import android.app.Activity;
import android.app.Application;
import android.os.Handler;

import com.danikula.videocache.HttpProxyCacheServer;
import com.qualeza.latte.delegates.web.event.Event;
import com.qualeza.latte.delegates.web.event.EventManager;
import com.hjq.toast.ToastUtils;
import com.joanzapata.iconify.IconFontDescriptor;
import com.joanzapata.iconify.Iconify;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Interceptor;

/**
 * 统一管理配置信息
 */
public final class Configurator {

    private HttpProxyCacheServer mProxy = null;


    /**
     * 初始化字体图标
     */
    private void initIcons() {
        // Iconify takes the first descriptor through with() and the rest through the returned
        // initializer. With three descriptors, index 0 starts it and the loop adds indexes 1 and
        // 2. An empty list skips Iconify entirely.
        if (ICONS.size() > 0) {
            final Iconify.IconifyInitializer initializer = Iconify.with(ICONS.get(0));
            for (int i = 1; i < ICONS.size(); i++) {
                initializer.with(ICONS.get(i));
            }
        }
    }

    /**
     * Seeds CONFIG_READY with false so that checkConfiguration, which unboxes that entry, finds a
     * Boolean before configure() runs. Unboxing a missing entry would throw NullPointerException
     * instead.
     */
    private Configurator() {
        LATTE_CONFIGS.put(ConfigKeys.CONFIG_READY, false);
        LATTE_CONFIGS.put(ConfigKeys.HANDLER, HANDLER);

    }

    /**
     * @return 单例
     */
    public static Configurator getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * @return HashMap
     */
    HashMap<Object, Object> getLatteConfigs() {
        return LATTE_CONFIGS;
    }

    /**
     * 单例持有者
     */
    private static class Holder {
        /**
         * Created the first time getInstance() touches Holder, and the JVM runs that class
         * initialization only once.
         */
        private static final Configurator INSTANCE = new Configurator();
    }

    private static HashMap<Object, Object> LATTE_CONFIGS = new HashMap<>();
    /**
     * The no-argument Handler binds to the Looper of the thread that initializes this class and
     * throws on a thread without one. Touch this class first from a Looper thread, such as the
     * main thread.
     */
    private static Handler HANDLER = new Handler();
    private static ArrayList<IconFontDescriptor> ICONS = new ArrayList<>();
    private static ArrayList<Interceptor> INTERCEPTORS = new ArrayList<>();

    /**
     * 完成配置
     */
    public final void configure() {

        Logger.addLogAdapter(new AndroidLogAdapter());
        initIcons();
        // Set last, after logging and icons are ready; until this runs, getConfiguration throws
        // for every key.
        LATTE_CONFIGS.put(ConfigKeys.CONFIG_READY, true);


    }


    /**
     * Like the other single-value setters, a repeated call overwrites the earlier value for its
     * key, and a null is stored as given.
     */
    public Configurator withShareHost(String shareHost) {
        LATTE_CONFIGS.put(ConfigKeys.APP_SHARE_HOST, shareHost);
        return this;
    }

    public final Configurator withRepaiShare(String repairShareHost) {
        LATTE_CONFIGS.put(ConfigKeys.REPAI_SHARE, repairShareHost);
        return this;
    }

    /**
     * 加载服务地址
     *
     * @param host 服务地址
     * @return Configurator
     */
    public final Configurator withApiHost(String host) {
        LATTE_CONFIGS.put(ConfigKeys.API_HOST, host);
        return this;
    }

    /**
     * @param delayed 延时
     * @return Configurator 设置延时
     */
    public final Configurator withLoaderDelayed(long delayed) {
        // Stored boxed as a Long, so read it back as Long; reading it into an Integer throws
        // ClassCastException at the assignment.
        LATTE_CONFIGS.put(ConfigKeys.LOADER_DELAYED, delayed);
        return this;
    }

    /**
     * @param descriptor icon 字体库
     * @return Configurator
     */
    public final Configurator withIcon(IconFontDescriptor descriptor) {
        ICONS.add(descriptor);
        return this;
    }

    /**
     * @param interceptor 拦截器
     * @return Configurator
     */
    public final Configurator withInterceptor(Interceptor interceptor) {
        // The same list object is stored on every call, so anyone already holding it also sees
        // interceptors added later.
        INTERCEPTORS.add(interceptor);
        LATTE_CONFIGS.put(ConfigKeys.INTERCEPTOR, INTERCEPTORS);
        return this;
    }

    /**
     * @param interceptors 设置 Interceptors,
     * @return Configurator 设置Interceptor 拦截器
     */
    public final Configurator withInterceptors(ArrayList<Interceptor> interceptors) {
        // Appends in the given order after the interceptors already present; ArrayList.addAll
        // throws NullPointerException for a null list.
        INTERCEPTORS.addAll(interceptors);
        LATTE_CONFIGS.put(ConfigKeys.INTERCEPTOR, INTERCEPTORS);
        return this;
    }

    /**
     * @param id 微信AppId
     * @return Configurator
     */
    public final Configurator withWeChatAppId(String id) {
        LATTE_CONFIGS.put(ConfigKeys.WE_CHAT_APP_ID, id);
        return this;
    }

    /**
     * @param type 支付类型
     * @return Configurator
     */
    public final Configurator withWWXTYPE(String type) {
        LATTE_CONFIGS.put(ConfigKeys.APP_WWX_PAY_TYPE, type);
        return this;
    }

    /**
     * @param debug 是否是调试
     * @return Configurator
     */
    public final Configurator withDeBug(boolean debug) {
        LATTE_CONFIGS.put(ConfigKeys.DEBUG, debug);
        return this;
    }


    /**
     * @param activity activity
     * @return Configurator
     */
    public final Configurator withActivity(Activity activity) {
        LATTE_CONFIGS.put(ConfigKeys.ACTIVITY, activity);
        return this;
    }

    /**
     * @param interfaceName js接口名称
     * @return Configurator
     */
    public Configurator withJavascriptInterface(String interfaceName) {
        LATTE_CONFIGS.put(ConfigKeys.JAVASCRIPT_INTERFACE, interfaceName);
        return this;
    }

    /**
     * @param name  事件名
     * @param event 事件
     * @return Configurator
     */
    public Configurator withWebEvent(String name, Event event) {
        // Kept in EventManager rather than the map, so registration is not gated by CONFIG_READY.
        final EventManager eventManager = EventManager.getInstance();
        eventManager.addEvent(name, event);
        return this;
    }

    /**
     * @param key key
     * @param <T> 获取配置信息
     * @return <T>
     */
    @SuppressWarnings("unchecked")
    final <T> T getConfiguration(Object key) {
        checkConfiguration();
        LATTE_CONFIGS.get(key);
        // Unchecked cast: a missing key yields null, and a wrong target type fails at the caller's
        // assignment. For example, after withLoaderDelayed(500), reading LOADER_DELAYED into a
        // Long gives 500.
        return (T) LATTE_CONFIGS.get(key);
    }

    private void checkConfiguration() {
        // Unboxes the stored Boolean and relies on the constructor having seeded false.
        final boolean isReady = (boolean) LATTE_CONFIGS.get(ConfigKeys.CONFIG_READY);
        if (!isReady) {
            throw new RuntimeException("Configuration is not ready,call configure");
        }
    }


    public Configurator withToastUtils(Application application) {
        // Initializes ToastUtils at once with the Application and stores nothing in the map.
        ToastUtils.init(application);
        return this;
    }

    /**
     * 小程序id
     */
    public Configurator withWeChatMiniId(String miniId) {
        LATTE_CONFIGS.put(ConfigKeys.WX_MINI_ID, miniId);
        return this;
    }

    /**
     * IM socket
     */
    public Configurator withImWs(String ws) {
        LATTE_CONFIGS.put(ConfigKeys.APP_IM_WS, ws);
        return this;
    }

    /**
     * IM H5
     */
    public Configurator withImHost(String host) {
        LATTE_CONFIGS.put(ConfigKeys.APP_IM_HOST, host);
        return this;
    }

    /**
     * 视频缓存
     */
    public void withVideoCache(HttpProxyCacheServer proxy) {
        // Returns void, unlike the other setters, so it must be the last call in a chain or be
        // made on its own.
        LATTE_CONFIGS.put(ConfigKeys.VIDEO_CACHE, proxy);
    }


    /**
     * @param registerSwitch 注册开关
     */
    public Configurator withRegisterSwitch(String registerSwitch) {
        LATTE_CONFIGS.put(ConfigKeys.APP_REGISTER_SWITCH, registerSwitch);
        return this;
    }

    /**
     * 微信登录开关
     */
    public Configurator withWechatLogin(String wechatLogin) {
        LATTE_CONFIGS.put(ConfigKeys.APP_WECHAT_SWITCH, wechatLogin);
        return this;
    }

    public Configurator withShareChannel(String shareChannel) {
        LATTE_CONFIGS.put(ConfigKeys.SHARE_CHANNEL, shareChannel);
        return this;
    }

    /**
     * 客服电话
     */
    public Configurator withServicePhone(String servicePhone) {
        LATTE_CONFIGS.put(ConfigKeys.APP_SERVICE_PHONE, servicePhone);
        return this;
    }

    /**
     * 统计开关
     */
    public Configurator withOpenStat(int openStat) {
        // Stored as an Integer, so read it back as Integer.
        LATTE_CONFIGS.put(ConfigKeys.OPEN_STAT, openStat);
        return this;
    }

    /**
     * 埋点地址
     */
    public Configurator withStatHost(String statHost) {
        LATTE_CONFIGS.put(ConfigKeys.STAT_HOST, statHost);
        return this;
    }

    /**
     * 风控分享
     */
    public Configurator withRiskShare(String riskShareHost) {
        LATTE_CONFIGS.put(ConfigKeys.APP_SHARE_HOST_RISK, riskShareHost);
        return this;
    }
}
