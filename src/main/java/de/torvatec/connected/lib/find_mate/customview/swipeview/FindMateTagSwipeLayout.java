/*
 * The surface (the last child) is dragged horizontally by a ViewDragHelper. It is clamped between
 * its closed position at the left padding and an open position shifted left by the width of child
 * 0. A release, or a call to open or close, starts a settle animation that computeScroll drives.
 * When the animation stops, report tells listeners about a change to OPEN or CLOSE, never MIDDLE.
 * lastReported also lets onLayout keep an open row open.
 */
package de.torvatec.connected.lib.find_mate.customview.swipeview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Row that slides its top child (the surface) to the left to uncover the actions of its first
 * child (the bottom view).
 */
public class FindMateTagSwipeLayout extends FrameLayout
{
    public enum OpenStatus
    {
        OPEN,
        CLOSE,
        MIDDLE
    }

    /**
     * Told when the row settles open or closed.
     */
    public interface SwipeListener
    {
        void onOpen(FindMateTagSwipeLayout layout);

        void onClose(FindMateTagSwipeLayout layout);
    }

    private final ViewDragHelper dragHelper;
    private final List<SwipeListener> listeners = new ArrayList<>();
    /**
     * Starts as CLOSE to match a freshly laid-out surface, so no close event is sent for a row
     * that was never opened.
     */
    private OpenStatus lastReported = OpenStatus.CLOSE;

    public FindMateTagSwipeLayout(Context context)
    {
        this(context, null);
    }

    public FindMateTagSwipeLayout(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        dragHelper = ViewDragHelper.create(this, new DragCallback());
    }

    public void addSwipeListener(SwipeListener listener)
    {
        listeners.add(listener);
    }

    private View getSurfaceView()
    {
        return getChildCount() == 0 ? null : getChildAt(getChildCount() - 1);
    }

    private int getDragDistance()
    {
        // With fewer than two children there is nothing to uncover: a distance of 0 makes the open
        // and closed positions the same, so the row cannot move.
        return getChildCount() < 2 ? 0 : getChildAt(0).getWidth();
    }

    public OpenStatus getOpenStatus()
    {
        View surface = getSurfaceView();
        // Closed is tested first, so with a zero drag distance, where both positions coincide, the
        // row counts as closed.
        if (surface == null || surface.getLeft() == getPaddingLeft())
        {
            return OpenStatus.CLOSE;
        }
        if (surface.getLeft() == getPaddingLeft() - getDragDistance())
        {
            return OpenStatus.OPEN;
        }
        return OpenStatus.MIDDLE;
    }

    public void open()
    {
        settle(getPaddingLeft() - getDragDistance());
    }

    public void close()
    {
        settle(getPaddingLeft());
    }

    private void settle(int left)
    {
        View surface = getSurfaceView();
        if (surface == null)
        {
            return;
        }
        // smoothSlideViewTo returns false when the surface is already at the target, so no
        // animation frames follow and the state is reported right away; otherwise computeScroll
        // reports once the animation ends.
        if (dragHelper.smoothSlideViewTo(surface, left, surface.getTop()))
        {
            ViewCompat.postInvalidateOnAnimation(this);
        } else
        {
            report();
        }
    }

    private void report()
    {
        OpenStatus status = getOpenStatus();
        if (status == OpenStatus.MIDDLE || status == lastReported)
        {
            return;
        }
        lastReported = status;
        // Iterating over a copy lets a listener add listeners during its callback without a
        // ConcurrentModificationException.
        for (SwipeListener listener : new ArrayList<>(listeners))
        {
            if (status == OpenStatus.OPEN)
            {
                listener.onOpen(this);
            } else
            {
                listener.onClose(this);
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom)
    {
        super.onLayout(changed, left, top, right, bottom);
        // The bottom view sits at the right edge, under the part the surface uncovers.
        if (getChildCount() >= 2)
        {
            View bottomView = getChildAt(0);
            int width = right - left - getPaddingRight();
            bottomView.layout(width - bottomView.getMeasuredWidth(), bottomView.getTop(), width, bottomView.getBottom());
            // FrameLayout has just placed the surface back at the padding, so an open row is
            // shifted again by the difference. For example, with padding 0, a bottom width of 120
            // and a current left of 0, the offset is -120.
            if (lastReported == OpenStatus.OPEN)
            {
                View surface = getSurfaceView();
                surface.offsetLeftAndRight(getPaddingLeft() - getDragDistance() - surface.getLeft());
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev)
    {
        return dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        dragHelper.processTouchEvent(event);
        // Returning true keeps the rest of the gesture coming to this view.
        return true;
    }

    @Override
    public void computeScroll()
    {
        // Called on each frame while settling; continueSettling moves the surface one step and
        // returns false once the surface has stopped.
        if (dragHelper.continueSettling(true))
        {
            ViewCompat.postInvalidateOnAnimation(this);
        } else
        {
            report();
        }
    }

    private final class DragCallback extends ViewDragHelper.Callback
    {
        @Override
        public boolean tryCaptureView(View child, int pointerId)
        {
            return child == getSurfaceView();
        }

        @Override
        public int getViewHorizontalDragRange(View child)
        {
            return getDragDistance();
        }

        @Override
        public int clampViewPositionHorizontal(View child, int left, int dx)
        {
            // Example: with padding 0 and a bottom width of 120, lefts from -120 (open) to 0
            // (closed) are allowed, and a drag to -150 is held at -120.
            int min = getPaddingLeft() - getDragDistance();
            return Math.max(min, Math.min(getPaddingLeft(), left));
        }

        @Override
        public void onViewReleased(View releasedChild, float xvel, float yvel)
        {
            // A fling decides, otherwise the row settles towards the nearer end.
            boolean open = xvel < 0 || (xvel == 0 && releasedChild.getLeft() < getPaddingLeft() - getDragDistance() / 2);
            // Any leftward fling opens the row and any rightward fling closes it. Without
            // velocity, and with padding 0 and width 120, a release at -70 opens because -70 <
            // -60, while a release at -50 closes.
            dragHelper.settleCapturedViewAt(open ? getPaddingLeft() - getDragDistance() : getPaddingLeft(), releasedChild.getTop());
            invalidate();
        }
    }
}
