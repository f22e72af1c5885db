/*
 * Supplies a LockManager by taking one AppLockManager from its provider and passing it to the
 * static PinModule.createPinService; get and providePinService do the same, the first untyped.
 */
package de.torvatec.connected.lib.injection2;

public final class PinServiceFactory implements dagger.internal.Factory {
    private final javax.inject.Provider<de.torvatec.connected.lib.pin.managers.AppLockManager> appLockManagerProvider;
    
    public PinServiceFactory(javax.inject.Provider<de.torvatec.connected.lib.pin.managers.AppLockManager> appLockManagerProvider) {
        super();
        assert (appLockManagerProvider != null);
        this.appLockManagerProvider = appLockManagerProvider;
    }
    
    @java.lang.Override()
    public Object get() {
        return providePinService();
    }
    
    public de.torvatec.connected.lib.pin.managers.LockManager providePinService() {
        // The provider is asked again on every call; if it returns a fresh manager each time, each
        // LockManager wraps a different one.
        return dagger.internal.Preconditions.checkNotNull(PinModule.createPinService(appLockManagerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
    
    public static dagger.internal.Factory<de.torvatec.connected.lib.pin.managers.LockManager> create(javax.inject.Provider<de.torvatec.connected.lib.pin.managers.AppLockManager> appLockManagerProvider) {
        return new PinServiceFactory(appLockManagerProvider);
    }
}
