package de.torvatec.connected.lib.bender.views;

import dagger.MembersInjector;

import de.torvatec.connected.lib.bender.debug.DebugPushController;
import de.torvatec.connected.lib.common.LoggedInViewModel;
import de.torvatec.connected.lib.common.MainView;
import de.torvatec.connected.lib.common.util.dialog.AlertDialogConfigFactory;

import javax.inject.Provider;

/**
 * Injector for DebugNotificationsActivity. Its viewModel is supplied by a DebugPushController
 * provider.
 */
public final class DebugNotificationsActivityMembersInjector implements MembersInjector
{
    private final Provider<MainView> sessionProvider;
    private final Provider<AlertDialogConfigFactory> preferencesProvider;
    private final Provider<rx.Observable<Boolean>> connectionProvider;
    private final Provider<rx.subscriptions.CompositeSubscription> schedulerProvider;
    private final Provider<LoggedInViewModel> settingsProvider;
    private final Provider<DebugPushController> vehicleProvider;
    
    @Override
    public void injectMembers(Object instance)
    {
        injectActivity((DebugNotificationsActivity)instance);
    }
    
    public void injectActivity(DebugNotificationsActivity instance)
    {
        // Null is rejected with an explicit message before any field is assigned.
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
        // This is the only screen-specific field. The lines above fill the shared base activity
        // fields.
        instance.viewModel = vehicleProvider.get();
    }
    
    public DebugNotificationsActivityMembersInjector(Provider<MainView> sessionProvider,
    Provider<AlertDialogConfigFactory> preferencesProvider,
    Provider<rx.Observable<Boolean>> connectionProvider,
    Provider<rx.subscriptions.CompositeSubscription> schedulerProvider,
    Provider<LoggedInViewModel> settingsProvider,
    Provider<DebugPushController> vehicleProvider)
    {
        // Only enforced when the runtime enables assertions. Otherwise null is accepted here and
        // fails at get().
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
    
    public static MembersInjector<DebugNotificationsActivity> create(Provider<MainView> sessionProvider,
    Provider<AlertDialogConfigFactory> preferencesProvider,
    Provider<rx.Observable<Boolean>> connectionProvider,
    Provider<rx.subscriptions.CompositeSubscription> schedulerProvider,
    Provider<LoggedInViewModel> settingsProvider,
    Provider<DebugPushController> vehicleProvider)
    {
        return new DebugNotificationsActivityMembersInjector(sessionProvider, preferencesProvider, connectionProvider, schedulerProvider, settingsProvider, vehicleProvider);
    }
}
