/*
 * Produces AnalyticsManager values through the static CarModule.provideDefaultFeature, using a
 * single shared factory object.
 */
package de.torvatec.connected.lib.injection2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.torvatec.connected.lib.analytics.AnalyticsManager;

/**
 * <p>
 * A provide instance for the Analytics manager.
 * </p>
 */

public final class SingletonProvider implements Factory<AnalyticsManager> {
    /**
     * Created eagerly and holding no state, so create() can hand the same factory to every caller.
     */
    private static final SingletonProvider INSTANCE = new SingletonProvider();


    @Override
    public AnalyticsManager get() {
        return provide();
    }

    public AnalyticsManager provide() {
        // Only the factory is shared: each call still runs provideDefaultFeature, which creates a
        // new TelemetryAnalyticsManager.
        return Preconditions.checkNotNull(CarModule.provideDefaultFeature(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<AnalyticsManager> create() {
        return INSTANCE;
    }
}
