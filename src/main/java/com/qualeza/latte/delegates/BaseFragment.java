/*
 * Runs the shared lifecycle of the app's fragments. onAttach records the context and the host,
 * onCreateView builds the root from setLayout, and onViewCreated binds views, injects route values
 * and registers with EventBus when needed, then calls onBindView with the root. Everything tied to
 * the view is released in onDestroyView. A fragment on the back stack therefore gets no events and
 * holds no requests or bindings until its view is created again. The status bar and event checks
 * reuse BaseActivity's static helpers.
 */
package com.qualeza.latte.delegates;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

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
 * Fragment 基类：setLayout 给出布局 id 或 View，onBindView 里初始化页面；
 * 绑定 ButterKnife、接收 EventBus 事件，视图销毁时取消请求和订阅
 */
public abstract class BaseFragment extends Fragment {

    /**
     * Set in onAttach and never cleared.
     */
    protected Context mContext;
    protected FragmentActivity _mActivity;
    /**
     * 根布局
     */
    protected View parentView;
    /**
     * 页面发出的请求，onDestroyView 时取消
     */
    protected List<Call> mCalls = new ArrayList<>();

    /**
     * Created on the first addDisposable.
     */
    private CompositeDisposable mDisposables;
    private Unbinder mUnbinder;
    /**
     * Guards against a second register when onViewCreated runs again for a recreated view;
     * onDestroyView resets it.
     */
    private boolean mEventBusRegistered = false;

    /**
     * @return 布局 id (Integer) 或者 View
     */
    public abstract Object setLayout();

    public abstract void onBindView(@Nullable Bundle savedInstanceState, @NonNull View rootView);

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
        _mActivity = requireActivity();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // parentView is kept so that hideSoftKeyboard can fall back to it.
        parentView = createRootView(setLayout(), inflater, container);
        return parentView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binds against the new root each time, since the fragment may outlive several views.
        mUnbinder = ButterKnife.bind(this, view);
        // the arguments of a route go into the @Autowired fields
        ARouter.getInstance().inject(this);
        // Registration comes before onBindView, so the event handlers are live while the page sets
        // up.
        if (useRxBus() && !mEventBusRegistered) {
            EventBus.getDefault().register(this);
            mEventBusRegistered = true;
        }
        onBindView(savedInstanceState, view);
    }

    /**
     * 是否接收 EventBus 事件：默认在子类重写了 onMessageEvent 时接收
     */
    public boolean useRxBus() {
        // The walk stops at BaseFragment, so only an onMessageEvent declared below it counts.
        return BaseActivity.overridesMessageEvent(getClass(), BaseFragment.class);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
    }

    public void showMessage(String message) {
        ToastUtils.show(message);
    }

    /**
     * 给标题栏加上状态栏高度的上边距
     */
    public void setStatusBarHeight(View view) {
        // requireContext throws when the fragment is not attached, so call this only while it is
        // attached.
        BaseActivity.addStatusBarMargin(view, BaseActivity.getStatusBarHeight(requireContext()));
    }

    /**
     * 状态栏文字和图标改为深色
     */
    public void setLightStatusBar() {
        // Does nothing when the fragment is detached; the flag is ORed onto the current ones, so
        // flags already set, such as the full-screen layout, stay.
        if (getActivity() == null) {
            return;
        }
        final View decor = getActivity().getWindow().getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    /**
     * 权限说明弹框：继续则重新申请，取消则按拒绝处理
     */
    public void showRationaleDialog(final PermissionRequest request) {
        // requireContext makes this throw if the fragment is detached; the dialog cannot be
        // cancelled, so the request always ends in proceed or cancel.
        new AlertDialog.Builder(requireContext())
                .setTitle("权限说明")
                .setMessage("该功能需要您授予相应的权限")
                .setPositiveButton("继续", (dialog, which) -> request.proceed())
                .setNegativeButton("取消", (dialog, which) -> request.cancel())
                .setCancelable(false)
                .show();
    }

    public void hideSoftKeyboard() {
        if (getActivity() == null) {
            return;
        }
        final InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }
        // Token order: the activity's focused view, then this fragment's root, then the window's
        // decor view.
        View target = getActivity().getCurrentFocus();
        if (target == null) {
            target = parentView != null ? parentView : getActivity().getWindow().getDecorView();
        }
        imm.hideSoftInputFromWindow(target.getWindowToken(), 0);
    }

    /**
     * 订阅随视图销毁而取消
     */
    public void addDisposable(Disposable disposable) {
        // Created lazily; cleared in onDestroyView.
        if (mDisposables == null) {
            mDisposables = new CompositeDisposable();
        }
        mDisposables.add(disposable);
    }

    @Override
    public void onDestroyView() {
        // Unregistering here rather than in onDestroy stops events while the fragment sits on the
        // back stack without a view.
        if (mEventBusRegistered) {
            EventBus.getDefault().unregister(this);
            mEventBusRegistered = false;
        }
        for (Call call : mCalls) {
            if (call != null && !call.isCanceled()) {
                call.cancel();
            }
        }
        mCalls.clear();
        // clear keeps the container usable for the next view's subscriptions.
        if (mDisposables != null) {
            mDisposables.clear();
        }
        if (mUnbinder != null) {
            // The bound views belong to the old root, so they are released with it.
            mUnbinder.unbind();
            mUnbinder = null;
        }
        super.onDestroyView();
    }

    /**
     * Inflates a layout id, or takes a ready View (detached from any old parent first).
     */
    static View createRootView(Object layout, LayoutInflater inflater, @Nullable ViewGroup container) {
        if (layout instanceof Integer) {
            // attachToRoot is false because the fragment manager adds the returned view to
            // container itself.
            return inflater.inflate((Integer) layout, container, false);
        } else if (layout instanceof View) {
            final View view = (View) layout;
            // A view can have only one parent, so a reused View is detached first; otherwise
            // adding it would throw.
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            return view;
        }
        // Any other type, null included, fails here when the view is created.
        throw new ClassCastException("setLayout() must return a layout id or a View");
    }
}
