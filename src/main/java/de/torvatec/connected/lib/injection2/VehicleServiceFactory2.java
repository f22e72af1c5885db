/*
 * Supplies a MeetingEmailSender by pulling the gateway API, analytics, a MeetingMessageBuilder and
 * a SchedulerProvider from providers and handing them to the static
 * GatewayModule2.provideVehicleService, which wraps them in a new GatewayMeetingEmailSender. Like
 * the marketing switch factories, it does the work directly in get(), and it holds no module
 * instance because the module method is static.
 */
package de.torvatec.connected.lib.injection2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.analytics.Analytics;
import de.torvatec.connected.lib.apis.gateway.IGatewayApi;
import de.torvatec.connected.lib.apis.gateway.models.messaging.builder.MeetingMessageBuilder;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.messaging.MeetingEmailSender;
import javax.inject.Provider;

public final class VehicleServiceFactory2 implements Factory<MeetingEmailSender> {
  private final Provider<IGatewayApi> gatewayApiProvider;

  private final Provider<Analytics> analyticsSenderProvider;

  private final Provider<MeetingMessageBuilder> meetingMessageBuilderProvider;

  /**
   * Whether separate senders get the same SchedulerProvider depends on how this provider is
   * scoped.
   */
  private final Provider<SchedulerProvider> schedulerProviderProvider;

  public VehicleServiceFactory2(
      Provider<IGatewayApi> gatewayApiProvider,
      Provider<Analytics> analyticsSenderProvider,
      Provider<MeetingMessageBuilder> meetingMessageBuilderProvider,
      Provider<SchedulerProvider> schedulerProviderProvider) {
    assert gatewayApiProvider != null;
    this.gatewayApiProvider = gatewayApiProvider;
    assert analyticsSenderProvider != null;
    this.analyticsSenderProvider = analyticsSenderProvider;
    assert meetingMessageBuilderProvider != null;
    this.meetingMessageBuilderProvider = meetingMessageBuilderProvider;
    assert schedulerProviderProvider != null;
    this.schedulerProviderProvider = schedulerProviderProvider;
  }

  @Override
  public MeetingEmailSender get() {
    // GatewayModule2 does no null checks, so a null from any provider reaches the sender's
    // constructor unchecked; only a null sender is caught here, as a NullPointerException.
    return Preconditions.checkNotNull(
        GatewayModule2.provideVehicleService(
            gatewayApiProvider.get(),
            analyticsSenderProvider.get(),
            meetingMessageBuilderProvider.get(),
            schedulerProviderProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MeetingEmailSender> create(
      Provider<IGatewayApi> gatewayApiProvider,
      Provider<Analytics> analyticsSenderProvider,
      Provider<MeetingMessageBuilder> meetingMessageBuilderProvider,
      Provider<SchedulerProvider> schedulerProviderProvider) {
    // Returns a new factory on each call; no instance is shared.
    return new VehicleServiceFactory2(
        gatewayApiProvider, analyticsSenderProvider, meetingMessageBuilderProvider, schedulerProviderProvider);
  }
}
