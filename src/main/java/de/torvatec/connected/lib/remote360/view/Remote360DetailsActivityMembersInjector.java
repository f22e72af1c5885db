/*
 * Holds eight Providers that are given once and pulls one value from each on every injectMembers
 * call. Each value is assigned directly to a field of the target activity, which ties those fields
 * to package-private visibility in this package. Calling injectMembers again on the same activity
 * overwrites every field. Whether the new values are fresh or shared objects is decided by the
 * Providers, not here.
 */
package de.torvatec.connected.lib.remote360.view;

import dagger.MembersInjector;

import de.torvatec.connected.lib.common.LoggedInViewModel;
import de.torvatec.connected.lib.common.MainView;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.common.util.dialog.AlertDialogConfigFactory;
import de.torvatec.connected.lib.remote360.viewmodel.PictureViewModel;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import rx.Observable;

/**
 * Fills the injected fields of Remote360DetailsActivity, including its own disposables field,
 * the PictureViewModel and a scheduler provider.
 */
public final class Remote360DetailsActivityMembersInjector implements MembersInjector<Remote360DetailsActivity> {
    /**
     * The MainView ends up in the activity's baseActivityViewModel field.
     */
    private final Provider<MainView> baseActivityViewModelProvider;
    /**
     * Here the AlertDialogConfigFactory fills only alertDialogInformationFactory, once per
     * injection.
     */
    private final Provider<AlertDialogConfigFactory> alertDialogInformationFactoryProvider;
    private final Provider<Observable<Boolean>> securedFlagObservableProvider;
    /**
     * Yields an RxJava 1 CompositeSubscription from the rx package, while disposablesProvider
     * yields an RxJava 2 CompositeDisposable, so the activity holds one container from each
     * library.
     */
    private final Provider<rx.subscriptions.CompositeSubscription> subscriptionsProvider;
    private final Provider<LoggedInViewModel> loggedInViewModelProvider;
    private final Provider<CompositeDisposable> disposablesProvider;
    private final Provider<PictureViewModel> presenterProvider;
    /**
     * Provider of a SchedulerProvider; its single value goes into the activity's schedulers field,
     * not into a field with this name.
     */
    private final Provider<SchedulerProvider> schedulerProvider;

    public Remote360DetailsActivityMembersInjector(
            Provider<MainView> baseActivityViewModelProvider,
            Provider<AlertDialogConfigFactory> alertDialogInformationFactoryProvider,
            Provider<Observable<Boolean>> securedFlagObservableProvider,
            Provider<rx.subscriptions.CompositeSubscription> subscriptionsProvider,
            Provider<LoggedInViewModel> loggedInViewModelProvider,
            Provider<CompositeDisposable> disposablesProvider,
            Provider<PictureViewModel> presenterProvider,
            Provider<SchedulerProvider> schedulerProvider) {
        // With assertions disabled, a null Provider passes through here and surfaces as a
        // NullPointerException only inside injectMembers.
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
        assert schedulerProvider != null;
        this.schedulerProvider = schedulerProvider;
    }

    /**
     * Forwards its eight arguments unchanged to the constructor. Several share a type, such as the
     * Provider types, so wrong ordering is not caught at compile time.
     */
    public static MembersInjector<Remote360DetailsActivity> create(
            Provider<MainView> baseActivityViewModelProvider,
            Provider<AlertDialogConfigFactory> alertDialogInformationFactoryProvider,
            Provider<Observable<Boolean>> securedFlagObservableProvider,
            Provider<rx.subscriptions.CompositeSubscription> subscriptionsProvider,
            Provider<LoggedInViewModel> loggedInViewModelProvider,
            Provider<CompositeDisposable> disposablesProvider,
            Provider<PictureViewModel> presenterProvider,
            Provider<SchedulerProvider> schedulerProvider) {
        return new Remote360DetailsActivityMembersInjector(
                baseActivityViewModelProvider,
                alertDialogInformationFactoryProvider,
                securedFlagObservableProvider,
                subscriptionsProvider,
                loggedInViewModelProvider,
                disposablesProvider,
                presenterProvider,
                schedulerProvider);
    }

    @Override
    public void injectMembers(Remote360DetailsActivity instance) {
        // A null target fails before any Provider's get runs.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }

        // The assignments run in this order. If one get throws, the earlier fields remain set and
        // the later ones keep their previous values.
        instance.baseActivityViewModel = baseActivityViewModelProvider.get();
        instance.alertDialogInformationFactory = alertDialogInformationFactoryProvider.get();
        instance.securedFlagObservable = securedFlagObservableProvider.get();
        instance.baseActivitySubscriptions = subscriptionsProvider.get();
        instance.loggedInViewModel = loggedInViewModelProvider.get();
        instance.disposables = disposablesProvider.get();
        // presenter receives the PictureViewModel. Activity code that reads presenter before
        // injection runs would see the previous value, which is null on a new instance.
        instance.presenter = presenterProvider.get();
        instance.schedulers = schedulerProvider.get();
    }
}
