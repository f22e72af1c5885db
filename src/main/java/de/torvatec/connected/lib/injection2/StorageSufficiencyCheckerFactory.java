package de.torvatec.connected.lib.injection2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.remote_software_update.download.precheck.StorageSufficiencyChecker;
import java.io.File;
import javax.inject.Provider;

/**
 * Factory for the StorageSufficiencyChecker binding; the File comes from whatever File binding the
 * component supplies.
 */
public final class StorageSufficiencyCheckerFactory implements Factory<StorageSufficiencyChecker> {
  private final RsuModule module;
  private final Provider<File> fileProvider;

  public StorageSufficiencyCheckerFactory(RsuModule module, Provider<File> fileProvider) {
    assert module != null;
    this.module = module;
    assert fileProvider != null;
    this.fileProvider = fileProvider;
  }

  @Override
  public StorageSufficiencyChecker get() {
    // The File is fetched from the provider on each call, so a new checker is built every time.
    return Preconditions.checkNotNull(
        module.provideStorageSufficiencyChecker(fileProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<StorageSufficiencyChecker> create(RsuModule module,
      Provider<File> fileProvider) {
    return new StorageSufficiencyCheckerFactory(module, fileProvider);
  }
}
