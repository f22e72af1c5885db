/*
 * Lays its radio buttons out in a row and adds two things to RadioGroup: the position of the
 * checked button among the children, and enabling or disabling every child together with the
 * group.
 */
package de.torvatec.connected.lib.common.widgets.segmented_control;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RadioGroup;

/**
 * A row of radio buttons of which one is checked, shown as segments.
 */
public class SegmentedControl extends RadioGroup {

    public SegmentedControl(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }

    public SegmentedControl(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /** The index of the checked segment among the children, or -1 when none is checked. */
    public int getSelectedOptionPosition() {
        // The group tracks the checked button by view id, so the position is found by scanning the
        // children for that id. The NO_ID guard matters when nothing is checked: the checked id is
        // then NO_ID, which would otherwise match the first child that has no id.
        int checked = getCheckedRadioButtonId();
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i).getId() == checked && checked != NO_ID) {
                return i;
            }
        }
        return -1;
    }

    /** Enables or disables the segments with the control. */
    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // A View's setEnabled does not reach its children, so each segment is switched here.
        // Segments added later keep their own state.
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setEnabled(enabled);
        }
    }
}
