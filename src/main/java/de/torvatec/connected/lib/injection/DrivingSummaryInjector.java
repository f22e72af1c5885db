package de.torvatec.connected.lib.injection;

import de.torvatec.connected.lib.ridehistory.views.DrivingSummaryActivity;

/**
 * Injector holding the injections related to the
 * {@link de.torvatec.connected.lib.ridehistory.views.DrivingSummaryActivity}.
 */
public interface DrivingSummaryInjector {
    /**
     * Entry point for injection into {@link de.torvatec.connected.lib.ridehistory.views.DrivingSummaryActivity}
     * @param injectee The activity to inject into
     */
    void inject(DrivingSummaryActivity injectee);

    /**
     * Builder for building the {@link DrivingSummaryInjector}
     */
    public interface DrivingSummaryBuilder {
        /**
         * Sets the url handed to the {@link DrivingSummaryInjector}.
         * @param url The url to set
         * @return the builder instance
         */
        DrivingSummaryBuilder url(String url);

        /**
         * Build the {@link DrivingSummaryInjector} instance.
         * @return The fully built injector for injecting {@link DrivingSummaryActivity}
         */
        DrivingSummaryInjector build();
    }
}
