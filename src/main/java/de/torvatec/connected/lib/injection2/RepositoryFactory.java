/*
 * Provides a RequestHeaderSource, whatever the class and method names suggest, by reading a
 * ConnectedApp, a CredentialEncoder, DeviceInfo, a LocaleProvider and LoginState from providers
 * and passing them to the static ApiModule.provideRequestSigner. Every get() resolves all five
 * providers again and calls the module again, so the values handed to the module are whatever the
 * providers return at that moment.
 */
package de.torvatec.connected.lib.injection2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.torvatec.connected.lib.ConnectedApp;
import de.torvatec.connected.lib.account.state.LoginState;
import de.torvatec.connected.lib.apis.gateway.models.oauth.CredentialEncoder;
import de.torvatec.connected.lib.common.util.device.DeviceInfo;
import de.torvatec.connected.lib.common.util.network.RequestHeaderSource;
import de.torvatec.connected.lib.units.LocaleProvider;

import javax.inject.Provider;

public final class RepositoryFactory implements Factory {
    private final Provider<ConnectedApp> appConfig;
    private final Provider<CredentialEncoder> credentialEncoder;
    private final Provider<DeviceInfo> deviceInfo;
    private final Provider<LocaleProvider> localeProvider;
    /**
     * Named accountStore but holds a LoginState provider; it supplies the last argument of the
     * module call.
     */
    private final Provider<LoginState> accountStore;

    @Override
    public Object get() {
        return this.provideVehicleRepository();
    }

    /**
     * The asserts check the providers only when assertions are enabled.
     */
    public RepositoryFactory(Provider<ConnectedApp> appConfig, Provider<CredentialEncoder> credentialEncoder, Provider<DeviceInfo> deviceInfo, Provider<LocaleProvider> localeProvider, Provider<LoginState> accountStore) {
        super();
        assert appConfig != null;
        this.appConfig = appConfig;
        assert credentialEncoder != null;
        this.credentialEncoder = credentialEncoder;
        assert deviceInfo != null;
        this.deviceInfo = deviceInfo;
        assert localeProvider != null;
        this.localeProvider = localeProvider;
        assert accountStore != null;
        this.accountStore = accountStore;
    }

    /**
     * The result type is RequestHeaderSource, built by provideRequestSigner; arguments resolve in
     * field order and a null throws NullPointerException.
     */
    public RequestHeaderSource provideVehicleRepository() {
        return Preconditions.checkNotNull(ApiModule.provideRequestSigner(this.appConfig.get(), this.credentialEncoder.get(), this.deviceInfo.get(), this.localeProvider.get(), this.accountStore.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<RequestHeaderSource> create(Provider<ConnectedApp> appConfig, Provider<CredentialEncoder> credentialEncoder, Provider<DeviceInfo> deviceInfo, Provider<LocaleProvider> localeProvider, Provider<LoginState> accountStore) {
        return new RepositoryFactory(appConfig, credentialEncoder, deviceInfo, localeProvider, accountStore);
    }
}
