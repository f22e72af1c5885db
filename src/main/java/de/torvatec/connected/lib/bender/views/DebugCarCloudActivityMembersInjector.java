package de.torvatec.connected.lib.bender.views;

import dagger.MembersInjector;

import de.torvatec.connected.lib.bender.debug.DebugFlags;
import de.torvatec.connected.lib.common.LoggedInViewModel;
import de.torvatec.connected.lib.common.MainView;
import de.torvatec.connected.lib.common.util.dialog.AlertDialogConfigFactory;

import javax.inject.Provider;

/**
 * Injector for DebugCarCloudActivity. Its viewModel field receives a DebugFlags instance, not a
 * view model type.
 */
public final class DebugCarCloudActivityMembersInjector implements MembersInjector
{
    private final Provider<MainView> sessionProvider;
    private final Provider<AlertDialogConfigFactory> preferencesProvider;
    private final Provider<rx.Observable<Boolean>> connectionProvider;
    private final Provider<rx.subscriptions.CompositeSubscription> schedulerProvider;
    private final Provider<LoggedInViewModel> settingsProvider;
    private final Provider<DebugFlags> vehicleProvider;
    
    @Override
    public void injectMembers(Object instance)
    {
        injectActivity((DebugCarCloudActivity)instance);
    }
    
    public void injectActivity(DebugCarCloudActivity instance)
    {
        // Fails with an explicit message rather than an implicit dereference error.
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
        // The field is named viewModel, but here it is typed by the provider as DebugFlags.
        instance.viewModel = vehicleProvider.get();
    }
    
    public DebugCarCloudActivityMembersInjector(Provider<MainView> sessionProvider,
    Provider<AlertDialogConfigFactory> preferencesProvider,
    Provider<rx.Observable<Boolean>> connectionProvider,
    Provider<rx.subscriptions.CompositeSubscription> schedulerProvider,
    Provider<LoggedInViewModel> settingsProvider,
    Provider<DebugFlags> vehicleProvider)
    {
        // Null checks happen only when the runtime enables assertions. Otherwise a null provider
        // fails later, at get().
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
    
    public static MembersInjector<DebugCarCloudActivity> create(Provider<MainView> sessionProvider,
    Provider<AlertDialogConfigFactory> preferencesProvider,
    Provider<rx.Observable<Boolean>> connectionProvider,
    Provider<rx.subscriptions.CompositeSubscription> schedulerProvider,
    Provider<LoggedInViewModel> settingsProvider,
    Provider<DebugFlags> vehicleProvider)
    {
        return new DebugCarCloudActivityMembersInjector(sessionProvider, preferencesProvider, connectionProvider, schedulerProvider, settingsProvider, vehicleProvider);
    }
}
