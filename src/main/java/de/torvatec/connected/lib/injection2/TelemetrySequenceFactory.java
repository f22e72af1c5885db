package de.torvatec.connected.lib.injection2;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.account.state.LoginState;
import de.torvatec.connected.lib.common.util.time.TimeSource;
import de.torvatec.connected.lib.telemetry.event.SequenceIdProvider;
import de.torvatec.connected.lib.telemetry.event.factory.TelemetryEventFactory;
import javax.inject.Provider;

/**
 * Builds a TelemetryEventFactory from login state, sequence ids, a clock and a Context. Each get()
 * fetches all four from their providers and yields a new instance.
 */
public final class TelemetrySequenceFactory implements Factory {
   private final ProvidersModule module;
   private final Provider<SequenceIdProvider> sequenceIdManagerProvider;
   private final Provider<Context> contextProvider;
   private final Provider<TimeSource> clockProvider;
   private final Provider<LoginState> userProfileProvider;

   public final TelemetryEventFactory createInstance() {
      // The argument order here is login state, sequence id provider, clock, then Context. It must
      // follow the module signature, not the field declaration order. A null result raises
      // NullPointerException.
      return Preconditions.checkNotNull(this.module.provideTelemetrySequence(this.userProfileProvider.get(), this.sequenceIdManagerProvider.get(), this.clockProvider.get(), this.contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
   }

   @Override
   public Object get() {
      return this.createInstance();
   }

   /**
    * Parameter order in the constructor and create() is login state, sequence ids, clock, Context.
    * Callers wiring providers by position must keep it.
    */
   public TelemetrySequenceFactory(ProvidersModule module, Provider<LoginState> userProfileProvider, Provider<SequenceIdProvider> sequenceIdManagerProvider, Provider<TimeSource> clockProvider, Provider<Context> contextProvider) {
      assert module != null;

      this.module = module;
      assert userProfileProvider != null;

      this.userProfileProvider = userProfileProvider;
      assert sequenceIdManagerProvider != null;

      this.sequenceIdManagerProvider = sequenceIdManagerProvider;
      assert clockProvider != null;

      this.clockProvider = clockProvider;
      assert contextProvider != null;

      this.contextProvider = contextProvider;
   }

   public static Factory<TelemetryEventFactory> create(ProvidersModule module, Provider<LoginState> userProfileProvider, Provider<SequenceIdProvider> sequenceIdManagerProvider, Provider<TimeSource> clockProvider, Provider<Context> contextProvider) {
      return new TelemetrySequenceFactory(module, userProfileProvider, sequenceIdManagerProvider, clockProvider, contextProvider);
   }
}
