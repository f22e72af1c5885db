package com.sysalio.connected.sdk.internal.remoting.security.model;

import com.sysalio.connected.sdk.internal.remoting.security.model.certificates.CertificateStore;
import com.sysalio.connected.sdk.internal.remoting.security.model.certificates.HMITrustCertificateStore;
import com.sysalio.connected.sdk.internal.remoting.security.model.session.SessionStore;

/**
 * Inner representation of the pairing configuration.
 */
public class PairingConfiguration {

    /**
     * Store managing the session.
     */
    private final SessionStore mSessionStore;

    /**
     * Store managing the MGU certificate.
     */
    private final HMITrustCertificateStore mHMITrustCertificateStore;

    /**
     * Store managing our client certificate.
     */
    private final CertificateStore mClientCertificateStore;

    /**
     * String which represent the application ID.
     */
    private final String mApplicationId;

    /**
     * The array is stored as given, so later changes to the caller's array also change this value.
     */
    private final byte[] mAcl;

    /**
     * Constructor.
     *
     * @param sessionStore
     *         Store managing the session.
     * @param mguTrustCertificateStore
     *         Store managing the MGU certificate.
     * @param clientCertificateStore
     *         Store managing our client certificate.
     * @param applicationID
     *         String which represent the application ID.
     * @param acl
     *         Acl credentials
     */
    public PairingConfiguration(final SessionStore sessionStore,
            final HMITrustCertificateStore mguTrustCertificateStore,
            final CertificateStore clientCertificateStore, final String applicationID,
            final byte[] acl) {

        // None of the arguments is checked for null; a missing store shows up only when a getter
        // result is used.
        mSessionStore = sessionStore;
        mHMITrustCertificateStore = mguTrustCertificateStore;
        mClientCertificateStore = clientCertificateStore;
        mApplicationId = applicationID;
        mAcl = acl;
    }

    /**
     * Return the instance of the session store.
     *
     * @return Instance of the SessionStore.
     */
    public SessionStore getSessionStore() {
        return mSessionStore;
    }

    /**
     * Return the instance of the MGU certificate store.
     *
     * @return Instance of the HMITrustCertificateStore.
     */
    public HMITrustCertificateStore getMGUTrustCertificateStore() {
        // This returns the store passed as mguTrustCertificateStore; the getter name and the field
        // name differ but refer to the same object.
        return mHMITrustCertificateStore;
    }

    /**
     * Return the instance of our client certificate store.
     *
     * @return Instance of the ClientCertificateStore.
     */
    public CertificateStore getClientCertificateStore() {
        return mClientCertificateStore;
    }

    /**
     * Return the application ID.
     *
     * @return The application ID.
     */
    public String getApplicationId() {
        return mApplicationId;
    }

    /**
     * @return acl credentials
     */
    public byte[] getACL() {
        // The stored array itself is returned, so a caller that modifies it changes this
        // configuration for all other users.
        return mAcl;
    }
}
