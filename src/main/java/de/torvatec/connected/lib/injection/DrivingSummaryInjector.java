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
         * Sets the name handed to the {@link DrivingSummaryInjector}.
         * @param startingPlace The name to set
         * @return the builder instance
         */
        DrivingSummaryBuilder withName(String startingPlace);

        /**
         * Build the {@link DrivingSummaryInjector} instance.
         * @return The fully built injector for injecting {@link DrivingSummaryActivity}
         */
        DrivingSummaryInjector build();
    }
}
