/*
 * Supplies a MeetingMessageBuilder by reading the current LoginState from its provider and passing
 * it to the static GatewayModule2.provideGatewayProfileModel, so each get() builds a new builder.
 */
package de.torvatec.connected.lib.injection2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.apis.gateway.models.messaging.builder.MeetingMessageBuilder;
import de.torvatec.connected.lib.account.state.LoginState;
import javax.inject.Provider;

public final class GatewayProfileModelFactory implements Factory<MeetingMessageBuilder> {
  private final Provider<LoginState> loginStateProvider;

  public GatewayProfileModelFactory(Provider<LoginState> loginStateProvider) {
    assert loginStateProvider != null;
    this.loginStateProvider = loginStateProvider;
  }

  @Override
  public MeetingMessageBuilder get() {
    return provideGatewayProfileModel();
  }

  public static Factory<MeetingMessageBuilder> create(Provider<LoginState> loginStateProvider) {
    return new GatewayProfileModelFactory(loginStateProvider);
  }

  public MeetingMessageBuilder provideGatewayProfileModel() {
    // The module does not null-check the LoginState; this call guards only the result, throwing
    // NullPointerException if it is null.
    return Preconditions.checkNotNull(
        GatewayModule2.provideGatewayProfileModel(loginStateProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
