/*
 * Assembles a DeviceAgentManager from a session controller, a feature toggle manager, a device
 * agent service and a connectivity status. Each comes from its own provider and is handed to
 * provideSecureElementProxy. The toggle manager and DeviceAgentService types match what
 * FeatureToggleManagerFactory and SecureElementCommunicatorFactory produce. Which providers are
 * actually passed in is decided by whoever calls the constructor or create.
 */
package de.torvatec.connected.lib.injection2;

import com.torvatec.deviceagent.DeviceAgentService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.common.connectivity.ConnectivityStatus;
import de.torvatec.connected.lib.permission.SessionController;
import de.torvatec.connected.lib.deviceagent.DeviceAgentManager;
import de.torvatec.connected.lib.smartaccess.services.SmartAccessFeatureToggleManager;

import javax.inject.Provider;

/**
 * Every get pulls a fresh DeviceAgentService through deviceAgentServiceProvider. Two
 * managers therefore never share one agent unless that provider is scoped.
 */
public final class SecureElementProxyFactory implements Factory<DeviceAgentManager> {
    private final SmartAccessModule module;
    private final Provider<SessionController> sessionControllerProvider;
    private final Provider<SmartAccessFeatureToggleManager> featureToggleManagerProvider;
    private final Provider<DeviceAgentService> deviceAgentServiceProvider;
    private final Provider<ConnectivityStatus> connectivityStatusProvider;

    /**
     * Arguments must arrive as session controller, toggle manager, agent service, connectivity
     * status. Each has a distinct type, so a mix-up fails to compile.
     */
    public SecureElementProxyFactory(SmartAccessModule module, Provider<SessionController> sessionControllerProvider, Provider<SmartAccessFeatureToggleManager> featureToggleManagerProvider, Provider<DeviceAgentService> deviceAgentServiceProvider, Provider<ConnectivityStatus> connectivityStatusProvider) {
        assert module != null;
        this.module = module;
        assert sessionControllerProvider != null;
        this.sessionControllerProvider = sessionControllerProvider;
        assert featureToggleManagerProvider != null;
        this.featureToggleManagerProvider = featureToggleManagerProvider;
        assert deviceAgentServiceProvider != null;
        this.deviceAgentServiceProvider = deviceAgentServiceProvider;
        assert connectivityStatusProvider != null;
        this.connectivityStatusProvider = connectivityStatusProvider;
    }

    @Override
    public DeviceAgentManager get() {
        // All four providers are resolved in argument order before the module method runs, so a
        // provider that throws stops construction before provideSecureElementProxy is reached. A
        // null result throws NullPointerException with the message below.
        return Preconditions.checkNotNull(module.provideSecureElementProxy(sessionControllerProvider.get(), featureToggleManagerProvider.get(), deviceAgentServiceProvider.get(), connectivityStatusProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<DeviceAgentManager> create(SmartAccessModule module, Provider<SessionController> sessionControllerProvider, Provider<SmartAccessFeatureToggleManager> featureToggleManagerProvider, Provider<DeviceAgentService> deviceAgentServiceProvider, Provider<ConnectivityStatus> connectivityStatusProvider) {
        return new SecureElementProxyFactory(module, sessionControllerProvider, featureToggleManagerProvider, deviceAgentServiceProvider, connectivityStatusProvider);
    }
}
