/*
 * Creates an RsuRepository from an internal folder File and a folder name String through
 * RsuModule.provideRsuRequestStorage. Both values come from providers resolved inside get(), so
 * the folder and name are looked up each time a repository is requested.
 */
package de.torvatec.connected.lib.injection2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.remote_software_update.coordinator.RsuRepository;
import java.io.File;
import javax.inject.Provider;

public final class UpdateCacheFactory implements Factory<RsuRepository> {
  private final RsuModule module;

  private final Provider<File> internalFolderProvider;

  private final Provider<String> internalFolderNameProvider;

  public UpdateCacheFactory(
      RsuModule module,
      Provider<File> internalFolderProvider,
      Provider<String> internalFolderNameProvider) {
    assert module != null;
    this.module = module;
    assert internalFolderProvider != null;
    this.internalFolderProvider = internalFolderProvider;
    assert internalFolderNameProvider != null;
    this.internalFolderNameProvider = internalFolderNameProvider;
  }

  @Override
  public RsuRepository get() {
    // The File is resolved before the name, and this class does not check that the name matches
    // the folder. A null repository from the module is rejected with a NullPointerException.
    return Preconditions.checkNotNull(
        module.provideRsuRequestStorage(internalFolderProvider.get(), internalFolderNameProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RsuRepository> create(
      RsuModule module,
      Provider<File> internalFolderProvider,
      Provider<String> internalFolderNameProvider) {
    return new UpdateCacheFactory(module, internalFolderProvider, internalFolderNameProvider);
  }
}
