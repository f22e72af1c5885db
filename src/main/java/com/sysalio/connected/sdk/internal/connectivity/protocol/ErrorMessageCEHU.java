/*
 * Builds the error reply the phone sends to the head unit: the MESSAGEID_ERROR_CEHU id plus a
 * payload of one state byte, taken from UNDEFINED through ERROR_GENERIC. toString gives a readable
 * line for logs.
 */
package com.sysalio.connected.sdk.internal.connectivity.protocol;

import timber.log.Timber;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class ErrorMessageCEHU extends ConnectivityMessage {
    private static final String ERROR_MESSAGE_CE_HU = "Error Message CE->HU ";
    public static final int UNDEFINED = 0x00;
    public static final int ERROR_PARSING = 0x01;
    public static final int ERROR_AUTH_TOKEN = 0x02;
    public static final int ERROR_ALREADY_IN_PROGRESS = 0x03;
    public static final int ERROR_GENERIC = 0x04;

    private byte mState;

    /**
     * The int is narrowed to a byte; for example, 0x104 is stored as 0x04.
     */
    public ErrorMessageCEHU(int state) {
        mState = (byte) state;
    }

    @Override
    protected byte getMessageIdByte() {
        return MESSAGEID_ERROR_CEHU;
    }

    @Override
    protected byte[] getMessageDataBytes() throws InvalidBinaryMessageFormatException {
        if (mState > ERROR_GENERIC) {
            throw new InvalidBinaryMessageFormatException("Invalid state: " + mState);
        }

        byte[] bytes = {};

        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        DataOutputStream dos = new DataOutputStream(bos);
        try {
            dos.writeByte(mState);

            dos.close();
            bytes = bos.toByteArray();
            bos.close();
        } catch (IOException e) {
            Timber.w(e);
        }

        return bytes;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(getMessageIdByte()).append(" | ").append(ERROR_MESSAGE_CE_HU).append(" | ");

        String state = "UNDEFINED";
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
            default:
                Timber.d("invalid state");
                break;
        }
        sb.append("State: ").append("(").append(mState).append(") ").append(state);
        return sb.toString();
    }
}
