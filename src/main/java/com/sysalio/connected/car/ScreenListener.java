package com.sysalio.connected.car;

/**
 * Used for event callbacks on screen.
 */
public interface ScreenListener extends Listener {

    /**
     * Called when the application requests the creation of a screen. Perform
     * one-time static screen setup here.
     *
     * @param screen
     *            -- screen being created.
     */
    void onCreate(Screen screen);

    /**
     * Called when the screen is destroyed.
     *
     * @param screen
     *            -- screen being destroyed.
     */
    void onDestroy(Screen screen);

    /**
     * Called when the screen becomes visible.
     */
    void onEnter();

    /**
     * Called when the screen is left.
     */
    void onExit();

    /**
     * Called when the waiting animation gets cancelled by the user.
     */
    void onWaitingAnimationCanceled();

}
