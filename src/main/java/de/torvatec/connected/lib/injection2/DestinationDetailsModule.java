/*
 * Module that holds one DestinationGroup, set at construction, and builds a
 * DestinationsPresenterImpl around it on request, returned as a DestinationsSource. Each call
 * creates a new presenter, but every presenter from one module instance shares the same group
 * object.
 */
package de.torvatec.connected.lib.injection2;

import de.torvatec.connected.lib.ad.formatter.ReachabilityStatusFormatter;
import de.torvatec.connected.lib.ad.repository.ReachabilityDataSource;
import de.torvatec.connected.lib.analytics.Analytics;
import de.torvatec.connected.lib.destinations.model.DestinationGroup;
import de.torvatec.connected.lib.destinations.filter.DestinationsPresenterImpl;
import de.torvatec.connected.lib.destinations.filter.DestinationsSource;
import de.torvatec.connected.lib.featuretoggle.ToggleRepository;
import de.torvatec.connected.lib.journey_management.api.JourneyManager;
import de.torvatec.connected.lib.journey_management.repository.LastSyncStorage;
import de.torvatec.connected.lib.journey_management.repository2.JourneyRepository;
import de.torvatec.connected.lib.settings.datetime.DateTimeFormatter;
import de.torvatec.connected.lib.vehicle.repository.VehicleRepository;

public class DestinationDetailsModule
{
    /**
     * This field is not final and is never checked for null here, so a null group given to the
     * constructor goes straight into every presenter built.
     */
    private DestinationGroup destinationsFacade;

    public DestinationDetailsModule(DestinationGroup destinationsFacade)
    {
        this.destinationsFacade = destinationsFacade;
    }

    public DestinationsSource createDestinationDetailsPresenter(JourneyRepository journeyProvider,
            JourneyManager journeyFactory,
            LastSyncStorage lastSyncStorage,
            DateTimeFormatter dateTimeFormatter,
            Analytics analytics,
            ReachabilityStatusFormatter reachabilityStatusFormatter,
            ReachabilityDataSource reachabilityDataSource,
            VehicleRepository vehicleRepository,
            ToggleRepository toggleRepository)
    {
        // The group is placed before the nine parameters, which follow in their declared order. No
        // argument is checked for null before it reaches the constructor.
        return new DestinationsPresenterImpl(destinationsFacade, journeyProvider,
                journeyFactory,
                lastSyncStorage,
                dateTimeFormatter,
                analytics,
                reachabilityStatusFormatter,
                reachabilityDataSource, vehicleRepository, toggleRepository);
    }
}
