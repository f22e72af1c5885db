package de.torvatec.connected.lib.bender.views;

import dagger.MembersInjector;

import de.torvatec.connected.lib.bender.debug.DebugSettingsStream;
import de.torvatec.connected.lib.bender.flags.FeatureFlags;
import de.torvatec.connected.lib.common.LoggedInViewModel;
import de.torvatec.connected.lib.common.MainView;
import de.torvatec.connected.lib.common.util.dialog.AlertDialogConfigFactory;

import javax.inject.Provider;

/**
 * Injector with eight providers. Beyond the five base fields it fills viewModel,
 * compositeDisposable and benderStorage.
 */
public final class DebugFeatureTogglesActivityMembersInjector implements MembersInjector
{
    private final Provider<MainView> sessionProvider;
    private final Provider<AlertDialogConfigFactory> preferencesProvider;
    private final Provider<rx.Observable<Boolean>> connectionProvider;
    private final Provider<rx.subscriptions.CompositeSubscription> schedulerProvider;
    private final Provider<LoggedInViewModel> settingsProvider;
    private final Provider<DebugSettingsStream> vehicleProvider;
    private final Provider<io.reactivex.disposables.CompositeDisposable> cacheProvider;
    private final Provider<FeatureFlags> toggleStoreProvider;
    
    @Override
    public void injectMembers(Object instance)
    {
        injectActivity((DebugFeatureTogglesActivity)instance);
    }
    
    public void injectActivity(DebugFeatureTogglesActivity instance)
    {
        // Rejects null before any provider is touched.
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
        instance.viewModel = vehicleProvider.get();
        // Every injection gets a fresh get(). If the provider is unscoped, each activity instance
        // receives its own disposable container.
        instance.compositeDisposable = cacheProvider.get();
        // benderStorage is filled from the FeatureFlags provider. The field and provider names do
        // not match, so be careful when reordering constructor arguments.
        instance.benderStorage = toggleStoreProvider.get();
    }
    
    public DebugFeatureTogglesActivityMembersInjector(Provider<MainView> sessionProvider,
    Provider<AlertDialogConfigFactory> preferencesProvider,
    Provider<rx.Observable<Boolean>> connectionProvider,
    Provider<rx.subscriptions.CompositeSubscription> schedulerProvider,
    Provider<LoggedInViewModel> settingsProvider,
    Provider<DebugSettingsStream> vehicleProvider,
    Provider<io.reactivex.disposables.CompositeDisposable> cacheProvider,
    Provider<FeatureFlags> toggleStoreProvider)
    {
        // Assertions are off by default on the runtime, so these checks do not guarantee non-null
        // providers.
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
        assert cacheProvider != null;
        this.cacheProvider = cacheProvider;
        assert toggleStoreProvider != null;
        this.toggleStoreProvider = toggleStoreProvider;
    }
    
    public static MembersInjector<DebugFeatureTogglesActivity> create(Provider<MainView> sessionProvider,
    Provider<AlertDialogConfigFactory> preferencesProvider,
    Provider<rx.Observable<Boolean>> connectionProvider,
    Provider<rx.subscriptions.CompositeSubscription> schedulerProvider,
    Provider<LoggedInViewModel> settingsProvider,
    Provider<DebugSettingsStream> vehicleProvider,
    Provider<io.reactivex.disposables.CompositeDisposable> cacheProvider,
    Provider<FeatureFlags> toggleStoreProvider)
    {
        // The argument order must match the constructor exactly. Several providers share base
        // types, so a swap of two same-typed arguments would still compile.
        return new DebugFeatureTogglesActivityMembersInjector(sessionProvider, preferencesProvider, connectionProvider, schedulerProvider, settingsProvider, vehicleProvider, cacheProvider, toggleStoreProvider);
    }
}
