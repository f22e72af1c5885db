/*
 * Represents the one-byte pairing state sent as a BT pairing result. The constructor narrows an
 * int state to a byte. getMessageDataBytes validates that byte and writes it as the whole payload,
 * which ConnectivityMessage then frames. toString renders the state as a readable label for
 * logging.
 */
package com.sysalio.connected.sdk.internal.connectivity.protocol;

import timber.log.Timber;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * Message to signal the BT pairing result.
 *
 */
public class BtPairingResultMessage extends ConnectivityMessage {
    /** The expected size of the response message. */
    public static final int RESPONSE_MESSAGE_LENGTH = 1;

    /**
     * Holds only the low 8 bits of the constructor argument; the STATE_ constants 0 to 5 fit
     * unchanged.
     */
    private byte mState;
    private final String mName = "BT pairing result";

    public static final int STATE_UNDEFINED = 0;
    public static final int STATE_USER_DECLINED = 1;
    public static final int STATE_REQUEST_SENT = 2;
    public static final int STATE_PAIRING_OK = 3;
    public static final int STATE_CONNECTED = 4;
    public static final int STATE_ERROR = 5;


    /**
     * @param state one of the STATE_ constants
     */
    public BtPairingResultMessage(int state) {
        this.mState = (byte) state;
    }

    public byte getState() {
        return mState;
    }


    @Override
    protected byte getMessageIdByte() {
        return MESSAGEID_BT_PAIRING_RESULT;
    }

    @Override
    protected byte[] getMessageDataBytes() throws InvalidBinaryMessageFormatException {
        // Stays empty if writing fails, so an IOException yields a zero-length payload instead of
        // an exception.
        byte[] result = {};

        // validate message
        if (mState > BtPairingResultMessage.STATE_ERROR) {
            // Only values above STATE_ERROR are rejected here; for example, a state of 6 throws
            // before any byte is written.
            throw new InvalidBinaryMessageFormatException("Invalid state: " + mState);
        }

        // write the pairing state
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(outputStream);
        try {
            // The payload is exactly this one byte, the same size as RESPONSE_MESSAGE_LENGTH.
            out.writeByte(mState);
            out.close();
            result = outputStream.toByteArray();
            outputStream.close();
        } catch (IOException e) {
            Timber.w(e);
        }

        return result;
    }

    @Override
    public String toString() {
        int nr = getMessageIdByte();
        StringBuilder builder = new StringBuilder();
        builder.append(nr);
        builder.append(" | ");
        builder.append(mName);
        builder.append(" | ");

        // Stays UNDEFINED for values outside 0 to 5, after the default branch logs a warning; for
        // state 3 the result reads "5 | BT pairing result | State: (3) Pairing ok".
        String stateName = "UNDEFINED";
        switch (mState) {
            case STATE_UNDEFINED:
                stateName = "STATE_UNDEFINED";
                break;
            case STATE_USER_DECLINED:
                stateName = "User declined";
                break;
            case STATE_REQUEST_SENT:
                stateName = "BT pairing request sent";
                break;
            case STATE_PAIRING_OK:
                stateName = "Pairing ok";
                break;
            case STATE_CONNECTED:
                stateName = "BT connected";
                break;
            case STATE_ERROR:
                stateName = "Error";
                break;
            default:
                Timber.w("invalid State");

        }

        builder.append("State: ");
        builder.append("(");
        builder.append(mState);
        builder.append(") ");
        builder.append(stateName);

        return builder.toString();
    }
}
