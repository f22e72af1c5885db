/*
 * Fills the injectable fields of a FindMateReconnectionActivity from seven Providers. The
 * constructor, or create, stores the providers once. Each injectMembers call then passes through
 * to injectActivity, which calls get() on the providers and writes each result straight into a
 * field of the activity, so those fields must be reachable from this package. One provider, the
 * alert-dialog config factory, feeds two fields. No instance is cached here, so each provider
 * decides whether repeated injections share objects.
 */
package de.torvatec.connected.lib.find_mate.view;

import de.torvatec.connected.lib.common.LoggedInViewModel;
import de.torvatec.connected.lib.common.MainView;
import de.torvatec.connected.lib.common.util.dialog.AlertDialogConfigFactory;
import de.torvatec.connected.lib.find_mate.presentation.TagOverviewView;

import javax.inject.Provider;
import dagger.MembersInjector;

public final class FindMateReconnectionActivity_MembersInjector implements MembersInjector<FindMateReconnectionActivity> {
    /**
     * There is one provider per injected field, except dialogFactory, which reuses
     * alertDialogConfigFactoryProvider. All of them are fixed at construction.
     */
    private final Provider<MainView> baseActivityViewModelProvider;
    private final Provider<AlertDialogConfigFactory> alertDialogConfigFactoryProvider;
    private final Provider<rx.Observable<Boolean>> securedFlagObservableProvider;
    private final Provider<rx.subscriptions.CompositeSubscription> baseActivitySubscriptionsProvider;
    private final Provider<LoggedInViewModel> loggedInViewModelProvider;
    private final Provider<TagOverviewView> presenterProvider;
    private final Provider<io.reactivex.disposables.CompositeDisposable> disposablesProvider;

    public FindMateReconnectionActivity_MembersInjector(Provider<MainView> baseActivityViewModelProvider, Provider<AlertDialogConfigFactory> alertDialogConfigFactoryProvider, Provider<rx.Observable<Boolean>> securedFlagObservableProvider, Provider<rx.subscriptions.CompositeSubscription> baseActivitySubscriptionsProvider, Provider<LoggedInViewModel> loggedInViewModelProvider, Provider<TagOverviewView> presenterProvider, Provider<io.reactivex.disposables.CompositeDisposable> disposablesProvider) {
        // Each assert runs only when Java assertions are enabled. Otherwise a null provider is
        // stored as is and fails with a NullPointerException on its first get() in injectActivity.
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
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
        assert disposablesProvider != null;
        this.disposablesProvider = disposablesProvider;
    }

    /**
     * Does the same as the constructor, but returns the injector typed as MembersInjector so
     * callers need only the interface.
     */
    public static MembersInjector<FindMateReconnectionActivity> create(Provider<MainView> baseActivityViewModelProvider, Provider<AlertDialogConfigFactory> alertDialogConfigFactoryProvider, Provider<rx.Observable<Boolean>> securedFlagObservableProvider, Provider<rx.subscriptions.CompositeSubscription> baseActivitySubscriptionsProvider, Provider<LoggedInViewModel> loggedInViewModelProvider, Provider<TagOverviewView> presenterProvider, Provider<io.reactivex.disposables.CompositeDisposable> disposablesProvider) {
        return new de.torvatec.connected.lib.find_mate.view.FindMateReconnectionActivity_MembersInjector(baseActivityViewModelProvider, alertDialogConfigFactoryProvider, securedFlagObservableProvider, baseActivitySubscriptionsProvider, loggedInViewModelProvider, presenterProvider, disposablesProvider);
    }

    /**
     * Interface entry point. All the work is in injectActivity, which callers may also invoke
     * directly.
     */
    public void injectMembers(FindMateReconnectionActivity instance) {
        injectActivity(instance);
    }

    public void injectActivity(FindMateReconnectionActivity activity) {
        // Rejects null before any provider is read, so a bad call triggers no get() at all.
        if (activity == null) throw new NullPointerException("Cannot inject members into a null reference");
        // Fields are filled in this order. If a get() throws, earlier fields keep their new values
        // and later ones keep whatever they held before.
        activity.baseActivityViewModel = baseActivityViewModelProvider.get();
        activity.alertDialogInformationFactory = alertDialogConfigFactoryProvider.get();
        activity.securedFlagObservable = securedFlagObservableProvider.get();
        activity.baseActivitySubscriptions = baseActivitySubscriptionsProvider.get();
        activity.loggedInViewModel = loggedInViewModelProvider.get();
        activity.presenter = presenterProvider.get();
        activity.disposables = disposablesProvider.get();
        // alertDialogConfigFactoryProvider is read a second time, so dialogFactory and
        // alertDialogInformationFactory each receive a separate get() result. Whether that is the
        // same object depends on the provider's scope.
        activity.dialogFactory = alertDialogConfigFactoryProvider.get();
    }
}
