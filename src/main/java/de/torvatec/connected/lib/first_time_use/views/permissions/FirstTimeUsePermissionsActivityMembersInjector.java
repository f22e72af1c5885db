/*
 * Fills a FirstTimeUsePermissionsActivity from six providers: four for fields declared by its base
 * activity and two for the permission screen. create only wraps the constructor. injectMembers
 * takes one value from every provider each time it runs, so each provider's scope decides whether
 * instances are shared.
 */
package de.torvatec.connected.lib.first_time_use.views.permissions;

import dagger.MembersInjector;
import de.torvatec.connected.lib.common.MainView;
import de.torvatec.connected.lib.common.util.dialog.AlertDialogConfigFactory;
import de.torvatec.connected.lib.first_time_use.permissionflow.PermissionsContract;
import io.reactivex.disposables.CompositeDisposable;
import javax.inject.Provider;
import rx.Observable;
import rx.subscriptions.CompositeSubscription;

/**
 * Fills the base activity's four fields and the permission screen's use case and disposables.
 */
public final class FirstTimeUsePermissionsActivityMembersInjector implements MembersInjector<FirstTimeUsePermissionsActivity> {
    private final Provider<MainView> mainViewProvider;
    private final Provider<AlertDialogConfigFactory> alertDialogConfigFactoryProvider;
    /**
     * RxJava 1 types, unlike the RxJava 2 CompositeDisposable below, because the base activity
     * fields they fill are of these types.
     */
    private final Provider<Observable<Boolean>> securedFlagObservableProvider;
    private final Provider<CompositeSubscription> subscriptionsProvider;
    private final Provider<PermissionsContract> useCaseProvider;
    private final Provider<CompositeDisposable> disposablesProvider;

    /**
     * Keeps the providers, not values; nothing is fetched until injectMembers runs.
     */
    public FirstTimeUsePermissionsActivityMembersInjector(Provider<MainView> mainViewProvider,
            Provider<AlertDialogConfigFactory> alertDialogConfigFactoryProvider,
            Provider<Observable<Boolean>> securedFlagObservableProvider,
            Provider<CompositeSubscription> subscriptionsProvider,
            Provider<PermissionsContract> useCaseProvider,
            Provider<CompositeDisposable> disposablesProvider) {
        this.mainViewProvider = mainViewProvider;
        this.alertDialogConfigFactoryProvider = alertDialogConfigFactoryProvider;
        this.securedFlagObservableProvider = securedFlagObservableProvider;
        this.subscriptionsProvider = subscriptionsProvider;
        this.useCaseProvider = useCaseProvider;
        this.disposablesProvider = disposablesProvider;
    }

    public static MembersInjector<FirstTimeUsePermissionsActivity> create(Provider<MainView> mainViewProvider,
            Provider<AlertDialogConfigFactory> alertDialogConfigFactoryProvider,
            Provider<Observable<Boolean>> securedFlagObservableProvider,
            Provider<CompositeSubscription> subscriptionsProvider,
            Provider<PermissionsContract> useCaseProvider,
            Provider<CompositeDisposable> disposablesProvider) {
        return new FirstTimeUsePermissionsActivityMembersInjector(mainViewProvider, alertDialogConfigFactoryProvider,
                securedFlagObservableProvider, subscriptionsProvider, useCaseProvider, disposablesProvider);
    }

    @Override
    public void injectMembers(FirstTimeUsePermissionsActivity instance) {
        // Null is refused with a NullPointerException before any provider is asked for a value.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each provider's get runs exactly once per call, base activity fields first.
        instance.baseActivityViewModel = mainViewProvider.get();
        instance.alertDialogInformationFactory = alertDialogConfigFactoryProvider.get();
        instance.securedFlagObservable = securedFlagObservableProvider.get();
        instance.baseActivitySubscriptions = subscriptionsProvider.get();
        // The activity uses these two fields in onCreate right after its inject call, so they must
        // be filled by then.
        instance.permissionsUseCase = useCaseProvider.get();
        instance.disposables = disposablesProvider.get();
    }
}
