package de.torvatec.connected.lib.injection2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.smartaccess.repository.RequestFactory;
import de.torvatec.connected.lib.smartaccess.repository.ServiceRequestBuilder;

/**
 * Builds the RequestFactory from a ServiceRequestBuilder. No instance is cached here, so each
 * get() calls the module again.
 */
public final class SmartAccessRepositoryFactory implements Factory<RequestFactory> {
  private final SmartAccessModule module;

  private final javax.inject.Provider<ServiceRequestBuilder> dataProvider;

  public SmartAccessRepositoryFactory(
      SmartAccessModule module, javax.inject.Provider<ServiceRequestBuilder> dataProvider) {
    assert module != null;
    this.module = module;
    assert dataProvider != null;
    this.dataProvider = dataProvider;
  }

  @Override
  public RequestFactory get() {
    // A null return from provideSmartAccessRequestFactory throws a NullPointerException with the
    // message below.
    return Preconditions.checkNotNull(
        module.provideSmartAccessRequestFactory(dataProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RequestFactory> create(
      SmartAccessModule module, javax.inject.Provider<ServiceRequestBuilder> dataProvider) {
    return new SmartAccessRepositoryFactory(module, dataProvider);
  }
}
