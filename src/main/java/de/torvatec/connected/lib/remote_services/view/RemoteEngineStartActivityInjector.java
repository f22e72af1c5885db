/*
 * Copies seven dependencies into the fields of a RemoteEngineStartActivity. Each dependency comes
 * from its own javax.inject Provider at injection time, so how each binding is scoped decides
 * whether the activity gets a shared object or a fresh one. The constructor captures the providers
 * once, create only wraps that constructor, and injectMembers then reads them in a fixed order
 * with one get per field. Nothing is cached between calls, so injecting two activities calls every
 * provider twice.
 */
package de.torvatec.connected.lib.remote_services.view;

import dagger.MembersInjector;
import de.torvatec.connected.lib.common.LoggedInViewModel;
import de.torvatec.connected.lib.common.MainView;
import de.torvatec.connected.lib.common.util.dialog.AlertDialogConfigFactory;
import de.torvatec.connected.lib.remote_services.control.RemoteEngineStartPresenter;
import io.reactivex.disposables.CompositeDisposable;
import javax.inject.Provider;

public final class RemoteEngineStartActivityInjector
        implements MembersInjector<RemoteEngineStartActivity> {
    /**
     * Each provider field feeds the activity field with the same name minus the Provider suffix,
     * and injectMembers fixes that pairing. A new dependency therefore needs a field here, a
     * parameter in both the constructor and create, and one assignment line.
     */
    private final Provider<MainView> baseActivityViewModelProvider;

    private final Provider<AlertDialogConfigFactory> alertDialogInformationFactoryProvider;

    /**
     * Two reactive libraries are mixed here: this provider and the next one hand out types from
     * the older rx package, while disposablesProvider hands out io.reactivex types. The activity
     * fields must match each of these types.
     */
    private final Provider<rx.Observable<Boolean>> securedFlagObservableProvider;

    private final Provider<rx.subscriptions.CompositeSubscription> baseActivitySubscriptionsProvider;

    private final Provider<LoggedInViewModel> loggedInViewModelProvider;

    /**
     * Despite its name, this provider supplies a RemoteEngineStartPresenter, which lands in the
     * activity field viewModel.
     */
    private final Provider<RemoteEngineStartPresenter> viewModelProvider;

    private final Provider<CompositeDisposable> disposablesProvider;

    public RemoteEngineStartActivityInjector(
            Provider<MainView> baseActivityViewModelProvider,
            Provider<AlertDialogConfigFactory> alertDialogInformationFactoryProvider,
            Provider<rx.Observable<Boolean>> securedFlagObservableProvider,
            Provider<rx.subscriptions.CompositeSubscription> baseActivitySubscriptionsProvider,
            Provider<LoggedInViewModel> loggedInViewModelProvider,
            Provider<RemoteEngineStartPresenter> viewModelProvider,
            Provider<CompositeDisposable> disposablesProvider) {
        // These asserts run only when Java assertions are enabled. Otherwise a null provider is
        // stored without complaint and shows up as a NullPointerException on the first
        // injectMembers call.
        assert baseActivityViewModelProvider != null;
        this.baseActivityViewModelProvider = baseActivityViewModelProvider;
        assert alertDialogInformationFactoryProvider != null;
        this.alertDialogInformationFactoryProvider = alertDialogInformationFactoryProvider;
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
    }

    /**
     * Static factory that takes the same parameters in the same order as the constructor and adds
     * no checks of its own.
     */
    public static MembersInjector<RemoteEngineStartActivity> create(
            Provider<MainView> baseActivityViewModelProvider,
            Provider<AlertDialogConfigFactory> alertDialogInformationFactoryProvider,
            Provider<rx.Observable<Boolean>> securedFlagObservableProvider,
            Provider<rx.subscriptions.CompositeSubscription> baseActivitySubscriptionsProvider,
            Provider<LoggedInViewModel> loggedInViewModelProvider,
            Provider<RemoteEngineStartPresenter> viewModelProvider,
            Provider<CompositeDisposable> disposablesProvider) {
        return new RemoteEngineStartActivityInjector(
                baseActivityViewModelProvider,
                alertDialogInformationFactoryProvider,
                securedFlagObservableProvider,
                baseActivitySubscriptionsProvider,
                loggedInViewModelProvider,
                viewModelProvider,
                disposablesProvider);
    }

    @Override
    public void injectMembers(RemoteEngineStartActivity instance) {
        // A null activity fails at once with a message, before any provider is asked, so no
        // dependency is created for nothing.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Providers are called in declaration order. If one throws, the fields before it are
        // already set and the later fields keep their previous values.
        instance.baseActivityViewModel = baseActivityViewModelProvider.get();
        instance.alertDialogInformationFactory = alertDialogInformationFactoryProvider.get();
        instance.securedFlagObservable = securedFlagObservableProvider.get();
        instance.baseActivitySubscriptions = baseActivitySubscriptionsProvider.get();
        instance.loggedInViewModel = loggedInViewModelProvider.get();
        instance.viewModel = viewModelProvider.get();
        instance.disposables = disposablesProvider.get();
    }
}
