/*
 * Supplies the CDS fuel service to Dagger by calling the static LibraryModule.createCdsFuelService
 * each time one is requested. The factory holds no state, so one shared instance serves every
 * caller.
 */
package de.torvatec.connected.lib.injection2;

import de.torvatec.connected.lib.a4a.cds.ICdsFuelService;

/**
 * Singleton factory that supplies the CDS fuel service from {@link LibraryModule}.
 */
public final class CdsFuelServiceFactory implements dagger.internal.Factory {
  private static final CdsFuelServiceFactory INSTANCE = new CdsFuelServiceFactory();

  @Override
  public Object get() {
    return getCdsFuelService();
  }

  public ICdsFuelService getCdsFuelService() {
    // A null result from the module throws a NullPointerException with the given message rather
    // than being returned.
    return dagger.internal.Preconditions.checkNotNull(
        LibraryModule.createCdsFuelService(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<ICdsFuelService> create() {
    return INSTANCE;
  }
}
