/*
 * Transient popup announcing a recent purchase. It builds its sentence from the given text and
 * minute count, plays a grow-and-fade animation on show, and closes itself two seconds after that
 * animation ends. The auto-close goes through a static listener and runnable that hold the popup
 * only weakly, so the pending delayed post does not keep it reachable; if it has been collected,
 * the runnable does nothing. Dismissal slides the content out sideways.
 */
package com.qualeza.latte.ec.widget;

import android.content.Context;
import android.os.Handler;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

import androidx.appcompat.widget.AppCompatTextView;

import com.zenvotix.latte.ec.R;

import java.lang.ref.WeakReference;
import java.util.concurrent.ScheduledExecutorService;

import razerdp.basepopup.BasePopupWindow;

public class IndexRandowDialog extends BasePopupWindow {
    AppCompatTextView mTvTitle;
    private AnimationSet mAnimationSet;
    private ScheduledExecutorService mExecutorService = null;

    public IndexRandowDialog(Context context, String message, int status) {
        super(context);
        setContentView(createPopupById(R.layout.dialog_index_radom));
        mTvTitle = findViewById(R.id.tvRandom);
        // The int argument is inserted as the minute count in the fixed sentence.
        if (mTvTitle != null)
            mTvTitle.setText(message + "于" + status + "分钟前购买了一件商品");
    }


    /**
     * Scales from 1x to 2x about the view's center while fading from full opacity to 0.2. The
     * set's 400 ms duration is pushed to both children, so the 200 ms given to the scale does not
     * take effect. With fillAfter false, the view returns to normal size and opacity when the
     * animation ends.
     */
    private Animation buildAnima() {
        ScaleAnimation scaleAnimation = new ScaleAnimation(1.0f, 2.0f, 1.0f, 2.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setDuration(200);
        scaleAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        scaleAnimation.setFillAfter(false);

        AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.2f);
        alphaAnimation.setDuration(400);
        alphaAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        alphaAnimation.setFillAfter(false);

        mAnimationSet = new AnimationSet(false);
        mAnimationSet.setDuration(400);
        mAnimationSet.addAnimation(scaleAnimation);
        mAnimationSet.addAnimation(alphaAnimation);
        // This listener is what schedules the automatic close.
        mAnimationSet.setAnimationListener(new MyAnimationListener(this));
        return mAnimationSet;
    }


    @Override
    protected Animation onCreateShowAnimation() {
        return buildAnima();
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        // Moves from the current position to one parent width to the right, with no vertical
        // change, over 350 ms.
        TranslateAnimation translateAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_PARENT, 0f
                , Animation.RELATIVE_TO_PARENT, 1f, Animation.RELATIVE_TO_PARENT, 0f
                , Animation.RELATIVE_TO_PARENT, 0f);
        translateAnimation.setInterpolator(new DecelerateInterpolator());
        translateAnimation.setDuration(350);
        return translateAnimation;
    }

    private static class MyAnimationListener implements Animation.AnimationListener {

        private WeakReference<BasePopupWindow> basePopupWindowWeakReference;

        /**
         * Bound to the looper of the thread that creates the listener, which happens when the show
         * animation is built.
         */
        private Handler handler = new Handler();

        public MyAnimationListener(BasePopupWindow basePopupWindow) {
            basePopupWindowWeakReference = new WeakReference<>(basePopupWindow);
        }

        @Override
        public void onAnimationStart(Animation animation) {


        }

        @Override
        public void onAnimationEnd(Animation animation) {
            // 动画结束两秒后自动关闭弹窗
            handler.postDelayed(new MyEndRunnable(basePopupWindowWeakReference), 2000);

        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }
    }

    private static class MyEndRunnable implements Runnable {
        private WeakReference<BasePopupWindow> basePopupWindowWeakReference;

        public MyEndRunnable(WeakReference<BasePopupWindow> basePopupWindowWeakReference) {
            this.basePopupWindowWeakReference = basePopupWindowWeakReference;
        }

        @Override
        public void run() {
            if (basePopupWindowWeakReference.get() != null) {
                basePopupWindowWeakReference.get().dismiss();
            }
        }
    }

}
