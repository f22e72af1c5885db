/*
 * Supplies the list of X509 certificates by handing the CertificateProvider from the injected
 * provider to ApiModule.provideCertificates. Each get call fetches the provider and calls the
 * module method again, so nothing is cached here. A null result raises NullPointerException
 * through Preconditions.checkNotNull.
 */
package de.torvatec.connected.lib.injection2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.torvatec.connected.lib.certificates.CertificateProvider;

import java.security.cert.X509Certificate;
import java.util.List;

import javax.inject.Provider;

public final class CertificateListFactory implements Factory {
  private final Provider<CertificateProvider> certificateSource;

  public CertificateListFactory(
      final Provider<CertificateProvider> certificateSourceProvider) {
    // The assert only runs when assertions are enabled; otherwise a null provider is stored and
    // fails later, in get.
    assert certificateSourceProvider != null;
    certificateSource = certificateSourceProvider;
  }

  @Override
  public Object get() {
    return createCertificateList();
  }

  public List<X509Certificate> createCertificateList() {
    return Preconditions
        .checkNotNull(
            ApiModule.provideCertificates(certificateSource.get()),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<List<X509Certificate>> create(
      final Provider<CertificateProvider> certificateSource) {
    return new CertificateListFactory(certificateSource);
  }
}
