/*
 * Builds MappingApi objects by fetching an IRemoteMappingService from the upstream provider on
 * each get() and passing it to MappingModule.provideMappingApi.
 */
package com.torvatec.remote.di.module;

import com.torvatec.remote.remoteCommunication.apis.mapping.IRemoteMappingService;
import com.torvatec.remote.remoteCommunication.apis.mapping.MappingApi;

public final class MappingApiFactory implements dagger.internal.Factory<MappingApi> {
  private final MappingModule module;

  private final javax.inject.Provider<IRemoteMappingService> provider;

  public MappingApiFactory(
      MappingModule module, javax.inject.Provider<IRemoteMappingService> provider) {
    // Asserts run only when assertions are enabled; otherwise a null argument is stored and fails
    // on the first get().
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public MappingApi get() {
    // Each call creates a new MappingApi over whatever proxy the upstream provider returns; a null
    // result throws NullPointerException.
    return dagger.internal.Preconditions.checkNotNull(
        module.provideMappingApi(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<MappingApi> create(
      MappingModule module, javax.inject.Provider<IRemoteMappingService> provider) {
    return new MappingApiFactory(module, provider);
  }
}
