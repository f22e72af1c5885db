package de.torvatec.connected.lib.injection2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.apis.gateway.models.message.request.MessageBuilder;

/**
 * Needs no inputs, so one shared instance serves every create() call.
 */
public final class GatewayModelFactory implements Factory<MessageBuilder> {
  private static final GatewayModelFactory INSTANCE = new GatewayModelFactory();

  @Override
  public MessageBuilder get() {
    return provideGatewayModel();
  }

  public static Factory<MessageBuilder> create() {
    return INSTANCE;
  }

  /**
   * Each call still returns a new MessageBuilderImpl. Only the factory itself is shared.
   */
  public MessageBuilder provideGatewayModel() {
    return Preconditions.checkNotNull(
        GatewayModule2.provideGatewayModel(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
