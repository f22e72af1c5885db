package com.sysalio.connected.car.app;

import com.sysalio.connected.car.ScreenListener;
import com.sysalio.connected.car.app.feature.Feature;
import com.sysalio.connected.car.app.feature.FeatureListener;
import com.sysalio.connected.car.popup.PopupScreenListener;

/**
 * Represents the client app on the car. This object handles the communication between the ConnectedApp and
 * the car.
 */
public interface Application {
    /**
     * Sets a string that should be displayed in the status bar of the car.
     *
     * @param statustext
     *            the string to be displayed in the status bar
     */
    void setStatusBarText(String statustext);

    /**
     * Sets a string that should be displayed in the status bar of the car.
     *
     * @param id
     *            the resource id of the string to be displayed in the status bar
     */
    void setStatusBarTextId(int id);

    /**
     * Returns the current {@link ApplicationListener} object passed when registering the app with
     * the SDK.
     *
     * @return the {@link ApplicationListener} object
     */
    ApplicationListener getListener();

    /**
     * Returns the {@link Feature} mapped to the given {@link FeatureListener}.
     *
     * @param listener
     *            the {@link FeatureListener} object
     * @return an interface to access the requested feature, or {@code null} if the feature is not
     *         mapped
     */
    Feature getFeature(FeatureListener listener);

    /**
     * Opens a popup with the content and buttons defined in the given
     * {@link PopupScreenListener}.
     *
     * @see PopupScreenListener
     * @param listener
     *            the {@link PopupScreenListener} object defining the content and buttons to be
     *            displayed
     */
    void openPopupScreen(PopupScreenListener listener);

    /**
     * Returns the {@link ScreenListener} which is assigned by
     * {@link #setEntryScreenListener(ScreenListener)}.
     *
     * @return
     *         The active ScreenListener.
     */
    ScreenListener getEntryScreenListener();

    /**
     * Sets the {@link ScreenListener} which should be activated on click on the app icon in the
     * launcher menu.
     *
     * @param entryScreenListener
     *            The ScreenListener which should be activated.
     */
    void setEntryScreenListener(ScreenListener entryScreenListener);
}
