/*
 * Creates a RetryPresenter from a SmartAccessBroadcastHandler, the smart access service and a Long
 * router id via SmartAccessModule.createSmartAccessRouter. The factory holds Providers, resolves
 * all three each time get() is called and passes their current values to the module.
 */
package de.torvatec.connected.lib.injection2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.smartaccess.activation.RetryPresenter;
import de.torvatec.connected.lib.smartaccess.services.SmartAccessBroadcastHandler;
import de.torvatec.connected.lib.smartaccess.services.SmartAccessService;
import javax.inject.Provider;

public final class SmartAccessRouterFactory implements Factory<RetryPresenter> {
    private final SmartAccessModule module;

    private final Provider<SmartAccessBroadcastHandler> smartAccessRouter;

    private final Provider<SmartAccessService> smartAccessService;

    /**
     * This boxed Long is read fresh on every get() and is the only non-service input, so a
     * Provider returning different values gives objects built with different ids.
     */
    private final Provider<Long> routerId;

    public SmartAccessRouterFactory(
            SmartAccessModule module,
            Provider<SmartAccessBroadcastHandler> smartAccessRouter,
            Provider<SmartAccessService> smartAccessService,
            Provider<Long> routerId) {
        // These null checks via assert run only with assertions enabled.
        assert module != null;
        this.module = module;
        assert smartAccessRouter != null;
        this.smartAccessRouter = smartAccessRouter;
        assert smartAccessService != null;
        this.smartAccessService = smartAccessService;
        assert routerId != null;
        this.routerId = routerId;
    }

    @Override
    public RetryPresenter get() {
        // A null return from the module method is rejected with a NullPointerException carrying
        // this message.
        return Preconditions.checkNotNull(module.createSmartAccessRouter(smartAccessRouter.get(), smartAccessService.get(), routerId.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<RetryPresenter> create(SmartAccessModule module,
                                                             Provider<SmartAccessBroadcastHandler> smartAccessRouter,
                                                             Provider<SmartAccessService> smartAccessService,
                                                             Provider<Long> routerId) {
        return new SmartAccessRouterFactory(module, smartAccessRouter, smartAccessService,
                routerId);
    }
}
