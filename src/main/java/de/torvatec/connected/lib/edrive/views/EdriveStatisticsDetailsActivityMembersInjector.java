package de.torvatec.connected.lib.edrive.views;

import dagger.MembersInjector;

import de.torvatec.connected.lib.common.LoggedInViewModel;
import de.torvatec.connected.lib.common.MainView;
import de.torvatec.connected.lib.common.util.dialog.AlertDialogConfigFactory;
import de.torvatec.connected.lib.edrive.viewmodel.EdriveTabView;

import javax.inject.Provider;

/**
 * Injects the details activity's fields from six providers. The constructor's parameter order
 * differs from the field order, so callers of create must pass the providers in constructor order
 * and not by name.
 */
public final class EdriveStatisticsDetailsActivityMembersInjector implements MembersInjector<EdriveStatisticsDetailsActivity> {
    private final Provider<AlertDialogConfigFactory> cardProvider;
    private final Provider<MainView> commonProvider;
    private final Provider<rx.Observable<Boolean>> connectionStateProvider;
    private final Provider<LoggedInViewModel> appEventProvider;
    private final Provider<rx.subscriptions.CompositeSubscription> subscriptionsProvider;
    private final Provider<EdriveTabView> viewModelProvider;

    public EdriveStatisticsDetailsActivityMembersInjector(Provider<MainView> commonProvider, Provider<AlertDialogConfigFactory> cardProvider, Provider<rx.Observable<Boolean>> connectionStateProvider, Provider<rx.subscriptions.CompositeSubscription> subscriptionsProvider, Provider<LoggedInViewModel> appEventProvider, Provider<EdriveTabView> viewModelProvider) {
        assert commonProvider != null;
        this.commonProvider = commonProvider;
        assert cardProvider != null;
        this.cardProvider = cardProvider;
        assert connectionStateProvider != null;
        this.connectionStateProvider = connectionStateProvider;
        assert subscriptionsProvider != null;
        this.subscriptionsProvider = subscriptionsProvider;
        assert appEventProvider != null;
        this.appEventProvider = appEventProvider;
        assert viewModelProvider != null;
        this.viewModelProvider = viewModelProvider;
    }

    public static MembersInjector<EdriveStatisticsDetailsActivity> create(Provider<MainView> commonProvider, Provider<AlertDialogConfigFactory> cardProvider, Provider<rx.Observable<Boolean>> connectionStateProvider, Provider<rx.subscriptions.CompositeSubscription> subscriptionsProvider, Provider<LoggedInViewModel> appEventProvider, Provider<EdriveTabView> viewModelProvider) {
        return new EdriveStatisticsDetailsActivityMembersInjector(commonProvider, cardProvider, connectionStateProvider, subscriptionsProvider, appEventProvider, viewModelProvider);
    }

    @Override
    public void injectMembers(EdriveStatisticsDetailsActivity instance) {
        injectActivity(instance);
    }

    /**
     * Assigns every injected field from its provider; a null instance fails fast with a
     * NullPointerException instead of leaving the activity half-injected.
     */
    public void injectActivity(EdriveStatisticsDetailsActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each get() call is made on every injection, so whether instances are shared or fresh
        // depends on the provider's scope, not on this class.
        instance.baseActivityViewModel = commonProvider.get();
        instance.alertDialogInformationFactory = cardProvider.get();
        instance.securedFlagObservable = connectionStateProvider.get();
        instance.baseActivitySubscriptions = subscriptionsProvider.get();
        instance.loggedInViewModel = appEventProvider.get();
        instance.viewModel = viewModelProvider.get();
    }
}
