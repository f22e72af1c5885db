package de.torvatec.connected.lib.find_mate.view;

import de.torvatec.connected.lib.common.LoggedInViewModel;
import de.torvatec.connected.lib.common.MainView;
import de.torvatec.connected.lib.common.util.dialog.AlertDialogConfigFactory;

import javax.inject.Provider;
import dagger.MembersInjector;

/**
 * Injects only the five base activity fields, in the same order as the other activity injectors.
 */
public final class FindMateTagSettingsActivity_MembersInjector implements MembersInjector<FindMateTagSettingsActivity> {
    private final Provider<MainView> hostProvider;
    private final Provider<AlertDialogConfigFactory> dataSourceProvider;
    private final Provider<rx.Observable<Boolean>> connectionStateProvider;
    private final Provider<rx.subscriptions.CompositeSubscription> schedulerProvider;
    private final Provider<LoggedInViewModel> tagProvider;

    /**
     * The null checks are Java asserts, so a null provider passes unnoticed unless assertions are
     * enabled.
     */
    public FindMateTagSettingsActivity_MembersInjector(Provider<MainView> hostProvider, Provider<AlertDialogConfigFactory> dataSourceProvider, Provider<rx.Observable<Boolean>> connectionStateProvider, Provider<rx.subscriptions.CompositeSubscription> schedulerProvider, Provider<LoggedInViewModel> tagProvider) {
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
    }

    public static MembersInjector<FindMateTagSettingsActivity> create(Provider<MainView> hostProvider, Provider<AlertDialogConfigFactory> dataSourceProvider, Provider<rx.Observable<Boolean>> connectionStateProvider, Provider<rx.subscriptions.CompositeSubscription> schedulerProvider, Provider<LoggedInViewModel> tagProvider) {
        return new de.torvatec.connected.lib.find_mate.view.FindMateTagSettingsActivity_MembersInjector(hostProvider, dataSourceProvider, connectionStateProvider, schedulerProvider, tagProvider);
    }

    public void injectMembers(FindMateTagSettingsActivity instance) {
        injectActivity(instance);
    }

    /**
     * A null activity throws a NullPointerException. Each field is filled from one get() call on
     * its provider.
     */
    public void injectActivity(FindMateTagSettingsActivity activity) {
        if (activity == null) throw new NullPointerException("Cannot inject members into a null reference");
        activity.baseActivityViewModel = hostProvider.get();
        activity.alertDialogInformationFactory = dataSourceProvider.get();
        activity.securedFlagObservable = connectionStateProvider.get();
        activity.baseActivitySubscriptions = schedulerProvider.get();
        activity.loggedInViewModel = tagProvider.get();
    }
}
