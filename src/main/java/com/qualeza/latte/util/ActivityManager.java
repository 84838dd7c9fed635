/*
 * Keeps an ordered list of the activities that are alive, fed by Application lifecycle callbacks,
 * so other code can get the topmost one or finish them all. init binds the single instance to an
 * Application. The created, resumed and destroyed callbacks then reorder the shared list under the
 * instance lock. getTopActivity and finishAllActivities read that list, and nothing is recorded
 * before init runs.
 */
package com.qualeza.latte.util;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * 记录打开着的 Activity（通过 ActivityLifecycleCallbacks，由 Latte.init 注册）
 */
public final class ActivityManager implements Application.ActivityLifecycleCallbacks {

    /**
     * Ordered from oldest to newest, with the last element treated as the top. It holds no
     * duplicates and is guarded by this instance's monitor.
     */
    private final List<Activity> mActivities = new ArrayList<>();
    /**
     * Remembers which Application holds the registration, so init can tell a repeated call apart
     * from a switch to another Application.
     */
    private Application mApplication = null;

    private ActivityManager() {
    }

    /**
     * The holder class is loaded on first use, so the instance is created lazily and thread-safely
     * without any locking in getInstance.
     */
    private static final class Holder {
        private static final ActivityManager INSTANCE = new ActivityManager();
    }

    public static ActivityManager getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * 注册生命周期回调，重复调用只注册一次
     */
    public synchronized void init(Application application) {
        if (mApplication == application) {
            return;
        }
        // When switching Applications, the old registration is removed first so callbacks never
        // arrive from two sources.
        if (mApplication != null) {
            mApplication.unregisterActivityLifecycleCallbacks(this);
        }
        mApplication = application;
        application.registerActivityLifecycleCallbacks(this);
    }

    /**
     * @return 最后创建且还未销毁的 Activity，没有时为 null
     */
    public synchronized Activity getTopActivity() {
        return mActivities.isEmpty() ? null : mActivities.get(mActivities.size() - 1);
    }

    /**
     * 关闭所有 Activity
     */
    public void finishAllActivities() {
        finishAllActivities(null);
    }

    /**
     * 关闭除 except 类型以外的所有 Activity
     */
    public void finishAllActivities(Class<? extends Activity> except) {
        final List<Activity> activities;
        synchronized (this) {
            // The list is copied under the lock and the activities are finished outside it. This
            // way, callbacks that change mActivities during the loop cannot disturb the iteration,
            // and the lock is not held while calling into activities.
            activities = new ArrayList<>(mActivities);
        }
        for (Activity activity : activities) {
            // isInstance also matches subclasses of except, so every activity of that type or a
            // subtype is spared.
            if (except != null && except.isInstance(activity)) {
                continue;
            }
            // Activities that are already finishing are skipped, so finish is not called on them
            // twice.
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    @Override
    public synchronized void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // Removing before adding keeps the list free of duplicates and moves the activity to the
        // end.
        mActivities.remove(activity);
        mActivities.add(activity);
    }

    @Override
    public synchronized void onActivityResumed(Activity activity) {
        // 回到前台的页面放到最上面
        if (mActivities.remove(activity)) {
            // Only an activity that is already tracked is moved. For example, with [A, B] and A
            // resuming, the list becomes [B, A] and getTopActivity returns A. A resume of an
            // untracked activity adds nothing.
            mActivities.add(activity);
        }
    }

    @Override
    public synchronized void onActivityDestroyed(Activity activity) {
        mActivities.remove(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
