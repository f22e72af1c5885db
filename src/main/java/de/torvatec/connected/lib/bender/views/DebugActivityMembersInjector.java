/*
 * Injects dependencies into a DebugActivity in two steps: the cast entry point injectMembers hands
 * over to injectActivity, which performs the field writes. The six providers are fixed at
 * construction and read again on every injection. Five of them fill the base activity fields that
 * the other debug screens in this package share. Each call to injectActivity replaces every one of
 * those field values with a fresh get result.
 */
package de.torvatec.connected.lib.bender.views;

import dagger.MembersInjector;

import de.torvatec.connected.lib.bender.debug.DebugAccountInfo;
import de.torvatec.connected.lib.common.LoggedInViewModel;
import de.torvatec.connected.lib.common.MainView;
import de.torvatec.connected.lib.common.util.dialog.AlertDialogConfigFactory;

import javax.inject.Provider;

/**
 * Injector for DebugActivity. It follows the same pattern as the other debug injectors, and
 * viewModel is supplied by a DebugAccountInfo provider.
 */
public final class DebugActivityMembersInjector implements MembersInjector
{
    private final Provider<MainView> baseActivityViewModelProvider;
    private final Provider<AlertDialogConfigFactory> alertDialogInformationFactoryProvider;
    private final Provider<rx.Observable<Boolean>> securedFlagObservableProvider;
    private final Provider<rx.subscriptions.CompositeSubscription> baseActivitySubscriptionsProvider;
    private final Provider<LoggedInViewModel> loggedInViewModelProvider;
    /**
     * This viewModel source is the only one that differs from the sibling injectors.
     */
    private final Provider<DebugAccountInfo> viewModelProvider;
    
    /**
     * The argument is cast blindly, so any other activity type ends in a ClassCastException before
     * a single field is set.
     */
    @Override
    public void injectMembers(Object instance)
    {
        injectActivity((DebugActivity)instance);
    }
    
    public void injectActivity(DebugActivity instance)
    {
        // Null is caught here explicitly, because casting null to DebugActivity succeeds and would
        // otherwise let the first field write fail with a less descriptive error.
        if(instance == null){
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Fields are assigned in declaration order. When a provider throws partway through, the
        // instance is left with some fields replaced and the rest unchanged.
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
     * Each assert pairs with the store after it. With assertions disabled the checks are skipped,
     * so a null argument is kept and only shows up on the next injection.
     */
    public DebugActivityMembersInjector(Provider<MainView> baseActivityViewModelProvider, Provider<AlertDialogConfigFactory> alertDialogInformationFactoryProvider,
    Provider<rx.Observable<Boolean>> securedFlagObservableProvider, Provider<rx.subscriptions.CompositeSubscription> baseActivitySubscriptionsProvider,
    Provider<LoggedInViewModel> loggedInViewModelProvider, Provider<DebugAccountInfo> viewModelProvider)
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
     * Returns a new injector on every call; nothing here caches or shares injectors between
     * callers.
     */
    public static MembersInjector<DebugActivity> create(Provider<MainView> baseActivityViewModelProvider,
    Provider<AlertDialogConfigFactory> alertDialogInformationFactoryProvider,
    Provider<rx.Observable<Boolean>> securedFlagObservableProvider,
    Provider<rx.subscriptions.CompositeSubscription> baseActivitySubscriptionsProvider,
    Provider<LoggedInViewModel> loggedInViewModelProvider,
    Provider<DebugAccountInfo> viewModelProvider)
    {
        return new DebugActivityMembersInjector(baseActivityViewModelProvider, alertDialogInformationFactoryProvider, securedFlagObservableProvider, baseActivitySubscriptionsProvider, loggedInViewModelProvider, viewModelProvider);
    }
}
