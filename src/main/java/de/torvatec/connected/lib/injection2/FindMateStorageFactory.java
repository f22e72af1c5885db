/*
 * Supplies TagImageFiles by passing a Context and a File from their providers to
 * FindMateModule.provideTagImageFiles on each get(). Only the two providers are stored, and this
 * factory neither inspects nor creates the file.
 */
package de.torvatec.connected.lib.injection2;

import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.find_mate.tags.TagImageFiles;
import java.io.File;
import javax.inject.Provider;

public final class FindMateStorageFactory implements Factory<TagImageFiles> {
  private final Provider<Context> contextProvider;

  private final Provider<File> directoryProvider;

  public FindMateStorageFactory(
      Provider<Context> contextProvider, Provider<File> directoryProvider) {
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert directoryProvider != null;
    this.directoryProvider = directoryProvider;
  }

  @Override
  public TagImageFiles get() {
    // The context provider is queried before the directory provider. A null from the module raises
    // NullPointerException instead of being returned.
    return Preconditions.checkNotNull(
        FindMateModule.provideTagImageFiles(contextProvider.get(), directoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TagImageFiles> create(
      Provider<Context> contextProvider, Provider<File> directoryProvider) {
    return new FindMateStorageFactory(contextProvider, directoryProvider);
  }
}
