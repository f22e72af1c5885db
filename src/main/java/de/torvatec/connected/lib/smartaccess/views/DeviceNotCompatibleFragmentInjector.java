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
    private final Provider<PreconditionHandler> serviceProvider;
    private final Provider<SmartAccessService> permissionServiceProvider;
    private final Provider<IntentFactory> userProvider;
    private final Provider<ExtendScreenPresenter> viewModelProvider;
    private final Provider<ConnectivityStatus> trackerProvider;
    private final Provider<SmartAccessStorage> permissionHelperProvider;

    @Override
    public void injectMembers( Object instance )
    {
        // Raw-type entry point; a wrong instance type throws ClassCastException.
        injectFields( ( DeviceNotCompatibleFragment ) instance );
    }

    public DeviceNotCompatibleFragmentInjector( Provider<PreconditionHandler> serviceProvider,
            Provider<SmartAccessService> permissionServiceProvider, Provider<IntentFactory> userProvider,
            Provider<ExtendScreenPresenter> viewModelProvider, Provider<ConnectivityStatus> trackerProvider, Provider<SmartAccessStorage> permissionHelperProvider )
    {
        // Only checked when assertions are enabled.
        assert serviceProvider != null;
        this.serviceProvider = serviceProvider;
        assert permissionServiceProvider != null;
        this.permissionServiceProvider = permissionServiceProvider;
        assert userProvider != null;
        this.userProvider = userProvider;
        assert viewModelProvider != null;
        this.viewModelProvider = viewModelProvider;
        assert trackerProvider != null;
        this.trackerProvider = trackerProvider;
        assert permissionHelperProvider != null;
        this.permissionHelperProvider = permissionHelperProvider;
    }

    public static MembersInjector<DeviceNotCompatibleFragment> create( Provider<PreconditionHandler> serviceProvider,
            Provider<SmartAccessService> permissionServiceProvider, Provider<IntentFactory> userProvider,
            Provider<ExtendScreenPresenter> viewModelProvider, Provider<ConnectivityStatus> trackerProvider, Provider<SmartAccessStorage> permissionHelperProvider )
    {
        return new DeviceNotCompatibleFragmentInjector( serviceProvider, permissionServiceProvider, userProvider, viewModelProvider, trackerProvider, permissionHelperProvider );
    }

    public void injectFields( DeviceNotCompatibleFragment instance )
    {
        // Rejects null before any provider is invoked, so no provider work is wasted.
        if ( instance == null )
        {
            throw new NullPointerException( "Cannot inject members into a null reference" );
        }
        instance.preconditionHandler = serviceProvider.get();
        instance.smartAccessService = permissionServiceProvider.get();
        instance.externalRouter = userProvider.get();
        // viewModel must be set here before onViewCreated, which dereferences it.
        instance.viewModel = viewModelProvider.get();
        instance.tracker = trackerProvider.get();
        instance.permissionHelper = permissionHelperProvider.get();
    }
}
