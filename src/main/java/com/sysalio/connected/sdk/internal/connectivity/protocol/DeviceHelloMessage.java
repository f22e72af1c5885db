/*
 * Carries a device's capability, protocol version and identifier as the Device Hello message. The
 * constructor stores the values and rejects only a null capability. getMessageDataBytes picks
 * which identifier to send, then writes the capability byte, the version byte and the bytes from
 * BinaryProtocol.getNullTerminatedBytesFromString, which ConnectivityMessage frames.
 * ConnectivityMessageFactory rebuilds the message from that layout with the name left null.
 */
package com.sysalio.connected.sdk.internal.connectivity.protocol;

import com.sysalio.connected.sdk.internal.connectivity.protocol.util.BinaryProtocol;
import com.sysalio.connected.sdk.internal.remoting.protocol.DeviceCapability;

import timber.log.Timber;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * Message to signal the capabilities of the device
 *
 */
public class DeviceHelloMessage extends ConnectivityMessage {
    /**
     * Shortest accepted identifier length, applied to both deviceName and deviceId when
     * serializing.
     */
    public static final int DEVICE_ID_MINIMUM_LENGTH = 2;

    private final DeviceCapability mCapability;
    private final String mDeviceId;
    private final String mDeviceName;
    private final byte mVersion;
    private final String mName = "Device Hello";

    /**
     * Constructor
     *
     * @param deviceId   Identifier of a device
     * @param deviceName Optional identifier of a device, preferred over deviceId when long enough
     * @param capability capability of a device, may not be null
     * @param version    protocol version
     */
    public DeviceHelloMessage(String deviceId, String deviceName, DeviceCapability capability, byte version) throws IllegalArgumentException {
        mDeviceId = deviceId;
        mDeviceName = deviceName;

        if (capability == null) {
            throw new IllegalArgumentException("DeviceCapability may not be null");
        }
        mCapability = capability;

        mVersion = version;
    }

    public String getDeviceId() {
        return mDeviceId;
    }

    public String getDeviceName() {
        return mDeviceName;
    }

    public DeviceCapability getCapability() {
        return mCapability;
    }

    /**
     * @return Version
     */
    public int getVersion() {
        // The byte widens with its sign, so a stored 0xFF returns -1.
        return mVersion;
    }


    @Override
    protected byte getMessageIdByte() {
        return MESSAGEID_DEVICE_HELLO;
    }

    @Override
    protected byte[] getMessageDataBytes() throws InvalidBinaryMessageFormatException {
        // Stays empty if writing fails, so an IOException yields a zero-length payload.
        byte[] result = {};
        String id = mDeviceId;

        // validate message
        if (mDeviceName != null && mDeviceName.length() >= DEVICE_ID_MINIMUM_LENGTH) {
            // A deviceName of at least 2 characters wins; for example, name "A" with id "abc"
            // sends "abc", while a null name with id "x" throws.
            id = mDeviceName;
        } else if (mDeviceId == null || mDeviceId.length() < DEVICE_ID_MINIMUM_LENGTH) {
            throw new InvalidBinaryMessageFormatException("Invalid DeviceId: " + mDeviceId);
        }

        // write capability, version and the device id as byte array
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(outputStream);
        try {
            out.writeByte(mCapability.getValue());
            out.writeByte(mVersion);
            out.write(BinaryProtocol.getNullTerminatedBytesFromString(id));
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
        // Shows mDeviceId even when mDeviceName was the id actually sent.
        return nr + " | " + mName + " | DeviceId: " + mDeviceId + " | Capability: "
                + mCapability.getValue();
    }
}
