/*
 * Supplies the GearConnection, the object at the top of the module's chain: get() draws one value
 * from each of eight providers and passes them to GearWatchModule.createCommandProcessor in
 * parameter order. The ResponseProvider, GearVehicleSource, GearCommandStream and
 * GearCommandService it takes are types the module also builds, each with its own create method,
 * so those have to be obtainable before a GearConnection can be made. A null from the module is
 * turned into an exception rather than returned.
 */
package de.torvatec.connected.lib.injection2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.account.state.LoginState;
import de.torvatec.connected.lib.gear_watch.connection.GearConnection;
import de.torvatec.connected.lib.gear_watch.commands.GearCommandService;
import de.torvatec.connected.lib.gear_watch.commands.GearCommandStream;
import de.torvatec.connected.lib.gear_watch.commands.GearVehicleSource;
import de.torvatec.connected.lib.gear_watch.parser.MessageConverter;
import de.torvatec.connected.lib.gear_watch.service.ResponseProvider;
import javax.inject.Provider;

public final class CommandProviderFactory implements Factory<GearConnection> {
  private final GearWatchModule module;
  private final Provider<MessageConverter> messageConverterProvider;
  private final Provider<LoginState> loginStateProvider;
  private final Provider<ResponseProvider> responseProvider;
  private final Provider<GearVehicleSource> gearVehicleSourceProvider;
  private final Provider<GearCommandStream> gearCommandStreamProvider;
  private final Provider<GearCommandService> gearCommandServiceProvider;
  /**
   * Two subscription containers of different Rx generations are taken side by side, an RxJava 1
   * CompositeSubscription here and an RxJava 2 CompositeDisposable below, and passed on in that
   * order.
   */
  private final Provider<rx.subscriptions.CompositeSubscription> compositeSubscriptionProvider;
  private final Provider<io.reactivex.disposables.CompositeDisposable> compositeDisposableProvider;

  public CommandProviderFactory(GearWatchModule module,
      Provider<MessageConverter> messageConverterProvider,
      Provider<LoginState> loginStateProvider,
      Provider<ResponseProvider> responseProvider,
      Provider<GearVehicleSource> gearVehicleSourceProvider,
      Provider<GearCommandStream> gearCommandStreamProvider,
      Provider<GearCommandService> gearCommandServiceProvider,
      Provider<rx.subscriptions.CompositeSubscription> compositeSubscriptionProvider,
      Provider<io.reactivex.disposables.CompositeDisposable> compositeDisposableProvider) {
    // The null checks are asserts, so they only fire with assertions enabled; otherwise a missing
    // provider is noticed at the first get().
    assert module != null;
    this.module = module;
    assert messageConverterProvider != null;
    this.messageConverterProvider = messageConverterProvider;
    assert loginStateProvider != null;
    this.loginStateProvider = loginStateProvider;
    assert responseProvider != null;
    this.responseProvider = responseProvider;
    assert gearVehicleSourceProvider != null;
    this.gearVehicleSourceProvider = gearVehicleSourceProvider;
    assert gearCommandStreamProvider != null;
    this.gearCommandStreamProvider = gearCommandStreamProvider;
    assert gearCommandServiceProvider != null;
    this.gearCommandServiceProvider = gearCommandServiceProvider;
    assert compositeSubscriptionProvider != null;
    this.compositeSubscriptionProvider = compositeSubscriptionProvider;
    assert compositeDisposableProvider != null;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  /**
   * Every call asks all eight providers again; Java evaluates arguments left to right, so they are
   * invoked in declaration order, and whether two results share collaborators depends on what
   * those providers return.
   */
  @Override
  public GearConnection get() {  
    // Preconditions.checkNotNull throws a NullPointerException carrying the given message if
    // createCommandProcessor returns null.
    return Preconditions.checkNotNull(
        module.createCommandProcessor(messageConverterProvider.get(), loginStateProvider.get(), responseProvider.get(), gearVehicleSourceProvider.get(), gearCommandStreamProvider.get(), gearCommandServiceProvider.get(), compositeSubscriptionProvider.get(), compositeDisposableProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static counterpart of the constructor; it adds no checks beyond the constructor's asserts.
   */
  public static Factory<GearConnection> create(
      GearWatchModule module,
      Provider<MessageConverter> messageConverterProvider,
      Provider<LoginState> loginStateProvider,
      Provider<ResponseProvider> responseProvider,
      Provider<GearVehicleSource> gearVehicleSourceProvider,
      Provider<GearCommandStream> gearCommandStreamProvider,
      Provider<GearCommandService> gearCommandServiceProvider,
      Provider<rx.subscriptions.CompositeSubscription> compositeSubscriptionProvider,
      Provider<io.reactivex.disposables.CompositeDisposable> compositeDisposableProvider) {  
    return new CommandProviderFactory(module, messageConverterProvider, loginStateProvider, responseProvider, gearVehicleSourceProvider, gearCommandStreamProvider, gearCommandServiceProvider, compositeSubscriptionProvider, compositeDisposableProvider);
  }
}
