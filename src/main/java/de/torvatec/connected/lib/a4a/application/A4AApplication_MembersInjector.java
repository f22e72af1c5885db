/*
 * Fills the injectable fields of an A4AApplication from 22 javax.inject Providers, following
 * Dagger's MembersInjector contract. The providers are captured once, through create or the
 * constructor, and kept in final fields. Each later injectMembers call asks every provider for a
 * value and writes it straight into the matching field of the given instance. Because these are
 * plain field assignments made from this package, those A4AApplication fields cannot be private.
 * Whether two injections receive the same object or fresh ones depends entirely on how each
 * provider is bound.
 */
package de.torvatec.connected.lib.a4a.application;

import dagger.MembersInjector;

import com.jakewharton.rxrelay2.Relay;

import de.torvatec.connected.lib.a4a.bco.managers.IBCOPopupRouteHelper;
import de.torvatec.connected.lib.a4a.bco.rendering.helpers.IWidgetManagerCollection;
import de.torvatec.connected.lib.a4a.carcloud.communication.IJsAppCommunicatorService;
import de.torvatec.connected.lib.a4a.cds.ICdsDataHub;
import de.torvatec.connected.lib.a4a.cds.ICdsFuelService;
import de.torvatec.connected.lib.a4a.cds.ICdsMetaService;
import de.torvatec.connected.lib.a4a.cds.ICdsNavigationService;
import de.torvatec.connected.lib.a4a.common.IA4AHelper;
import de.torvatec.connected.lib.a4a.common.location.IVehicleUserLocationProvider;
import de.torvatec.connected.lib.a4a.common.navigation.IOnboardOffboardSyncService;
import de.torvatec.connected.lib.a4a.common.vehicle.IA4AVehicleListenerService;
import de.torvatec.connected.lib.analytics.Analytics;
import de.torvatec.connected.lib.apis.gateway.models.upgrade.ForcedUpgrade;
import de.torvatec.connected.lib.audio.control.CarContextHolder;
import de.torvatec.connected.lib.bender.flags.FeatureFlags;
import de.torvatec.connected.lib.car_cloud.firstmile.CarCloudHelper;
import de.torvatec.connected.lib.common.monitor.AppHealthListener;
import de.torvatec.connected.lib.common.util.RemoteStateChecker;
import de.torvatec.connected.lib.journey_management.repository2.JourneyRepository;
import de.torvatec.connected.lib.telemetry.manager.CarTelemetry;

import javax.inject.Provider;

import io.reactivex.disposables.CompositeDisposable;

import rx.subjects.Subject;

public final class A4AApplication_MembersInjector
        implements MembersInjector<A4AApplication> {

    /**
     * Supplies the rx.subjects Subject of ForcedUpgrade values written to forcedUpgrade. This is
     * an RxJava 1 type, unlike the io.reactivex CompositeDisposable and the Relay supplied
     * alongside it.
     */
    private final Provider<Subject<ForcedUpgrade, ForcedUpgrade>> forcedUpgradeProvider;
    private final Provider<Relay<Boolean>> a4aConnectedProvider;
    /**
     * Yields the Analytics instance written to analyticsSender.
     */
    private final Provider<Analytics> analyticsSenderProvider;
    private final Provider<JourneyRepository> journeyRepositoryProvider;
    /**
     * Yields the ICdsDataHub written to cdsDataHub; the three CDS service providers that follow
     * each feed the field with the same stem.
     */
    private final Provider<ICdsDataHub> cdsDataHubProvider;
    private final Provider<ICdsNavigationService> cdsNavigationServiceProvider;
    private final Provider<ICdsMetaService> cdsMetaServiceProvider;
    private final Provider<ICdsFuelService> cdsFuelServiceProvider;
    private final Provider<IJsAppCommunicatorService> jsAppCommunicatorServiceProvider;
    private final Provider<IOnboardOffboardSyncService> onboardOffboardSyncServiceProvider;
    /**
     * Yields the IBCOPopupRouteHelper stored in bcoRouteHelper.
     */
    private final Provider<IBCOPopupRouteHelper> bcoRouteHelperProvider;
    private final Provider<IVehicleUserLocationProvider> vehicleUserLocationProvider;
    /**
     * Field and type names differ here: this provider yields a RemoteStateChecker, which is stored
     * in vehicleCapabilityUtils.
     */
    private final Provider<RemoteStateChecker> vehicleCapabilityUtilsProvider;
    private final Provider<IA4AVehicleListenerService> a4aVehicleListenerServiceProvider;
    /**
     * Yields CarTelemetry, stored in a4ATelemetryManager; the capital T must match the field name
     * in A4AApplication exactly, or the assignment does not compile.
     */
    private final Provider<CarTelemetry> a4ATelemetryManagerProvider;
    /**
     * The CompositeDisposable also comes from a provider, so the application's disposables
     * container is whatever this binding returns at injection time.
     */
    private final Provider<CompositeDisposable> disposablesProvider;
    private final Provider<CarCloudHelper> carCloudHelperProvider;
    /**
     * Yields an AppHealthListener, stored in healthMonitor.
     */
    private final Provider<AppHealthListener> healthMonitorProvider;
    /**
     * Yields FeatureFlags, stored in the field debugStorage.
     */
    private final Provider<FeatureFlags> debugStorageProvider;
    private final Provider<IA4AHelper> a4aHelperProvider;
    private final Provider<IWidgetManagerCollection> managerCollectionProvider;
    /**
     * Yields a CarContextHolder, stored in alexaStreamingFacade.
     */
    private final Provider<CarContextHolder> alexaStreamingFacadeProvider;

    /**
     * Stores each provider without calling it, so nothing is resolved until injectMembers runs. No
     * argument is checked for null, so a missing provider only fails during injection.
     */
    public A4AApplication_MembersInjector(
            Provider<Subject<ForcedUpgrade, ForcedUpgrade>> forcedUpgradeProvider,
            Provider<Relay<Boolean>> a4aConnectedProvider,
            Provider<Analytics> analyticsSenderProvider,
            Provider<JourneyRepository> journeyRepositoryProvider,
            Provider<ICdsDataHub> cdsDataHubProvider,
            Provider<ICdsNavigationService> cdsNavigationServiceProvider,
            Provider<ICdsMetaService> cdsMetaServiceProvider,
            Provider<ICdsFuelService> cdsFuelServiceProvider,
            Provider<IJsAppCommunicatorService> jsAppCommunicatorServiceProvider,
            Provider<IOnboardOffboardSyncService> onboardOffboardSyncServiceProvider,
            Provider<IBCOPopupRouteHelper> bcoRouteHelperProvider,
            Provider<IVehicleUserLocationProvider> vehicleUserLocationProvider,
            Provider<RemoteStateChecker> vehicleCapabilityUtilsProvider,
            Provider<IA4AVehicleListenerService> a4aVehicleListenerServiceProvider,
            Provider<CarTelemetry> a4ATelemetryManagerProvider,
            Provider<CompositeDisposable> disposablesProvider,
            Provider<CarCloudHelper> carCloudHelperProvider,
            Provider<AppHealthListener> healthMonitorProvider,
            Provider<FeatureFlags> debugStorageProvider,
            Provider<IA4AHelper> a4aHelperProvider,
            Provider<IWidgetManagerCollection> managerCollectionProvider,
            Provider<CarContextHolder> alexaStreamingFacadeProvider) {
        this.forcedUpgradeProvider = forcedUpgradeProvider;
        this.a4aConnectedProvider = a4aConnectedProvider;
        this.analyticsSenderProvider = analyticsSenderProvider;
        this.journeyRepositoryProvider = journeyRepositoryProvider;
        this.cdsDataHubProvider = cdsDataHubProvider;
        this.cdsNavigationServiceProvider = cdsNavigationServiceProvider;
        this.cdsMetaServiceProvider = cdsMetaServiceProvider;
        this.cdsFuelServiceProvider = cdsFuelServiceProvider;
        this.jsAppCommunicatorServiceProvider = jsAppCommunicatorServiceProvider;
        this.onboardOffboardSyncServiceProvider = onboardOffboardSyncServiceProvider;
        this.bcoRouteHelperProvider = bcoRouteHelperProvider;
        this.vehicleUserLocationProvider = vehicleUserLocationProvider;
        this.vehicleCapabilityUtilsProvider = vehicleCapabilityUtilsProvider;
        this.a4aVehicleListenerServiceProvider = a4aVehicleListenerServiceProvider;
        this.a4ATelemetryManagerProvider = a4ATelemetryManagerProvider;
        this.disposablesProvider = disposablesProvider;
        this.carCloudHelperProvider = carCloudHelperProvider;
        this.healthMonitorProvider = healthMonitorProvider;
        this.debugStorageProvider = debugStorageProvider;
        this.a4aHelperProvider = a4aHelperProvider;
        this.managerCollectionProvider = managerCollectionProvider;
        this.alexaStreamingFacadeProvider = alexaStreamingFacadeProvider;
    }

    /**
     * Static entry point that forwards its 22 arguments, in the same order, to the constructor and
     * returns the result typed as MembersInjector of A4AApplication.
     */
    public static MembersInjector<A4AApplication> create(
            Provider<Subject<ForcedUpgrade, ForcedUpgrade>> forcedUpgradeProvider,
            Provider<Relay<Boolean>> a4aConnectedProvider,
            Provider<Analytics> analyticsSenderProvider,
            Provider<JourneyRepository> journeyRepositoryProvider,
            Provider<ICdsDataHub> cdsDataHubProvider,
            Provider<ICdsNavigationService> cdsNavigationServiceProvider,
            Provider<ICdsMetaService> cdsMetaServiceProvider,
            Provider<ICdsFuelService> cdsFuelServiceProvider,
            Provider<IJsAppCommunicatorService> jsAppCommunicatorServiceProvider,
            Provider<IOnboardOffboardSyncService> onboardOffboardSyncServiceProvider,
            Provider<IBCOPopupRouteHelper> bcoRouteHelperProvider,
            Provider<IVehicleUserLocationProvider> vehicleUserLocationProvider,
            Provider<RemoteStateChecker> vehicleCapabilityUtilsProvider,
            Provider<IA4AVehicleListenerService> a4aVehicleListenerServiceProvider,
            Provider<CarTelemetry> a4ATelemetryManagerProvider,
            Provider<CompositeDisposable> disposablesProvider,
            Provider<CarCloudHelper> carCloudHelperProvider,
            Provider<AppHealthListener> healthMonitorProvider,
            Provider<FeatureFlags> debugStorageProvider,
            Provider<IA4AHelper> a4aHelperProvider,
            Provider<IWidgetManagerCollection> managerCollectionProvider,
            Provider<CarContextHolder> alexaStreamingFacadeProvider) {
        return new A4AApplication_MembersInjector(
                forcedUpgradeProvider,
                a4aConnectedProvider,
                analyticsSenderProvider,
                journeyRepositoryProvider,
                cdsDataHubProvider,
                cdsNavigationServiceProvider,
                cdsMetaServiceProvider,
                cdsFuelServiceProvider,
                jsAppCommunicatorServiceProvider,
                onboardOffboardSyncServiceProvider,
                bcoRouteHelperProvider,
                vehicleUserLocationProvider,
                vehicleCapabilityUtilsProvider,
                a4aVehicleListenerServiceProvider,
                a4ATelemetryManagerProvider,
                disposablesProvider,
                carCloudHelperProvider,
                healthMonitorProvider,
                debugStorageProvider,
                a4aHelperProvider,
                managerCollectionProvider,
                alexaStreamingFacadeProvider);
    }

    /**
     * Resolves every provider once per call, in field order, and assigns each value. Calling it
     * twice on one instance resolves them all again and overwrites the earlier values.
     */
    @Override
    public void injectMembers(A4AApplication instance) {
        // Fails fast with an explicit NullPointerException before any provider is touched, so a
        // null target triggers no provider side effects.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // If any get call below throws, the fields assigned above it keep their new values and
        // those below keep whatever they held before, leaving the instance partly injected.
        instance.forcedUpgrade = forcedUpgradeProvider.get();
        instance.a4aConnected = a4aConnectedProvider.get();
        instance.analyticsSender = analyticsSenderProvider.get();
        instance.journeyRepository = journeyRepositoryProvider.get();
        // The four CDS services are fetched one after another here; a provider whose get depends
        // on another binding resolves that binding itself, independent of this order.
        instance.cdsDataHub = cdsDataHubProvider.get();
        instance.cdsNavigationService = cdsNavigationServiceProvider.get();
        instance.cdsMetaService = cdsMetaServiceProvider.get();
        instance.cdsFuelService = cdsFuelServiceProvider.get();
        instance.jsAppCommunicatorService = jsAppCommunicatorServiceProvider.get();
        instance.onboardOffboardSyncService = onboardOffboardSyncServiceProvider.get();
        instance.bcoRouteHelper = bcoRouteHelperProvider.get();
        instance.vehicleUserLocationProvider = vehicleUserLocationProvider.get();
        instance.vehicleCapabilityUtils = vehicleCapabilityUtilsProvider.get();
        instance.a4aVehicleListenerService = a4aVehicleListenerServiceProvider.get();
        instance.a4ATelemetryManager = a4ATelemetryManagerProvider.get();
        // Replaces the field's reference only; this method neither disposes nor clears any
        // container the field held before.
        instance.disposables = disposablesProvider.get();
        instance.carCloudHelper = carCloudHelperProvider.get();
        instance.healthMonitor = healthMonitorProvider.get();
        instance.debugStorage = debugStorageProvider.get();
        instance.a4aHelper = a4aHelperProvider.get();
        instance.managerCollection = managerCollectionProvider.get();
        // Last assignment. A new injected field on A4AApplication needs a matching provider field,
        // a parameter in both the constructor and create, and an assignment here.
        instance.alexaStreamingFacade = alexaStreamingFacadeProvider.get();
    }
}
