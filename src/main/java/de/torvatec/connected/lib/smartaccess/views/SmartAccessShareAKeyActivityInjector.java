/*
 * Fills ten fields of a SmartAccessShareAKeyActivity from providers stored at construction. create
 * or the constructor records the providers, and injectMembers casts the instance and hands it to
 * injectFields, which asks every provider once and assigns the value. The first five providers
 * match those of EmergencyPeriodInformationActivityInjector, including the two rx types. The other
 * five supply this activity's presenter, string provider, invite view, intent factory and
 * analytics sender.
 */
package de.torvatec.connected.lib.smartaccess.views;

import dagger.MembersInjector;

import de.torvatec.connected.lib.analytics.Analytics;
import de.torvatec.connected.lib.common.LoggedInViewModel;
import de.torvatec.connected.lib.common.MainView;
import de.torvatec.connected.lib.common.util.dialog.AlertDialogConfigFactory;
import de.torvatec.connected.lib.ah.intent.IntentFactory;
import de.torvatec.connected.lib.smartaccess.slots.SmartAccessStringProvider;
import de.torvatec.connected.lib.smartaccess.access.helpers.InviteView;
import de.torvatec.connected.lib.smartaccess.activation.SmartAccessView;

import javax.inject.Provider;

/**
 * Implements the raw MembersInjector, so injectMembers casts Object to
 * SmartAccessShareAKeyActivity. Any other instance throws ClassCastException.
 */
public final class SmartAccessShareAKeyActivityInjector implements MembersInjector
{
    private final Provider<MainView> baseActivityViewModelProvider;
    private final Provider<AlertDialogConfigFactory> alertDialogInformationFactoryProvider;
    private final Provider<rx.Observable<Boolean>> securedFlagObservableProvider;
    private final Provider<rx.subscriptions.CompositeSubscription> baseActivitySubscriptionsProvider;
    private final Provider<LoggedInViewModel> loggedInViewModelProvider;
    private final Provider<SmartAccessView> viewModelProvider;
    /**
     * Supplies a SmartAccessStringProvider, which injectFields stores in the activity's
     * smartAccessService field.
     */
    private final Provider<SmartAccessStringProvider> smartAccessServiceProvider;
    /**
     * Supplies the InviteView that injectFields assigns to the activity.
     */
    private final Provider<InviteView> connectedDriveIdWatcherProvider;
    private final Provider<IntentFactory> externalRouterProvider;
    private final Provider<Analytics> analyticsSenderProvider;

    @Override
    public void injectMembers( Object instance )
    {
        injectFields( ( SmartAccessShareAKeyActivity ) instance );
    }

    public SmartAccessShareAKeyActivityInjector( Provider<MainView> baseActivityViewModelProvider, Provider<AlertDialogConfigFactory>
            alertDialogInformationFactoryProvider, Provider<rx.Observable<Boolean>> securedFlagObservableProvider, Provider<rx.subscriptions.CompositeSubscription>
                                                         baseActivitySubscriptionsProvider,
            Provider<LoggedInViewModel> loggedInViewModelProvider, Provider<SmartAccessView> viewModelProvider,
            Provider<SmartAccessStringProvider> smartAccessServiceProvider, Provider<InviteView> connectedDriveIdWatcherProvider,
            Provider<IntentFactory> externalRouterProvider, Provider<Analytics> analyticsSenderProvider )
    {
        // These checks run only when Java assertions are enabled. Without them, a null provider is
        // kept and only fails as a NullPointerException inside injectFields.
        assert baseActivityViewModelProvider != null;
        this.baseActivityViewModelProvider = baseActivityViewModelProvider;
        assert alertDialogInformationFactoryProvider != null;
        this.alertDialogInformationFactoryProvider = alertDialogInformationFactoryProvider;
        assert securedFlagObservableProvider != null;
        this.securedFlagObservableProvider = securedFlagObservableProvider;
        assert baseActivitySubscriptionsProvider != null;
        this.baseActivitySubscriptionsProvider = baseActivitySubscriptionsProvider;
        assert loggedInViewModelProvider != null;
        this.loggedInViewModelProvider = loggedInViewModelProvider;
        assert viewModelProvider != null;
        this.viewModelProvider = viewModelProvider;
        assert smartAccessServiceProvider != null;
        this.smartAccessServiceProvider = smartAccessServiceProvider;
        assert connectedDriveIdWatcherProvider != null;
        this.connectedDriveIdWatcherProvider = connectedDriveIdWatcherProvider;
        assert externalRouterProvider != null;
        this.externalRouterProvider = externalRouterProvider;
        assert analyticsSenderProvider != null;
        this.analyticsSenderProvider = analyticsSenderProvider;
    }

    public static MembersInjector<SmartAccessShareAKeyActivity> create( Provider<MainView> baseActivityViewModelProvider,
            Provider<AlertDialogConfigFactory>
                    alertDialogInformationFactoryProvider, Provider<rx.Observable<Boolean>> securedFlagObservableProvider, Provider<rx.subscriptions.CompositeSubscription>
                                                         baseActivitySubscriptionsProvider,
            Provider<LoggedInViewModel> loggedInViewModelProvider, Provider<SmartAccessView> viewModelProvider,
            Provider<SmartAccessStringProvider> smartAccessServiceProvider, Provider<InviteView> connectedDriveIdWatcherProvider,
            Provider<IntentFactory> externalRouterProvider, Provider<Analytics> analyticsSenderProvider )
    {
        // Arguments pass to the constructor in the same order. Several share a declared Provider
        // type pattern, so swapping two of the same type would still compile but fill the wrong
        // fields.
        return new SmartAccessShareAKeyActivityInjector( baseActivityViewModelProvider, alertDialogInformationFactoryProvider, securedFlagObservableProvider, baseActivitySubscriptionsProvider, loggedInViewModelProvider, viewModelProvider,
                smartAccessServiceProvider, connectedDriveIdWatcherProvider, externalRouterProvider, analyticsSenderProvider );
    }

    public void injectFields( SmartAccessShareAKeyActivity instance )
    {
        // A null instance is rejected before any provider is called.
        if ( instance == null )
        {
            throw new NullPointerException( "Cannot inject members into a null reference" );
        }
        instance.baseActivityViewModel = baseActivityViewModelProvider.get();
        instance.alertDialogInformationFactory = alertDialogInformationFactoryProvider.get();
        instance.securedFlagObservable = securedFlagObservableProvider.get();
        instance.baseActivitySubscriptions = baseActivitySubscriptionsProvider.get();
        instance.loggedInViewModel = loggedInViewModelProvider.get();
        // viewModel receives a SmartAccessView, unlike the presenter types the other injectors
        // here assign to their viewModel fields.
        instance.viewModel = viewModelProvider.get();
        instance.smartAccessService = smartAccessServiceProvider.get();
        instance.connectedDriveIdWatcher = connectedDriveIdWatcherProvider.get();
        instance.externalRouter = externalRouterProvider.get();
        instance.analyticsSender = analyticsSenderProvider.get();
    }
}
