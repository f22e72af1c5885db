/*
 * Builds a Remote360SinglePictureActivity's dependencies from seven Providers and assigns them to
 * the activity's fields. The injector holds only the Providers, which are passed once through
 * create or the constructor. Each injectMembers call asks every Provider for one value. Fields are
 * written directly, so their visibility must allow access from this package.
 */
package de.torvatec.connected.lib.remote360.view;

import dagger.MembersInjector;

import de.torvatec.connected.lib.common.LoggedInViewModel;
import de.torvatec.connected.lib.common.MainView;
import de.torvatec.connected.lib.common.util.dialog.AlertDialogConfigFactory;
import de.torvatec.connected.lib.remote360.viewmodel.PublicKeyViewModel;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import rx.Observable;

/**
 * Fills the injected fields of Remote360SinglePictureActivity. The PublicKeyViewModel goes into
 * presenter, and the CompositeDisposable into disposables.
 */
public final class Remote360SinglePictureActivityMembersInjector implements MembersInjector<Remote360SinglePictureActivity> {
    /**
     * Supplies the activity's baseActivityViewModel field.
     */
    private final Provider<MainView> baseActivityViewModelProvider;
    private final Provider<AlertDialogConfigFactory> alertDialogInformationFactoryProvider;
    /**
     * The Provider returns an rx Observable of Boolean, not a Boolean. The activity therefore
     * receives the stream itself and must subscribe to it to learn the flag.
     */
    private final Provider<Observable<Boolean>> securedFlagObservableProvider;
    /**
     * RxJava 1 CompositeSubscription for baseActivitySubscriptions, kept apart from the RxJava 2
     * CompositeDisposable that disposablesProvider supplies.
     */
    private final Provider<rx.subscriptions.CompositeSubscription> subscriptionsProvider;
    private final Provider<LoggedInViewModel> loggedInViewModelProvider;
    private final Provider<PublicKeyViewModel> presenterProvider;
    private final Provider<CompositeDisposable> disposablesProvider;

    public Remote360SinglePictureActivityMembersInjector(
            Provider<MainView> baseActivityViewModelProvider,
            Provider<AlertDialogConfigFactory> alertDialogInformationFactoryProvider,
            Provider<Observable<Boolean>> securedFlagObservableProvider,
            Provider<rx.subscriptions.CompositeSubscription> subscriptionsProvider,
            Provider<LoggedInViewModel> loggedInViewModelProvider,
            Provider<PublicKeyViewModel> presenterProvider,
            Provider<CompositeDisposable> disposablesProvider) {
        // Only effective when the JVM runs with assertions enabled. Otherwise a null Provider is
        // accepted here and fails later with a NullPointerException in injectMembers.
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
    }

    /**
     * Forwards all seven Providers in the same order as the constructor. presenterProvider comes
     * before disposablesProvider here, unlike the order used by the gallery and details injectors.
     */
    public static MembersInjector<Remote360SinglePictureActivity> create(
            Provider<MainView> baseActivityViewModelProvider,
            Provider<AlertDialogConfigFactory> alertDialogInformationFactoryProvider,
            Provider<Observable<Boolean>> securedFlagObservableProvider,
            Provider<rx.subscriptions.CompositeSubscription> subscriptionsProvider,
            Provider<LoggedInViewModel> loggedInViewModelProvider,
            Provider<PublicKeyViewModel> presenterProvider,
            Provider<CompositeDisposable> disposablesProvider) {
        return new Remote360SinglePictureActivityMembersInjector(
                baseActivityViewModelProvider,
                alertDialogInformationFactoryProvider,
                securedFlagObservableProvider,
                subscriptionsProvider,
                loggedInViewModelProvider,
                presenterProvider,
                disposablesProvider);
    }

    @Override
    public void injectMembers(Remote360SinglePictureActivity instance) {
        // A null target is rejected before any Provider is asked for a value.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }

        // Fields are set in this order. A get that throws stops the sequence, leaving the earlier
        // fields assigned and the later ones unchanged.
        instance.baseActivityViewModel = baseActivityViewModelProvider.get();
        instance.alertDialogInformationFactory = alertDialogInformationFactoryProvider.get();
        instance.securedFlagObservable = securedFlagObservableProvider.get();
        instance.baseActivitySubscriptions = subscriptionsProvider.get();
        instance.loggedInViewModel = loggedInViewModelProvider.get();
        instance.presenter = presenterProvider.get();
        instance.disposables = disposablesProvider.get();
    }
}
