package de.torvatec.connected.lib.common.util;

import androidx.annotation.NonNull;

/**
 * Factory class which creates an instance of type {@link RegionMapper} suitable for region extraction.
 */
public final class RegionMapperProvider implements dagger.internal.Factory
{
    private static final RegionMapperProvider INSTANCE = new RegionMapperProvider();

    @Override
    public Object get()
    {
        return create();
    }

    /**
     * Creates an instance of {@link RegionMapper}.
     *
     * @return a new {@link RegionMapper}
     */
    @NonNull
    public RegionMapper create()
    {
        return new RegionMapper();
    }

    /**
     * Provides singleton instance of this provider.
     */
    public static dagger.internal.Factory<RegionMapper> getInstance()
    {
        // The provider is shared, but each create call builds a new mapper.
        return INSTANCE;
    }
}
