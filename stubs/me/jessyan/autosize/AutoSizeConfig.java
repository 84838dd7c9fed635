/*
 * Stand-in for AutoSize (me.jessyan:autosize), which no registry here serves.
 * Holds the design size read from the manifest meta-data "design_width_in_dp" and
 * "design_height_in_dp" and the device's original density. init() is called by InitProvider;
 * it registers the callbacks that adapt each Activity (and CustomAdapt fragments once
 * setCustomFragment(true) was called) when it is created. Without the meta-data nothing is adapted.
 */
package me.jessyan.autosize;

import android.app.Activity;
import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import me.jessyan.autosize.internal.CustomAdapt;

public class AutoSizeConfig {

    private static final String KEY_DESIGN_WIDTH = "design_width_in_dp";
    private static final String KEY_DESIGN_HEIGHT = "design_height_in_dp";

    private static volatile AutoSizeConfig sInstance;

    private Application mApplication;
    private int mDesignWidthInDp;
    private int mDesignHeightInDp;
    private float mInitDensity;
    private int mInitDensityDpi;
    private float mInitScaledDensity;
    private int mScreenWidth;
    private int mScreenHeight;
    private boolean mCustomFragment;

    public static AutoSizeConfig getInstance() {
        if (sInstance == null) {
            synchronized (AutoSizeConfig.class) {
                if (sInstance == null) {
                    sInstance = new AutoSizeConfig();
                }
            }
        }
        return sInstance;
    }

    private AutoSizeConfig() {
    }

    AutoSizeConfig init(Application application) {
        if (mApplication == application) {
            return this;
        }
        mApplication = application;
        DisplayMetrics metrics = application.getResources().getDisplayMetrics();
        mInitDensity = metrics.density;
        mInitDensityDpi = metrics.densityDpi;
        mInitScaledDensity = metrics.scaledDensity;
        mScreenWidth = metrics.widthPixels;
        mScreenHeight = metrics.heightPixels;
        try {
            ApplicationInfo info = application.getPackageManager()
                    .getApplicationInfo(application.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null) {
                mDesignWidthInDp = info.metaData.getInt(KEY_DESIGN_WIDTH, 0);
                mDesignHeightInDp = info.metaData.getInt(KEY_DESIGN_HEIGHT, 0);
            }
        } catch (PackageManager.NameNotFoundException e) {
            Log.w("AutoSize", "no meta-data", e);
        }
        // Without design_width_in_dp this adapts nothing; the library's init instead throws when
        // the design width or height meta-data is missing from the manifest.
        if (isReady()) {
            // No ComponentCallbacks are registered, so unlike the library a configuration change
            // does not refresh the stored screen size or scaled density.
            application.registerActivityLifecycleCallbacks(new ActivityCallbacks());
        }
        return this;
    }

    /** Whether fragments implementing CustomAdapt are adapted when they are created. */
    public AutoSizeConfig setCustomFragment(boolean customFragment) {
        mCustomFragment = customFragment;
        return this;
    }

    public boolean isCustomFragment() {
        return mCustomFragment;
    }

    boolean isReady() {
        return mApplication != null && mDesignWidthInDp > 0;
    }

    Application getApplication() {
        return mApplication;
    }

    int getDesignWidthInDp() {
        return mDesignWidthInDp;
    }

    int getDesignHeightInDp() {
        return mDesignHeightInDp;
    }

    float getInitDensity() {
        return mInitDensity;
    }

    int getInitDensityDpi() {
        return mInitDensityDpi;
    }

    float getInitScaledDensity() {
        return mInitScaledDensity;
    }

    int getScreenWidth() {
        return mScreenWidth;
    }

    int getScreenHeight() {
        return mScreenHeight;
    }

    /** Adapts an Activity or Fragment: its own design size if it is a CustomAdapt. */
    void adapt(Object target, DisplayMetrics metrics) {
        // There is no CancelAdapt check here. The library restores the original density for
        // Activities and Fragments that implement CancelAdapt, while this stub gives every target
        // that is not a CustomAdapt the global design width.
        if (target instanceof CustomAdapt) {
            CustomAdapt adapt = (CustomAdapt) target;
            AutoSizeCompat.convert(metrics, adapt.getSizeInDp(), adapt.isBaseOnWidth());
        } else {
            AutoSizeCompat.convert(metrics, 0, true);
        }
    }

    private final class ActivityCallbacks implements Application.ActivityLifecycleCallbacks {

        @Override
        public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
            adapt(activity, activity.getResources().getDisplayMetrics());
            adapt(activity, mApplication.getResources().getDisplayMetrics());
            if (activity instanceof FragmentActivity) {
                ((FragmentActivity) activity).getSupportFragmentManager()
                        .registerFragmentLifecycleCallbacks(new FragmentCallbacks(activity), true);
            }
        }

        @Override
        public void onActivityStarted(@NonNull Activity activity) {
            // 回到前台时按本页的设计尺寸重新适配
            adapt(activity, activity.getResources().getDisplayMetrics());
            adapt(activity, mApplication.getResources().getDisplayMetrics());
        }

        @Override
        public void onActivityResumed(@NonNull Activity activity) {
        }

        @Override
        public void onActivityPaused(@NonNull Activity activity) {
        }

        @Override
        public void onActivityStopped(@NonNull Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(@NonNull Activity activity) {
        }
    }

    private final class FragmentCallbacks extends FragmentManager.FragmentLifecycleCallbacks {
        private final Activity mActivity;

        FragmentCallbacks(Activity activity) {
            mActivity = activity;
        }

        @Override
        public void onFragmentCreated(@NonNull FragmentManager fm, @NonNull Fragment f,
                                      @Nullable Bundle savedInstanceState) {
            if (mCustomFragment && f instanceof CustomAdapt) {
                adapt(f, mActivity.getResources().getDisplayMetrics());
                adapt(f, mApplication.getResources().getDisplayMetrics());
            }
        }
    }
}
