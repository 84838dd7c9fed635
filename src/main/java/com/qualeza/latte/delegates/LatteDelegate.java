/*
 * Adds lazy loading and back navigation to BaseFragment. onResume runs onLazyInitView the first
 * time after each new view and passes it the Bundle saved at onCreate. SupportDelegate pops the
 * page from the parent fragment manager, or falls back to the activity's back handling.
 */
package com.qualeza.latte.delegates;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

/**
 * 可懒加载的 Fragment 基类：onLazyInitView 在页面第一次可见时调用一次；
 * getSupportDelegate().pop() 关闭当前页面
 */
public abstract class LatteDelegate extends BaseFragment {

    private final SupportDelegate mSupportDelegate = new SupportDelegate();
    /**
     * True once onLazyInitView has run for the current view.
     */
    private boolean mLazyInitDone = false;
    /**
     * The state from onCreate; it is not refreshed when the view is recreated.
     */
    private Bundle mSavedInstanceState = null;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mSavedInstanceState = savedInstanceState;
    }

    /**
     * A resumed fragment is the one on screen (ViewPager2 resumes only the current page), so the
     * first onResume is the first time it is visible.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Later resumes of the same view, such as returning from another activity, skip the call.
        if (!mLazyInitDone) {
            mLazyInitDone = true;
            onLazyInitView(mSavedInstanceState);
        }
    }

    @Override
    public void onDestroyView() {
        // A new view gets its own lazy init when it is shown again.
        mLazyInitDone = false;
        super.onDestroyView();
    }

    /**
     * 第一次可见时调用，适合在这里加载数据
     */
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
    }

    public SupportDelegate getSupportDelegate() {
        return mSupportDelegate;
    }

    /**
     * @return 承载页面的 Activity
     */
    public FragmentActivity getProxyActivity() {
        return _mActivity;
    }

    /**
     * 页面栈操作
     */
    public class SupportDelegate {

        /**
         * Pops this page off the back stack, or hands the back press to the host when there is no
         * stack to pop (the host then closes).
         */
        public void pop() {
            // A detached fragment has no fragment manager, and getParentFragmentManager would
            // throw.
            if (!isAdded()) {
                return;
            }
            final FragmentManager manager = getParentFragmentManager();
            if (manager.getBackStackEntryCount() > 0) {
                manager.popBackStack();
            } else {
                // Goes through the dispatcher, so registered back callbacks run first; with none,
                // the activity's default back handling applies.
                requireActivity().getOnBackPressedDispatcher().onBackPressed();
            }
        }
    }
}
