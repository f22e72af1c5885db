/*
 * Two Dagger factories that need no inputs share this file. The outer class hands out a
 * BodyFactory taken from VehicleMappingModule. The nested class hands out a MessageBuilder taken
 * from GatewayModule2. Each keeps one static instance and rebuilds its value on every get().
 */
package de.torvatec.connected.lib.injection2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.apis.gateway.models.customer.factory.BodyFactory;
import de.torvatec.connected.lib.apis.gateway.models.message.request.MessageBuilder;

public final class GatewayModelFactory implements Factory<BodyFactory> {
  /**
   * One instance is enough because the factory has no fields and takes no inputs.
   */
  private static final GatewayModelFactory INSTANCE = new GatewayModelFactory();

  @Override
  public BodyFactory get() {
    return provideGatewayModel();
  }

  public BodyFactory provideGatewayModel() {
    return Preconditions.checkNotNull(VehicleMappingModule.provideGatewayApiModel(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BodyFactory> createInstance() {
    return INSTANCE;
  }

  /**
   * Returns the nested MessageBuilder factory, not this class. Callers that want a BodyFactory use
   * createInstance().
   */
  public static Factory<MessageBuilder> create() {
    return MessageBuilderFactory.INSTANCE;
  }

  /**
   * The MessageBuilder factory that was written under this class's name.
   * Needs no inputs, so one shared instance serves every create() call.
   */
  static final class MessageBuilderFactory implements Factory<MessageBuilder> {
    private static final MessageBuilderFactory INSTANCE = new MessageBuilderFactory();

    @Override
    public MessageBuilder get() {
      return provideGatewayModel();
    }

    public MessageBuilder provideGatewayModel() {
      return Preconditions.checkNotNull(
          GatewayModule2.provideGatewayModel(),
          "Cannot return null from a non-@Nullable @Provides method");
    }
  }
}
