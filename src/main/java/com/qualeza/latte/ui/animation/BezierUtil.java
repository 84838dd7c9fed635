/*
 * Runs a fly-to-target animation in three steps, done in order. createAnimLayout adds an empty
 * overlay to the window, and the caller adds its view to that overlay and positions it with
 * addViewToAnimLayout. startAnimationForJd then moves and shrinks the view along a quadratic
 * curve, and removes the view and the overlay when done.
 */
package com.qualeza.latte.ui.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.FrameLayout;

/**
 * Add-to-cart flight: a transparent layer over the whole window, a view placed in it at a window
 * position, and a quadratic Bezier move of that view from a start point over a control point to
 * an end point.
 */
public final class BezierUtil {

    private static final long DURATION = 600L;

    private BezierUtil() {
    }

    /**
     * Told when the flying view has landed and been removed.
     */
    public interface AnimationListener {
        void onAnimationEnd();
    }

    /**
     * Adds a full-window, transparent layer to the activity's decor view and returns it.
     */
    public static ViewGroup createAnimLayout(Activity activity) {
        final ViewGroup rootView = (ViewGroup) activity.getWindow().getDecorView();
        final FrameLayout animLayout = new FrameLayout(activity);
        animLayout.setLayoutParams(new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        animLayout.setBackgroundResource(android.R.color.transparent);
        // Left non-clickable so touches on the empty overlay reach the views underneath.
        animLayout.setClickable(false);
        // The overlay stays in the decor view until the end handler of startAnimationForJd finds
        // it with no children left.
        rootView.addView(animLayout);
        return animLayout;
    }

    /**
     * Places view, already added to an anim layer, with its top-left at location (window px).
     * wrapContent true sizes it to its content, false keeps its current size. Returns null when
     * the view is not in a FrameLayout layer.
     */
    public static View addViewToAnimLayout(Context context, View view, int[] location, boolean wrapContent) {
        // Returns null without touching the view when it is null, when location has fewer than two
        // entries, or when the view's parent is not a FrameLayout.
        if (view == null || location == null || location.length < 2
                || !(view.getParent() instanceof FrameLayout)) {
            return null;
        }
        // A view that has not been measured yet reports width 0, so it falls back to WRAP_CONTENT
        // instead of getting a zero-size box.
        final int width = wrapContent || view.getWidth() == 0 ? ViewGroup.LayoutParams.WRAP_CONTENT : view.getWidth();
        final int height = wrapContent || view.getHeight() == 0 ? ViewGroup.LayoutParams.WRAP_CONTENT : view.getHeight();
        final FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, height);
        // The margins place the view's top-left inside the layer, and the layer fills the decor
        // view. So location works as window coordinates, such as those from
        // View.getLocationInWindow.
        params.leftMargin = location[0];
        params.topMargin = location[1];
        view.setLayoutParams(params);
        return view;
    }

    /**
     * Moves view along the curve start → control → end (window px); offsetX/offsetY shift the
     * whole path. The view must sit at (startX, startY), as addViewToAnimLayout puts it. At the
     * end the view and its layer are removed and listener (may be null) is called.
     */
    public static void startAnimationForJd(final View view, int offsetX, int offsetY,
                                           final int startX, final int startY,
                                           final int controlX, final int controlY,
                                           final int endX, final int endY,
                                           final AnimationListener listener) {
        final ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(DURATION);
        // With an accelerating interpolator the view leaves slowly and speeds up toward the end
        // point.
        animator.setInterpolator(new AccelerateInterpolator());
        animator.addUpdateListener(animation -> {
            final float t = (float) animation.getAnimatedValue();
            final float u = 1 - t;
            // Quadratic Bezier point; with start 0, control 100 and end 200, t=0.5 gives 0.25·0 +
            // 0.5·100 + 0.25·200 = 100.
            final float x = u * u * startX + 2 * t * u * controlX + t * t * endX;
            final float y = u * u * startY + 2 * t * u * controlY + t * t * endY;
            // The view stays laid out at the start point, so the translation is the curve point
            // minus start, plus the fixed offset; at t=0 it equals the offset alone.
            view.setTranslationX(x - startX + offsetX);
            view.setTranslationY(y - startY + offsetY);
            // 飞行中逐渐缩小
            final float scale = 1 - 0.5f * t;
            // Scale falls linearly from 1 at t=0 to 0.5 at t=1, for example 0.75 at t=0.5.
            view.setScaleX(scale);
            view.setScaleY(scale);
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                view.setVisibility(View.GONE);
                // The parent is read when the animation ends. The overlay is removed only if this
                // view was its last child, so other views still flying in the same overlay keep it
                // attached.
                final ViewGroup layer = (ViewGroup) view.getParent();
                if (layer != null) {
                    layer.removeView(view);
                    final ViewGroup root = (ViewGroup) layer.getParent();
                    if (root != null && layer.getChildCount() == 0) {
                        root.removeView(layer);
                    }
                }
                // Runs after the removal, so the listener already sees the view detached.
                if (listener != null) {
                    listener.onAnimationEnd();
                }
            }
        });
        animator.start();
    }
}
