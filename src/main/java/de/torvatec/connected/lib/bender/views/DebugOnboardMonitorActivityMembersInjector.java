/*
 * Completes the setup of a DebugOnboardMonitorActivity by assigning six injected fields from
 * providers given once at construction. The generic entry point injectMembers casts and delegates
 * to injectActivity. injectActivity stops on a null target, then reads each provider in sequence
 * and stores the value on the activity. Five of the values fill the base activity fields common to
 * these debug screens, and the sixth is a DebugToggle used as viewModel.
 */
package de.torvatec.connected.lib.bender.views;

import dagger.MembersInjector;

import de.torvatec.connected.lib.bender.debug.DebugToggle;
import de.torvatec.connected.lib.common.LoggedInViewModel;
import de.torvatec.connected.lib.common.MainView;
import de.torvatec.connected.lib.common.util.dialog.AlertDialogConfigFactory;

import javax.inject.Provider;

/**
 * The raw MembersInjector type lets injectMembers take Object, so misuse is only caught at
 * runtime.
 */
public final class DebugOnboardMonitorActivityMembersInjector implements MembersInjector
{
    private final Provider<MainView> baseActivityViewModelProvider;
    private final Provider<AlertDialogConfigFactory> alertDialogInformationFactoryProvider;
    private final Provider<rx.Observable<Boolean>> securedFlagObservableProvider;
    private final Provider<rx.subscriptions.CompositeSubscription> baseActivitySubscriptionsProvider;
    private final Provider<LoggedInViewModel> loggedInViewModelProvider;
    /**
     * Its DebugToggle result is stored in the activity's viewModel field.
     */
    private final Provider<DebugToggle> viewModelProvider;
    
    /**
     * Any argument other than a DebugOnboardMonitorActivity fails the cast with
     * ClassCastException.
     */
    @Override
    public void injectMembers(Object instance)
    {
        injectActivity((DebugOnboardMonitorActivity)instance);
    }
    
    public void injectActivity(DebugOnboardMonitorActivity instance)
    {
        // Null is checked explicitly because the cast above lets it through.
        if(instance == null){
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Six get calls run in field order on every injection. If one throws, the earlier
        // assignments stay in place and the rest are skipped.
        instance.baseActivityViewModel = baseActivityViewModelProvider.get();
        instance.alertDialogInformationFactory = alertDialogInformationFactoryProvider
        .get();
        instance.securedFlagObservable = securedFlagObservableProvider
        .get();
        instance.baseActivitySubscriptions = baseActivitySubscriptionsProvider
        .get();
        instance.loggedInViewModel = loggedInViewModelProvider.get();
        instance.viewModel = viewModelProvider.get();
    }
    
    /**
     * Keep this parameter order identical to create, since same-typed Provider arguments would not
     * be caught by the compiler if swapped.
     */
    public DebugOnboardMonitorActivityMembersInjector(Provider<MainView> baseActivityViewModelProvider,
    Provider<AlertDialogConfigFactory> alertDialogInformationFactoryProvider,
    Provider<rx.Observable<Boolean>> securedFlagObservableProvider,
    Provider<rx.subscriptions.CompositeSubscription> baseActivitySubscriptionsProvider,
    Provider<LoggedInViewModel> loggedInViewModelProvider,
    Provider<DebugToggle> viewModelProvider)
    {
        // These asserts are skipped unless assertions are enabled, in which case a null provider
        // is stored without complaint.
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
    }
    
    /**
     * Wraps construction so callers get the injector through the typed MembersInjector interface.
     */
    public static MembersInjector<DebugOnboardMonitorActivity> create(Provider<MainView> baseActivityViewModelProvider,
    Provider<AlertDialogConfigFactory> alertDialogInformationFactoryProvider,
    Provider<rx.Observable<Boolean>> securedFlagObservableProvider,
    Provider<rx.subscriptions.CompositeSubscription> baseActivitySubscriptionsProvider,
    Provider<LoggedInViewModel> loggedInViewModelProvider,
    Provider<DebugToggle> viewModelProvider)
    {
        return new DebugOnboardMonitorActivityMembersInjector(baseActivityViewModelProvider, alertDialogInformationFactoryProvider, securedFlagObservableProvider, baseActivitySubscriptionsProvider, loggedInViewModelProvider, viewModelProvider);
    }
}
