/*
 * Static builders that turn already-resolved collaborators into the presenters and view models of
 * the remote-services screens: the remote-services view, remote history, charging timers, climate
 * timers, remote engine start and the departure confirmation. Each method is a single constructor
 * call and keeps nothing between calls. Several constructors take their arguments in a different
 * order from the method's parameters. When adding or moving a parameter, check the order against
 * the constructor, not against the method signature.
 */
package de.torvatec.connected.lib.injection2;

import android.content.res.Resources;

import com.torvatec.remote.remoteCommunication.factory.TimeFactory;
import de.torvatec.connected.lib.analytics.Analytics;
import de.torvatec.connected.lib.cararea.remote.RemoteCommandSender;
import de.torvatec.connected.lib.cararea.remote.ServiceScheduleCalculator;
import de.torvatec.connected.lib.common.geocoding.Geocoder2;
import de.torvatec.connected.lib.common.address.AddressFormatter;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.connected_command.service.ConnectedCommandAvailability;
import de.torvatec.connected.lib.remote360.logic.CompatibilityCheck;
import de.torvatec.connected.lib.remote_history.repository2.RemoteHistoryRepository;
import de.torvatec.connected.lib.remote_history.presenter.RemoteHistoryPresenter;
import de.torvatec.connected.lib.remote_history.presenter.RemoteHistoryPresenterImpl;
import de.torvatec.connected.lib.remote_services.charging_timers.ChargingTimerFactory;
import de.torvatec.connected.lib.remote_services.charging_timers.presenter.ChargingTimerPresenterImpl;
import de.torvatec.connected.lib.remote_services.charging_timers.presenter.ChargingTimersViewModel;
import de.torvatec.connected.lib.remote_services.control.ClimateTimerPresenter;
import de.torvatec.connected.lib.remote_services.control.ClimateTimerPresenterImpl;
import de.torvatec.connected.lib.remote_services.control.DepartureConfirmation;
import de.torvatec.connected.lib.remote_services.control.DisclaimerPresenter;
import de.torvatec.connected.lib.remote_services.control.RemoteEngineStartPresenter;
import de.torvatec.connected.lib.remote_services.control.RemoteEngineStartPresenterImpl;
import de.torvatec.connected.lib.remote_services.control.RemoteServicesPresenter;
import de.torvatec.connected.lib.remote_services.control.RemoteServicesView;
import de.torvatec.connected.lib.remote_services.services.DisclaimerView;
import de.torvatec.connected.lib.remote_services.services.RemoteServiceCommands;
import de.torvatec.connected.lib.remote_services.services.RemoteStatusSource;
import de.torvatec.connected.lib.preparevehicle.viewmodel.PrepareVehicleViewModel;
import de.torvatec.connected.lib.vehicle.charging.ChargingProfileRepository;
import de.torvatec.connected.lib.vehicle.status2.VehicleStatusService;
import de.torvatec.connected.lib.vehicle.repository.VehicleRepository;
import de.torvatec.connected.lib.wifi.NetworkMonitor;
import de.torvatec.connected.lib.ae.display.ServiceDisplay;
import de.torvatec.connected.lib.settings.datetime.DateTimeFormatter;

public class RemoteServicesFactories {


    /**
     * Builds a RemoteServicesPresenter from nineteen collaborators, including the RxJava 2
     * CompositeDisposable, which is supplied by the caller rather than created here.
     */
    public static RemoteServicesView createRemoteServiceModel(
            RemoteServiceCommands remoteFunctionsService,
            VehicleRepository vehicleListService,
            SchedulerProvider schedulerProvider,
            RemoteCommandSender remoteCommandSender,
            TimeFactory timeFactory,
            NetworkMonitor networkMonitor,
            VehicleStatusService vehicleStatusService,
            io.reactivex.disposables.CompositeDisposable compositeDisposable,
            Analytics analytics,
            long climateTimerOffset,
            CompatibilityCheck compatibilityCheck,
            ServiceDisplay serviceDisplay,
            AddressFormatter addressFormatter,
            Geocoder2 geocoder,
            DateTimeFormatter dateTimeFormatter,
            RemoteStatusSource remoteStatusSource,
            PrepareVehicleViewModel prepareVehicleViewModel,
            ConnectedCommandAvailability connectedCommandAvailability,
            Resources resources){

        // The presenter receives climateTimerOffset before analytics, the reverse of this
        // parameter list. Every other argument keeps its parameter position.
        return new RemoteServicesPresenter(remoteFunctionsService,vehicleListService,schedulerProvider, remoteCommandSender,timeFactory, networkMonitor, vehicleStatusService,compositeDisposable,climateTimerOffset,analytics,compatibilityCheck,serviceDisplay,addressFormatter,geocoder,dateTimeFormatter, remoteStatusSource,prepareVehicleViewModel,connectedCommandAvailability, resources);
    }


    /**
     * Builds the remote history presenter from the history repository, vehicle repository, service
     * display, date-time formatter and resources.
     */
    public static RemoteHistoryPresenter createRemoteHistoryInteractor(
            RemoteHistoryRepository remoteHistoryRepository,
            VehicleRepository vehicleRepository,
            ServiceDisplay serviceDisplay,
            DateTimeFormatter dateTimeFormatter,
            Resources resources) {

        // The implementation takes serviceDisplay before vehicleRepository, swapped relative to
        // these parameters.
        return new RemoteHistoryPresenterImpl(remoteHistoryRepository, serviceDisplay, vehicleRepository, dateTimeFormatter, resources);
    }


    /**
     * The constructor expects the cache before the schedule calculator, swapped relative to these
     * parameters; it also receives both a CompositeSubscription and a CompositeDisposable argument.
     */
    public static ChargingTimersViewModel createChargingTimersInteractor (
            ChargingProfileRepository chargingTimerDataSource,
            VehicleRepository vehicleRepository,
            RemoteServiceCommands remoteServiceCommands,
            SchedulerProvider schedulerProvider,
            rx.subscriptions.CompositeSubscription compositeSubscription,
            io.reactivex.disposables.CompositeDisposable compositeDisposable,
            ServiceScheduleCalculator scheduleCalculator,
            ChargingTimerFactory chargingTimerCache,
            Analytics analytics,
            VehicleStatusService vehicleStatusService) {

        return new ChargingTimerPresenterImpl(chargingTimerDataSource, vehicleRepository, remoteServiceCommands, schedulerProvider, compositeSubscription,compositeDisposable,chargingTimerCache,scheduleCalculator,analytics,vehicleStatusService);

    }


    /**
     * Builds the climate-timer presenter. The parameter named climateTimerCache is a
     * DateTimeFormatter, and offsetMillis is passed on unchanged as the last constructor argument.
     */
    public static ClimateTimerPresenter createRemoteServiceDataInteractor(
            DateTimeFormatter climateTimerCache,
            DisclaimerView disclaimerView,
            Analytics analytics,
            long offsetMillis) {

        return new ClimateTimerPresenterImpl(climateTimerCache, disclaimerView, analytics,offsetMillis);

    }


    /**
     * Builds the remote engine start presenter from only a DisclaimerView and Analytics, in that
     * order.
     */
    public static RemoteEngineStartPresenter createRemoteServiceInteractor(DisclaimerView view, Analytics analytics){

        return new RemoteEngineStartPresenterImpl(view,analytics);

    }


    /**
     * Returns a DisclaimerPresenter typed as DepartureConfirmation, built from the network monitor
     * and analytics.
     */
    public static DepartureConfirmation createRemoteServiceNetworkInteractor(NetworkMonitor networkMonitor, Analytics analytics){

        return new DisclaimerPresenter(networkMonitor,analytics);

    }

}
