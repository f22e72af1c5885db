/*
 * Provides the account market service to Dagger. It takes a login state, a request factory, the
 * GCDM API client and Android resources from their providers and passes them to
 * GcdmModule.createAccountMarketCompletionModel. The static create method builds the factory, and
 * get or provideModel produce a service on each call without caching.
 */
package de.torvatec.connected.lib.injection2;

import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.account.state.LoginState;
import de.torvatec.connected.lib.account_market_completion.service.AccountMarketService;
import de.torvatec.connected.lib.apis.gcdm.IGcdmApi;
import de.torvatec.connected.lib.apis.gcdm.dto.registration.AccountMarketUpdateRequestFactory;
import javax.inject.Provider;

public final class AccountMarketCompletionFactory
        implements Factory
{
    private final Provider<LoginState> loginStateProvider;
    
    private final Provider<AccountMarketUpdateRequestFactory> accountMarketUpdateRequestFactoryProvider;
    
    private final Provider<IGcdmApi> gcdmApiProvider;
    
    private final Provider<Resources> resourcesProvider;
    
    @Override
    public Object get()
    {
        return provideModel();
    }
    
    /**
     * The asserts guard only when assertions are enabled; otherwise a null provider surfaces as a
     * NullPointerException at the first provideModel call.
     */
    public AccountMarketCompletionFactory(Provider<LoginState> loginStateProvider,
            Provider<AccountMarketUpdateRequestFactory> accountMarketUpdateRequestFactoryProvider, Provider<IGcdmApi> gcdmApiProvider, Provider<Resources> resourcesProvider)
    {
        assert loginStateProvider != null;
        this.loginStateProvider = loginStateProvider;
        assert accountMarketUpdateRequestFactoryProvider != null;
        this.accountMarketUpdateRequestFactoryProvider = accountMarketUpdateRequestFactoryProvider;
        assert gcdmApiProvider != null;
        this.gcdmApiProvider = gcdmApiProvider;
        assert resourcesProvider != null;
        this.resourcesProvider = resourcesProvider;
    }
    
    public AccountMarketService provideModel()
    {
        // GcdmModule uses the Resources value to look up a brand string, so the provider must
        // yield resources containing that string resource. A null service from the module is
        // turned into a NullPointerException by checkNotNull.
        return Preconditions.checkNotNull(
                GcdmModule.createAccountMarketCompletionModel(loginStateProvider.get(), accountMarketUpdateRequestFactoryProvider.get(), gcdmApiProvider.get(), resourcesProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }
    
    public static Factory<AccountMarketService> create(Provider<LoginState> loginStateProvider,
            Provider<AccountMarketUpdateRequestFactory> accountMarketUpdateRequestFactoryProvider, Provider<IGcdmApi> gcdmApiProvider, Provider<Resources> resourcesProvider)
    {
        return new AccountMarketCompletionFactory(loginStateProvider, accountMarketUpdateRequestFactoryProvider, gcdmApiProvider, resourcesProvider);
    }
    
}
