/*
 * Supplies a TagViewModelFactory to Dagger by delegating to the static
 * FindMateModule.provideTagViewModelFactory and rejecting a null result with NullPointerException.
 * The class holds no state besides INSTANCE, so asFactory hands every caller that one shared
 * object.
 */
package de.torvatec.connected.lib.injection2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.find_mate.presentation.TagViewModelFactory;

public final class DefaultFindMateFactory implements Factory<TagViewModelFactory> {
  private static final DefaultFindMateFactory INSTANCE = new DefaultFindMateFactory();

  public DefaultFindMateFactory() {
  }

  @Override
  public TagViewModelFactory get() {
    return provideDefault();
  }

  public TagViewModelFactory provideDefault() {
    return Preconditions.checkNotNull(FindMateModule.provideTagViewModelFactory(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TagViewModelFactory> asFactory() {
    return INSTANCE;
  }
}
