package com.sysalio.connected.sdk.connectivity.internal.security.model.certificates;

import com.sysalio.connected.sdk.internal.remoting.security.model.certificates.HMITrustCertificateStore;
import com.sysalio.connected.sdk.internal.remoting.security.model.certificates.StorePersistence;
import com.sysalio.connected.sdk.internal.remoting.security.model.certificates.exceptions.CannotGetCertificateException;

import java.security.cert.Certificate;

public class DefaultHMITrustCertificateStore extends BKSCertificateStore implements HMITrustCertificateStore {

    /**
     * Alias looked up in the keystore; lookups are case-sensitive or not depending on the keystore
     * implementation.
     */
    private static final String MGU_CERTIFICATE_ALIAS = "mgu";

    /**
     * Default Constructor
     * 
     * @param persistence An implementation of {@link StorePersistence} to store
     *            the certificates in a proper way
     * @param password A private password to secure the device keystore
     */
    public DefaultHMITrustCertificateStore(StorePersistence persistence, String password) {
        super(persistence, password);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Certificate getMGUCertificate() throws CannotGetCertificateException {
        // Returns null when the keystore has no entry under this alias.
        return getCertificate(MGU_CERTIFICATE_ALIAS);
    };

}
