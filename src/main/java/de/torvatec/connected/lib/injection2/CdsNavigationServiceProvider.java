/*
 * Supplies the Cds navigation service to Dagger through one shared, stateless factory instance.
 * Each get calls the static LibraryModule method again, so nothing is cached here.
 */
package de.torvatec.connected.lib.injection2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.a4a.cds.ICdsNavigationService;

public final class CdsNavigationServiceProvider implements Factory<ICdsNavigationService> {
    private static final CdsNavigationServiceProvider INSTANCE = new CdsNavigationServiceProvider();

    @Override
    public ICdsNavigationService get() {
        return provideCdsNavigationService();
    }

    public static Factory<ICdsNavigationService> create() {
        return INSTANCE;
    }

    public ICdsNavigationService provideCdsNavigationService() {
        // A null from LibraryModule becomes a NullPointerException carrying this message instead
        // of being injected.
        return Preconditions.checkNotNull(LibraryModule.createCdsNavigationService(), "Cannot return null from a non-@Nullable @Provides method");
    }

}
