package de.torvatec.connected.lib.smartaccess.views;

import dagger.MembersInjector;

import de.torvatec.connected.lib.common.LoggedInViewModel;
import de.torvatec.connected.lib.common.MainView;
import de.torvatec.connected.lib.common.util.dialog.AlertDialogConfigFactory;
import de.torvatec.connected.lib.smartaccess.activation.ScreensPresenter;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

/**
 * Fills base-activity fields plus the disposables container and presenter of
 * EmergencyPeriodInformationActivity.
 */
public final class EmergencyPeriodInformationActivityInjector implements MembersInjector
{
    private final Provider<MainView> contextProvider;
    private final Provider<AlertDialogConfigFactory> analyticsProvider;
    private final Provider<rx.Observable<Boolean>> loginStatusProvider;
    private final Provider<rx.subscriptions.CompositeSubscription> routeSubjectProvider;
    private final Provider<LoggedInViewModel> eventBusProvider;
    private final Provider<CompositeDisposable> disposablesProvider;
    private final Provider<ScreensPresenter> viewModelProvider;

    @Override
    public void injectMembers( Object instance )
    {
        // A non-matching instance type throws ClassCastException.
        injectFields( ( EmergencyPeriodInformationActivity ) instance );
    }

    public EmergencyPeriodInformationActivityInjector( Provider<MainView> contextProvider, Provider<AlertDialogConfigFactory>
            analyticsProvider, Provider<rx.Observable<Boolean>> loginStatusProvider, Provider<rx.subscriptions.CompositeSubscription>
                                                               routeSubjectProvider, Provider<LoggedInViewModel>
                                                               eventBusProvider, Provider<CompositeDisposable> disposablesProvider,
            Provider<ScreensPresenter> viewModelProvider )
    {
        // Enforced only with assertions enabled.
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert analyticsProvider != null;
        this.analyticsProvider = analyticsProvider;
        assert loginStatusProvider != null;
        this.loginStatusProvider = loginStatusProvider;
        assert routeSubjectProvider != null;
        this.routeSubjectProvider = routeSubjectProvider;
        assert eventBusProvider != null;
        this.eventBusProvider = eventBusProvider;
        assert disposablesProvider != null;
        this.disposablesProvider = disposablesProvider;
        assert viewModelProvider != null;
        this.viewModelProvider = viewModelProvider;
    }

    public static MembersInjector<EmergencyPeriodInformationActivity> create( Provider<MainView> contextProvider,
            Provider<AlertDialogConfigFactory>
                    analyticsProvider, Provider<rx.Observable<Boolean>> loginStatusProvider, Provider<rx.subscriptions.CompositeSubscription>
                                                               routeSubjectProvider, Provider<LoggedInViewModel>
                                                               eventBusProvider, Provider<CompositeDisposable> disposablesProvider,
            Provider<ScreensPresenter> viewModelProvider )
    {
        return new EmergencyPeriodInformationActivityInjector( contextProvider, analyticsProvider, loginStatusProvider, routeSubjectProvider, eventBusProvider, disposablesProvider,
                viewModelProvider );
    }

    public void injectFields( EmergencyPeriodInformationActivity instance )
    {
        if ( instance == null )
        {
            throw new NullPointerException( "Cannot inject members into a null reference" );
        }
        instance.baseActivityViewModel = contextProvider.get();
        instance.alertDialogInformationFactory = analyticsProvider.get();
        instance.securedFlagObservable = loginStatusProvider.get();
        instance.baseActivitySubscriptions = routeSubjectProvider.get();
        instance.loggedInViewModel = eventBusProvider.get();
        // The container comes from the graph, so whether it is shared depends on its binding
        // scope.
        instance.disposables = disposablesProvider.get();
        instance.viewModel = viewModelProvider.get();
    }
}
