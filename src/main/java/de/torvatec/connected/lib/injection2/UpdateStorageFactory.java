/*
 * Builds an RsuFileRepository through RsuModule.provideRsuFileManager from an internal folder and
 * its name, plus a public folder name and a public folder. Each get() resolves the four providers
 * in that order and passes them on by position, returning the module's non-null result.
 */
package de.torvatec.connected.lib.injection2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.remote_software_update.coordinator.RsuFileRepository;
import java.io.File;
import javax.inject.Provider;

public final class UpdateStorageFactory implements Factory<RsuFileRepository> {
  private final RsuModule module;

  private final Provider<File> internalFolderProvider;

  private final Provider<String> internalFolderNameProvider;

  private final Provider<String> publicFolderNameProvider;

  private final Provider<File> publicFolderProvider;

  /**
   * The two Provider<File> parameters share a type, as do the two Provider<String> ones. Swapping
   * internal and public arguments here or in create still compiles and silently sends the wrong
   * folder or name to the module.
   */
  public UpdateStorageFactory(
      RsuModule module,
      Provider<File> internalFolderProvider,
      Provider<String> internalFolderNameProvider,
      Provider<String> publicFolderNameProvider,
      Provider<File> publicFolderProvider) {
    assert module != null;
    this.module = module;
    assert internalFolderProvider != null;
    this.internalFolderProvider = internalFolderProvider;
    assert internalFolderNameProvider != null;
    this.internalFolderNameProvider = internalFolderNameProvider;
    assert publicFolderNameProvider != null;
    this.publicFolderNameProvider = publicFolderNameProvider;
    assert publicFolderProvider != null;
    this.publicFolderProvider = publicFolderProvider;
  }

  @Override
  public RsuFileRepository get() {
    // The parameter order mixes kinds as File, String, String, File, and a null result from the
    // module is turned into a NullPointerException.
    return Preconditions.checkNotNull(
        module.provideRsuFileManager(
            internalFolderProvider.get(),
            internalFolderNameProvider.get(),
            publicFolderNameProvider.get(),
            publicFolderProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RsuFileRepository> create(
      RsuModule module,
      Provider<File> internalFolderProvider,
      Provider<String> internalFolderNameProvider,
      Provider<String> publicFolderNameProvider,
      Provider<File> publicFolderProvider) {
    return new UpdateStorageFactory(
        module,
        internalFolderProvider,
        internalFolderNameProvider,
        publicFolderNameProvider,
        publicFolderProvider);
  }
}
