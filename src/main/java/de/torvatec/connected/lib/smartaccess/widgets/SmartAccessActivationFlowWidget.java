/*
 * Shows an activation's progress as a row of three equal-width numbered steps, each a TextView
 * whose background color gives its condition. Callers name a step by FlowState, and indexOf turns
 * it into a position; both second-step states land on index 1. show then repaints only that one
 * view. Every marking call changes only the steps it names and leaves the others as they were, so
 * a caller that restarts a flow calls resetToInactive first.
 */
package de.torvatec.connected.lib.smartaccess.widgets;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The three steps of a key activation in a row. Each step shows whether it is still to come,
 * running, done or failed.
 */
public class SmartAccessActivationFlowWidget extends LinearLayout {

    /**
     * The activation the steps belong to.
     */
    public enum FlowWidgetType {
        SMART_ACCESS_MASTER_ACTIVATION,
        SMART_ACCESS_SLAVE_ACTIVATION,
        SMART_ACCESS_SWAPPING_ACTIVATION
    }

    /**
     * The steps; the second one has a running form.
     */
    public enum FlowState {
        FIRST_STATE,
        SECOND_STATE,
        SECOND_STATE_PROGRESS,
        THIRD_STATE
    }

    /**
     * Step backgrounds for each condition; the label text stays white on all of them.
     */
    private static final int COLOR_INACTIVE = Color.GRAY;
    private static final int COLOR_ACTIVE = Color.rgb(0x1c, 0x69, 0xd4);
    private static final int COLOR_SUCCESS = Color.rgb(0x2e, 0x7d, 0x32);
    private static final int COLOR_FAILED = Color.rgb(0xc6, 0x28, 0x28);

    /**
     * One view per step, filled in order by the constructor; index i shows the label i + 1.
     */
    private final TextView[] steps = new TextView[3];
    private FlowWidgetType flowWidgetType = FlowWidgetType.SMART_ACCESS_MASTER_ACTIVATION;

    public SmartAccessActivationFlowWidget(Context context) {
        this(context, null);
    }

    public SmartAccessActivationFlowWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        for (int i = 0; i < steps.length; i++) {
            TextView step = new TextView(context);
            step.setGravity(Gravity.CENTER);
            step.setTextColor(Color.WHITE);
            // Width 0 with weight 1 gives each step an equal third of the row's width.
            addView(step, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
            steps[i] = step;
        }
        // Must run after the loop, since show dereferences steps[index].
        resetToInactive();
    }

    public FlowWidgetType getFlowWidgetType() {
        return flowWidgetType;
    }

    public void setFlowWidgetType(FlowWidgetType flowWidgetType) {
        this.flowWidgetType = flowWidgetType;
    }

    /**
     * SECOND_STATE and SECOND_STATE_PROGRESS both fall to the default and return 1; a null state
     * throws NullPointerException from the switch.
     */
    private static int indexOf(FlowState state) {
        switch (state) {
            case FIRST_STATE:
                return 0;
            case THIRD_STATE:
                return 2;
            default:
                return 1;
        }
    }

    private void show(int index, int color, boolean running) {
        steps[index].setBackgroundColor(color);
        // A running step reads e.g. "2 …"; every other step shows just its number.
        steps[index].setText(running ? (index + 1) + " …" : String.valueOf(index + 1));
    }

    /**
     * Marks the step as the current one.
     */
    public void setActiveState(FlowState state) {
        show(indexOf(state), COLOR_ACTIVE, state == FlowState.SECOND_STATE_PROGRESS);
    }

    /**
     * Marks every step up to and including the given one as done.
     */
    public void setSuccessBadgesInclusive(FlowState state) {
        // SECOND_STATE_PROGRESS maps to index 1, so this loop gives the first two steps the
        // success color and leaves the third untouched.
        for (int i = 0; i <= indexOf(state); i++) {
            show(i, COLOR_SUCCESS, false);
        }
    }

    public void setFailedBadge(FlowState state) {
        show(indexOf(state), COLOR_FAILED, false);
    }

    public void resetToInactive() {
        for (int i = 0; i < steps.length; i++) {
            show(i, COLOR_INACTIVE, false);
        }
    }
}
