package de.torvatec.connected.lib.smartaccess.views;

import dagger.MembersInjector;

import de.torvatec.connected.lib.analytics.Analytics;
import de.torvatec.connected.lib.common.LoggedInViewModel;
import de.torvatec.connected.lib.common.MainView;
import de.torvatec.connected.lib.common.util.dialog.AlertDialogConfigFactory;
import de.torvatec.connected.lib.ah.intent.IntentFactory;
import de.torvatec.connected.lib.smartaccess.slots.SmartAccessStringProvider;
import de.torvatec.connected.lib.smartaccess.access.helpers.InviteView;
import de.torvatec.connected.lib.smartaccess.activation.SmartAccessView;

import javax.inject.Provider;

/**
 * Fills the base-activity fields and the share-a-key fields of SmartAccessShareAKeyActivity from
 * ten providers, one field each.
 */
public final class SmartAccessShareAKeyActivityInjector implements MembersInjector
{
    private final Provider<MainView> contextProvider;
    private final Provider<AlertDialogConfigFactory> analyticsProvider;
    private final Provider<rx.Observable<Boolean>> loginStatusProvider;
    private final Provider<rx.subscriptions.CompositeSubscription> routeSubjectProvider;
    private final Provider<LoggedInViewModel> eventBusProvider;
    private final Provider<SmartAccessView> stateProvider;
    private final Provider<SmartAccessStringProvider> shareKeyProvider;
    private final Provider<InviteView> brandProvider;
    private final Provider<IntentFactory> notificationProvider;
    private final Provider<Analytics> vehicleProvider;

    @Override
    public void injectMembers( Object instance )
    {
        // Any instance type other than SmartAccessShareAKeyActivity throws ClassCastException
        // here.
        injectFields( ( SmartAccessShareAKeyActivity ) instance );
    }

    public SmartAccessShareAKeyActivityInjector( Provider<MainView> contextProvider, Provider<AlertDialogConfigFactory>
            analyticsProvider, Provider<rx.Observable<Boolean>> loginStatusProvider, Provider<rx.subscriptions.CompositeSubscription>
                                                         routeSubjectProvider,
            Provider<LoggedInViewModel> eventBusProvider, Provider<SmartAccessView> stateProvider,
            Provider<SmartAccessStringProvider> shareKeyProvider, Provider<InviteView> brandProvider,
            Provider<IntentFactory> notificationProvider, Provider<Analytics> vehicleProvider )
    {
        // Assertions are skipped unless enabled, so these checks do not guard production builds.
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
        assert stateProvider != null;
        this.stateProvider = stateProvider;
        assert shareKeyProvider != null;
        this.shareKeyProvider = shareKeyProvider;
        assert brandProvider != null;
        this.brandProvider = brandProvider;
        assert notificationProvider != null;
        this.notificationProvider = notificationProvider;
        assert vehicleProvider != null;
        this.vehicleProvider = vehicleProvider;
    }

    public static MembersInjector<SmartAccessShareAKeyActivity> create( Provider<MainView> contextProvider,
            Provider<AlertDialogConfigFactory>
                    analyticsProvider, Provider<rx.Observable<Boolean>> loginStatusProvider, Provider<rx.subscriptions.CompositeSubscription>
                                                         routeSubjectProvider,
            Provider<LoggedInViewModel> eventBusProvider, Provider<SmartAccessView> stateProvider,
            Provider<SmartAccessStringProvider> shareKeyProvider, Provider<InviteView> brandProvider,
            Provider<IntentFactory> notificationProvider, Provider<Analytics> vehicleProvider )
    {
        // Argument order must match the constructor exactly; several providers share type shapes
        // only through generics, so a swap may still compile.
        return new SmartAccessShareAKeyActivityInjector( contextProvider, analyticsProvider, loginStatusProvider, routeSubjectProvider, eventBusProvider, stateProvider,
                shareKeyProvider, brandProvider, notificationProvider, vehicleProvider );
    }

    public void injectFields( SmartAccessShareAKeyActivity instance )
    {
        if ( instance == null )
        {
            throw new NullPointerException( "Cannot inject members into a null reference" );
        }
        // The first five assignments fill fields common to base activities; the rest are specific
        // to this screen.
        instance.baseActivityViewModel = contextProvider.get();
        instance.alertDialogInformationFactory = analyticsProvider.get();
        instance.securedFlagObservable = loginStatusProvider.get();
        instance.baseActivitySubscriptions = routeSubjectProvider.get();
        instance.loggedInViewModel = eventBusProvider.get();
        instance.viewModel = stateProvider.get();
        instance.smartAccessService = shareKeyProvider.get();
        instance.connectedDriveIdWatcher = brandProvider.get();
        instance.externalRouter = notificationProvider.get();
        instance.analyticsSender = vehicleProvider.get();
    }
}
