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
public final class FindMateStateFactory implements c.a.b_2 {
  private final FindMatePresenterCreator module;

  private final javax.a.a_2<io.a.b.b_2> context;

  private final javax.a.a_2<SchedulerProvider> store;

  private final javax.a.a_2<TagDataSource> gateway;

  private final javax.a.a_2<TagRepository> locator;

  private final javax.a.a_2<TagViewModelFactory> repository;

  private final javax.a.a_2<TagImageFiles> fetcher;

  private final javax.a.a_2<Analytics> tracker;

  private final javax.a.a_2<SessionController> config;

  public FindMateStateFactory(
      FindMatePresenterCreator module,
      javax.a.a_2<io.a.b.b_2> context,
      javax.a.a_2<SchedulerProvider> store,
      javax.a.a_2<TagDataSource> gateway,
      javax.a.a_2<TagRepository> locator,
      javax.a.a_2<TagViewModelFactory> repository,
      javax.a.a_2<TagImageFiles> fetcher,
      javax.a.a_2<Analytics> tracker,
      javax.a.a_2<SessionController> config) {
    // Null checks are asserts, so they vanish when assertions are off and a null surfaces on the
    // first provide call.
    assert module != null;
    this.module = module;
    assert context != null;
    this.context = context;
    assert store != null;
    this.store = store;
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
    assert config != null;
    this.config = config;
  }

  @Override
  public Object b() {
    return provideFindMateState();
  }

  /**
   * Each call pulls fresh values from every provider and rejects a null presenter with the given
   * message.
   */
  public TagSettingsView provideFindMateState() {
    return
        c.a.e_2.a(
            module.createTripPresenter(
                context.b(), store.b(), gateway.b(), locator.b(), repository.b(), fetcher.b(), tracker.b(), config.b()),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  public static c.a.b_2<TagSettingsView> create(
      FindMatePresenterCreator module,
      javax.a.a_2<io.a.b.b_2> context,
      javax.a.a_2<SchedulerProvider> store,
      javax.a.a_2<TagDataSource> gateway,
      javax.a.a_2<TagRepository> locator,
      javax.a.a_2<TagViewModelFactory> repository,
      javax.a.a_2<TagImageFiles> fetcher,
      javax.a.a_2<Analytics> tracker,
      javax.a.a_2<SessionController> config) {
    return new FindMateStateFactory(module, context, store, gateway, locator, repository, fetcher, tracker, config);
  }
}
