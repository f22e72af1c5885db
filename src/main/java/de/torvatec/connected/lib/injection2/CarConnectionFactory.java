/*
 * Builds a CarConnection on demand: each get() asks the three providers for a Context, a
 * FeatureFlags and a CertificateSource, hands them to CarConnectionModule.createCarConnection, and
 * refuses a null result. The factory caches nothing, so every get() calls the module again, and
 * any sharing of the connection has to come from whatever wraps this factory.
 */
package de.torvatec.connected.lib.injection2;

import android.content.Context;

import com.sysalio.connected.sdk.connectivity.lifecycle.CarConnection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.bender.flags.FeatureFlags;
import de.torvatec.connected.lib.mgu.certificate.CertificateSource;
import javax.inject.Provider;

public final class CarConnectionFactory implements Factory<CarConnection> {
  private final CarConnectionModule module;

  private final Provider<Context> contextProvider;

  private final Provider<FeatureFlags> benderStorageProvider;

  private final Provider<CertificateSource> certificateLoaderProvider;

  public CarConnectionFactory(
      CarConnectionModule module,
      Provider<Context> contextProvider,
      Provider<FeatureFlags> benderStorageProvider,
      Provider<CertificateSource> certificateLoaderProvider) {
    // These asserts run only when Java assertions are enabled; otherwise a null argument is stored
    // and fails later, on the first get().
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert benderStorageProvider != null;
    this.benderStorageProvider = benderStorageProvider;
    assert certificateLoaderProvider != null;
    this.certificateLoaderProvider = certificateLoaderProvider;
  }

  @Override
  public CarConnection get() {
    return provideCarConnection();
  }

  public static Factory<CarConnection> create(
      CarConnectionModule module,
      Provider<Context> contextProvider,
      Provider<FeatureFlags> benderStorageProvider,
      Provider<CertificateSource> certificateLoaderProvider) {
    return new CarConnectionFactory(
        module, contextProvider, benderStorageProvider, certificateLoaderProvider);
  }

  public CarConnection provideCarConnection() {
    // Providers are queried left to right, context first, before the module runs; a null from the
    // module becomes a NullPointerException carrying the message below.
    return Preconditions.checkNotNull(
        module.createCarConnection(
            contextProvider.get(),
            benderStorageProvider.get(),
            certificateLoaderProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
