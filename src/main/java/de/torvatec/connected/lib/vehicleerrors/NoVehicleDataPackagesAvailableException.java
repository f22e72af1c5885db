/*
 * Value-style exception holding a numeric code and a message. super() receives no message, so
 * getMessage returns the field. equals, hashCode and toString use only the code and the message.
 */
package de.torvatec.connected.lib.vehicleerrors;

import kotlin.jvm.internal.Intrinsics;

public final class NoVehicleDataPackagesAvailableException extends Exception {
    private int code;
    private String message;

    public NoVehicleDataPackagesAvailableException(int code, String message) {
        super();
        this.code = code;
        this.message = message;
    }

    public String getMessage() {
        return this.message;
    }

    /**
     * Messages are compared null-safely through Intrinsics.areEqual, so two instances with the
     * same code and null messages are equal.
     */
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof NoVehicleDataPackagesAvailableException) {
                NoVehicleDataPackagesAvailableException other = (NoVehicleDataPackagesAvailableException) obj;
                if (this.code == other.code && Intrinsics.areEqual((Object) this.getMessage(), (Object) other.getMessage())) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    /**
     * The hash is the code's hash times 31 plus the message hash, with 0 for a null message; for
     * example, code 2 with a null message gives 2 * 31 + 0 = 62.
     */
    public int hashCode() {
        int result = Integer.hashCode(this.code) * 31;
        String message = this.getMessage();
        int messageHash = message != null ? message.hashCode() : 0;

        return result + messageHash;
    }

    public String toString() {
        return "NoVehicleDataPackagesAvailableException(code=" + this.code + ", message=" + this.getMessage() + ")";
    }
}
