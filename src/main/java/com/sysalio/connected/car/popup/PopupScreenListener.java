package com.sysalio.connected.car.popup;

import com.sysalio.connected.car.ScreenListener;

/**
 * 
 * Represents a callback interface for PopupScreens. If we want to catch events on
 * screen, we need an instance of a class which implements the interface.
 * 
 */
public interface PopupScreenListener extends ScreenListener {

    /**
     * When a PopupScreen action was entered.
     * 
     * @param rhmiActionIndex the index of the entered item
     */
    void onAction(int rhmiActionIndex);
}
