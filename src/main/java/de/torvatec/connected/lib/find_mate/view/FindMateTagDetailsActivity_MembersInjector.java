package de.torvatec.connected.lib.find_mate.view;

import de.torvatec.connected.lib.common.LoggedInViewModel;
import de.torvatec.connected.lib.common.MainView;
import de.torvatec.connected.lib.common.util.dialog.AlertDialogConfigFactory;
import de.torvatec.connected.lib.find_mate.presentation.FindMateMapView;
import de.torvatec.connected.lib.ah.intent.IntentFactory;
import de.torvatec.connected.lib.permission.SessionController;
import de.torvatec.connected.lib.settings.datetime.DateTimeFormatter;

import javax.inject.Provider;
import dagger.MembersInjector;

/**
 * Injects the tag details activity, which needs the base activity fields plus a presenter,
 * subscriptions, location permission, map launcher and date formatter.
 */
public final class FindMateTagDetailsActivity_MembersInjector implements MembersInjector<FindMateTagDetailsActivity> {
    private final Provider<MainView> hostProvider;
    private final Provider<AlertDialogConfigFactory> dataSourceProvider;
    private final Provider<rx.Observable<Boolean>> connectionStateProvider;
    private final Provider<rx.subscriptions.CompositeSubscription> schedulerProvider;
    private final Provider<LoggedInViewModel> tagProvider;
    private final Provider<FindMateMapView> detailsPresenterProvider;
    private final Provider<io.reactivex.disposables.CompositeDisposable> disposablesProvider;
    private final Provider<SessionController> settingsProvider;
    private final Provider<IntentFactory> iconProvider;
    private final Provider<DateTimeFormatter> analyticsProvider;

    /**
     * The null checks are Java asserts and only run when assertions are enabled.
     */
    public FindMateTagDetailsActivity_MembersInjector(Provider<MainView> hostProvider, Provider<AlertDialogConfigFactory> dataSourceProvider, Provider<rx.Observable<Boolean>> connectionStateProvider, Provider<rx.subscriptions.CompositeSubscription> schedulerProvider, Provider<LoggedInViewModel> tagProvider, Provider<FindMateMapView> detailsPresenterProvider, Provider<io.reactivex.disposables.CompositeDisposable> disposablesProvider, Provider<SessionController> settingsProvider, Provider<IntentFactory> iconProvider, Provider<DateTimeFormatter> analyticsProvider) {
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
        assert detailsPresenterProvider != null;
        this.detailsPresenterProvider = detailsPresenterProvider;
        assert disposablesProvider != null;
        this.disposablesProvider = disposablesProvider;
        assert settingsProvider != null;
        this.settingsProvider = settingsProvider;
        assert iconProvider != null;
        this.iconProvider = iconProvider;
        assert analyticsProvider != null;
        this.analyticsProvider = analyticsProvider;
    }

    public static MembersInjector<FindMateTagDetailsActivity> create(Provider<MainView> hostProvider, Provider<AlertDialogConfigFactory> dataSourceProvider, Provider<rx.Observable<Boolean>> connectionStateProvider, Provider<rx.subscriptions.CompositeSubscription> schedulerProvider, Provider<LoggedInViewModel> tagProvider, Provider<FindMateMapView> detailsPresenterProvider, Provider<io.reactivex.disposables.CompositeDisposable> disposablesProvider, Provider<SessionController> settingsProvider, Provider<IntentFactory> iconProvider, Provider<DateTimeFormatter> analyticsProvider) {
        return new de.torvatec.connected.lib.find_mate.view.FindMateTagDetailsActivity_MembersInjector(hostProvider, dataSourceProvider, connectionStateProvider, schedulerProvider, tagProvider, detailsPresenterProvider, disposablesProvider, settingsProvider, iconProvider, analyticsProvider);
    }

    public void injectMembers(FindMateTagDetailsActivity instance) {
        injectActivity(instance);
    }

    /**
     * A null activity is rejected with a NullPointerException before any field is touched.
     */
    public void injectActivity(FindMateTagDetailsActivity activity) {
        if (activity == null) throw new NullPointerException("Cannot inject members into a null reference");
        activity.baseActivityViewModel = hostProvider.get();
        activity.alertDialogInformationFactory = dataSourceProvider.get();
        activity.securedFlagObservable = connectionStateProvider.get();
        activity.baseActivitySubscriptions = schedulerProvider.get();
        activity.loggedInViewModel = tagProvider.get();
        activity.presenter = detailsPresenterProvider.get();
        // subscriptions and tagSubscriptions each call get() separately, so they are distinct
        // containers only if the provider is unscoped.
        activity.subscriptions = disposablesProvider.get();
        activity.tagSubscriptions = disposablesProvider.get();
        activity.locationPermission = settingsProvider.get();
        activity.mapAppLauncher = iconProvider.get();
        // dialogHelper comes from the same provider as alertDialogInformationFactory, through a
        // second get() call.
        activity.dialogHelper = dataSourceProvider.get();
        activity.dateFormatter = analyticsProvider.get();
    }
}
