/*
 * Each bound row's swipe layout gets one PositionListener, stored as a view tag, whose position is
 * updated on every bind. The listeners share openPosition and openLayout, so opening one row
 * closes the previously open one. Rebinding closes a recycled layout that is not at the open
 * position.
 */
package de.torvatec.connected.lib.find_mate.customview.swipeview;

import android.view.View;

/**
 * Keeps at most one swipe row of a list open and lets recycled rows show their own position's state.
 */
public class SwipeItemManager
{
    private static final int NONE = -1;

    private final SwipeLayoutProvider provider;
    private int openPosition = NONE;
    private FindMateTagSwipeLayout openLayout;

    public SwipeItemManager(SwipeLayoutProvider provider)
    {
        this.provider = provider;
    }

    public void bindSwipeItem(View itemView, int position)
    {
        View view = itemView.findViewById(provider.getItemLayoutId(position));
        if (!(view instanceof FindMateTagSwipeLayout))
        {
            // Rows without a swipe layout at that id are left alone.
            return;
        }
        FindMateTagSwipeLayout layout = (FindMateTagSwipeLayout) view;
        PositionListener listener = (PositionListener) layout.getTag(provider.getItemLayoutId(position));
        // The tag is set only once per layout, so recycling the layout does not stack listeners on
        // it.
        if (listener == null)
        {
            listener = new PositionListener();
            layout.setTag(provider.getItemLayoutId(position), listener);
            layout.addSwipeListener(listener);
        }
        listener.position = position;
        // A recycled layout may still show an earlier position's open state; it is closed unless
        // this position is the open one.
        if (position != openPosition && layout.getOpenStatus() != FindMateTagSwipeLayout.OpenStatus.CLOSE)
        {
            layout.close();
        }
    }

    private final class PositionListener implements FindMateTagSwipeLayout.SwipeListener
    {
        int position;

        @Override
        public void onOpen(FindMateTagSwipeLayout layout)
        {
            if (openLayout != null && openLayout != layout)
            {
                openLayout.close();
            }
            openLayout = layout;
            openPosition = position;
        }

        @Override
        public void onClose(FindMateTagSwipeLayout layout)
        {
            // Only the tracked layout clears the state, so a close coming from any other row
            // leaves the open position untouched.
            if (openLayout == layout)
            {
                openLayout = null;
                openPosition = NONE;
            }
        }
    }
}
