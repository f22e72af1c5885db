/*
 * Follows the same provider-to-field pattern as the other injectors in this package. The four
 * providers are stored once, and each injectFields call takes one value from each and assigns it.
 * Each get() runs per call, so the provider bindings decide whether the fragment receives shared
 * or fresh objects.
 */
package de.torvatec.connected.lib.smartaccess.views;

import dagger.MembersInjector;

import de.torvatec.connected.lib.ah.intent.IntentFactory;
import de.torvatec.connected.lib.smartaccess.services.PreconditionHandler;
import de.torvatec.connected.lib.smartaccess.services.SmartAccessService;
import de.torvatec.connected.lib.smartaccess.activation.SmartAccessScreenPresenter;

import javax.inject.Provider;

/**
 * Fills the injectable fields of SmartAccessSetupDigitalKeyFragment from four providers; the
 * pairing is fixed by injectFields.
 */
public final class SmartAccessInjector implements MembersInjector
{
    private final Provider<PreconditionHandler> preconditionHandlerProvider;
    private final Provider<SmartAccessService> smartAccessServiceProvider;
    private final Provider<IntentFactory> externalRouterProvider;
    private final Provider<SmartAccessScreenPresenter> viewModelProvider;

    @Override
    public void injectMembers( Object instance )
    {
        // The raw MembersInjector hands over Object, so the cast throws ClassCastException for any
        // other type.
        injectFields( ( SmartAccessSetupDigitalKeyFragment ) instance );
    }

    public SmartAccessInjector( Provider<PreconditionHandler> preconditionHandlerProvider,
            Provider<SmartAccessService> smartAccessServiceProvider, Provider<IntentFactory> externalRouterProvider,
            Provider<SmartAccessScreenPresenter> viewModelProvider )
    {
        // These checks run only with Java assertions enabled. Otherwise a null provider fails
        // later, when injectFields calls get() on it.
        assert preconditionHandlerProvider != null;
        this.preconditionHandlerProvider = preconditionHandlerProvider;
        assert smartAccessServiceProvider != null;
        this.smartAccessServiceProvider = smartAccessServiceProvider;
        assert externalRouterProvider != null;
        this.externalRouterProvider = externalRouterProvider;
        assert viewModelProvider != null;
        this.viewModelProvider = viewModelProvider;
    }

    public static MembersInjector<SmartAccessSetupDigitalKeyFragment> create( Provider<PreconditionHandler> preconditionHandlerProvider,
            Provider<SmartAccessService> smartAccessServiceProvider, Provider<IntentFactory> externalRouterProvider,
            Provider<SmartAccessScreenPresenter> viewModelProvider )
    {
        // Returns the injector typed as MembersInjector<SmartAccessSetupDigitalKeyFragment>.
        return new SmartAccessInjector( preconditionHandlerProvider, smartAccessServiceProvider, externalRouterProvider, viewModelProvider );
    }

    public void injectFields( SmartAccessSetupDigitalKeyFragment instance )
    {
        // A null instance fails here, before any provider is called.
        if ( instance == null )
        {
            throw new NullPointerException( "Cannot inject members into a null reference" );
        }
        // The first three assignments match those of DeviceNotCompatibleFragmentInjector; only the
        // viewModel type differs.
        instance.preconditionHandler = preconditionHandlerProvider.get();
        instance.smartAccessService = smartAccessServiceProvider.get();
        instance.externalRouter = externalRouterProvider.get();
        instance.viewModel = viewModelProvider.get();
    }
}
