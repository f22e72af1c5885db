/*
 * Fills the injectable fields of LavokoActivity from eight providers. create() builds an injector
 * holding the providers, and each injectMembers call pulls a value from every provider and assigns
 * it straight to the activity's fields, which must therefore be reachable from this package. The
 * alert-dialog provider serves two fields, giving nine assignments in all. The values mix older rx
 * subscriptions and Observables with the newer CompositeDisposable.
 */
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
    /**
     * Each provider field is queried anew on every injection. Whether that yields a shared object
     * or a fresh one depends on the provider's binding scope.
     */
    private final javax.inject.Provider<MainView> baseActivityViewModelProvider;

    private final javax.inject.Provider<AlertDialogConfigFactory> alertDialogConfigFactoryProvider;

    private final javax.inject.Provider<Observable<Boolean>> securedFlagObservableProvider;

    private final javax.inject.Provider<rx.subscriptions.CompositeSubscription> baseActivitySubscriptionsProvider;

    private final javax.inject.Provider<LoggedInViewModel> loggedInViewModelProvider;

    private final javax.inject.Provider<ActionPresenter> viewModelProvider;

    private final javax.inject.Provider<CompositeDisposable> disposablesProvider;

    private final javax.inject.Provider<ServiceLauncher> jobIntentServiceEnqueuerProvider;

    /**
     * Stores the eight providers. The assert statements check for null only when the runtime has
     * assertions enabled; otherwise a null provider is stored and fails with a
     * NullPointerException once injection calls get() on it.
     */
    public LavokoActivityMembersInjector(javax.inject.Provider<MainView> baseActivityViewModelProvider,
            javax.inject.Provider<AlertDialogConfigFactory> alertDialogConfigFactoryProvider,
            javax.inject.Provider<Observable<Boolean>> securedFlagObservableProvider, javax.inject.Provider<rx.subscriptions.CompositeSubscription> baseActivitySubscriptionsProvider,
            javax.inject.Provider<LoggedInViewModel> loggedInViewModelProvider, javax.inject.Provider<ActionPresenter> viewModelProvider,
            javax.inject.Provider<CompositeDisposable> disposablesProvider, javax.inject.Provider<ServiceLauncher> jobIntentServiceEnqueuerProvider) {
        assert baseActivityViewModelProvider != null;
        this.baseActivityViewModelProvider = baseActivityViewModelProvider;
        assert alertDialogConfigFactoryProvider != null;
        this.alertDialogConfigFactoryProvider = alertDialogConfigFactoryProvider;
        assert securedFlagObservableProvider != null;
        this.securedFlagObservableProvider = securedFlagObservableProvider;
        assert baseActivitySubscriptionsProvider != null;
        this.baseActivitySubscriptionsProvider = baseActivitySubscriptionsProvider;
        assert loggedInViewModelProvider != null;
        this.loggedInViewModelProvider = loggedInViewModelProvider;
        assert viewModelProvider != null;
        this.viewModelProvider = viewModelProvider;
        assert disposablesProvider != null;
        this.disposablesProvider = disposablesProvider;
        assert jobIntentServiceEnqueuerProvider != null;
        this.jobIntentServiceEnqueuerProvider = jobIntentServiceEnqueuerProvider;
    }

    /**
     * Static factory used by the dependency graph. It is equivalent to calling the constructor
     * with the same eight providers in the same order.
     */
    public static MembersInjector<LavokoActivity> create(
            javax.inject.Provider<MainView> baseActivityViewModelProvider,
            javax.inject.Provider<AlertDialogConfigFactory> alertDialogConfigFactoryProvider,
            javax.inject.Provider<Observable<Boolean>> securedFlagObservableProvider, javax.inject.Provider<rx.subscriptions.CompositeSubscription> baseActivitySubscriptionsProvider,
            javax.inject.Provider<LoggedInViewModel> loggedInViewModelProvider, javax.inject.Provider<ActionPresenter> viewModelProvider,
            javax.inject.Provider<CompositeDisposable> disposablesProvider, javax.inject.Provider<ServiceLauncher> jobIntentServiceEnqueuerProvider) {
        return new LavokoActivityMembersInjector(
                baseActivityViewModelProvider, alertDialogConfigFactoryProvider, securedFlagObservableProvider, baseActivitySubscriptionsProvider, loggedInViewModelProvider, viewModelProvider, disposablesProvider, jobIntentServiceEnqueuerProvider);
    }

    @Override
    public void injectMembers(LavokoActivity instance) {
        // Delegates to injectActivity, so both entry points share one assignment sequence.
        injectActivity(instance);
    }

    public void injectActivity(LavokoActivity instance) {
        // A null activity fails here, before any provider is asked for a value.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Assignments run in a fixed order with one get() per field. A provider that throws leaves
        // every field after it unassigned.
        instance.baseActivityViewModel = baseActivityViewModelProvider.get();
        // alertDialogConfigFactoryProvider is read twice, for two fields. The two
        // fields share one provider but may get separate instances, depending on its scope.
        instance.alertDialogInformationFactory = alertDialogConfigFactoryProvider.get();
        instance.securedFlagObservable = securedFlagObservableProvider.get();
        instance.baseActivitySubscriptions = baseActivitySubscriptionsProvider.get();
        instance.loggedInViewModel = loggedInViewModelProvider.get();
        instance.viewModel = viewModelProvider.get();
        instance.disposables = disposablesProvider.get();
        instance.alertDialogFactory = alertDialogConfigFactoryProvider.get();
        instance.jobIntentServiceEnqueuer = jobIntentServiceEnqueuerProvider.get();
    }
}
