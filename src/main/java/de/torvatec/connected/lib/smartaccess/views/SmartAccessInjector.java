package de.torvatec.connected.lib.smartaccess.views;

import dagger.MembersInjector;

import de.torvatec.connected.lib.ah.intent.IntentFactory;
import de.torvatec.connected.lib.smartaccess.services.PreconditionHandler;
import de.torvatec.connected.lib.smartaccess.services.SmartAccessService;
import de.torvatec.connected.lib.smartaccess.activation.SmartAccessScreenPresenter;

import javax.inject.Provider;

/**
 * Fills the injectable fields of SmartAccessSetupDigitalKeyFragment from four providers. Field
 * names do not match provider names, so the pairing is fixed by injectFields alone.
 */
public final class SmartAccessInjector implements MembersInjector
{
    private final Provider<PreconditionHandler> serviceProvider;
    private final Provider<SmartAccessService> permissionServiceProvider;
    private final Provider<IntentFactory> userProvider;
    private final Provider<SmartAccessScreenPresenter> slotProvider;

    @Override
    public void injectMembers( Object instance )
    {
        // The raw MembersInjector hands in Object; any other type fails here with
        // ClassCastException.
        injectFields( ( SmartAccessSetupDigitalKeyFragment ) instance );
    }

    public SmartAccessInjector( Provider<PreconditionHandler> serviceProvider,
            Provider<SmartAccessService> permissionServiceProvider, Provider<IntentFactory> userProvider,
            Provider<SmartAccessScreenPresenter> slotProvider )
    {
        // These null checks only run with assertions enabled; otherwise a null provider surfaces
        // as a NullPointerException on injection.
        assert serviceProvider != null;
        this.serviceProvider = serviceProvider;
        assert permissionServiceProvider != null;
        this.permissionServiceProvider = permissionServiceProvider;
        assert userProvider != null;
        this.userProvider = userProvider;
        assert slotProvider != null;
        this.slotProvider = slotProvider;
    }

    public static MembersInjector<SmartAccessSetupDigitalKeyFragment> create( Provider<PreconditionHandler> serviceProvider,
            Provider<SmartAccessService> permissionServiceProvider, Provider<IntentFactory> userProvider,
            Provider<SmartAccessScreenPresenter> slotProvider )
    {
        return new SmartAccessInjector( serviceProvider, permissionServiceProvider, userProvider, slotProvider );
    }

    public void injectFields( SmartAccessSetupDigitalKeyFragment instance )
    {
        // Injecting into null is rejected explicitly before any provider is called.
        if ( instance == null )
        {
            throw new NullPointerException( "Cannot inject members into a null reference" );
        }
        // Each get() is called once per injection, so the scope of each binding decides whether
        // instances are shared.
        instance.preconditionHandler = serviceProvider.get();
        instance.smartAccessService = permissionServiceProvider.get();
        instance.externalRouter = userProvider.get();
        instance.viewModel = slotProvider.get();
    }
}
