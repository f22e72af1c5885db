/*
 * Builds the payload of a Bluetooth pairing request that carries a head-unit MAC address and a
 * friendly name. getMessageDataBytes either slices previously held raw message bytes, or validates
 * both strings and writes them as two null-terminated fields, MAC first. toString prints the
 * message id as a number next to both fields.
 */
package com.sysalio.connected.sdk.internal.connectivity.protocol;

import com.sysalio.connected.sdk.internal.connectivity.protocol.util.BinaryProtocol;

import timber.log.Timber;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Arrays;

/**
 * Message to request pairing to a specific MAC address.
 */
public class BtPairingRequestMessage extends ConnectivityMessage {

    /**
     * An address shorter than 17 characters is rejected when the payload is built, not when the
     * setter is called.
     */
    public final static int MAC_ADDRESS_MINIMUM_LENGTH = 17;
    public final static int FRIENDLY_NAME_MINIMUM_LENGTH = 1;
    /**
     * Used only in toString.
     */
    private final String mName = "BT pairing request";
    private String mHeadUnitMacAddress;
    private String mFriendlyName;

    public BtPairingRequestMessage(String headUnitMacAddress, String friendlyName) {
        mHeadUnitMacAddress = headUnitMacAddress;
        mFriendlyName = friendlyName;
    }

    /**
     * Sets the MAC address of the device, which has to be paired.
     */
    public void setHeadUnitMacAddress(String headUnitMacAddress) {
        mHeadUnitMacAddress = headUnitMacAddress;
    }

    /**
     * Returns the MAC address of the device, which has to be paired.
     */
    public String getHeadUnitMacAddress() {
        return mHeadUnitMacAddress;
    }

    /**
     * Sets the friendly name.
     */
    public void setFriendlyName(String friendlyName) {
        mFriendlyName = friendlyName;
    }

    // BEGIN ConnectivityMessage implementation

    @Override
    protected byte getMessageIdByte() {
        return MESSAGEID_BT_PAIRING_REQUEST;
    }

    @Override
    protected byte[] getMessageDataBytes() throws InvalidBinaryMessageFormatException {

        // Raw bytes, when present, take precedence over the fields, so the setters have no effect
        // on the payload. Example with a 2-byte START and a 30-byte message: the copy spans index
        // 7 up to 28, which is 21 bytes.
        if (mMessageBytes != null) {
            // skip the start marker and the 5 header bytes, drop the trailing marker
            int from = START.length + 5;
            int to = mMessageBytes.length - START.length;
            return Arrays.copyOfRange(mMessageBytes, from, to);
        }

        // Checks run only when building from the fields; a 16-character address or an empty name
        // throws InvalidBinaryMessageFormatException.
        if (mHeadUnitMacAddress == null
                || mHeadUnitMacAddress.isEmpty()
                || mHeadUnitMacAddress.length() < MAC_ADDRESS_MINIMUM_LENGTH) {
            throw new InvalidBinaryMessageFormatException(
                    "Invalid MAC address: " + mHeadUnitMacAddress);
        }

        if (mFriendlyName == null
                || mFriendlyName.isEmpty()
                || mFriendlyName.length() < FRIENDLY_NAME_MINIMUM_LENGTH) {
            throw new InvalidBinaryMessageFormatException(
                    "Invalid FriendlyName: " + mFriendlyName);
        }

        byte[] outputData = new byte[0];
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        try {
            // write MAC address and friendly name
            out.write(BinaryProtocol.getNullTerminatedBytesFromString(mHeadUnitMacAddress));
            // The name's bytes follow the MAC's terminator directly, with no length prefix in
            // between.
            out.write(BinaryProtocol.getNullTerminatedBytesFromString(mFriendlyName));

            out.close();
            outputData = bytes.toByteArray();
            bytes.close();
        } catch (IOException e) {
            // If writing fails, the error is logged and the empty array is returned instead of a
            // partial payload.
            Timber.e(e);
        }
        return outputData;
    }

    // END ConnectivityMessage implementation

    @Override
    public String toString() {
        // Adding a byte to a String is string concatenation, so the id appears as its decimal
        // value.
        return getMessageIdByte()
                + " | " + mName + " | MAC Address: "
                + mHeadUnitMacAddress + " | FriendlyName: " + mFriendlyName;
    }

}
