package com.sysalio.connected.internal.remoting;

/**
 * Contract for SAS login; getChallenge must come before login, and login takes the response
 * computed from that challenge.
 */
public interface SasAdapter {

    /**
     * Obtain a challenge for necessary login process.
     * 
     * @param certificate The certificate of an application.
     * @return The SasChallenge.
     */
    byte[] getChallenge(byte[] certificate) throws ConnectionException, PermissionDeniedException;

    /**
     * Login to enable an application.<br/>
     * 
     * @param response The calculated response with the given SasChallenge.
     */
    void login(byte[] response) throws ConnectionException, PermissionDeniedException;

    /**
     * Log out.
     */
    void logout() throws ConnectionException, PermissionDeniedException;

    /**
     * Update the certificates revocation list.<br/>
     * 
     * @param cerl The new CRL.
     */
    void updateCrl(byte[] cerl) throws ConnectionException, PermissionDeniedException;

}
