package de.torvatec.connected.lib.injection2;

import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.remote360.logic.BitmapLoader;
import de.torvatec.connected.lib.remote360.storage.ExecutionStorage;
import de.torvatec.connected.lib.remote360.viewmodel.PictureViewModel;

import io.reactivex.disposables.CompositeDisposable;

import org.slf4j.Logger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Builds a PictureViewModel from five providers, each resolved on every get, so unscoped
 * dependencies are new per view model.
 */
public final class RemoteSessionFactory implements Factory<PictureViewModel> {
  private final Remote360Module module;

  private final Provider<ExecutionStorage> client;

  private final Provider<BitmapLoader> logic;

  /**
   * Holds the SchedulerProvider even though the field name says store.
   */
  private final Provider<SchedulerProvider> store;

  private final Provider<CompositeDisposable> compositeDisposable;

  private final Provider<Logger> logger;

  public RemoteSessionFactory(
      Remote360Module module,
      Provider<ExecutionStorage> client,
      Provider<BitmapLoader> logic,
      Provider<SchedulerProvider> store,
      Provider<CompositeDisposable> compositeDisposable,
      Provider<Logger> logger) {
    // These checks only run with assertions enabled.
    assert module != null;
    this.module = module;
    assert client != null;
    this.client = client;
    assert logic != null;
    this.logic = logic;
    assert store != null;
    this.store = store;
    assert compositeDisposable != null;
    this.compositeDisposable = compositeDisposable;
    assert logger != null;
    this.logger = logger;
  }

  @Override
  public PictureViewModel get() {
    return provide();
  }

  public PictureViewModel provide() {
    // Argument order follows createSession: storage, loader, scheduler, event bus, logger.
    return Preconditions.checkNotNull(
        module.createSession(
            client.get(),
            logic.get(),
            store.get(),
            compositeDisposable.get(),
            logger.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PictureViewModel> create(
      Remote360Module module,
      Provider<ExecutionStorage> client,
      Provider<BitmapLoader> logic,
      Provider<SchedulerProvider> store,
      Provider<CompositeDisposable> compositeDisposable,
      Provider<Logger> logger) {
    return new RemoteSessionFactory(module, client, logic, store, compositeDisposable, logger);
  }
}
