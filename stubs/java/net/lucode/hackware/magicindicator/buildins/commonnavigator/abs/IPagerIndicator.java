/*
 * Stand-in for MagicIndicator's IPagerIndicator, not the library itself.
 * The mark (a View laid over the titles) that follows the pager: the navigator gives it each
 * title's bounds and the text's bounds inside it, then the scroll position.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.graphics.Rect;

import java.util.List;

public interface IPagerIndicator {

    void onPositionDataProvide(List<Rect> titleBounds, List<Rect> contentBounds);

    void onPageScrolled(int position, float positionOffset);
}
