/*
 * Starts an add-to-cart animation that moves goodsImg from the add button towards the cart view.
 * It takes the start point from cartImg's window position and the end point from menuQty's, and
 * fixes a middle point between them. Then BezierUtil.startAnimationForJd runs the animation and
 * receives the listener.
 */
package com.qualeza.latte.ui.animation;

import android.view.View;
import android.widget.ImageView;

import com.qualeza.latte.delegates.LatteDelegate;
import com.qualeza.latte.ui.dimen.ScreenUtils;

public final class BezierAnimation {
    public static void addCart(LatteDelegate latteDelegate, View cartImg, View menuQty, ImageView goodsImg, BezierUtil.AnimationListener listener) {
        // 获取添加按钮的位置
        int[] startsLoc = new int[2];
        //获取起点坐标
        cartImg.getLocationInWindow(startsLoc);
        // Start x is the button's horizontal centre, while y stays at its top edge.
        startsLoc[0] = startsLoc[0] + cartImg.getWidth() / 2;//贝塞尔起点x
        int[] start_loc = new int[]{startsLoc[0], startsLoc[1]};//贝塞尔起点坐标
        /*这里就是用于做动画的view */
        BezierUtil.createAnimLayout(latteDelegate.getProxyActivity()).addView(goodsImg);
        View ball = BezierUtil.addViewToAnimLayout(latteDelegate.getContext(), goodsImg, startsLoc, true);
        // A null ball ends the method, so no animation runs here and the listener is never passed
        // on.
        if (ball == null) {
            return;
        }
        // 获取购物车控件位置
        int[] cart_pos = new int[2];
        menuQty.getLocationInWindow(cart_pos);
        // End point is the cart view's centre, moved 48 pixels left on x.
        final int end_x = cart_pos[0] + menuQty.getWidth() / 2 - 48; //贝塞尔终点x
        final int end_y = cart_pos[1] + menuQty.getHeight() / 2;  //贝塞尔终点y
        int bowValue = ScreenUtils.getScreenHeight(latteDelegate.getContext()) / 10;
        // 添加各个点的坐标
        int[] mid_loc = new int[2];
        // Middle x is halfway between start and end x, for example (540 + 900) / 2 = 720.
        mid_loc[0] = (end_x + start_loc[0]) / 2;
        // Middle y is a tenth of screen height (1920 gives 192), whatever the start and end
        // heights are.
        mid_loc[1] = bowValue;
        BezierUtil.startAnimationForJd(ball, 0, 0, start_loc[0], start_loc[1], mid_loc[0], mid_loc[1], end_x, end_y, listener);
    }
}
