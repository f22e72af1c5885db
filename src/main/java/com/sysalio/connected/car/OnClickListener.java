package com.sysalio.connected.car;

import com.sysalio.connected.car.widget.Clickable;

/**
 * Screen listener that is additionally notified of presses on clickable widgets.
 */
public interface OnClickListener extends ScreenListener {

    /**
     * Called when a clickable of the screen has been pressed.
     *
     * @param screen
     *     the screen the clickable is part of.
     * @param id
     *     the clickable where the click occurred.
     */
    void onClick(Screen screen, Clickable id);
}
