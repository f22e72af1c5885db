/*
 * Creates the legal presenter by reading six providers and passing their values to
 * provideLegalPresenter on the held LegalModule. The six values are analytics, a Relay of
 * LogoutReason, a DeleteAllDataAction, tracking settings, Android Resources and an
 * ExecutionStorage, and each is fetched anew on every get(). Every call therefore returns a new
 * presenter built from whatever the providers currently hand out.
 */
package de.torvatec.connected.lib.injection2;

import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.account.state.LogoutReason;
import de.torvatec.connected.lib.analytics.Analytics;
import de.torvatec.connected.lib.legal.presentation.LegalDestinationsPresenter;
import de.torvatec.connected.lib.legal.tracking.TrackingSettings;
import de.torvatec.connected.lib.legal.usecase.deletion.DeleteAllDataAction;
import de.torvatec.connected.lib.remote360.storage.ExecutionStorage;
import javax.inject.Provider;

public final class LegalPresenterFactory implements Factory<LegalDestinationsPresenter> {
  private final LegalModule legalModule;

  private final Provider<Analytics> analyticsSenderProvider;

  /**
   * The RxRelay Relay carries LogoutReason values; this provider is typed on that generic form, so
   * only a Relay<LogoutReason> binding satisfies it.
   */
  private final Provider<com.jakewharton.rxrelay2.Relay<LogoutReason>> takeUserToLoginScreenRelayProvider;

  /**
   * Supplies the DeleteAllDataAction; its type matches what DeleteServiceFactory produces, so that
   * factory can serve here.
   */
  private final Provider<DeleteAllDataAction> deleteServiceProvider;

  private final Provider<TrackingSettings> trackingSettingsProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<ExecutionStorage> executionStorageProvider;

  /**
   * Delegates to createLegalPresenter, so each get() yields a new presenter.
   */
  @Override
  public LegalDestinationsPresenter get() {
    return createLegalPresenter();
  }

  public LegalPresenterFactory(
      LegalModule legalModule,
      Provider<Analytics> analyticsSenderProvider,
      Provider<com.jakewharton.rxrelay2.Relay<LogoutReason>> takeUserToLoginScreenRelayProvider,
      Provider<DeleteAllDataAction> deleteServiceProvider,
      Provider<TrackingSettings> trackingSettingsProvider,
      Provider<Resources> resourcesProvider,
      Provider<ExecutionStorage> executionStorageProvider) {
    // Seven assert and assign pairs in parameter order; with assertions off, none of them checks
    // anything.
    assert legalModule != null;
    this.legalModule = legalModule;
    assert analyticsSenderProvider != null;
    this.analyticsSenderProvider = analyticsSenderProvider;
    assert takeUserToLoginScreenRelayProvider != null;
    this.takeUserToLoginScreenRelayProvider = takeUserToLoginScreenRelayProvider;
    assert deleteServiceProvider != null;
    this.deleteServiceProvider = deleteServiceProvider;
    assert trackingSettingsProvider != null;
    this.trackingSettingsProvider = trackingSettingsProvider;
    assert resourcesProvider != null;
    this.resourcesProvider = resourcesProvider;
    assert executionStorageProvider != null;
    this.executionStorageProvider = executionStorageProvider;
  }

  public LegalDestinationsPresenter createLegalPresenter() {
    // The six get() calls run left to right in this argument order, which matches
    // provideLegalPresenter; a null presenter is turned into a NullPointerException carrying the
    // message below.
    return Preconditions.checkNotNull(
      legalModule.provideLegalPresenter(analyticsSenderProvider.get(), takeUserToLoginScreenRelayProvider.get(), deleteServiceProvider.get(), trackingSettingsProvider.get(), resourcesProvider.get(), executionStorageProvider.get()),
      "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point that only forwards the module and the six providers to the constructor in
   * the same order.
   */
  public static Factory<LegalDestinationsPresenter> create(
      LegalModule legalModule,
      Provider<Analytics> analyticsSenderProvider,
      Provider<com.jakewharton.rxrelay2.Relay<LogoutReason>> takeUserToLoginScreenRelayProvider,
      Provider<DeleteAllDataAction> deleteServiceProvider,
      Provider<TrackingSettings> trackingSettingsProvider,
      Provider<Resources> resourcesProvider,
      Provider<ExecutionStorage> executionStorageProvider) {
    return new LegalPresenterFactory(legalModule,
        analyticsSenderProvider,
        takeUserToLoginScreenRelayProvider,
        deleteServiceProvider,
        trackingSettingsProvider,
        resourcesProvider,
        executionStorageProvider);
  }
}
