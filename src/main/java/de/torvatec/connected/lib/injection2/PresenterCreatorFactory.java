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

/**
 * Builds a TagOverviewView through FindMatePresenterCreator.createTagPresenter. The field names do
 * not match the types: settings is TagDataSource, notification is BluetoothStateProvider.
 */
public final class PresenterCreatorFactory implements Factory<TagOverviewView> {
  private final FindMatePresenterCreator creator;

  private final Provider<CompositeDisposable> schedulerProvider;

  private final Provider<SchedulerProvider> loggerProvider;

  private final Provider<TagDataSource> settingsProvider;

  private final Provider<TagCollection> storageProvider;

  private final Provider<BluetoothStateProvider> notificationProvider;

  public PresenterCreatorFactory(
      FindMatePresenterCreator creator,
      Provider<CompositeDisposable> schedulerProvider,
      Provider<SchedulerProvider> loggerProvider,
      Provider<TagDataSource> settingsProvider,
      Provider<TagCollection> storageProvider,
      Provider<BluetoothStateProvider> notificationProvider) {
    // Checked only with assertions enabled. The creator is stored directly and shared across every
    // get().
    assert creator != null;
    this.creator = creator;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
    assert loggerProvider != null;
    this.loggerProvider = loggerProvider;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
    assert storageProvider != null;
    this.storageProvider = storageProvider;
    assert notificationProvider != null;
    this.notificationProvider = notificationProvider;
  }

  @Override
  public TagOverviewView get() {
    // get() only delegates. Each call builds a new presenter.
    return provideLayer();
  }

  public TagOverviewView provideLayer() {
    // The arguments follow createTagPresenter's parameter order. The creator, not this class,
    // reorders them for the presenter constructor.
    return Preconditions.checkNotNull(
        creator.createTagPresenter(
            schedulerProvider.get(),
            loggerProvider.get(),
            settingsProvider.get(),
            storageProvider.get(),
            notificationProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Mirrors the constructor's parameter order exactly.
   */
  public static Factory<TagOverviewView> create(
      FindMatePresenterCreator creator,
      Provider<CompositeDisposable> schedulerProvider,
      Provider<SchedulerProvider> loggerProvider,
      Provider<TagDataSource> settingsProvider,
      Provider<TagCollection> storageProvider,
      Provider<BluetoothStateProvider> notificationProvider) {
    return new PresenterCreatorFactory(
        creator,
        schedulerProvider,
        loggerProvider,
        settingsProvider,
        storageProvider,
        notificationProvider);
  }
}
