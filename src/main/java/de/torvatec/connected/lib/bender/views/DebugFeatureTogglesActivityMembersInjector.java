/*
 * Sets up a DebugFeatureTogglesActivity by writing eight injected fields, the largest set among
 * these injectors. The casting entry point injectMembers delegates to injectActivity, which checks
 * for null and then pulls one value per provider in a fixed order. Beyond the five shared base
 * fields, it fills a DebugSettingsStream viewModel, an io.reactivex CompositeDisposable and a
 * FeatureFlags instance stored as benderStorage. Because of this, the activity holds both the rx
 * CompositeSubscription and the io.reactivex CompositeDisposable container at once.
 */
package de.torvatec.connected.lib.bender.views;

import dagger.MembersInjector;

import de.torvatec.connected.lib.bender.debug.DebugSettingsStream;
import de.torvatec.connected.lib.bender.flags.FeatureFlags;
import de.torvatec.connected.lib.common.LoggedInViewModel;
import de.torvatec.connected.lib.common.MainView;
import de.torvatec.connected.lib.common.util.dialog.AlertDialogConfigFactory;

import javax.inject.Provider;

/**
 * Implemented with the raw MembersInjector type, so the argument to injectMembers is typed Object.
 */
public final class DebugFeatureTogglesActivityMembersInjector implements MembersInjector
{
    private final Provider<MainView> baseActivityViewModelProvider;
    private final Provider<AlertDialogConfigFactory> alertDialogInformationFactoryProvider;
    private final Provider<rx.Observable<Boolean>> securedFlagObservableProvider;
    private final Provider<rx.subscriptions.CompositeSubscription> baseActivitySubscriptionsProvider;
    private final Provider<LoggedInViewModel> loggedInViewModelProvider;
    /**
     * Supplies the viewModel field as a DebugSettingsStream.
     */
    private final Provider<DebugSettingsStream> viewModelProvider;
    /**
     * Gives the activity its own io.reactivex CompositeDisposable, separate from the rx
     * CompositeSubscription injected into baseActivitySubscriptions.
     */
    private final Provider<io.reactivex.disposables.CompositeDisposable> compositeDisposableProvider;
    /**
     * Its FeatureFlags result is written to the activity field named benderStorage.
     */
    private final Provider<FeatureFlags> benderStorageProvider;
    
    /**
     * Only a DebugFeatureTogglesActivity gets past this cast; other types throw
     * ClassCastException, while null is handled by the check in injectActivity.
     */
    @Override
    public void injectMembers(Object instance)
    {
        injectActivity((DebugFeatureTogglesActivity)instance);
    }
    
    public void injectActivity(DebugFeatureTogglesActivity instance)
    {
        // Rejecting null up front means none of the eight providers is invoked for a missing
        // target.
        if(instance == null){
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The eight assignments run strictly in this order. An exception from any get stops the
        // sequence, leaving the earlier fields set and the later ones as they were.
        instance.baseActivityViewModel = baseActivityViewModelProvider.get();
        instance.alertDialogInformationFactory = alertDialogInformationFactoryProvider
        .get();
        instance.securedFlagObservable = securedFlagObservableProvider
        .get();
        instance.baseActivitySubscriptions = baseActivitySubscriptionsProvider
        .get();
        instance.loggedInViewModel = loggedInViewModelProvider.get();
        instance.viewModel = viewModelProvider.get();
        // These two fields are set only here; the base fields above are identical to those the
        // other debug injectors write.
        instance.compositeDisposable = compositeDisposableProvider.get();
        instance.benderStorage = benderStorageProvider.get();
    }
    
    /**
     * With eight parameters of nearly identical Provider types, a reordering here or in create
     * would still compile, so the positions must stay in step.
     */
    public DebugFeatureTogglesActivityMembersInjector(Provider<MainView> baseActivityViewModelProvider,
    Provider<AlertDialogConfigFactory> alertDialogInformationFactoryProvider,
    Provider<rx.Observable<Boolean>> securedFlagObservableProvider,
    Provider<rx.subscriptions.CompositeSubscription> baseActivitySubscriptionsProvider,
    Provider<LoggedInViewModel> loggedInViewModelProvider,
    Provider<DebugSettingsStream> viewModelProvider,
    Provider<io.reactivex.disposables.CompositeDisposable> compositeDisposableProvider,
    Provider<FeatureFlags> benderStorageProvider)
    {
        // These asserts only fire under enabled assertions. Otherwise a null provider is kept
        // silently until injectActivity dereferences it.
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
        assert compositeDisposableProvider != null;
        this.compositeDisposableProvider = compositeDisposableProvider;
        assert benderStorageProvider != null;
        this.benderStorageProvider = benderStorageProvider;
    }
    
    /**
     * Creates a fresh injector from the eight providers, in the same positional order the
     * constructor expects.
     */
    public static MembersInjector<DebugFeatureTogglesActivity> create(Provider<MainView> baseActivityViewModelProvider,
    Provider<AlertDialogConfigFactory> alertDialogInformationFactoryProvider,
    Provider<rx.Observable<Boolean>> securedFlagObservableProvider,
    Provider<rx.subscriptions.CompositeSubscription> baseActivitySubscriptionsProvider,
    Provider<LoggedInViewModel> loggedInViewModelProvider,
    Provider<DebugSettingsStream> viewModelProvider,
    Provider<io.reactivex.disposables.CompositeDisposable> compositeDisposableProvider,
    Provider<FeatureFlags> benderStorageProvider)
    {
        return new DebugFeatureTogglesActivityMembersInjector(baseActivityViewModelProvider, alertDialogInformationFactoryProvider, securedFlagObservableProvider, baseActivitySubscriptionsProvider, loggedInViewModelProvider, viewModelProvider, compositeDisposableProvider, benderStorageProvider);
    }
}
