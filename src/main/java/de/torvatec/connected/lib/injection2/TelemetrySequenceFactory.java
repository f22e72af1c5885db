/*
 * Supplies a TelemetryEventFactory on demand. Each get() fetches the login state, a sequence id
 * provider, a time source and a Context from their providers. It passes them to
 * ProvidersModule.provideTelemetrySequence, which builds a new TelemetryEventFactoryImpl. All four
 * providers are queried on every call and nothing is cached, so each factory produced uses the
 * values current at that moment.
 */
package de.torvatec.connected.lib.injection2;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.account.state.LoginState;
import de.torvatec.connected.lib.common.util.time.TimeSource;
import de.torvatec.connected.lib.telemetry.event.SequenceIdProvider;
import de.torvatec.connected.lib.telemetry.event.factory.TelemetryEventFactory;
import javax.inject.Provider;

public final class TelemetrySequenceFactory implements Factory {
   private final ProvidersModule module;
   private final Provider<SequenceIdProvider> sequenceIdManagerProvider;
   private final Provider<Context> contextProvider;
   private final Provider<TimeSource> timeSourceProvider;
   private final Provider<LoginState> loginStateProvider;

   public final TelemetryEventFactory createInstance() {
      // Values are fetched in the module's parameter order: login state, sequence ids, time
      // source, context. A null return is reported as a NullPointerException with this message.
      return Preconditions.checkNotNull(this.module.provideTelemetrySequence(this.loginStateProvider.get(), this.sequenceIdManagerProvider.get(), this.timeSourceProvider.get(), this.contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
   }

   @Override
   public Object get() {
      return this.createInstance();
   }

   /**
    * The constructor order is login state, sequence ids, time source, context. This differs from
    * the field declaration order, and the static create method uses the same order. Asserts only
    * run with assertions enabled.
    */
   public TelemetrySequenceFactory(ProvidersModule module, Provider<LoginState> loginStateProvider, Provider<SequenceIdProvider> sequenceIdManagerProvider, Provider<TimeSource> timeSourceProvider, Provider<Context> contextProvider) {
      assert module != null;

      this.module = module;
      assert loginStateProvider != null;

      this.loginStateProvider = loginStateProvider;
      assert sequenceIdManagerProvider != null;

      this.sequenceIdManagerProvider = sequenceIdManagerProvider;
      assert timeSourceProvider != null;

      this.timeSourceProvider = timeSourceProvider;
      assert contextProvider != null;

      this.contextProvider = contextProvider;
   }

   /**
    * Exposes the factory with its produced type, TelemetryEventFactory, for callers wiring the
    * graph.
    */
   public static Factory<TelemetryEventFactory> create(ProvidersModule module, Provider<LoginState> loginStateProvider, Provider<SequenceIdProvider> sequenceIdManagerProvider, Provider<TimeSource> timeSourceProvider, Provider<Context> contextProvider) {
      return new TelemetrySequenceFactory(module, loginStateProvider, sequenceIdManagerProvider, timeSourceProvider, contextProvider);
   }
}
