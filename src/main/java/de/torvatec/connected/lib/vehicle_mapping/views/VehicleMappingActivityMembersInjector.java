package de.torvatec.connected.lib.vehicle_mapping.views;

import de.torvatec.connected.lib.analytics.Analytics;
import de.torvatec.connected.lib.common.LoggedInViewModel;
import de.torvatec.connected.lib.common.MainView;
import de.torvatec.connected.lib.common.util.dialog.AlertDialogConfigFactory;

import javax.inject.Provider;

import dagger.MembersInjector;

/**
 * Fills six fields of VehicleMappingActivity. The provider names do not match the fields they
 * feed, so go by the assignments in injectMembers, not by the names.
 */
public final class VehicleMappingActivityMembersInjector implements MembersInjector<VehicleMappingActivity> {
    private final Provider<MainView> sessionProvider;
    private final Provider<AlertDialogConfigFactory> preferencesProvider;
    private final Provider<rx.Observable<Boolean>> loginStateProvider;
    private final Provider<rx.subscriptions.CompositeSubscription> subscriptionsProvider;
    private final Provider<LoggedInViewModel> eventBusProvider;
    private final Provider<Analytics> settingsProvider;

    /**
     * Arguments must stay in this order because create and injectMembers depend on their
     * positions; several share no type, but swapping the two Provider<rx...> ones would still
     * compile and wire the wrong thing.
     */
    public VehicleMappingActivityMembersInjector(Provider<MainView> sessionProvider,
            Provider<AlertDialogConfigFactory> preferencesProvider,
            Provider<rx.Observable<Boolean>> loginStateProvider,
            Provider<rx.subscriptions.CompositeSubscription> subscriptionsProvider,
            Provider<LoggedInViewModel> eventBusProvider,
            Provider<Analytics> settingsProvider) {
        assert sessionProvider != null;
        this.sessionProvider = sessionProvider;
        assert preferencesProvider != null;
        this.preferencesProvider = preferencesProvider;
        assert loginStateProvider != null;
        this.loginStateProvider = loginStateProvider;
        assert subscriptionsProvider != null;
        this.subscriptionsProvider = subscriptionsProvider;
        assert eventBusProvider != null;
        this.eventBusProvider = eventBusProvider;
        assert settingsProvider != null;
        this.settingsProvider = settingsProvider;
    }

    public static MembersInjector<VehicleMappingActivity> create(Provider<MainView> sessionProvider,
            Provider<AlertDialogConfigFactory> preferencesProvider,
            Provider<rx.Observable<Boolean>> loginStateProvider,
            Provider<rx.subscriptions.CompositeSubscription> subscriptionsProvider,
            Provider<LoggedInViewModel> eventBusProvider,
            Provider<Analytics> settingsProvider) {
        return new VehicleMappingActivityMembersInjector(sessionProvider, preferencesProvider,
                loginStateProvider, subscriptionsProvider, eventBusProvider, settingsProvider);
    }

    @Override
    public void injectMembers(VehicleMappingActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // sessionProvider feeds baseActivityViewModel, preferencesProvider feeds
        // alertDialogInformationFactory, and loginStateProvider feeds securedFlagObservable.
        instance.baseActivityViewModel = sessionProvider.get();
        instance.alertDialogInformationFactory = preferencesProvider.get();
        instance.securedFlagObservable = loginStateProvider.get();
        // eventBusProvider feeds loggedInViewModel and settingsProvider feeds analytics.
        instance.baseActivitySubscriptions = subscriptionsProvider.get();
        instance.loggedInViewModel = eventBusProvider.get();
        instance.analytics = settingsProvider.get();
    }
}
