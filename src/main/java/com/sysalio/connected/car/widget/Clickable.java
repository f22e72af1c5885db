package com.sysalio.connected.car.widget;

import com.sysalio.connected.car.ScreenListener;

/**
 * Interface for all widgets that can be clicked and set data from the app
 */
public interface Clickable {

    /**
     * Returns the {@link ScreenListener} for this Clickable if it has been registered
     * before.
     *
     * @return the {@link ScreenListener} or null.
     */
    public abstract ScreenListener getScreenListener();

    /**
     * Sets a {@link ScreenListener} to this add-on via which user input such
     * as clicks will be reported.
     *
     * @param listener the {@link ScreenListener}
     */
    public abstract void setScreenListener(ScreenListener listener);

    /**
     * Returns the data object that has been previously set on this {@link Clickable} via
     * {@link #setData(Object)}.
     */
    public abstract Object getData();

    /**
     * Sets arbitrary data on this {@link Clickable} that is available to the
     * client through {@link #getData}.
     *
     * @param data
     *            the data to reference from this {@link Clickable}
     */
    public abstract void setData(Object data);

	/**
	 * Set the focus to the add-on in order to give the user the possibility to interact with the add-on.
	 */
	public void setFocus();    
}
