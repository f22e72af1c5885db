/*
 * Produces a DeviceAgentService by pulling a Context and four strings from separate providers and
 * passing them to provideSecureElementCommunicator. Each get queries all five providers and calls
 * the module again, so the string values are read at call time. The constructor and create take
 * the same six arguments in the same order.
 */
package de.torvatec.connected.lib.injection2;

import android.content.Context;

import com.torvatec.deviceagent.DeviceAgentService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SecureElementCommunicatorFactory implements Factory<DeviceAgentService> {
    private final SmartAccessModule module;
    private final Provider<Context> contextProvider;
    /**
     * The four Provider<String> fields share one type, so only their position in the constructor
     * tells them apart. Swapping two of them still compiles but sends the wrong string.
     */
    private final Provider<String> appNameProvider;
    private final Provider<String> appVersionProvider;
    private final Provider<String> tsmNotificationUrlProvider;
    private final Provider<String> destinationUriProvider;

    public SecureElementCommunicatorFactory(SmartAccessModule module, Provider<Context> contextProvider, Provider<String> appNameProvider, Provider<String> appVersionProvider, Provider<String> tsmNotificationUrlProvider, Provider<String> destinationUriProvider) {
        assert module != null;
        this.module = module;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert appNameProvider != null;
        this.appNameProvider = appNameProvider;
        assert appVersionProvider != null;
        this.appVersionProvider = appVersionProvider;
        assert tsmNotificationUrlProvider != null;
        this.tsmNotificationUrlProvider = tsmNotificationUrlProvider;
        assert destinationUriProvider != null;
        this.destinationUriProvider = destinationUriProvider;
    }

    @Override
    public DeviceAgentService get() {
        // Java evaluates arguments left to right, so the providers run in field order before the
        // module method. A null result throws NullPointerException with the message below.
        return Preconditions.checkNotNull(module.provideSecureElementCommunicator(contextProvider.get(), appNameProvider.get(), appVersionProvider.get(), tsmNotificationUrlProvider.get(), destinationUriProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<DeviceAgentService> create(SmartAccessModule module, Provider<Context> contextProvider, Provider<String> appNameProvider, Provider<String> appVersionProvider, Provider<String> tsmNotificationUrlProvider, Provider<String> destinationUriProvider) {
        return new SecureElementCommunicatorFactory(module, contextProvider, appNameProvider, appVersionProvider, tsmNotificationUrlProvider, destinationUriProvider);
    }
}
