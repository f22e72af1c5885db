/*
 * Builds an OkHttp CertificatePinner from a list of pin strings and a list of X509 certificates,
 * passing both to ApiModule.provideCertificatePinner in that order. Each call resolves both
 * providers again, so a new pinner comes from the module per request. A null from the module
 * becomes a NullPointerException.
 */
package de.torvatec.connected.lib.injection2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.security.cert.X509Certificate;
import java.util.List;

import javax.inject.Provider;

public final class CertificatePinnerFactory implements Factory {
  private final Provider<List<String>> pins;

  private final Provider<List<X509Certificate>> certificates;

  public CertificatePinnerFactory(
      final Provider<List<String>> pinsProvider,
      final Provider<List<X509Certificate>> certificatesProvider) {
    assert pinsProvider != null;
    pins = pinsProvider;
    assert certificatesProvider != null;
    certificates = certificatesProvider;
  }

  @Override
  public Object get() {
    return createCertificatePinner();
  }

  public okhttp3.CertificatePinner createCertificatePinner() {
    // Pins are fetched before certificates, and both lists are passed as they are, so empty lists
    // reach the module unchanged.
    return Preconditions
        .checkNotNull(
            ApiModule.provideCertificatePinner(pins.get(), certificates.get()),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<okhttp3.CertificatePinner> create(final Provider<List<String>> pins,
      final Provider<List<X509Certificate>> certificates) {
    return new CertificatePinnerFactory(pins, certificates);
  }
}
