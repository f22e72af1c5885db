/*
 * Hands out an ICdsDataHub from LibraryModule.createCdsDataHub through a single factory instance
 * shared by every caller of create().
 */
package de.torvatec.connected.lib.injection2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.torvatec.connected.lib.a4a.cds.ICdsDataHub;

public final class CdsDataHubFactory implements Factory {
    private static final CdsDataHubFactory INSTANCE;

    @Override
    public Object get() {
        return this.provideCdsDataHub();
    }

    public ICdsDataHub provideCdsDataHub() {
        // Each call goes back to LibraryModule.createCdsDataHub; a null result throws here.
        return Preconditions.checkNotNull(LibraryModule.createCdsDataHub(), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Returns the same INSTANCE every time, built once in the static initializer; sharing it works
     * because the class has no instance fields.
     */
    public static Factory<ICdsDataHub> create() {
        return INSTANCE;
    }

    static {
        INSTANCE = new CdsDataHubFactory();
    }
}
