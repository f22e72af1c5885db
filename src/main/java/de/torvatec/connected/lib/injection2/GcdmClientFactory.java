/*
 * Supplies an AccountMarketUpdateRequestFactory from GcdmModule.createGcdmClient. Having no
 * inputs, it shares one static instance of this factory through create.
 */
package de.torvatec.connected.lib.injection2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.apis.gcdm.dto.registration.AccountMarketUpdateRequestFactory;

public final class GcdmClientFactory
        implements Factory
{
    private static final GcdmClientFactory INSTANCE = new GcdmClientFactory();
    
    @Override
    public Object get()
    {
        return provideGcdmClient();
    }
    
    public AccountMarketUpdateRequestFactory provideGcdmClient()
    {
        // Each call asks GcdmModule again, which constructs a new
        // AccountMarketUpdateRequestFactoryImpl, so no result is shared between calls.
        return Preconditions.checkNotNull(GcdmModule.createGcdmClient(), "Cannot return null from a non-@Nullable @Provides method");
    }
    
    public static Factory<AccountMarketUpdateRequestFactory> create()
    {
        return INSTANCE;
    }
    
}
