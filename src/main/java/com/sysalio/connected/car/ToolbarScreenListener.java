package com.sysalio.connected.car;

/**
 * Listener which receives events from toolbar buttons.
 */
public interface ToolbarScreenListener extends ScreenListener {

    /**
     * Method that is called on click on a button in the Toolbar area.
     *
     * @param buttonId
     *     Id of the button clicked.
     */
    void onToolbarButtonClick(int buttonId);
}
