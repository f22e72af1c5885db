/*
 * Supplies an ExtendScreenPresenter by resolving the smart access service, a push event listener,
 * a precondition handler and a string provider, then passing them to
 * SmartAccessModule.createSmartAccessCoordinator. Providers are held rather than instances, so
 * each get() asks them again and calls the module method again. Whether that yields a new object
 * depends on the providers and the module. Because the four Provider element types differ, a
 * swapped argument in create or the constructor fails to compile.
 */
package de.torvatec.connected.lib.injection2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.notifications.push.event.listener.PushEventListener;
import de.torvatec.connected.lib.smartaccess.activation.ExtendScreenPresenter;
import de.torvatec.connected.lib.smartaccess.services.PreconditionHandler;
import de.torvatec.connected.lib.smartaccess.services.SmartAccessService;
import de.torvatec.connected.lib.smartaccess.slots.SmartAccessStringProvider;
import javax.inject.Provider;

public final class SmartAccessCoordinatorFactory implements Factory<ExtendScreenPresenter> {
    private final SmartAccessModule module;

    private final Provider<SmartAccessService> smartAccessService;

    private final Provider<PushEventListener> pushEventListener;

    private final Provider<PreconditionHandler> preconditionHandler;

    private final Provider<SmartAccessStringProvider> stringProvider;

    public SmartAccessCoordinatorFactory(
            SmartAccessModule module,
            Provider<SmartAccessService> smartAccessService,
            Provider<PushEventListener> pushEventListener,
            Provider<PreconditionHandler>  preconditionHandler,
            Provider<SmartAccessStringProvider> stringProvider) {
        // The null checks rely on assert, so with assertions disabled a null Provider is accepted
        // here and only surfaces when get() dereferences it.
        assert module != null;
        this.module = module;
        assert smartAccessService != null;
        this.smartAccessService = smartAccessService;
        assert pushEventListener != null;
        this.pushEventListener = pushEventListener;
        assert preconditionHandler != null;
        this.preconditionHandler = preconditionHandler;
        assert stringProvider != null;
        this.stringProvider = stringProvider;
    }

    @Override
    public ExtendScreenPresenter get() {
        // The four Providers are resolved left to right before the module is invoked. A null
        // result throws a NullPointerException with the given message.
        return Preconditions.checkNotNull(module.createSmartAccessCoordinator(smartAccessService.get(),
                pushEventListener.get(), preconditionHandler.get(), stringProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ExtendScreenPresenter> create(SmartAccessModule module,
                                                                    Provider<SmartAccessService> smartAccessService,
                                                                    Provider<PushEventListener> pushEventListener,
                                                                    Provider<PreconditionHandler> preconditionHandler,
                                                                    Provider<SmartAccessStringProvider> stringProvider) {
        return new SmartAccessCoordinatorFactory(module, smartAccessService, pushEventListener, preconditionHandler,
                stringProvider);
    }
}
