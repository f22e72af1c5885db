/*
 * Populates a DebugMguConnectivityActivity with seven injected values drawn from providers fixed
 * at construction. The untyped injectMembers casts its argument and hands it to injectActivity.
 * injectActivity throws on null and then assigns the five shared base fields, the disposables
 * field and finally viewModel. Unlike most sibling injectors, the disposables provider sits before
 * viewModelProvider in the fields, the constructor parameters and the assignment order. This keeps
 * the positional layout consistent with create.
 */
package de.torvatec.connected.lib.bender.views;

import dagger.MembersInjector;

import de.torvatec.connected.lib.bender.debug.DebugVehicleSettings;
import de.torvatec.connected.lib.common.LoggedInViewModel;
import de.torvatec.connected.lib.common.MainView;
import de.torvatec.connected.lib.common.util.dialog.AlertDialogConfigFactory;

import javax.inject.Provider;

/**
 * Injector for DebugMguConnectivityActivity. Its extra fields are disposables and a viewModel
 * supplied as DebugVehicleSettings.
 */
public final class DebugMguConnectivityActivityMembersInjector implements MembersInjector
{
    /**
     * The first five providers match those of the other debug injectors in this package and fill
     * the same base activity fields.
     */
    private final Provider<MainView> baseActivityViewModelProvider;
    private final Provider<AlertDialogConfigFactory> alertDialogInformationFactoryProvider;
    private final Provider<rx.Observable<Boolean>> securedFlagObservableProvider;
    private final Provider<rx.subscriptions.CompositeSubscription> baseActivitySubscriptionsProvider;
    private final Provider<LoggedInViewModel> loggedInViewModelProvider;
    /**
     * Supplies an io.reactivex CompositeDisposable for the activity's disposables field, in
     * addition to the rx CompositeSubscription injected above.
     */
    private final Provider<io.reactivex.disposables.CompositeDisposable> disposablesProvider;
    private final Provider<DebugVehicleSettings> viewModelProvider;
    
    /**
     * A cast failure here throws ClassCastException for any other activity type. Null passes the
     * cast and is refused in injectActivity.
     */
    @Override
    public void injectMembers(Object instance)
    {
        injectActivity((DebugMguConnectivityActivity)instance);
    }
    
    public void injectActivity(DebugMguConnectivityActivity instance)
    {
        // Checked before any get call, so a null target leaves every provider untouched.
        if(instance == null){
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Assignments follow the field order above. If one get throws, the preceding fields are
        // already overwritten and the rest are not.
        instance.baseActivityViewModel = baseActivityViewModelProvider.get();
        instance.alertDialogInformationFactory = alertDialogInformationFactoryProvider
        .get();
        instance.securedFlagObservable = securedFlagObservableProvider
        .get();
        instance.baseActivitySubscriptions = baseActivitySubscriptionsProvider
        .get();
        instance.loggedInViewModel = loggedInViewModelProvider.get();
        // The disposables field is written before viewModel; the viewModel value is of type
        // DebugVehicleSettings.
        instance.disposables = disposablesProvider.get();
        instance.viewModel = viewModelProvider.get();
    }
    
    /**
     * Parameter six is the disposables provider and parameter seven the viewModel provider; every
     * call site must pass them in that order.
     */
    public DebugMguConnectivityActivityMembersInjector(Provider<MainView> baseActivityViewModelProvider,
    Provider<AlertDialogConfigFactory> alertDialogInformationFactoryProvider,
    Provider<rx.Observable<Boolean>> securedFlagObservableProvider,
    Provider<rx.subscriptions.CompositeSubscription> baseActivitySubscriptionsProvider,
    Provider<LoggedInViewModel> loggedInViewModelProvider,
    Provider<io.reactivex.disposables.CompositeDisposable> disposablesProvider,
    Provider<DebugVehicleSettings> viewModelProvider)
    {
        // Asserts are evaluated only with assertions enabled, so in a normal run a null provider
        // reaches the fields unchecked.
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
        assert disposablesProvider != null;
        this.disposablesProvider = disposablesProvider;
        assert viewModelProvider != null;
        this.viewModelProvider = viewModelProvider;
    }
    
    public static MembersInjector<DebugMguConnectivityActivity> create(Provider<MainView> baseActivityViewModelProvider,
    Provider<AlertDialogConfigFactory> alertDialogInformationFactoryProvider,
    Provider<rx.Observable<Boolean>> securedFlagObservableProvider,
    Provider<rx.subscriptions.CompositeSubscription> baseActivitySubscriptionsProvider,
    Provider<LoggedInViewModel> loggedInViewModelProvider,
    Provider<io.reactivex.disposables.CompositeDisposable> disposablesProvider,
    Provider<DebugVehicleSettings> viewModelProvider)
    {
        // disposablesProvider comes before viewModelProvider here. This order differs from the other
        // injectors, so keep it aligned with the constructor.
        return new DebugMguConnectivityActivityMembersInjector(baseActivityViewModelProvider, alertDialogInformationFactoryProvider, securedFlagObservableProvider, baseActivitySubscriptionsProvider, loggedInViewModelProvider, disposablesProvider, viewModelProvider);
    }
}
