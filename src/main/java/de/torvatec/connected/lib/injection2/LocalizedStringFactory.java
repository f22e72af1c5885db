package de.torvatec.connected.lib.injection2;

import android.content.res.Resources;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies the String from RsuModule.provideRsuAlarmUri; a plain String binding like this one relies on
 * its qualifier to stay apart from the other String factories.
 */
public final class LocalizedStringFactory implements Factory<String> {
  private final RsuModule module;

  private final Provider<Resources> resourcesProvider;

  public LocalizedStringFactory(RsuModule module, Provider<Resources> resourcesProvider) {
    assert module != null;
    this.module = module;
    assert resourcesProvider != null;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public String get() {
    // A null from provideRsuAlarmUri is turned into a NullPointerException here.
    return Preconditions.checkNotNull(
        module.provideRsuAlarmUri(resourcesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<String> create(RsuModule module, Provider<Resources> resourcesProvider) {
    return new LocalizedStringFactory(module, resourcesProvider);
  }
}
