/*
 * Builds a TagDataSource on demand from four injected providers, resolving each one again on every
 * get() call and passing the values to FindMateModule.provideTagDataSource. Construction only
 * stores the providers and resolves nothing. Building this factory therefore does not create the
 * events, callbacks, repository or analytics objects.
 */
package de.torvatec.connected.lib.injection2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.analytics.Analytics;
import de.torvatec.connected.lib.find_mate.services.FindMateEvents;
import de.torvatec.connected.lib.find_mate.tag.FindMateCallbacks;
import de.torvatec.connected.lib.find_mate.tag.TagRepository;
import de.torvatec.connected.lib.find_mate.tags.TagDataSource;
import javax.inject.Provider;

/**
 * Builds a TagDataSource from four providers.
 */
public final class FindMateManagerFactory implements Factory<TagDataSource> {
  private final Provider<FindMateEvents> findMateEventsProvider;

  private final Provider<FindMateCallbacks> findMateCallbacksProvider;

  private final Provider<TagRepository> tagRepositoryProvider;

  private final Provider<Analytics> analyticsProvider;

  public FindMateManagerFactory(
      Provider<FindMateEvents> findMateEventsProvider,
      Provider<FindMateCallbacks> findMateCallbacksProvider,
      Provider<TagRepository> tagRepositoryProvider,
      Provider<Analytics> analyticsProvider) {
    // These asserts run only when the JVM has assertions enabled. Otherwise a null provider is
    // stored and fails with a NullPointerException at the first get().
    assert findMateEventsProvider != null;
    this.findMateEventsProvider = findMateEventsProvider;
    assert findMateCallbacksProvider != null;
    this.findMateCallbacksProvider = findMateCallbacksProvider;
    assert tagRepositoryProvider != null;
    this.tagRepositoryProvider = tagRepositoryProvider;
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public TagDataSource get() {
    // Java evaluates arguments left to right, so the providers are queried in the order events,
    // callbacks, repository, analytics. A null from the module method throws NullPointerException
    // with the given message.
    return Preconditions.checkNotNull(
        FindMateModule.provideTagDataSource(
            findMateEventsProvider.get(),
            findMateCallbacksProvider.get(),
            tagRepositoryProvider.get(),
            analyticsProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TagDataSource> create(
      Provider<FindMateEvents> findMateEventsProvider,
      Provider<FindMateCallbacks> findMateCallbacksProvider,
      Provider<TagRepository> tagRepositoryProvider,
      Provider<Analytics> analyticsProvider) {
    return new FindMateManagerFactory(
        findMateEventsProvider, findMateCallbacksProvider, tagRepositoryProvider, analyticsProvider);
  }
}
