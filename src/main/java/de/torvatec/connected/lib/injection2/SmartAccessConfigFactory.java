/*
 * Wraps the module's provideSmartAccessExpiryConfig as a SmartAccessRequiredKeys factory that
 * needs no providers, so each get is a plain module call.
 */
package de.torvatec.connected.lib.injection2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.smartaccess.access.keys.SmartAccessRequiredKeys;

public final class SmartAccessConfigFactory implements Factory<SmartAccessRequiredKeys> {
    private final SmartAccessModule module;

    public SmartAccessConfigFactory(SmartAccessModule module) {
        // assert only checks when the JVM has assertions enabled. Otherwise a null module is
        // stored and the failure shows up as a NullPointerException in get.
        assert module != null;
        this.module = module;
    }

    @Override
    public SmartAccessRequiredKeys get() {
        return Preconditions.checkNotNull(module.provideSmartAccessExpiryConfig(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<SmartAccessRequiredKeys> create(SmartAccessModule module) {
        return new SmartAccessConfigFactory(module);
    }
}
