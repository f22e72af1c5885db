/*
 * Feeds the MappingApi from its provider into NetworkModule.provideMappingAdapter on each get(),
 * returning the service-package MappingService type.
 */
package com.torvatec.remote.di.module;

import com.torvatec.remote.remoteCommunication.apis.mapping.MappingApi;
import com.torvatec.remote.remoteCommunication.service.MappingService;

public final class MappingAdapterFactory
    implements dagger.internal.Factory<MappingService> {
  private final NetworkModule module;

  private final javax.inject.Provider<MappingApi> provider;

  public MappingAdapterFactory(
      NetworkModule module, javax.inject.Provider<MappingApi> provider) {
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public MappingService get() {
    // Not cached here; the component's DoubleCheck wrapper makes this run once per component. A
    // null result throws NullPointerException.
    return dagger.internal.Preconditions.checkNotNull(
        module.provideMappingAdapter(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<MappingService> create(
      NetworkModule module, javax.inject.Provider<MappingApi> provider) {
    return new MappingAdapterFactory(module, provider);
  }
}
