/*
 * Fills the fields of a DebugActiveVehicleActivity after the activity has been created, using six
 * providers handed in once through create or the constructor. injectMembers takes an untyped
 * object, casts it and passes it to injectActivity. injectActivity rejects null, then calls get on
 * each provider in turn and writes each result into the matching activity field. The first five
 * providers feed the base activity fields that every injector in this package also fills. The
 * sixth supplies the viewModel field as a HeadUnitTypeStore. Apart from the providers, the
 * injector keeps no state.
 */
package de.torvatec.connected.lib.bender.views;

import dagger.MembersInjector;

import de.torvatec.connected.lib.bender.debug.HeadUnitTypeStore;
import de.torvatec.connected.lib.common.LoggedInViewModel;
import de.torvatec.connected.lib.common.MainView;
import de.torvatec.connected.lib.common.util.dialog.AlertDialogConfigFactory;

import javax.inject.Provider;

/**
 * Because MembersInjector is used as a raw type, injectMembers accepts Object, and the only type
 * check is the cast inside it.
 */
public final class DebugActiveVehicleActivityMembersInjector implements MembersInjector
{
    private final Provider<MainView> baseActivityViewModelProvider;
    private final Provider<AlertDialogConfigFactory> alertDialogInformationFactoryProvider;
    private final Provider<rx.Observable<Boolean>> securedFlagObservableProvider;
    private final Provider<rx.subscriptions.CompositeSubscription> baseActivitySubscriptionsProvider;
    private final Provider<LoggedInViewModel> loggedInViewModelProvider;
    /**
     * This is the only provider specific to this activity; its HeadUnitTypeStore result ends up in
     * the activity's viewModel field.
     */
    private final Provider<HeadUnitTypeStore> viewModelProvider;
    
    /**
     * Passing anything that is not a DebugActiveVehicleActivity fails the cast with a
     * ClassCastException. A null reference passes the cast and is rejected one step later by
     * injectActivity.
     */
    @Override
    public void injectMembers(Object instance)
    {
        injectActivity((DebugActiveVehicleActivity)instance);
    }
    
    public void injectActivity(DebugActiveVehicleActivity instance)
    {
        // This check runs before any provider is touched, so a null instance never causes a get
        // call.
        if(instance == null){
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each get runs once per injection, in this order. If a provider throws, the fields
        // already written keep their new values and the later fields keep their old ones.
        instance.baseActivityViewModel = baseActivityViewModelProvider.get();
        instance.alertDialogInformationFactory = alertDialogInformationFactoryProvider.get();
        instance.securedFlagObservable = securedFlagObservableProvider.get();
        instance.baseActivitySubscriptions = baseActivitySubscriptionsProvider.get();
        instance.loggedInViewModel = loggedInViewModelProvider.get();
        instance.viewModel = viewModelProvider.get();
    }
    
    /**
     * The assert lines run only when the JVM has assertions enabled. Without that flag, a null
     * provider is stored as is and only fails when injectActivity calls get on it.
     */
    public DebugActiveVehicleActivityMembersInjector(Provider<MainView> baseActivityViewModelProvider,
    Provider<AlertDialogConfigFactory> alertDialogInformationFactoryProvider,
    Provider<rx.Observable<Boolean>> securedFlagObservableProvider,
    Provider<rx.subscriptions.CompositeSubscription> baseActivitySubscriptionsProvider,
    Provider<LoggedInViewModel> loggedInViewModelProvider,
    Provider<HeadUnitTypeStore> viewModelProvider)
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
     * Static factory that hands back the injector through the typed MembersInjector interface,
     * passing the six providers to the constructor in unchanged order.
     */
    public static MembersInjector<DebugActiveVehicleActivity> create(Provider<MainView> baseActivityViewModelProvider,
    Provider<AlertDialogConfigFactory> alertDialogInformationFactoryProvider,
    Provider<rx.Observable<Boolean>> securedFlagObservableProvider,
    Provider<rx.subscriptions.CompositeSubscription> baseActivitySubscriptionsProvider,
    Provider<LoggedInViewModel> loggedInViewModelProvider,
    Provider<HeadUnitTypeStore> viewModelProvider)
    {
        return new DebugActiveVehicleActivityMembersInjector(baseActivityViewModelProvider, alertDialogInformationFactoryProvider, securedFlagObservableProvider, baseActivitySubscriptionsProvider, loggedInViewModelProvider, viewModelProvider);
    }
}
