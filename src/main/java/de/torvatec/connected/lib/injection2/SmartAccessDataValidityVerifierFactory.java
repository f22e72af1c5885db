/*
 * Hands a TimestampCacheImpl from cacheProvider to provideSmartAccessDataValidityVerifier and
 * returns the result typed as TimestampCache. Each get pulls from cacheProvider again. Whether
 * callers share one cache depends on that provider and on the module method.
 */
package de.torvatec.connected.lib.injection2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.smartaccess.repository.TimestampCache;
import de.torvatec.connected.lib.smartaccess.repository.TimestampCacheImpl;

import javax.inject.Provider;

public final class SmartAccessDataValidityVerifierFactory implements Factory<TimestampCache> {
    private final SmartAccessModule module;
    private final Provider<TimestampCacheImpl> cacheProvider;

    public SmartAccessDataValidityVerifierFactory(SmartAccessModule module, Provider<TimestampCacheImpl> cacheProvider) {
        assert module != null;
        this.module = module;
        assert cacheProvider != null;
        this.cacheProvider = cacheProvider;
    }

    @Override
    public TimestampCache get() {
        // A null return is rejected here with NullPointerException, so consumers of TimestampCache
        // always get a non-null value.
        return Preconditions.checkNotNull(module.provideSmartAccessDataValidityVerifier(cacheProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<TimestampCache> create(SmartAccessModule module, Provider<TimestampCacheImpl> cacheProvider) {
        return new SmartAccessDataValidityVerifierFactory(module, cacheProvider);
    }
}
