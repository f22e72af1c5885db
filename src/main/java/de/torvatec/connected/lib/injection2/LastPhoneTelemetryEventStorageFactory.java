/*
 * Supplies a LastLocationStore on demand. Each get() takes a PreferenceStore from its provider and
 * asks ProvidersModule to wrap it in a PreferencesLastLocationStore. No instance is kept here, so
 * two calls give two store objects. Both read whatever preference store the provider returns at
 * that moment.
 */
package de.torvatec.connected.lib.injection2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.common.preferences.PreferenceStore;
import de.torvatec.connected.lib.telemetry.storage.LastLocationStore;
import javax.inject.Provider;

public final class LastPhoneTelemetryEventStorageFactory implements Factory {
   private final Provider<PreferenceStore> sharedPrefsProvider;
   private final ProvidersModule module;

   public final LastLocationStore createInstance() {
      // A null return from the module becomes a NullPointerException carrying this message.
      return Preconditions.checkNotNull(this.module.provideLastPhoneTelemetryEventStorage(this.sharedPrefsProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
   }

   @Override
   public Object get() {
      return this.createInstance();
   }

   public LastPhoneTelemetryEventStorageFactory(ProvidersModule module, Provider<PreferenceStore> sharedPrefsProvider) {
      // Checked only with assertions enabled; a null module would otherwise surface as a
      // NullPointerException on the first get().
      assert module != null;

      this.module = module;
      assert sharedPrefsProvider != null;

      this.sharedPrefsProvider = sharedPrefsProvider;
   }

   public static Factory<LastLocationStore> create(ProvidersModule module, Provider<PreferenceStore> sharedPrefsProvider) {
      return new LastPhoneTelemetryEventStorageFactory(module, sharedPrefsProvider);
   }
}
