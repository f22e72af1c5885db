/*
 * A service that keeps the onboard trip and the offboard journey in sync. It has a highFive/mopUp
 * lifecycle tied to a car context and a create/destroy pair that hands over its collaborators. A
 * tripFinished stream signals when the trip ends. That stream uses RxJava 1 types, unlike the
 * RxJava 2 location interface.
 */
package de.torvatec.connected.lib.a4a.common.navigation;

import com.sysalio.connected.CarContext;

import de.torvatec.connected.lib.a4a.cds.ICdsDataHub;
import de.torvatec.connected.lib.a4a.cds.ICdsMetaService;
import de.torvatec.connected.lib.a4a.cds.ICdsNavigationService;
import de.torvatec.connected.lib.a4a.common.IA4AHelper;
import de.torvatec.connected.lib.a4a.common.location.IVehicleUserLocationProvider;
import de.torvatec.connected.lib.a4a.common.trip.ITripProviderService;
import de.torvatec.connected.lib.journey_management.api.JourneyManager;
import de.torvatec.connected.lib.journey_management.repository2.JourneyRepository;
import de.torvatec.connected.lib.journey_management.factory.JourneyFactory;
import de.torvatec.connected.lib.units.distance.DistanceFormatter;

import kotlin.Unit;

import rx.Observable;
import rx.subscriptions.CompositeSubscription;

/**
 * Keeps the state of the onboard trip and the offboard journey in sync.
 */
public interface IOnboardOffboardSyncService {

    /**
     * initialize the IOnboardOffboardSyncService
     */
    void highFive(CarContext carContext);

    /**
     * Clear IOnboardOffboardSyncService
     */
    void mopUp();

    /**
     * Takes all twelve collaborators in one call: the journey repository, manager and factory, the
     * stickies subscription set, three CDS services, the trip provider, two helpers, the distance
     * formatter and the vehicle location provider.
     */
    void create(JourneyRepository journeyRepository, JourneyManager journeyManager, CompositeSubscription stickies, ICdsNavigationService cdsNavigationService, ICdsDataHub cdsDataHub, ICdsMetaService cdsMetaService, ITripProviderService tripProviderService, IA4AHelper a4aHelper, INavigationHelper navigationHelper, DistanceFormatter distanceFormatter, IVehicleUserLocationProvider vehicleUserLocationProvider, JourneyFactory journeyFactory);

    /**
     * The counterpart to create; it takes no arguments.
     */
    void destroy();

    /**
     * Emits when the trip has finished
     */
    Observable<Unit> tripFinished();
}
