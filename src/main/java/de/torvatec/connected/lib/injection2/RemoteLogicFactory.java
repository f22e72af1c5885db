/*
 * Supplies a BitmapLoader by calling createLogic on the Remote360Module given at construction,
 * which returns a new View3dBitmapLoader each time.
 */
package de.torvatec.connected.lib.injection2;

import de.torvatec.connected.lib.remote360.logic.BitmapLoader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RemoteLogicFactory implements Factory<BitmapLoader> {
  private final Remote360Module module;

  public RemoteLogicFactory(Remote360Module module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public BitmapLoader get() {
    return provide();
  }

  public BitmapLoader provide() {
    // No instance is kept, so two get calls yield two separate loaders.
    return Preconditions.checkNotNull(
        module.createLogic(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BitmapLoader> create(Remote360Module module) {
    return new RemoteLogicFactory(module);
  }
}
