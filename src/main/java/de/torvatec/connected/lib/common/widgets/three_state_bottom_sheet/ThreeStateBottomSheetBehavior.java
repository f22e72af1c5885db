/*
 * Forwards every layout, touch, nested-scroll and state-saving call from CoordinatorLayout to one
 * private material sheet, so dragging and settling behave as they do there. Its only state of its
 * own is the parent's height, taken on each layout pass, which turns the material ratio into
 * pixels. Callbacks and state changes also go straight to the material sheet.
 */
package de.torvatec.connected.lib.common.widgets.three_state_bottom_sheet;

import android.content.Context;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * A bottom sheet that rests in three positions: collapsed to its peek height, half expanded and
 * expanded. It hands the sheet's work to a material BottomSheetBehavior with the half expanded
 * state switched on, and reports the half expanded height in pixels.
 */
public class ThreeStateBottomSheetBehavior<V extends View> extends CoordinatorLayout.Behavior<V> {

    /**
     * Not installed on the view itself; it sees the sheet only through the calls forwarded below.
     */
    private final BottomSheetBehavior<V> sheet;
    /**
     * 0 until the first layout pass, so getHalfExpandedRatio returns 0 before then.
     */
    private int parentHeight;

    public ThreeStateBottomSheetBehavior() {
        sheet = new BottomSheetBehavior<>();
        // Both constructors do this after creating the sheet.
        sheet.setFitToContents(false);
    }

    public ThreeStateBottomSheetBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
        sheet = new BottomSheetBehavior<>(context, attrs);
        // This runs after the material sheet has read its XML attributes, so it overrides any
        // fit-to-contents value given there.
        sheet.setFitToContents(false);
    }

    /** The behavior of a view laid out in a CoordinatorLayout with this behavior. */
    @SuppressWarnings("unchecked")
    public static <V extends View> ThreeStateBottomSheetBehavior<V> from(V view) {
        // The two checks give two messages: a view outside a CoordinatorLayout has other layout
        // params, and a coordinator child may carry a different behavior or none at all.
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (!(params instanceof CoordinatorLayout.LayoutParams)) {
            throw new IllegalArgumentException("The view is not a child of CoordinatorLayout");
        }
        CoordinatorLayout.Behavior<?> behavior = ((CoordinatorLayout.LayoutParams) params).getBehavior();
        if (!(behavior instanceof ThreeStateBottomSheetBehavior)) {
            throw new IllegalArgumentException("The view is not associated with ThreeStateBottomSheetBehavior");
        }
        // The cast cannot check V at runtime; it takes the caller's view type as given.
        return (ThreeStateBottomSheetBehavior<V>) behavior;
    }

    public void setBottomSheetCallback(BottomSheetCallback callback) {
        // Each call adds another listener, and earlier ones keep receiving events. setCallback
        // does the same.
        sheet.addBottomSheetCallback(callback);
    }

    public void setCallback(BottomSheetCallback callback) {
        sheet.addBottomSheetCallback(callback);
    }

    /** One of the BottomSheetBehavior STATE_ values. */
    public int getState() {
        return sheet.getState();
    }

    public void setState(int state) {
        sheet.setState(state);
    }

    public int getPeekHeight() {
        return sheet.getPeekHeight();
    }

    /** The height of the half expanded sheet in pixels, from the bottom of its parent. */
    public int getHalfExpandedRatio() {
        // The ratio times the parent height, truncated: a 1920 px parent with a 0.5 ratio gives
        // 960. Before the first layout, parentHeight and so the result are 0.
        return (int) (parentHeight * sheet.getHalfExpandedRatio());
    }

    @Override
    public void onAttachedToLayoutParams(CoordinatorLayout.LayoutParams params) {
        sheet.onAttachedToLayoutParams(params);
    }

    @Override
    public void onDetachedFromLayoutParams() {
        sheet.onDetachedFromLayoutParams();
    }

    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, V child, int layoutDirection) {
        // Recorded on every pass, before the material layout runs, so a resized parent is
        // reflected in getHalfExpandedRatio.
        parentHeight = parent.getHeight();
        return sheet.onLayoutChild(parent, child, layoutDirection);
    }

    @Override
    public boolean onInterceptTouchEvent(CoordinatorLayout parent, V child, MotionEvent event) {
        // Returning the sheet's answer lets it take over a drag from the sheet's children.
        return sheet.onInterceptTouchEvent(parent, child, event);
    }

    @Override
    public boolean onTouchEvent(CoordinatorLayout parent, V child, MotionEvent event) {
        return sheet.onTouchEvent(parent, child, event);
    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout parent, V child, View directTargetChild, View target,
                                       int axes, int type) {
        // The material sheet accepts only vertical nested scrolls. Its answer decides whether
        // CoordinatorLayout sends the pre-scroll, scroll and stop calls below at all.
        return sheet.onStartNestedScroll(parent, child, directTargetChild, target, axes, type);
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout parent, V child, View target, int dx, int dy, int[] consumed,
                                  int type) {
        // The sheet fills consumed with the part of dy it used to move itself, and the scrolling
        // child scrolls only the rest.
        sheet.onNestedPreScroll(parent, child, target, dx, dy, consumed, type);
    }

    @Override
    public void onNestedScroll(CoordinatorLayout parent, V child, View target, int dxConsumed, int dyConsumed,
                               int dxUnconsumed, int dyUnconsumed, int type, int[] consumed) {
        sheet.onNestedScroll(parent, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type, consumed);
    }

    @Override
    public void onStopNestedScroll(CoordinatorLayout parent, V child, View target, int type) {
        // After a nested scroll, this is where the material sheet settles to one of its rest
        // positions.
        sheet.onStopNestedScroll(parent, child, target, type);
    }

    @Override
    public boolean onNestedPreFling(CoordinatorLayout parent, V child, View target, float velocityX, float velocityY) {
        return sheet.onNestedPreFling(parent, child, target, velocityX, velocityY);
    }

    @Override
    public Parcelable onSaveInstanceState(CoordinatorLayout parent, V child) {
        // The saved state is the material sheet's own, so the sheet's state comes back after
        // recreation as it would for a plain BottomSheetBehavior.
        return sheet.onSaveInstanceState(parent, child);
    }

    @Override
    public void onRestoreInstanceState(CoordinatorLayout parent, V child, Parcelable state) {
        sheet.onRestoreInstanceState(parent, child, state);
    }

    /** Told of each new state of the sheet; slide offsets are ignored unless overridden. */
    public abstract static class BottomSheetCallback extends BottomSheetBehavior.BottomSheetCallback {

        /**
         * The empty onSlide leaves onStateChanged as the only method subclasses must write.
         */
        @Override
        public void onSlide(View bottomSheet, float slideOffset) {
        }
    }

    /**
     * Adds nothing: a second name for BottomSheetCallback that setBottomSheetCallback and
     * setCallback both accept.
     */
    public abstract static class StateCallback extends BottomSheetCallback {
    }
}
