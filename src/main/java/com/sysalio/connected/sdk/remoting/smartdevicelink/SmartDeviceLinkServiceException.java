/*
 * Checked exception for link service errors, carrying a SmartDeviceServiceExceptionReason. The
 * nested Companion turns a protocol SdlException into one: transformException reads the protocol
 * reason, transformReason maps it case by case to the same-named local constant, and the
 * constructor wraps the result. The message is built from the reason's name alone, so callers that
 * need to branch should read getReason rather than parse the text.
 */
package com.sysalio.connected.sdk.remoting.smartdevicelink;

import com.sysalio.cegateway.Protocol;

import kotlin.NoWhenBranchMatchedException;

import java.util.Arrays;

public final class SmartDeviceLinkServiceException extends Exception {

    /**
     * Single shared instance of the nested holder; its methods are static, so they can also be
     * called through the class itself.
     */
    public static final Companion Companion = new Companion();

    private final SmartDeviceServiceExceptionReason reason;

    public SmartDeviceLinkServiceException(SmartDeviceServiceExceptionReason reason) {
        this.reason = reason;
    }

    public final SmartDeviceServiceExceptionReason getReason() {
        return this.reason;
    }

    @Override
    public String getMessage() {
        // Calls name() on reason, so a null reason throws NullPointerException here; for
        // PERMISSION_DENIED the message is "Reason PERMISSION_DENIED".
        Object[] args = {this.reason.name()};
        return String.format("Reason %s", Arrays.copyOf(args, args.length));
    }

    public static final class Companion {
        private Companion() {
        }

        public static SmartDeviceLinkServiceException transformException(Protocol.SdlException etchException) {
            // Reads the protocol exception's public reason field; if that is null, the switch in
            // transformReason throws NullPointerException.
            SmartDeviceServiceExceptionReason transformedReason = transformReason(etchException.reason);
            return new SmartDeviceLinkServiceException(transformedReason);
        }

        private static SmartDeviceServiceExceptionReason transformReason(Protocol.SdlErrorReason sdlErrorReason) {
            SmartDeviceServiceExceptionReason transformedReason;
            // Each handled case maps to the local constant of the same name, e.g.
            // EXCEEDS_BUFFER_SIZE to EXCEEDS_BUFFER_SIZE.
            switch (sdlErrorReason) {
                case INVALID_ARGUMENT:
                    transformedReason = SmartDeviceServiceExceptionReason.INVALID_ARGUMENT;
                    break;
                case ALREADY_IN_USE:
                    transformedReason = SmartDeviceServiceExceptionReason.ALREADY_IN_USE;
                    break;
                case PERMISSION_DENIED:
                    transformedReason = SmartDeviceServiceExceptionReason.PERMISSION_DENIED;
                    break;
                case INADEQUATE_ENTITLEMENT:
                    transformedReason = SmartDeviceServiceExceptionReason.INADEQUATE_ENTITLEMENT;
                    break;
                case INVALID_LINK:
                    transformedReason = SmartDeviceServiceExceptionReason.INVALID_LINK;
                    break;
                case INVALID_SERVICE:
                    transformedReason = SmartDeviceServiceExceptionReason.INVALID_SERVICE;
                    break;
                case BANNED_FOR_LIFECYCLE:
                    transformedReason = SmartDeviceServiceExceptionReason.BANNED_FOR_LIFECYCLE;
                    break;
                case EXCEEDS_BUFFER_SIZE:
                    transformedReason = SmartDeviceServiceExceptionReason.EXCEEDS_BUFFER_SIZE;
                    break;
                // Any protocol reason outside the eight handled cases throws
                // NoWhenBranchMatchedException instead of returning a reason.
                default:
                    throw new NoWhenBranchMatchedException();
            }
            return transformedReason;
        }
    }
}
