/*
 * Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), because no registry here
 * serves that library. The tab strip a MagicIndicator holds: it follows the pager's scroll and selection.
 */
package net.lucode.hackware.magicindicator.abs;

public interface IPagerNavigator {

    /**
     * Called when it is set on a MagicIndicator: builds its views.
     */
    void onAttachToMagicIndicator();

    void onDetachFromMagicIndicator();

    /**
     * Rebuilds the titles and the indicator from the adapter.
     */
    void notifyDataSetChanged();

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);
}
