/*
 * Passed to the listener's scriptError; codes 30 and 31 are defined here.
 */
package com.brilavio.deviceagent.error;

public class DAScriptError extends DAError {

    /**
     * This is a bare int rather than an instance, so reporting code 30 needs a new DAScriptError
     * with its own message.
     */
    public static final int SCRIPT_EXECUTION_FAILED = 30;
    public static final DAScriptError CLOSE_CHANNEL_ERROR = new DAScriptError(31, "Closing the channel failed");

    public DAScriptError(int errorCode, String errorMessage) {
        super(errorCode, errorMessage);
    }
}
