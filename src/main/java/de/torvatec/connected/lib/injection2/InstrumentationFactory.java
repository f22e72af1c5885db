/*
 * Builds an AppDynamicsAgent on each request by pulling Resources and the ConnectedApp from their
 * providers and handing them to InstrumentationModule.provideInstrumentation; get is the untyped
 * entry point and create returns a typed Factory. Because that module method constructs a
 * DefaultAppDynamicsAgent with new, each call yields a distinct agent.
 */
package de.torvatec.connected.lib.injection2;

public final class InstrumentationFactory implements dagger.internal.Factory {
    private final InstrumentationModule module;
    private final javax.inject.Provider<android.content.res.Resources> resourcesProvider;
    private final javax.inject.Provider<de.torvatec.connected.lib.ConnectedApp> connectedAppProvider;
    
    public InstrumentationFactory(de.torvatec.connected.lib.injection2.InstrumentationModule module,
            javax.inject.Provider<android.content.res.Resources> resourcesProvider, javax.inject.Provider<de.torvatec.connected.lib.ConnectedApp> connectedAppProvider) {
        super();
        // These checks run only with assertions enabled, so in normal runs a null argument is kept
        // and fails on the first get.
        assert (module != null);
        this.module = module;
        assert (resourcesProvider != null);
        this.resourcesProvider = resourcesProvider;
        assert (connectedAppProvider != null);
        this.connectedAppProvider = connectedAppProvider;
    }
    
    @java.lang.Override()
    public Object get() {
        return provideInstrumentation();
    }
    
    public de.torvatec.connected.lib.appdynamics.AppDynamicsAgent provideInstrumentation() {
        // Argument order must match provideInstrumentation: resources first, then the application.
        return dagger.internal.Preconditions.checkNotNull(module.provideInstrumentation(resourcesProvider.get(), connectedAppProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
    
    public static dagger.internal.Factory<de.torvatec.connected.lib.appdynamics.AppDynamicsAgent> create(de.torvatec.connected.lib.injection2.InstrumentationModule module,
            javax.inject.Provider<android.content.res.Resources> resourcesProvider, javax.inject.Provider<de.torvatec.connected.lib.ConnectedApp> connectedAppProvider) {
        return new InstrumentationFactory(module, resourcesProvider, connectedAppProvider);
    }
}
