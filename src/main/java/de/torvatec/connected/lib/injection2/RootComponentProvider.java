/*
 * Supplies the ConnectedApp returned by AppModule2.getAppInstance. If that returns null, get()
 * throws NullPointerException, so get() must not be called before getAppInstance can return an
 * instance.
 */
package de.torvatec.connected.lib.injection2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.torvatec.connected.lib.ConnectedApp;

public final class RootComponentProvider implements Factory<ConnectedApp> {  

  private static final RootComponentProvider instance = new RootComponentProvider();

  @Override
  public ConnectedApp get() {  
    return Preconditions.checkNotNull(
        AppModule2.getAppInstance(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ConnectedApp> create() {  
    return instance;
  }
}
