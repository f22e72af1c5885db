package com.sysalio.connected.sdk.internal.connectivity.protocol;

import com.sysalio.connected.sdk.internal.connectivity.protocol.util.BinaryProtocol;

/**
 * Base class for messages transferred between Connectivity-Engine (CE for short) and Head-Unit (HU for short).
 * The data transferred is binary-encoded and packaged into a framed binary message. The frame consists of magic
 * byte sequences that serve as message start and end marker and of message length and Id of the message to
 * identify the message type. The data transferred between the two SDK components consists of a 4-byte integer
 * length counter followed by a sequence of binary message data specific for the message Id (see below).
 *
 *  ---------- ---------- ---------- ---------- ---------- --------- --------- ---------- ---------- ----- ---------- ---------- ----------
 * |   0xDE   |   0xAD   |   0xBE   |   0xEF   |   0xDE   |   0xAD  | MESSID1 | LENGTH#1 | LENGTH#2 | ... | LENGTH#4 | MESSDAT1 |   ...    |
 *  ---------- ---------- ---------- ---------- ---------- --------- ---------- ---------- ---------- ----- ---------- ---------- ----------
 *
 *  ...   MESSDATn-2 | MESSDATn-1 | MESSDATn |   0xDE   |   0xAD   |   0xBE   |   0xEF   |   0xBE   |   0xEF   |
 *  ... ------------ ------------ ----------- ---------- ---------- ---------- ---------- ---------- ----------
 *
 *  The Length counter is defined as sum of - messageId length, length-counter length and message-data length.
 *
 */
public abstract class ConnectivityMessage {
    /**
     * One message-id byte plus the four length bytes; data and END markers are counted separately.
     */
    public static final int HEADER_LENGTH = 5;

    public static final byte[] START = new byte[] {(byte)0xDE, (byte)0xAD, (byte)0xBE, (byte)0xEF, (byte)0xDE, (byte)0xAD};
    public static final byte[] END = new byte[] {(byte)0xDE, (byte)0xAD, (byte)0xBE, (byte)0xEF, (byte)0xBE, (byte)0xEF};

    /**
     * Offsets follow START: the id sits at 6, the length at 7..10 and the data from 11.
     */
    public static final int MESSAGE_ID_OFFSET = START.length;
    public static final int MESSAGE_ID_SIZE = 1;

    public static final int LENGTH_OFFSET = MESSAGE_ID_OFFSET + MESSAGE_ID_SIZE;
    public static final int LENGTH_SIZE = 4;

    public static final int MESSAGE_DATA_OFFSET = LENGTH_OFFSET + LENGTH_SIZE;
    public static final int MESSAGE_DATA_MIN_SIZE = 1;

    /** Message type identifier DeviceHelloMessage */
    public static final int MESSAGEID_DEVICE_HELLO = 1;
    /** Message type identifier HeadUnitHelloMessage */
    public static final int MESSAGEID_HEADUNIT_HELLO = 2;
    /** Message type identifier BtPairingRequestMessage */
    public static final int MESSAGEID_BT_PAIRING_REQUEST = 4;
    /** Message type identifier BtPairingResultMessage */
    public static final int MESSAGEID_BT_PAIRING_RESULT = 5;
    /** Message type identifier WifiPairingRequestMessage */
    public static final int MESSAGEID_WLAN_PAIRING_REQUEST = 6;
    /** Message type identifier WifiPairingResultMessage */
    public static final int MESSAGEID_WLAN_PAIRING_RESULT = 7;
    /** Message type identifier ErrorMessageCEHU */
    public static final int MESSAGEID_ERROR_CEHU = 8;
    /** Message type identifier ErrorMessageHUCE */
    public static final int MESSAGEID_ERROR_HUCE = 9;



    protected byte[] mMessageBytes;

    /**
     * This method returns the raw message bytes containing framing bytes and message data bytes to be transferred
     * to its counterpart.
     *
     * @return Array containing message bytes to be transferred to the counterpart
     *
     * @throws InvalidBinaryMessageFormatException In case the message data could not be serialized properly by the
     * implementing message type
     */
    public final byte[] getRawMessage() throws InvalidBinaryMessageFormatException {
        // The frame is built once and cached, so later state changes in a subclass are not
        // reflected in the bytes returned.
        if (mMessageBytes == null) {
            byte[] data = getMessageDataBytes();

            // Example: a one-byte payload gives 6 + 5 + 1 + 6 = 18 bytes in total.
            mMessageBytes = new byte[START.length + HEADER_LENGTH + data.length + END.length];
            int pos = 0;
            for (int i = 0; i < START.length; i++) {
                mMessageBytes[pos++] = START[i];
            }
            mMessageBytes[pos++] = getMessageIdByte();

            // The length field counts the id, the length field itself and the data, but not START
            // or END; one data byte gives 6.
            byte[] lengthBytes = BinaryProtocol.intToBytes(HEADER_LENGTH + data.length);

            for (int i = 0; i < lengthBytes.length; i++) {
                mMessageBytes[pos++] = lengthBytes[i];
            }

            for (int i = 0; i < data.length; i++) {
                mMessageBytes[pos++] = data[i];
            }

            for (int i = 0; i < END.length; i++) {
                mMessageBytes[pos++] = END[i];
            }
        }

        return mMessageBytes;
    }

    /**
     * @return 1 byte of messageId
     */
    protected abstract byte getMessageIdByte();

    /**
     * @return The message data bytes.
     * @throws InvalidBinaryMessageFormatException If the messagedata has a wrong format.
     */
    protected abstract byte[] getMessageDataBytes() throws InvalidBinaryMessageFormatException;
}
