/*
 * Base of every error class the listener receives; subclasses only pick the type. Several of them
 * keep static constants that are single shared instances, which works because both fields are
 * final.
 */
package com.brilavio.deviceagent.error;

/**
 * An error the agent reports to its listener: a code and a message.
 */
public abstract class DAError {

    public final int errorCode;
    public final String errorMessage;

    protected DAError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    @Override
    public String toString() {
        // Prints, for example, DAScriptError{31, Closing the channel failed}.
        return getClass().getSimpleName() + "{" + errorCode + ", " + errorMessage + '}';
    }
}
