/*
 * Supplies an Application Insights TelemetryClient from the static CarModule.provideImageLoader.
 * Because the factory is stateless, one instance is shared.
 */
package de.torvatec.connected.lib.injection2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ImageLoaderFactory implements Factory<com.microsoft.applicationinsights.library.TelemetryClient> {
    private static final ImageLoaderFactory INSTANCE = new ImageLoaderFactory();

    @Override
    public com.microsoft.applicationinsights.library.TelemetryClient get() {
        // Calls provideImageLoader on every get(); a null return throws NullPointerException with
        // the given message.
        return Preconditions.checkNotNull(CarModule.provideImageLoader(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<com.microsoft.applicationinsights.library.TelemetryClient> create() {
        return INSTANCE;
    }
}
