/*
 * Produces a FindMateMapView from FindMatePresenterCreator.createMapPresenter, feeding it one
 * value from each of eight providers. Construction only stores references; the providers are
 * queried on every provideFindMateLocation() call. A null from the creator becomes a
 * NullPointerException with the fixed message. Unlike the detail-presenter factory, tagRepository
 * comes before tagDataSource here, both in the constructor and in the creator call.
 */
package de.torvatec.connected.lib.injection2;

import de.torvatec.connected.lib.analytics.Analytics;
import de.torvatec.connected.lib.common.location.LocationAvailability;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.find_mate.presentation.FindMateMapView;
import de.torvatec.connected.lib.find_mate.presentation.TagViewModelFactory;
import de.torvatec.connected.lib.find_mate.tag.TagRepository;
import de.torvatec.connected.lib.find_mate.tags.TagDataSource;
import de.torvatec.connected.lib.location.tracker.LocationSource2;

public final class FindMateLocationFactory implements dagger.internal.Factory {
  /**
   * Receives every createMapPresenter call this factory makes; it is dereferenced without a null
   * check.
   */
  private final FindMatePresenterCreator module;

  private final javax.inject.Provider<io.reactivex.disposables.CompositeDisposable> compositeDisposable;

  private final javax.inject.Provider<SchedulerProvider> schedulerProvider;

  private final javax.inject.Provider<TagRepository> tagRepository;

  private final javax.inject.Provider<TagDataSource> tagDataSource;

  private final javax.inject.Provider<TagViewModelFactory> tagViewModelFactory;

  /**
   * Location input that, among the factories here built on FindMatePresenterCreator, only this map
   * factory passes to its creator.
   */
  private final javax.inject.Provider<LocationSource2> locationSource2;

  private final javax.inject.Provider<LocationAvailability> locationAvailability;

  private final javax.inject.Provider<Analytics> tracker;

  public FindMateLocationFactory(
      FindMatePresenterCreator module,
      javax.inject.Provider<io.reactivex.disposables.CompositeDisposable> compositeDisposable,
      javax.inject.Provider<SchedulerProvider> schedulerProvider,
      javax.inject.Provider<TagRepository> tagRepository,
      javax.inject.Provider<TagDataSource> tagDataSource,
      javax.inject.Provider<TagViewModelFactory> tagViewModelFactory,
      javax.inject.Provider<LocationSource2> locationSource2,
      javax.inject.Provider<LocationAvailability> locationAvailability,
      javax.inject.Provider<Analytics> tracker) {
    // These null checks depend on assertions being enabled; without them a null provider is stored
    // and fails only when provideFindMateLocation dereferences it.
    assert module != null;
    this.module = module;
    assert compositeDisposable != null;
    this.compositeDisposable = compositeDisposable;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
    assert tagRepository != null;
    this.tagRepository = tagRepository;
    assert tagDataSource != null;
    this.tagDataSource = tagDataSource;
    assert tagViewModelFactory != null;
    this.tagViewModelFactory = tagViewModelFactory;
    assert locationSource2 != null;
    this.locationSource2 = locationSource2;
    assert locationAvailability != null;
    this.locationAvailability = locationAvailability;
    assert tracker != null;
    this.tracker = tracker;
  }

  @Override
  public Object get() {
    return provideFindMateLocation();
  }

  /**
   * Providers are read left to right on every call; if any get() throws, createMapPresenter is
   * never reached and no partial result is returned.
   */
  public FindMateMapView provideFindMateLocation() {
    return
        dagger.internal.Preconditions.checkNotNull(
            module.createMapPresenter(
                compositeDisposable.get(), schedulerProvider.get(), tagRepository.get(), tagDataSource.get(), tagViewModelFactory.get(), locationSource2.get(), locationAvailability.get(), tracker.get()),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Arguments must follow the constructor's order, which puts tagRepository ahead of
   * tagDataSource; passing them in the detail factory's order would not compile, because the two
   * Provider types differ.
   */
  public static dagger.internal.Factory<FindMateMapView> create(
      FindMatePresenterCreator module,
      javax.inject.Provider<io.reactivex.disposables.CompositeDisposable> compositeDisposable,
      javax.inject.Provider<SchedulerProvider> schedulerProvider,
      javax.inject.Provider<TagRepository> tagRepository,
      javax.inject.Provider<TagDataSource> tagDataSource,
      javax.inject.Provider<TagViewModelFactory> tagViewModelFactory,
      javax.inject.Provider<LocationSource2> locationSource2,
      javax.inject.Provider<LocationAvailability> locationAvailability,
      javax.inject.Provider<Analytics> tracker) {
    return new FindMateLocationFactory(module, compositeDisposable, schedulerProvider, tagRepository, tagDataSource, tagViewModelFactory, locationSource2, locationAvailability, tracker);
  }
}
