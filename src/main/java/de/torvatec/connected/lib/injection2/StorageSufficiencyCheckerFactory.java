/*
 * Dagger factory that turns a File into the storage sufficiency checker: get() asks fileProvider
 * for a File, passes it to RsuModule.provideStorageSufficiencyChecker, and returns the resulting
 * FileStorageSufficiencyChecker.
 */
package de.torvatec.connected.lib.injection2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.remote_software_update.download.precheck.RsuStorageSufficiencyChecker;
import java.io.File;
import javax.inject.Provider;

/**
 * Factory for the RsuStorageSufficiencyChecker binding; the File comes from whatever File binding the
 * component supplies.
 */
public final class StorageSufficiencyCheckerFactory implements Factory<RsuStorageSufficiencyChecker> {
  private final RsuModule module;
  private final Provider<File> fileProvider;

  public StorageSufficiencyCheckerFactory(RsuModule module, Provider<File> fileProvider) {
    assert module != null;
    this.module = module;
    assert fileProvider != null;
    this.fileProvider = fileProvider;
  }

  @Override
  public RsuStorageSufficiencyChecker get() {
    // The provider is queried on every call, so if it is unscoped two get() calls may build
    // checkers over different File objects.
    return Preconditions.checkNotNull(
        module.provideStorageSufficiencyChecker(fileProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RsuStorageSufficiencyChecker> create(RsuModule module,
      Provider<File> fileProvider) {
    return new StorageSufficiencyCheckerFactory(module, fileProvider);
  }
}
