/*
 * Supplies the tag list activity view model: get forwards to provideViewModel, which passes seven
 * values to TagListViewModelCreator.createViewModel. They come from six providers, one of them
 * queried twice. The creator is held directly and shared across calls, while every dependency is
 * resolved afresh on each get(), and no view model is cached here. A null result throws
 * NullPointerException.
 */
package de.torvatec.connected.lib.injection2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.a4a.cds.ICdsMetaService;
import de.torvatec.connected.lib.a4a.common.trip.ITripCreationService;
import de.torvatec.connected.lib.a4a.findmate.view_models.IFMTagListActivityViewModel;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.find_mate.tag.TagRepository;
import de.torvatec.connected.lib.find_mate.tags.TagDataSource;
import io.reactivex.disposables.CompositeDisposable;
import javax.inject.Provider;

public final class TagListViewModelFactory implements Factory<IFMTagListActivityViewModel> {
  /**
   * A plain reference fixed at construction, so every view model this factory makes comes from
   * this one creator.
   */
  private final TagListViewModelCreator creator;

  private final Provider<TagRepository> tagRepositoryProvider;

  private final Provider<TagDataSource> tagDataSourceProvider;

  /**
   * The only source of disposables. It fills both CompositeDisposable parameters of
   * createViewModel, so whether they end up as one object or two depends on what this provider
   * returns per call.
   */
  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<SchedulerProvider> schedulerProviderProvider;

  private final Provider<ITripCreationService> tripServiceProvider;

  private final Provider<ICdsMetaService> metaServiceProvider;

  public TagListViewModelFactory(
      TagListViewModelCreator creator,
      Provider<TagRepository> tagRepositoryProvider,
      Provider<TagDataSource> tagDataSourceProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<SchedulerProvider> schedulerProviderProvider,
      Provider<ITripCreationService> tripServiceProvider,
      Provider<ICdsMetaService> metaServiceProvider) {
    // These asserts act only with assertions enabled. Otherwise a null argument is stored and
    // fails on the first get().
    assert creator != null;
    this.creator = creator;
    assert tagRepositoryProvider != null;
    this.tagRepositoryProvider = tagRepositoryProvider;
    assert tagDataSourceProvider != null;
    this.tagDataSourceProvider = tagDataSourceProvider;
    assert compositeDisposableProvider != null;
    this.compositeDisposableProvider = compositeDisposableProvider;
    assert schedulerProviderProvider != null;
    this.schedulerProviderProvider = schedulerProviderProvider;
    assert tripServiceProvider != null;
    this.tripServiceProvider = tripServiceProvider;
    assert metaServiceProvider != null;
    this.metaServiceProvider = metaServiceProvider;
  }

  @Override
  public IFMTagListActivityViewModel get() {
    return provideViewModel();
  }

  /**
   * Java evaluates the arguments left to right, so compositeDisposableProvider.get() runs twice in
   * a row, after the data source and before the schedulers.
   */
  public IFMTagListActivityViewModel provideViewModel() {
    // both disposable arguments are taken from the same provider
    return Preconditions.checkNotNull(
        creator.createViewModel(
            tagRepositoryProvider.get(),
            tagDataSourceProvider.get(),
            compositeDisposableProvider.get(),
            compositeDisposableProvider.get(),
            schedulerProviderProvider.get(),
            tripServiceProvider.get(),
            metaServiceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Returns a new factory on each call. No shared instance exists, because each factory captures
   * its own creator and providers.
   */
  public static Factory<IFMTagListActivityViewModel> create(
      TagListViewModelCreator creator,
      Provider<TagRepository> tagRepositoryProvider,
      Provider<TagDataSource> tagDataSourceProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<SchedulerProvider> schedulerProviderProvider,
      Provider<ITripCreationService> tripServiceProvider,
      Provider<ICdsMetaService> metaServiceProvider) {
    return new TagListViewModelFactory(
        creator,
        tagRepositoryProvider,
        tagDataSourceProvider,
        compositeDisposableProvider,
        schedulerProviderProvider,
        tripServiceProvider,
        metaServiceProvider);
  }
}
