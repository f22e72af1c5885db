/*
 * Copies six dependencies from their providers into the fields of an
 * EdriveStatisticsDetailsActivity. create and the constructor only store the providers, and
 * nothing is resolved until injectMembers runs. injectMembers forwards to injectActivity, which
 * calls each provider's get() once per injection and assigns the result straight into the
 * activity's fields. The activity therefore has to be injected before it reads any of these
 * fields.
 */
package de.torvatec.connected.lib.edrive.views;

import dagger.MembersInjector;

import de.torvatec.connected.lib.common.LoggedInViewModel;
import de.torvatec.connected.lib.common.MainView;
import de.torvatec.connected.lib.common.util.dialog.AlertDialogConfigFactory;
import de.torvatec.connected.lib.edrive.viewmodel.EdriveTabView;

import javax.inject.Provider;

public final class EdriveStatisticsDetailsActivityMembersInjector implements MembersInjector<EdriveStatisticsDetailsActivity> {
    /**
     * Providers are kept instead of values, so resolution is put off until injectActivity runs;
     * the field order here differs from the constructor's parameter order.
     */
    private final Provider<AlertDialogConfigFactory> alertDialogInformationFactoryProvider;
    private final Provider<MainView> baseActivityViewModelProvider;
    private final Provider<rx.Observable<Boolean>> securedFlagObservableProvider;
    private final Provider<LoggedInViewModel> loggedInViewModelProvider;
    private final Provider<rx.subscriptions.CompositeSubscription> subscriptionsProvider;
    private final Provider<EdriveTabView> viewModelProvider;

    /**
     * The assert checks run only when Java assertions are enabled; with them off, a null provider
     * is stored and the failure only shows up as a NullPointerException on the first injection.
     */
    public EdriveStatisticsDetailsActivityMembersInjector(Provider<MainView> baseActivityViewModelProvider, Provider<AlertDialogConfigFactory> alertDialogInformationFactoryProvider, Provider<rx.Observable<Boolean>> securedFlagObservableProvider, Provider<rx.subscriptions.CompositeSubscription> subscriptionsProvider, Provider<LoggedInViewModel> loggedInViewModelProvider, Provider<EdriveTabView> viewModelProvider) {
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
        assert viewModelProvider != null;
        this.viewModelProvider = viewModelProvider;
    }

    /**
     * Passes its arguments to the constructor unchanged and in the same order, so callers must
     * keep the constructor's parameter order.
     */
    public static MembersInjector<EdriveStatisticsDetailsActivity> create(Provider<MainView> baseActivityViewModelProvider, Provider<AlertDialogConfigFactory> alertDialogInformationFactoryProvider, Provider<rx.Observable<Boolean>> securedFlagObservableProvider, Provider<rx.subscriptions.CompositeSubscription> subscriptionsProvider, Provider<LoggedInViewModel> loggedInViewModelProvider, Provider<EdriveTabView> viewModelProvider) {
        return new EdriveStatisticsDetailsActivityMembersInjector(baseActivityViewModelProvider, alertDialogInformationFactoryProvider, securedFlagObservableProvider, subscriptionsProvider, loggedInViewModelProvider, viewModelProvider);
    }

    @Override
    public void injectMembers(EdriveStatisticsDetailsActivity instance) {
        injectActivity(instance);
    }

    public void injectActivity(EdriveStatisticsDetailsActivity instance) {
        // A null activity is rejected with an explicit NullPointerException before any provider is
        // queried, so no provider runs for a failed injection.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The base-activity dependencies are filled first and the screen's own view model last;
        // each get() result is stored without a null check.
        instance.baseActivityViewModel = baseActivityViewModelProvider.get();
        instance.alertDialogInformationFactory = alertDialogInformationFactoryProvider.get();
        instance.securedFlagObservable = securedFlagObservableProvider.get();
        instance.baseActivitySubscriptions = subscriptionsProvider.get();
        instance.loggedInViewModel = loggedInViewModelProvider.get();
        instance.viewModel = viewModelProvider.get();
    }
}
