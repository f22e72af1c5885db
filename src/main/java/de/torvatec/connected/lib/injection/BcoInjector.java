package de.torvatec.connected.lib.injection;

import de.torvatec.connected.lib.a4a.bco.use_cases.views.BCOActiveTripCarActivity;
import de.torvatec.connected.lib.a4a.bco.use_cases.views.BCOActivityCarActivity;
import de.torvatec.connected.lib.a4a.bco.use_cases.views.BCOCallParticipantsCarActivity;
import de.torvatec.connected.lib.a4a.bco.use_cases.views.BCODestinationListCarActivity;
import de.torvatec.connected.lib.a4a.bco.use_cases.views.BCODestinationsCarActivity;
import de.torvatec.connected.lib.a4a.bco.use_cases.views.BCODetailTripCarActivity;
import de.torvatec.connected.lib.a4a.bco.use_cases.views.BCOShareLiveTripCarActivity;
import de.torvatec.connected.lib.a4a.bco.use_cases.views.BCOSingleTripPopupCarActivity;

/**
 * Injector holding the injections related to the BCO car activities in
 * {@link de.torvatec.connected.lib.a4a.bco.use_cases.views}.
 */
public interface BcoInjector {
    /**
     * Entry point for injection into {@link BCOActiveTripCarActivity}.
     * @param injectee The activity to inject into
     */
    void inject(BCOActiveTripCarActivity injectee);

    /**
     * Entry point for injection into {@link BCOActivityCarActivity}.
     * @param injectee The activity to inject into
     */
    void inject(BCOActivityCarActivity injectee);

    /**
     * Entry point for injection into {@link BCOSingleTripPopupCarActivity}.
     * @param injectee The activity to inject into
     */
    void inject(BCOSingleTripPopupCarActivity injectee);

    /**
     * Entry point for injection into {@link BCOCallParticipantsCarActivity}.
     * @param injectee The activity to inject into
     */
    void inject(BCOCallParticipantsCarActivity injectee);

    /**
     * Entry point for injection into {@link BCODestinationsCarActivity}.
     * @param injectee The activity to inject into
     */
    void inject(BCODestinationsCarActivity injectee);

    /**
     * Entry point for injection into {@link BCODestinationListCarActivity}.
     * @param injectee The activity to inject into
     */
    void inject(BCODestinationListCarActivity injectee);

    /**
     * Entry point for injection into {@link BCOShareLiveTripCarActivity}.
     * @param injectee The activity to inject into
     */
    void inject(BCOShareLiveTripCarActivity injectee);

    /**
     * Entry point for injection into {@link BCODetailTripCarActivity}.
     * @param injectee The activity to inject into
     */
    void inject(BCODetailTripCarActivity injectee);
}
