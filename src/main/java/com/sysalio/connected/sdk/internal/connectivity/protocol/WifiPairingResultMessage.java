/*
 * Models the message that reports the result of a WLAN pairing as one of the five STATE_ codes.
 * Its data is that single state byte, and toString turns the code into a readable label.
 */
package com.sysalio.connected.sdk.internal.connectivity.protocol;

import timber.log.Timber;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class WifiPairingResultMessage extends ConnectivityMessage {

    public static final int RESPONSE_MESSAGE_LENGTH = 1;

    public static final int STATE_UNDEFINED = 0;
    public static final int STATE_USER_DECLINED = 1;
    public static final int STATE_NETWORK_ADDED = 2;
    public static final int STATE_NETWORK_CONNECTED = 3;
    public static final int STATE_ERROR = 4;

    private final String mName = "WLAN pairing result";
    private byte mState;

    public WifiPairingResultMessage(int state) {
        // The int is narrowed to a byte and only its low eight bits are kept, so 258 is stored as
        // 2.
        mState = (byte) state;
    }

    public byte getState() {
        return mState;
    }

    @Override
    protected byte getMessageIdByte() {
        return MESSAGEID_WLAN_PAIRING_RESULT;
    }

    @Override
    protected byte[] getMessageDataBytes() throws InvalidBinaryMessageFormatException {
        // Only codes above STATE_ERROR (4) are refused. The check runs on the already narrowed
        // byte on every call, since nothing is cached.
        if (mState > STATE_ERROR) {
            throw new InvalidBinaryMessageFormatException("Invalid state: " + mState);
        }

        byte[] messageBytes = new byte[0];
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        DataOutputStream dos = new DataOutputStream(bos);
        try {
            // The data is exactly one byte, matching RESPONSE_MESSAGE_LENGTH.
            dos.writeByte(mState);
            dos.close();
            messageBytes = bos.toByteArray();
            bos.close();
        } catch (IOException e) {
            Timber.e(e);
        }
        return messageBytes;
    }

    @Override
    public String toString() {
        StringBuilder str = new StringBuilder().append(getMessageIdByte()).append(" | " + mName + " | ");
        String stateStr;
        switch (mState) {
            case STATE_UNDEFINED:
                stateStr = "STATE_UNDEFINED";
                break;
            case STATE_USER_DECLINED:
                stateStr = "User declined";
                break;
            case STATE_NETWORK_ADDED:
                stateStr = "Network added";
                break;
            case STATE_NETWORK_CONNECTED:
                stateStr = "Network connected";
                break;
            case STATE_ERROR:
                stateStr = "Error";
                break;
            // A code outside 0 to 4 is still printed with its number, with "UNDEFINED" as its
            // label, and is only logged.
            default:
                stateStr = "UNDEFINED";
                Timber.i("Invalid state");
        }
        return str.append("State: ").append("(").append(mState).append(") ").append(stateStr).toString();
    }
}
