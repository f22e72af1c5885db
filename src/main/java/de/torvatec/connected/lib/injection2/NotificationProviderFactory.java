/*
 * Supplies a GearCommandStream via GearWatchModule.createNotificationHandler, which takes remote
 * service commands, the ResponseProvider, an action notifier, analytics, schedulers and two
 * reactive objects. Each get() pulls all seven inputs from their providers in parameter order and
 * rejects a null result. The product is one of the inputs CommandProviderFactory hands to the
 * GearConnection.
 */
package de.torvatec.connected.lib.injection2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.analytics.Analytics;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.gear_watch.service.ResponseProvider;
import de.torvatec.connected.lib.gear_watch.commands.GearCommandStream;
import de.torvatec.connected.lib.notifications.local.gearwatch.actions.GearActionNotifier;
import de.torvatec.connected.lib.remote_services.services.RemoteServiceCommands;
import javax.inject.Provider;

public final class NotificationProviderFactory implements Factory<GearCommandStream> {
  private final GearWatchModule module;
  private final Provider<RemoteServiceCommands> remoteServiceCommandsProvider;
  private final Provider<ResponseProvider> responseProvider;
  private final Provider<GearActionNotifier> gearActionNotifierProvider;
  private final Provider<Analytics> analyticsProvider;
  private final Provider<SchedulerProvider> schedulerProvider;
  /**
   * An RxJava 2 CompositeDisposable; whatever the provider returns is passed straight into the
   * command stream with no wrapping.
   */
  private final Provider<io.reactivex.disposables.CompositeDisposable> compositeDisposableProvider;
  /**
   * A BehaviorRelay<Boolean> replays its most recent value to each new subscriber and, being a
   * relay, has no error or completion events.
   */
  private final Provider<com.jakewharton.rxrelay2.BehaviorRelay<Boolean>> behaviorRelayProvider;

  public NotificationProviderFactory(GearWatchModule module,
      Provider<RemoteServiceCommands> remoteServiceCommandsProvider,
      Provider<ResponseProvider> responseProvider,
      Provider<GearActionNotifier> gearActionNotifierProvider,
      Provider<Analytics> analyticsProvider, Provider<SchedulerProvider> schedulerProvider,
      Provider<io.reactivex.disposables.CompositeDisposable> compositeDisposableProvider,
      Provider<com.jakewharton.rxrelay2.BehaviorRelay<Boolean>> behaviorRelayProvider) {
    // Each assert runs only with assertions enabled, so in a normal run a null argument is stored
    // and fails at get().
    assert module != null;
    this.module = module;
    assert remoteServiceCommandsProvider != null;
    this.remoteServiceCommandsProvider = remoteServiceCommandsProvider;
    assert responseProvider != null;
    this.responseProvider = responseProvider;
    assert gearActionNotifierProvider != null;
    this.gearActionNotifierProvider = gearActionNotifierProvider;
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
    assert compositeDisposableProvider != null;
    this.compositeDisposableProvider = compositeDisposableProvider;
    assert behaviorRelayProvider != null;
    this.behaviorRelayProvider = behaviorRelayProvider;
  }

  /**
   * With GearWatchModule's own method every call builds a new command stream; if the two reactive
   * providers return the same objects each time, successive streams share that disposable
   * container and relay.
   */
  @Override
  public GearCommandStream get() {  
    // A null from the module is turned into a NullPointerException with the @Provides message.
    return Preconditions.checkNotNull(
        module.createNotificationHandler(remoteServiceCommandsProvider.get(), responseProvider.get(), gearActionNotifierProvider.get(), analyticsProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get(), behaviorRelayProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static creator mirroring the constructor's parameter list and order.
   */
  public static Factory<GearCommandStream> create(
      GearWatchModule module,
      Provider<RemoteServiceCommands> remoteServiceCommandsProvider,
      Provider<ResponseProvider> responseProvider,
      Provider<GearActionNotifier> gearActionNotifierProvider,
      Provider<Analytics> analyticsProvider, Provider<SchedulerProvider> schedulerProvider,
      Provider<io.reactivex.disposables.CompositeDisposable> compositeDisposableProvider,
      Provider<com.jakewharton.rxrelay2.BehaviorRelay<Boolean>> behaviorRelayProvider) {  
    return new NotificationProviderFactory(module, remoteServiceCommandsProvider, responseProvider, gearActionNotifierProvider, analyticsProvider, schedulerProvider, compositeDisposableProvider, behaviorRelayProvider);
  }
}
