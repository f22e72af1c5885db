/*
 * Builds an AppDynamicsToggleSource on each request. The untyped get delegates to
 * provideFeatureInstrumentation, which pulls one value from each of its three providers and passes
 * them to InstrumentationModule.provideFeatureInstrumentation in agent, toggle repository,
 * tracking settings order. The module and providers are fixed at construction and nothing else is
 * kept. Every call therefore asks the providers again and returns whatever new object the module
 * builds.
 */
package de.torvatec.connected.lib.injection2;

public final class FeatureInstrumentationFactory implements dagger.internal.Factory {
    private final InstrumentationModule module;
    private final javax.inject.Provider<de.torvatec.connected.lib.appdynamics.AppDynamicsAgent> appDynamicsAgentProvider;
    private final javax.inject.Provider<de.torvatec.connected.lib.featuretoggle.ToggleRepository> featureToggleManagerProvider;
    private final javax.inject.Provider<de.torvatec.connected.lib.legal.tracking.TrackingSettings> trackingSettingsProvider;

    public FeatureInstrumentationFactory(
            de.torvatec.connected.lib.injection2.InstrumentationModule module,
            javax.inject.Provider<de.torvatec.connected.lib.appdynamics.AppDynamicsAgent> appDynamicsAgentProvider, javax.inject.Provider<de.torvatec.connected.lib.featuretoggle.ToggleRepository> featureToggleManagerProvider, javax.inject.Provider<de.torvatec.connected.lib.legal.tracking.TrackingSettings> trackingSettingsProvider) {
        super();
        // Java asserts run only when assertions are enabled; otherwise a null module or provider
        // is stored and surfaces later as a NullPointerException inside
        // provideFeatureInstrumentation.
        assert (module != null);
        this.module = module;
        assert (appDynamicsAgentProvider != null);
        this.appDynamicsAgentProvider = appDynamicsAgentProvider;
        assert (featureToggleManagerProvider != null);
        this.featureToggleManagerProvider = featureToggleManagerProvider;
        assert (trackingSettingsProvider != null);
        this.trackingSettingsProvider = trackingSettingsProvider;
    }
    
    /**
     * Returns Object because Factory is implemented raw; callers wanting the typed result use
     * provideFeatureInstrumentation or the typed Factory from create.
     */
    @java.lang.Override()
    public Object get() {
        return provideFeatureInstrumentation();
    }
    
    public de.torvatec.connected.lib.appdynamics.AppDynamicsToggleSource provideFeatureInstrumentation() {
        // A null from the module makes checkNotNull throw a NullPointerException with this
        // message; the module method shown constructs a new observer, so that path is not reached
        // with it.
        return dagger.internal.Preconditions.checkNotNull(module.provideFeatureInstrumentation(appDynamicsAgentProvider.get(), featureToggleManagerProvider.get(), trackingSettingsProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
    
    public static dagger.internal.Factory<de.torvatec.connected.lib.appdynamics.AppDynamicsToggleSource> create(de.torvatec.connected.lib.injection2.InstrumentationModule module, javax.inject.Provider<de.torvatec.connected.lib.appdynamics.AppDynamicsAgent> appDynamicsAgentProvider, javax.inject.Provider<de.torvatec.connected.lib.featuretoggle.ToggleRepository> featureToggleManagerProvider, javax.inject.Provider<de.torvatec.connected.lib.legal.tracking.TrackingSettings> trackingSettingsProvider) {
        return new FeatureInstrumentationFactory(module, appDynamicsAgentProvider, featureToggleManagerProvider, trackingSettingsProvider);
    }
}
