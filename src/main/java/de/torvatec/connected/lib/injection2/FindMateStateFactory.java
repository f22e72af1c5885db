/*
 * Yields a TagSettingsView by calling FindMatePresenterCreator.createTripPresenter with values
 * from eight providers, including TagImageFiles, which none of the other presenter factories here
 * pass. Nothing is resolved at construction; every provideFindMateState() call queries all
 * providers again, in argument order. A null presenter becomes a NullPointerException with the
 * fixed message. The order differs from the detail factory: tagDataSource and tagRepository come
 * before tagViewModelFactory, and tracker comes before sessionController.
 */
package de.torvatec.connected.lib.injection2;

import de.torvatec.connected.lib.analytics.Analytics;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.find_mate.presentation.TagSettingsView;
import de.torvatec.connected.lib.find_mate.presentation.TagViewModelFactory;
import de.torvatec.connected.lib.find_mate.tag.TagRepository;
import de.torvatec.connected.lib.find_mate.tags.TagDataSource;
import de.torvatec.connected.lib.find_mate.tags.TagImageFiles;
import de.torvatec.connected.lib.permission.SessionController;

public final class FindMateStateFactory implements dagger.internal.Factory {
  /**
   * Receives createTripPresenter on every request, and is dereferenced without a null check, so it
   * must be non-null by the time provideFindMateState runs.
   */
  private final FindMatePresenterCreator module;

  private final javax.inject.Provider<io.reactivex.disposables.CompositeDisposable> compositeDisposable;

  private final javax.inject.Provider<SchedulerProvider> schedulerProvider;

  private final javax.inject.Provider<TagDataSource> tagDataSource;

  private final javax.inject.Provider<TagRepository> tagRepository;

  private final javax.inject.Provider<TagViewModelFactory> tagViewModelFactory;

  private final javax.inject.Provider<TagImageFiles> tagImageFiles;

  private final javax.inject.Provider<Analytics> tracker;

  private final javax.inject.Provider<SessionController> sessionController;

  public FindMateStateFactory(
      FindMatePresenterCreator module,
      javax.inject.Provider<io.reactivex.disposables.CompositeDisposable> compositeDisposable,
      javax.inject.Provider<SchedulerProvider> schedulerProvider,
      javax.inject.Provider<TagDataSource> tagDataSource,
      javax.inject.Provider<TagRepository> tagRepository,
      javax.inject.Provider<TagViewModelFactory> tagViewModelFactory,
      javax.inject.Provider<TagImageFiles> tagImageFiles,
      javax.inject.Provider<Analytics> tracker,
      javax.inject.Provider<SessionController> sessionController) {
    // With assertions disabled these lines do nothing, so a null argument is only detected when
    // provideFindMateState first uses it.
    assert module != null;
    this.module = module;
    assert compositeDisposable != null;
    this.compositeDisposable = compositeDisposable;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
    assert tagDataSource != null;
    this.tagDataSource = tagDataSource;
    assert tagRepository != null;
    this.tagRepository = tagRepository;
    assert tagViewModelFactory != null;
    this.tagViewModelFactory = tagViewModelFactory;
    assert tagImageFiles != null;
    this.tagImageFiles = tagImageFiles;
    assert tracker != null;
    this.tracker = tracker;
    assert sessionController != null;
    this.sessionController = sessionController;
  }

  @Override
  public Object get() {
    return provideFindMateState();
  }

  /**
   * If a provider throws, the exception propagates out of this method, and the get() calls to its
   * left have already happened, since Java evaluates arguments left to right.
   */
  public TagSettingsView provideFindMateState() {
    return
        dagger.internal.Preconditions.checkNotNull(
            module.createTripPresenter(
                compositeDisposable.get(), schedulerProvider.get(), tagDataSource.get(), tagRepository.get(), tagViewModelFactory.get(), tagImageFiles.get(), tracker.get(), sessionController.get()),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Returns a fresh factory on each call; the parameter order here must match the constructor's,
   * and the distinct Provider types enforce that at compile time.
   */
  public static dagger.internal.Factory<TagSettingsView> create(
      FindMatePresenterCreator module,
      javax.inject.Provider<io.reactivex.disposables.CompositeDisposable> compositeDisposable,
      javax.inject.Provider<SchedulerProvider> schedulerProvider,
      javax.inject.Provider<TagDataSource> tagDataSource,
      javax.inject.Provider<TagRepository> tagRepository,
      javax.inject.Provider<TagViewModelFactory> tagViewModelFactory,
      javax.inject.Provider<TagImageFiles> tagImageFiles,
      javax.inject.Provider<Analytics> tracker,
      javax.inject.Provider<SessionController> sessionController) {
    return new FindMateStateFactory(module, compositeDisposable, schedulerProvider, tagDataSource, tagRepository, tagViewModelFactory, tagImageFiles, tracker, sessionController);
  }
}
