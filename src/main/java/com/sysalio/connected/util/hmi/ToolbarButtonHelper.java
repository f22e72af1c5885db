package com.sysalio.connected.util.hmi;

import com.sysalio.connected.ui.widget.CarToolbarButton;

/**
 * Helper class for {@link CarToolbarButton} related tasks.
 */
public class ToolbarButtonHelper {

    /**
     * This class only holds static helpers, so it is never instantiated.
     */
    private ToolbarButtonHelper() {
    }

    /**
     * Hides a {@link CarToolbarButton} in the user interface.
     *
     * @param button The button to hide. May be null to call this method without additional checks.
     */
    public static void hideToolbarButton(CarToolbarButton button) {
        if (button != null) {
            button.setImage(-1);
            button.setToolTipText(-1);
            button.setEnabled(false);
            button.setSelectable(false);
        }
    }
}
