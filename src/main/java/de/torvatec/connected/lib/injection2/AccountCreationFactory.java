/*
 * Supplies the account creation view contract to Dagger. It holds one provider for each of twelve
 * dependencies, and on each request it pulls a value from every provider and hands all twelve to
 * AccountCreationModule.createManager. Callers get an instance through the static create method,
 * which only forwards its arguments to the constructor; get and provideModel then build the
 * result. Nothing is cached here, so whether each call yields a fresh object depends on the
 * providers and on createManager.
 */
package de.torvatec.connected.lib.injection2;

import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.account.store.EmailStore;
import de.torvatec.connected.lib.account_creation.presenter.AccountCreationViewContract;
import de.torvatec.connected.lib.account_creation.service.AccountCreationService;
import de.torvatec.connected.lib.analytics.Analytics;
import de.torvatec.connected.lib.common.password.PasswordChecker;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.common.util.dialog.AlertDialogConfigFactory;
import de.torvatec.connected.lib.countryselection.OnboardingProvider;
import io.reactivex.disposables.CompositeDisposable;
import javax.inject.Provider;

import java.util.List;

public final class AccountCreationFactory
        implements Factory
{
    private final Provider<OnboardingProvider> onboardingProvider;
    
    private final Provider<AccountCreationService> accountCreationRepository;
    
    private final Provider<PasswordChecker> passwordChecker;
    
    private final Provider<SchedulerProvider> schedulerProvider;
    
    private final Provider<CompositeDisposable> compositeDisposable;
    
    private final Provider<Analytics> analytics;
    
    private final Provider<AlertDialogConfigFactory> alertDialogConfigFactory;
    
    private final Provider<Resources> resources;
    
    private final Provider<EmailStore> emailStore;
    
    private final Provider<List<String>> countryList;
    
    /**
     * brandName and brandPrefix are both Provider<String>, so the compiler cannot catch them being
     * swapped. Their order in the constructor, in create and in the createManager call must stay
     * aligned.
     */
    private final Provider<String> brandName;
    
    private final Provider<String> brandPrefix;
    
    /**
     * The raw Factory interface requires this untyped entry point. It returns the same object
     * provideModel builds, so callers holding the typed Factory<AccountCreationViewContract> from
     * create receive the contract.
     */
    @Override
    public Object get()
    {
        return provideModel();
    }
    
    /**
     * Each assert runs only when the JVM has assertions enabled. With assertions off, a null
     * provider is stored as is and fails later with a NullPointerException when provideModel calls
     * get on it.
     */
    public AccountCreationFactory(
        Provider<OnboardingProvider> onboardingProvider,
        Provider<AccountCreationService> accountCreationRepository,
        Provider<PasswordChecker> passwordChecker,
        Provider<SchedulerProvider> schedulerProvider,
        Provider<CompositeDisposable> compositeDisposable,
        Provider<Analytics> analytics,
        Provider<AlertDialogConfigFactory> alertDialogConfigFactory,
        Provider<Resources> resources,
        Provider<EmailStore> emailStore,
        Provider<List<String>> countryList,
        Provider<String> brandName,
        Provider<String> brandPrefix)
    {
        assert onboardingProvider != null;
        this.onboardingProvider = onboardingProvider;
        assert accountCreationRepository != null;
        this.accountCreationRepository = accountCreationRepository;
        assert passwordChecker != null;
        this.passwordChecker = passwordChecker;
        assert schedulerProvider != null;
        this.schedulerProvider = schedulerProvider;
        assert compositeDisposable != null;
        this.compositeDisposable = compositeDisposable;
        assert analytics != null;
        this.analytics = analytics;
        assert alertDialogConfigFactory != null;
        this.alertDialogConfigFactory = alertDialogConfigFactory;
        assert resources != null;
        this.resources = resources;
        assert emailStore != null;
        this.emailStore = emailStore;
        assert countryList != null;
        this.countryList = countryList;
        assert brandName != null;
        this.brandName = brandName;
        assert brandPrefix != null;
        this.brandPrefix = brandPrefix;
    }
    
    public AccountCreationViewContract provideModel()
    {
        // Arguments are evaluated left to right in createManager's parameter order, and each
        // provider's get runs once per call. If createManager returns null, checkNotNull throws a
        // NullPointerException carrying the message below, so null never enters the graph.
        return Preconditions.checkNotNull(AccountCreationModule.createManager(onboardingProvider.get(), accountCreationRepository.get(), passwordChecker.get(),
                schedulerProvider.get(), compositeDisposable.get(), analytics.get(), alertDialogConfigFactory.get(), resources.get(), emailStore.get(),
                countryList.get(), brandName.get(), brandPrefix.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
    
    /**
     * This typed static entry point is used instead of the constructor. It adds no checks of its
     * own and returns a new factory on every call.
     */
    public static Factory<AccountCreationViewContract> create(
        Provider<OnboardingProvider> onboardingProvider,
        Provider<AccountCreationService> accountCreationRepository,
        Provider<PasswordChecker> passwordChecker,
        Provider<SchedulerProvider> schedulerProvider,
        Provider<CompositeDisposable> compositeDisposable,
        Provider<Analytics> analytics,
        Provider<AlertDialogConfigFactory> alertDialogConfigFactory,
        Provider<Resources> resources,
        Provider<EmailStore> emailStore,
        Provider<List<String>> countryList,
        Provider<String> brandName,
        Provider<String> brandPrefix)
    {
        return new AccountCreationFactory(onboardingProvider,
            accountCreationRepository,
            passwordChecker,
            schedulerProvider,
            compositeDisposable,
            analytics,
            alertDialogConfigFactory,
            resources,
            emailStore,
            countryList,
            brandName,
            brandPrefix);
    }
    
}
