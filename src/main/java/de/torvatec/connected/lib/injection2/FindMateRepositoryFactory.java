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
 * Builds the TagRepository from ten providers. Several field names do not match their types:
 * logger is BluetoothStateProvider, clock is SchedulerProvider, cache is FindMateSettings,
 * settings is TagStateListener.
 */
public final class FindMateRepositoryFactory implements Factory<TagRepository> {
  private final Provider<Context> contextProvider;

  private final Provider<FindMateCallbacks> sessionProvider;

  private final Provider<TagCollection> storageProvider;

  private final Provider<FindMateSettings> cacheProvider;

  private final Provider<FindMateNotifications> notificationProvider;

  private final Provider<TagStateListener> settingsProvider;

  private final Provider<BluetoothStateProvider> loggerProvider;

  private final Provider<SchedulerProvider> clockProvider;

  /**
   * An unqualified Integer again. The caller decides which count or limit it carries, and the
   * compiler cannot catch a mix-up with another Integer provider.
   */
  private final Provider<Integer> limitProvider;

  private final Provider<Analytics> dataProvider;

  public FindMateRepositoryFactory(
      Provider<Context> contextProvider,
      Provider<FindMateCallbacks> sessionProvider,
      Provider<TagCollection> storageProvider,
      Provider<FindMateSettings> cacheProvider,
      Provider<FindMateNotifications> notificationProvider,
      Provider<TagStateListener> settingsProvider,
      Provider<BluetoothStateProvider> loggerProvider,
      Provider<SchedulerProvider> clockProvider,
      Provider<Integer> limitProvider,
      Provider<Analytics> dataProvider) {
    // Each assert guards one provider, and only with assertions enabled. Keep the assert and
    // assignment pairs together when reordering.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert sessionProvider != null;
    this.sessionProvider = sessionProvider;
    assert storageProvider != null;
    this.storageProvider = storageProvider;
    assert cacheProvider != null;
    this.cacheProvider = cacheProvider;
    assert notificationProvider != null;
    this.notificationProvider = notificationProvider;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
    assert loggerProvider != null;
    this.loggerProvider = loggerProvider;
    assert clockProvider != null;
    this.clockProvider = clockProvider;
    assert limitProvider != null;
    this.limitProvider = limitProvider;
    assert dataProvider != null;
    this.dataProvider = dataProvider;
  }

  @Override
  public TagRepository get() {
    // All ten providers are resolved on every get(), in argument order, before the module method
    // runs. A throwing provider aborts construction before the later providers are queried.
    return Preconditions.checkNotNull(
        FindMateModule.provideTagRepository(
            contextProvider.get(),
            sessionProvider.get(),
            storageProvider.get(),
            cacheProvider.get(),
            notificationProvider.get(),
            settingsProvider.get(),
            loggerProvider.get(),
            clockProvider.get(),
            limitProvider.get(),
            dataProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * The parameter order must match the constructor's exactly. Two Provider<Integer>-free
   * neighbours differ only by generic type, so positional mistakes between same-typed parameters
   * compile.
   */
  public static Factory<TagRepository> create(
      Provider<Context> contextProvider,
      Provider<FindMateCallbacks> sessionProvider,
      Provider<TagCollection> storageProvider,
      Provider<FindMateSettings> cacheProvider,
      Provider<FindMateNotifications> notificationProvider,
      Provider<TagStateListener> settingsProvider,
      Provider<BluetoothStateProvider> loggerProvider,
      Provider<SchedulerProvider> clockProvider,
      Provider<Integer> limitProvider,
      Provider<Analytics> dataProvider) {
    return new FindMateRepositoryFactory(
        contextProvider,
        sessionProvider,
        storageProvider,
        cacheProvider,
        notificationProvider,
        settingsProvider,
        loggerProvider,
        clockProvider,
        limitProvider,
        dataProvider);
  }
}
