package com.sysalio.connected.car.widget;

/**
 * This interface represents a slim version of all add-ons like list items,
 * toolbar buttons etc.
 *
 */
public interface Widget {

    /**
     * Sets the visibility of this add-on to the user.
     *
     * @param isVisible The state of the visibility.
     */
    public void setVisible(boolean isVisible);

}
