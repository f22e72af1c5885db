/*
 * Supplies a TimestampHolder by calling provideAlexaAudioSink on the held AlexaModule with a
 * PreferenceStore from its provider. That method builds a new TimestampHolderImpl, so each get()
 * returns a separate holder over whatever store the provider returns at that moment.
 */
package de.torvatec.connected.lib.injection2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.audio.control.TimestampHolder;
import de.torvatec.connected.lib.common.preferences.PreferenceStore;
import javax.inject.Provider;

public final class AlexaAudioSinkFactory implements Factory<TimestampHolder> {
  private final AlexaModule module;

  private final Provider<PreferenceStore> preferenceStoreProvider;

  public AlexaAudioSinkFactory(
      AlexaModule module, Provider<PreferenceStore> preferenceStoreProvider) {
    assert module != null;
    this.module = module;
    assert preferenceStoreProvider != null;
    this.preferenceStoreProvider = preferenceStoreProvider;
  }

  @Override
  public TimestampHolder get() {
    return provideAlexaAudioSink();
  }

  public TimestampHolder provideAlexaAudioSink() {
    // A null return from the module is rejected with a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        module.provideAlexaAudioSink(preferenceStoreProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TimestampHolder> create(
      AlexaModule module, Provider<PreferenceStore> preferenceStoreProvider) {
    return new AlexaAudioSinkFactory(module, preferenceStoreProvider);
  }
}
