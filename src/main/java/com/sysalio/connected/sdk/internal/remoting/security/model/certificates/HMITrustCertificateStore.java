package com.sysalio.connected.sdk.internal.remoting.security.model.certificates;

import com.sysalio.connected.sdk.internal.remoting.security.model.certificates.exceptions.CannotGetCertificateException;

import java.security.cert.Certificate;

/**
 * This Interface allow to get the MGU Certificate.
 */
public interface HMITrustCertificateStore {

    /**
     * Return the MGU certificate.
     *
     * @return The MGU certificate.
     *
     * @throws CannotGetCertificateException
     *         The certificate cannot be retrieved.
     */
    Certificate getMGUCertificate() throws CannotGetCertificateException;
}
