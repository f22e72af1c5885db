package com.sysalio.pairing;

/**
 * Pairing interface definitions
 */
public interface PairingDefinitions
{

    /**
     * The class for rejection reason for pairing request
     *
     */
    public enum AbortReason
    {
        /**
         * Invalid appId
         */
        INVALID_APP_ID,

        /**
         * Provided appId is not listed in ACL
         */
        APP_ID_NOT_IN_ACL,

        /**
         * Invalid ACL
         */
        INVALID_ACL,

        /**
         * Expired ACL
         */
        EXPIRED_ACL,

        /**
         * Revoked ACL
         */
        REVOKED_ACL,

        /**
         * Certificate signing failure
         */
        CERTIFICATE_SIGNING_FAILURE,

        /**
         * Request aborted
         */
        REQUEST_ABORTED,

        /**
         * Request rejected by user
         */
        USER_REJECTION,

        /**
         * Invalid requestUuid
         */
        INVALID_REQUEST_UUID,

        /**
         * Invalid deviceUuid
         */
        INVALID_DEVICE_UUID;
    }
}
