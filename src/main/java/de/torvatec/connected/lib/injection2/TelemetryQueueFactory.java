/*
 * Supplies a TelemetryEventQueue on demand. Each get() fetches a DateProvider and a Gson instance
 * from their providers and asks ProvidersModule to build a DatabaseTelemetryQueue from them. A
 * fresh queue object is created per call. Sharing one queue depends on how the callers scope this
 * factory.
 */
package de.torvatec.connected.lib.injection2;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.common.util.time.DateProvider;
import de.torvatec.connected.lib.telemetry.services.upload.TelemetryEventQueue;
import javax.inject.Provider;

public final class TelemetryQueueFactory implements Factory {
   private final Provider<DateProvider> dateFactoryProvider;
   private final Provider<Gson> gsonProvider;
   private final ProvidersModule module;

   public final TelemetryEventQueue createInstance() {
      // The date provider comes first and Gson second, as the module method expects. A null queue
      // becomes a NullPointerException with this message.
      return Preconditions.checkNotNull(this.module.provideTelemetryQueue(this.dateFactoryProvider.get(), this.gsonProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
   }

   @Override
   public Object get() {
      return this.createInstance();
   }

   /**
    * Arguments are asserted non-null only when Java assertions are enabled.
    */
   public TelemetryQueueFactory(ProvidersModule module, Provider<DateProvider> dateFactoryProvider, Provider<Gson> gsonProvider) {
      assert module != null;

      this.module = module;
      assert dateFactoryProvider != null;

      this.dateFactoryProvider = dateFactoryProvider;
      assert gsonProvider != null;

      this.gsonProvider = gsonProvider;
   }

   public static Factory<TelemetryEventQueue> create(ProvidersModule module, Provider<DateProvider> dateFactoryProvider, Provider<Gson> gsonProvider) {
      return new TelemetryQueueFactory(module, dateFactoryProvider, gsonProvider);
   }
}
