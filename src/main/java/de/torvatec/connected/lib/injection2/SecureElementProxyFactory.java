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
 * Every get pulls a fresh DeviceAgentService through secureElementCommunicatorProvider. Two
 * managers therefore never share one agent unless that provider is scoped.
 */
public final class SecureElementProxyFactory implements Factory<DeviceAgentManager> {
    private final SmartAccessModule module;
    private final Provider<SessionController> sessionControllerProvider;
    private final Provider<SmartAccessFeatureToggleManager> featureToggleManagerProvider;
    private final Provider<DeviceAgentService> secureElementCommunicatorProvider;
    private final Provider<ConnectivityStatus> nfcInformationProvider;

    /**
     * Provider order must match the module method's parameter order: permissions, toggles, agent
     * service, connectivity.
     */
    public SecureElementProxyFactory(SmartAccessModule module, Provider<SessionController> sessionControllerProvider, Provider<SmartAccessFeatureToggleManager> featureToggleManagerProvider, Provider<DeviceAgentService> secureElementCommunicatorProvider, Provider<ConnectivityStatus> nfcInformationProvider) {
        assert module != null;
        this.module = module;
        assert sessionControllerProvider != null;
        this.sessionControllerProvider = sessionControllerProvider;
        assert featureToggleManagerProvider != null;
        this.featureToggleManagerProvider = featureToggleManagerProvider;
        assert secureElementCommunicatorProvider != null;
        this.secureElementCommunicatorProvider = secureElementCommunicatorProvider;
        assert nfcInformationProvider != null;
        this.nfcInformationProvider = nfcInformationProvider;
    }

    /**
     * Resolving the toggle provider here also builds a new toggle manager, because that binding is
     * unscoped.
     */
    @Override
    public DeviceAgentManager get() {
        return Preconditions.checkNotNull(module.provideSecureElementProxy(sessionControllerProvider.get(), featureToggleManagerProvider.get(), secureElementCommunicatorProvider.get(), nfcInformationProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<DeviceAgentManager> create(SmartAccessModule module, Provider<SessionController> sessionControllerProvider, Provider<SmartAccessFeatureToggleManager> featureToggleManagerProvider, Provider<DeviceAgentService> secureElementCommunicatorProvider, Provider<ConnectivityStatus> nfcInformationProvider) {
        return new SecureElementProxyFactory(module, sessionControllerProvider, featureToggleManagerProvider, secureElementCommunicatorProvider, nfcInformationProvider);
    }
}
