package com.sysalio.connected.sdk.remoting.pairing;

/**
 * This enumeration declares all possible reasons for cancellation of the pairing procedure on the
 * car side.
 * 
 * @see com.sysalio.connected.sdk.remoting.pairing.PairingListener#onAborted(PairingCancellationReason,
 *      String)
 */
public enum PairingCancellationReason {
    /**
     * Includes checks on the app id, the ACL, certificate handling, request and device UUIDs, and
     * user rejection.
     */
    INVALID_APP_ID, APP_ID_NOT_IN_ACL, INVALID_ACL, EXPIRED_ACL, REVOKED_ACL, CERTIFICATE_SIGNING_FAILURE, REQUEST_ABORTED, USER_REJECTION, INVALID_REQUEST_UUID, INVALID_DEVICE_UUID, CERT_PERSISTANCE_ERROR
}
