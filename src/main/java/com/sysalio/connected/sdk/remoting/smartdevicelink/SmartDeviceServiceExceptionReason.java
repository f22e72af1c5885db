/*
 * Eight error reasons, matched one-to-one by name to the protocol reasons handled in
 * SmartDeviceLinkServiceException.
 */
package com.sysalio.connected.sdk.remoting.smartdevicelink;

public enum SmartDeviceServiceExceptionReason {
    INVALID_ARGUMENT,
    ALREADY_IN_USE,
    PERMISSION_DENIED,
    INADEQUATE_ENTITLEMENT,
    INVALID_LINK,
    INVALID_SERVICE,
    BANNED_FOR_LIFECYCLE,
    EXCEEDS_BUFFER_SIZE
}
