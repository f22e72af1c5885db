/*
 * Dagger members injector that fills the public fields of a DrivingSummaryActivity from eight
 * providers. create and the constructor take the providers in the same order, and injectMembers
 * delegates to injectActivity, which calls get() on each provider once per injection and assigns
 * the result. The first five fields are not declared in DrivingSummaryActivity itself, so they
 * come from its LoginAwareActivity base. The last three are viewModel, disposable and
 * listItemsFactory, which DrivingSummaryActivity reads after injection.
 */
package de.torvatec.connected.lib.ridehistory.views;

import de.torvatec.connected.lib.common.LoggedInViewModel;
import de.torvatec.connected.lib.common.MainView;
import de.torvatec.connected.lib.common.util.dialog.AlertDialogConfigFactory;
import de.torvatec.connected.lib.ridehistory.util.ElementViewMapper;
import de.torvatec.connected.lib.ridehistory.presenter.DeepLinkActionSource;

public final class DrivingSummaryActivityMembersInjector
implements dagger.MembersInjector<DrivingSummaryActivity> {

    private final javax.inject.Provider<MainView> baseActivityViewModelProvider;
    private final javax.inject.Provider<AlertDialogConfigFactory> alertDialogInformationFactoryProvider;
    private final javax.inject.Provider<rx.Observable<Boolean>> securedFlagObservableProvider;
    private final javax.inject.Provider<rx.subscriptions.CompositeSubscription> compositeSubscriptionProvider;
    private final javax.inject.Provider<LoggedInViewModel> loggedInViewModelProvider;
    private final javax.inject.Provider<DeepLinkActionSource> viewModelProvider;
    private final javax.inject.Provider<io.reactivex.disposables.CompositeDisposable> disposableProvider;
    private final javax.inject.Provider<ElementViewMapper> listItemsFactoryProvider;

    /**
     * Argument order matters: each position is bound to one fixed field, for example provider6
     * becomes viewModelProvider.
     */
    public static dagger.MembersInjector<DrivingSummaryActivity> create(javax.inject.Provider<MainView> provider, javax.inject.Provider<AlertDialogConfigFactory> provider2, javax.inject.Provider<rx.Observable<Boolean>> provider3, javax.inject.Provider<rx.subscriptions.CompositeSubscription> provider4, javax.inject.Provider<LoggedInViewModel> provider5, javax.inject.Provider<DeepLinkActionSource> provider6, javax.inject.Provider<io.reactivex.disposables.CompositeDisposable> provider7, javax.inject.Provider<ElementViewMapper> provider8) {
        return new DrivingSummaryActivityMembersInjector(provider, provider2, provider3, provider4, provider5, provider6, provider7, provider8);
    }

    @Override
    public void injectMembers(DrivingSummaryActivity drivingSummaryActivity) {
        this.injectActivity(drivingSummaryActivity);
    }

    public DrivingSummaryActivityMembersInjector(javax.inject.Provider<MainView> provider, javax.inject.Provider<AlertDialogConfigFactory> provider2, javax.inject.Provider<rx.Observable<Boolean>> provider3, javax.inject.Provider<rx.subscriptions.CompositeSubscription> provider4, javax.inject.Provider<LoggedInViewModel> provider5, javax.inject.Provider<DeepLinkActionSource> provider6, javax.inject.Provider<io.reactivex.disposables.CompositeDisposable> provider7, javax.inject.Provider<ElementViewMapper> provider8) {
        // These checks run only when Java assertions are enabled; otherwise a null provider is
        // stored and fails later in injectActivity with a NullPointerException.
        assert (provider != null);
        this.baseActivityViewModelProvider = provider;
        assert (provider2 != null);
        this.alertDialogInformationFactoryProvider = provider2;
        assert (provider3 != null);
        this.securedFlagObservableProvider = provider3;
        assert (provider4 != null);
        this.compositeSubscriptionProvider = provider4;
        assert (provider5 != null);
        this.loggedInViewModelProvider = provider5;
        assert (provider6 != null);
        this.viewModelProvider = provider6;
        assert (provider7 != null);
        this.disposableProvider = provider7;
        assert (provider8 != null);
        this.listItemsFactoryProvider = provider8;
    }

    public void injectActivity(DrivingSummaryActivity drivingSummaryActivity) {
        // Rejects a null target up front, so the failure names its cause instead of surfacing at
        // the first field write.
        if (drivingSummaryActivity == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Whether get() returns a shared or a fresh object depends on each provider's binding;
        // this method only assigns what it receives.
        drivingSummaryActivity.baseActivityViewModel = this.baseActivityViewModelProvider.get();
        drivingSummaryActivity.alertDialogInformationFactory = this.alertDialogInformationFactoryProvider.get();
        drivingSummaryActivity.securedFlagObservable = this.securedFlagObservableProvider.get();
        drivingSummaryActivity.baseActivitySubscriptions = this.compositeSubscriptionProvider.get();
        drivingSummaryActivity.loggedInViewModel = this.loggedInViewModelProvider.get();
        drivingSummaryActivity.viewModel = this.viewModelProvider.get();
        // disposable must be set before onCreate's subscribeViewModel and before onDestroy, both
        // of which throw when it is null.
        drivingSummaryActivity.disposable = this.disposableProvider.get();
        drivingSummaryActivity.listItemsFactory = this.listItemsFactoryProvider.get();
    }
}
