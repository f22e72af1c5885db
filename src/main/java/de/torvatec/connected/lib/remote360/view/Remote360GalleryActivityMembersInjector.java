/*
 * Populates a Remote360GalleryActivity's injected fields from eight Providers that are fixed when
 * the injector is built. Every injectMembers call invokes each Provider's get once and stores the
 * result in the activity, with no caching here. The activity fields are written directly, so they
 * must remain visible to this package. The list includes an ExecutionListViewModel and a
 * DateTimeFormatter on top of the dependencies the other activities in this package also receive.
 */
package de.torvatec.connected.lib.remote360.view;

import dagger.MembersInjector;

import de.torvatec.connected.lib.common.LoggedInViewModel;
import de.torvatec.connected.lib.common.MainView;
import de.torvatec.connected.lib.common.util.dialog.AlertDialogConfigFactory;
import de.torvatec.connected.lib.remote360.viewmodel.ExecutionListViewModel;
import de.torvatec.connected.lib.settings.datetime.DateTimeFormatter;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import rx.Observable;

/**
 * Targets only Remote360GalleryActivity; the generic parameter fixes which class's fields
 * injectMembers writes.
 */
public final class Remote360GalleryActivityMembersInjector implements MembersInjector<Remote360GalleryActivity> {
    private final Provider<MainView> baseActivityViewModelProvider;
    private final Provider<AlertDialogConfigFactory> alertDialogInformationFactoryProvider;
    private final Provider<Observable<Boolean>> securedFlagObservableProvider;
    private final Provider<rx.subscriptions.CompositeSubscription> subscriptionsProvider;
    private final Provider<LoggedInViewModel> loggedInViewModelProvider;
    private final Provider<CompositeDisposable> disposablesProvider;
    /**
     * Supplies the ExecutionListViewModel that injectMembers stores in the activity's presenter
     * field.
     */
    private final Provider<ExecutionListViewModel> presenterProvider;
    /**
     * Supplies the DateTimeFormatter that injectMembers stores in the activity's dateFormatter
     * field.
     */
    private final Provider<DateTimeFormatter> formatterProvider;

    public Remote360GalleryActivityMembersInjector(
            Provider<MainView> baseActivityViewModelProvider,
            Provider<AlertDialogConfigFactory> alertDialogInformationFactoryProvider,
            Provider<Observable<Boolean>> securedFlagObservableProvider,
            Provider<rx.subscriptions.CompositeSubscription> subscriptionsProvider,
            Provider<LoggedInViewModel> loggedInViewModelProvider,
            Provider<CompositeDisposable> disposablesProvider,
            Provider<ExecutionListViewModel> presenterProvider,
            Provider<DateTimeFormatter> formatterProvider) {
        // The null checks hold only under enabled assertions. Without them, a null Provider is
        // kept and breaks injectMembers with a NullPointerException at its get call.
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
        assert disposablesProvider != null;
        this.disposablesProvider = disposablesProvider;
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
        assert formatterProvider != null;
        this.formatterProvider = formatterProvider;
    }

    /**
     * Static factory matching the constructor's parameter order exactly. Callers must pass
     * disposablesProvider before presenterProvider, because the types differ only in their generic
     * arguments and are easy to swap.
     */
    public static MembersInjector<Remote360GalleryActivity> create(
            Provider<MainView> baseActivityViewModelProvider,
            Provider<AlertDialogConfigFactory> alertDialogInformationFactoryProvider,
            Provider<Observable<Boolean>> securedFlagObservableProvider,
            Provider<rx.subscriptions.CompositeSubscription> subscriptionsProvider,
            Provider<LoggedInViewModel> loggedInViewModelProvider,
            Provider<CompositeDisposable> disposablesProvider,
            Provider<ExecutionListViewModel> presenterProvider,
            Provider<DateTimeFormatter> formatterProvider) {
        return new Remote360GalleryActivityMembersInjector(
                baseActivityViewModelProvider,
                alertDialogInformationFactoryProvider,
                securedFlagObservableProvider,
                subscriptionsProvider,
                loggedInViewModelProvider,
                disposablesProvider,
                presenterProvider,
                formatterProvider);
    }

    @Override
    public void injectMembers(Remote360GalleryActivity instance) {
        // Null activities are refused up front, before any dependency is created.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }

        // Assignments run top to bottom. A get that throws leaves the fields above it filled and
        // those below it unchanged.
        instance.baseActivityViewModel = baseActivityViewModelProvider.get();
        instance.alertDialogInformationFactory = alertDialogInformationFactoryProvider.get();
        instance.securedFlagObservable = securedFlagObservableProvider.get();
        instance.baseActivitySubscriptions = subscriptionsProvider.get();
        instance.loggedInViewModel = loggedInViewModelProvider.get();
        instance.disposables = disposablesProvider.get();
        instance.presenter = presenterProvider.get();
        // dateFormatter is the last field set, so it is filled only when every earlier Provider
        // succeeded.
        instance.dateFormatter = formatterProvider.get();
    }
}
