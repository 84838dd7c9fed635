/*
 * Link handler for TextViews holding URLSpans. Pressing a link selects its text, and releasing on
 * it appends systemType=android&from=app to the link's URL. The URL then opens in-app through
 * AuthDetailDelegate under a fixed title. A touch that lands off any link clears the selection and
 * falls through to the standard LinkMovementMethod handling. One shared instance is created lazily
 * and keeps the context it was first given.
 */
package com.tormevel.yrg;

import android.content.Context;
import android.os.Build;
import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.method.MovementMethod;
import android.text.style.URLSpan;
import android.view.MotionEvent;
import android.widget.TextView;

import com.qualeza.latte.ec.mine.delegate.AuthDetailDelegate;

public class WebLinkMethod extends LinkMovementMethod {
    /**
     * Created on the first getInstance call. Later calls return the same object and ignore their
     * context argument.
     */
    private static WebLinkMethod instance;
    /**
     * The first caller's context, used to start the link's activity for every later tap too.
     */
    private Context context;

    private WebLinkMethod(Context context) {
        this.context = context;
    }

    public static MovementMethod getInstance(Context context) {
        if (instance == null)
            instance = new WebLinkMethod(context);
        return instance;
    }

    // 按下时选中被点击的链接文字，抬起时打开该链接对应的协议页
    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer,
                                MotionEvent event) {
        int action = event.getAction();

        if (action == MotionEvent.ACTION_UP ||
                action == MotionEvent.ACTION_DOWN) {
            // The touch point is turned into layout coordinates by removing padding and adding
            // scroll. For example, x=120 with left padding 20 and no scroll gives x=100.
            int x = (int) event.getX();
            int y = (int) event.getY();

            x -= widget.getTotalPaddingLeft();
            y -= widget.getTotalPaddingTop();

            x += widget.getScrollX();
            y += widget.getScrollY();

            Layout layout = widget.getLayout();
            int line = layout.getLineForVertical(y);
            // Finds the line at y, then the character offset closest to x on that line. That
            // offset is the one checked for link spans.
            int off = layout.getOffsetForHorizontal(line, x);

            URLSpan[] link = buffer.getSpans(off, off, URLSpan.class);

            if (link.length != 0) {
                if (action == MotionEvent.ACTION_UP) {
                    String url = link[0].getURL();

                    if (!TextUtils.isEmpty(url)) {
                        // Picks the separator by whether a query already exists: a URL ending in
                        // ?id=41 gains &systemType=android&from=app, while one without ? gains
                        // ?systemType=android&from=app.
                        if (url.contains("?")) {
                            url += "&systemType" + "=android&from=app";
                        } else {
                            url += "?systemType" + "=android&from=app";
                        }
                    }
                    // AuthDetailDelegate.newInstance supplies the Intent that is launched with the
                    // kept context.
                    context.startActivity(AuthDetailDelegate.newInstance(context, "协议", url));
                } else if (action == MotionEvent.ACTION_DOWN) {
                    Selection.setSelection(buffer,
                            buffer.getSpanStart(link[0]),
                            buffer.getSpanEnd(link[0]));
                }
                // A hit on a link consumes both press and release, so the default movement
                // handling does not also act on them.
                return true;
            } else {
                Selection.removeSelection(buffer);
            }
        }
        return super.onTouchEvent(widget, buffer, event);
    }

    /**
     * 获取厂商
     */
    public static String getDeviceBrand() {
        // Returns the brand string reported by the device build.
        return Build.BRAND;

    }
}
