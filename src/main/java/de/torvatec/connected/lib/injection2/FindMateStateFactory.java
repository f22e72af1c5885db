package de.torvatec.connected.lib.injection2;

import de.torvatec.connected.lib.analytics.Analytics;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.find_mate.presentation.TagSettingsView;
import de.torvatec.connected.lib.find_mate.presentation.TagViewModelFactory;
import de.torvatec.connected.lib.find_mate.tag.TagRepository;
import de.torvatec.connected.lib.find_mate.tags.TagDataSource;
import de.torvatec.connected.lib.find_mate.tags.TagImageFiles;
import de.torvatec.connected.lib.permission.SessionController;

/**
 * Builds a TagSettingsView through createTripPresenter from eight provided values.
 */
public final class FindMateStateFactory implements dagger.internal.Factory {
  private final FindMatePresenterCreator module;

  private final javax.inject.Provider<io.reactivex.disposables.CompositeDisposable> compositeDisposable;

  private final javax.inject.Provider<SchedulerProvider> schedulerProvider;

  private final javax.inject.Provider<TagDataSource> gateway;

  private final javax.inject.Provider<TagRepository> locator;

  private final javax.inject.Provider<TagViewModelFactory> repository;

  private final javax.inject.Provider<TagImageFiles> fetcher;

  private final javax.inject.Provider<Analytics> tracker;

  private final javax.inject.Provider<SessionController> sessionController;

  public FindMateStateFactory(
      FindMatePresenterCreator module,
      javax.inject.Provider<io.reactivex.disposables.CompositeDisposable> compositeDisposable,
      javax.inject.Provider<SchedulerProvider> schedulerProvider,
      javax.inject.Provider<TagDataSource> gateway,
      javax.inject.Provider<TagRepository> locator,
      javax.inject.Provider<TagViewModelFactory> repository,
      javax.inject.Provider<TagImageFiles> fetcher,
      javax.inject.Provider<Analytics> tracker,
      javax.inject.Provider<SessionController> sessionController) {
    // Null checks are asserts, so they vanish when assertions are off and a null surfaces on the
    // first provide call.
    assert module != null;
    this.module = module;
    assert compositeDisposable != null;
    this.compositeDisposable = compositeDisposable;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
    assert gateway != null;
    this.gateway = gateway;
    assert locator != null;
    this.locator = locator;
    assert repository != null;
    this.repository = repository;
    assert fetcher != null;
    this.fetcher = fetcher;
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
   * Each call pulls fresh values from every provider and rejects a null presenter with the given
   * message.
   */
  public TagSettingsView provideFindMateState() {
    return
        dagger.internal.Preconditions.checkNotNull(
            module.createTripPresenter(
                compositeDisposable.get(), schedulerProvider.get(), gateway.get(), locator.get(), repository.get(), fetcher.get(), tracker.get(), sessionController.get()),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<TagSettingsView> create(
      FindMatePresenterCreator module,
      javax.inject.Provider<io.reactivex.disposables.CompositeDisposable> compositeDisposable,
      javax.inject.Provider<SchedulerProvider> schedulerProvider,
      javax.inject.Provider<TagDataSource> gateway,
      javax.inject.Provider<TagRepository> locator,
      javax.inject.Provider<TagViewModelFactory> repository,
      javax.inject.Provider<TagImageFiles> fetcher,
      javax.inject.Provider<Analytics> tracker,
      javax.inject.Provider<SessionController> sessionController) {
    return new FindMateStateFactory(module, compositeDisposable, schedulerProvider, gateway, locator, repository, fetcher, tracker, sessionController);
  }
}
