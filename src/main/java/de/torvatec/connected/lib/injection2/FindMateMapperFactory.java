/*
 * Turns a TagCreator into a TagCollection: get forwards to provideMapper, which resolves the
 * TagCreator provider and hands the value to FindMateModule.provideTagCollection. The provider is
 * queried on every call, and nothing is cached here.
 */
package de.torvatec.connected.lib.injection2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.find_mate.tag.TagCreator;
import de.torvatec.connected.lib.find_mate.tags.TagCollection;
import javax.inject.Provider;

/**
 * Builds a TagCollection from a TagCreator through provideTagCollection.
 */
public final class FindMateMapperFactory implements Factory<TagCollection> {
  private final Provider<TagCreator> tagCreatorProvider;

  public FindMateMapperFactory(Provider<TagCreator> tagCreatorProvider) {
    assert tagCreatorProvider != null;
    this.tagCreatorProvider = tagCreatorProvider;
  }

  @Override
  public TagCollection get() {
    return provideMapper();
  }

  public TagCollection provideMapper() {
    // A null TagCollection from the module throws NullPointerException instead of reaching the
    // caller.
    return Preconditions.checkNotNull(FindMateModule.provideTagCollection(tagCreatorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TagCollection> create(Provider<TagCreator> tagCreatorProvider) {
    return new FindMateMapperFactory(tagCreatorProvider);
  }
}
