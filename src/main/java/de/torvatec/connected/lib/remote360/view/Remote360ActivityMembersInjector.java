package de.torvatec.connected.lib.remote360.view;

import dagger.MembersInjector;

import de.torvatec.connected.lib.common.LoggedInViewModel;
import de.torvatec.connected.lib.common.MainView;
import de.torvatec.connected.lib.common.util.dialog.AlertDialogConfigFactory;
import de.torvatec.connected.lib.remote360.viewmodel.ExecutionDetailViewModel;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import rx.Observable;

/**
 * Fills the injected fields of Remote360Activity from the providers. A new value is fetched from
 * each provider on every injectMembers call.
 */
public final class Remote360ActivityMembersInjector implements MembersInjector<Remote360Activity> {
    private final Provider<MainView> commonProvider;
    private final Provider<AlertDialogConfigFactory> settingsProvider;
    private final Provider<Observable<Boolean>> stateProvider;
    private final Provider<rx.subscriptions.CompositeSubscription> subscriptionsProvider;
    private final Provider<LoggedInViewModel> userProvider;
    private final Provider<ExecutionDetailViewModel> presenterProvider;
    private final Provider<CompositeDisposable> disposablesProvider;

    public Remote360ActivityMembersInjector(
            Provider<MainView> commonProvider,
            Provider<AlertDialogConfigFactory> settingsProvider,
            Provider<Observable<Boolean>> stateProvider,
            Provider<rx.subscriptions.CompositeSubscription> subscriptionsProvider,
            Provider<LoggedInViewModel> userProvider,
            Provider<ExecutionDetailViewModel> presenterProvider,
            Provider<CompositeDisposable> disposablesProvider) {
        // These asserts only run when the JVM enables assertions; otherwise a null provider is
        // caught later, at get().
        assert commonProvider != null;
        this.commonProvider = commonProvider;
        assert settingsProvider != null;
        this.settingsProvider = settingsProvider;
        assert stateProvider != null;
        this.stateProvider = stateProvider;
        assert subscriptionsProvider != null;
        this.subscriptionsProvider = subscriptionsProvider;
        assert userProvider != null;
        this.userProvider = userProvider;
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
        assert disposablesProvider != null;
        this.disposablesProvider = disposablesProvider;
    }

    public static MembersInjector<Remote360Activity> create(
            Provider<MainView> commonProvider,
            Provider<AlertDialogConfigFactory> settingsProvider,
            Provider<Observable<Boolean>> stateProvider,
            Provider<rx.subscriptions.CompositeSubscription> subscriptionsProvider,
            Provider<LoggedInViewModel> userProvider,
            Provider<ExecutionDetailViewModel> presenterProvider,
            Provider<CompositeDisposable> disposablesProvider) {
        return new Remote360ActivityMembersInjector(
                commonProvider,
                settingsProvider,
                stateProvider,
                subscriptionsProvider,
                userProvider,
                presenterProvider,
                disposablesProvider);
    }

    @Override
    public void injectMembers(Remote360Activity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }

        // The first five fields are the shared activity base fields and are set in the same order
        // in each injector in this package.
        instance.baseActivityViewModel = commonProvider.get();
        instance.alertDialogInformationFactory = settingsProvider.get();
        instance.securedFlagObservable = stateProvider.get();
        instance.baseActivitySubscriptions = subscriptionsProvider.get();
        instance.loggedInViewModel = userProvider.get();
        instance.controller = presenterProvider.get();
        instance.disposables = disposablesProvider.get();
        // settingsProvider is read twice, for two separate fields. Whether both get the same
        // instance depends on the provider's scope.
        instance.alertDialogConfigFactory = settingsProvider.get();
    }
}
