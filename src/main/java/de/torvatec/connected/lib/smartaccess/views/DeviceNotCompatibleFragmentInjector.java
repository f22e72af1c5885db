package de.torvatec.connected.lib.smartaccess.views;

import dagger.MembersInjector;

import de.torvatec.connected.lib.common.connectivity.ConnectivityStatus;
import de.torvatec.connected.lib.ah.intent.IntentFactory;
import de.torvatec.connected.lib.smartaccess.services.PreconditionHandler;
import de.torvatec.connected.lib.smartaccess.services.SmartAccessService;
import de.torvatec.connected.lib.smartaccess.storage.SmartAccessStorage;
import de.torvatec.connected.lib.smartaccess.activation.ExtendScreenPresenter;

import javax.inject.Provider;

/**
 * Fills DeviceNotCompatibleFragment: three base fragment fields followed by the presenter,
 * connectivity status and storage fields the fragment declares.
 */
public final class DeviceNotCompatibleFragmentInjector implements MembersInjector
{
    private final Provider<PreconditionHandler> preconditionHandlerProvider;
    private final Provider<SmartAccessService> smartAccessServiceProvider;
    private final Provider<IntentFactory> externalRouterProvider;
    private final Provider<ExtendScreenPresenter> viewModelProvider;
    private final Provider<ConnectivityStatus> trackerProvider;
    private final Provider<SmartAccessStorage> permissionHelperProvider;

    @Override
    public void injectMembers( Object instance )
    {
        // Raw-type entry point; a wrong instance type throws ClassCastException.
        injectFields( ( DeviceNotCompatibleFragment ) instance );
    }

    public DeviceNotCompatibleFragmentInjector( Provider<PreconditionHandler> preconditionHandlerProvider,
            Provider<SmartAccessService> smartAccessServiceProvider, Provider<IntentFactory> externalRouterProvider,
            Provider<ExtendScreenPresenter> viewModelProvider, Provider<ConnectivityStatus> trackerProvider, Provider<SmartAccessStorage> permissionHelperProvider )
    {
        // Only checked when assertions are enabled.
        assert preconditionHandlerProvider != null;
        this.preconditionHandlerProvider = preconditionHandlerProvider;
        assert smartAccessServiceProvider != null;
        this.smartAccessServiceProvider = smartAccessServiceProvider;
        assert externalRouterProvider != null;
        this.externalRouterProvider = externalRouterProvider;
        assert viewModelProvider != null;
        this.viewModelProvider = viewModelProvider;
        assert trackerProvider != null;
        this.trackerProvider = trackerProvider;
        assert permissionHelperProvider != null;
        this.permissionHelperProvider = permissionHelperProvider;
    }

    public static MembersInjector<DeviceNotCompatibleFragment> create( Provider<PreconditionHandler> preconditionHandlerProvider,
            Provider<SmartAccessService> smartAccessServiceProvider, Provider<IntentFactory> externalRouterProvider,
            Provider<ExtendScreenPresenter> viewModelProvider, Provider<ConnectivityStatus> trackerProvider, Provider<SmartAccessStorage> permissionHelperProvider )
    {
        return new DeviceNotCompatibleFragmentInjector( preconditionHandlerProvider, smartAccessServiceProvider, externalRouterProvider, viewModelProvider, trackerProvider, permissionHelperProvider );
    }

    public void injectFields( DeviceNotCompatibleFragment instance )
    {
        // Rejects null before any provider is invoked, so no provider work is wasted.
        if ( instance == null )
        {
            throw new NullPointerException( "Cannot inject members into a null reference" );
        }
        instance.preconditionHandler = preconditionHandlerProvider.get();
        instance.smartAccessService = smartAccessServiceProvider.get();
        instance.externalRouter = externalRouterProvider.get();
        // viewModel must be set here before onViewCreated, which dereferences it.
        instance.viewModel = viewModelProvider.get();
        instance.tracker = trackerProvider.get();
        instance.permissionHelper = permissionHelperProvider.get();
    }
}
