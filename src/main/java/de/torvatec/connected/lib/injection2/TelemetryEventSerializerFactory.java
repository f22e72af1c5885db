/*
 * Supplies a TelemetryMapper on demand. Each get() takes a Context from its provider and asks
 * ProvidersModule to build an EventMapper from two of that context's string resources. A new
 * mapper is created per call.
 */
package de.torvatec.connected.lib.injection2;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.telemetry.TelemetryMapper;
import javax.inject.Provider;

public final class TelemetryEventSerializerFactory implements Factory {
   private final Provider<Context> contextProvider;
   private final ProvidersModule module;

   public final TelemetryMapper createInstance() {
      // A null mapper from the module becomes a NullPointerException with this message.
      return Preconditions.checkNotNull(this.module.provideEventSerializer(this.contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
   }

   @Override
   public Object get() {
      return this.createInstance();
   }

   /**
    * Assertions guard the arguments only when enabled.
    */
   public TelemetryEventSerializerFactory(ProvidersModule module, Provider<Context> contextProvider) {
      assert module != null;

      this.module = module;
      assert contextProvider != null;

      this.contextProvider = contextProvider;
   }

   public static Factory<TelemetryMapper> create(ProvidersModule module, Provider<Context> contextProvider) {
      return new TelemetryEventSerializerFactory(module, contextProvider);
   }
}
