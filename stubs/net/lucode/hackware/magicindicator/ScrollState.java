/*
 * Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), because no registry here
 * serves that library. The pager scroll states the navigator is told about (the values of ViewPager / ViewPager2).
 */
package net.lucode.hackware.magicindicator;

public final class ScrollState {
    public static final int SCROLL_STATE_IDLE = 0;
    public static final int SCROLL_STATE_DRAGGING = 1;
    public static final int SCROLL_STATE_SETTLING = 2;

    private ScrollState() {
    }
}
