/*
 * Creates the objects of the account-creation flow: the registration request factory, the creation
 * service, the password checker and two presenter types. Every method is static and builds a new
 * instance per call, so any sharing or scoping is up to the caller. createService reads two brand
 * strings from Resources at call time. The two presenter methods take an AccountCreationService,
 * which callers can obtain from createService.
 */
package de.torvatec.connected.lib.injection2;

import android.content.res.Resources;

import de.torvatec.connected.lib.ResourceIds;
import de.torvatec.connected.lib.account.state.LoginState;
import de.torvatec.connected.lib.account.store.EmailStore;
import de.torvatec.connected.lib.account_creation.presenter.AccountCreationPresenter;
import de.torvatec.connected.lib.account_creation.presenter.AccountCreationPresenter2;
import de.torvatec.connected.lib.account_creation.presenter.AccountCreationView;
import de.torvatec.connected.lib.account_creation.presenter.AccountCreationViewContract;
import de.torvatec.connected.lib.account_creation.service.AccountCreationService;
import de.torvatec.connected.lib.account_creation.service.AccountCreationServiceImpl;
import de.torvatec.connected.lib.analytics.Analytics;
import de.torvatec.connected.lib.apis.gcdm.IGcdmApi;
import de.torvatec.connected.lib.apis.gcdm.errors.ErrorMapper;
import de.torvatec.connected.lib.apis.gcdm.dto.registration.RegistrationRequestFactory;
import de.torvatec.connected.lib.apis.gcdm.dto.registration.RegistrationRequestFactoryImpl;
import de.torvatec.connected.lib.common.password.DefaultPasswordChecker;
import de.torvatec.connected.lib.common.password.PasswordChecker;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.common.util.dialog.AlertDialogConfigFactory;
import de.torvatec.connected.lib.countryselection.OnboardingProvider;
import de.torvatec.connected.lib.units.LocaleProvider;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

public class AccountCreationModule {
    public static RegistrationRequestFactory createRequestFactory() {
        return new RegistrationRequestFactoryImpl();
    }

    /**
     * The service constructor takes errorMapper ahead of requestFactory, the reverse of this
     * method's parameter order, so take care when reordering either side; settingsStorage is the
     * LocaleProvider. GCDM_BRAND and GCDM_BRAND_V4 are resolved from Resources on each call, and
     * locale is passed last.
     */
    public static AccountCreationService createService(IGcdmApi gcdmApi, RegistrationRequestFactory requestFactory, String locale,
                                                       ErrorMapper errorMapper, LoginState loginState, LocaleProvider settingsStorage, Resources resources) {

        return new AccountCreationServiceImpl(gcdmApi, errorMapper, requestFactory, loginState, settingsStorage, resources.getString(ResourceIds.StringResources.GCDM_BRAND), resources.getString(ResourceIds.StringResources.GCDM_BRAND_V4), locale);
    }

    /**
     * Each call returns a new DefaultPasswordChecker, which createManager accepts as its
     * passwordChecker argument.
     */
    public static PasswordChecker createCommonAccess() {
        return new DefaultPasswordChecker();
    }

    /**
     * Forwards all twelve arguments in their declared order to a new AccountCreationPresenter2,
     * including the domains list and the emailAccount and title strings, and returns it typed as
     * AccountCreationViewContract.
     */
    public static AccountCreationViewContract createManager(OnboardingProvider countryProvider, AccountCreationService accountCreationService, PasswordChecker passwordChecker, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposables, Analytics analytics, AlertDialogConfigFactory alertDialogConfigFactory, Resources resources, EmailStore emailStore, List<String> domains,
                                                      String emailAccount,
                                                      String title) {
        return new AccountCreationPresenter2(countryProvider, accountCreationService, passwordChecker, schedulerProvider, compositeDisposables, analytics, alertDialogConfigFactory, resources, emailStore, domains, emailAccount, title);
    }

    /**
     * Builds the other presenter type, AccountCreationPresenter, from the service alone;
     * AccountCreationPresenterProvider reaches the service through this method.
     */
    public static AccountCreationView createPresenter(AccountCreationService service){
        return new AccountCreationPresenter(service);
    }
}
