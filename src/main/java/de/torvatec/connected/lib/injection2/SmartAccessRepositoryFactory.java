/*
 * Turns a ServiceRequestBuilder into a RequestFactory through the module's
 * provideSmartAccessRequestFactory, and rejects a null result.
 */
package de.torvatec.connected.lib.injection2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.smartaccess.repository.RequestFactory;
import de.torvatec.connected.lib.smartaccess.repository.ServiceRequestBuilder;

public final class SmartAccessRepositoryFactory implements Factory<RequestFactory> {
  private final SmartAccessModule module;

  /**
   * Supplies the builder passed into the module. RequestFactory is in turn one of the inputs that
   * SmartAccessControllerFactory takes.
   */
  private final javax.inject.Provider<ServiceRequestBuilder> serviceRequestBuilderProvider;

  public SmartAccessRepositoryFactory(
      SmartAccessModule module, javax.inject.Provider<ServiceRequestBuilder> serviceRequestBuilderProvider) {
    assert module != null;
    this.module = module;
    assert serviceRequestBuilderProvider != null;
    this.serviceRequestBuilderProvider = serviceRequestBuilderProvider;
  }

  @Override
  public RequestFactory get() {
    // Fetches the builder and calls the module on each get. A null RequestFactory raises a
    // NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideSmartAccessRequestFactory(serviceRequestBuilderProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RequestFactory> create(
      SmartAccessModule module, javax.inject.Provider<ServiceRequestBuilder> serviceRequestBuilderProvider) {
    return new SmartAccessRepositoryFactory(module, serviceRequestBuilderProvider);
  }
}
