package de.torvatec.connected.lib.find_mate.view;

import de.torvatec.connected.lib.common.LoggedInViewModel;
import de.torvatec.connected.lib.common.MainView;
import de.torvatec.connected.lib.common.util.dialog.AlertDialogConfigFactory;
import de.torvatec.connected.lib.find_mate.presentation.TagOverviewView;

import javax.inject.Provider;
import dagger.MembersInjector;

/**
 * Fills the activity's injected fields from the providers in a fixed order. Each field gets the
 * result of its own get() call.
 */
public final class FindMateReconnectionActivity_MembersInjector implements MembersInjector<FindMateReconnectionActivity> {
    private final Provider<MainView> hostProvider;
    private final Provider<AlertDialogConfigFactory> dataSourceProvider;
    private final Provider<rx.Observable<Boolean>> connectionStateProvider;
    private final Provider<rx.subscriptions.CompositeSubscription> schedulerProvider;
    private final Provider<LoggedInViewModel> tagProvider;
    private final Provider<TagOverviewView> managerProvider;
    private final Provider<io.reactivex.disposables.CompositeDisposable> disposablesProvider;

    /**
     * The null checks are Java asserts, so they run only when assertions are enabled. Otherwise a
     * null provider fails later, at get().
     */
    public FindMateReconnectionActivity_MembersInjector(Provider<MainView> hostProvider, Provider<AlertDialogConfigFactory> dataSourceProvider, Provider<rx.Observable<Boolean>> connectionStateProvider, Provider<rx.subscriptions.CompositeSubscription> schedulerProvider, Provider<LoggedInViewModel> tagProvider, Provider<TagOverviewView> managerProvider, Provider<io.reactivex.disposables.CompositeDisposable> disposablesProvider) {
        assert hostProvider != null;
        this.hostProvider = hostProvider;
        assert dataSourceProvider != null;
        this.dataSourceProvider = dataSourceProvider;
        assert connectionStateProvider != null;
        this.connectionStateProvider = connectionStateProvider;
        assert schedulerProvider != null;
        this.schedulerProvider = schedulerProvider;
        assert tagProvider != null;
        this.tagProvider = tagProvider;
        assert managerProvider != null;
        this.managerProvider = managerProvider;
        assert disposablesProvider != null;
        this.disposablesProvider = disposablesProvider;
    }

    public static MembersInjector<FindMateReconnectionActivity> create(Provider<MainView> hostProvider, Provider<AlertDialogConfigFactory> dataSourceProvider, Provider<rx.Observable<Boolean>> connectionStateProvider, Provider<rx.subscriptions.CompositeSubscription> schedulerProvider, Provider<LoggedInViewModel> tagProvider, Provider<TagOverviewView> managerProvider, Provider<io.reactivex.disposables.CompositeDisposable> disposablesProvider) {
        return new de.torvatec.connected.lib.find_mate.view.FindMateReconnectionActivity_MembersInjector(hostProvider, dataSourceProvider, connectionStateProvider, schedulerProvider, tagProvider, managerProvider, disposablesProvider);
    }

    public void injectMembers(FindMateReconnectionActivity instance) {
        injectActivity(instance);
    }

    /**
     * A null activity fails at once with a NullPointerException before any field is set.
     */
    public void injectActivity(FindMateReconnectionActivity activity) {
        if (activity == null) throw new NullPointerException("Cannot inject members into a null reference");
        // The first five assignments fill the base activity fields, and the same five appear in
        // the other activity injectors.
        activity.baseActivityViewModel = hostProvider.get();
        activity.alertDialogInformationFactory = dataSourceProvider.get();
        activity.securedFlagObservable = connectionStateProvider.get();
        activity.baseActivitySubscriptions = schedulerProvider.get();
        activity.loggedInViewModel = tagProvider.get();
        activity.presenter = managerProvider.get();
        activity.disposables = disposablesProvider.get();
        // dataSourceProvider is read a second time, so dialogFactory and
        // alertDialogInformationFactory each receive a separate get() result. Whether that is the
        // same object depends on the provider's scope.
        activity.dialogFactory = dataSourceProvider.get();
    }
}
