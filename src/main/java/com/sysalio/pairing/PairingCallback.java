package com.sysalio.pairing;

/**
 * The callback interface for responses to the pairing requests
 */
public interface PairingCallback extends PairingDefinitions
{
    /**
     * Receives the results from a pairing request
     *
     * @param requestUuid An identification string corresponding to the current pairing request
     *
     * @param pkcs12 The pairing data in PKCS#12 form
     */
    public void pairingComplete( String requestUuid,
                                 byte[] pkcs12 );

    /**
     * Receives notification that the request was aborted
     *
     * @param requestUuid An identification string corresponding to the current pairing request
     *
     * @param abortReason The reason for a pairing request being aborted
     */
    public void pairingAborted( String requestUuid,
                                AbortReason abortReason );
}
