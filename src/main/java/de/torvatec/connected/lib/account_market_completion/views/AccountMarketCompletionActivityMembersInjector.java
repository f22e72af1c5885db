package de.torvatec.connected.lib.account_market_completion.views;

import dagger.MembersInjector;

import de.torvatec.connected.lib.account_market_completion.viewmodel.AccountMarketCompletionContract;
import de.torvatec.connected.lib.common.MainView;
import de.torvatec.connected.lib.common.util.dialog.AlertDialogConfigFactory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

/**
 * Fills the fields of the activity and its base class from the given providers; it runs when the
 * component's inject call is made in onCreate.
 */
public final class AccountMarketCompletionActivityMembersInjector implements MembersInjector<AccountMarketCompletionActivity> {

    private final Provider<CompositeDisposable> disposablesProvider;
    private final Provider<AlertDialogConfigFactory> networkProvider;
    private final Provider<MainView> toolsProvider;
    private final Provider<rx.subscriptions.CompositeSubscription> compositeProvider;
    private final Provider<AccountMarketCompletionContract> viewModelProvider;
    private final Provider<rx.Observable<Boolean>> subjectProvider;


    /**
     * Java asserts run only when assertions are enabled, so in a normal build a null provider is
     * not caught here but fails later at get time.
     */
    public AccountMarketCompletionActivityMembersInjector(Provider<MainView> toolsProvider, Provider<AlertDialogConfigFactory> networkProvider,
            Provider<rx.Observable<Boolean>> subjectProvider, Provider<rx.subscriptions.CompositeSubscription> compositeProvider, Provider<AccountMarketCompletionContract> viewModelProvider,
            Provider<CompositeDisposable> disposablesProvider) {

        assert toolsProvider != null;
        this.toolsProvider = toolsProvider;
        assert networkProvider != null;
        this.networkProvider = networkProvider;
        assert subjectProvider != null;
        this.subjectProvider = subjectProvider;
        assert compositeProvider != null;
        this.compositeProvider = compositeProvider;
        assert viewModelProvider != null;
        this.viewModelProvider = viewModelProvider;
        assert disposablesProvider != null;
        this.disposablesProvider = disposablesProvider;
    }

    public static MembersInjector<AccountMarketCompletionActivity> create(Provider<MainView> toolsProvider, Provider<AlertDialogConfigFactory> networkProvider,
            Provider<rx.Observable<Boolean>> subjectProvider, Provider<rx.subscriptions.CompositeSubscription> compositeProvider, Provider<AccountMarketCompletionContract> viewModelProvider,
            Provider<CompositeDisposable> disposablesProvider) {
        return new AccountMarketCompletionActivityMembersInjector(toolsProvider, networkProvider, subjectProvider, compositeProvider, viewModelProvider, disposablesProvider);
    }

    @Override
    public void injectMembers(AccountMarketCompletionActivity instance) {
        injectActivity(instance);
    }

    /**
     * Each provider is read once per injection, so the activity gets whatever instance its scope
     * hands out at that moment.
     */
    public void injectActivity(AccountMarketCompletionActivity accountMarketCompletionActivity) {
        if (accountMarketCompletionActivity == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The first four fields belong to the base activity and must be set before it uses them;
        // the last two feed subscribeViewModel.
        accountMarketCompletionActivity.baseActivityViewModel = toolsProvider.get();
        accountMarketCompletionActivity.alertDialogInformationFactory = networkProvider.get();
        accountMarketCompletionActivity.securedFlagObservable = subjectProvider.get();
        accountMarketCompletionActivity.baseActivitySubscriptions = compositeProvider.get();
        // viewModel and disposables must both be set here, or the activity's null checks fail as
        // soon as it subscribes.
        accountMarketCompletionActivity.viewModel = viewModelProvider.get();
        accountMarketCompletionActivity.disposables = disposablesProvider.get();
    }
}
