/*
 * Builds the proactive car data source, the ride history service and several view models from
 * collaborators passed in by the Dagger factories. Each method null-checks every parameter through
 * Kotlin's Intrinsics before constructing anything. Every view model method narrows the general
 * ProactiveArguments to the one subtype its view model needs, so the arguments supplied must match
 * the method called. The source from createProactiveCarDataService is the ProactiveCarSource the
 * view model methods take, and the service from createRideHistoryDataService is what
 * createRideHistoryListViewModel takes. Each call creates a new object, and nothing is cached.
 */
package de.torvatec.connected.lib.injection2;

import de.torvatec.connected.lib.account.state.LoginState;
import de.torvatec.connected.lib.achievements.viewmodel.AchievementDetailsViewModel;
import de.torvatec.connected.lib.activity_screen.proactive.ProactiveCarDataSource;
import de.torvatec.connected.lib.activity_screen.proactive.ProactiveCarSource;
import de.torvatec.connected.lib.activity_screen.proactive.arguments.ProactiveArguments;
import de.torvatec.connected.lib.ae.b.executor.RemoteServiceExecutor;
import de.torvatec.connected.lib.apis.proactivecar.IProactiveCarApi;
import de.torvatec.connected.lib.apis.ridehistory.IRideHistoryApi;
import de.torvatec.connected.lib.carchange.viewmodel.CarChangeViewModel;
import de.torvatec.connected.lib.carchange.viewmodel.CarChangeViewModelImpl;
import de.torvatec.connected.lib.ipa.viewmodel.IpaOnboardingViewModel;
import de.torvatec.connected.lib.ipa.viewmodel.ProactiveCarViewModel;
import de.torvatec.connected.lib.remoteservice.viewmodel.RemoteServiceViewModel;
import de.torvatec.connected.lib.remoteservice.viewmodel.RemoteServiceViewModelImpl;
import de.torvatec.connected.lib.ridehistory.remote.RideHistoryService;
import de.torvatec.connected.lib.ridehistory.remote.RideHistoryServiceImpl;
import de.torvatec.connected.lib.settings.datetime.DateParser;
import de.torvatec.connected.lib.settings.datetime.DateTimeFormatter;
import de.torvatec.connected.lib.vehicle.repository.VehicleRepository;
import de.torvatec.connected.lib.weatherguard.viewmodel.WeatherGuardViewModel;
import de.torvatec.connected.lib.weatherguard.viewmodel.WeatherGuardViewModelImpl;
import kotlin.jvm.internal.Intrinsics;

public final class ServiceModule
{
    /**
     * Wraps the API in a new ProactiveCarDataSource and exposes it only through the
     * ProactiveCarSource interface.
     */
    public final ProactiveCarSource createProactiveCarDataService(IProactiveCarApi proactiveCarApi)
    {
        Intrinsics.checkParameterIsNotNull(proactiveCarApi, "proactiveCarApi");
        return (ProactiveCarSource) new ProactiveCarDataSource(proactiveCarApi);
    }
    
    /**
     * The null checks run in parameter order, so if several values are null the error names
     * retrofitApi first. The three values reach RideHistoryServiceImpl in the same order.
     */
    public final RideHistoryService createRideHistoryDataService(IRideHistoryApi retrofitApi, LoginState userProfile, DateParser dateFormatter)
    {
        Intrinsics.checkParameterIsNotNull(retrofitApi, "retrofitApi");
        Intrinsics.checkParameterIsNotNull(userProfile, "userProfile");
        Intrinsics.checkParameterIsNotNull(dateFormatter, "dateFormatter");
        return (RideHistoryService) new RideHistoryServiceImpl(retrofitApi, userProfile, dateFormatter);
    }
    
    /**
     * The cast happens after the null checks, so a wrong non-null subtype fails with
     * ClassCastException rather than a null error. The view model takes the formatter before the
     * data service.
     */
    public final AchievementDetailsViewModel createRideHistoryListViewModel(ProactiveArguments arguments, RideHistoryService dataService,
            DateTimeFormatter dateFormatter)
    {
        Intrinsics.checkParameterIsNotNull(arguments, "arguments");
        Intrinsics.checkParameterIsNotNull(dataService, "dataService");
        Intrinsics.checkParameterIsNotNull(dateFormatter, "dateFormatter");
        
        return new AchievementDetailsViewModel((ProactiveArguments.AchievementDetailsArguments) arguments, dateFormatter, dataService);
    }
    
    /**
     * Expects TheftProtectionDetailsArguments; the other values go to CarChangeViewModelImpl in
     * parameter order.
     */
    public final CarChangeViewModel createVehicleListViewModel(ProactiveArguments arguments, ProactiveCarSource dataService, DateTimeFormatter dateFormatter,
            VehicleRepository vehicleListService)
    {
        Intrinsics.checkParameterIsNotNull(arguments, "arguments");
        Intrinsics.checkParameterIsNotNull(dataService, "dataService");
        Intrinsics.checkParameterIsNotNull(dateFormatter, "dateFormatter");
        Intrinsics.checkParameterIsNotNull(vehicleListService, "vehicleListService");
        return (CarChangeViewModel) new CarChangeViewModelImpl((ProactiveArguments.TheftProtectionDetailsArguments) arguments, dataService,
                dateFormatter, vehicleListService);
    }
    
    /**
     * Expects WeatherGuardDetailsArguments. TripViewModelFactory is the factory in this package
     * that calls this method.
     */
    public final WeatherGuardViewModel createWeatherGuardViewModel(ProactiveArguments arguments, ProactiveCarSource dataService, DateTimeFormatter dateFormatter)
    {
        Intrinsics.checkParameterIsNotNull(arguments, "arguments");
        Intrinsics.checkParameterIsNotNull(dataService, "dataService");
        Intrinsics.checkParameterIsNotNull(dateFormatter, "dateFormatter");
        return (WeatherGuardViewModel) new WeatherGuardViewModelImpl((ProactiveArguments.WeatherGuardDetailsArguments) arguments, dataService, dateFormatter);
    }
    
    /**
     * Expects ProactiveCarStatusDetailsArguments. It passes the remaining values in a different
     * order from its own parameters: vehicle repository, executor, data source, then formatter.
     */
    public final RemoteServiceViewModel createDoorLockViewModel(ProactiveArguments arguments, ProactiveCarSource dataService, DateTimeFormatter dateFormatter,
            VehicleRepository vehicleListService, RemoteServiceExecutor doorLockRemoteServiceExecutor)
    {
        Intrinsics.checkParameterIsNotNull(arguments, "arguments");
        Intrinsics.checkParameterIsNotNull(dataService, "dataService");
        Intrinsics.checkParameterIsNotNull(dateFormatter, "dateFormatter");
        Intrinsics.checkParameterIsNotNull(vehicleListService, "vehicleListService");
        Intrinsics.checkParameterIsNotNull(doorLockRemoteServiceExecutor, "doorLockRemoteServiceExecutor");
        return (RemoteServiceViewModel) new RemoteServiceViewModelImpl((ProactiveArguments.ProactiveCarStatusDetailsArguments) arguments, vehicleListService,
                doorLockRemoteServiceExecutor, dataService, dateFormatter);
    }
    
    /**
     * Expects IpaOnboardingArguments and builds a ProactiveCarViewModel, which it returns as an
     * IpaOnboardingViewModel.
     */
    public final IpaOnboardingViewModel createTripsViewModel(ProactiveArguments arguments, ProactiveCarSource dataService,
            DateTimeFormatter dateFormatter)
    {
        Intrinsics.checkParameterIsNotNull(arguments, "arguments");
        Intrinsics.checkParameterIsNotNull(dataService, "dataService");
        Intrinsics.checkParameterIsNotNull(dateFormatter, "dateFormatter");
        return (IpaOnboardingViewModel) new ProactiveCarViewModel((ProactiveArguments.IpaOnboardingArguments) arguments, dataService, dateFormatter);
    }
}
