/*
 * Creates the dependencies of a Remote360Activity and writes them into the activity. Seven
 * Providers are passed in once, through create or the constructor, and kept in final fields. Each
 * later call to injectMembers asks the Providers for values and assigns them directly to the
 * activity's fields, so those fields must stay non-private and in this package. Whether two
 * activities end up sharing an object depends only on what each Provider's get returns.
 */
package de.torvatec.connected.lib.remote360.view;

import dagger.MembersInjector;

import de.torvatec.connected.lib.common.LoggedInViewModel;
import de.torvatec.connected.lib.common.MainView;
import de.torvatec.connected.lib.common.util.dialog.AlertDialogConfigFactory;
import de.torvatec.connected.lib.remote360.viewmodel.ExecutionDetailViewModel;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import rx.Observable;

public final class Remote360ActivityMembersInjector implements MembersInjector<Remote360Activity> {
    /**
     * Each Provider feeds the activity field named in injectMembers, and the names do not always
     * match: subscriptionsProvider fills baseActivitySubscriptions, and controllerProvider fills
     * controller.
     */
    private final Provider<MainView> baseActivityViewModelProvider;
    private final Provider<AlertDialogConfigFactory> alertDialogConfigFactoryProvider;
    private final Provider<Observable<Boolean>> securedFlagObservableProvider;
    private final Provider<rx.subscriptions.CompositeSubscription> subscriptionsProvider;
    private final Provider<LoggedInViewModel> loggedInViewModelProvider;
    private final Provider<ExecutionDetailViewModel> controllerProvider;
    private final Provider<CompositeDisposable> disposablesProvider;

    public Remote360ActivityMembersInjector(
            Provider<MainView> baseActivityViewModelProvider,
            Provider<AlertDialogConfigFactory> alertDialogConfigFactoryProvider,
            Provider<Observable<Boolean>> securedFlagObservableProvider,
            Provider<rx.subscriptions.CompositeSubscription> subscriptionsProvider,
            Provider<LoggedInViewModel> loggedInViewModelProvider,
            Provider<ExecutionDetailViewModel> controllerProvider,
            Provider<CompositeDisposable> disposablesProvider) {
        // These asserts run only when the JVM has assertions enabled. Otherwise a null Provider is
        // stored without a check and fails with a NullPointerException only later, when
        // injectMembers calls get on it.
        assert baseActivityViewModelProvider != null;
        this.baseActivityViewModelProvider = baseActivityViewModelProvider;
        assert alertDialogConfigFactoryProvider != null;
        this.alertDialogConfigFactoryProvider = alertDialogConfigFactoryProvider;
        assert securedFlagObservableProvider != null;
        this.securedFlagObservableProvider = securedFlagObservableProvider;
        assert subscriptionsProvider != null;
        this.subscriptionsProvider = subscriptionsProvider;
        assert loggedInViewModelProvider != null;
        this.loggedInViewModelProvider = loggedInViewModelProvider;
        assert controllerProvider != null;
        this.controllerProvider = controllerProvider;
        assert disposablesProvider != null;
        this.disposablesProvider = disposablesProvider;
    }

    /**
     * Static factory that takes the same parameters, in the same order, as the constructor and
     * only forwards them. Because all seven types are Providers, a caller that swaps two arguments
     * of the same type gets no compile error.
     */
    public static MembersInjector<Remote360Activity> create(
            Provider<MainView> baseActivityViewModelProvider,
            Provider<AlertDialogConfigFactory> alertDialogConfigFactoryProvider,
            Provider<Observable<Boolean>> securedFlagObservableProvider,
            Provider<rx.subscriptions.CompositeSubscription> subscriptionsProvider,
            Provider<LoggedInViewModel> loggedInViewModelProvider,
            Provider<ExecutionDetailViewModel> controllerProvider,
            Provider<CompositeDisposable> disposablesProvider) {
        return new Remote360ActivityMembersInjector(
                baseActivityViewModelProvider,
                alertDialogConfigFactoryProvider,
                securedFlagObservableProvider,
                subscriptionsProvider,
                loggedInViewModelProvider,
                controllerProvider,
                disposablesProvider);
    }

    @Override
    public void injectMembers(Remote360Activity instance) {
        // Rejects a null activity before any Provider is touched, so a failed call creates no
        // dependencies.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }

        // Fields are filled one after another in the order shown. If a get throws, the fields
        // above it are already set and the ones below stay as they were.
        instance.baseActivityViewModel = baseActivityViewModelProvider.get();
        instance.alertDialogInformationFactory = alertDialogConfigFactoryProvider.get();
        instance.securedFlagObservable = securedFlagObservableProvider.get();
        instance.baseActivitySubscriptions = subscriptionsProvider.get();
        instance.loggedInViewModel = loggedInViewModelProvider.get();
        instance.controller = controllerProvider.get();
        instance.disposables = disposablesProvider.get();
        // alertDialogConfigFactoryProvider is read twice, for two separate fields. Whether both get the same
        // instance depends on the provider's scope.
        instance.alertDialogConfigFactory = alertDialogConfigFactoryProvider.get();
    }
}
