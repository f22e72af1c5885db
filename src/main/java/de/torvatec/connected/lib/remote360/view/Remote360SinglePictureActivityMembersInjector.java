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
    private final Provider<MainView> commonProvider;
    private final Provider<AlertDialogConfigFactory> settingsProvider;
    private final Provider<Observable<Boolean>> stateProvider;
    private final Provider<rx.subscriptions.CompositeSubscription> subscriptionsProvider;
    private final Provider<LoggedInViewModel> userProvider;
    private final Provider<PublicKeyViewModel> presenterProvider;
    private final Provider<CompositeDisposable> disposablesProvider;

    public Remote360SinglePictureActivityMembersInjector(
            Provider<MainView> commonProvider,
            Provider<AlertDialogConfigFactory> settingsProvider,
            Provider<Observable<Boolean>> stateProvider,
            Provider<rx.subscriptions.CompositeSubscription> subscriptionsProvider,
            Provider<LoggedInViewModel> userProvider,
            Provider<PublicKeyViewModel> presenterProvider,
            Provider<CompositeDisposable> disposablesProvider) {
        // These asserts are checked only when assertions are enabled; otherwise a null provider
        // fails later at get().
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

    public static MembersInjector<Remote360SinglePictureActivity> create(
            Provider<MainView> commonProvider,
            Provider<AlertDialogConfigFactory> settingsProvider,
            Provider<Observable<Boolean>> stateProvider,
            Provider<rx.subscriptions.CompositeSubscription> subscriptionsProvider,
            Provider<LoggedInViewModel> userProvider,
            Provider<PublicKeyViewModel> presenterProvider,
            Provider<CompositeDisposable> disposablesProvider) {
        return new Remote360SinglePictureActivityMembersInjector(
                commonProvider,
                settingsProvider,
                stateProvider,
                subscriptionsProvider,
                userProvider,
                presenterProvider,
                disposablesProvider);
    }

    @Override
    public void injectMembers(Remote360SinglePictureActivity instance) {
        // Rejects null explicitly, so the failure names the cause before any field is written.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }

        instance.baseActivityViewModel = commonProvider.get();
        instance.alertDialogInformationFactory = settingsProvider.get();
        instance.securedFlagObservable = stateProvider.get();
        instance.baseActivitySubscriptions = subscriptionsProvider.get();
        instance.loggedInViewModel = userProvider.get();
        instance.presenter = presenterProvider.get();
        instance.disposables = disposablesProvider.get();
    }
}
