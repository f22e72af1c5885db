/*
 * Module that owns one Destination and builds three objects around it: a
 * DestinationNameEditPresenter, a DeleteDestinationViewModelImpl and a DestinationDetailPresenter.
 * Each create method constructs a new object on every call and passes the stored Destination as
 * the first constructor argument, so all objects from one module instance use the same
 * Destination. TripDetailsPresenterFactory, TripListPresenterFactory and
 * DestinationsPresenterFactory each hold an instance of this module and call these methods.
 */
package de.torvatec.connected.lib.injection2;

import android.content.res.Resources;
import de.torvatec.connected.lib.analytics.Analytics;
import de.torvatec.connected.lib.ad.formatter.ReachabilityStatusFormatter;
import de.torvatec.connected.lib.ad.repository.ReachabilityDataSource;
import de.torvatec.connected.lib.active_trip.status.ActiveTripProvider;
import de.torvatec.connected.lib.commute.CommuteDataSource;
import de.torvatec.connected.lib.commute.format.CommuteFormatterContract;
import de.torvatec.connected.lib.common.util.time.DateProvider;
import de.torvatec.connected.lib.destinations.delete.DeleteDestinationViewModel;
import de.torvatec.connected.lib.destinations.delete.DeleteDestinationViewModelImpl;
import de.torvatec.connected.lib.destinations.edit.DestinationNameEditContract;
import de.torvatec.connected.lib.destinations.edit.DestinationNameEditPresenter;
import de.torvatec.connected.lib.destinations.list.DestinationDetailPresenter;
import de.torvatec.connected.lib.destinations.list.DestinationsView;
import de.torvatec.connected.lib.featuretoggle.ToggleRepository;
import de.torvatec.connected.lib.journey_management.api.JourneyManager;
import de.torvatec.connected.lib.journey_management.repository2.JourneyRepository;
import de.torvatec.connected.lib.journey_management.model.Destination;
import de.torvatec.connected.lib.vehicle.repository.VehicleRepository;

public class DestinationsPresenterModule
{
    /**
     * Set only by the constructor and not checked for null in this class.
     */
    private Destination journeyFacade;

    public DestinationsPresenterModule(Destination journeyFacade)
    {
        this.journeyFacade = journeyFacade;
    }

    public DestinationNameEditContract createTripDetailsPresenter(JourneyManager journeyProvider,
            Analytics journeyDataProvider)
    {
        // The Analytics argument, named journeyDataProvider here, is passed as the third
        // constructor argument, after the Destination and the JourneyManager.
        return new DestinationNameEditPresenter(journeyFacade, journeyProvider, journeyDataProvider);
    }

    public DeleteDestinationViewModel createTripListPresenter(JourneyManager journeyProvider,
            Resources resources)
    {
        // The last two arguments are swapped relative to this method's parameters: the constructor
        // receives the Destination, then Resources, then the JourneyManager.
        return new DeleteDestinationViewModelImpl(journeyFacade, resources, journeyProvider);
    }

    public DestinationsView createDestinationsPresenter(CommuteDataSource destinationsProvider,
            CommuteFormatterContract destinationsDataProvider,
            ReachabilityStatusFormatter adProvider,
            JourneyManager journeyProvider,
            ActiveTripProvider activeTripProvider,
            JourneyRepository journeyEventProvider,
            DateProvider dateProvider,
            ReachabilityDataSource adCalendarProvider,
            VehicleRepository vehicleRepository,
            ToggleRepository featureToggleProvider,
            Analytics analytics)
    {
        // The eleven parameters follow the Destination in their declared order, and none is
        // checked for null here.
        return new DestinationDetailPresenter(journeyFacade, destinationsProvider,
                destinationsDataProvider,
                adProvider,
                journeyProvider, activeTripProvider, journeyEventProvider, dateProvider,
                adCalendarProvider,
                vehicleRepository,
                featureToggleProvider, analytics);
    }
}
