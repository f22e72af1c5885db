package com.sysalio.connected.car.player.widget;

import com.sysalio.connected.car.widget.Widget;

/**
 * Progress bar widget, used to define the current playback position.
 * 
 */
public interface Progress extends Widget {

    /**
     * Sets the actual progress position.
     * 
     * @param actualPosition The actual progress position.
     * @throws IllegalArgumentException if the given value is not accepted.
     */
    void setPosition(int actualPosition) throws IllegalArgumentException;
}
