/*
 * Produces the account market completion contract for Dagger. Each call to get or providePresenter
 * pulls an email store, an onboarding provider, the account market service and a logout reason
 * relay from their providers and passes them to GcdmModule.createMarketCompletionPresenter. The
 * static create method is the typed entry point and builds a new factory each time. Nothing is
 * cached, so each request yields a new view model, while the collaborators are only as shared as
 * their providers make them.
 */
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
 * Builds the market completion view model from four providers.
 */
public final class MarketCompletionPresenterFactory
        implements Factory
{
    private final Provider<EmailStore> emailStoreProvider;
    
    private final Provider<OnboardingProvider> onboardingProviderProvider;
    
    private final Provider<AccountMarketService> accountMarketServiceProvider;
    
    private final Provider<Relay<LogoutReason>> logoutReasonRelayProvider;
    
    @Override
    public Object get()
    {
        return providePresenter();
    }
    
    /**
     * The asserts are active only with assertions enabled; a null provider otherwise fails at the
     * first providePresenter call.
     */
    public MarketCompletionPresenterFactory(Provider<EmailStore> emailStoreProvider, Provider<OnboardingProvider> onboardingProviderProvider,
            Provider<AccountMarketService> accountMarketServiceProvider, Provider<Relay<LogoutReason>> logoutReasonRelayProvider)
    {
        assert emailStoreProvider != null;
        this.emailStoreProvider = emailStoreProvider;
        assert onboardingProviderProvider != null;
        this.onboardingProviderProvider = onboardingProviderProvider;
        assert accountMarketServiceProvider != null;
        this.accountMarketServiceProvider = accountMarketServiceProvider;
        assert logoutReasonRelayProvider != null;
        this.logoutReasonRelayProvider = logoutReasonRelayProvider;
    }
    
    /**
     * If GcdmModule returns null, checkNotNull raises a NullPointerException carrying the message
     * below instead of passing null on.
     */
    public AccountMarketCompletionContract providePresenter()
    {
        // The positions here must stay in the order that createMarketCompletionPresenter expects:
        // EmailStore, OnboardingProvider, service, Relay.
        return Preconditions.checkNotNull(
                GcdmModule.createMarketCompletionPresenter(emailStoreProvider.get(), onboardingProviderProvider.get(), accountMarketServiceProvider.get(), logoutReasonRelayProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }
    
    /**
     * Returns a new factory on each call and adds no checks beyond the constructor's assertions.
     */
    public static Factory<AccountMarketCompletionContract> create(Provider<EmailStore> emailStoreProvider,
            Provider<OnboardingProvider> onboardingProviderProvider, Provider<AccountMarketService> accountMarketServiceProvider, Provider<Relay<LogoutReason>> logoutReasonRelayProvider)
    {
        return new MarketCompletionPresenterFactory(emailStoreProvider, onboardingProviderProvider, accountMarketServiceProvider, logoutReasonRelayProvider);
    }
    
}
