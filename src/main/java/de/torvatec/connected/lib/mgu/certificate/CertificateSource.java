package de.torvatec.connected.lib.mgu.certificate;

/**
 * This interface defines the access to the certificate and the name under which
 * it is given to the connectivity SDK
 */
public interface CertificateSource {

	/**
	 * @return the name of the certificate
	 */
	String getCertificateName();

	/**
	 * @return the byte array of the certificate
	 */
	byte[] getCertificate2();
}
