/*
 * Fills the service and device agent fields of NfcLockResetReceiver from two providers. create
 * wraps the constructor, and injectMembers forwards to injectReceiver.
 */
package de.torvatec.connected.lib.smartaccess.broadcasting;

import de.torvatec.connected.lib.deviceagent.DeviceAgentManager;
import de.torvatec.connected.lib.smartaccess.services.SmartAccessService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NfcLockResetReceiverMembersInjector implements MembersInjector<NfcLockResetReceiver> {
    private final Provider<SmartAccessService> serviceProvider;
    private final Provider<DeviceAgentManager> secureElementProxyProvider;


    /**
     * Non-null providers are checked only with assert, which is active only when the runtime
     * enables assertions.
     */
    public NfcLockResetReceiverMembersInjector(Provider<SmartAccessService> serviceProvider, Provider<DeviceAgentManager> secureElementProxyProvider) {
        assert serviceProvider != null;
        this.serviceProvider = serviceProvider;
        assert secureElementProxyProvider != null;
        this.secureElementProxyProvider = secureElementProxyProvider;
    }

    public static MembersInjector<NfcLockResetReceiver> create(Provider<SmartAccessService> serviceProvider, Provider<DeviceAgentManager> secureElementProxyProvider) {
        return new NfcLockResetReceiverMembersInjector(serviceProvider, secureElementProxyProvider);
    }

    @Override
    public void injectMembers(NfcLockResetReceiver instance) {
        injectReceiver(instance);
    }

    public void injectReceiver(NfcLockResetReceiver instance) {
        if (instance == null) {
            // Rejecting a null receiver first gives a clear message instead of a failure on the
            // field write.
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each call takes fresh values from the providers. NfcLockResetReceiver.onReceive reads
        // both fields right after its inject call.
        instance.smartAccessService = serviceProvider.get();
        instance.secureElementProxy = secureElementProxyProvider.get();
    }

}
