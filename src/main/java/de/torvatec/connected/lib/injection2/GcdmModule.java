/*
 * Static construction helpers for the account market feature: one makes the request factory, one
 * builds the service from it, and one builds the view model on top of that service. The output of
 * createGcdmClient is the type createAccountMarketCompletionModel takes, and that service is in
 * turn the type createMarketCompletionPresenter takes.
 */
package de.torvatec.connected.lib.injection2;

import android.content.res.Resources;

import com.jakewharton.rxrelay2.Relay;
import de.torvatec.connected.lib.ResourceIds;
import de.torvatec.connected.lib.account.state.LoginState;
import de.torvatec.connected.lib.account.state.LogoutReason;
import de.torvatec.connected.lib.account.store.EmailStore;
import de.torvatec.connected.lib.account_market_completion.service.AccountMarketService;
import de.torvatec.connected.lib.account_market_completion.service.GcdmAccountMarketService;
import de.torvatec.connected.lib.account_market_completion.viewmodel.AccountMarketCompletionContract;
import de.torvatec.connected.lib.account_market_completion.viewmodel.AccountMarketCompletionViewModel;
import de.torvatec.connected.lib.apis.gcdm.IGcdmApi;
import de.torvatec.connected.lib.apis.gcdm.dto.registration.AccountMarketUpdateRequestFactory;
import de.torvatec.connected.lib.apis.gcdm.dto.registration.AccountMarketUpdateRequestFactoryImpl;
import de.torvatec.connected.lib.countryselection.OnboardingProvider;

public class GcdmModule
{
    public static AccountMarketUpdateRequestFactory createGcdmClient()
    {
        return new AccountMarketUpdateRequestFactoryImpl();
    }
    
    /**
     * Reads the brand string from resources once, at construction, and passes the text rather than
     * Resources to the service, so a later resource change does not reach an already built
     * service. getString throws Resources.NotFoundException if the id is missing.
     */
    public static AccountMarketService createAccountMarketCompletionModel(LoginState loginState,
            AccountMarketUpdateRequestFactory accountMarketUpdateRequestFactory, IGcdmApi gcdmApi, Resources resources)
    {
        return new GcdmAccountMarketService(loginState, accountMarketUpdateRequestFactory, gcdmApi,
                resources.getString(ResourceIds.StringResources.GCDM_BRAND_NO_PREFIX));
    }

    /**
     * Wraps the collaborators in a new AccountMarketCompletionViewModel on every call. The relay
     * instance is passed through unchanged, so it stays shared with any other holder of the same
     * relay.
     */
    public static AccountMarketCompletionContract createMarketCompletionPresenter(EmailStore emailStore, OnboardingProvider onboardingProvider,
            AccountMarketService accountMarketService,Relay<LogoutReason> logoutReasonRelay)
    {
        return new AccountMarketCompletionViewModel(emailStore,onboardingProvider,accountMarketService,logoutReasonRelay);
    }
}
