/*
 * Assembles the TagRepository from ten injected providers, resolving every one on each get() call
 * and passing the results to FindMateModule.provideTagRepository. Only providers are stored, so
 * constructing the factory creates none of the context, callbacks, collection, settings,
 * notifications, listener, Bluetooth state, schedulers, limit or analytics. The create method and
 * the constructor share one parameter order, and get() repeats that order when it calls the
 * module.
 */
package de.torvatec.connected.lib.injection2;

import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.analytics.Analytics;
import de.torvatec.connected.lib.common.bluetooth.BluetoothStateProvider;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.find_mate.tag.FindMateCallbacks;
import de.torvatec.connected.lib.find_mate.tag.TagRepository;
import de.torvatec.connected.lib.find_mate.tags.TagCollection;
import de.torvatec.connected.lib.find_mate.tags.TagStateListener;
import de.torvatec.connected.lib.find_mate.settings.FindMateSettings;
import de.torvatec.connected.lib.notifications.local.findmate.FindMateNotifications;
import javax.inject.Provider;

/**
 * Builds the TagRepository from ten providers.
 */
public final class FindMateRepositoryFactory implements Factory<TagRepository> {
  /**
   * The Context handed to the module as its first argument. It is resolved again on every get().
   */
  private final Provider<Context> contextProvider;

  private final Provider<FindMateCallbacks> findMateCallbacksProvider;

  private final Provider<TagCollection> tagCollectionProvider;

  private final Provider<FindMateSettings> findMateSettingsProvider;

  private final Provider<FindMateNotifications> notificationProvider;

  private final Provider<TagStateListener> tagStateListenerProvider;

  private final Provider<BluetoothStateProvider> bluetoothStateProviderProvider;

  private final Provider<SchedulerProvider> schedulerProviderProvider;

  /**
   * Supplies the Integer passed to provideTagRepository as its ninth argument. This factory never
   * checks or bounds the value.
   */
  private final Provider<Integer> limitProvider;

  private final Provider<Analytics> analyticsProvider;

  public FindMateRepositoryFactory(
      Provider<Context> contextProvider,
      Provider<FindMateCallbacks> findMateCallbacksProvider,
      Provider<TagCollection> tagCollectionProvider,
      Provider<FindMateSettings> findMateSettingsProvider,
      Provider<FindMateNotifications> notificationProvider,
      Provider<TagStateListener> tagStateListenerProvider,
      Provider<BluetoothStateProvider> bluetoothStateProviderProvider,
      Provider<SchedulerProvider> schedulerProviderProvider,
      Provider<Integer> limitProvider,
      Provider<Analytics> analyticsProvider) {
    // The asserts here run only with assertions enabled. Without them a null provider is stored
    // quietly, and the failure shows up as a NullPointerException on the first get().
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert findMateCallbacksProvider != null;
    this.findMateCallbacksProvider = findMateCallbacksProvider;
    assert tagCollectionProvider != null;
    this.tagCollectionProvider = tagCollectionProvider;
    assert findMateSettingsProvider != null;
    this.findMateSettingsProvider = findMateSettingsProvider;
    assert notificationProvider != null;
    this.notificationProvider = notificationProvider;
    assert tagStateListenerProvider != null;
    this.tagStateListenerProvider = tagStateListenerProvider;
    assert bluetoothStateProviderProvider != null;
    this.bluetoothStateProviderProvider = bluetoothStateProviderProvider;
    assert schedulerProviderProvider != null;
    this.schedulerProviderProvider = schedulerProviderProvider;
    assert limitProvider != null;
    this.limitProvider = limitProvider;
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public TagRepository get() {
    // Each get() queries all ten providers left to right, from contextProvider to
    // analyticsProvider, before the module method runs. An exception from any provider stops the
    // build, and no repository is created. A null result throws NullPointerException with the
    // message below.
    return Preconditions.checkNotNull(
        FindMateModule.provideTagRepository(
            contextProvider.get(),
            findMateCallbacksProvider.get(),
            tagCollectionProvider.get(),
            findMateSettingsProvider.get(),
            notificationProvider.get(),
            tagStateListenerProvider.get(),
            bluetoothStateProviderProvider.get(),
            schedulerProviderProvider.get(),
            limitProvider.get(),
            analyticsProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Returns a new factory on each call. Unlike the asFactory methods in this package, it shares no
   * instance, because each factory captures its own providers.
   */
  public static Factory<TagRepository> create(
      Provider<Context> contextProvider,
      Provider<FindMateCallbacks> findMateCallbacksProvider,
      Provider<TagCollection> tagCollectionProvider,
      Provider<FindMateSettings> findMateSettingsProvider,
      Provider<FindMateNotifications> notificationProvider,
      Provider<TagStateListener> tagStateListenerProvider,
      Provider<BluetoothStateProvider> bluetoothStateProviderProvider,
      Provider<SchedulerProvider> schedulerProviderProvider,
      Provider<Integer> limitProvider,
      Provider<Analytics> analyticsProvider) {
    return new FindMateRepositoryFactory(
        contextProvider,
        findMateCallbacksProvider,
        tagCollectionProvider,
        findMateSettingsProvider,
        notificationProvider,
        tagStateListenerProvider,
        bluetoothStateProviderProvider,
        schedulerProviderProvider,
        limitProvider,
        analyticsProvider);
  }
}
