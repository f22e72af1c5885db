/*
 * Wires the six dependencies of a DebugCarCloudActivity into its fields. The caller builds the
 * injector once from six providers and then calls injectMembers or injectActivity per activity.
 * Each injection first refuses a null target, then asks every provider for a value and assigns it
 * directly to the activity. The last provider yields a DebugFlags, which is stored as the
 * activity's viewModel.
 */
package de.torvatec.connected.lib.bender.views;

import dagger.MembersInjector;

import de.torvatec.connected.lib.bender.debug.DebugFlags;
import de.torvatec.connected.lib.common.LoggedInViewModel;
import de.torvatec.connected.lib.common.MainView;
import de.torvatec.connected.lib.common.util.dialog.AlertDialogConfigFactory;

import javax.inject.Provider;

/**
 * The MembersInjector is raw here, so the compiler cannot stop a wrong object type from reaching
 * injectMembers.
 */
public final class DebugCarCloudActivityMembersInjector implements MembersInjector
{
    private final Provider<MainView> baseActivityViewModelProvider;
    private final Provider<AlertDialogConfigFactory> alertDialogInformationFactoryProvider;
    private final Provider<rx.Observable<Boolean>> securedFlagObservableProvider;
    private final Provider<rx.subscriptions.CompositeSubscription> baseActivitySubscriptionsProvider;
    private final Provider<LoggedInViewModel> loggedInViewModelProvider;
    /**
     * Its DebugFlags value is written into the activity's viewModel field.
     */
    private final Provider<DebugFlags> viewModelProvider;
    
    /**
     * Narrows the untyped argument with a cast; a mismatched type throws ClassCastException, and a
     * null is rejected by the explicit check in injectActivity.
     */
    @Override
    public void injectMembers(Object instance)
    {
        injectActivity((DebugCarCloudActivity)instance);
    }
    
    public void injectActivity(DebugCarCloudActivity instance)
    {
        // The guard comes first, so no provider is called for a null target.
        if(instance == null){
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // A provider is consulted on every injection, so injecting the same activity twice writes
        // whatever the bindings return the second time.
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
     * Parameter order here must match the order used by create, because all six are Provider types
     * and a swap would still compile.
     */
    public DebugCarCloudActivityMembersInjector(Provider<MainView> baseActivityViewModelProvider,
    Provider<AlertDialogConfigFactory> alertDialogInformationFactoryProvider,
    Provider<rx.Observable<Boolean>> securedFlagObservableProvider,
    Provider<rx.subscriptions.CompositeSubscription> baseActivitySubscriptionsProvider,
    Provider<LoggedInViewModel> loggedInViewModelProvider,
    Provider<DebugFlags> viewModelProvider)
    {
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
     * Forwards its arguments unchanged to the constructor and returns the result as the typed
     * interface.
     */
    public static MembersInjector<DebugCarCloudActivity> create(Provider<MainView> baseActivityViewModelProvider,
    Provider<AlertDialogConfigFactory> alertDialogInformationFactoryProvider,
    Provider<rx.Observable<Boolean>> securedFlagObservableProvider,
    Provider<rx.subscriptions.CompositeSubscription> baseActivitySubscriptionsProvider,
    Provider<LoggedInViewModel> loggedInViewModelProvider,
    Provider<DebugFlags> viewModelProvider)
    {
        return new DebugCarCloudActivityMembersInjector(baseActivityViewModelProvider, alertDialogInformationFactoryProvider, securedFlagObservableProvider, baseActivitySubscriptionsProvider, loggedInViewModelProvider, viewModelProvider);
    }
}
