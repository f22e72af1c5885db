/*
 * Fills seven fields of an EmergencyPeriodInformationActivity from providers stored at
 * construction. Each injectFields call takes one value from every provider. The providers mix two
 * reactive libraries: an rx.Observable of Boolean and an rx CompositeSubscription alongside an
 * io.reactivex CompositeDisposable. The activity therefore receives containers from both, and the
 * provider bindings decide whether they are shared.
 */
package de.torvatec.connected.lib.smartaccess.views;

import dagger.MembersInjector;

import de.torvatec.connected.lib.common.LoggedInViewModel;
import de.torvatec.connected.lib.common.MainView;
import de.torvatec.connected.lib.common.util.dialog.AlertDialogConfigFactory;
import de.torvatec.connected.lib.smartaccess.activation.ScreensPresenter;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

/**
 * Implements the raw MembersInjector, so the instance is cast in injectMembers. Any other type
 * throws ClassCastException.
 */
public final class EmergencyPeriodInformationActivityInjector implements MembersInjector
{
    private final Provider<MainView> baseActivityViewModelProvider;
    private final Provider<AlertDialogConfigFactory> alertDialogInformationFactoryProvider;
    private final Provider<rx.Observable<Boolean>> securedFlagObservableProvider;
    private final Provider<rx.subscriptions.CompositeSubscription> baseActivitySubscriptionsProvider;
    private final Provider<LoggedInViewModel> loggedInViewModelProvider;
    private final Provider<CompositeDisposable> disposablesProvider;
    private final Provider<ScreensPresenter> viewModelProvider;

    @Override
    public void injectMembers( Object instance )
    {
        injectFields( ( EmergencyPeriodInformationActivity ) instance );
    }

    public EmergencyPeriodInformationActivityInjector( Provider<MainView> baseActivityViewModelProvider, Provider<AlertDialogConfigFactory>
            alertDialogInformationFactoryProvider, Provider<rx.Observable<Boolean>> securedFlagObservableProvider, Provider<rx.subscriptions.CompositeSubscription>
                                                               baseActivitySubscriptionsProvider, Provider<LoggedInViewModel>
                                                               loggedInViewModelProvider, Provider<CompositeDisposable> disposablesProvider,
            Provider<ScreensPresenter> viewModelProvider )
    {
        // These checks run only with Java assertions enabled. Without them, a null provider
        // surfaces as a NullPointerException inside injectFields.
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

    public static MembersInjector<EmergencyPeriodInformationActivity> create( Provider<MainView> baseActivityViewModelProvider,
            Provider<AlertDialogConfigFactory>
                    alertDialogInformationFactoryProvider, Provider<rx.Observable<Boolean>> securedFlagObservableProvider, Provider<rx.subscriptions.CompositeSubscription>
                                                               baseActivitySubscriptionsProvider, Provider<LoggedInViewModel>
                                                               loggedInViewModelProvider, Provider<CompositeDisposable> disposablesProvider,
            Provider<ScreensPresenter> viewModelProvider )
    {
        // Static factory returning the injector typed for EmergencyPeriodInformationActivity.
        // Arguments pass straight through to the constructor in the same order.
        return new EmergencyPeriodInformationActivityInjector( baseActivityViewModelProvider, alertDialogInformationFactoryProvider, securedFlagObservableProvider, baseActivitySubscriptionsProvider, loggedInViewModelProvider, disposablesProvider,
                viewModelProvider );
    }

    public void injectFields( EmergencyPeriodInformationActivity instance )
    {
        // Rejects a null instance before any provider is called, so no provider runs for a failed
        // injection.
        if ( instance == null )
        {
            throw new NullPointerException( "Cannot inject members into a null reference" );
        }
        // The first five assignments fill the same fields, from the same provider types, as
        // SmartAccessShareAKeyActivityInjector does for its activity.
        instance.baseActivityViewModel = baseActivityViewModelProvider.get();
        instance.alertDialogInformationFactory = alertDialogInformationFactoryProvider.get();
        instance.securedFlagObservable = securedFlagObservableProvider.get();
        instance.baseActivitySubscriptions = baseActivitySubscriptionsProvider.get();
        instance.loggedInViewModel = loggedInViewModelProvider.get();
        // The CompositeDisposable is supplied by a provider here, unlike the fragment above, which
        // creates its own in a field initializer.
        instance.disposables = disposablesProvider.get();
        // Fills viewModel with a ScreensPresenter.
        instance.viewModel = viewModelProvider.get();
    }
}
