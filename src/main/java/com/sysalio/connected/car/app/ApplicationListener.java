package com.sysalio.connected.car.app;

import com.sysalio.connected.car.Listener;

/**
 * The application listener represents the global entry point to the SDK.
 */
public interface ApplicationListener extends Listener {

    /**
     * Indicates that the app is now ready to be used. This is the first callback that the app will
     * receive to indicate it is now possible to use the SDK.
     *
     * @param application
     *            The Application object.
     */
    void onInit(Application application);

    /**
     * This callback gets triggered whenever the vehicle language has changed.
     *
     * @param locale
     *            the string representation of the updated locale, e.g. "en_GB"
     */
    void onVehicleLanguageChanged(String locale);

}
