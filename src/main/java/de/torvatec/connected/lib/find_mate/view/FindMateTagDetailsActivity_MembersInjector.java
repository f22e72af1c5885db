/*
 * Fills the injectable fields of a FindMateTagDetailsActivity from ten Providers. The constructor
 * or create stores the providers, and each injectMembers call delegates to injectActivity, which
 * reads them with get() and assigns the results directly to the activity's fields. Two providers
 * feed two fields each: the disposables provider supplies both subscriptions and tagSubscriptions,
 * and the alert-dialog config factory provider supplies both alertDialogInformationFactory and
 * dialogHelper. The provider's scope, not this class, decides whether such paired fields end up
 * holding one object or two.
 */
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

public final class FindMateTagDetailsActivity_MembersInjector implements MembersInjector<FindMateTagDetailsActivity> {
    private final Provider<MainView> baseActivityViewModelProvider;
    private final Provider<AlertDialogConfigFactory> alertDialogConfigFactoryProvider;
    private final Provider<rx.Observable<Boolean>> securedFlagObservableProvider;
    private final Provider<rx.subscriptions.CompositeSubscription> baseActivitySubscriptionsProvider;
    private final Provider<LoggedInViewModel> loggedInViewModelProvider;
    /**
     * Supplies the activity's presenter field, although its name differs from the field it fills.
     */
    private final Provider<FindMateMapView> detailsPresenterProvider;
    private final Provider<io.reactivex.disposables.CompositeDisposable> disposablesProvider;
    private final Provider<SessionController> locationPermissionProvider;
    private final Provider<IntentFactory> mapAppLauncherProvider;
    private final Provider<DateTimeFormatter> dateFormatterProvider;

    public FindMateTagDetailsActivity_MembersInjector(Provider<MainView> baseActivityViewModelProvider, Provider<AlertDialogConfigFactory> alertDialogConfigFactoryProvider, Provider<rx.Observable<Boolean>> securedFlagObservableProvider, Provider<rx.subscriptions.CompositeSubscription> baseActivitySubscriptionsProvider, Provider<LoggedInViewModel> loggedInViewModelProvider, Provider<FindMateMapView> detailsPresenterProvider, Provider<io.reactivex.disposables.CompositeDisposable> disposablesProvider, Provider<SessionController> locationPermissionProvider, Provider<IntentFactory> mapAppLauncherProvider, Provider<DateTimeFormatter> dateFormatterProvider) {
        // Assertions are checked only when enabled at runtime. With them off, a null provider is
        // kept and throws a NullPointerException when injectActivity first calls get() on it.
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
        assert detailsPresenterProvider != null;
        this.detailsPresenterProvider = detailsPresenterProvider;
        assert disposablesProvider != null;
        this.disposablesProvider = disposablesProvider;
        assert locationPermissionProvider != null;
        this.locationPermissionProvider = locationPermissionProvider;
        assert mapAppLauncherProvider != null;
        this.mapAppLauncherProvider = mapAppLauncherProvider;
        assert dateFormatterProvider != null;
        this.dateFormatterProvider = dateFormatterProvider;
    }

    /**
     * Static counterpart of the constructor, returning the injector as a MembersInjector.
     */
    public static MembersInjector<FindMateTagDetailsActivity> create(Provider<MainView> baseActivityViewModelProvider, Provider<AlertDialogConfigFactory> alertDialogConfigFactoryProvider, Provider<rx.Observable<Boolean>> securedFlagObservableProvider, Provider<rx.subscriptions.CompositeSubscription> baseActivitySubscriptionsProvider, Provider<LoggedInViewModel> loggedInViewModelProvider, Provider<FindMateMapView> detailsPresenterProvider, Provider<io.reactivex.disposables.CompositeDisposable> disposablesProvider, Provider<SessionController> locationPermissionProvider, Provider<IntentFactory> mapAppLauncherProvider, Provider<DateTimeFormatter> dateFormatterProvider) {
        return new de.torvatec.connected.lib.find_mate.view.FindMateTagDetailsActivity_MembersInjector(baseActivityViewModelProvider, alertDialogConfigFactoryProvider, securedFlagObservableProvider, baseActivitySubscriptionsProvider, loggedInViewModelProvider, detailsPresenterProvider, disposablesProvider, locationPermissionProvider, mapAppLauncherProvider, dateFormatterProvider);
    }

    /**
     * Delegates to injectActivity, which holds the assignment order.
     */
    public void injectMembers(FindMateTagDetailsActivity instance) {
        injectActivity(instance);
    }

    public void injectActivity(FindMateTagDetailsActivity activity) {
        // A null activity is rejected before any provider is touched.
        if (activity == null) throw new NullPointerException("Cannot inject members into a null reference");
        activity.baseActivityViewModel = baseActivityViewModelProvider.get();
        activity.alertDialogInformationFactory = alertDialogConfigFactoryProvider.get();
        activity.securedFlagObservable = securedFlagObservableProvider.get();
        activity.baseActivitySubscriptions = baseActivitySubscriptionsProvider.get();
        activity.loggedInViewModel = loggedInViewModelProvider.get();
        activity.presenter = detailsPresenterProvider.get();
        // disposablesProvider.get() is called once per field. If the provider is unscoped,
        // subscriptions and tagSubscriptions are two distinct containers; if it is scoped, they
        // are one shared container. With a shared container, clearing either field disposes
        // everything added to both.
        activity.subscriptions = disposablesProvider.get();
        activity.tagSubscriptions = disposablesProvider.get();
        activity.locationPermission = locationPermissionProvider.get();
        activity.mapAppLauncher = mapAppLauncherProvider.get();
        // This is a second get() on alertDialogConfigFactoryProvider, separate from the one for
        // alertDialogInformationFactory. The same scope rule decides whether both fields hold one
        // factory.
        activity.dialogHelper = alertDialogConfigFactoryProvider.get();
        // Assigned last, so if any earlier get() throws, this and the other remaining fields are
        // left untouched.
        activity.dateFormatter = dateFormatterProvider.get();
    }
}
