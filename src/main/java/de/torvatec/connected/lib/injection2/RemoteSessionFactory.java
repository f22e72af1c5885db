/*
 * Supplies a PictureViewModel. provide resolves an ExecutionStorage, a BitmapLoader, a
 * SchedulerProvider, a CompositeDisposable and a Logger, then asks Remote360Module.createSession
 * to build a new PictureViewModelImpl from them. The BitmapLoader input is the type
 * RemoteLogicFactory supplies. Nothing is cached, so each get returns a new view model.
 */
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

public final class RemoteSessionFactory implements Factory<PictureViewModel> {
  private final Remote360Module module;

  private final Provider<ExecutionStorage> executionStorage;

  /**
   * Resolved on every provide call, so whether view models share a loader depends on what this
   * provider returns.
   */
  private final Provider<BitmapLoader> bitmapLoader;

  private final Provider<SchedulerProvider> schedulerProvider;

  /**
   * The CompositeDisposable fetched here is handed to the view model as it is.
   */
  private final Provider<CompositeDisposable> compositeDisposable;

  private final Provider<Logger> logger;

  public RemoteSessionFactory(
      Remote360Module module,
      Provider<ExecutionStorage> executionStorage,
      Provider<BitmapLoader> bitmapLoader,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposable,
      Provider<Logger> logger) {
    // These asserts run only when the JVM has assertions enabled. Otherwise a null provider
    // reaches provide and throws there.
    assert module != null;
    this.module = module;
    assert executionStorage != null;
    this.executionStorage = executionStorage;
    assert bitmapLoader != null;
    this.bitmapLoader = bitmapLoader;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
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
    // Providers are called in argument order, executionStorage first, which matches the order
    // PictureViewModelImpl takes them in createSession.
    return Preconditions.checkNotNull(
        module.createSession(
            executionStorage.get(),
            bitmapLoader.get(),
            schedulerProvider.get(),
            compositeDisposable.get(),
            logger.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PictureViewModel> create(
      Remote360Module module,
      Provider<ExecutionStorage> executionStorage,
      Provider<BitmapLoader> bitmapLoader,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposable,
      Provider<Logger> logger) {
    return new RemoteSessionFactory(module, executionStorage, bitmapLoader, schedulerProvider, compositeDisposable, logger);
  }
}
