/*
 * Copies values from six providers into VehicleMappingActivity through Dagger's MembersInjector.
 * The static create method forwards its arguments unchanged to the constructor, which stores each
 * provider after an assertion-only null check. injectMembers rejects a null activity and then
 * calls get on every provider once, assigning each result to a package-visible field. Some field
 * names differ from their provider names, so a change to the activity's fields must be matched
 * here.
 */
package de.torvatec.connected.lib.vehicle_mapping.views;

import de.torvatec.connected.lib.analytics.Analytics;
import de.torvatec.connected.lib.common.LoggedInViewModel;
import de.torvatec.connected.lib.common.MainView;
import de.torvatec.connected.lib.common.util.dialog.AlertDialogConfigFactory;

import javax.inject.Provider;

import dagger.MembersInjector;

/**
 * Fills six fields of VehicleMappingActivity.
 */
public final class VehicleMappingActivityMembersInjector implements MembersInjector<VehicleMappingActivity> {
    /**
     * Supplies the MainView stored in the activity's baseActivityViewModel field.
     */
    private final Provider<MainView> baseActivityViewModelProvider;
    /**
     * Supplies the AlertDialogConfigFactory stored in the alertDialogInformationFactory field.
     */
    private final Provider<AlertDialogConfigFactory> alertDialogInformationFactoryProvider;
    /**
     * Supplies the Boolean observable stored in securedFlagObservable.
     */
    private final Provider<rx.Observable<Boolean>> securedFlagObservableProvider;
    /**
     * Fills the field named baseActivitySubscriptions, not one named subscriptions.
     */
    private final Provider<rx.subscriptions.CompositeSubscription> subscriptionsProvider;
    private final Provider<LoggedInViewModel> loggedInViewModelProvider;
    private final Provider<Analytics> analyticsProvider;

    /**
     * The six parameters have distinct types, so a swapped argument order fails to compile rather
     * than misassigning a field.
     */
    public VehicleMappingActivityMembersInjector(Provider<MainView> baseActivityViewModelProvider,
            Provider<AlertDialogConfigFactory> alertDialogInformationFactoryProvider,
            Provider<rx.Observable<Boolean>> securedFlagObservableProvider,
            Provider<rx.subscriptions.CompositeSubscription> subscriptionsProvider,
            Provider<LoggedInViewModel> loggedInViewModelProvider,
            Provider<Analytics> analyticsProvider) {
        // Each assert runs only with assertions enabled; without them a null provider is stored
        // and fails on first injection.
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
        assert analyticsProvider != null;
        this.analyticsProvider = analyticsProvider;
    }

    public static MembersInjector<VehicleMappingActivity> create(Provider<MainView> baseActivityViewModelProvider,
            Provider<AlertDialogConfigFactory> alertDialogInformationFactoryProvider,
            Provider<rx.Observable<Boolean>> securedFlagObservableProvider,
            Provider<rx.subscriptions.CompositeSubscription> subscriptionsProvider,
            Provider<LoggedInViewModel> loggedInViewModelProvider,
            Provider<Analytics> analyticsProvider) {
        // Argument order mirrors the constructor's parameter list exactly.
        return new VehicleMappingActivityMembersInjector(baseActivityViewModelProvider, alertDialogInformationFactoryProvider,
                securedFlagObservableProvider, subscriptionsProvider, loggedInViewModelProvider, analyticsProvider);
    }

    @Override
    public void injectMembers(VehicleMappingActivity instance) {
        // A null activity fails before any provider is touched, so no value is created for it.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Assignments run in a fixed order; if one provider's get throws, the fields after it keep
        // their previous values.
        instance.baseActivityViewModel = baseActivityViewModelProvider.get();
        instance.alertDialogInformationFactory = alertDialogInformationFactoryProvider.get();
        instance.securedFlagObservable = securedFlagObservableProvider.get();
        instance.baseActivitySubscriptions = subscriptionsProvider.get();
        instance.loggedInViewModel = loggedInViewModelProvider.get();
        instance.analytics = analyticsProvider.get();
    }
}
