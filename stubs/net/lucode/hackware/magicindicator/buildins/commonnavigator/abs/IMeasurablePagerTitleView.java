/*
 * Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), because no registry here
 * serves that library. A title that knows where its content (e.g. its text) is, in the navigator's coordinates.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IMeasurablePagerTitleView extends IPagerTitleView {

    int getContentLeft();

    int getContentTop();

    int getContentRight();

    int getContentBottom();
}
