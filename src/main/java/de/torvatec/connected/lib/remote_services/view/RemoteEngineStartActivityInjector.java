package de.torvatec.connected.lib.remote_services.view;

import dagger.MembersInjector;
import de.torvatec.connected.lib.common.LoggedInViewModel;
import de.torvatec.connected.lib.common.MainView;
import de.torvatec.connected.lib.common.util.dialog.AlertDialogConfigFactory;
import de.torvatec.connected.lib.remote_services.control.RemoteEngineStartPresenter;
import io.reactivex.disposables.CompositeDisposable;
import javax.inject.Provider;

/**
 * Fills seven public fields of RemoteEngineStartActivity; all providers must be supplied in the
 * constructor's order, since several share no type that would catch a swap.
 */
public final class RemoteEngineStartActivityInjector
        implements MembersInjector<RemoteEngineStartActivity> {
    private final Provider<MainView> commonProvider;

    private final Provider<AlertDialogConfigFactory> commonExtensionsProvider;

    private final Provider<rx.Observable<Boolean>> loginStatusProvider;

    private final Provider<rx.subscriptions.CompositeSubscription> rxSchedulerProvider;

    private final Provider<LoggedInViewModel> toggleProvider;

    private final Provider<RemoteEngineStartPresenter> serviceProvider;

    private final Provider<CompositeDisposable> disposablesProvider;

    /**
     * Asserts guard against null providers only when assertions are enabled.
     */
    public RemoteEngineStartActivityInjector(
            Provider<MainView> commonProvider,
            Provider<AlertDialogConfigFactory> commonExtensionsProvider,
            Provider<rx.Observable<Boolean>> loginStatusProvider,
            Provider<rx.subscriptions.CompositeSubscription> rxSchedulerProvider,
            Provider<LoggedInViewModel> toggleProvider,
            Provider<RemoteEngineStartPresenter> serviceProvider,
            Provider<CompositeDisposable> disposablesProvider) {
        assert commonProvider != null;
        this.commonProvider = commonProvider;
        assert commonExtensionsProvider != null;
        this.commonExtensionsProvider = commonExtensionsProvider;
        assert loginStatusProvider != null;
        this.loginStatusProvider = loginStatusProvider;
        assert rxSchedulerProvider != null;
        this.rxSchedulerProvider = rxSchedulerProvider;
        assert toggleProvider != null;
        this.toggleProvider = toggleProvider;
        assert serviceProvider != null;
        this.serviceProvider = serviceProvider;
        assert disposablesProvider != null;
        this.disposablesProvider = disposablesProvider;
    }

    public static MembersInjector<RemoteEngineStartActivity> create(
            Provider<MainView> commonProvider,
            Provider<AlertDialogConfigFactory> commonExtensionsProvider,
            Provider<rx.Observable<Boolean>> loginStatusProvider,
            Provider<rx.subscriptions.CompositeSubscription> rxSchedulerProvider,
            Provider<LoggedInViewModel> toggleProvider,
            Provider<RemoteEngineStartPresenter> serviceProvider,
            Provider<CompositeDisposable> disposablesProvider) {
        return new RemoteEngineStartActivityInjector(
                commonProvider,
                commonExtensionsProvider,
                loginStatusProvider,
                rxSchedulerProvider,
                toggleProvider,
                serviceProvider,
                disposablesProvider);
    }

    @Override
    public void injectMembers(RemoteEngineStartActivity instance) {
        // A null activity is rejected before any provider is asked for a value.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Order of assignment does not matter here; each field is set independently from its own
        // provider.
        instance.baseActivityViewModel = commonProvider.get();
        instance.alertDialogInformationFactory = commonExtensionsProvider.get();
        // The login-status provider feeds the securedFlagObservable field and the scheduler
        // provider feeds baseActivitySubscriptions, so field names and provider names do not line
        // up.
        instance.securedFlagObservable = loginStatusProvider.get();
        instance.baseActivitySubscriptions = rxSchedulerProvider.get();
        instance.loggedInViewModel = toggleProvider.get();
        instance.viewModel = serviceProvider.get();
        instance.disposables = disposablesProvider.get();
    }
}
