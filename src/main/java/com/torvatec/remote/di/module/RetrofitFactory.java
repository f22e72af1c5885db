/*
 * Wraps NetworkModule.provideRetrofit as a Factory; nothing caches it, so each get() builds a new
 * Retrofit from the module's stored base URL and client.
 */
package com.torvatec.remote.di.module;

import retrofit2.Retrofit;

public final class RetrofitFactory
    implements dagger.internal.Factory<Retrofit> {
  private final NetworkModule module;

  public RetrofitFactory(NetworkModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Retrofit get() {
    // A null result throws NullPointerException; a bad base URL fails inside provideRetrofit
    // before reaching this check.
    return dagger.internal.Preconditions.checkNotNull(
        module.provideRetrofit(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<Retrofit> create(NetworkModule module) {
    return new RetrofitFactory(module);
  }
}
