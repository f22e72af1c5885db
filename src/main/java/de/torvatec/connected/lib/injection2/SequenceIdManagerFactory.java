/*
 * Supplies a SequenceIdProvider on demand. Each get() takes the current PreferenceStore from its
 * provider and passes it to ProvidersModule.provideSequenceIdManager, which wraps it in a
 * StoredSequenceIdProvider. Each call creates a new wrapper. No instance is cached here.
 */
package de.torvatec.connected.lib.injection2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.common.preferences.PreferenceStore;
import de.torvatec.connected.lib.telemetry.event.SequenceIdProvider;
import javax.inject.Provider;

public final class SequenceIdManagerFactory implements Factory {
   private final Provider<PreferenceStore> sharedPrefsProvider;
   private final ProvidersModule module;

   public final SequenceIdProvider createInstance() {
      // checkNotNull throws a NullPointerException with this message if the module ever returns
      // null.
      return Preconditions.checkNotNull(this.module.provideSequenceIdManager(this.sharedPrefsProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
   }

   @Override
   public Object get() {
      return this.createInstance();
   }

   /**
    * The asserts only take effect with assertions enabled. A null module or provider would
    * otherwise fail at get().
    */
   public SequenceIdManagerFactory(ProvidersModule module, Provider<PreferenceStore> sharedPrefsProvider) {
      assert module != null;

      this.module = module;
      assert sharedPrefsProvider != null;

      this.sharedPrefsProvider = sharedPrefsProvider;
   }

   public static Factory<SequenceIdProvider> create(ProvidersModule module, Provider<PreferenceStore> sharedPrefsProvider) {
      return new SequenceIdManagerFactory(module, sharedPrefsProvider);
   }
}
