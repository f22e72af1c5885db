/*
 * Creates a TagNotifier through FindMatePresenterCreator.createListPresenter from five
 * provider-supplied values. The constructor only stores the module and providers. Each
 * provideFindMateSettings() call reads every provider again and rejects a null result with a
 * NullPointerException carrying the fixed message.
 */
package de.torvatec.connected.lib.injection2;

import de.torvatec.connected.lib.common.bluetooth.BluetoothStateProvider;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.find_mate.presentation.TagNotifier;
import de.torvatec.connected.lib.find_mate.tags.TagDataSource;

public final class FindMateSettingsFactory2 implements dagger.internal.Factory {
  private final FindMatePresenterCreator module;

  private final javax.inject.Provider<io.reactivex.disposables.CompositeDisposable> compositeDisposable;

  private final javax.inject.Provider<SchedulerProvider> schedulerProvider;

  private final javax.inject.Provider<TagDataSource> tagDataSource;

  private final javax.inject.Provider<BluetoothStateProvider> bluetoothStateProvider;

  /**
   * The boxed count is read on every call, not cached here, and is passed through to
   * createListPresenter unchanged.
   */
  private final javax.inject.Provider<Integer> maxCount;

  public FindMateSettingsFactory2(
      FindMatePresenterCreator module,
      javax.inject.Provider<io.reactivex.disposables.CompositeDisposable> compositeDisposable,
      javax.inject.Provider<SchedulerProvider> schedulerProvider,
      javax.inject.Provider<TagDataSource> tagDataSource,
      javax.inject.Provider<BluetoothStateProvider> bluetoothStateProvider,
      javax.inject.Provider<Integer> maxCount) {
    // These checks apply only with assertions enabled, so otherwise a null provider is first
    // noticed inside provideFindMateSettings.
    assert module != null;
    this.module = module;
    assert compositeDisposable != null;
    this.compositeDisposable = compositeDisposable;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
    assert tagDataSource != null;
    this.tagDataSource = tagDataSource;
    assert bluetoothStateProvider != null;
    this.bluetoothStateProvider = bluetoothStateProvider;
    assert maxCount != null;
    this.maxCount = maxCount;
  }

  @Override
  public Object get() {
    return provideFindMateSettings();
  }

  /**
   * The providers are read in the order compositeDisposable, schedulerProvider, tagDataSource,
   * bluetoothStateProvider, maxCount; a provider that throws stops the call before
   * createListPresenter runs.
   */
  public TagNotifier provideFindMateSettings() {
    return
        dagger.internal.Preconditions.checkNotNull(
            module.createListPresenter(
                compositeDisposable.get(), schedulerProvider.get(), tagDataSource.get(), bluetoothStateProvider.get(), maxCount.get()),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Returns a new factory on each call, with the arguments passed to the constructor unchanged and
   * in the same order.
   */
  public static dagger.internal.Factory<TagNotifier> create(
      FindMatePresenterCreator module,
      javax.inject.Provider<io.reactivex.disposables.CompositeDisposable> compositeDisposable,
      javax.inject.Provider<SchedulerProvider> schedulerProvider,
      javax.inject.Provider<TagDataSource> tagDataSource,
      javax.inject.Provider<BluetoothStateProvider> bluetoothStateProvider,
      javax.inject.Provider<Integer> maxCount) {
    return new FindMateSettingsFactory2(module, compositeDisposable, schedulerProvider, tagDataSource, bluetoothStateProvider, maxCount);
  }
}
