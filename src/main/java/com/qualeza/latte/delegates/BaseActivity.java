/*
 * Runs the shared lifecycle of the app's screens. onCreate makes the status bar transparent, sets
 * the layout, binds views, injects route values and registers with EventBus when a subclass
 * handles events, and only then calls onBindView. onDestroy undoes this work: it unregisters,
 * cancels the calls in mCalls and the subscriptions from addDisposable, and unbinds views. The
 * static helpers for status bar height, top margin and the onMessageEvent check are shared with
 * BaseFragment.
 */
package com.qualeza.latte.delegates;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.hjq.toast.ToastUtils;
import com.qualeza.latte.app.MessageEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import com.alibaba.android.arouter.launcher.ARouter;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import permissions.dispatcher.PermissionRequest;
import retrofit2.Call;

/**
 * Activity 基类：设置布局、绑定 ButterKnife、透明状态栏、接收 EventBus 事件，
 * 页面销毁时取消请求和订阅
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Both are this activity, set at the start of onCreate; they are null before that.
     */
    protected Context mContext;
    protected AppCompatActivity _mActivity;
    /**
     * 页面发出的请求，onDestroy 时取消
     */
    protected List<Call> mCalls = new ArrayList<>();

    /**
     * Created on the first addDisposable, so it stays null for screens that never subscribe.
     */
    private CompositeDisposable mDisposables;
    private Unbinder mUnbinder;
    /**
     * Set only after register has run, so onDestroy unregisters exactly what onCreate registered.
     */
    private boolean mEventBusRegistered = false;

    /**
     * @return 布局 id
     */
    public abstract int setLayout();

    protected abstract void onBindView(@Nullable Bundle savedInstanceState);

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        _mActivity = this;
        // Runs before setContentView, so the window flags are in place for the first layout pass;
        // it calls isLightStatusBar, so an override of that must not rely on fields set in
        // onBindView.
        initStatusBar();
        setContentView(setLayout());
        // Binding follows setContentView because the views must exist first; bound fields are
        // usable from onBindView on.
        mUnbinder = ButterKnife.bind(this);
        // the extras of a route go into the @Autowired fields
        ARouter.getInstance().inject(this);
        // Registration comes before onBindView, so the event handlers are already live while the
        // subclass sets up.
        if (useRxBus()) {
            EventBus.getDefault().register(this);
            mEventBusRegistered = true;
        }
        onBindView(savedInstanceState);
    }

    /**
     * 是否接收 EventBus 事件：默认在子类重写了 onMessageEvent 时接收
     */
    public boolean useRxBus() {
        // Example: for a screen class that declares onMessageEvent(MessageEvent), the walk finds
        // it and returns true; a screen that only inherits the empty method here returns false and
        // is never registered. Subclasses may override this to force either answer.
        return overridesMessageEvent(getClass(), BaseActivity.class);
    }

    /**
     * 状态栏文字和图标是否用深色
     */
    public boolean isLightStatusBar() {
        // Read only once, in onCreate through initStatusBar, so changing the answer later has no
        // effect until the activity is recreated.
        return false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
    }

    public void showMessage(String message) {
        ToastUtils.show(message);
    }

    /**
     * 给标题栏加上状态栏高度的上边距（页面内容画在透明状态栏下面）
     */
    public void setStatusBarHeight(View view) {
        // The height is read from resources again on every call.
        addStatusBarMargin(view, getStatusBarHeight(this));
    }

    /**
     * 权限说明弹框：继续则重新申请，取消则按拒绝处理
     */
    public void showRationaleDialog(final PermissionRequest request) {
        // The dialog cannot be cancelled, so the request always ends in proceed or cancel and the
        // permission flow never stalls.
        new AlertDialog.Builder(this)
                .setTitle("权限说明")
                .setMessage("该功能需要您授予相应的权限")
                .setPositiveButton("继续", (dialog, which) -> request.proceed())
                .setNegativeButton("取消", (dialog, which) -> request.cancel())
                .setCancelable(false)
                .show();
    }

    public void hideSoftKeyboard() {
        final View focus = getCurrentFocus();
        final InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }
        // With no focused view, the decor view's window token is used, which still closes a
        // keyboard opened from this window.
        final View target = focus != null ? focus : getWindow().getDecorView();
        imm.hideSoftInputFromWindow(target.getWindowToken(), 0);
    }

    /**
     * 订阅随页面销毁而取消
     */
    public void addDisposable(Disposable disposable) {
        // Created lazily; subscriptions added here are disposed in onDestroy.
        if (mDisposables == null) {
            mDisposables = new CompositeDisposable();
        }
        mDisposables.add(disposable);
    }

    @Override
    protected void onDestroy() {
        // Unregistering comes first, so no event reaches the screen while it is being torn down.
        if (mEventBusRegistered) {
            EventBus.getDefault().unregister(this);
            mEventBusRegistered = false;
        }
        // Null entries and calls already cancelled are skipped; the list is emptied afterwards, so
        // nothing is cancelled twice.
        for (Call call : mCalls) {
            if (call != null && !call.isCanceled()) {
                call.cancel();
            }
        }
        mCalls.clear();
        if (mDisposables != null) {
            // clear disposes every subscription but keeps the container usable, so a later
            // addDisposable still works.
            mDisposables.clear();
        }
        // Views are unbound last, after the work that might still touch them has been stopped.
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
        super.onDestroy();
    }

    private void initStatusBar() {
        final Window window = getWindow();
        // FLAG_TRANSLUCENT_STATUS must be off and FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS on for
        // setStatusBarColor to take effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // LAYOUT_FULLSCREEN draws content under the status bar, so a top bar needs
        // setStatusBarHeight; LAYOUT_STABLE keeps the insets steady when the bars show or hide.
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        if (isLightStatusBar()) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        window.getDecorView().setSystemUiVisibility(flags);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    static int getStatusBarHeight(Context context) {
        // Looks up the platform dimension by name and returns 0 when the device has none, so the
        // callers then add no margin.
        final int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
    }

    /**
     * Sets the top margin to the status bar height; parents without margins get top padding
     * instead.
     */
    static void addStatusBarMargin(View view, int statusBarHeight) {
        // A null view is ignored.
        if (view == null) {
            return;
        }
        final ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp instanceof ViewGroup.MarginLayoutParams) {
            final ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) lp;
            // The top margin is replaced, not added to: with a status bar of 72 px and an earlier
            // top margin of 16, the result is 72, and calling again still gives 72.
            mlp.setMargins(mlp.leftMargin, statusBarHeight, mlp.rightMargin, mlp.bottomMargin);
            view.setLayoutParams(mlp);
        } else {
            // Also used when the view has no layout params yet; only the top padding changes, and
            // the other sides keep their values.
            view.setPadding(view.getPaddingLeft(), statusBarHeight, view.getPaddingRight(), view.getPaddingBottom());
        }
    }

    /**
     * True when a class below base declares its own onMessageEvent(MessageEvent).
     */
    static boolean overridesMessageEvent(Class<?> clazz, Class<?> base) {
        // Walks from the runtime class up to, but not including, base; getDeclaredMethod sees only
        // methods declared in that class itself, so the empty base method never counts. A null
        // superclass ends the walk if base is not an ancestor.
        for (Class<?> c = clazz; c != null && c != base; c = c.getSuperclass()) {
            try {
                c.getDeclaredMethod("onMessageEvent", MessageEvent.class);
                // The first hit wins, so an override in any class between the runtime class and
                // base counts.
                return true;
            } catch (NoSuchMethodException ignored) {
                // 继续查父类
            }
        }
        return false;
    }
}
