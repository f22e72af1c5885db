/*
 * An AppBarLayout behavior that stops a non-touch nested scroll once the app bar has reached the
 * end it is moving toward. It does this after the normal nested pre-scroll and scroll handling.
 * Both overrides run the superclass first, so the offset read afterwards already reflects this
 * step's movement.
 */
package de.torvatec.connected.lib.common.widgets.app_bar_layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import com.google.android.material.appbar.AppBarLayout;

public class AppBarLayoutBehaviorWithFixForScroll extends AppBarLayout.Behavior {

    public AppBarLayoutBehaviorWithFixForScroll() {
    }

    public AppBarLayoutBehaviorWithFixForScroll(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onNestedScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type) {
        super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type);
        // Here the leftover dyUnconsumed is checked, the distance the scrolling child could not
        // use; the pre-scroll path checks the full dy.
        applyScrollFix(dyUnconsumed, child, target, type);
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, int dx, int dy, int[] consumed, int type) {
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type);
        applyScrollFix(dy, child, target, type);
    }

    private void applyScrollFix(int dy, AppBarLayout child, View target, int type) {
        // Only for non-touch (fling) scrolling, type 1
        if (type == 1) {
            final int currentOffset = getTopAndBottomOffset();

            // App bar already fully expanded or fully collapsed in the scroll direction
            if ((dy < 0 && currentOffset == 0) || (dy > 0 && currentOffset == -child.getTotalScrollRange())) {
                ViewCompat.stopNestedScroll(target, 1);
            }
        }
    }
}
