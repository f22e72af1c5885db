/*
 * Exposes AppModule3.createFindMate as an injection factory with no inputs, shared through a
 * single static instance.
 */
package de.torvatec.connected.lib.injection2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.find_mate.settings.FindMateSettings;

/**
 * Injection factory.
 */
public final class FindMateProvider implements Factory {

    /**
     * One instance serves all callers since the factory keeps no state; each get() still returns a
     * fresh settings object.
     */
    private static final FindMateProvider instance = new FindMateProvider();

    @Override
    public Object get() {
        return provideFindMate();
    }

    public FindMateSettings provideFindMate() {
        return Preconditions.checkNotNull(
                AppModule3.createFindMate(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<FindMateSettings> create() {
        return instance;
    }
}
