/*
 * Supplies an ICdsMetaService by calling the static LibraryModule.createCdsMetaService on each
 * get(), rejecting null; because it holds no state, one INSTANCE is shared through getInstance().
 */
package de.torvatec.connected.lib.injection2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.a4a.cds.ICdsMetaService;

public final class CdsMetaServiceFactory implements Factory<ICdsMetaService> {
  private static final CdsMetaServiceFactory INSTANCE = new CdsMetaServiceFactory();

  @Override
  public ICdsMetaService get() {
    return Preconditions.checkNotNull(
        LibraryModule.createCdsMetaService(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ICdsMetaService> getInstance() {
    return INSTANCE;
  }
}
