package de.torvatec.connected.lib.find_mate.customview.swipeview;

/**
 * Names the swipe row of each list position.
 */
public interface SwipeLayoutProvider
{
    /**
     * @return the view id of the FindMateTagSwipeLayout in the row at the position
     */
    int getItemLayoutId(int position);
}
