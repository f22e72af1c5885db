/*
 * Provides a ProactiveCarSource by taking the proactive car API from its provider and passing it
 * to ServiceModule.createProactiveCarDataService. The module instance is held directly rather than
 * through a provider, so every source this factory builds comes from the same ServiceModule.
 */
package de.torvatec.connected.lib.injection2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.activity_screen.proactive.ProactiveCarSource;
import de.torvatec.connected.lib.apis.proactivecar.IProactiveCarApi;
import javax.inject.Provider;

public final class DataServiceFactory
        implements Factory
{
    private final ServiceModule serviceModule;
    
    private final Provider<IProactiveCarApi> proactiveCarApiProvider;
    
    @Override
    public Object get()
    {
        return provideDataService();
    }
    
    /**
     * The asserts check only with assertions enabled; otherwise a null argument surfaces later,
     * when provideDataService uses it.
     */
    public DataServiceFactory(ServiceModule serviceModule, Provider<IProactiveCarApi> proactiveCarApiProvider)
    {
        assert serviceModule != null;
        this.serviceModule = serviceModule;
        assert proactiveCarApiProvider != null;
        this.proactiveCarApiProvider = proactiveCarApiProvider;
    }
    
    public ProactiveCarSource provideDataService()
    {
        // The module rejects a null API from the provider, and checkNotNull here rejects a null
        // source returned by the module.
        return Preconditions.checkNotNull(serviceModule.createProactiveCarDataService(proactiveCarApiProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }
    
    public static Factory<ProactiveCarSource> create(ServiceModule serviceModule, Provider<IProactiveCarApi> proactiveCarApiProvider)
    {
        return new DataServiceFactory(serviceModule, proactiveCarApiProvider);
    }
    
}
