/*
 * Assigns eight public fields of an RsuActivity from their providers: the first five belong to its
 * base activity and the last three to the update flow. Each injectMembers call asks every provider
 * once, so whether two activities share an instance depends on the provider. create is a static
 * factory that takes the same arguments as the constructor.
 */
package de.torvatec.connected.lib.remote_software_update.views;

import dagger.MembersInjector;
import de.torvatec.connected.lib.analytics.Analytics;
import de.torvatec.connected.lib.common.LoggedInViewModel;
import de.torvatec.connected.lib.common.MainView;
import de.torvatec.connected.lib.common.util.dialog.AlertDialogConfigFactory;
import de.torvatec.connected.lib.remote_software_update.pipeline.RsuActionHandler;
import io.reactivex.disposables.CompositeDisposable;
import javax.inject.Provider;
import rx.Observable;
import rx.subscriptions.CompositeSubscription;

/**
 * Fills the injected fields of RsuActivity: the base activity's five and the flow's presenter,
 * analytics and disposables.
 */
public final class RsuActivityMembersInjector implements MembersInjector<RsuActivity> {
    /**
     * Supplies the base activity's baseActivityViewModel field.
     */
    private final Provider<MainView> mainViewProvider;
    private final Provider<AlertDialogConfigFactory> alertDialogConfigFactoryProvider;
    /**
     * This provider and subscriptionsProvider use the older rx package; the CompositeDisposable
     * below comes from io.reactivex.
     */
    private final Provider<Observable<Boolean>> securedFlagObservableProvider;
    private final Provider<CompositeSubscription> subscriptionsProvider;
    private final Provider<LoggedInViewModel> loggedInViewModelProvider;
    private final Provider<RsuActionHandler> presenterProvider;
    private final Provider<Analytics> analyticsProvider;
    /**
     * Provides the container that RsuActivity clears in onPause and reuses in onResume.
     */
    private final Provider<CompositeDisposable> disposablesProvider;

    /**
     * Only stores the providers; none is asked for a value until injectMembers runs.
     */
    public RsuActivityMembersInjector(Provider<MainView> mainViewProvider,
            Provider<AlertDialogConfigFactory> alertDialogConfigFactoryProvider,
            Provider<Observable<Boolean>> securedFlagObservableProvider,
            Provider<CompositeSubscription> subscriptionsProvider,
            Provider<LoggedInViewModel> loggedInViewModelProvider,
            Provider<RsuActionHandler> presenterProvider,
            Provider<Analytics> analyticsProvider,
            Provider<CompositeDisposable> disposablesProvider) {
        this.mainViewProvider = mainViewProvider;
        this.alertDialogConfigFactoryProvider = alertDialogConfigFactoryProvider;
        this.securedFlagObservableProvider = securedFlagObservableProvider;
        this.subscriptionsProvider = subscriptionsProvider;
        this.loggedInViewModelProvider = loggedInViewModelProvider;
        this.presenterProvider = presenterProvider;
        this.analyticsProvider = analyticsProvider;
        this.disposablesProvider = disposablesProvider;
    }

    /**
     * Returns a new injector on every call; nothing is cached.
     */
    public static MembersInjector<RsuActivity> create(Provider<MainView> mainViewProvider,
            Provider<AlertDialogConfigFactory> alertDialogConfigFactoryProvider,
            Provider<Observable<Boolean>> securedFlagObservableProvider,
            Provider<CompositeSubscription> subscriptionsProvider,
            Provider<LoggedInViewModel> loggedInViewModelProvider,
            Provider<RsuActionHandler> presenterProvider,
            Provider<Analytics> analyticsProvider,
            Provider<CompositeDisposable> disposablesProvider) {
        return new RsuActivityMembersInjector(mainViewProvider, alertDialogConfigFactoryProvider,
                securedFlagObservableProvider, subscriptionsProvider, loggedInViewModelProvider,
                presenterProvider, analyticsProvider, disposablesProvider);
    }

    @Override
    public void injectMembers(RsuActivity instance) {
        // A null activity fails at once with NullPointerException, before any provider is asked.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // If a provider throws, the fields set before it keep their new values and the fields
        // after it stay untouched.
        instance.baseActivityViewModel = mainViewProvider.get();
        instance.alertDialogInformationFactory = alertDialogConfigFactoryProvider.get();
        instance.securedFlagObservable = securedFlagObservableProvider.get();
        instance.baseActivitySubscriptions = subscriptionsProvider.get();
        instance.loggedInViewModel = loggedInViewModelProvider.get();
        // presenter, analyticsSender and disposables are the fields that RsuActivity itself
        // declares.
        instance.presenter = presenterProvider.get();
        instance.analyticsSender = analyticsProvider.get();
        instance.disposables = disposablesProvider.get();
    }
}
