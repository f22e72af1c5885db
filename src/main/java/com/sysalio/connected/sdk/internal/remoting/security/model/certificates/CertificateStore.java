package com.sysalio.connected.sdk.internal.remoting.security.model.certificates;

import com.sysalio.connected.sdk.internal.remoting.security.model.certificates.exceptions.CannotGetCertificateException;
import com.sysalio.connected.sdk.internal.remoting.security.model.certificates.exceptions.CannotStoreCertificateException;

import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.PrivateKey;
import java.security.cert.Certificate;

/**
 * Allow to store certificate and provide methods to manage them.
 */
public interface CertificateStore {

    /**
     * Allow a certificate to be stored. It will be identified by the alias.
     *
     * @param alias
     *         this is the alias of the key to be stored in the certificate key store.
     * @param chain
     *         Certificate to store in the ClientCertificateStore.
     * @param privateKey
     *         Private key to store in the ClientCertificateStore.
     *
     * @throws CannotStoreCertificateException
     *         Thrown if the certificate could not be stored in the store.
     */
    void storeCertificate(final String alias, final Certificate chain, final PrivateKey privateKey)
            throws CannotStoreCertificateException;

    /**
     * Delete the certificate identified by the alias.
     */
    void deleteCertificate(final String alias);

    /**
     * Check if certificate using alias exist in store.
     *
     * @return TRUE if certificate exist, FALSE otherwise.
     *
     * @throws KeyStoreException
     *         when the keystore has not been initialized.
     */
    boolean hasCertificate(final String alias) throws KeyStoreException;

    /**
     * Return the certificate stored under the given alias.
     *
     * @param alias
     *         this is the alias of the key to be retrieved.
     *
     * @return The client certificate stored in the store, if the certificate was successfully retrieved.
     *
     * @throws CannotGetCertificateException
     *         Thrown if the certificate could not be retrieved from the store.
     */
    Certificate getCertificate(final String alias) throws CannotGetCertificateException;

    /**
     * It will return the underlying key store instance.
     *
     * @return the underlying key store instance.
     */
    KeyStore getKeyStore();
}
