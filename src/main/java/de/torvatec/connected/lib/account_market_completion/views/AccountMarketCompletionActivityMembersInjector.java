/*
 * Fills the injected fields of AccountMarketCompletionActivity from six providers. The
 * constructor, or create, stores the providers. injectMembers delegates to injectActivity, which
 * takes one value from each provider per call and assigns it. The assigned fields are the
 * activity's own viewModel and disposables plus four fields it inherits from its base class. The
 * activity's onCreate relies on this step running before it sets up listeners and subscriptions.
 */
package de.torvatec.connected.lib.account_market_completion.views;

import dagger.MembersInjector;

import de.torvatec.connected.lib.account_market_completion.viewmodel.AccountMarketCompletionContract;
import de.torvatec.connected.lib.common.MainView;
import de.torvatec.connected.lib.common.util.dialog.AlertDialogConfigFactory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class AccountMarketCompletionActivityMembersInjector implements MembersInjector<AccountMarketCompletionActivity> {

    /**
     * Each provider is asked once per injection, so whether the activity gets a fresh value or a
     * shared one depends on how that provider is scoped.
     */
    private final Provider<CompositeDisposable> disposablesProvider;
    private final Provider<AlertDialogConfigFactory> alertDialogInformationFactoryProvider;
    private final Provider<MainView> baseActivityViewModelProvider;
    private final Provider<rx.subscriptions.CompositeSubscription> compositeProvider;
    private final Provider<AccountMarketCompletionContract> viewModelProvider;
    private final Provider<rx.Observable<Boolean>> securedFlagObservableProvider;


    public AccountMarketCompletionActivityMembersInjector(Provider<MainView> baseActivityViewModelProvider, Provider<AlertDialogConfigFactory> alertDialogInformationFactoryProvider,
            Provider<rx.Observable<Boolean>> securedFlagObservableProvider, Provider<rx.subscriptions.CompositeSubscription> compositeProvider, Provider<AccountMarketCompletionContract> viewModelProvider,
            Provider<CompositeDisposable> disposablesProvider) {

        // These asserts check only when Java assertions are enabled; otherwise a null provider is
        // stored and fails later, at get.
        assert baseActivityViewModelProvider != null;
        this.baseActivityViewModelProvider = baseActivityViewModelProvider;
        assert alertDialogInformationFactoryProvider != null;
        this.alertDialogInformationFactoryProvider = alertDialogInformationFactoryProvider;
        assert securedFlagObservableProvider != null;
        this.securedFlagObservableProvider = securedFlagObservableProvider;
        assert compositeProvider != null;
        this.compositeProvider = compositeProvider;
        assert viewModelProvider != null;
        this.viewModelProvider = viewModelProvider;
        assert disposablesProvider != null;
        this.disposablesProvider = disposablesProvider;
    }

    /**
     * Static factory that passes the providers through in the same order the constructor takes
     * them.
     */
    public static MembersInjector<AccountMarketCompletionActivity> create(Provider<MainView> baseActivityViewModelProvider, Provider<AlertDialogConfigFactory> alertDialogInformationFactoryProvider,
            Provider<rx.Observable<Boolean>> securedFlagObservableProvider, Provider<rx.subscriptions.CompositeSubscription> compositeProvider, Provider<AccountMarketCompletionContract> viewModelProvider,
            Provider<CompositeDisposable> disposablesProvider) {
        return new AccountMarketCompletionActivityMembersInjector(baseActivityViewModelProvider, alertDialogInformationFactoryProvider, securedFlagObservableProvider, compositeProvider, viewModelProvider, disposablesProvider);
    }

    @Override
    public void injectMembers(AccountMarketCompletionActivity instance) {
        injectActivity(instance);
    }

    public void injectActivity(AccountMarketCompletionActivity accountMarketCompletionActivity) {
        // Rejects a null activity with a NullPointerException before any field is touched.
        if (accountMarketCompletionActivity == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        accountMarketCompletionActivity.baseActivityViewModel = baseActivityViewModelProvider.get();
        accountMarketCompletionActivity.alertDialogInformationFactory = alertDialogInformationFactoryProvider.get();
        accountMarketCompletionActivity.securedFlagObservable = securedFlagObservableProvider.get();
        accountMarketCompletionActivity.baseActivitySubscriptions = compositeProvider.get();
        // viewModel and disposables must be set here before the activity's subscribeViewModel
        // runs, because it throws if either is still null.
        accountMarketCompletionActivity.viewModel = viewModelProvider.get();
        accountMarketCompletionActivity.disposables = disposablesProvider.get();
    }
}
