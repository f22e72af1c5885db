package de.torvatec.connected.lib.injection2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.apis.gateway.models.customer.factory.BodyFactory;

/**
 * Has no dependencies, so one shared stateless instance serves every caller.
 */
public final class GatewayModelFactory implements Factory<BodyFactory> {
  private static final GatewayModelFactory INSTANCE = new GatewayModelFactory();

  @Override
  public BodyFactory get() {
    return provideGatewayModel();
  }

  /**
   * Each call invokes the module method again, so a new BodyFactory may be returned each time even
   * though the factory is shared.
   */
  public BodyFactory provideGatewayModel() {
    return Preconditions.checkNotNull(VehicleMappingModule.provideGatewayApiModel(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Always returns the same INSTANCE.
   */
  public static Factory<BodyFactory> createInstance() {
    return INSTANCE;
  }
}
