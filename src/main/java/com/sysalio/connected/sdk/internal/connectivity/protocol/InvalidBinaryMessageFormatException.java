/*
 * Checked exception thrown when a message's fields cannot be encoded into its binary payload.
 */
package com.sysalio.connected.sdk.internal.connectivity.protocol;

public class InvalidBinaryMessageFormatException extends Exception {

    public InvalidBinaryMessageFormatException(String msg) {
        super(msg);
    }
}
