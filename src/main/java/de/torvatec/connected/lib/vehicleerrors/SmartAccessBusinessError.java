/*
 * Exception carrying a business error code and a message, shaped for JSON binding: Gson maps the
 * keys "code" and "message" onto the two fields and each enum constant onto its wire string. The
 * two-argument constructor sets both fields and calls super() without a message, so getMessage
 * reads the field rather than Throwable's own. The no-argument constructor goes through the mask
 * constructor to produce an instance with both fields null. equals, hashCode and toString compare
 * and print only the code and the message; the cause and the stack trace play no part.
 */
package de.torvatec.connected.lib.vehicleerrors;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Represents a SmartAccess business error with its code and message.
 */
public final class SmartAccessBusinessError extends Exception {


    // Default-arguments constructor: a set bit in mask replaces the argument with null
    public SmartAccessBusinessError(SmartAccessErrorCode errorCode, String message, int mask, DefaultConstructorMarker constructorMarker) {
        // Mask 3, passed by the no-argument constructor, sets both bits, so both values become
        // null. Mask 1 alone nulls only the code and keeps the message.
        this((mask & 1) != 0 ? (SmartAccessErrorCode) null : errorCode, (mask & 2) != 0 ? (String) null : message);
    }

    @com.google.gson.annotations.SerializedName(value = "code")
    private SmartAccessErrorCode errorCode;
    public final SmartAccessErrorCode getErrorCode() {
        return this.errorCode;
    }

    @Override
    public String getMessage() {
        return this.message;
    }

    @com.google.gson.annotations.SerializedName(value = "message")
    private String message;


    /**
     * During deserialization each constant is matched by the exact string in its SerializedName,
     * not by the constant's Java name.
     */
    public enum SmartAccessErrorCode {

        @SerializedName(value = "OMC-SMC-KEY-001")
        DIGITAL_KEY_ACTIVATED_ON_ANOTHER_DEVICE,

        @SerializedName(value = "OMC-SMC-KEY-002")
        DIGITAL_KEY_DEPLOYED_ON_DEVICE_FROM_ANOTHER_USER,

        @SerializedName(value = "OMC-SMC-KEY-003")
        DIGITAL_KEY_ON_DEVICE_IS_IN_DELETION,

        @SerializedName(value = "OMC-SMC-KEY-004")
        DIGITAL_KEY_ACTION_FAILED_TEMPORARY,

        @SerializedName(value = "OMC-SMC-KEY-005")
        DIGITAL_KEY_ACTION_FAILED_PERMANENT,

        @SerializedName(value = "OMC-SMC-WF-001")
        WF_USER_NOT_AUTHORIZED_FOR_VEHICLE,

        @SerializedName(value = "OMC-SMC-WF-002")
        WF_USER_HAS_ACTIVE_SLOT_ON_ANOTHER_DEVICE,

        @SerializedName(value = "OMC-SMC-WF-003")
        WF_ANOTHER_USER_HAS_ACTIVE_SLOT_ON_SAME_DEVICE,

        @SerializedName(value = "OMC-SMC-WF-004")
        WF_SERVICE_PACKAGE_USER_QUOTA_REACHED,

        @SerializedName(value = "OMC-SMC-WF-005")
        WF_SLOT_PREPARATION_IN_PROGRESS,

        @SerializedName(value = "OMC-SMC-WF-006")
        WF_SLOT_IS_ALREADY_ACTIVATED,

        @SerializedName(value = "OMC-SMC-WF-007")
        WF_SLOT_IS_ALREADY_DEACTIVATED,

        @SerializedName(value = "OMC-SMC-WF-008")
        WF_MASTER_DEVICE_NOT_FULLY_PREPARED,

        @SerializedName(value = "OMC-SMC-WF-009")
        WF_MASTER_SLOT_AND_SLAVE_SLOT_ARE_MUTUALLY_EXCLUSIVE,

        @SerializedName(value = "OMC-SMC-WF-010")
        WF_SERVICE_PACKAGE_EXPIRED;
    }

    public SmartAccessBusinessError(SmartAccessErrorCode errorCode, String message) {
        super();
        this.errorCode = errorCode;
        this.message = message;
    }

    public SmartAccessBusinessError() {
        this((SmartAccessErrorCode) null, (String) null, 3, (DefaultConstructorMarker) null);
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof SmartAccessBusinessError) {
                SmartAccessBusinessError other = (SmartAccessBusinessError) obj;
                // Both comparisons are null-safe, so two errors with a null code and a null
                // message are equal.
                if (Intrinsics.areEqual(this.errorCode, other.errorCode) && Intrinsics.areEqual((Object) this.getMessage(), (Object) other.getMessage())) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    /**
     * Computed as codeHash * 31 + messageHash, with 0 for null, which keeps it consistent with
     * equals; an error with both fields null hashes to 0.
     */
    public int hashCode() {
        SmartAccessErrorCode code = this.errorCode;
        int result = code != null ? code.hashCode() : 0;
        result *= 31;
        String message = this.getMessage();
        int messageHash = message != null ? message.hashCode() : 0;

        return result + messageHash;
    }

    /**
     * The code is labelled "code=", matching the JSON key rather than the field name, and missing
     * fields print as null.
     */
    public String toString() {
        return "SmartAccessBusinessError(code=" + this.errorCode + ", message=" + this.getMessage() + ")";
    }
}
