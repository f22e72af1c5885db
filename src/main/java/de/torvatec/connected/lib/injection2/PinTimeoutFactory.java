/*
 * Supplies the PIN screen timeout by reading it from the provider's Resources through
 * PinModule.pinScreenTimeoutMillis, once per call.
 */
package de.torvatec.connected.lib.injection2;

public final class PinTimeoutFactory implements dagger.internal.Factory {
    private final javax.inject.Provider<android.content.res.Resources> resourcesProvider;
    
    public PinTimeoutFactory(javax.inject.Provider<android.content.res.Resources> resourcesProvider) {
        super();
        assert (resourcesProvider != null);
        this.resourcesProvider = resourcesProvider;
    }
    
    @java.lang.Override()
    public Object get() {
        return providePinTimeout();
    }
    
    public java.lang.Integer providePinTimeout() {
        // getInteger's int is boxed, so the null check cannot trip; only a missing resource fails,
        // with Resources.NotFoundException.
        return dagger.internal.Preconditions.checkNotNull(PinModule.pinScreenTimeoutMillis(resourcesProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
    
    public static dagger.internal.Factory<java.lang.Integer> create(javax.inject.Provider<android.content.res.Resources> resourcesProvider) {
        return new PinTimeoutFactory(resourcesProvider);
    }
}
