package de.torvatec.connected.lib.injection;

import de.torvatec.connected.lib.bender.views.DebugActiveVehicleActivity;
import de.torvatec.connected.lib.bender.views.DebugActivity;
import de.torvatec.connected.lib.bender.views.DebugCarCloudActivity;
import de.torvatec.connected.lib.bender.views.DebugFeatureTogglesActivity;
import de.torvatec.connected.lib.bender.views.DebugMguConnectivityActivity;
import de.torvatec.connected.lib.bender.views.DebugNotificationsActivity;
import de.torvatec.connected.lib.bender.views.DebugOnboardMonitorActivity;
import de.torvatec.connected.lib.bender.views.DebugOnboardRenderActivity;
import de.torvatec.connected.lib.bender.views.DebugOnboardTriggerActivity;
import de.torvatec.connected.lib.bender.views.DebugRemoteSoftwareUpdateActivity;
import de.torvatec.connected.lib.bender.views.DebugSecurityActivity;
import de.torvatec.connected.lib.bender.views.DebugSmartAccessActivity;
import de.torvatec.connected.lib.bender.views.DebugStreamingActivity;
import de.torvatec.connected.lib.bender.views.DebugVehicleActivity;

/**
 * Injector holding the injections related to the debugging views.
 */
public interface DebugInjector {


    void inject(DebugActiveVehicleActivity injectee);

    /**
     * Entry point for injecting into the {@link DebugCarCloudActivity}.
     * @param injectee The activity to inject into
     */
    void inject(DebugCarCloudActivity injectee);

    void inject(DebugFeatureTogglesActivity injectee);

    void inject(DebugMguConnectivityActivity injectee);

    void inject(DebugNotificationsActivity injectee);

    /**
     * Entry points for the onboard monitor, render and trigger debug activities.
     */
    void inject(DebugOnboardMonitorActivity injectee);

    void inject(DebugOnboardRenderActivity injectee);

    void inject(DebugOnboardTriggerActivity injectee);

    void inject(DebugRemoteSoftwareUpdateActivity injectee);

    void inject(DebugSecurityActivity injectee);

    /**
     * Entry points for the smart access and streaming debug activities.
     */
    void inject(DebugSmartAccessActivity injectee);

    void inject(DebugStreamingActivity injectee);

    /**
     * Entry point for injecting into the {@link DebugVehicleActivity}.
     * @param injectee The activity to inject into
     */
    void inject(DebugVehicleActivity injectee);

    /**
     * Entry point for injecting into the {@link DebugActivity}.
     * @param injectee The activity to inject into
     */
    void inject(DebugActivity injectee);
}
