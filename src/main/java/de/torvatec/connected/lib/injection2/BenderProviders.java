/*
 * Holds the construction logic the provider classes delegate to. Each method takes already
 * resolved dependencies and returns a new concrete implementation behind a debug interface, such
 * as StorageFlag for DebugFlag or TripEventSource for DebugActionHandler. None of these methods
 * keeps state or caches, so each call yields a new object. Two methods change argument order on
 * the way to a constructor, and one loads a font from the assets before building its object. Every
 * method is static except createDebugStreamingViewModel, which needs an instance.
 */
package de.torvatec.connected.lib.injection2;

import android.content.Context;
import android.graphics.Typeface;


import de.torvatec.connected.lib.a4a.bco.rendering.helpers.IOnboardTextSupport;
import de.torvatec.connected.lib.a4a.carcloud.communication.IJsAppCommunicatorService;
import de.torvatec.connected.lib.a4a.carcloud.model.messages.incoming.trip_summary.JsTripSummary;
import de.torvatec.connected.lib.a4a.carcloud.model.messages.incoming.walking_directions.JsWalkingDirections;
import de.torvatec.connected.lib.a4a.carcloud.model.messages.incoming.walking_directions.factory.IJsWalkingDirectionsFactory;
import de.torvatec.connected.lib.deviceagent.DeviceAgentManager;
import de.torvatec.connected.lib.account.state.LoginState;
import de.torvatec.connected.lib.audio.control.AudioPlayerServiceHandler;
import de.torvatec.connected.lib.audio.control.EventStreams;
import de.torvatec.connected.lib.bender.debug.BcoWidgetPresenter;
import de.torvatec.connected.lib.bender.debug.DebugActionHandler;
import de.torvatec.connected.lib.bender.debug.DebugToggleImpl;
import de.torvatec.connected.lib.bender.debug.DebugFlag;
import de.torvatec.connected.lib.bender.debug.DebugFlags;
import de.torvatec.connected.lib.bender.debug.DebugImageView;
import de.torvatec.connected.lib.bender.debug.DebugAccountInfo;
import de.torvatec.connected.lib.bender.debug.DebugInfoViewModel;
import de.torvatec.connected.lib.bender.debug.DebugPushController;
import de.torvatec.connected.lib.bender.debug.DebugVehicleSource;
import de.torvatec.connected.lib.bender.debug.DebugVehicleSettingsImpl;
import de.torvatec.connected.lib.bender.debug.DebugSettingsStreamImpl;
import de.torvatec.connected.lib.bender.debug.DebugSettingsStream;
import de.torvatec.connected.lib.bender.debug.PlaybackController;
import de.torvatec.connected.lib.bender.debug.DebugToggle;
import de.torvatec.connected.lib.bender.debug.DebugVehicleInfo;
import de.torvatec.connected.lib.bender.debug.DebugVehicleRoutes;
import de.torvatec.connected.lib.bender.debug.DebugVehicleSettings;
import de.torvatec.connected.lib.bender.debug.HeadUnitTypeStore;
import de.torvatec.connected.lib.bender.debug.DebugFlagsImpl;
import de.torvatec.connected.lib.bender.debug.PlaybackControllerImpl;
import de.torvatec.connected.lib.bender.debug.DebugPushControllerImpl;
import de.torvatec.connected.lib.bender.debug.SecureFlag;
import de.torvatec.connected.lib.bender.debug.SecureFlagStorage;
import de.torvatec.connected.lib.bender.debug.SmartAccessDebugRouteStreams;
import de.torvatec.connected.lib.bender.debug.StorageFlag;
import de.torvatec.connected.lib.bender.debug.TripEventSource;
import de.torvatec.connected.lib.bender.debug.HeadUnitTypeStoreImpl;
import de.torvatec.connected.lib.bender.flags.FeatureFlags;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.notifications.local.remote.handler.RemoteNotificationHandler;
import de.torvatec.connected.lib.notifications.push.event.listener.PushEventListener;
import de.torvatec.connected.lib.smartaccess.repository.SmartAccessRepository;
import de.torvatec.connected.lib.smartaccess.services.PreconditionHandler;
import de.torvatec.connected.lib.smartaccess.services.SmartAccessApi;
import de.torvatec.connected.lib.smartaccess.services.SmartAccessService;
import de.torvatec.connected.lib.featuretoggle.ToggleRepository;
import de.torvatec.connected.lib.vehicle.repository.VehicleRepository;
import io.reactivex.disposables.CompositeDisposable;

/**
 * The class has no fields, so one instance serves only as the receiver for
 * createDebugStreamingViewModel.
 */
public class BenderProviders {

    /**
     * Wraps the given FeatureFlags in a new StorageFlag, typed as DebugFlag.
     */
    public static DebugFlag createDebugFlag(FeatureFlags featureFlags) {
        return new StorageFlag(featureFlags);
    }

    /**
     * The three BehaviorRelay<Boolean> parameters share one type, so only their position tells
     * them apart. Callers must pass them in the order sdk, authentication response, local.
     */
    public static DebugFlags createDebugFlags(FeatureFlags featureFlags,
                              IJsAppCommunicatorService communicatorService,
                              com.jakewharton.rxrelay.BehaviorRelay<Boolean> isSdkAvailable,
                              com.jakewharton.rxrelay.BehaviorRelay<Boolean> isAuthenticationResponseAvailable,
                              com.jakewharton.rxrelay.BehaviorRelay<Boolean> isLocalAvailable
    ) {

        // The arguments are forwarded in the same order they were received, so DebugFlagsImpl relies
        // on that same positional order.
        return new DebugFlagsImpl(featureFlags,
                communicatorService,
                isSdkAvailable,
                isAuthenticationResponseAvailable,
                isLocalAvailable
        );
    }

    /**
     * Returns a new HeadUnitTypeStoreImpl over the given flags and vehicle repository, keeping
     * their argument order.
     */
    public static HeadUnitTypeStore createHeadUnitTypeStore(FeatureFlags featureFlags, VehicleRepository vehicleRepository) {
        return new HeadUnitTypeStoreImpl(featureFlags, vehicleRepository);
    }

    /**
     * The relay, named isDebugVisible here, is passed second to SecureFlagStorage together with
     * the flags.
     */
    public static SecureFlag createSecureFlag(FeatureFlags featureFlags,
                               com.jakewharton.rxrelay.BehaviorRelay<Boolean> isDebugVisible
    ) {
        return new SecureFlagStorage(featureFlags, isDebugVisible);
    }

    /**
     * The FeatureFlags parameter is named debugFlagsChecker here but is the same FeatureFlags type
     * the other methods take.
     */
    public static DebugImageView createDebugImageView(Context context,
                                  IOnboardTextSupport onboardTextSupport,
                                  SchedulerProvider schedulerProvider,
                                  com.jakewharton.rxrelay.BehaviorRelay<Boolean> isBcoDebugModeActivated,
                                  CompositeDisposable compositeDisposable,
                                  FeatureFlags debugFlagsChecker
    ) {
        // The font is loaded from the assets on every call, so each presenter gets its own
        // Typeface object. If the asset is missing, Typeface.createFromAsset throws and no
        // presenter is built.
        Typeface typeface = Typeface.createFromAsset(context.getAssets(),
                "fonts/BMWTALG_3_000.ttf");
        // The constructor order differs from this method's parameters: the relay moves to second
        // place, after context, and the loaded typeface is appended last.
        return new BcoWidgetPresenter(context,
                isBcoDebugModeActivated,
                onboardTextSupport,
                schedulerProvider,
                compositeDisposable,
                debugFlagsChecker,
                typeface
        );
    }

    /**
     * The parameter order here is walking directions, guidance flag, trip summary, factory; the
     * provider class calls it in that order.
     */
    public static DebugActionHandler createDebugActionHandler(com.jakewharton.rxrelay2.PublishRelay<JsWalkingDirections> jsWalkingDirections,
                                      com.jakewharton.rxrelay2.PublishRelay<Boolean> isGuidanceStarted,
                                      com.jakewharton.rxrelay2.PublishRelay<JsTripSummary> tripSummaryRelay,
                                      IJsWalkingDirectionsFactory iJsWalkingDirectionsFactory
    ) {
        // TripEventSource receives the trip summary relay second and the guidance flag third, the
        // reverse of this method's parameters. The relay element types differ, so the compiler
        // enforces that order.
        return new TripEventSource(jsWalkingDirections,
                tripSummaryRelay,
                isGuidanceStarted,
                iJsWalkingDirectionsFactory
        );
    }

    /**
     * Returns a new DebugVehicleRoutes as the DebugVehicleSource for the given flags and vehicle
     * repository.
     */
    public static DebugVehicleSource createDebugRoutes(FeatureFlags featureFlags, VehicleRepository vehicleRepository) {
        return new DebugVehicleRoutes(featureFlags, vehicleRepository);
    }

    /**
     * All six parameters are forwarded unchanged in the same order.
     */
    public static DebugInfoViewModel createDebugInfoViewModel(FeatureFlags featureFlags,
                                       SmartAccessService smartAccessService,
                                       DeviceAgentManager deviceAgentManager,
                                       SmartAccessRepository smartAccessRepository,
                                       SmartAccessApi smartAccessApi,
                                       PreconditionHandler preconditionHandler
    ) {
        // The DebugInfoViewModel is implemented by SmartAccessDebugRouteStreams.
        return new SmartAccessDebugRouteStreams(featureFlags,
                smartAccessService,
                deviceAgentManager,
                smartAccessRepository,
                smartAccessApi,
                preconditionHandler
        );
    }

    /**
     * Returns a new DebugToggleImpl over the given flags.
     */
    public static DebugToggle createDebugToggle(FeatureFlags featureFlags) {
        return new DebugToggleImpl(featureFlags);
    }

    /**
     * Combines the notification handler and push listener into a new DebugPushControllerImpl,
     * keeping their order.
     */
    public static DebugPushController createDebugPushController(RemoteNotificationHandler remoteNotificationHandler,
                                       PushEventListener pushEventListener
    ) {
        return new DebugPushControllerImpl(remoteNotificationHandler, pushEventListener);
    }

    /**
     * The returned DebugAccountInfo is a DebugVehicleInfo built from the login state and vehicle
     * repository.
     */
    public static DebugAccountInfo createDebugInfo(LoginState loginState,
                              VehicleRepository vehicleRepository
    ) {
        return new DebugVehicleInfo(loginState,
                vehicleRepository
        );
    }

    /**
     * Returns a new DebugVehicleSettingsImpl over the given flags.
     */
    public static DebugVehicleSettings createDebugVehicleSettings(FeatureFlags featureFlags) {
        return new DebugVehicleSettingsImpl(featureFlags);
    }

    /**
     * The toggle repository comes first and the feature flags second, both here and in the
     * DebugSettingsStreamImpl constructor.
     */
    public static DebugSettingsStream createDebugSettingsStream(ToggleRepository toggleRepository,
                                       FeatureFlags featureFlags
    ) {
        return new DebugSettingsStreamImpl(toggleRepository,
                featureFlags
        );
    }

    /**
     * This is an instance method, so callers need a BenderProviders object, which
     * BenderDebugStreamingViewModelProvider stores.
     */
    public PlaybackController createDebugStreamingViewModel(Context context,
                                     AudioPlayerServiceHandler audioPlayerServiceHandler,
                                     EventStreams eventStreams
    ) {
        // Arguments go to PlaybackControllerImpl in the order they were received.
        return new PlaybackControllerImpl(context, audioPlayerServiceHandler, eventStreams);
    }
}
