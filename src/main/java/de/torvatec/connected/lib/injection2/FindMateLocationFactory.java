package de.torvatec.connected.lib.injection2;

import de.torvatec.connected.lib.analytics.Analytics;
import de.torvatec.connected.lib.common.location.LocationAvailability;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.find_mate.presentation.FindMateMapView;
import de.torvatec.connected.lib.find_mate.presentation.TagViewModelFactory;
import de.torvatec.connected.lib.find_mate.tag.TagRepository;
import de.torvatec.connected.lib.find_mate.tags.TagDataSource;
import de.torvatec.connected.lib.location.tracker.LocationSource2;

/**
 * Builds a FindMateMapView through createMapPresenter from eight provided values.
 */
public final class FindMateLocationFactory implements c.a.b_2 {
  private final FindMatePresenterCreator module;

  private final javax.a.a_2<io.a.b.b_2> context;

  private final javax.a.a_2<SchedulerProvider> store;

  private final javax.a.a_2<TagRepository> locator;

  private final javax.a.a_2<TagDataSource> gateway;

  private final javax.a.a_2<TagViewModelFactory> repository;

  private final javax.a.a_2<LocationSource2> requestQueue;

  private final javax.a.a_2<LocationAvailability> cache;

  private final javax.a.a_2<Analytics> tracker;

  public FindMateLocationFactory(
      FindMatePresenterCreator module,
      javax.a.a_2<io.a.b.b_2> context,
      javax.a.a_2<SchedulerProvider> store,
      javax.a.a_2<TagRepository> locator,
      javax.a.a_2<TagDataSource> gateway,
      javax.a.a_2<TagViewModelFactory> repository,
      javax.a.a_2<LocationSource2> requestQueue,
      javax.a.a_2<LocationAvailability> cache,
      javax.a.a_2<Analytics> tracker) {
    // Asserts are skipped when assertions are disabled, so a null provider is only caught on first
    // use.
    assert module != null;
    this.module = module;
    assert context != null;
    this.context = context;
    assert store != null;
    this.store = store;
    assert locator != null;
    this.locator = locator;
    assert gateway != null;
    this.gateway = gateway;
    assert repository != null;
    this.repository = repository;
    assert requestQueue != null;
    this.requestQueue = requestQueue;
    assert cache != null;
    this.cache = cache;
    assert tracker != null;
    this.tracker = tracker;
  }

  @Override
  public Object b() {
    return provideFindMateLocation();
  }

  /**
   * A null from createMapPresenter is rejected with the given message; providers are queried again
   * on each call.
   */
  public FindMateMapView provideFindMateLocation() {
    return
        c.a.e_2.a(
            module.createMapPresenter(
                context.b(), store.b(), locator.b(), gateway.b(), repository.b(), requestQueue.b(), cache.b(), tracker.b()),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  public static c.a.b_2<FindMateMapView> create(
      FindMatePresenterCreator module,
      javax.a.a_2<io.a.b.b_2> context,
      javax.a.a_2<SchedulerProvider> store,
      javax.a.a_2<TagRepository> locator,
      javax.a.a_2<TagDataSource> gateway,
      javax.a.a_2<TagViewModelFactory> repository,
      javax.a.a_2<LocationSource2> requestQueue,
      javax.a.a_2<LocationAvailability> cache,
      javax.a.a_2<Analytics> tracker) {
    return new FindMateLocationFactory(module, context, store, locator, gateway, repository, requestQueue, cache, tracker);
  }
}
