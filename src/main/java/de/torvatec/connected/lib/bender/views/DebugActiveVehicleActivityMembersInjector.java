package de.torvatec.connected.lib.bender.views;

import dagger.MembersInjector;

import de.torvatec.connected.lib.bender.debug.HeadUnitTypeStore;
import de.torvatec.connected.lib.common.LoggedInViewModel;
import de.torvatec.connected.lib.common.MainView;
import de.torvatec.connected.lib.common.util.dialog.AlertDialogConfigFactory;

import javax.inject.Provider;

/**
 * Fills the injected fields of DebugActiveVehicleActivity from six providers. Each get() is called
 * once per injection, so scoping is decided by the providers themselves.
 */
public final class DebugActiveVehicleActivityMembersInjector implements MembersInjector
{
    private final Provider<MainView> sessionProvider;
    private final Provider<AlertDialogConfigFactory> preferencesProvider;
    private final Provider<rx.Observable<Boolean>> connectionProvider;
    private final Provider<rx.subscriptions.CompositeSubscription> schedulerProvider;
    private final Provider<LoggedInViewModel> settingsProvider;
    private final Provider<HeadUnitTypeStore> vehicleProvider;
    
    @Override
    public void injectMembers(Object instance)
    {
        injectActivity((DebugActiveVehicleActivity)instance);
    }
    
    public void injectActivity(DebugActiveVehicleActivity instance)
    {
        // A null instance fails fast with an explicit message instead of failing on the first
        // field write.
        if(instance == null){
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The first five fields belong to the shared base activity and appear in every injector
        // here. Only the last line is specific to this screen.
        instance.baseActivityViewModel = sessionProvider.get();
        instance.alertDialogInformationFactory = preferencesProvider.get();
        instance.securedFlagObservable = connectionProvider.get();
        instance.baseActivitySubscriptions = schedulerProvider.get();
        instance.loggedInViewModel = settingsProvider.get();
        instance.viewModel = vehicleProvider.get();
    }
    
    public DebugActiveVehicleActivityMembersInjector(Provider<MainView> sessionProvider,
    Provider<AlertDialogConfigFactory> preferencesProvider,
    Provider<rx.Observable<Boolean>> connectionProvider,
    Provider<rx.subscriptions.CompositeSubscription> schedulerProvider,
    Provider<LoggedInViewModel> settingsProvider,
    Provider<HeadUnitTypeStore> vehicleProvider)
    {
        // These asserts only run when assertions are enabled. Otherwise a null provider is stored
        // and only fails later, at get().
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
    
    public static MembersInjector<DebugActiveVehicleActivity> create(Provider<MainView> sessionProvider,
    Provider<AlertDialogConfigFactory> preferencesProvider,
    Provider<rx.Observable<Boolean>> connectionProvider,
    Provider<rx.subscriptions.CompositeSubscription> schedulerProvider,
    Provider<LoggedInViewModel> settingsProvider,
    Provider<HeadUnitTypeStore> vehicleProvider)
    {
        return new DebugActiveVehicleActivityMembersInjector(sessionProvider, preferencesProvider, connectionProvider, schedulerProvider, settingsProvider, vehicleProvider);
    }
}
