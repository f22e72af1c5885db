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
    private final Provider<MainView> commonProvider;
    private final Provider<AlertDialogConfigFactory> settingsProvider;
    private final Provider<Observable<Boolean>> stateProvider;
    private final Provider<rx.subscriptions.CompositeSubscription> subscriptionsProvider;
    private final Provider<LoggedInViewModel> userProvider;
    private final Provider<CompositeDisposable> disposablesProvider;
    private final Provider<PictureViewModel> presenterProvider;
    private final Provider<SchedulerProvider> schedulerProvider;

    public Remote360DetailsActivityMembersInjector(
            Provider<MainView> commonProvider,
            Provider<AlertDialogConfigFactory> settingsProvider,
            Provider<Observable<Boolean>> stateProvider,
            Provider<rx.subscriptions.CompositeSubscription> subscriptionsProvider,
            Provider<LoggedInViewModel> userProvider,
            Provider<CompositeDisposable> disposablesProvider,
            Provider<PictureViewModel> presenterProvider,
            Provider<SchedulerProvider> schedulerProvider) {
        // These asserts are active only with assertions enabled; without them, a null provider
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
        assert disposablesProvider != null;
        this.disposablesProvider = disposablesProvider;
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
        assert schedulerProvider != null;
        this.schedulerProvider = schedulerProvider;
    }

    public static MembersInjector<Remote360DetailsActivity> create(
            Provider<MainView> commonProvider,
            Provider<AlertDialogConfigFactory> settingsProvider,
            Provider<Observable<Boolean>> stateProvider,
            Provider<rx.subscriptions.CompositeSubscription> subscriptionsProvider,
            Provider<LoggedInViewModel> userProvider,
            Provider<CompositeDisposable> disposablesProvider,
            Provider<PictureViewModel> presenterProvider,
            Provider<SchedulerProvider> schedulerProvider) {
        return new Remote360DetailsActivityMembersInjector(
                commonProvider,
                settingsProvider,
                stateProvider,
                subscriptionsProvider,
                userProvider,
                disposablesProvider,
                presenterProvider,
                schedulerProvider);
    }

    @Override
    public void injectMembers(Remote360DetailsActivity instance) {
        // Rejects null explicitly, so the failure names the cause instead of failing on the first
        // field write.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }

        instance.baseActivityViewModel = commonProvider.get();
        instance.alertDialogInformationFactory = settingsProvider.get();
        instance.securedFlagObservable = stateProvider.get();
        instance.baseActivitySubscriptions = subscriptionsProvider.get();
        instance.loggedInViewModel = userProvider.get();
        instance.disposables = disposablesProvider.get();
        instance.presenter = presenterProvider.get();
        // The field named imageLoader receives the SchedulerProvider. The field name does not
        // match the type it is given.
        instance.imageLoader = schedulerProvider.get();
    }
}
