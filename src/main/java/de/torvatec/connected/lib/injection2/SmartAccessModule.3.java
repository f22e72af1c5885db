package de.torvatec.connected.lib.injection2;

import dagger.Module;
import dagger.Provides;
import de.torvatec.connected.lib.analytics.Analytics;
import de.torvatec.connected.lib.bender.flags.FeatureFlags;
import de.torvatec.connected.lib.notifications.push.event.listener.PushEventListener;
import de.torvatec.connected.lib.smartaccess.activation.DeviceNotCompatibleRoutes;
import de.torvatec.connected.lib.smartaccess.activation.ExtendScreenPresenter;
import de.torvatec.connected.lib.smartaccess.activation.RetryItemPresenter;
import de.torvatec.connected.lib.smartaccess.activation.RetryPresenter;
import de.torvatec.connected.lib.smartaccess.activation.SmartAccessFileStore;
import de.torvatec.connected.lib.smartaccess.activation.SmartAccessItemPresenter;
import de.torvatec.connected.lib.smartaccess.activation.SmartAccessItemPresenterImpl;
import de.torvatec.connected.lib.smartaccess.activation.SmartAccessOverviewViewModel;
import de.torvatec.connected.lib.smartaccess.activation.SmartAccessRoutes;
import de.torvatec.connected.lib.smartaccess.activation.SmartAccessScreenPresenter;
import de.torvatec.connected.lib.smartaccess.activation.SmartAccessSettingsViewModel;
import de.torvatec.connected.lib.smartaccess.activation.SmartAccessToggle;
import de.torvatec.connected.lib.smartaccess.services.PreconditionHandler;
import de.torvatec.connected.lib.smartaccess.services.SmartAccessBroadcastHandler;
import de.torvatec.connected.lib.smartaccess.services.SmartAccessFeatureToggleManager;
import de.torvatec.connected.lib.smartaccess.services.SmartAccessService;
import de.torvatec.connected.lib.smartaccess.storage.SmartAccessStorage;
import de.torvatec.connected.lib.smartaccess.slots.SmartAccessStringProvider;
import de.torvatec.connected.lib.account.state.LoginState;
import de.torvatec.connected.lib.vehicle.image.VehicleImageProvider;

/**
 * Dagger module that binds each smart access presenter interface to one concrete class. Every
 * method here is called through a generated factory, which rejects a null return, so none of these
 * may return null.
 */
@Module
public final class SmartAccessModule {

    /**
     * Dagger binds by return type, not by method name, so the names of these methods need not
     * match the type they build. The int vehicleId comes from a binding for int or Integer
     * elsewhere in the graph, and the factory unboxes it on each call.
     */
    @Provides
    public final SmartAccessFileStore createSmartAccessPresenter(SmartAccessService smartAccessService,
                                                                 VehicleImageProvider vehicleImageService, SmartAccessFeatureToggleManager smartAccessFeatureToggleManager,
                                                                 SmartAccessStringProvider smartAccessStringProvider,
                                                                 PreconditionHandler smartAccessPreconditionHandler, int vehicleId, FeatureFlags benderStorage) {
        return new SmartAccessOverviewViewModel(smartAccessService, vehicleImageService, smartAccessFeatureToggleManager, smartAccessStringProvider, smartAccessPreconditionHandler, vehicleId, benderStorage);
    }

    /**
     * A new SmartAccessItemPresenterImpl is built on every request, because no scope annotation is
     * present.
     */
    @Provides
    public final SmartAccessItemPresenter createSmartAccessAnalytics(SmartAccessStringProvider smartAccessStringProvider,
                                                                     LoginState userProfile, Analytics analyticsSender) {
        return new SmartAccessItemPresenterImpl(smartAccessStringProvider, userProfile, analyticsSender);
    }

    /**
     * The long timeoutMillis is resolved as a boxed Long and unboxed, so if that provider yields
     * null, a NullPointerException is thrown here rather than in RetryItemPresenter.
     */
    @Provides
    public final RetryPresenter createSmartAccessRouter(SmartAccessBroadcastHandler smartAccessRouter,
                                                        SmartAccessService smartAccessService, long timeoutMillis) {
        return new RetryItemPresenter(smartAccessRouter, smartAccessService, timeoutMillis);
    }

    /**
     * The argument order must match the SmartAccessRoutes constructor. Router, handler, listener
     * and service are all distinct types, so a swap would fail to compile rather than pass
     * silently.
     */
    @Provides
    public final SmartAccessScreenPresenter createSmartAccessPush(SmartAccessBroadcastHandler smartAccessRouter,
                                                                  PreconditionHandler smartAccessPreconditionHandler,
                                                                  PushEventListener smartAccessPushNotificationCoordinator,
                                                                  SmartAccessService smartAccessService) {
        return new SmartAccessRoutes(smartAccessRouter, smartAccessPreconditionHandler, smartAccessPushNotificationCoordinator, smartAccessService);
    }

    /**
     * Unlike createSmartAccessPush, the service comes first here. Keep the factory's get() in the
     * same order when adding parameters.
     */
    @Provides
    public final ExtendScreenPresenter createSmartAccessCoordinator(SmartAccessService smartAccessService,
                                                                    PushEventListener smartAccessNotificationCoordinator,
                                                                    PreconditionHandler smartAccessPreconditionHandler,
                                                                    SmartAccessStringProvider smartAccessStringProvider) {
        return new DeviceNotCompatibleRoutes(smartAccessService, smartAccessNotificationCoordinator, smartAccessPreconditionHandler, smartAccessStringProvider);
    }

    /**
     * Each call builds a fresh SmartAccessSettingsViewModel. If one instance must be shared, that
     * has to come from a scoped binding, because this method gives none.
     */
    @Provides
    public final SmartAccessToggle createSmartAccessStorage(SmartAccessService smartAccessService,
                                                            PreconditionHandler smartAccessPreconditionHandler,
                                                            SmartAccessStorage smartAccessStorage, Analytics analyticsSender) {
        return new SmartAccessSettingsViewModel(smartAccessService, smartAccessPreconditionHandler, smartAccessStorage, analyticsSender);
    }
}
