/*
 * Supplies a TagCreator to Dagger through the static FindMateModule.provideTagCreator, with get
 * forwarding to provideEmpty, which adds the null check. The class has no per-instance state, so
 * asFactory shares one static INSTANCE among all callers.
 */
package de.torvatec.connected.lib.injection2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.find_mate.tag.TagCreator;

public final class EmptyFindMateFactory implements Factory<TagCreator> {
  private static final EmptyFindMateFactory INSTANCE = new EmptyFindMateFactory();

  public EmptyFindMateFactory() {
  }

  @Override
  public TagCreator get() {
    return provideEmpty();
  }

  public TagCreator provideEmpty() {
    // Each call returns whatever provideTagCreator gives. A null result throws
    // NullPointerException.
    return Preconditions.checkNotNull(FindMateModule.provideTagCreator(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TagCreator> asFactory() {
    return INSTANCE;
  }
}
