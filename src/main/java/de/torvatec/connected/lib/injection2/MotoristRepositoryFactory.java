/*
 * Assembles an AgentRepository by reading one value from each of eight providers and passing them
 * to AppModule2.createMotoristRepository. The constructor and create() only store the providers,
 * and resolution happens on each get() or provideMotoristRepository() call. CompositeApiFactory
 * takes an AgentRepository provider, so this factory can feed AuthService construction.
 */
package de.torvatec.connected.lib.injection2;

import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.apis.motorist.IMotoristApi;
import de.torvatec.connected.lib.auth.service.AgentRepository;
import de.torvatec.connected.lib.account.state.LoginState;
import de.torvatec.connected.lib.common.util.brand.Brand;
import de.torvatec.connected.lib.common.util.network.RequestHeaderSource;
import de.torvatec.connected.lib.units.LocaleProvider;
import de.torvatec.connected.lib.notifications.push.internal.token.TokenSource;

import javax.inject.Provider;

/**
 * Dagger factory for AgentRepository with eight dependencies.
 */
public final class MotoristRepositoryFactory implements Factory<AgentRepository> {
    private final Provider<IMotoristApi> motoristApiProvider;
    /**
     * Supplies the account.state LoginState, the same type CompositeApiFactory receives as
     * loginStateProvider.
     */
    private final Provider<LoginState> accountProvider;
    private final Provider<TokenSource> tokenSourceProvider;
    private final Provider<RequestHeaderSource> requestHeaderSourceProvider;
    private final Provider<LocaleProvider> localeProviderProvider;
    private final Provider<Resources> resourcesProvider;
    private final Provider<Brand> brandProvider;
    /**
     * The only String input, passed last to createMotoristRepository. Several factories here
     * produce plain Strings, so the graph must choose which String binding fills it.
     */
    private final Provider<String> stringProvider;


    @Override
    public AgentRepository get() {
        return provideMotoristRepository();
    }

    public MotoristRepositoryFactory(Provider<IMotoristApi> motoristApiProvider, Provider<LoginState> accountProvider, Provider<TokenSource> tokenSourceProvider, Provider<RequestHeaderSource> requestHeaderSourceProvider, Provider<LocaleProvider> localeProviderProvider, Provider<Resources> resourcesProvider, Provider<Brand> brandProvider, Provider<String> stringProvider) {
        // Assertions are checked only when enabled; otherwise a null provider is kept and fails
        // with NullPointerException at the first get().
        assert motoristApiProvider != null;
        this.motoristApiProvider = motoristApiProvider;
        assert accountProvider != null;
        this.accountProvider = accountProvider;
        assert tokenSourceProvider != null;
        this.tokenSourceProvider = tokenSourceProvider;
        assert requestHeaderSourceProvider != null;
        this.requestHeaderSourceProvider = requestHeaderSourceProvider;
        assert localeProviderProvider != null;
        this.localeProviderProvider = localeProviderProvider;
        assert resourcesProvider != null;
        this.resourcesProvider = resourcesProvider;
        assert brandProvider != null;
        this.brandProvider = brandProvider;
        assert stringProvider != null;
        this.stringProvider = stringProvider;
    }

    public AgentRepository provideMotoristRepository() {
        // Providers are queried left to right in field order, and an exception from one stops the
        // rest so no repository is built. For example, if tokenSourceProvider throws, the
        // request-header, locale, resources, brand and String providers are never asked. A null
        // result throws NullPointerException.
        return Preconditions.checkNotNull(AppModule2.createMotoristRepository(this.motoristApiProvider.get(), this.accountProvider.get(), this.tokenSourceProvider.get(), this.requestHeaderSourceProvider.get(), this.localeProviderProvider.get(), this.resourcesProvider.get(), this.brandProvider.get(), this.stringProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<AgentRepository> create(Provider<IMotoristApi> motoristApiProvider, Provider<LoginState> accountProvider, Provider<TokenSource> tokenSourceProvider, Provider<RequestHeaderSource> requestHeaderSourceProvider, Provider<LocaleProvider> localeProviderProvider, Provider<Resources> resourcesProvider, Provider<Brand> brandProvider, Provider<String> stringProvider) {
        return new MotoristRepositoryFactory(motoristApiProvider, accountProvider, tokenSourceProvider, requestHeaderSourceProvider, localeProviderProvider, resourcesProvider, brandProvider, stringProvider);
    }
}
