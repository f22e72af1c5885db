/*
 * Supplies a TelemetryEnqueuer on demand. Each get() reads a Context and a ServiceLauncher from
 * their providers and passes both to ProvidersModule.provideTelemetryDispatcher, which builds a
 * new JobTelemetryEnqueuer. Both provider values are fetched fresh on every call, and the result
 * is not cached.
 */
package de.torvatec.connected.lib.injection2;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.common.service.ServiceLauncher;
import de.torvatec.connected.lib.telemetry.services.TelemetryEnqueuer;
import javax.inject.Provider;

public final class TelemetryDispatcherFactory implements Factory {
   private final Provider<ServiceLauncher> serviceLauncherProvider;
   private final Provider<Context> contextProvider;
   private final ProvidersModule module;

   public final TelemetryEnqueuer createInstance() {
      // The context is fetched before the launcher, matching the module's parameter order. A null
      // result becomes a NullPointerException with this message.
      return Preconditions.checkNotNull(this.module.provideTelemetryDispatcher(this.contextProvider.get(), this.serviceLauncherProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
   }

   @Override
   public Object get() {
      return this.createInstance();
   }

   /**
    * The constructor takes the context provider before the launcher provider, which is the reverse
    * of the field declaration order. Asserts run only with assertions enabled.
    */
   public TelemetryDispatcherFactory(ProvidersModule module, Provider<Context> contextProvider, Provider<ServiceLauncher> serviceLauncherProvider) {
      assert module != null;

      this.module = module;
      assert contextProvider != null;

      this.contextProvider = contextProvider;
      assert serviceLauncherProvider != null;

      this.serviceLauncherProvider = serviceLauncherProvider;
   }

   public static Factory<TelemetryEnqueuer> create(ProvidersModule module, Provider<Context> contextProvider, Provider<ServiceLauncher> serviceLauncherProvider) {
      return new TelemetryDispatcherFactory(module, contextProvider, serviceLauncherProvider);
   }
}
