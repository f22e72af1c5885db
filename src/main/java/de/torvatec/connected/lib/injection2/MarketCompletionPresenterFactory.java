package de.torvatec.connected.lib.injection2;

import com.jakewharton.rxrelay2.Relay;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.account.state.LogoutReason;
import de.torvatec.connected.lib.account.store.EmailStore;
import de.torvatec.connected.lib.account_market_completion.service.AccountMarketService;
import de.torvatec.connected.lib.account_market_completion.viewmodel.AccountMarketCompletionContract;
import de.torvatec.connected.lib.countryselection.OnboardingProvider;
import javax.inject.Provider;

/**
 * Builds the market completion view model from four providers. The field names do not describe
 * their types: connectivityProvider supplies the EmailStore and clientProvider supplies the Relay of
 * LogoutReason.
 */
public final class MarketCompletionPresenterFactory
        implements Factory
{
    private final Provider<EmailStore> connectivityProvider;
    
    private final Provider<OnboardingProvider> onboardingProviderProvider;
    
    private final Provider<AccountMarketService> accountMarketServiceProvider;
    
    private final Provider<Relay<LogoutReason>> clientProvider;
    
    @Override
    public Object get()
    {
        return providePresenter();
    }
    
    public MarketCompletionPresenterFactory(Provider<EmailStore> connectivityProvider, Provider<OnboardingProvider> onboardingProviderProvider,
            Provider<AccountMarketService> accountMarketServiceProvider, Provider<Relay<LogoutReason>> clientProvider)
    {
        assert connectivityProvider != null;
        this.connectivityProvider = connectivityProvider;
        assert onboardingProviderProvider != null;
        this.onboardingProviderProvider = onboardingProviderProvider;
        assert accountMarketServiceProvider != null;
        this.accountMarketServiceProvider = accountMarketServiceProvider;
        assert clientProvider != null;
        this.clientProvider = clientProvider;
    }
    
    public AccountMarketCompletionContract providePresenter()
    {
        // The positions here must stay in the order that createMarketCompletionPresenter expects:
        // EmailStore, OnboardingProvider, service, Relay.
        return Preconditions.checkNotNull(
                GcdmModule.createMarketCompletionPresenter(connectivityProvider.get(), onboardingProviderProvider.get(), accountMarketServiceProvider.get(), clientProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }
    
    public static Factory<AccountMarketCompletionContract> create(Provider<EmailStore> connectivityProvider,
            Provider<OnboardingProvider> onboardingProviderProvider, Provider<AccountMarketService> accountMarketServiceProvider, Provider<Relay<LogoutReason>> clientProvider)
    {
        return new MarketCompletionPresenterFactory(connectivityProvider, onboardingProviderProvider, accountMarketServiceProvider, clientProvider);
    }
    
}
