package de.torvatec.connected.lib.injection2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.apis.gateway.models.messaging.builder.MeetingMessageBuilder;
import de.torvatec.connected.lib.account.state.LoginState;
import javax.inject.Provider;

/**
 * Dagger factory for MeetingMessageBuilder, built from the current LoginState.
 */
public final class GatewayProfileModelFactory implements Factory<MeetingMessageBuilder> {
  private final Provider<LoginState> userProfileProvider;

  public GatewayProfileModelFactory(Provider<LoginState> userProfileProvider) {
    // Checked only when assertions are enabled.
    assert userProfileProvider != null;
    this.userProfileProvider = userProfileProvider;
  }

  @Override
  public MeetingMessageBuilder get() {
    return provideGatewayProfileModel();
  }

  public static Factory<MeetingMessageBuilder> create(Provider<LoginState> userProfileProvider) {
    return new GatewayProfileModelFactory(userProfileProvider);
  }

  /**
   * The LoginState provider is resolved on each call. A null builder throws a
   * NullPointerException.
   */
  public MeetingMessageBuilder provideGatewayProfileModel() {
    return Preconditions.checkNotNull(
        GatewayModule2.provideGatewayProfileModel(userProfileProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
