/*
 * Supplies a CertificateSource by passing the provided Context to
 * CarConnectionModule.createCertificateLoader, which returns a new AssetCertificateProvider on
 * each call.
 */
package de.torvatec.connected.lib.injection2;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.mgu.certificate.CertificateSource;
import javax.inject.Provider;

public final class CertificateLoaderFactory implements Factory<CertificateSource> {
  private final CarConnectionModule module;

  private final Provider<Context> contextProvider;

  public CertificateLoaderFactory(
      CarConnectionModule module, Provider<Context> contextProvider) {
    // Assertions guard the arguments only when they are enabled at runtime.
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public CertificateSource get() {
    return provideCertificateLoader();
  }

  public static Factory<CertificateSource> create(
      CarConnectionModule module, Provider<Context> contextProvider) {
    return new CertificateLoaderFactory(module, contextProvider);
  }

  public CertificateSource provideCertificateLoader() {
    // A null Context from the provider fails inside the module's Intrinsics check; a null result
    // fails here with the message below.
    return Preconditions.checkNotNull(
        module.createCertificateLoader(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
