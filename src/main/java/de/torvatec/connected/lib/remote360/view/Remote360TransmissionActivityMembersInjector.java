/*
 * Provides a Remote360TransmissionActivity with its dependencies through eight Providers captured
 * at construction. Each injectMembers call asks every Provider for one value and writes it to the
 * matching activity field. The activity's own onCreate runs this injection before it builds its
 * Remote360ScreenPresenter, so that transmissionPresenter and dateFormatter are set before they
 * are used. Fields are assigned directly, so they must not become private.
 */
package de.torvatec.connected.lib.remote360.view;

import dagger.MembersInjector;

import de.torvatec.connected.lib.common.LoggedInViewModel;
import de.torvatec.connected.lib.common.MainView;
import de.torvatec.connected.lib.common.util.dialog.AlertDialogConfigFactory;
import de.torvatec.connected.lib.remote360.viewmodel.RemoteServicesViewModel;
import de.torvatec.connected.lib.settings.datetime.DateTimeFormatter;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import rx.Observable;

/**
 * Writes only the fields of Remote360TransmissionActivity named in injectMembers.
 */
public final class Remote360TransmissionActivityMembersInjector
        implements MembersInjector<Remote360TransmissionActivity> {
    private final Provider<MainView> baseActivityViewModelProvider;
    private final Provider<AlertDialogConfigFactory> alertDialogInformationFactoryProvider;
    private final Provider<Observable<Boolean>> securedFlagObservableProvider;
    private final Provider<rx.subscriptions.CompositeSubscription> subscriptionsProvider;
    /**
     * Supplies the LoggedInViewModel for the activity's loggedInViewModel field.
     */
    private final Provider<LoggedInViewModel> loggedInViewModelProvider;
    /**
     * Yields the RemoteServicesViewModel that the activity stores as transmissionPresenter. The
     * activity calls init on it in onCreate and deinit in onDestroy.
     */
    private final Provider<RemoteServicesViewModel> presenterProvider;
    /**
     * The CompositeDisposable supplied here collects the activity's four stream subscriptions and
     * is disposed in its onDestroy.
     */
    private final Provider<CompositeDisposable> disposablesProvider;
    private final Provider<DateTimeFormatter> formatterProvider;

    public Remote360TransmissionActivityMembersInjector(
            Provider<MainView> baseActivityViewModelProvider,
            Provider<AlertDialogConfigFactory> alertDialogInformationFactoryProvider,
            Provider<Observable<Boolean>> securedFlagObservableProvider,
            Provider<rx.subscriptions.CompositeSubscription> subscriptionsProvider,
            Provider<LoggedInViewModel> loggedInViewModelProvider,
            Provider<RemoteServicesViewModel> presenterProvider,
            Provider<CompositeDisposable> disposablesProvider,
            Provider<DateTimeFormatter> formatterProvider) {
        // Without enabled assertions these checks do nothing, and a null Provider only fails when
        // injectMembers calls get.
        assert baseActivityViewModelProvider != null;
        this.baseActivityViewModelProvider = baseActivityViewModelProvider;
        assert alertDialogInformationFactoryProvider != null;
        this.alertDialogInformationFactoryProvider = alertDialogInformationFactoryProvider;
        assert securedFlagObservableProvider != null;
        this.securedFlagObservableProvider = securedFlagObservableProvider;
        assert subscriptionsProvider != null;
        this.subscriptionsProvider = subscriptionsProvider;
        assert loggedInViewModelProvider != null;
        this.loggedInViewModelProvider = loggedInViewModelProvider;
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
        assert disposablesProvider != null;
        this.disposablesProvider = disposablesProvider;
        assert formatterProvider != null;
        this.formatterProvider = formatterProvider;
    }

    /**
     * Passes its eight arguments straight to the constructor. Here presenterProvider precedes
     * disposablesProvider, the reverse of the details and gallery injectors, so callers must
     * follow this signature exactly.
     */
    public static MembersInjector<Remote360TransmissionActivity> create(
            Provider<MainView> baseActivityViewModelProvider,
            Provider<AlertDialogConfigFactory> alertDialogInformationFactoryProvider,
            Provider<Observable<Boolean>> securedFlagObservableProvider,
            Provider<rx.subscriptions.CompositeSubscription> subscriptionsProvider,
            Provider<LoggedInViewModel> loggedInViewModelProvider,
            Provider<RemoteServicesViewModel> presenterProvider,
            Provider<CompositeDisposable> disposablesProvider,
            Provider<DateTimeFormatter> formatterProvider) {
        return new Remote360TransmissionActivityMembersInjector(
                baseActivityViewModelProvider,
                alertDialogInformationFactoryProvider,
                securedFlagObservableProvider,
                subscriptionsProvider,
                loggedInViewModelProvider,
                presenterProvider,
                disposablesProvider,
                formatterProvider);
    }

    @Override
    public void injectMembers(Remote360TransmissionActivity instance) {
        // The null check comes before every get, so no dependency is created for a missing target.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }

        // Assignments run in this order. A get that throws leaves the earlier fields assigned and
        // the later ones unchanged, which can include transmissionPresenter or dateFormatter.
        instance.baseActivityViewModel = baseActivityViewModelProvider.get();
        instance.alertDialogInformationFactory = alertDialogInformationFactoryProvider.get();
        instance.securedFlagObservable = securedFlagObservableProvider.get();
        instance.baseActivitySubscriptions = subscriptionsProvider.get();
        instance.loggedInViewModel = loggedInViewModelProvider.get();
        instance.transmissionPresenter = presenterProvider.get();
        instance.disposables = disposablesProvider.get();
        // dateFormatter is the DateTimeFormatter that the activity passes to
        // Remote360ScreenPresenter.
        instance.dateFormatter = formatterProvider.get();
    }
}
