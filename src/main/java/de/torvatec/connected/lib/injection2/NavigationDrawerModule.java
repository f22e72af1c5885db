/*
 * Creates the objects behind the navigation drawer: an intro state built from the login state and
 * RSU settings, a view model that receives that intro state plus twelve other collaborators, and a
 * VehicleUpdateScheduler that polls vehicle data. The methods keep no state and return a new
 * object per call, so a caller that needs one shared drawer view model has to cache it. Outputs of
 * createNavigationDrawerService and createVehicleDataRefreshService match two of the parameter
 * types of createNavigationDrawerController. Every argument is null-checked with Kotlin's
 * Intrinsics before anything is built.
 */
package de.torvatec.connected.lib.injection2;

import de.torvatec.connected.lib.analytics.Analytics;
import de.torvatec.connected.lib.bender.flags.FeatureFlags;
import de.torvatec.connected.lib.common.subservices.SubServicesRepositoryApi;
import de.torvatec.connected.lib.featuretoggle.ToggleRepository;
import de.torvatec.connected.lib.journey_management.repository2.JourneyRepository;
import de.torvatec.connected.lib.location.tracker.LocationSource2;
import de.torvatec.connected.lib.marketingswitch.repository.MarketingSwitchRepository;
import de.torvatec.connected.lib.marketingswitch.storage.MarketingSwitchStorage;
import de.torvatec.connected.lib.navigation_drawer.intro.NavigationDrawerIntroState;
import de.torvatec.connected.lib.navigation_drawer.intro.NavigationDrawerIntroStateImpl;
import de.torvatec.connected.lib.navigation_drawer.section.NavigationDrawerSectionStore;
import de.torvatec.connected.lib.navigation_drawer.view.NavigationDrawerView;
import de.torvatec.connected.lib.navigation_drawer.view.NavigationDrawerViewModel;
import de.torvatec.connected.lib.remote_software_update.coordinator.RsuSettings;
import de.torvatec.connected.lib.smartaccess.services.SmartAccessBroadcastHandler;
import de.torvatec.connected.lib.account.state.LoginState;
import de.torvatec.connected.lib.vehicle.repository.VehicleRepository;
import de.torvatec.connected.lib.vehicle.polling.PollingVehicleUpdateScheduler;
import de.torvatec.connected.lib.vehicle.polling.VehicleUpdateScheduler;
import de.torvatec.connected.lib.vehicle.status2.VehicleStatusService;
import kotlin.jvm.internal.Intrinsics;

/**
 * Holds all dependencies related to navigation drawer.
 */
public final class NavigationDrawerModule {

    /**
     * Both arguments are checked before the NavigationDrawerIntroStateImpl is built, so a null
     * login state or null RSU settings throws here at creation rather than later inside the intro
     * state.
     */
    public final NavigationDrawerIntroState createNavigationDrawerService(LoginState userProfile,
        RsuSettings rsuSharedPreferencesWrapper) {
        Intrinsics.checkParameterIsNotNull(userProfile, "userProfile");
        Intrinsics.checkParameterIsNotNull(rsuSharedPreferencesWrapper, "rsuSharedPreferencesWrapper");
        return new NavigationDrawerIntroStateImpl(userProfile, rsuSharedPreferencesWrapper);
    }

    /**
     * Takes thirteen collaborators, checks each for null in parameter order, and passes them to a
     * new NavigationDrawerViewModel. The first null found is the one reported; for example, a null
     * navigationDrawerStorage throws before journeyRepository is inspected.
     */
    public final NavigationDrawerView createNavigationDrawerController(NavigationDrawerIntroState navigationDrawerService,
        NavigationDrawerSectionStore navigationDrawerStorage, JourneyRepository journeyRepository,
                                                                       VehicleUpdateScheduler vehicleDataRefreshService,
                                                                       LoginState userProfile, Analytics analyticsSender, SmartAccessBroadcastHandler smartAccessRouter,
        ToggleRepository featureToggleManager, MarketingSwitchRepository marketingSwitchService,
        MarketingSwitchStorage marketingSwitchStorage, VehicleRepository vehicleListService,
        FeatureFlags benderStorage, SubServicesRepositoryApi subServicesRepository) {
        Intrinsics.checkParameterIsNotNull(navigationDrawerService, "navigationDrawerService");
        Intrinsics.checkParameterIsNotNull(navigationDrawerStorage, "navigationDrawerStorage");
        Intrinsics.checkParameterIsNotNull(journeyRepository, "journeyRepository");
        Intrinsics.checkParameterIsNotNull(vehicleDataRefreshService, "vehicleDataRefreshService");
        Intrinsics.checkParameterIsNotNull(userProfile, "userProfile");
        Intrinsics.checkParameterIsNotNull(analyticsSender, "analyticsSender");
        Intrinsics.checkParameterIsNotNull(smartAccessRouter, "smartAccessRouter");
        Intrinsics.checkParameterIsNotNull(featureToggleManager, "featureToggleManager");
        Intrinsics.checkParameterIsNotNull(marketingSwitchService, "marketingSwitchService");
        Intrinsics.checkParameterIsNotNull(marketingSwitchStorage, "marketingSwitchStorage");
        Intrinsics.checkParameterIsNotNull(vehicleListService, "vehicleListService");
        Intrinsics.checkParameterIsNotNull(benderStorage, "benderStorage");
        Intrinsics.checkParameterIsNotNull(subServicesRepository, "subServicesRepository");
        // The view model receives these in its own order, not the parameter order: analyticsSender
        // comes right after vehicleDataRefreshService, and userProfile after featureToggleManager.
        // When adding or reordering parameters, keep this call in line with the
        // NavigationDrawerViewModel constructor rather than with the method signature.
        return new NavigationDrawerViewModel(navigationDrawerService,
                navigationDrawerStorage, journeyRepository,
                vehicleDataRefreshService, analyticsSender,
                smartAccessRouter, featureToggleManager,
                userProfile, marketingSwitchService,
                marketingSwitchStorage, vehicleListService,
                benderStorage, subServicesRepository);
    }

    /**
     * Wraps the vehicle repository, status service and location source in a new
     * PollingVehicleUpdateScheduler; all three must be non-null.
     */
    public final VehicleUpdateScheduler createVehicleDataRefreshService(VehicleRepository vehicleService,
                                                                        VehicleStatusService vehicleStatusService,
                                                                        LocationSource2 userLocationProvider) {
        Intrinsics.checkParameterIsNotNull(vehicleService, "vehicleService");
        Intrinsics.checkParameterIsNotNull(vehicleStatusService, "vehicleStatusService");
        Intrinsics.checkParameterIsNotNull(userLocationProvider, "userLocationProvider");
        return new PollingVehicleUpdateScheduler(vehicleService,
                vehicleStatusService,
                userLocationProvider);
    }
}
