/*
 * Builds a TagListRepository by taking one value from each of eleven injected providers and
 * handing them to FindMatePresenterCreator.createDetailPresenter. The constructor and create()
 * only store the module and providers; nothing is resolved until get() or provideFindMate() runs.
 * Each of those calls asks every provider again, so whether repeated calls share objects depends
 * on the providers themselves. A null result from the module is turned into a NullPointerException
 * with the fixed message rather than returned.
 */
package de.torvatec.connected.lib.injection2;

import de.torvatec.connected.lib.analytics.Analytics;
import de.torvatec.connected.lib.common.bluetooth.BluetoothStateProvider;
import de.torvatec.connected.lib.common.location.LocationAvailability;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.common.util.device.DeviceInfo;
import de.torvatec.connected.lib.find_mate.presentation.TagListRepository;
import de.torvatec.connected.lib.find_mate.presentation.TagViewModelFactory;
import de.torvatec.connected.lib.find_mate.tag.TagRepository;
import de.torvatec.connected.lib.find_mate.tags.TagDataSource;
import de.torvatec.connected.lib.permission.SessionController;

public final class FindMateFactory implements dagger.internal.Factory {
  /**
   * Held directly rather than through a Provider because createDetailPresenter is an instance
   * method, called on this object for every request.
   */
  private final FindMatePresenterCreator module;

  private final javax.inject.Provider<io.reactivex.disposables.CompositeDisposable> compositeDisposable;

  private final javax.inject.Provider<SchedulerProvider> schedulerProvider;

  private final javax.inject.Provider<TagDataSource> tagDataSource;

  private final javax.inject.Provider<TagViewModelFactory> tagViewModelFactory;

  private final javax.inject.Provider<TagRepository> tagRepository;

  private final javax.inject.Provider<BluetoothStateProvider> bluetoothStateProvider;

  /**
   * The boxed count is passed to the creator exactly as the provider returns it, and it is read
   * again on every provideFindMate call.
   */
  private final javax.inject.Provider<Integer> maxCount;

  private final javax.inject.Provider<LocationAvailability> locationAvailability;

  private final javax.inject.Provider<SessionController> sessionController;

  private final javax.inject.Provider<DeviceInfo> deviceInfo;

  private final javax.inject.Provider<Analytics> tracker;

  public FindMateFactory(
      FindMatePresenterCreator module,
      javax.inject.Provider<io.reactivex.disposables.CompositeDisposable> compositeDisposable,
      javax.inject.Provider<SchedulerProvider> schedulerProvider,
      javax.inject.Provider<TagDataSource> tagDataSource,
      javax.inject.Provider<TagViewModelFactory> tagViewModelFactory,
      javax.inject.Provider<TagRepository> tagRepository,
      javax.inject.Provider<BluetoothStateProvider> bluetoothStateProvider,
      javax.inject.Provider<Integer> maxCount,
      javax.inject.Provider<LocationAvailability> locationAvailability,
      javax.inject.Provider<SessionController> sessionController,
      javax.inject.Provider<DeviceInfo> deviceInfo,
      javax.inject.Provider<Analytics> tracker) {
    // assert statements run only when the JVM has assertions enabled; otherwise a null argument is
    // stored silently and surfaces as a NullPointerException at the first get().
    assert module != null;
    this.module = module;
    assert compositeDisposable != null;
    this.compositeDisposable = compositeDisposable;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
    assert tagDataSource != null;
    this.tagDataSource = tagDataSource;
    assert tagViewModelFactory != null;
    this.tagViewModelFactory = tagViewModelFactory;
    assert tagRepository != null;
    this.tagRepository = tagRepository;
    assert bluetoothStateProvider != null;
    this.bluetoothStateProvider = bluetoothStateProvider;
    assert maxCount != null;
    this.maxCount = maxCount;
    assert locationAvailability != null;
    this.locationAvailability = locationAvailability;
    assert sessionController != null;
    this.sessionController = sessionController;
    assert deviceInfo != null;
    this.deviceInfo = deviceInfo;
    assert tracker != null;
    this.tracker = tracker;
  }

  /**
   * Untyped entry point of the raw Factory interface; code that needs the typed result can call
   * provideFindMate directly.
   */
  @Override
  public Object get() {
    return provideFindMate();
  }

  /**
   * Java evaluates the arguments left to right, so providers are queried once per call in the
   * order written here; if one throws, createDetailPresenter is never invoked, though the
   * providers before it have already run.
   */
  public TagListRepository provideFindMate() {
    return
        dagger.internal.Preconditions.checkNotNull(
            module.createDetailPresenter(
                compositeDisposable.get(), schedulerProvider.get(), tagDataSource.get(), tagViewModelFactory.get(), tagRepository.get(), bluetoothStateProvider.get(), maxCount.get(), locationAvailability.get(), sessionController.get(), deviceInfo.get(), tracker.get()),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point used in place of the constructor; it adds no checks of its own and returns
   * a fresh factory on each call, unlike the shared singleton used for the Boolean relay.
   */
  public static dagger.internal.Factory<TagListRepository> create(
      FindMatePresenterCreator module,
      javax.inject.Provider<io.reactivex.disposables.CompositeDisposable> compositeDisposable,
      javax.inject.Provider<SchedulerProvider> schedulerProvider,
      javax.inject.Provider<TagDataSource> tagDataSource,
      javax.inject.Provider<TagViewModelFactory> tagViewModelFactory,
      javax.inject.Provider<TagRepository> tagRepository,
      javax.inject.Provider<BluetoothStateProvider> bluetoothStateProvider,
      javax.inject.Provider<Integer> maxCount,
      javax.inject.Provider<LocationAvailability> locationAvailability,
      javax.inject.Provider<SessionController> sessionController,
      javax.inject.Provider<DeviceInfo> deviceInfo,
      javax.inject.Provider<Analytics> tracker) {
    return new FindMateFactory(module, compositeDisposable, schedulerProvider, tagDataSource, tagViewModelFactory, tagRepository, bluetoothStateProvider, maxCount, locationAvailability, sessionController, deviceInfo, tracker);
  }
}
