/*
 * Represents the head unit's hello: a capability byte, a version byte and a VIN. For a locally
 * built message, getMessageDataBytes checks and encodes these fields. When raw received bytes are
 * held in mMessageBytes, it returns the payload cut from them instead. DeviceManagerServiceImpl
 * reads the capability to decide whether login succeeds.
 */
package com.sysalio.connected.sdk.internal.connectivity.protocol;

import com.sysalio.connected.sdk.internal.connectivity.protocol.util.BinaryProtocol;

import timber.log.Timber;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Arrays;

public class HeadUnitHelloMessage extends ConnectivityMessage {

    /**
     * The constants are not declared in numeric order; CAPABILITY_NOT_VR_PROVISIONED (0x07) is the
     * highest value and serves as the upper bound in getMessageDataBytes.
     */
    public static final byte CAPABILITY_UNDEFINED = 0x00;

    public static final byte CAPABILITY_A4A = 0x01;

    public static final byte CAPABILITY_NO_A4A = 0x02;

    public static final byte CAPABILITY_VR = 0x05;

    public static final byte CAPABILITY_A4A_DISABLED = 0x03;

    public static final byte CAPABILITY_NOT_TC_CAPABLE = 0x04;

    public static final byte CAPABILITY_NOT_VR_PROVISIONED = 0x07;

    public static final byte CAPABILITY_NOT_VR_CAPABLE_USER = 0x06;
    public static final int VIN_MINIMUM_LENGTH = 3;
    
    private final String mName = "HeadUnit Hello";

    private final String mVin;
    private final byte mCapability;
    private final byte mVersion;

    public HeadUnitHelloMessage(String vin, int capability, byte version) {
        mVin = vin;
        mCapability = (byte) capability;
        mVersion = version;
    }

    public byte getCapability() {
        return mCapability;
    }

    public String getVin() {
        return mVin;
    }

    /**
     * The version byte is widened to int with its sign, so a stored 0xFF reads back as -1.
     */
    public int getVersion() {
        return mVersion;
    }

    @Override
    protected byte getMessageIdByte() {
        return MESSAGEID_HEADUNIT_HELLO;
    }

    @Override
    protected byte[] getMessageDataBytes() throws InvalidBinaryMessageFormatException {

        if (mMessageBytes == null) {
            if (mVin == null || mVin.isEmpty()) {
                throw new InvalidBinaryMessageFormatException("Invalid VIN: " + mVin);
            }

            if (mCapability > CAPABILITY_NOT_VR_PROVISIONED) {
                throw new InvalidBinaryMessageFormatException("Invalid Capability: " + mCapability);
            }

            byte[] bytes = {};

            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            DataOutputStream dos = new DataOutputStream(bos);
            try {
                dos.writeByte(mCapability); // Byte[0]
                dos.writeByte(mVersion);

                dos.write(BinaryProtocol.getNullTerminatedBytesFromString(mVin)); // [Byte[2],...,
                // Byte[n]]

                dos.close();
                bytes = bos.toByteArray();
                bos.close();
            } catch (IOException e) {
                // An IOException leaves the empty array as the payload.
                Timber.w(e);
            }

            return bytes;

        } else {
            // Cut the payload out of the received raw message bytes
            return Arrays.copyOfRange(mMessageBytes, START.length + 5, mMessageBytes.length
                    - START.length);
        }
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();

        sb.append(getMessageIdByte()).append(" | ").append(mName);
        sb.append(": ").append("VIN: ").append(mVin);
        sb.append(" | ").append("Capability: ").append(mCapability);
        return sb.toString();
    }

}
