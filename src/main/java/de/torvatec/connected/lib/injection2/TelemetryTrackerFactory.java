/*
 * Supplies a CarTelemetry on demand. Each get() fetches the login state, a TelemetryEnqueuer, a
 * Session2 and a CompositeDisposable from their providers. It passes them to
 * ProvidersModule.provideTelemetryTracker, which builds a new CarTelemetryManager. Nothing is
 * cached, so repeated calls create separate managers. Each manager receives whatever disposable
 * container the provider returns.
 */
package de.torvatec.connected.lib.injection2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.account.state.LoginState;
import de.torvatec.connected.lib.common.session.Session2;
import de.torvatec.connected.lib.telemetry.manager.CarTelemetry;
import de.torvatec.connected.lib.telemetry.services.TelemetryEnqueuer;
import io.reactivex.disposables.CompositeDisposable;
import javax.inject.Provider;

public final class TelemetryTrackerFactory implements Factory {
   private final Provider<TelemetryEnqueuer> telemetryEnqueuerProvider;
   private final Provider<LoginState> loginStateProvider;
   private final Provider<Session2> session2Provider;
   private final ProvidersModule module;
   private final Provider<CompositeDisposable> disposablesProvider;

   public final CarTelemetry createInstance() {
      // Arguments follow the module's order: login state, enqueuer, session, disposables. A null
      // result throws a NullPointerException with this message.
      return Preconditions.checkNotNull(this.module.provideTelemetryTracker(this.loginStateProvider.get(), this.telemetryEnqueuerProvider.get(), this.session2Provider.get(), this.disposablesProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
   }

   @Override
   public Object get() {
      return this.createInstance();
   }

   /**
    * The constructor order (login state, enqueuer, session, disposables) differs from the field
    * declaration order and matches the create method below. Asserts only run when assertions are
    * enabled.
    */
   public TelemetryTrackerFactory(ProvidersModule module, Provider<LoginState> loginStateProvider, Provider<TelemetryEnqueuer> telemetryEnqueuerProvider, Provider<Session2> session2Provider, Provider<CompositeDisposable> disposablesProvider) {
      assert module != null;

      this.module = module;
      assert loginStateProvider != null;

      this.loginStateProvider = loginStateProvider;
      assert telemetryEnqueuerProvider != null;

      this.telemetryEnqueuerProvider = telemetryEnqueuerProvider;
      assert session2Provider != null;

      this.session2Provider = session2Provider;
      assert disposablesProvider != null;

      this.disposablesProvider = disposablesProvider;
   }

   /**
    * Returns a Factory typed as CarTelemetry, so consumers do not see the concrete
    * CarTelemetryManager.
    */
   public static Factory<CarTelemetry> create(ProvidersModule module, Provider<LoginState> loginStateProvider, Provider<TelemetryEnqueuer> telemetryEnqueuerProvider, Provider<Session2> session2Provider, Provider<CompositeDisposable> disposablesProvider) {
      return new TelemetryTrackerFactory(module, loginStateProvider, telemetryEnqueuerProvider, session2Provider, disposablesProvider);
   }
}
