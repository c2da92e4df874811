/*
 * Stand-in for MagicIndicator's IPagerTitleView, not the library itself.
 * A tab title (a View) that the navigator tells when it is selected and how far the pager has
 * moved onto it (enter) or off it (leave), as a fraction from 0 to 1.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerTitleView {

    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);

    void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight);

    void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight);
}
