/*
 * Builds the TagStateListener from a LocationSource2, a TagCollection and an Integer limit,
 * resolving all three providers on each get() call and passing the values to
 * FindMateModule.provideTagStateListener. The factory holds only providers and caches nothing, so
 * each get() asks the module again.
 */
package de.torvatec.connected.lib.injection2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.find_mate.tags.TagCollection;
import de.torvatec.connected.lib.find_mate.tags.TagStateListener;
import de.torvatec.connected.lib.location.tracker.LocationSource2;
import javax.inject.Provider;

/**
 * Builds the TagStateListener through FindMateModule.provideTagStateListener. The field names do
 * not match the supplied types: preferences is LocationSource2, storage is TagCollection.
 */
public final class FindMateSettingsFactory implements Factory<TagStateListener> {
  private final Provider<LocationSource2> locationSource2Provider;

  private final Provider<TagCollection> tagCollectionProvider;

  /**
   * The Integer limit forwarded as the third argument. This factory never checks or bounds it.
   */
  private final Provider<Integer> limitProvider;

  public FindMateSettingsFactory(
      Provider<LocationSource2> locationSource2Provider,
      Provider<TagCollection> tagCollectionProvider,
      Provider<Integer> limitProvider) {
    assert locationSource2Provider != null;
    this.locationSource2Provider = locationSource2Provider;
    assert tagCollectionProvider != null;
    this.tagCollectionProvider = tagCollectionProvider;
    assert limitProvider != null;
    this.limitProvider = limitProvider;
  }

  @Override
  public TagStateListener get() {
    // The arguments resolve left to right: location source, tag collection, limit. A null
    // TagStateListener from the module throws NullPointerException with the message below.
    return Preconditions.checkNotNull(
        FindMateModule.provideTagStateListener(
            locationSource2Provider.get(), tagCollectionProvider.get(), limitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TagStateListener> create(
      Provider<LocationSource2> locationSource2Provider,
      Provider<TagCollection> tagCollectionProvider,
      Provider<Integer> limitProvider) {
    return new FindMateSettingsFactory(locationSource2Provider, tagCollectionProvider, limitProvider);
  }
}
