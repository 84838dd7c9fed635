/*
 * Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), because no registry here
 * serves that library. One title of a CommonNavigator: told when it gets or loses the selection, and how far
 * the pager has moved towards (enter) or away from (leave) it while scrolling.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerTitleView {

    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);

    /**
     * @param leavePercent 0 while fully selected, 1 once fully left
     */
    void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight);

    /**
     * @param enterPercent 0 while not entered at all, 1 once fully selected
     */
    void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight);
}
