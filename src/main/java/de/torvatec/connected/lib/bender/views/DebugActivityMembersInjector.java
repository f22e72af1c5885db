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
    private final Provider<MainView> sessionProvider;
    private final Provider<AlertDialogConfigFactory> preferencesProvider;
    private final Provider<rx.Observable<Boolean>> connectionProvider;
    private final Provider<rx.subscriptions.CompositeSubscription> schedulerProvider;
    private final Provider<LoggedInViewModel> settingsProvider;
    private final Provider<DebugAccountInfo> vehicleProvider;
    
    @Override
    public void injectMembers(Object instance)
    {
        injectActivity((DebugActivity)instance);
    }
    
    public void injectActivity(DebugActivity instance)
    {
        // A null instance throws before any provider is queried, so no get() calls happen for a
        // null target.
        if(instance == null){
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.baseActivityViewModel = sessionProvider.get();
        instance.alertDialogInformationFactory = preferencesProvider
        .get();
        instance.securedFlagObservable = connectionProvider
        .get();
        instance.baseActivitySubscriptions = schedulerProvider
        .get();
        instance.loggedInViewModel = settingsProvider.get();
        // A new get() is made on every injection. Whether the same view model is shared depends on
        // the provider's scope.
        instance.viewModel = vehicleProvider.get();
    }
    
    public DebugActivityMembersInjector(Provider<MainView> sessionProvider, Provider<AlertDialogConfigFactory> preferencesProvider,
    Provider<rx.Observable<Boolean>> connectionProvider, Provider<rx.subscriptions.CompositeSubscription> schedulerProvider,
    Provider<LoggedInViewModel> settingsProvider, Provider<DebugAccountInfo> vehicleProvider)
    {
        // Assertions are usually disabled at runtime, so this null guard is not enforced in normal
        // builds.
        assert sessionProvider != null;
        this.sessionProvider = sessionProvider;
        assert preferencesProvider != null;
        this.preferencesProvider = preferencesProvider;
        assert connectionProvider != null;
        this.connectionProvider = connectionProvider;
        assert schedulerProvider != null;
        this.schedulerProvider = schedulerProvider;
        assert settingsProvider != null;
        this.settingsProvider = settingsProvider;
        assert vehicleProvider != null;
        this.vehicleProvider = vehicleProvider;
    }
    
    public static MembersInjector<DebugActivity> create(Provider<MainView> sessionProvider,
    Provider<AlertDialogConfigFactory> preferencesProvider,
    Provider<rx.Observable<Boolean>> connectionProvider,
    Provider<rx.subscriptions.CompositeSubscription> schedulerProvider,
    Provider<LoggedInViewModel> settingsProvider,
    Provider<DebugAccountInfo> vehicleProvider)
    {
        return new DebugActivityMembersInjector(sessionProvider, preferencesProvider, connectionProvider, schedulerProvider, settingsProvider, vehicleProvider);
    }
}
