package de.torvatec.connected.lib.injection2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Stateless factory that calls CarModule.provideImageLoader on every get().
 */
public final class ImageLoaderFactory implements Factory<unidentified analytics client (same SDK as com.e.a.b.a_2)> {
    /**
     * Holds no state, so create() can hand out this single instance.
     */
    private static final ImageLoaderFactory INSTANCE = new ImageLoaderFactory();

    @Override
    public unidentified analytics client (same SDK as com.e.a.b.a_2) get() {
        return Preconditions.checkNotNull(CarModule.provideImageLoader(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<unidentified analytics client (same SDK as com.e.a.b.a_2)> create() {
        return INSTANCE;
    }
}
