/*
 * Supplies a LocaleHolder by calling provideAlexaSource on the held AlexaModule with a
 * PreferenceStore from its provider. Each get() builds a new LocaleHolderImpl over the store
 * returned at that moment. It has the same shape as AlexaAudioSinkFactory and differs only in the
 * module method and result type.
 */
package de.torvatec.connected.lib.injection2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.audio.control.LocaleHolder;
import de.torvatec.connected.lib.common.preferences.PreferenceStore;
import javax.inject.Provider;

public final class AlexaSourceFactory implements Factory<LocaleHolder> {
  private final AlexaModule module;

  private final Provider<PreferenceStore> preferenceStoreProvider;

  public AlexaSourceFactory(
      AlexaModule module, Provider<PreferenceStore> preferenceStoreProvider) {
    // Asserts fire only with Java assertions enabled. Otherwise a null module surfaces as a
    // NullPointerException at get().
    assert module != null;
    this.module = module;
    assert preferenceStoreProvider != null;
    this.preferenceStoreProvider = preferenceStoreProvider;
  }

  @Override
  public LocaleHolder get() {
    return provideAlexaSource();
  }

  public LocaleHolder provideAlexaSource() {
    return Preconditions.checkNotNull(
        module.provideAlexaSource(preferenceStoreProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LocaleHolder> create(
      AlexaModule module, Provider<PreferenceStore> preferenceStoreProvider) {
    return new AlexaSourceFactory(module, preferenceStoreProvider);
  }
}
