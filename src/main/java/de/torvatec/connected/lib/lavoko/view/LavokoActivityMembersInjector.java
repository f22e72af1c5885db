package de.torvatec.connected.lib.lavoko.view;

import dagger.MembersInjector;

import de.torvatec.connected.lib.common.LoggedInViewModel;
import de.torvatec.connected.lib.common.MainView;
import de.torvatec.connected.lib.common.util.dialog.AlertDialogConfigFactory;
import de.torvatec.connected.lib.common.service.ServiceLauncher;
import de.torvatec.connected.lib.lavoko.viewmodel.ActionPresenter;

import io.reactivex.disposables.CompositeDisposable;

import rx.Observable;

/**
 * Injects the dependencies of {@link LavokoActivity}.
 */
public final class LavokoActivityMembersInjector implements MembersInjector<LavokoActivity> {
    private final javax.inject.Provider<MainView> cardProvider;

    private final javax.inject.Provider<AlertDialogConfigFactory> networkProvider;

    private final javax.inject.Provider<Observable<Boolean>> rxSubscriberProvider;

    private final javax.inject.Provider<rx.subscriptions.CompositeSubscription> rxMainThreadProvider;

    private final javax.inject.Provider<LoggedInViewModel> commonProvider;

    private final javax.inject.Provider<ActionPresenter> viewModelProvider;

    private final javax.inject.Provider<CompositeDisposable> disposablesProvider;

    private final javax.inject.Provider<ServiceLauncher> snackbarProvider;

    /**
     * Provider fields are named differently from the fields they fill, so check injectActivity for
     * the real mapping. The asserts only run when assertions are enabled.
     */
    public LavokoActivityMembersInjector(javax.inject.Provider<MainView> cardProvider,
            javax.inject.Provider<AlertDialogConfigFactory> networkProvider,
            javax.inject.Provider<Observable<Boolean>> rxSubscriberProvider, javax.inject.Provider<rx.subscriptions.CompositeSubscription> rxMainThreadProvider,
            javax.inject.Provider<LoggedInViewModel> commonProvider, javax.inject.Provider<ActionPresenter> viewModelProvider,
            javax.inject.Provider<CompositeDisposable> disposablesProvider, javax.inject.Provider<ServiceLauncher> snackbarProvider) {
        assert cardProvider != null;
        this.cardProvider = cardProvider;
        assert networkProvider != null;
        this.networkProvider = networkProvider;
        assert rxSubscriberProvider != null;
        this.rxSubscriberProvider = rxSubscriberProvider;
        assert rxMainThreadProvider != null;
        this.rxMainThreadProvider = rxMainThreadProvider;
        assert commonProvider != null;
        this.commonProvider = commonProvider;
        assert viewModelProvider != null;
        this.viewModelProvider = viewModelProvider;
        assert disposablesProvider != null;
        this.disposablesProvider = disposablesProvider;
        assert snackbarProvider != null;
        this.snackbarProvider = snackbarProvider;
    }

    public static MembersInjector<LavokoActivity> create(
            javax.inject.Provider<MainView> cardProvider,
            javax.inject.Provider<AlertDialogConfigFactory> networkProvider,
            javax.inject.Provider<Observable<Boolean>> rxSubscriberProvider, javax.inject.Provider<rx.subscriptions.CompositeSubscription> rxMainThreadProvider,
            javax.inject.Provider<LoggedInViewModel> commonProvider, javax.inject.Provider<ActionPresenter> viewModelProvider,
            javax.inject.Provider<CompositeDisposable> disposablesProvider, javax.inject.Provider<ServiceLauncher> snackbarProvider) {
        return new LavokoActivityMembersInjector(
                cardProvider, networkProvider, rxSubscriberProvider, rxMainThreadProvider, commonProvider, viewModelProvider, disposablesProvider, snackbarProvider);
    }

    /**
     * Dagger entry point; all work is delegated to injectActivity.
     */
    @Override
    public void injectMembers(LavokoActivity instance) {
        injectActivity(instance);
    }

    /**
     * Fills every injected field from its provider. A null instance throws NullPointerException
     * before any provider is touched.
     */
    public void injectActivity(LavokoActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.baseActivityViewModel = cardProvider.get();
        // networkProvider is read twice, for dialogFactory and for alertDialogFactory. The two
        // fields share one provider but may get separate instances, depending on its scope.
        instance.alertDialogInformationFactory = networkProvider.get();
        instance.securedFlagObservable = rxSubscriberProvider.get();
        // The field named subscriptions takes the value from rxMainThreadProvider.
        instance.baseActivitySubscriptions = rxMainThreadProvider.get();
        instance.loggedInViewModel = commonProvider.get();
        instance.viewModel = viewModelProvider.get();
        instance.disposables = disposablesProvider.get();
        instance.alertDialogFactory = networkProvider.get();
        instance.jobIntentServiceEnqueuer = snackbarProvider.get();
    }
}
