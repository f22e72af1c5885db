/*
 * Builds a SmartAccessToggle by handing the smart access service, a precondition handler,
 * SmartAccessStorage and an analytics sender to SmartAccessModule.createSmartAccessStorage. It
 * follows the same pattern as the other smart access factories but returns the toggle type. Its
 * constructor stores the module and the four Providers, and get() resolves them on each call and
 * runs the module method again.
 */
package de.torvatec.connected.lib.injection2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.analytics.Analytics;
import de.torvatec.connected.lib.smartaccess.activation.SmartAccessToggle;
import de.torvatec.connected.lib.smartaccess.services.PreconditionHandler;
import de.torvatec.connected.lib.smartaccess.services.SmartAccessService;
import de.torvatec.connected.lib.smartaccess.storage.SmartAccessStorage;
import javax.inject.Provider;

public final class SmartAccessStorageFactory2 implements Factory<SmartAccessToggle> {
    private final SmartAccessModule module;

    private final Provider<SmartAccessService> smartAccessService;

    private final Provider<PreconditionHandler> preconditionHandler;

    private final Provider<SmartAccessStorage> smartAccessStorage;

    private final Provider<Analytics> analyticsSender;

    public SmartAccessStorageFactory2(
            SmartAccessModule module,
            Provider<SmartAccessService> smartAccessService,
            Provider<PreconditionHandler> preconditionHandler,
            Provider<SmartAccessStorage> smartAccessStorage,
            Provider<Analytics> analyticsSender) {
        // The asserts are active only with assertions enabled. With them off, a null module or
        // Provider is stored and fails as a NullPointerException when get() runs.
        assert module != null;
        this.module = module;
        assert smartAccessService != null;
        this.smartAccessService = smartAccessService;
        assert preconditionHandler != null;
        this.preconditionHandler = preconditionHandler;
        assert smartAccessStorage != null;
        this.smartAccessStorage = smartAccessStorage;
        assert analyticsSender != null;
        this.analyticsSender = analyticsSender;
    }

    @Override public SmartAccessToggle get() {
        // The four Providers are resolved left to right before the module call. The module method
        // may not return null, and a null result throws a NullPointerException with this message.
        return Preconditions.checkNotNull(module.createSmartAccessStorage(smartAccessService.get(),
                preconditionHandler.get(), smartAccessStorage.get(), analyticsSender.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<SmartAccessToggle> create(SmartAccessModule module,
                                                                Provider<SmartAccessService> smartAccessService,
                                                                Provider<PreconditionHandler> preconditionHandler,
                                                                Provider<SmartAccessStorage> smartAccessStorage,
                                                                Provider<Analytics> analyticsSender) {
        return new SmartAccessStorageFactory2(module, smartAccessService, preconditionHandler,
                smartAccessStorage, analyticsSender);
    }
}
