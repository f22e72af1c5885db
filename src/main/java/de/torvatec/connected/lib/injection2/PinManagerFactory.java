/*
 * Produces an AppLockManager on each request by pulling PIN storage, analytics, the timeout and an
 * AppLockStateListener from their providers and passing them to the static
 * PinModule.createPinManager. Because that method is static, no module object is held. The four
 * providers are fixed at construction and queried again on every call, so each get returns the new
 * manager createPinManager builds.
 */
package de.torvatec.connected.lib.injection2;

public final class PinManagerFactory implements dagger.internal.Factory {
    private final javax.inject.Provider<de.torvatec.connected.lib.pin.storage.PinStorage> pinStorageProvider;
    private final javax.inject.Provider<de.torvatec.connected.lib.analytics.Analytics> analyticsProvider;
    /**
     * Boxed Integer handed to createPinManager's pinScreenTimeoutMillis parameter.
     */
    private final javax.inject.Provider<java.lang.Integer> timeoutProvider;
    private final javax.inject.Provider<de.torvatec.connected.lib.common.services.AppLockStateListener> appLockStateListenerProvider;
    
    public PinManagerFactory(javax.inject.Provider<de.torvatec.connected.lib.pin.storage.PinStorage> pinStorageProvider,
            javax.inject.Provider<de.torvatec.connected.lib.analytics.Analytics> analyticsProvider, javax.inject.Provider<java.lang.Integer> timeoutProvider, javax.inject.Provider<de.torvatec.connected.lib.common.services.AppLockStateListener> appLockStateListenerProvider) {
        super();
        // Checked only when assertions are enabled; with them off, a null provider is accepted and
        // fails at the first get.
        assert (pinStorageProvider != null);
        this.pinStorageProvider = pinStorageProvider;
        assert (analyticsProvider != null);
        this.analyticsProvider = analyticsProvider;
        assert (timeoutProvider != null);
        this.timeoutProvider = timeoutProvider;
        assert (appLockStateListenerProvider != null);
        this.appLockStateListenerProvider = appLockStateListenerProvider;
    }
    
    @java.lang.Override()
    public Object get() {
        return providePinManager();
    }
    
    public de.torvatec.connected.lib.pin.managers.AppLockManager providePinManager() {
        // Arguments follow createPinManager's order: storage, analytics, timeout, listener; a null
        // result would throw a NullPointerException with this message.
        return dagger.internal.Preconditions.checkNotNull(de.torvatec.connected.lib.injection2.PinModule.createPinManager(pinStorageProvider.get(), analyticsProvider.get(), timeoutProvider.get(), appLockStateListenerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
    
    public static dagger.internal.Factory<de.torvatec.connected.lib.pin.managers.AppLockManager> create(javax.inject.Provider<de.torvatec.connected.lib.pin.storage.PinStorage> pinStorageProvider,
            javax.inject.Provider<de.torvatec.connected.lib.analytics.Analytics> analyticsProvider, javax.inject.Provider<java.lang.Integer> timeoutProvider, javax.inject.Provider<de.torvatec.connected.lib.common.services.AppLockStateListener> appLockStateListenerProvider) {
        return new PinManagerFactory(pinStorageProvider, analyticsProvider, timeoutProvider, appLockStateListenerProvider);
    }
}
