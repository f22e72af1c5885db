/*
 * Exposes the ForcedUpgradeParser from ApiModule.provideGatewayDataModel through one shared
 * stateless factory instance. Every get call asks the module again, and a null return throws
 * NullPointerException.
 */
package de.torvatec.connected.lib.injection2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.torvatec.connected.lib.apis.gateway.models.upgrade.ForcedUpgradeParser;

public final class GatewayModelFactory2 implements Factory {
  private static final GatewayModelFactory2 INSTANCE =
      new GatewayModelFactory2();

  @Override
  public Object get() {
    return createGatewayModel();
  }

  /**
   * The module method takes no inputs, so this factory holds no providers.
   */
  public ForcedUpgradeParser createGatewayModel() {
    return Preconditions
        .checkNotNull(
            ApiModule.provideGatewayDataModel(),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ForcedUpgradeParser> create() {
    return INSTANCE;
  }
}
