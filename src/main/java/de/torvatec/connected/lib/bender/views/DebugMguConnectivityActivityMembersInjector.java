package de.torvatec.connected.lib.bender.views;

import dagger.MembersInjector;

import de.torvatec.connected.lib.bender.debug.DebugVehicleSettings;
import de.torvatec.connected.lib.common.LoggedInViewModel;
import de.torvatec.connected.lib.common.MainView;
import de.torvatec.connected.lib.common.util.dialog.AlertDialogConfigFactory;

import javax.inject.Provider;

/**
 * Injector for DebugMguConnectivityActivity. Its extra fields are disposables5 and a viewModel
 * supplied as DebugVehicleSettings.
 */
public final class DebugMguConnectivityActivityMembersInjector implements MembersInjector
{
    private final Provider<MainView> sessionProvider;
    private final Provider<AlertDialogConfigFactory> preferencesProvider;
    private final Provider<rx.Observable<Boolean>> connectionProvider;
    private final Provider<rx.subscriptions.CompositeSubscription> schedulerProvider;
    private final Provider<LoggedInViewModel> settingsProvider;
    private final Provider<io.reactivex.disposables.CompositeDisposable> cacheProvider;
    private final Provider<DebugVehicleSettings> mguProvider;
    
    @Override
    public void injectMembers(Object instance)
    {
        injectActivity((DebugMguConnectivityActivity)instance);
    }
    
    public void injectActivity(DebugMguConnectivityActivity instance)
    {
        // A null target throws immediately, before any provider get().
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
        // The cache provider is injected before the view model, matching the constructor's
        // parameter order. Each provider is independent.
        instance.disposables5 = cacheProvider.get();
        instance.viewModel = mguProvider.get();
    }
    
    public DebugMguConnectivityActivityMembersInjector(Provider<MainView> sessionProvider,
    Provider<AlertDialogConfigFactory> preferencesProvider,
    Provider<rx.Observable<Boolean>> connectionProvider,
    Provider<rx.subscriptions.CompositeSubscription> schedulerProvider,
    Provider<LoggedInViewModel> settingsProvider,
    Provider<io.reactivex.disposables.CompositeDisposable> cacheProvider,
    Provider<DebugVehicleSettings> mguProvider)
    {
        // These checks run only with assertions enabled. A null provider otherwise fails at the
        // first get().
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
        assert cacheProvider != null;
        this.cacheProvider = cacheProvider;
        assert mguProvider != null;
        this.mguProvider = mguProvider;
    }
    
    public static MembersInjector<DebugMguConnectivityActivity> create(Provider<MainView> sessionProvider,
    Provider<AlertDialogConfigFactory> preferencesProvider,
    Provider<rx.Observable<Boolean>> connectionProvider,
    Provider<rx.subscriptions.CompositeSubscription> schedulerProvider,
    Provider<LoggedInViewModel> settingsProvider,
    Provider<io.reactivex.disposables.CompositeDisposable> cacheProvider,
    Provider<DebugVehicleSettings> mguProvider)
    {
        // cacheProvider comes before mguProvider here. This order differs from the other
        // injectors, so keep it aligned with the constructor.
        return new DebugMguConnectivityActivityMembersInjector(sessionProvider, preferencesProvider, connectionProvider, schedulerProvider, settingsProvider, cacheProvider, mguProvider);
    }
}
