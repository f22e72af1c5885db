/*
 * Models the message that carries a head unit MAC address, an SSID and a WPA2 key, and turns them
 * into the message data. getMessageDataBytes checks the three strings and writes them back to
 * back, each converted by BinaryProtocol into null-terminated bytes. When mMessageBytes is already
 * set, it cuts the data out of those stored bytes instead. toString masks the key.
 */
package com.sysalio.connected.sdk.internal.connectivity.protocol;

import com.sysalio.connected.sdk.internal.connectivity.protocol.util.BinaryProtocol;

import timber.log.Timber;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Arrays;

public class WifiPairingRequestMessage extends ConnectivityMessage {

    /**
     * Only a lower bound on length is checked, so any string of 17 or more characters passes
     * whatever its format.
     */
    public static final int MAC_ADDRESS_MINIMUM_LENGTH = 17;
    public static final int SSID_MINIMUM_LENGTH = 1;
    /**
     * A seven-character key such as "abcdefg" fails the check below, and no bytes are produced.
     */
    public static final int WPA2KEY_MINIMUM_LENGTH = 8;

    private final String mName = "WLAN pairing request";
    private String mHeadUnitMacAddress;
    private String mSsid;
    private String mWpa2Key;

    public WifiPairingRequestMessage(String headUnitMacAddress, String ssid, String wpa2Key) {
        mHeadUnitMacAddress = headUnitMacAddress;
        mSsid = ssid;
        mWpa2Key = wpa2Key;
    }

    public String getHeadUnitMacAddress() {
        return mHeadUnitMacAddress;
    }

    public String getSsid() {
        return mSsid;
    }

    public String getWpa2Key() {
        return mWpa2Key;
    }

    @Override
    protected byte getMessageIdByte() {
        return MESSAGEID_WLAN_PAIRING_REQUEST;
    }

    @Override
    protected byte[] getMessageDataBytes() throws InvalidBinaryMessageFormatException {
        // The fields are only checked and encoded when there are no stored message bytes to reuse.
        if (null == mMessageBytes) {
            if (mHeadUnitMacAddress == null || mHeadUnitMacAddress.isEmpty() || mHeadUnitMacAddress.length() < MAC_ADDRESS_MINIMUM_LENGTH) {
                throw new InvalidBinaryMessageFormatException("Invalid MAC address: "+mHeadUnitMacAddress);
            } else if (mSsid == null || mSsid.isEmpty() || mSsid.length() < SSID_MINIMUM_LENGTH) {
                throw new InvalidBinaryMessageFormatException("Invalid SSID: "+mSsid);
            } else if (mWpa2Key == null || mWpa2Key.isEmpty() || mWpa2Key.length() < WPA2KEY_MINIMUM_LENGTH) {
                // the key itself is kept out of the message
                throw new InvalidBinaryMessageFormatException("Invalid WPA2Key");
            }

            // Starting from an empty array means a caught IOException gives the caller zero-length
            // data rather than an exception.
            byte[] messageBytes = new byte[0];
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            DataOutputStream dos = new DataOutputStream(bos);
            try {
                // The order of these three writes sets the field order in the data: MAC address,
                // then SSID, then key.
                dos.write(BinaryProtocol.getNullTerminatedBytesFromString(mHeadUnitMacAddress));
                dos.write(BinaryProtocol.getNullTerminatedBytesFromString(mSsid));
                dos.write(BinaryProtocol.getNullTerminatedBytesFromString(mWpa2Key));
                // Closing flushes the DataOutputStream into the ByteArrayOutputStream before its
                // buffer is read.
                dos.close();
                messageBytes = bos.toByteArray();
                bos.close();
            } catch (IOException e) {
                Timber.e(e);
            }
            return messageBytes;
        } else {
            // This path does no field checks: it drops START plus five bytes from the front and
            // START's length from the end of the stored bytes.
            return Arrays.copyOfRange(mMessageBytes, START.length + 5, mMessageBytes.length - START.length);
        }
    }

    @Override
    public String toString() {
        return getMessageIdByte() + " | " + mName + " | " +
                "MAC Address: " + mHeadUnitMacAddress + " | SSID: " + mSsid + " | WPA2 Key: ***";
    }
}
