/*
 * Supplies a QueueProcessor on demand. Each get() fetches the gateway API, a TelemetryMapper and a
 * TelemetryEventQueue from their providers and asks ProvidersModule to build a new
 * TelemetryUploader from them. The uploader works on whichever queue instance queueProvider
 * returns for that call. Whether that queue is shared with other users depends on how the provider
 * is scoped.
 */
package de.torvatec.connected.lib.injection2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.apis.gateway.IMapGatewayApi;
import de.torvatec.connected.lib.telemetry.TelemetryMapper;
import de.torvatec.connected.lib.telemetry.services.upload.QueueProcessor;
import de.torvatec.connected.lib.telemetry.services.upload.TelemetryEventQueue;
import javax.inject.Provider;

public final class TelemetryUploaderFactory implements Factory {
   private final ProvidersModule module;
   private final Provider<TelemetryMapper> telemetryMapperProvider;
   private final Provider<IMapGatewayApi> gatewayApiProvider;
   private final Provider<TelemetryEventQueue> queueProvider;

   public final QueueProcessor createInstance() {
      // The gateway API is passed first, then the mapper, then the queue, as the module method
      // declares. A null uploader becomes a NullPointerException with this message.
      return Preconditions.checkNotNull(this.module.provideTelemetryUploader(this.gatewayApiProvider.get(), this.telemetryMapperProvider.get(), this.queueProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
   }

   @Override
   public Object get() {
      return this.createInstance();
   }

   /**
    * The constructor takes gateway, mapper and queue providers in that order. Asserts check them
    * only when assertions are enabled.
    */
   public TelemetryUploaderFactory(ProvidersModule module, Provider<IMapGatewayApi> gatewayApiProvider, Provider<TelemetryMapper> telemetryMapperProvider, Provider<TelemetryEventQueue> queueProvider) {
      assert module != null;

      this.module = module;
      assert gatewayApiProvider != null;

      this.gatewayApiProvider = gatewayApiProvider;
      assert telemetryMapperProvider != null;

      this.telemetryMapperProvider = telemetryMapperProvider;
      assert queueProvider != null;

      this.queueProvider = queueProvider;
   }

   public static Factory<QueueProcessor> create(ProvidersModule module, Provider<IMapGatewayApi> gatewayApiProvider, Provider<TelemetryMapper> telemetryMapperProvider, Provider<TelemetryEventQueue> queueProvider) {
      return new TelemetryUploaderFactory(module, gatewayApiProvider, telemetryMapperProvider, queueProvider);
   }
}
