package com.sysalio.connected.car;

import com.sysalio.connected.car.widget.Clickable;

/**
 * Interface for communication interface with HU.
 */
public interface Screen {
    /**
     * Returns the screen this one was opened from.
     */
    Screen getParent();

    /**
     * Show error text on screen.
     *
     * @param errorMessage
     *     -- message to be shown on error.
     */
    void showError(String errorMessage);

    /**
     * Setter for screen title.
     *
     * @param title
     *     -- the new screen title.
     */
    void setTitle(String title);

    /**
     * Display waiting animation with text.
     *
     * @param line1
     *     -- first line of text.
     * @param line2
     *     -- second line of text.
     */
    void showWaitingAnimation(String line1, String line2);

    /**
     * Hide currently shown waiting animation.
     */
    void hideWaitingAnimation();
    
    /**
     * Returns the clickable most recently pressed on this screen.
     */
    Clickable getLastClicked();
}
