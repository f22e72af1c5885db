/*
 * Supplies a ConnectedCommandViewModelContract by reading a ConnectedCommandAvailability from its
 * provider on each get. It passes that value to
 * ConnectedCommandModule.createConnectedCommandService, which wraps it in a new
 * ConnectedCommandViewModel. The module is a plain held reference, so the same module instance
 * serves every call, while the availability is resolved anew each time. A null from the module
 * becomes a NullPointerException with a fixed message.
 */
package de.torvatec.connected.lib.injection2;

import static dagger.internal.Preconditions.checkNotNull;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ConnectedCommandServiceProvider implements
        Factory<de.torvatec.connected.lib.connected_command.viewmodel.ConnectedCommandViewModelContract> {
    private final ConnectedCommandModule connectedCommandModule;

    /**
     * Read only inside provideConnectedCommandService, so the availability object is not resolved
     * until a view model is requested.
     */
    private final Provider<de.torvatec.connected.lib.connected_command.service.ConnectedCommandAvailability> connectedCommandFeature;

    public ConnectedCommandServiceProvider(ConnectedCommandModule connectedCommandModule,
                                           Provider<de.torvatec.connected.lib.connected_command.service.ConnectedCommandAvailability> connectedCommandFeature) {
        assert connectedCommandModule != null;
        this.connectedCommandModule = connectedCommandModule;
        assert connectedCommandFeature != null;
        this.connectedCommandFeature = connectedCommandFeature;
    }

    @Override
    public de.torvatec.connected.lib.connected_command.viewmodel.ConnectedCommandViewModelContract get() {
        return provideConnectedCommandService();
    }

    public de.torvatec.connected.lib.connected_command.viewmodel.ConnectedCommandViewModelContract provideConnectedCommandService() {
        // If the provider yields null, the module's own parameter check throws before this null
        // check is reached.
        return checkNotNull(
                connectedCommandModule.createConnectedCommandService(
                        connectedCommandFeature.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<de.torvatec.connected.lib.connected_command.viewmodel.ConnectedCommandViewModelContract>
    providerOfConnectedCommandService(ConnectedCommandModule connectedCommandModule,
                                      Provider<de.torvatec.connected.lib.connected_command.service.ConnectedCommandAvailability> connectedCommandFeature) {
        return new ConnectedCommandServiceProvider(
                connectedCommandModule, connectedCommandFeature);
    }
}
