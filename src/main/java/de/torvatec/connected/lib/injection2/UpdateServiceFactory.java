/*
 * Produces an RsuInteractor by feeding an application Context, a ConnectionManager2, an
 * RsuEventSource, a PreferenceStore and RsuSettings to RsuModule.provideRsuInteractor. The
 * providers are captured at construction and consulted only in get(), which calls them in that
 * order each time and null-checks the module's answer. Nothing is cached between calls.
 */
package de.torvatec.connected.lib.injection2;

import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.common.preferences.PreferenceStore;
import de.torvatec.connected.lib.mgu.connection.ConnectionManager2;
import de.torvatec.connected.lib.remote_software_update.services.RsuEventSource;
import de.torvatec.connected.lib.remote_software_update.services.RsuInteractor;
import de.torvatec.connected.lib.remote_software_update.coordinator.RsuSettings;
import javax.inject.Provider;

public final class UpdateServiceFactory implements Factory<RsuInteractor> {
  private final RsuModule module;

  private final Provider<Context> applicationContextProvider;

  private final Provider<ConnectionManager2> connectionManager2Provider;

  /**
   * The event source is fetched third, after the Context and ConnectionManager2 providers and
   * before the preferences and settings providers.
   */
  private final Provider<RsuEventSource> updateServiceEventsProvider;

  private final Provider<PreferenceStore> preferenceStoreProvider;

  private final Provider<RsuSettings> rsuSettingsProvider;

  public UpdateServiceFactory(
      RsuModule module,
      Provider<Context> applicationContextProvider,
      Provider<ConnectionManager2> connectionManager2Provider,
      Provider<RsuEventSource> updateServiceEventsProvider,
      Provider<PreferenceStore> preferenceStoreProvider,
      Provider<RsuSettings> rsuSettingsProvider) {
    // Checked only when assertions are enabled; otherwise a null provider slips through until
    // get() dereferences it.
    assert module != null;
    this.module = module;
    assert applicationContextProvider != null;
    this.applicationContextProvider = applicationContextProvider;
    assert connectionManager2Provider != null;
    this.connectionManager2Provider = connectionManager2Provider;
    assert updateServiceEventsProvider != null;
    this.updateServiceEventsProvider = updateServiceEventsProvider;
    assert preferenceStoreProvider != null;
    this.preferenceStoreProvider = preferenceStoreProvider;
    assert rsuSettingsProvider != null;
    this.rsuSettingsProvider = rsuSettingsProvider;
  }

  @Override
  public RsuInteractor get() {
    // A null RsuInteractor from the module fails here with a NullPointerException, so callers of
    // get() never receive null.
    return Preconditions.checkNotNull(
        module.provideRsuInteractor(
            applicationContextProvider.get(),
            connectionManager2Provider.get(),
            updateServiceEventsProvider.get(),
            preferenceStoreProvider.get(),
            rsuSettingsProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Forwards to the constructor; the five provider types are distinct, so misordered arguments do
   * not compile.
   */
  public static Factory<RsuInteractor> create(
      RsuModule module,
      Provider<Context> applicationContextProvider,
      Provider<ConnectionManager2> connectionManager2Provider,
      Provider<RsuEventSource> updateServiceEventsProvider,
      Provider<PreferenceStore> preferenceStoreProvider,
      Provider<RsuSettings> rsuSettingsProvider) {
    return new UpdateServiceFactory(
        module,
        applicationContextProvider,
        connectionManager2Provider,
        updateServiceEventsProvider,
        preferenceStoreProvider,
        rsuSettingsProvider);
  }
}
