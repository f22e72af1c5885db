/*
 * Produces FindMateEvents by resolving the callbacks and TagRepository providers on each get() and
 * passing them to FindMateModule.provideFindMateEvents. Only the providers are held, so nothing is
 * created until get() runs, and this factory caches no result.
 */
package de.torvatec.connected.lib.injection2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.find_mate.services.FindMateEvents;
import de.torvatec.connected.lib.find_mate.tag.FindMateCallbacks;
import de.torvatec.connected.lib.find_mate.tag.TagRepository;
import javax.inject.Provider;

public final class FindMateServiceFactory implements Factory<FindMateEvents> {
  private final Provider<FindMateCallbacks> callbacksProvider;

  private final Provider<TagRepository> tagRepositoryProvider;

  public FindMateServiceFactory(
      Provider<FindMateCallbacks> callbacksProvider,
      Provider<TagRepository> tagRepositoryProvider) {
    assert callbacksProvider != null;
    this.callbacksProvider = callbacksProvider;
    assert tagRepositoryProvider != null;
    this.tagRepositoryProvider = tagRepositoryProvider;
  }

  @Override
  public FindMateEvents get() {
    // The callbacks are resolved before the repository. A null FindMateEvents from the module
    // throws NullPointerException with the message below.
    return Preconditions.checkNotNull(
        FindMateModule.provideFindMateEvents(callbacksProvider.get(), tagRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FindMateEvents> create(
      Provider<FindMateCallbacks> callbacksProvider,
      Provider<TagRepository> tagRepositoryProvider) {
    return new FindMateServiceFactory(callbacksProvider, tagRepositoryProvider);
  }
}
