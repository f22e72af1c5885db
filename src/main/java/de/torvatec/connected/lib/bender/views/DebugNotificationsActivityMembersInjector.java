/*
 * Injects a DebugNotificationsActivity with six values, one from each provider captured when the
 * injector is built. Calls to injectMembers are cast and routed to injectActivity, where a null
 * target is refused before any provider is read. The five shared providers fill the base activity
 * fields, and a DebugPushController provider fills viewModel. The same injector can be reused for
 * any number of activities, because it keeps only the providers.
 */
package de.torvatec.connected.lib.bender.views;

import dagger.MembersInjector;

import de.torvatec.connected.lib.bender.debug.DebugPushController;
import de.torvatec.connected.lib.common.LoggedInViewModel;
import de.torvatec.connected.lib.common.MainView;
import de.torvatec.connected.lib.common.util.dialog.AlertDialogConfigFactory;

import javax.inject.Provider;

/**
 * Uses the raw MembersInjector interface, which leaves the type check to the cast in
 * injectMembers.
 */
public final class DebugNotificationsActivityMembersInjector implements MembersInjector
{
    private final Provider<MainView> baseActivityViewModelProvider;
    private final Provider<AlertDialogConfigFactory> alertDialogInformationFactoryProvider;
    private final Provider<rx.Observable<Boolean>> securedFlagObservableProvider;
    private final Provider<rx.subscriptions.CompositeSubscription> baseActivitySubscriptionsProvider;
    private final Provider<LoggedInViewModel> loggedInViewModelProvider;
    /**
     * Provides the DebugPushController that becomes the activity's viewModel.
     */
    private final Provider<DebugPushController> viewModelProvider;
    
    /**
     * Any object other than a DebugNotificationsActivity makes this cast throw ClassCastException.
     */
    @Override
    public void injectMembers(Object instance)
    {
        injectActivity((DebugNotificationsActivity)instance);
    }
    
    public void injectActivity(DebugNotificationsActivity instance)
    {
        // An explicit check is needed because a null cast does not throw; it gives a clear message
        // before any field is touched.
        if(instance == null){
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each field takes a fresh get result on every injection; a throwing provider stops the
        // sequence midway with earlier fields already replaced.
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
     * All six parameters are Provider types, so an argument passed in the wrong position still
     * compiles; create and this constructor must agree on the order.
     */
    public DebugNotificationsActivityMembersInjector(Provider<MainView> baseActivityViewModelProvider,
    Provider<AlertDialogConfigFactory> alertDialogInformationFactoryProvider,
    Provider<rx.Observable<Boolean>> securedFlagObservableProvider,
    Provider<rx.subscriptions.CompositeSubscription> baseActivitySubscriptionsProvider,
    Provider<LoggedInViewModel> loggedInViewModelProvider,
    Provider<DebugPushController> viewModelProvider)
    {
        // The checks depend on assertions being enabled; otherwise null providers are accepted
        // here and fail at injection.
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
     * Returns a new injector each time, typed as MembersInjector of DebugNotificationsActivity.
     */
    public static MembersInjector<DebugNotificationsActivity> create(Provider<MainView> baseActivityViewModelProvider,
    Provider<AlertDialogConfigFactory> alertDialogInformationFactoryProvider,
    Provider<rx.Observable<Boolean>> securedFlagObservableProvider,
    Provider<rx.subscriptions.CompositeSubscription> baseActivitySubscriptionsProvider,
    Provider<LoggedInViewModel> loggedInViewModelProvider,
    Provider<DebugPushController> viewModelProvider)
    {
        return new DebugNotificationsActivityMembersInjector(baseActivityViewModelProvider, alertDialogInformationFactoryProvider, securedFlagObservableProvider, baseActivitySubscriptionsProvider, loggedInViewModelProvider, viewModelProvider);
    }
}
