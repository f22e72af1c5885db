/*
 * Supplies a TagOverviewView by resolving five providers on each get() and passing their values to
 * FindMatePresenterCreator.createTagPresenter, which builds a TagReconnectPresenter. Unlike the
 * module-backed factories, it calls an instance method on a creator held directly rather than
 * through a provider, so every presenter it makes comes from that one creator. Nothing is cached,
 * and each get() yields whatever a fresh createTagPresenter call returns.
 */
package de.torvatec.connected.lib.injection2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.common.bluetooth.BluetoothStateProvider;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.find_mate.presentation.TagOverviewView;
import de.torvatec.connected.lib.find_mate.tags.TagCollection;
import de.torvatec.connected.lib.find_mate.tags.TagDataSource;
import io.reactivex.disposables.CompositeDisposable;
import javax.inject.Provider;

public final class PresenterCreatorFactory implements Factory<TagOverviewView> {
  /**
   * Held as a plain reference rather than a Provider, so it is fixed at construction and shared by
   * all calls.
   */
  private final FindMatePresenterCreator creator;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<SchedulerProvider> schedulerProviderProvider;

  private final Provider<TagDataSource> tagDataSourceProvider;

  private final Provider<TagCollection> tagCollectionProvider;

  private final Provider<BluetoothStateProvider> bluetoothStateProviderProvider;

  public PresenterCreatorFactory(
      FindMatePresenterCreator creator,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<SchedulerProvider> schedulerProviderProvider,
      Provider<TagDataSource> tagDataSourceProvider,
      Provider<TagCollection> tagCollectionProvider,
      Provider<BluetoothStateProvider> bluetoothStateProviderProvider) {
    // Like the checks below, this assert runs only with assertions enabled. Otherwise a null
    // creator shows up as a NullPointerException on the first get().
    assert creator != null;
    this.creator = creator;
    assert compositeDisposableProvider != null;
    this.compositeDisposableProvider = compositeDisposableProvider;
    assert schedulerProviderProvider != null;
    this.schedulerProviderProvider = schedulerProviderProvider;
    assert tagDataSourceProvider != null;
    this.tagDataSourceProvider = tagDataSourceProvider;
    assert tagCollectionProvider != null;
    this.tagCollectionProvider = tagCollectionProvider;
    assert bluetoothStateProviderProvider != null;
    this.bluetoothStateProviderProvider = bluetoothStateProviderProvider;
  }

  @Override
  public TagOverviewView get() {
    return provideLayer();
  }

  public TagOverviewView provideLayer() {
    // The providers resolve in the order disposable, schedulers, data source, collection,
    // Bluetooth state, matching createTagPresenter's parameters. A null result throws
    // NullPointerException with the message given.
    return Preconditions.checkNotNull(
        creator.createTagPresenter(
            compositeDisposableProvider.get(),
            schedulerProviderProvider.get(),
            tagDataSourceProvider.get(),
            tagCollectionProvider.get(),
            bluetoothStateProviderProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TagOverviewView> create(
      FindMatePresenterCreator creator,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<SchedulerProvider> schedulerProviderProvider,
      Provider<TagDataSource> tagDataSourceProvider,
      Provider<TagCollection> tagCollectionProvider,
      Provider<BluetoothStateProvider> bluetoothStateProviderProvider) {
    return new PresenterCreatorFactory(
        creator,
        compositeDisposableProvider,
        schedulerProviderProvider,
        tagDataSourceProvider,
        tagCollectionProvider,
        bluetoothStateProviderProvider);
  }
}
