package com.torvatec.remote.di.module;

import com.torvatec.remote.remoteCommunication.apis.mapping.IRemoteMappingService;

import retrofit2.Retrofit;

/**
 * Turns a Retrofit from its provider into an IRemoteMappingService proxy through MappingModule on
 * every get().
 */
public final class MappingServiceFactory
    implements dagger.internal.Factory<IRemoteMappingService> {
  private final MappingModule module;

  private final javax.inject.Provider<Retrofit> provider;

  public MappingServiceFactory(MappingModule module, javax.inject.Provider<Retrofit> provider) {
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public IRemoteMappingService get() {
    // With the component's unscoped Retrofit provider, each call builds a new Retrofit before
    // creating the proxy; a null from the module becomes a NullPointerException.
    return dagger.internal.Preconditions.checkNotNull(
        module.provideMappingService(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<IRemoteMappingService> create(
      MappingModule module, javax.inject.Provider<Retrofit> provider) {
    return new MappingServiceFactory(module, provider);
  }
}
