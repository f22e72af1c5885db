/*
 * Fills six fields of a DeviceNotCompatibleFragment from providers. create or the constructor
 * stores the providers once, and each injectMembers or injectFields call asks every provider for a
 * value and assigns it. Each call invokes get() once per provider, so whether the fragment
 * receives a shared or a fresh object depends on how that provider is bound.
 */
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
 * Implements the raw MembersInjector, so injectMembers takes Object and casts it. Passing anything
 * other than a DeviceNotCompatibleFragment throws ClassCastException.
 */
public final class DeviceNotCompatibleFragmentInjector implements MembersInjector
{
    private final Provider<PreconditionHandler> preconditionHandlerProvider;
    private final Provider<SmartAccessService> smartAccessServiceProvider;
    private final Provider<IntentFactory> externalRouterProvider;
    private final Provider<ExtendScreenPresenter> viewModelProvider;
    private final Provider<ConnectivityStatus> connectivityStatusProvider;
    private final Provider<SmartAccessStorage> smartAccessStorageProvider;

    @Override
    public void injectMembers( Object instance )
    {
        injectFields( ( DeviceNotCompatibleFragment ) instance );
    }

    public DeviceNotCompatibleFragmentInjector( Provider<PreconditionHandler> preconditionHandlerProvider,
            Provider<SmartAccessService> smartAccessServiceProvider, Provider<IntentFactory> externalRouterProvider,
            Provider<ExtendScreenPresenter> viewModelProvider, Provider<ConnectivityStatus> connectivityStatusProvider, Provider<SmartAccessStorage> smartAccessStorageProvider )
    {
        // Java assert statements run only when assertions are enabled. Otherwise a null provider
        // is stored and fails with NullPointerException only when injectFields calls get().
        assert preconditionHandlerProvider != null;
        this.preconditionHandlerProvider = preconditionHandlerProvider;
        assert smartAccessServiceProvider != null;
        this.smartAccessServiceProvider = smartAccessServiceProvider;
        assert externalRouterProvider != null;
        this.externalRouterProvider = externalRouterProvider;
        assert viewModelProvider != null;
        this.viewModelProvider = viewModelProvider;
        assert connectivityStatusProvider != null;
        this.connectivityStatusProvider = connectivityStatusProvider;
        assert smartAccessStorageProvider != null;
        this.smartAccessStorageProvider = smartAccessStorageProvider;
    }

    public static MembersInjector<DeviceNotCompatibleFragment> create( Provider<PreconditionHandler> preconditionHandlerProvider,
            Provider<SmartAccessService> smartAccessServiceProvider, Provider<IntentFactory> externalRouterProvider,
            Provider<ExtendScreenPresenter> viewModelProvider, Provider<ConnectivityStatus> connectivityStatusProvider, Provider<SmartAccessStorage> smartAccessStorageProvider )
    {
        // Returns the injector typed as MembersInjector<DeviceNotCompatibleFragment>; it only
        // calls the constructor.
        return new DeviceNotCompatibleFragmentInjector( preconditionHandlerProvider, smartAccessServiceProvider, externalRouterProvider, viewModelProvider, connectivityStatusProvider, smartAccessStorageProvider );
    }

    public void injectFields( DeviceNotCompatibleFragment instance )
    {
        // A null instance fails with this message before any provider is asked.
        if ( instance == null )
        {
            throw new NullPointerException( "Cannot inject members into a null reference" );
        }
        // The first three assignments go to fields the fragment inherits, since it does not
        // declare them itself.
        instance.preconditionHandler = preconditionHandlerProvider.get();
        instance.smartAccessService = smartAccessServiceProvider.get();
        instance.externalRouter = externalRouterProvider.get();
        // The fragment's onViewCreated and onResume use viewModel without a null check, so this
        // assignment must happen before the view is created.
        instance.viewModel = viewModelProvider.get();
        instance.connectivityStatus = connectivityStatusProvider.get();
        instance.smartAccessStorage = smartAccessStorageProvider.get();
    }
}
