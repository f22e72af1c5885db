package com.sysalio.connected.sdk.internal.remoting.security.model.session;

import java.io.Serializable;
import java.util.Date;

/**
 * Represent the Session entity.
 */
public class Session implements Serializable {

    /**
     * Client certificate alias - this is also the application ID.
     */
    private final String mApplicationId;

    /**
     * Session ID.
     */
    private final String mSessionId;

    /**
     * Date when the session was created.
     */
    private final Date mDate;

    /**
     * Constructor.
     *
     * @param applicationId
     *         Client certificate alias - this is also the application ID.
     * @param sessionId
     *         Session ID.
     */
    public Session(final String applicationId, final String sessionId) {

        // The date is taken when the object is built, not when it is persisted, and it survives
        // serialization unchanged.
        mDate = new Date();
        mApplicationId = applicationId;
        mSessionId = sessionId;
    }

    /**
     * Return the client certificate alias, this is also the application ID.
     *
     * @return the client certificate alias.
     */
    public String getClientCertificateAlias() {
        // Returns the application id, which also serves as the certificate alias, so both keys
        // must stay equal.
        return mApplicationId;
    }

    /**
     * Return the session ID.
     *
     * @return the session ID.
     */
    public String getSessionId() {
        return mSessionId;
    }

    /**
     * Return the date when the session was created.
     *
     * @return the date when the session was created.
     */
    public Date getDate() {
        return mDate;
    }
}
