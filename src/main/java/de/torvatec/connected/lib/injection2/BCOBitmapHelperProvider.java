/*
 * Supplies IBCOBitmapHelper objects by calling ServiceModule2.createBitmapHelper, which constructs
 * a new BCOBitmapHelper on each get(), so callers never share a helper through this factory; a
 * null result throws NullPointerException.
 */
package de.torvatec.connected.lib.injection2;

import de.torvatec.connected.lib.a4a.bco.rendering.helpers.IBCOBitmapHelper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BCOBitmapHelperProvider implements Factory<IBCOBitmapHelper> {
  private static final BCOBitmapHelperProvider instance = new BCOBitmapHelperProvider();

  @Override
  public IBCOBitmapHelper get() {
    return Preconditions.checkNotNull(
        ServiceModule2.createBitmapHelper(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IBCOBitmapHelper> create() {
    return instance;
  }
};
