/*
 * Supplies a DisclaimerView from AppModule4.createRemoteServicesImpl, which takes no inputs.
 */
package de.torvatec.connected.lib.injection2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.remote_services.services.DisclaimerView;

public final class ServiceFactory2 implements Factory<DisclaimerView> {
  /**
   * create() always returns this single stateless instance. Each get() still calls
   * createRemoteServicesImpl anew and rejects null with a NullPointerException.
   */
  private static final ServiceFactory2 INSTANCE = new ServiceFactory2();

  @Override
  public DisclaimerView get() {
    return provideService();
  }

  public DisclaimerView provideService() {
    return Preconditions.checkNotNull(
        AppModule4.createRemoteServicesImpl(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DisclaimerView> create() {
    return INSTANCE;
  }
}
