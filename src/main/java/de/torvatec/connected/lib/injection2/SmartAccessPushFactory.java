/*
 * Produces a SmartAccessScreenPresenter by passing a SmartAccessBroadcastHandler, a precondition
 * handler, a push event listener and the smart access service to
 * SmartAccessModule.createSmartAccessPush. Construction only stores the module and the four
 * Providers, and the dependencies are first resolved when get() runs. Every call to get() resolves
 * them again and invokes the module method again.
 */
package de.torvatec.connected.lib.injection2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.notifications.push.event.listener.PushEventListener;
import de.torvatec.connected.lib.smartaccess.activation.SmartAccessScreenPresenter;
import de.torvatec.connected.lib.smartaccess.services.PreconditionHandler;
import de.torvatec.connected.lib.smartaccess.services.SmartAccessBroadcastHandler;
import de.torvatec.connected.lib.smartaccess.services.SmartAccessService;
import javax.inject.Provider;

public final class SmartAccessPushFactory implements Factory<SmartAccessScreenPresenter> {
    private final SmartAccessModule module;

    /**
     * SmartAccessRouterFactory uses the same field name for its SmartAccessBroadcastHandler
     * provider, where it is also the first argument to the module.
     */
    private final Provider<SmartAccessBroadcastHandler> smartAccessRouter;

    private final Provider<PreconditionHandler> preconditionHandler;

    private final Provider<PushEventListener> pushEventListener;

    private final Provider<SmartAccessService> smartAccessService;

    public SmartAccessPushFactory(
            SmartAccessModule module,
            Provider<SmartAccessBroadcastHandler> smartAccessRouter,
            Provider<PreconditionHandler> preconditionHandler,
            Provider<PushEventListener> pushEventListener,
            Provider<SmartAccessService> smartAccessService) {
        // assert checks are skipped unless the JVM runs with assertions enabled, so a null
        // Provider would only fail later inside get().
        assert module != null;
        this.module = module;
        assert smartAccessRouter != null;
        this.smartAccessRouter = smartAccessRouter;
        assert preconditionHandler != null;
        this.preconditionHandler = preconditionHandler;
        assert pushEventListener != null;
        this.pushEventListener = pushEventListener;
        assert smartAccessService != null;
        this.smartAccessService = smartAccessService;
    }

    @Override public SmartAccessScreenPresenter get() {
        // Providers are queried in argument order. A null from the module method becomes a
        // NullPointerException with this message instead of a null presenter.
        return Preconditions.checkNotNull(module.createSmartAccessPush(smartAccessRouter.get(),
                preconditionHandler.get(), pushEventListener.get(), smartAccessService.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<SmartAccessScreenPresenter> create(
            SmartAccessModule module,
            Provider<SmartAccessBroadcastHandler> smartAccessRouter,
            Provider<PreconditionHandler> preconditionHandler,
            Provider<PushEventListener> pushEventListener,
            Provider<SmartAccessService> smartAccessService) {
        return new SmartAccessPushFactory(module, smartAccessRouter, preconditionHandler,
                pushEventListener, smartAccessService);
    }
}
