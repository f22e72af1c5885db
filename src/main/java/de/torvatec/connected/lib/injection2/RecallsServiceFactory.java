/*
 * Supplies a RecallRepository on each get() by passing the IRecallsApi from its provider to the
 * VehicleAlertsModule given at construction. The module wraps the API in a new
 * RecallRepositoryImpl.
 */
package de.torvatec.connected.lib.injection2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.torvatec.connected.lib.alerts.recalls.RecallRepository;
import de.torvatec.connected.lib.apis.recalls.IRecallsApi;

import javax.inject.Provider;

public final class RecallsServiceFactory implements Factory<RecallRepository> {
  private final VehicleAlertsModule module;

  private final Provider<IRecallsApi> apiProvider;

  public RecallsServiceFactory(VehicleAlertsModule module, Provider<IRecallsApi> apiProvider) {
    // Asserts apply only when assertions are enabled; a null module would otherwise fail at the
    // first get().
    assert module != null;
    this.module = module;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public RecallRepository get() {
    return createRecallsService();
  }

  public RecallRepository createRecallsService() {
    return Preconditions.checkNotNull(module.createRecallsService(apiProvider.get()),
             "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RecallRepository> create(
      VehicleAlertsModule module, Provider<IRecallsApi> apiProvider) {
    return new RecallsServiceFactory(module, apiProvider);
  }
}
