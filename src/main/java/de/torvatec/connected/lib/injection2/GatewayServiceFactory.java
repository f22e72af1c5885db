/*
 * Supplies an SmsSender by fetching the gateway API and a MessageBuilder from their providers and
 * handing both to the static GatewayModule2.provideGatewayService, which constructs a new sender
 * each time. No module instance is needed because the builder method is static.
 */
package de.torvatec.connected.lib.injection2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.apis.gateway.IGatewayApi;
import de.torvatec.connected.lib.apis.gateway.models.message.request.MessageBuilder;
import de.torvatec.connected.lib.sms.SmsSender;
import javax.inject.Provider;

public final class GatewayServiceFactory implements Factory<SmsSender> {
  private final Provider<IGatewayApi> gatewayApiProvider;

  private final Provider<MessageBuilder> messageBuilderProvider;

  public GatewayServiceFactory(
      Provider<IGatewayApi> gatewayApiProvider,
      Provider<MessageBuilder> messageBuilderProvider) {
    assert gatewayApiProvider != null;
    this.gatewayApiProvider = gatewayApiProvider;
    assert messageBuilderProvider != null;
    this.messageBuilderProvider = messageBuilderProvider;
  }

  @Override
  public SmsSender get() {
    return provideGatewayService();
  }

  public static Factory<SmsSender> create(
      Provider<IGatewayApi> gatewayApiProvider,
      Provider<MessageBuilder> messageBuilderProvider) {
    return new GatewayServiceFactory(gatewayApiProvider, messageBuilderProvider);
  }

  public SmsSender provideGatewayService() {
    // The gateway API is fetched before the message builder; a null from either provider is passed
    // on unchecked, while a null sender raises NullPointerException.
    return Preconditions.checkNotNull(
        GatewayModule2.provideGatewayService(
            gatewayApiProvider.get(), messageBuilderProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
