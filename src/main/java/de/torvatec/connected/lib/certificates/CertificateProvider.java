/*
 * Supplies X.509 certificates as a list; implementations decide where they come from.
 */
package de.torvatec.connected.lib.certificates;

import java.security.cert.X509Certificate;
import java.util.List;

public interface CertificateProvider {

  List<X509Certificate> getCertificates();
}
