/*
 * Holds an error reported by the head unit as a single state byte, which
 * DeviceManagerServiceImpl.onErrorMessage reads through getState and acts on. It adds
 * ERROR_TO_MANY_TC_CONNECTIONS (0x05) to the codes shared with ErrorMessageCEHU, and it serializes
 * to the state byte alone.
 */
package com.sysalio.connected.sdk.internal.connectivity.protocol;

import timber.log.Timber;

public class ErrorMessageHUCE extends ConnectivityMessage {

    public static final int UNDEFINED = 0x00;
    public static final int ERROR_PARSING = 0x01;
    public static final int ERROR_AUTH_TOKEN = 0x02;
    public static final int ERROR_ALREADY_IN_PROGRESS = 0x03;
    public static final int ERROR_GENERIC = 0x04;
    public static final int ERROR_TO_MANY_TC_CONNECTIONS = 0x05;

    private String mName = "Error Message HU->CE";

    private byte mState;

    public ErrorMessageHUCE(int state) {
        mState = (byte) state;
    }

    @Override
    protected byte getMessageIdByte() {
        return MESSAGEID_ERROR_HUCE;
    }

    @Override
    protected byte[] getMessageDataBytes() throws InvalidBinaryMessageFormatException {
        if (mState > ERROR_TO_MANY_TC_CONNECTIONS) {
            throw new InvalidBinaryMessageFormatException("Invalid state: " + mState);
        }

        byte[] bytes = {mState};

        return bytes;
    }

    /**
     * Returned as a byte; the int constants in the switch of onErrorMessage are compared against
     * it after widening.
     */
    public byte getState() {
        return mState;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(getMessageIdByte()).append(" | ").append(mName).append(" | ");

        String state = "UNDEFINED";
        // An unknown code is logged and shown with the text UNDEFINED.
        switch (mState) {
            case UNDEFINED:
                state = "UNDEFINED";
                break;
            case ERROR_PARSING:
                state = "Error parsing message";
                break;
            case ERROR_AUTH_TOKEN:
                state = "Error with Auth Token";
                break;
            case ERROR_ALREADY_IN_PROGRESS:
                state = "Request already in progress";
                break;
            case ERROR_GENERIC:
                state = "Generic Error";
                break;
            case ERROR_TO_MANY_TC_CONNECTIONS:
                state = "Too many TCs connected";
                break;
            default:
                Timber.d("Invalid state");
                break;
        }
        sb.append("State: ").append("(").append(mState).append(") ").append(state);

        return sb.toString();
    }
}
